// Part of the AppLovin MAX stand-in: one loaded ad, with plain values, and the error a failed
// show reports. Not an AppLovin type; the ad classes of this package share it.
package com.applovin.mediation.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;

class StandInAd implements MaxAd {
    private static int nextCreative = 1;

    private final String adUnitId;
    private final MaxAdFormat format;
    private final String creativeId;

    StandInAd(String adUnitId, MaxAdFormat format) {
        this.adUnitId = adUnitId;
        this.format = format;
        this.creativeId = "stand-in-" + (nextCreative++);
    }

    @Override public String getNetworkName() { return "AppLovin"; }
    @Override public String getCreativeId() { return creativeId; }
    @Override public double getRevenue() { return 0.0; }
    @Override public String getAdUnitId() { return adUnitId; }
    @Override public MaxAdFormat getFormat() { return format; }

    static final MaxReward REWARD = new MaxReward() {
        @Override public String getLabel() { return "coins"; }
        @Override public int getAmount() { return 1; }
    };

    static MaxError error(final int code, final String message) {
        return new MaxError() {
            @Override public int getCode() { return code; }
            @Override public String getMessage() { return message; }
        };
    }
}
