/*
 * Checks the included and excluded filter groups of a JSON payload. hasValidFilters() requires
 * both groups to pass isValidFilterGroup(). The included group must be present, while the excluded
 * group may be absent. A present group needs a filters array whose entries are all user_attributes
 * filters or custom_segments filters with the one id the code accepts. A filter without a type
 * throws InvalidFilterException.
 */
package mivaza;

import filter.InvalidFilterException;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FilterValidator {
    public JSONObject payload;

    public FilterValidator(JSONObject payload) {
        this.payload = payload;
    }

    public boolean hasValidFilters() throws InvalidFilterException {
        JSONObject includedFilters = this.payload.optJSONObject("included_filters");
        JSONObject excludedFilters = this.payload.optJSONObject("excluded_filters");
        // Short-circuits, so the excluded group is not checked once the included group fails.
        return isValidFilterGroup(includedFilters, "included_filters") && isValidFilterGroup(excludedFilters, "excluded_filters");
    }

    public final boolean isValidFilterGroup(JSONObject filterGroup, String filterGroupName) throws InvalidFilterException {
        try {
            if (filterGroup == null) {
                // A missing included_filters gives false; a missing excluded_filters gives true.
                return filterGroupName.equals("excluded_filters");
            }
            Object filterListObject = filterGroup.opt("filters");
            // A missing or non-array filters value fails the group; an empty array passes.
            if (!(filterListObject instanceof JSONArray)) {
                return false;
            }
            JSONArray filterList = (JSONArray) filterListObject;
            for (int i = 0; i < filterList.length(); i++) {
                // An entry that is not an object makes getJSONObject throw JSONException, handled
                // below.
                JSONObject filterObject = filterList.getJSONObject(i);
                String filterType = filterObject.optString("filter_type");
                // optString gives "" for a missing type, so the empty string counts as missing.
                if (filterType == null || filterType.isEmpty()) {
                    throw new InvalidFilterException("Filter type is required");
                }
                if (filterType.equals("custom_segments") && filterObject.optString("id").equals("moe_all_users")) {
                    continue;
                } else if (filterType.equals("user_attributes")) {
                    continue;
                } else {
                    // Any other type, or a custom_segments filter with a different id, fails the
                    // whole group at that entry without checking later ones.
                    return false;
                }
            }
            return true;
        } catch (JSONException e) {
            // The JSONException reaches the caller unwrapped even though this method does not
            // declare it.
            throw rethrowUnchecked(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original exception itself propagates; the return type
        // only lets callers write throw.
        throw (T) thrown;
    }
}
