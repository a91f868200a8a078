/*
 * Shared filter checks: isEqual counts a pair as equal when compareTo returns zero, and hasValue
 * holds when the raw value is non-null.
 */
package filter.comparison;

public abstract class BaseFilter<T extends jf.FilterValue<T> & java.lang.Comparable<T>> {
    
    public boolean isEqual(T property, T condition) {
        return property.compareTo(condition) == 0;
    }
    
    public boolean hasValue(T property) {
        return property.getRawValue() != null;
    }
    
    public BaseFilter() {
        super();
    }
}
