/*
 * QueryCondition implements and and or by wrapping both sides in a BinaryCondition.
 */
package query;

public interface Condition<T> {
    
    public abstract query.Condition<T> and(query.Condition<T> other);
    
    public abstract query.Condition<T> or(query.Condition<T> other);
}
