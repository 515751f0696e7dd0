package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

/**
 * Part of the backend stand-in (see {@link BackendServer}): the answer of each endpoint, computed from the
 * request's values and the data file, in the JSON shape that the app's beans parse.
 */
class Endpoints {
    private final BackendServer server;

    Endpoints(BackendServer server) {
        this.server = server;
    }

    static JsonObject status(int status, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("msg", msg);
        return o;
    }

    static JsonObject ok(JsonElement data) {
        JsonObject o = status(200, "ok");
        if (data != null) {
            o.add("data", data);
        }
        return o;
    }

    /** A small media file for downloads and playback: its bytes are computed from its name. */
    static byte[] media(String name) {
        byte[] seed = name.getBytes(StandardCharsets.UTF_8);
        byte[] out = new byte[64 * 1024];
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) (seed.length == 0 ? i : seed[i % seed.length] + i);
        }
        return out;
    }

    JsonElement answer(BackendServer.Request r) {
        switch (r.path) {
            default:
                return null;
        }
    }

    static int toInt(String s, int fallback) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return fallback;
        }
    }

    static JsonArray page(JsonArray all, int offset, int count) {
        JsonArray out = new JsonArray();
        for (int i = Math.max(0, offset); i < all.size() && out.size() < count; i++) {
            out.add(all.get(i));
        }
        return out;
    }
}
