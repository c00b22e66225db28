// Stand-in for AppLovin MAX's MaxAdView (a banner view). A load reports loaded on the main looper;
// while the banner is visible and refreshing, the loaded ad's revenue is reported once.
package com.applovin.mediation.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;

import java.util.HashMap;
import java.util.Map;

public class MaxAdView extends View {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private final Map<String, String> extras = new HashMap<>();
    private final Map<String, Object> localExtras = new HashMap<>();
    private MaxAdViewAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private String customData;
    private StandInAd loaded;
    private boolean refreshing;
    private boolean destroyed;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        this.revenueListener = listener;
    }

    public void setExtraParameter(String key, String value) {
        extras.put(key, value);
    }

    public void setLocalExtraParameter(String key, Object value) {
        localExtras.put(key, value);
    }

    public void setCustomData(String data) {
        customData = data;
    }

    /**
     * Never fails and fetches nothing: the ad is made locally on the main looper.
     */
    public void loadAd() {
        main.post(() -> {
            if (destroyed) {
                return;
            }
            loaded = new StandInAd(adUnitId, MaxAdFormat.BANNER);
            if (listener != null) {
                listener.onAdLoaded(loaded);
            }
            reportImpression();
        });
    }

    /**
     * No timer runs here: the pending ad's impression is reported once, if it is loaded and
     * visible, whereas the real view reloads on an interval.
     */
    public void startAutoRefresh() {
        refreshing = true;
        reportImpression();
    }

    public void stopAutoRefresh() {
        refreshing = false;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
        revenueListener = null;
    }

    private void reportImpression() {
        if (refreshing && loaded != null && getVisibility() == VISIBLE) {
            StandInAd ad = loaded;
            loaded = new StandInAd(adUnitId, MaxAdFormat.BANNER);
            if (listener != null) {
                listener.onAdDisplayed(ad);
            }
            if (revenueListener != null) {
                revenueListener.onAdRevenuePaid(ad);
            }
        }
    }
}
