// Stands in for the push SDK's JSON builder, which can't be had here; its members keep the short
// names the SDK code calls them by.
package ff;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class JsonBuilder {
    /** The object being built. */
    public final JSONObject a;

    /** Builds on the given object, or on a new one when it is null. */
    public JsonBuilder(JSONObject json) {
        this.a = json == null ? new JSONObject() : json;
    }

    /** Kotlin's default-argument form: bit 1 of the mask means a new object. */
    public JsonBuilder(JSONObject json, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : json);
    }

    /** Puts a boolean. */
    public JsonBuilder b(String key, boolean value) throws JSONException {
        a.put(key, value);
        return this;
    }

    /** Puts an array. */
    public JsonBuilder e(String key, JSONArray value) throws JSONException {
        a.put(key, value);
        return this;
    }

    /** Puts an object. */
    public JsonBuilder f(String key, JSONObject value) throws JSONException {
        a.put(key, value);
        return this;
    }

    /** Puts a string. */
    public JsonBuilder h(String key, String value) throws JSONException {
        a.put(key, value);
        return this;
    }
}
