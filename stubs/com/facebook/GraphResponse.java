// Stand-in for the Facebook SDK's GraphResponse: the reply to a GraphRequest, as a JSON object.
package com.facebook;

import org.json.JSONObject;

public class GraphResponse {
    private final JSONObject object;

    GraphResponse(JSONObject object) {
        this.object = object;
    }

    public JSONObject getJSONObject() {
        return object;
    }
}
