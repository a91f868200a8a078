package query;

import io.objectbox.query.QueryBuilder;

/**
 * Defines a condition that can be used to express a query.
 */
public abstract class QueryCondition<T> implements query.Condition<T> {
    
    public abstract void apply(QueryBuilder<T> builder);
    
    /**
     * Combines two conditions with a logical AND.
     */
    @java.lang.Override
    public query.Condition<T> and(query.Condition<T> other) {
        // The receiver becomes left and other becomes right. An other that is not a QueryCondition
        // throws ClassCastException here.
        return new query.BinaryCondition.AndCondition<>(this, (query.QueryCondition<T>) other);
    }
    
    /**
     * Combines two conditions with a logical OR.
     */
    @java.lang.Override
    public query.Condition<T> or(query.Condition<T> other) {
        return new query.BinaryCondition.OrCondition<>(this, (query.QueryCondition<T>) other);
    }
    
    public QueryCondition() {
        super();
    }
}
