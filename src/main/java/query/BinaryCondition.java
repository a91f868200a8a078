package query;

import io.objectbox.query.QueryBuilder;

/**
 * A {@link QueryCondition} that has two sub-conditions and applies them with AND or OR.
 * See subclasses.
 */
public abstract class BinaryCondition<T> extends query.QueryCondition<T> {
    public final query.QueryCondition<T> left;
    public final query.QueryCondition<T> right;
    
    public BinaryCondition(query.QueryCondition<T> left, query.QueryCondition<T> right) {
        super();
        this.left = left;
        this.right = right;
    }
    
    @java.lang.Override
    public void apply(QueryBuilder<T> builder) {
        // Order matters: apply left, read the last condition, apply right, read the last condition
        // again. applyJoin combines exactly those two values, so reordering these steps changes
        // what gets joined. Operands may themselves be binary conditions, which are applied
        // depth-first. A null operand fails here, not at construction.
        left.apply(builder);
        long beforeOrNode = builder.internalGetLastCondition();
        right.apply(builder);
        applyJoin(builder, beforeOrNode, builder.internalGetLastCondition());
    }
    
    public abstract void applyJoin(QueryBuilder<T> builder, long beforeOrNode, long afterOrNode);
    
    /**
     * Combines two conditions with a logical AND. See {@link BinaryCondition}.
     */
    public static class AndCondition<T> extends query.BinaryCondition<T> {
        
        public AndCondition(query.QueryCondition<T> left, query.QueryCondition<T> right) {
            super(left, right);
        }
        
        @java.lang.Override
        public void applyJoin(QueryBuilder<T> builder, long beforeOrNode, long afterOrNode) {
            builder.internalAnd(beforeOrNode, afterOrNode);
        }
    }
    
    /**
     * Combines two conditions with a logical OR. See {@link BinaryCondition}.
     */
    public static class OrCondition<T> extends query.BinaryCondition<T> {
        
        public OrCondition(query.QueryCondition<T> left, query.QueryCondition<T> right) {
            super(left, right);
        }
        
        @java.lang.Override
        public void applyJoin(QueryBuilder<T> builder, long beforeOrNode, long afterOrNode) {
            builder.internalOr(beforeOrNode, afterOrNode);
        }
    }
}
