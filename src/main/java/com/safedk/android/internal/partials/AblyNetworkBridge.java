/*
 * Wraps a fixed set of network calls made for the "io.ably" package and lets each one through only
 * when NetworkBridge.isNetworkEnabled approves that package at the moment of the call. When access
 * is refused, the methods that return a connection, stream, response code, message or socket throw
 * IOException, the active-network query returns null, and disconnect does nothing. Calls that read
 * from or write to a connection record a start time and the URL through
 * NetworkBridge.monitorRequest. The input and output streams handed back are the ones returned by
 * CreativeInfoManager.a, not the connection's own. NetworkBridge.b links an HttpURLConnection to
 * its returned stream of type f from urlConnectionGetInputStream until httpUrlConnectionDisconnect
 * removes the pair.
 */
package com.safedk.android.internal.partials;

import com.safedk.android.internal.f;
import com.safedk.android.utils.Logger;
import com.safedk.android.utils.g;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.Socket;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

import javax.net.SocketFactory;

public class AblyNetworkBridge {

    /**
     * Every permission check and monitoring call in this class uses this package name, so changing
     * it changes the policy for all of them.
     */
    private static final String AD_PROVIDER_PACKAGE = "io.ably";

    public static android.net.NetworkInfo connectivityManagerGetActiveNetworkInfo(android.net.ConnectivityManager target) {
        Logger.d("AblyNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/AblyNetworkBridge;->connectivityManagerGetActiveNetworkInfo(Landroid/net/ConnectivityManager;)Landroid/net/NetworkInfo;");

        // Refusal yields null rather than an exception, the same answer the platform gives when no
        // network is active.
        if (NetworkBridge.isNetworkEnabled(AD_PROVIDER_PACKAGE)) {
            return target.getActiveNetworkInfo();
        }
        else {
            return null;
        }
    }

    public static URLConnection urlOpenConnection(URL target, Proxy proxy) throws IOException {

        Logger.d("AblyNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/AblyNetworkBridge;->urlOpenConnection(Ljava/net/URL;Ljava/net/Proxy;)Ljava/net/URLConnection;");

        if (NetworkBridge.isNetworkEnabled(AD_PROVIDER_PACKAGE)) {
            return target.openConnection(proxy);
        }
        else {
            throw new IOException("Network access denied.");
        }
    }

    public static InputStream urlConnectionGetInputStream(URLConnection target) throws IOException {
        Logger.d("AblyNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/AblyNetworkBridge;->urlConnectionGetInputStream(Ljava/net/URLConnection;)Ljava/io/InputStream;");

        if (NetworkBridge.isNetworkEnabled(AD_PROVIDER_PACKAGE)) {
            // The start time is taken before any of the connection calls below, so the recorded
            // interval covers them.
            final long singleRequestStartTime = System.currentTimeMillis();

            String visitedUrl = target.getURL().toString();
            Map<String, List<String>> headerFields = target.getHeaderFields();
            // target.getInputStream() is evaluated as an argument, so an IOException from the
            // connection propagates before monitorRequest runs and nothing is recorded for that
            // request.
            InputStream inputStream = com.safedk.android.analytics.brandsafety.creatives.CreativeInfoManager.a(AD_PROVIDER_PACKAGE,visitedUrl,
                    target.getInputStream(), headerFields);
            NetworkBridge.monitorRequest(AD_PROVIDER_PACKAGE, singleRequestStartTime, visitedUrl);

            // The pair is registered only when both checks hold; any other stream is returned
            // without being stored in NetworkBridge.b.
            if ( target instanceof HttpURLConnection && inputStream instanceof f )
			{
                Logger.d("SafeDKNetwork", "following HttpURLConnection:" + target + " and stream: " + inputStream );
				f sis = (f) inputStream;
				HttpURLConnection huc = (HttpURLConnection) target;
				// The stream is stored keyed by its connection so that httpUrlConnectionDisconnect
				// can look it up and remove it later.
				NetworkBridge.b.put(huc, sis);
				sis.a(huc);
            }

            return inputStream;
        } else {
            throw new IOException("Network access denied.");
        }
    }

