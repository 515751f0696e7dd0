// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: InitResponseNetworkingUrls.
package com.kochava.tracker.init.internal;

import com.kochava.core.json.internal.JsonObject;
import com.kochava.core.json.internal.JsonObjectApi;

/** Payload URLs by payload type name, as given in a JSON object. */
public final class InitResponseNetworkingUrls {

    private final JsonObjectApi urls;

    private InitResponseNetworkingUrls(JsonObjectApi urls) {
        this.urls = urls;
    }

    public static InitResponseNetworkingUrls fromJson(JsonObjectApi json) {
        return new InitResponseNetworkingUrls(json != null ? json : JsonObject.build());
    }

    public String getUrl(String payloadTypeName) {
        return urls.getString(payloadTypeName, null);
    }

    public JsonObjectApi toJson() {
        return urls;
    }
}
