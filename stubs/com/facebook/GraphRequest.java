// Stand-in for the Facebook SDK's GraphRequest, for the Graph paths the game uses. The local user
// has no friends and receives no app requests; deleting a request succeeds. Answers arrive on
// the main looper.
package com.facebook;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

public class GraphRequest {
    public interface Callback {
        void onCompleted(GraphResponse response);
    }

    public interface GraphJSONArrayCallback {
        void onCompleted(JSONArray objects, GraphResponse response);
    }

    private final AccessToken token;
    private final String graphPath;
    private final String method;
    private final Callback callback;

    private GraphRequest(AccessToken token, String graphPath, String method, Callback callback) {
        this.token = token;
        this.graphPath = graphPath;
        this.method = method;
        this.callback = callback;
    }

    public static GraphRequest newMyFriendsRequest(AccessToken token, final GraphJSONArrayCallback callback) {
        return new GraphRequest(token, "me/friends", "GET", response -> callback.onCompleted(response.getJSONObject().optJSONArray("data"), response));
    }

    public static GraphRequest newGraphPathRequest(AccessToken token, String graphPath, Callback callback) {
        return new GraphRequest(token, graphPath, "GET", callback);
    }

    public static GraphRequest newDeleteObjectRequest(AccessToken token, String id, Callback callback) {
        return new GraphRequest(token, id, "DELETE", callback);
    }

    /**
     * Makes no network call: a null token gives an error object, a DELETE gives success, and every
     * GET returns an empty data array, so friend lists are always empty. The error sits in the
     * JSON body, as this GraphResponse has no getError().
     */
    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(() -> {
            JSONObject response = new JSONObject();
            try {
                if (token == null) {
                    response.put("error", new JSONObject().put("message", "An active access token is required"));
                } else if ("DELETE".equals(method)) {
                    response.put("success", true);
                } else {
                    response.put("data", new JSONArray());
                }
            } catch (org.json.JSONException e) {
                throw new IllegalStateException(e);
            }
            if (callback != null) {
                callback.onCompleted(new GraphResponse(response));
            }
        });
    }
}
