// Stand-in for the Facebook SDK's GraphResponse: the answer to a Graph request, its JSON or its error.
package com.facebook;

import org.json.JSONObject;

/**
 * The Facebook SDK's GraphResponse has getJSONObject; here the JSON shows only through toString.
 */
public class GraphResponse {
    private final JSONObject jsonObject;
    private final FacebookRequestError error;

    GraphResponse(JSONObject jsonObject, FacebookRequestError error) {
        this.jsonObject = jsonObject;
        this.error = error;
    }

    public FacebookRequestError getError() {
        return error;
    }

    @Override
    public String toString() {
        return "GraphResponse{" + (error != null ? error : String.valueOf(jsonObject)) + "}";
    }
}
