// Stand-in for the Adjust attribution SDK: records the config, events, parameters, consent and
// push token it is given. After start it gives the device an adid and reports an organic
// attribution (no campaign brought the install), on the main looper.
package com.adjust.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Adjust {
    public static final String SDK_VERSION = "android5.0.0-standin";

    public static AdjustConfig config;
    public static final List<AdjustEvent> events = new ArrayList<>();
    public static final Map<String, String> globalCallbackParameters = new LinkedHashMap<>();
    public static Boolean measurementConsent;
    public static String pushToken;
    public static boolean paused;
    private static String adid;

    public static void initSdk(final AdjustConfig adjustConfig) {
        config = adjustConfig;
        // Here start only stores the config and, on the main looper, makes up a random adid and an
        // organic attribution whose tracker token comes from the app token's hash; the real SDK
        // gets both from Adjust's servers.
        new Handler(Looper.getMainLooper()).post(() -> {
            adid = UUID.randomUUID().toString().replace("-", "");
            AdjustAttribution attribution = new AdjustAttribution();
            attribution.network = "Organic";
            attribution.trackerName = "Organic";
            attribution.trackerToken = Integer.toHexString(adjustConfig.appToken.hashCode());
            if (adjustConfig.attributionListener != null) {
                adjustConfig.attributionListener.onAttributionChanged(attribution);
            }
        });
    }

    public static void trackEvent(AdjustEvent event) {
        events.add(event);
    }

    public static void addGlobalCallbackParameter(String key, String value) {
        globalCallbackParameters.put(key, value);
    }

    public static void removeGlobalCallbackParameter(String key) {
        globalCallbackParameters.remove(key);
    }

    public static void onResume() {
        paused = false;
    }

    public static void onPause() {
        paused = true;
    }

    public static void trackMeasurementConsent(boolean consent) {
        measurementConsent = consent;
    }

    public static void setPushToken(String token, Context context) {
        pushToken = token;
    }

    /**
     * The listener is called at once with the stored adid, which is null until the posted start
     * task has run; the real SDK waits until an adid is known.
     */
    public static void getAdid(OnAdidReadListener listener) {
        listener.onAdidRead(adid);
    }

    public static void getSdkVersion(OnSdkVersionReadListener listener) {
        listener.onSdkVersionRead(SDK_VERSION);
    }
}