    public static OutputStream urlConnectionGetOutputStream(URLConnection target) throws IOException {
        Logger.d("AblyNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/AblyNetworkBridge;->urlConnectionGetOutputStream(Ljava/net/URLConnection;)Ljava/io/OutputStream;");

        if (NetworkBridge.isNetworkEnabled(AD_PROVIDER_PACKAGE)) {
            final long singleRequestStartTime = System.currentTimeMillis();

            boolean isConnected = (Boolean) g.a(target, "connected");

            OutputStream outputStream = target.getOutputStream();

            String visitedUrl = target.getURL().toString();
            // The caller writes to the stream returned here, which replaces the connection's own
            // output stream.
            outputStream = com.safedk.android.analytics.brandsafety.creatives.CreativeInfoManager.a(AD_PROVIDER_PACKAGE, visitedUrl, outputStream);

            NetworkBridge.monitorRequest(AD_PROVIDER_PACKAGE, singleRequestStartTime, visitedUrl);

            return outputStream;
        } else {
            throw new IOException("Network access denied.");
        }
    }

    public static int httpUrlConnectionGetResponseCode(HttpURLConnection target) throws IOException {
        Logger.d("AblyNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/AblyNetworkBridge;->httpUrlConnectionGetResponseCode(Ljava/net/HttpURLConnection;)I");

        if (NetworkBridge.isNetworkEnabled(AD_PROVIDER_PACKAGE)) {
            final long singleRequestStartTime = System.currentTimeMillis();
            // The response code is read first, so if getResponseCode throws, neither
            // monitorRequest nor CreativeInfoManager.a is called.
            int respCode = target.getResponseCode();

            String visitedUrl = target.getURL().toString();
            NetworkBridge.monitorRequest(AD_PROVIDER_PACKAGE, singleRequestStartTime, visitedUrl);
            com.safedk.android.analytics.brandsafety.creatives.CreativeInfoManager.a(AD_PROVIDER_PACKAGE,visitedUrl);

            return respCode;
        } else {
            throw new IOException("Network access denied.");
        }
    }

    public static String httpUrlConnectionGetResponseMessage(HttpURLConnection target) throws IOException {
        Logger.d("AblyNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/AblyNetworkBridge;->httpUrlConnectionGetResponseMessage(Ljava/net/HttpURLConnection;)Ljava/lang/String;");

        if (NetworkBridge.isNetworkEnabled(AD_PROVIDER_PACKAGE)) {
            final long singleRequestStartTime = System.currentTimeMillis();

            // The flag is captured before getResponseMessage runs, because that call can change
            // the connection's state.
            boolean isConnected = (Boolean) g.a(target, "connected");

            String respMessage = target.getResponseMessage();

            // Monitoring happens only when the flag was false before the call; a message read from
            // an already-connected request is not recorded again.
            if (!isConnected) {
                NetworkBridge.monitorRequest(AD_PROVIDER_PACKAGE, singleRequestStartTime, target.getURL().toString());
            }

            return respMessage;
        } else {
            throw new IOException("Network access denied.");
        }
    }

    public static void httpUrlConnectionDisconnect(HttpURLConnection target) {
        Logger.d("AblyNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/AblyNetworkBridge;->httpUrlConnectionDisconnect(Ljava/net/HttpURLConnection;)V");

        if (NetworkBridge.isNetworkEnabled(AD_PROVIDER_PACKAGE)) {
            // Any Throwable from the map removal or from the stream's a() call is swallowed, so
            // target.disconnect() still runs.
            try {
                f sis = NetworkBridge.b.remove(target);
                if (sis != null) {
                    sis.a();
                }
            } catch (Throwable ignored){
            }
            // When access is refused, the whole block is skipped: the connection is not
            // disconnected and any stored stream stays in NetworkBridge.b.
            target.disconnect();
        }
    }

    public static Socket socketFactoryCreateSocket(SocketFactory target) throws IOException {
        Logger.d("AblyNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/AblyNetworkBridge;->socketFactoryCreateSocket(Ljavax/net/SocketFactory;)Ljava/net/Socket;");

        if (NetworkBridge.isNetworkEnabled(AD_PROVIDER_PACKAGE)) {
            // Refused socket creation raises IOException rather than returning null.
            return target.createSocket();
        }
        else {
            throw new IOException("Network access denied");
        }
    }
}
