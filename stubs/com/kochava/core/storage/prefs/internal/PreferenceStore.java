// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: PreferenceStore.
package com.kochava.core.storage.prefs.internal;

import com.kochava.core.json.internal.JsonObject;
import com.kochava.core.json.internal.JsonObjectApi;

/** Values kept under keys in one preferences file; disabled, it forgets everything and keeps nothing. */
public interface PreferenceStore {
    String getString(String key, String fallback);

    void setString(String key, String value);

    long getLong(String key, long fallback);

    void setLong(String key, long value);

    int getInt(String key, int fallback);

    void setInt(String key, int value);

    boolean getBoolean(String key, boolean fallback);

    void setBoolean(String key, boolean value);

    JsonObject getJsonObject(String key);

    void setJsonObject(String key, JsonObjectApi value);

    void remove(String key);

    void setEnabled(boolean enabled);
}
