// Stand-in for AppLovin's AppLovinSdkSettings: keeps what it is given.
package com.applovin.sdk;

import java.util.HashMap;
import java.util.Map;

/**
 * Built with no arguments here, unlike AppLovin's settings, whose constructor takes a Context.
 */
public class AppLovinSdkSettings {
    final Map<String, String> extraParameters = new HashMap<>();
    boolean verboseLogging;
    boolean muted;
    String userIdentifier;

    public void setExtraParameter(String key, String value) {
        extraParameters.put(key, value);
    }

    public void setVerboseLogging(boolean value) {
        verboseLogging = value;
    }

    public void setMuted(boolean value) {
        muted = value;
    }

    public boolean isMuted() {
        return muted;
    }

    public void setUserIdentifier(String id) {
        userIdentifier = id;
    }

    public String getUserIdentifier() {
        return userIdentifier;
    }
}
