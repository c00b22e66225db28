// Stand-in for Amazon APS's AdRegistration: keeps the app id and settings it is given.
package com.amazon.device.ads;

import android.content.Context;

public class AdRegistration {
    private static AdRegistration instance;
    static String[] mraidVersions = new String[0];
    static MRAIDPolicy mraidPolicy;
    static boolean testing;
    static boolean logging;

    private final String appKey;

    private AdRegistration(String appKey) {
        this.appKey = appKey;
    }

    /**
     * The context is ignored and nothing is set up; the real SDK uses it to start ad bidding.
     */
    public static AdRegistration getInstance(String appKey, Context context) {
        if (instance == null || !instance.appKey.equals(appKey)) {
            instance = new AdRegistration(appKey);
        }
        return instance;
    }

    public static void setMRAIDSupportedVersions(String[] versions) {
        mraidVersions = versions;
    }

    public static void setMRAIDPolicy(MRAIDPolicy policy) {
        mraidPolicy = policy;
    }

    public static void enableTesting(boolean value) {
        testing = value;
    }

    public static void enableLogging(boolean value) {
        logging = value;
    }
}
