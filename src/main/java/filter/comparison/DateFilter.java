/*
 * Date filters built on the RangeFilter ordering checks. isAfter and isBefore map straight to
 * isGreater and isLess. isOn, isInTheLast and isInTheNext wrap a formatted date string in a
 * ComparableFilterValue, use it as one bound, and pass both bounds to isInRange.
 */
package filter.comparison;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateFilter<T extends java.lang.Comparable<T> & jf.FilterValue<java.lang.Double>> extends RangeFilter {
    
    public boolean isAfter(T property, T condition) {
        return isGreater(property, condition);
    }
    
    public boolean isBefore(T property, T condition) {
        return isLess(property, condition);
    }
    
    public boolean isOn(T property, T condition) {
        Object dayAfter = formatDayAfter(condition);
        // Condition is the inclusive lower bound and the day-after value is the exclusive upper
        // bound.
        return isInRange(property, condition, (T) new jf.ComparableFilterValue(dayAfter, "absolute", "on"));
    }
    
    public boolean isInTheLast(T property, T condition) {
        Object now = formatDate(new Date());
        // Condition is the inclusive lower bound and the current time, cut to whole seconds by the
        // format, is the exclusive upper bound.
        return isInRange(property, condition, (T) new jf.ComparableFilterValue(now, "absolute", "inTheLast"));
    }
    
    public boolean isInTheNext(T property, T condition) {
        Object now = formatDate(new Date());
        // The bounds are the reverse of isInTheLast: now is the inclusive lower bound and
        // condition is the exclusive upper bound.
        return isInRange(property, (T) new jf.ComparableFilterValue(now, "absolute", "inTheNext"), condition);
    }
    
    public final java.lang.Object formatDate(java.util.Date date) {
        // Formats in the JVM default time zone to whole seconds, with a new formatter on each
        // call.
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(date);
    }
    
    public final java.lang.Object formatDayAfter(T value) {
        // value is a timestamp in milliseconds; 8.64E07 ms is one day
        long millis = (long) ((Double) value.getValue() + 8.64E07);
        return formatDate(new Date(millis));
    }
    
    public DateFilter() {
        super();
    }
}
