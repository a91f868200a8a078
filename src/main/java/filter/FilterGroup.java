/*
 * Decides whether a data JSON object satisfies a group of filter conditions. evaluate reads
 * filter_operator and the filters array. An empty array, or the single all-users segment, gives
 * true at once; otherwise each condition is parsed, validated, matched against the data attribute
 * of the same name, and combined in order according to the operator.
 */
package filter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FilterGroup {
    public JSONObject filterJson;
    public JSONObject dataJson;

    public FilterGroup(JSONObject filterJson, JSONObject dataJson) {
        this.filterJson = filterJson;
        this.dataJson = dataJson;
    }

    public boolean evaluate() throws JSONException, InvalidInputException, InvalidFilterException {
        if (filterJson == null || dataJson == null)
            throw new InvalidFilterException("Provided filters are null");
        String filterOperator = filterJson.optString("filter_operator");
        Object filterObject = filterJson.opt("filters");
        // A missing filters key, or a value that is not an array, counts as no match rather than
        // an error.
        if (!(filterObject instanceof JSONArray))
            return false;
        JSONArray filters = (JSONArray) filterObject;

        // This must come before isAllUsersSegment, which reads index 0 and would throw
        // JSONException on an empty array.
        if(filters.length() == 0)
            return true;

        if(isAllUsersSegment(filters)){
            return true;
        }

        boolean result = false;
        for (int index = 0; index < filters.length(); index++) {
            JSONObject filterJsonObject = filters.getJSONObject(index);
            FilterCondition condition = new FilterCondition();
            condition.parseFromJson(filterJsonObject);
            // An absent attribute gives null data, and the validator accepts null data.
            Object data = dataJson.opt(condition.getName());

            //Throws Exception if validation fails
            new ConditionValidator(condition, data).validate();

            boolean conditionResult = matchesCondition(condition, data);
            if (conditionResult)
                result = true;
            else
                result = false;

            // With "or" the first match returns true, and with "and" the first miss returns false.
            // Any other operator, including an absent one read as an empty string, never stops
            // early, so the last condition decides: true, false, true gives true.
            if (result && filterOperator.equals("or"))
                return true;
            if (!result && filterOperator.equals("and"))
                return false;
        }

        return result;
    }

    public final boolean isAllUsersSegment(JSONArray filters) throws JSONException {
        // Only a one-element array can be the all-users segment.
        if(filters.length() > 1) return false;
        JSONObject filter = filters.getJSONObject(0);
        return "custom_segments".equals(filter.optString("filter_type")) &&
                "moe_all_users".equals(filter.optString("id"));
    }

    public final boolean matchesCondition(FilterCondition condition, Object data) {
        ConditionMatcher matcher = new ConditionMatcher(condition);
        return matcher.matches(data);
    }

}
