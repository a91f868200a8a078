/*
 * Gives one SDK instance a single entry point to its SQLite database. The constructor picks a
 * database name from the instance metadata, builds a DatabaseHelper for that name and wraps it in
 * a DatabaseExecutor. Every data method checks its arguments and forwards to that executor. The
 * helper has to exist before the executor can wrap it, so the constructor builds them in that
 * order.
 */
package cf;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

import je.InstanceMeta;
import je.SdkInstance;

import me.QueryParams;
import me.WhereClause;

public final class DatabaseManager {
    @NotNull
    public final Context context;

    @NotNull
    public final SdkInstance sdkInstance;

    @NotNull
    public final DatabaseHelper databaseHelper;

    @NotNull
    public final DatabaseExecutor dataHandler;

    public DatabaseManager(@NotNull Context context, @NotNull SdkInstance sdkInstance) {
        // Each checkNotNullParameter call fails fast with an exception naming the argument, before
        // any field is set.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(sdkInstance, "sdkInstance");
        this.context = context;
        this.sdkInstance = sdkInstance;
        // getDatabaseName runs while the object is still being built, but it reads only its
        // argument, so it never touches the unset fields.
        this.databaseHelper = new DatabaseHelper(
                context,
                getDatabaseName(sdkInstance.instanceMeta),
                sdkInstance
        );
        this.dataHandler = new DatabaseExecutor(databaseHelper);
    }

    public final void bulkInsert(@NotNull String tableName, @NotNull List<ContentValues> contentValues) {
        Intrinsics.checkNotNullParameter(tableName, "tableName");
        Intrinsics.checkNotNullParameter(contentValues, "contentValues");
        dataHandler.bulkInsert(tableName, contentValues);
    }

    /**
     * The WhereClause may be null, and the returned count comes straight from the executor.
     */
    public final int deleteRows(@NotNull String tableName, @Nullable WhereClause whereClause) {
        Intrinsics.checkNotNullParameter(tableName, "tableName");
        return dataHandler.deleteRows(tableName, whereClause);
    }

    public final int deleteAllRows(@NotNull String tableName) {
        Intrinsics.checkNotNullParameter(tableName, "tableName");
        // This is the same as deleteRows with a null WhereClause, so no filter reaches the
        // executor.
        return dataHandler.deleteRows(tableName, null);
    }

    /**
     * The default instance keeps the plain name, and any other instance appends its instanceId
     * after the underscore. For example, instanceId "abc" gives "MOEInteractions_abc", so each
     * instance opens a separately named database.
     */
    public final String getDatabaseName(InstanceMeta meta) {
        if (meta.isDefaultInstance) {
            return "MOEInteractions";
        } else {
            return Intrinsics.stringPlus("MOEInteractions_", meta.instanceId);
        }
    }

    public final long insertRow(@NotNull String tableName, @NotNull ContentValues contentValue) {
        Intrinsics.checkNotNullParameter(tableName, "tableName");
        Intrinsics.checkNotNullParameter(contentValue, "contentValue");
        return dataHandler.insertRow(tableName, contentValue);
    }

    /**
     * This may return null, so callers must check the result before reading from it.
     */
    @Nullable
    public final Cursor queryRows(@NotNull String tableName, @NotNull QueryParams queryParams) {
        Intrinsics.checkNotNullParameter(tableName, "tableName");
        Intrinsics.checkNotNullParameter(queryParams, "queryParams");
        return dataHandler.queryRows(tableName, queryParams);
    }

    public final int updateRows(@NotNull String tableName, @NotNull ContentValues contentValue, @Nullable WhereClause whereClause) {
        Intrinsics.checkNotNullParameter(tableName, "tableName");
        Intrinsics.checkNotNullParameter(contentValue, "contentValue");
        return dataHandler.updateRows(tableName, contentValue, whereClause);
    }
}
