// Stand-in for AppLovin MAX's MaxAdFormat: the formats NativeMax and the ad stand-ins use, with
// the standard banner (320x50) and leader (728x90) sizes in dp.
package com.applovin.mediation;

import android.content.Context;

import com.applovin.sdk.AppLovinSdkUtils;

public class MaxAdFormat {
    public static final MaxAdFormat BANNER = new MaxAdFormat("BANNER", 320, 50);
    public static final MaxAdFormat LEADER = new MaxAdFormat("LEADER", 728, 90);
    public static final MaxAdFormat INTERSTITIAL = new MaxAdFormat("INTER", 0, 0);
    public static final MaxAdFormat REWARDED = new MaxAdFormat("REWARDED", 0, 0);

    private final String displayName;
    private final AppLovinSdkUtils.Size size;

    private MaxAdFormat(String displayName, int width, int height) {
        this.displayName = displayName;
        this.size = new AppLovinSdkUtils.Size(width, height);
    }

    public AppLovinSdkUtils.Size getSize() {
        return size;
    }

    /** Without a network there is no adaptive sizing: the fixed size is the adaptive size. */
    public AppLovinSdkUtils.Size getAdaptiveSize(Context context) {
        return size;
    }

    public String getDisplayName() {
        return displayName;
    }
}
