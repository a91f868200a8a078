package filter2;

public class StringFilter<T extends java.lang.Comparable<T> & jf.b_2<java.lang.String>> extends filter2.BaseFilter {
    
    /**
     * These checks are case-sensitive. The property is read with g() and the condition with
     * getValue(), and a null g() fails here, so call hasValue first.
     */
    public boolean contains2(T property, T condition) {
        return ((String) property.g()).contains((String) condition.getValue());
    }
    
    public boolean startsWith2(T property, T condition) {
        return ((String) property.g()).startsWith((String) condition.getValue());
    }
    
    public boolean endsWith2(T property, T condition) {
        return ((String) property.g()).endsWith((String) condition.getValue());
    }
    
    public StringFilter() {
        super();
    }
}
