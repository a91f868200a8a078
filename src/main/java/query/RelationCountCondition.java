package query;

import io.objectbox.query.QueryBuilder;
import io.objectbox.relation.RelationInfo;

/**
 * A {@link QueryCondition} that matches entities with the given number of related entities.
 */
public class RelationCountCondition<T> extends query.QueryCondition<T> {
    /**
     * Both fields are fixed at construction, so one condition can be applied to many builders.
     */
    public final int relationCount;
    public final RelationInfo<T, ?> relationInfo;
    
    public RelationCountCondition(RelationInfo<T, ?> relationInfo, int relationCount) {
        super();
        this.relationInfo = relationInfo;
        this.relationCount = relationCount;
    }
    
    @java.lang.Override
    public void apply(QueryBuilder<T> builder) {
        // The count is passed through unchanged, with no check made here.
        builder.relationCount(relationInfo, relationCount);
    }
}
