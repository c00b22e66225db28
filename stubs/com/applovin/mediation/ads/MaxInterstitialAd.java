// Stand-in for AppLovin MAX's MaxInterstitialAd. A load reports loaded on the main looper; a show
// of a loaded ad reports displayed (with its revenue), then hidden. Also the base of the rewarded
// stand-in, which adds the reward between the two.
package com.applovin.mediation.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;

import java.util.HashMap;
import java.util.Map;

public class MaxInterstitialAd {
    /** Only a test sets this: every show then fails to display, as when no video can be played. */
    public static boolean failShows;

    final Handler main = new Handler(Looper.getMainLooper());
    final String adUnitId;
    final MaxAdFormat format;
    final Map<String, Object> localExtras = new HashMap<>();
    MaxAdListener listener;
    MaxAdRevenueListener revenueListener;
    StandInAd loaded;
    boolean loading;

    public MaxInterstitialAd(String adUnitId, Context context) {
        this(adUnitId, MaxAdFormat.INTERSTITIAL);
    }

    MaxInterstitialAd(String adUnitId, MaxAdFormat format) {
        this.adUnitId = adUnitId;
        this.format = format;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        this.revenueListener = listener;
    }

    public void setLocalExtraParameter(String key, Object value) {
        localExtras.put(key, value);
    }

    public void loadAd() {
        if (loading) {
            return;
        }
        loading = true;
        main.post(() -> {
            loading = false;
            loaded = new StandInAd(adUnitId, format);
            if (listener != null) {
                listener.onAdLoaded(loaded);
            }
        });
    }

    public boolean isReady() {
        return loaded != null;
    }

    public void showAd(String placement) {
        showAd(placement, null);
    }

    public void showAd(String placement, String customData) {
        final StandInAd ad = loaded;
        if (ad == null || failShows) {
            loaded = null;
            main.post(() -> {
                if (listener != null) {
                    listener.onAdDisplayFailed(null, StandInAd.error(-24, "Ad not ready"));
                }
            });
            return;
        }
        loaded = null;
        main.post(() -> {
            if (listener != null) {
                listener.onAdDisplayed(ad);
            }
            if (revenueListener != null) {
                revenueListener.onAdRevenuePaid(ad);
            }
        });
        onShown(ad);
        main.post(() -> {
            if (listener != null) {
                listener.onAdHidden(ad);
            }
        });
    }

    /** Runs between displayed and hidden; the rewarded stand-in reports the reward here. */
    void onShown(MaxAd ad) {
    }
}
