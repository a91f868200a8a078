package query;

import io.objectbox.query.QueryBuilder;
import io.objectbox.relation.RelationInfo;

/**
 * A {@link QueryCondition} that is applied on a property with an operator.
 */
public class PropertyCondition<T> extends query.QueryCondition<T> {
    public final int operator;
    public final RelationInfo<T, ?> property;
    
    public PropertyCondition(RelationInfo<T, ?> property, int operator) {
        super();
        this.property = property;
        this.operator = operator;
    }
    
    @java.lang.Override
    public void apply(QueryBuilder<T> builder) {
        // The operator is passed through unchanged, with no check made here.
        builder.relationCount(property, operator);
    }
}
