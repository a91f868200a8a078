/*
 * Decides whether one attribute value satisfies one FilterCondition. matches settles "exists" and
 * missing values itself, then picks a matcher by data type. Each matcher wraps the data and the
 * condition's value in ComparableFilterValue and hands them to StringFilter, RangeFilter or
 * DateFilter. Negation is applied once, at the end of matches.
 */
package filter;

import filter.comparison.DateFilter;
import filter.comparison.RangeFilter;
import filter.comparison.StringFilter;

import java.util.Calendar;

import jf.ComparableFilterValue;

import org.json.JSONObject;

/**
 * Matches one attribute value against a condition, by the condition's data type and operator, with
 * the comparisons of filter.comparison; negate turns the outcome round. Operators:
 * - any data type: "exists";
 * - "string": "is", "contains", "startsWith", "endsWith" (ignoring case unless case_sensitive);
 * - "double": "is", "greaterThan", "lessThan", "between" (both ends included);
 * - "datetime" (milliseconds or "yyyy-MM-dd'T'HH:mm:ss"): "before", "after", "on", "today",
 *   "between", "inTheLast" (value: days, value_type "relative_past"), "inTheNext" (days);
 * - "boolean" and any other type: "is".
 * A missing attribute matches only "exists" with negate; an unknown operator never matches.
 */
public class ConditionMatcher {
    public final FilterCondition condition;

    public ConditionMatcher(FilterCondition condition) {
        this.condition = condition;
    }

    public boolean matches(Object data) {
        String operator = condition.getOperator();
        // JSONObject.NULL from parsed JSON counts as missing, just as a Java null does.
        boolean missing = data == null || data == JSONObject.NULL;
        if ("exists".equals(operator)) {
            // With data present and negate false, false == false gives true; with data missing and
            // negate true, true == true also gives true.
            return condition.getNegate() == missing;
        }
        if (missing) {
            // This returns before negation is applied, so a missing value fails even when negate
            // is set.
            return false;
        }
        boolean matched;
        switch (condition.getDataType()) {
            case "string":
                matched = matchesString(String.valueOf(data), operator);
                break;
            case "double":
                matched = matchesNumber(data, operator);
                break;
            case "datetime":
                matched = matchesDate(data, operator);
                break;
            default:
                // Compares string forms, so Boolean data true matches a value of true or "true".
                matched = "is".equals(operator) && String.valueOf(data).equals(String.valueOf(condition.getValue()));
                break;
        }
        // Flips the outcome when negate is set: matched false with negate true gives true.
        return condition.getNegate() != matched;
    }

    private boolean matchesString(String data, String operator) {
        boolean caseSensitive = condition.getCaseSensitive();
        String expected = String.valueOf(condition.getValue());
        // Both sides are lowercased unless case_sensitive is set, so "Shoes" contains "SHO"
        // compares "shoes" with "sho" and matches.
        ComparableFilterValue<String> property = new ComparableFilterValue<>(caseSensitive ? data : data.toLowerCase(), condition.getValueType(), operator);
        ComparableFilterValue<String> value = new ComparableFilterValue<>(caseSensitive ? expected : expected.toLowerCase(), condition.getValueType(), operator);
        StringFilter<ComparableFilterValue<String>> filter = new StringFilter<>();
        switch (operator) {
            case "is":
                return filter.isEqual(property, value);
            case "contains":
                return filter.contains(property, value);
            case "startsWith":
                return filter.startsWith(property, value);
            case "endsWith":
                return filter.endsWith(property, value);
            default:
                return false;
        }
    }

    private boolean matchesNumber(Object data, String operator) {
        // Both sides are parsed from their string forms, so an Integer 5 and a String "5" both
        // become 5.0; text that is not a number throws NumberFormatException out of matches.
        ComparableFilterValue<Double> property = new ComparableFilterValue<>(Double.parseDouble(String.valueOf(data)), "absolute", operator);
        ComparableFilterValue<Double> value = new ComparableFilterValue<>(Double.parseDouble(String.valueOf(condition.getValue())), "absolute", operator);
        RangeFilter<ComparableFilterValue<Double>> filter = new RangeFilter<>();
        switch (operator) {
            case "is":
                return filter.isEqual(property, value);
            case "greaterThan":
                return filter.isGreater(property, value);
            case "lessThan":
                return filter.isLess(property, value);
            case "between":
                ComparableFilterValue<Double> max = new ComparableFilterValue<>(Double.parseDouble(String.valueOf(condition.getValue1())), "absolute", operator);
                // The isEqual check against getValue1 makes data equal to the upper bound match,
                // whatever isInRange does at that end; 10 between 5 and 10 matches.
                return filter.isInRange(property, value, max) || filter.isEqual(property, max);
            default:
                return false;
        }
    }

    private boolean matchesDate(Object data, String operator) {
        // The data goes in as is, marked absolute. The condition's value keeps its own value_type,
        // so relative values such as relative_past reach DateFilter unchanged.
        ComparableFilterValue<Double> property = new ComparableFilterValue<>(data, "absolute", operator);
        ComparableFilterValue<Double> value = new ComparableFilterValue<>(condition.getValue(), condition.getValueType(), operator);
        DateFilter<ComparableFilterValue<Double>> filter = new DateFilter<>();
        switch (operator) {
            case "before":
                return filter.isBefore(property, value);
            case "after":
                return filter.isAfter(property, value);
            case "on":
                return filter.isOn(property, value);
            case "today":
                // Ignores the condition's value and compares the data with the local midnight that
                // starts the current day.
                return filter.isOn(property, new ComparableFilterValue<>((double) startOfToday(), "absolute", operator));
            case "between":
                ComparableFilterValue<Double> max = new ComparableFilterValue<>(condition.getValue1(), condition.getValueType(), operator);
                // Same upper-bound check as the numeric between, with getValue1 taken under the
                // condition's value_type.
                return filter.isInRange(property, value, max) || filter.isEqual(property, max);
            case "inTheLast":
                return filter.isInTheLast(property, value);
            case "inTheNext":
                return filter.isInTheNext(property, value);
            default:
                return false;
        }
    }

    /**
     * Uses the default time zone: a Calendar at 15:42:10.500 is reset to 00:00:00.000 on the same
     * date.
     */
    private static long startOfToday() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
