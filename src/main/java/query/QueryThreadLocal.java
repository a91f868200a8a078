/*
 * Gives each thread its own query, created by query.copy() the first time that thread reads the
 * value.
 */
package query;

import io.objectbox.query.Query;

public class QueryThreadLocal<T> extends java.lang.ThreadLocal<Query<T>> {
    public final Query<T> query;
    
    @java.lang.Override
    public Query<T> initialValue() {
        return query.copy();
    }
    
    public QueryThreadLocal(Query<T> query) {
        super();
        this.query = query;
    }
}
