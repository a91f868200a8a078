package filter.comparison;

public class StringFilter<T extends java.lang.Comparable<T> & jf.FilterValue<java.lang.String>> extends BaseFilter {
    
    /**
     * These checks are case-sensitive. The property is read with getRawValue() and the condition
     * with getValue(), and a null getRawValue() fails here, so call hasValue first.
     */
    public boolean contains(T property, T condition) {
        return ((String) property.getRawValue()).contains((String) condition.getValue());
    }
    
    public boolean startsWith(T property, T condition) {
        return ((String) property.getRawValue()).startsWith((String) condition.getValue());
    }
    
    public boolean endsWith(T property, T condition) {
        return ((String) property.getRawValue()).endsWith((String) condition.getValue());
    }
    
    public StringFilter() {
        super();
    }
}
