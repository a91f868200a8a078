package query;

import io.objectbox.query.QueryBuilder;

/**
 * A {@link QueryCondition} that is applied on a property with an operator.
 */
public class PropertyCondition<T> extends query.QueryCondition<T> {
    public final int operator;
    public final sg.a_2<T, ?> property;
    
    public PropertyCondition(sg.a_2<T, ?> property, int operator) {
        super();
        this.property = property;
        this.operator = operator;
    }
    
    @java.lang.Override
    public void apply(QueryBuilder<T> builder) {
        // The operator is passed through unchanged, with no check made here.
        builder.n0(property, operator);
    }
}
