// Stand-in for the push SDK's comparable filter value (the SDK is not served here). The
// DateFilter of filter.comparison builds these from formatted date strings and compares them with
// values given in milliseconds, so dates are compared as milliseconds.
package jf;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * One value of a filter condition or of an attribute. getValue() and compareTo use its comparable
 * form:
 * - a number is a Double;
 * - with value type "relative_past" or "relative_future", a number counts days before or after now,
 *   in milliseconds;
 * - with a date operator, a "yyyy-MM-dd'T'HH:mm:ss" string (local time) is its time in
 *   milliseconds;
 * - anything else stays as given.
 */
public class ComparableFilterValue<V> implements FilterValue<V>, Comparable<ComparableFilterValue<V>> {
    private static final List<String> DATE_OPERATORS =
            Arrays.asList("on", "before", "after", "between", "inTheLast", "inTheNext", "today");
    private static final double DAY_MILLIS = 8.64E07;

    public final Object value;
    public final String valueType;
    public final String operator;
    private final Object comparable;

    public ComparableFilterValue(Object value, String valueType, String operator) {
        this.value = value;
        this.valueType = valueType;
        this.operator = operator;
        this.comparable = toComparable(value, valueType, operator);
    }

    @Override
    public Object getRawValue() {
        return value;
    }

    @SuppressWarnings("unchecked")
    @Override
    public V getValue() {
        return (V) comparable;
    }

    /**
     * A missing value sorts first; numbers compare by value, other values of one class by their
     * own order, and mixed ones by their text.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public int compareTo(ComparableFilterValue<V> other) {
        Object a = comparable;
        Object b = other.comparable;
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a.getClass() == b.getClass() && a instanceof Comparable) {
            return ((Comparable) a).compareTo(b);
        }
        return String.valueOf(a).compareTo(String.valueOf(b));
    }

    private static Object toComparable(Object value, String valueType, String operator) {
        if (value == null) {
            return null;
        }
        if ("relative_past".equals(valueType) || "relative_future".equals(valueType)) {
            Double days = toNumber(value);
            if (days != null) {
                double offset = days * DAY_MILLIS;
                return (double) System.currentTimeMillis() + ("relative_past".equals(valueType) ? -offset : offset);
            }
        }
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof String && DATE_OPERATORS.contains(operator)) {
            ParsePosition position = new ParsePosition(0);
            Date date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse((String) value, position);
            if (date != null) {
                return (double) date.getTime();
            }
            Double number = toNumber(value);
            if (number != null) {
                return number;
            }
        }
        return value;
    }

    private static Double toNumber(Object value) {
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        try {
            return Double.parseDouble(String.valueOf(value));
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
