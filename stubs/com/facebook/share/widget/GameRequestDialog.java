// Stand-in for the Facebook SDK's GameRequestDialog: with no UI, a request to the given recipients
// is sent at once and reported on the main looper; without recipients it is cancelled (the local
// user has no friends to pick).
package com.facebook.share.widget;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.FacebookCallback;

import java.util.ArrayList;
import java.util.List;

public class GameRequestDialog {
    public static class Content {
        final String message;
        final List<String> recipients;

        public Content(String message, List<String> recipients) {
            this.message = message;
            this.recipients = recipients;
        }
    }

    public static class Result {
        private final String requestId;
        private final List<String> recipients;

        Result(String requestId, List<String> recipients) {
            this.requestId = requestId;
            this.recipients = recipients;
        }

        public String getRequestId() {
            return requestId;
        }

        public List<String> getRequestRecipients() {
            return recipients;
        }
    }

    private static int nextRequest = 1;

    private FacebookCallback<Result> callback;

    public GameRequestDialog(Activity activity) {
    }

    public void registerCallback(FacebookCallback<Result> callback) {
        this.callback = callback;
    }

    public void show(final Content content) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback == null) {
                return;
            }
            if (content.recipients.isEmpty()) {
                callback.onCancel();
            } else {
                callback.onSuccess(new Result("req" + (nextRequest++), new ArrayList<>(content.recipients)));
            }
        });
    }
}
