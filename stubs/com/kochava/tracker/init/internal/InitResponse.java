// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: InitResponse.
package com.kochava.tracker.init.internal;

import com.kochava.core.json.internal.JsonArray;
import com.kochava.core.json.internal.JsonObject;
import com.kochava.core.json.internal.JsonObjectApi;
import com.kochava.tracker.payload.internal.url.RotationUrl;
import com.kochava.tracker.privacy.internal.PrivacyEntry;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/** An init answer read from its JSON; a section or value that is missing takes the default (enabled, no lists). */
public final class InitResponse implements InitResponseApi {

    private final JsonObjectApi json;

    private InitResponse(JsonObjectApi json) {
        this.json = json;
    }

    public static InitResponseApi fromJson(JsonObjectApi json) {
        return new InitResponse(json != null ? json : JsonObject.build());
    }

    private JsonObjectApi section(String name) {
        return json.getJsonObject(name, true);
    }

    static List<String> strings(JsonObjectApi o, String key) {
        List<String> list = new ArrayList<>();
        JSONArray arr = o.toJSONObject().optJSONArray(key);
        if (arr != null) {
            for (int i = 0; i < arr.length(); i++) {
                list.add(arr.optString(i));
            }
        }
        return list;
    }

    @Override
    public Privacy getPrivacy() {
        return new Privacy(section("privacy"));
    }

    @Override
    public Switch getPushConfig() {
        return new Switch(section("push_notifications"));
    }

    @Override
    public Switch getPush() {
        return getPushConfig();
    }

    @Override
    public Switch getAttribution() {
        return new Switch(section("attribution"));
    }

    @Override
    public Switch getSessions() {
        return new Switch(section("sessions"));
    }

    @Override
    public Switch getInternalLogging() {
        return new Switch(section("internal_logging"));
    }

    @Override
    public Install getInstall() {
        return new Install(section("install"));
    }

    @Override
    public General getGeneral() {
        return new General(section("general"));
    }

    @Override
    public Networking getNetworking() {
        return new Networking(section("networking"));
    }

    public static final class Switch {
        private final JsonObjectApi o;

        Switch(JsonObjectApi o) {
            this.o = o;
        }

        public boolean isEnabled() {
            return o.getBoolean("enabled", Boolean.TRUE);
        }
    }

    public static final class Install {
        private final JsonObjectApi o;

        Install(JsonObjectApi o) {
            this.o = o;
        }

        public boolean isUpdatesEnabled() {
            return o.getBoolean("updates_enabled", Boolean.TRUE);
        }
    }

    public static final class General {
        private final JsonObjectApi o;

        General(JsonObjectApi o) {
            this.o = o;
        }

        public String getAppIdOverride() {
            return o.getString("app_id_override", null);
        }
    }

    public static final class Networking {
        private final JsonObjectApi o;

        Networking(JsonObjectApi o) {
            this.o = o;
        }

        public JsonObjectApi getUrls() {
            return o.getJsonObject("urls", true);
        }

        public List<RotationUrl> getUrlRotation() {
            return RotationUrl.fromJson(JsonArray.fromString(String.valueOf(o.toJSONObject().optJSONArray("url_rotation")), true));
        }
    }

    public static final class Consent {
        private final JsonObjectApi o;

        Consent(JsonObjectApi o) {
            this.o = o;
        }

        /** Whether consent rules apply to this device. */
        public boolean isApplicable() {
            return o.getBoolean("applies", Boolean.FALSE);
        }

        public boolean isRequired() {
            return o.getBoolean("required", Boolean.FALSE);
        }
    }

    public static final class Privacy {
        private final JsonObjectApi o;

        Privacy(JsonObjectApi o) {
            this.o = o;
        }

        public Consent getConsent() {
            return new Consent(o.getJsonObject("intelligent_consent", true));
        }

        public List<String> getDatapointDenyList() {
            return strings(o, "deny_datapoints");
        }

        public List<String> getDatapointAllowList() {
            return strings(o, "allow_custom_ids");
        }

        public List<String> getEventNameDenyList() {
            return strings(o, "deny_event_names");
        }

        public List<String> getIdentityLinkDenyList() {
            return strings(o, "deny_identity_links");
        }

        public List<PrivacyEntry> getProfiles() {
            return new ArrayList<>();
        }
    }
}
