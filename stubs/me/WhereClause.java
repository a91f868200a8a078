// Stands in for the push SDK's SQL where clause, which can't be had here.
package me;

/**
 * A selection with "?" placeholders and the arguments that fill them, in order.
 */
public final class WhereClause {
    public final String selection;
    public final String[] selectionArgs;

    public WhereClause(String selection, String[] selectionArgs) {
        this.selection = selection;
        this.selectionArgs = selectionArgs;
    }
}
