/*
 * Ordering checks on compareTo, used by DateFilter; isInRange includes the lower bound and
 * excludes the upper one.
 */
package filter.comparison;

public class RangeFilter<T extends java.lang.Comparable<T> & jf.FilterValue<java.lang.Double>> extends BaseFilter {
    
    public boolean isInRange(T property, T min, T max) {
        // Because && binds tighter than ||, min 1 and max 3 let 1 and 2 pass and 3 fail, and a
        // value equal to min passes whatever max is.
        return isEqual(property, min) || isGreater(property, min) && isLess(property, max);
    }
    
    public boolean isGreater(T property, T condition) {
        return property.compareTo(condition) > 0;
    }
    
    public boolean isLess(T property, T condition) {
        return property.compareTo(condition) < 0;
    }
    
    public RangeFilter() {
        super();
    }
}
