// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: RotationUrl.
package com.kochava.tracker.payload.internal.url;

import com.kochava.core.json.internal.JsonArrayApi;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/** One entry of the init URL rotation. */
public final class RotationUrl {

    public final String url;

    private RotationUrl(String url) {
        this.url = url;
    }

    public static List<RotationUrl> fromJson(JsonArrayApi array) {
        List<RotationUrl> list = new ArrayList<>();
        if (array != null) {
            JSONArray a = array.toJSONArray();
            for (int i = 0; i < a.length(); i++) {
                String u = a.optString(i, null);
                if (u != null) {
                    list.add(new RotationUrl(u));
                }
            }
        }
        return list;
    }
}
