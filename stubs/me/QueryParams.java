// Stands in for the push SDK's SQL query parameters, which can't be had here.
package me;

/**
 * What a table query reads: the columns (null for all), the rows (null for all), grouping,
 * ordering, and at most limit rows (-1 for no limit).
 */
public final class QueryParams {
    public final String[] projection;
    public final WhereClause whereClause;
    public final String groupBy;
    public final String having;
    public final String orderBy;
    public final int limit;

    public QueryParams(String[] projection, WhereClause whereClause, String groupBy, String having, String orderBy, int limit) {
        this.projection = projection;
        this.whereClause = whereClause;
        this.groupBy = groupBy;
        this.having = having;
        this.orderBy = orderBy;
        this.limit = limit;
    }
}
