// Stands in for the push SDK's JSON builder, which can't be had here.
package ff;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class JsonBuilder {
    /** The object being built. */
    public final JSONObject jsonObject;

    /** Builds on the given object, or on a new one when it is null. */
    public JsonBuilder(JSONObject json) {
        this.jsonObject = json == null ? new JSONObject() : json;
    }

    /** Kotlin's default-argument form: bit 1 of the mask means a new object. */
    public JsonBuilder(JSONObject json, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : json);
    }

    /** Puts a boolean. */
    public JsonBuilder putBoolean(String key, boolean value) throws JSONException {
        jsonObject.put(key, value);
        return this;
    }

    /** Puts an array. */
    public JsonBuilder putJsonArray(String key, JSONArray value) throws JSONException {
        jsonObject.put(key, value);
        return this;
    }

    /** Puts an object. */
    public JsonBuilder putJsonObject(String key, JSONObject value) throws JSONException {
        jsonObject.put(key, value);
        return this;
    }

    /** Puts a string. */
    public JsonBuilder putString(String key, String value) throws JSONException {
        jsonObject.put(key, value);
        return this;
    }
}
