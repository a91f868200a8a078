package cf;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.List;

import me.QueryParams;
import me.WhereClause;

/**
 * Runs DatabaseManager's reads and writes on the helper's database. A null where clause means every
 * row.
 */
public final class DatabaseExecutor {
    public final SQLiteOpenHelper databaseHelper;

    public DatabaseExecutor(SQLiteOpenHelper databaseHelper) {
        this.databaseHelper = databaseHelper;
    }

    /**
     * Returns the new row's id, or -1 when the insert failed.
     */
    public long insertRow(String tableName, ContentValues contentValues) {
        return databaseHelper.getWritableDatabase().insert(tableName, null, contentValues);
    }

    /**
     * Inserts all rows in one transaction: all of them or, on a failure, none.
     */
    public void bulkInsert(String tableName, List<ContentValues> contentValues) {
        SQLiteDatabase database = databaseHelper.getWritableDatabase();
        database.beginTransaction();
        try {
            for (ContentValues values : contentValues) {
                // insertOrThrow makes a failed row throw, which skips setTransactionSuccessful so
                // every row rolls back.
                database.insertOrThrow(tableName, null, values);
            }
            database.setTransactionSuccessful();
        } finally {
            // endTransaction in finally commits only when the transaction was marked successful;
            // otherwise it rolls back.
            database.endTransaction();
        }
    }

    /**
     * The caller closes the cursor.
     */
    public Cursor queryRows(String tableName, QueryParams queryParams) {
        WhereClause where = queryParams.whereClause;
        // A negative limit adds no LIMIT clause, so every matching row is returned.
        return databaseHelper.getReadableDatabase().query(tableName, queryParams.projection,
                where == null ? null : where.selection, where == null ? null : where.selectionArgs,
                queryParams.groupBy, queryParams.having, queryParams.orderBy,
                queryParams.limit < 0 ? null : String.valueOf(queryParams.limit));
    }

    /**
     * Returns the number of rows changed.
     */
    public int updateRows(String tableName, ContentValues contentValues, WhereClause whereClause) {
        // A null where clause updates every row.
        return databaseHelper.getWritableDatabase().update(tableName, contentValues,
                whereClause == null ? null : whereClause.selection, whereClause == null ? null : whereClause.selectionArgs);
    }

    /**
     * Returns the number of rows deleted.
     */
    public int deleteRows(String tableName, WhereClause whereClause) {
        // Passing "1" deletes every row and still returns how many were removed.
        return databaseHelper.getWritableDatabase().delete(tableName,
                whereClause == null ? "1" : whereClause.selection, whereClause == null ? null : whereClause.selectionArgs);
    }
}
