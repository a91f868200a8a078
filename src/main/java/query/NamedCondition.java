package query;

/**
 * Defines a condition for a property specified by its name.
 */
public interface NamedCondition<T> extends query.Condition<T> {
    
    /**
     * Returns the condition for the property with the given name.
     */
    query.Condition<T> forProperty(java.lang.String propertyName);
}
