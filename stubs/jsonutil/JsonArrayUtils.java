// Stands in for the push SDK's JSON-array helper, which can't be had here: a JSON array of strings
// read into a set.
package jsonutil;

import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

import org.json.JSONArray;

public final class JsonArrayUtils {
    private JsonArrayUtils() {
    }

    /**
     * The array's strings in order without repeats; a missing array gives an empty set. With
     * lowerCase each entry is lower-cased.
     */
    public static Set<String> toStringSet(JSONArray array, boolean lowerCase) {
        Set<String> set = new LinkedHashSet<>();
        if (array == null) {
            return set;
        }
        for (int i = 0; i < array.length(); i++) {
            String value = array.optString(i);
            set.add(lowerCase ? value.toLowerCase(Locale.ROOT) : value);
        }
        return set;
    }

    /** Kotlin's default-argument form of toStringSet: bit 2 of the mask means lowerCase false. */
    public static Set<String> toStringSetWithDefaults(JSONArray array, boolean lowerCase, int mask, Object marker) {
        return toStringSet(array, (mask & 2) == 0 && lowerCase);
    }
}
