// Stand-in for Firebase Crashlytics: records the custom keys it is given.
package com.google.firebase.crashlytics;

import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseCrashlytics {
    private static FirebaseCrashlytics instance;

    public final Map<String, String> customKeys = new LinkedHashMap<>();

    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) {
            instance = new FirebaseCrashlytics();
        }
        return instance;
    }

    /**
     * The keys are only stored here; the real SDK attaches them to crash reports.
     */
    public void setCustomKey(String key, String value) {
        customKeys.put(key, value);
    }
}
