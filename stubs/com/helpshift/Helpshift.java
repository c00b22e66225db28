// Stand-in for the Helpshift support SDK: records each screen the game asks for, with its config.
package com.helpshift;

import android.app.Activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Helpshift {
    /** One request: "faqs", "conversation" or "faq:<id>", and the config given. */
    public static class Shown {
        public final String screen;
        public final Map<String, Object> config;

        Shown(String screen, Map<String, Object> config) {
            this.screen = screen;
            this.config = new HashMap<>(config);
        }
    }

    public static final List<Shown> shown = new ArrayList<>();

    public static void showFAQs(Activity activity, Map<String, Object> config) {
        shown.add(new Shown("faqs", config));
    }

    public static void showConversation(Activity activity, Map<String, Object> config) {
        shown.add(new Shown("conversation", config));
    }

    public static void showSingleFAQ(Activity activity, String faqId, Map<String, Object> config) {
        shown.add(new Shown("faq:" + faqId, config));
    }
}
