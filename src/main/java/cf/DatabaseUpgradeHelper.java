/*
 * Creates and migrates the SDK's SQLite schema, and moves a few stored values between the instance
 * preferences and the database. Each create method runs one CREATE TABLE IF NOT EXISTS statement,
 * so calling it on a database that already has the table changes nothing. The upgradeToVersion
 * methods combine these with drops and data moves. Most of them wrap their work in a transaction,
 * catch exceptions, log them with the tag and end the transaction in finally, so a failed step is
 * rolled back rather than thrown. Preference values go through the PreferenceHelper that
 * StorageManager returns for this context and instance.
 */
package cf;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

import logging.Logger;

import je.AttributeDataType;
import je.SdkInstance;

import me.PreferenceHelper;

import bf.StorageManager;

import kotlin.text.StringsKt;

public final class DatabaseUpgradeHelper {

    @NotNull
    public final Context context;

    @NotNull
    public final SdkInstance sdkInstance;

    /**
     * This is the prefix for every log message built in this class; each message is the tag
     * followed by the method name.
     */
    @NotNull
    public final String tag = "Core_DatabaseUtilityHelper";

    public DatabaseUpgradeHelper(@NotNull Context context, @NotNull SdkInstance sdkInstance) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(sdkInstance, "sdkInstance");
        this.context = context;
        this.sdkInstance = sdkInstance;
    }

    /**
     * Saves the given id under the user_attribute_unique_id preference key of this instance.
     */
    public final void cacheUniqueId(String s) {
        StorageManager.INSTANCE.getPreferenceHelper(context, sdkInstance).preferences.setString(
                "user_attribute_unique_id",
                s
        );
    }

    public final void createAttributeCacheTable(@NotNull SQLiteDatabase database) {
        Intrinsics.checkNotNullParameter(database, "database");
        Logger logger = sdkInstance.logger;

        // This local class is a zero-argument function (super(0) sets its arity) whose invoke
        // returns the tag plus the method name. The same pattern repeats for each log message
        // below.
        class CreateAttributeCacheTableLog extends Lambda<String> implements Function0<String> {
            public CreateAttributeCacheTableLog() {
                super(0);
            }

            @NotNull
            @Override
            public final String invoke() {
                return Intrinsics.stringPlus(DatabaseUpgradeHelper.this.tag, " createAttributeCacheTableIfRequired() : ");
            }
        }

        Logger.log$default(logger, 0, null, new CreateAttributeCacheTableLog(), 3, null);
        // _id INTEGER PRIMARY KEY aliases the SQLite rowid, so rows get ids without the insert
        // setting one. last_tracked_time becomes 0 when an insert leaves it out.
        database.execSQL("CREATE TABLE IF NOT EXISTS " + "ATTRIBUTE_CACHE" + " ( " + "_id INTEGER PRIMARY KEY, " + "name TEXT, " + "value TEXT, " + "last_tracked_time INTEGER DEFAULT 0, " + "datatype TEXT  " + ") ");
    }

    public final void createBatchDataTable(@NotNull SQLiteDatabase db) {
        Intrinsics.checkNotNullParameter(db, "db");
        db.execSQL("CREATE TABLE IF NOT EXISTS " + "BATCH_DATA" + " ( " + "_id INTEGER PRIMARY KEY, " + "batch_data TEXT );");
    }

    public final void createCampaignListTable(@NotNull SQLiteDatabase db) {
        Intrinsics.checkNotNullParameter(db, "db");
        db.execSQL("CREATE TABLE IF NOT EXISTS " + "CAMPAIGNLIST" + " ( " + "_id INTEGER PRIMARY KEY, " + "campaign_id TEXT, " + "ttl INTEGER );");
    }

    public final void createCardsTable(@NotNull SQLiteDatabase database) {
        Intrinsics.checkNotNullParameter(database, "database");
        // is_deleted and priority default to 0 when an insert omits them, and every other column
        // defaults to NULL.
        database.execSQL(
                "CREATE TABLE IF NOT EXISTS " + "CARDS" + " ( " + "_id INTEGER PRIMARY KEY, " + "card_id TEXT, " + "category TEXT, " + "campaign_state TEXT, " + "visibility_status TEXT, " + "last_updated_time INTEGER, " + "campaign_payload TEXT, " + "is_pinned INTEGER, " + "deletion_time INTEGER, " + "is_new_card INTEGER, " + "is_deleted INTEGER DEFAULT 0, " + "priority INTEGER DEFAULT 0  " + ") "
        );
    }

    public final void createDatapointsTable(@NotNull SQLiteDatabase db) {
        Intrinsics.checkNotNullParameter(db, "db");
        db.execSQL("CREATE TABLE IF NOT EXISTS " + "DATAPOINTS" + " ( " + "_id INTEGER PRIMARY KEY, " + "gtime INTEGER, " + "details TEXT  " + "); ");
    }

    public final void createUserAttributesTable(@NotNull SQLiteDatabase db) {
        Intrinsics.checkNotNullParameter(db, "db");
        db.execSQL("CREATE TABLE IF NOT EXISTS " + "USERATTRIBUTES" + " ( " + "_id INTEGER PRIMARY KEY, " + "attribute_name TEXT, " + "attribute_value TEXT ); ");
    }

    public final void createDeviceTriggersTable(@NotNull SQLiteDatabase db) {
        Intrinsics.checkNotNullParameter(db, "db");
        // Most counters and flags default to 0, but priority defaults to 3, so a trigger inserted
        // without a priority gets 3.
        db.execSQL(
                "CREATE TABLE IF NOT EXISTS " + "DEVICE_TRIGGERS" + " ( " + "_id INTEGER PRIMARY KEY, " + "campaign_id TEXT, " + "event_name TEXT, " + "payload TEXT, " + "campaign_payload TEXT, " + "campaign_type TEXT, " + "max_count INTEGER DEFAULT 0, " + "minimum_delay INTEGER DEFAULT 0, " + "should_show_offline INTEGER DEFAULT 0, " + "max_sync_delay_time INTEGER DEFAULT 0, " + "expiry_time INTEGER, " + "priority INTEGER DEFAULT 3, " + "last_show_time INTEGER DEFAULT 0, " + "show_count INTEGER DEFAULT 0, " + "last_updated_time INTEGER DEFAULT 0, " + "status TEXT, " + "should_ignore_dnd INTEGER DEFAULT 0, " + "delay_before_showing INTEGER DEFAULT 0  " + ") "
        );
    }

    public final void createInAppStatsTable(@NotNull SQLiteDatabase database) {
        Intrinsics.checkNotNullParameter(database, "database");
        database.execSQL(
                "CREATE TABLE IF NOT EXISTS " + "INAPP_STATS" + " ( " + "_id INTEGER PRIMARY KEY, " + "timestamp INTEGER, " + "payload TEXT, " + "request_id TEXT  " + ") "
        );
    }

    public final void createInAppV3Table(@NotNull SQLiteDatabase db) {
        Intrinsics.checkNotNullParameter(db, "db");
        // last_received_time defaults to 0, while priority has no default and is NULL when not
        // given.
        db.execSQL(
                "CREATE TABLE IF NOT EXISTS " + "INAPP_V3" + " ( " + "_id INTEGER PRIMARY KEY, " + "campaign_id TEXT, " + "type TEXT, " + "status TEXT, " + "state TEXT, " + "priority INTEGER, " + "last_updated_time INTEGER, " + "template_type TEXT, " + "deletion_time INTEGER, " + "last_received_time INTEGER DEFAULT 0, " + "campaign_meta TEXT  " + ") "
        );
    }

    public final void createMessagesTable(@NotNull SQLiteDatabase db) {
        Intrinsics.checkNotNullParameter(db, "db");
        // msgclicked starts at 0 for each new message unless the insert sets it.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + "MESSAGES" + " ( " + "_id INTEGER PRIMARY KEY, " + "msg TEXT, " + "msgclicked INTEGER DEFAULT 0, " + "msgttl INTEGER, " + "gtime INTEGER, " + "msg_tag TEXT, " + "campaign_id TEXT )");
    }


    public final void createKeyValueStoreTable(@NotNull SQLiteDatabase db) {
        Intrinsics.checkNotNullParameter(db, "db");
        // key has no UNIQUE constraint, so inserting the same key twice stores two rows.
        db.execSQL(
                "CREATE TABLE IF NOT EXISTS " + "KEY_VALUE_STORE" + " ( " + "_id INTEGER PRIMARY KEY, " + "key TEXT, " + "value TEXT, " + "timestamp INTEGER  " + ") "
        );
    }

    public final void createPushRepostCampaignsTable(@NotNull SQLiteDatabase db) {
        Intrinsics.checkNotNullParameter(db, "db");
        db.execSQL("CREATE TABLE IF NOT EXISTS " + "PUSH_REPOST_CAMPAIGNS" + " ( " + "_id INTEGER PRIMARY KEY, " + "campaign_id TEXT, " + "campaign_payload TEXT, " + "expiry_time INTEGER );");
    }

    // Copies a non-blank unique id user attribute into the preferences and the attribute cache.
    public final void portUserAttributeUniqueId(SQLiteDatabase database) {
        // The cursor is declared before the try so that the finally block can close it. It stays
        // null if rawQuery throws.
        Cursor cursor = null;
        try {
            class PortUserAttributeUniqueIdLog extends Lambda<String> implements Function0<String> {
                public PortUserAttributeUniqueIdLog() {
                    super(0);
                }

                @NotNull
                @Override
                public final String invoke() {
                    return Intrinsics.stringPlus(DatabaseUpgradeHelper.this.tag, " portUserAttributeUniqueId() : ");
                }
            }

            Logger.log$default(sdkInstance.logger, 0, null, new PortUserAttributeUniqueIdLog(), 3, null);
            // The read and the cache insert share one transaction, so the insert is kept only if
            // setTransactionSuccessful is reached.
            database.beginTransaction();
            // The attribute name is passed as a bind argument rather than spliced into the SQL
            // text.
            cursor = database.rawQuery("SELECT attribute_name, attribute_value FROM " + "USERATTRIBUTES" + " WHERE attribute_name = ?", new String[]{"USER_ATTRIBUTE_UNIQUE_ID"});
            // Only the first matching row is used. If no row matches, nothing is ported, but the
            // transaction is still marked successful.
            if (cursor != null && cursor.moveToFirst()) {
                // Index 1 is attribute_value, the second selected column.
                String s = cursor.getString(1);
                boolean flag;
                // flag is true for a null, empty or whitespace-only value; for example, "  "
                // counts as blank and is skipped.
                if (s != null && !StringsKt.isBlank(s)) {
                    flag = false;
                } else {
                    flag = true;
                }
                if (!flag) {
                    Intrinsics.checkNotNullExpressionValue(s, "uniqueId");
                    // The id goes to the preferences first, then into ATTRIBUTE_CACHE as a STRING
                    // attribute with last_tracked_time 0.
                    cacheUniqueId(s);
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("name", "USER_ATTRIBUTE_UNIQUE_ID");
                    contentValues.put("value", s);
                    contentValues.put("last_tracked_time", 0);
                    contentValues.put("datatype", AttributeDataType.STRING.toString());
                    database.insert("ATTRIBUTE_CACHE", null, contentValues);
                }
            }
            database.setTransactionSuccessful();
        } catch (Exception e) {
            // Exceptions are logged and not rethrown, so a failed port does not stop the caller.
            // Because setTransactionSuccessful was skipped, the cache insert is rolled back.
            class PortUserAttributeUniqueIdErrorLog extends Lambda<String> implements Function0<String> {
                public PortUserAttributeUniqueIdErrorLog() {
                    super(0);
                }

                @NotNull
                @Override
                public final String invoke() {
                    return Intrinsics.stringPlus(DatabaseUpgradeHelper.this.tag, " portUserAttributeUniqueId() : ");
                }
            }

            sdkInstance.logger.dispatchLog(1, e, new PortUserAttributeUniqueIdErrorLog());
        } finally {
            // The cursor is closed before the transaction ends.
            if (cursor != null) {
                cursor.close();
            }
            database.endTransaction();
        }
    }

    /**
     * Divides the stored value by 1000 and drops the remainder; for example, 1700000000123 becomes
     * 1700000000. A missing value reads as 0 and stays 0. Each call divides again, so it must run
     * only once per stored value.
     */
    public final void convertLastInAppShownTimeToSeconds() {
        PreferenceHelper preferenceHelper = StorageManager.INSTANCE.getPreferenceHelper(context, sdkInstance);
        long lastShownTime = preferenceHelper.preferences.getLong("MOE_LAST_IN_APP_SHOWN_TIME", 0L);
        preferenceHelper.preferences
                .setLong(
                        "MOE_LAST_IN_APP_SHOWN_TIME",
                        lastShownTime / 1000
                );
    }

    public final void upgradeToVersion14(@NotNull SQLiteDatabase db) {
        Intrinsics.checkNotNullParameter(db, "db");
        class UpgradeToVersion14Log extends Lambda<String> implements Function0<String> {
            public UpgradeToVersion14Log() {
                super(0);
            }

            @NotNull
            @Override
            public final String invoke() {
                return Intrinsics.stringPlus(DatabaseUpgradeHelper.this.tag, " upgradeToVersion14() : ");
            }
        }
        Logger.log$default(sdkInstance.logger, 0, null, new UpgradeToVersion14Log(), 3, null);
        // The cache table must exist before the port, because the port inserts into it. The table
        // is created outside any transaction here, and the port then opens its own.
        createAttributeCacheTable(db);
        portUserAttributeUniqueId(db);
    }

    public final void upgradeToVersion18(@NotNull SQLiteDatabase db) {
        Intrinsics.checkNotNullParameter(db, "db");
        // The key-value table creation and the row insert both run inside this transaction.
        db.beginTransaction();
        try {
            class UpgradeToVersion18Log extends Lambda<String> implements Function0<String> {
                public UpgradeToVersion18Log() {
                    super(0);
                }

                @NotNull
                @Override
                public final String invoke() {
                    return Intrinsics.stringPlus(DatabaseUpgradeHelper.this.tag, " upgradeToVersion18() : ");
                }
            }
            Logger.log$default(sdkInstance.logger, 0, null, new UpgradeToVersion18Log(), 3, null);
            // The table is created first because the remote configuration row is inserted into it
            // below.
            createKeyValueStoreTable(db);
            PreferenceHelper preferenceHelper = StorageManager.INSTANCE.getPreferenceHelper(context, sdkInstance);
            // A null default means an absent key yields null, and a null value skips the insert
            // below.
            String remoteConfig = preferenceHelper.preferences.getString("remote_configuration", null);

            // The remote configuration moves from the preferences into the key-value table.
            preferenceHelper.preferences.remove("remote_configuration");
            // The transaction begun before the try is ended by the finally block on every path.
            if (remoteConfig != null) {
                // Only key and value are set, so the timestamp column is left NULL.
                ContentValues contentValues = new ContentValues();
                contentValues.put("key", "remote_configuration");
                contentValues.put("value", remoteConfig);
                db.insert("KEY_VALUE_STORE", null, contentValues);
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            class UpgradeToVersion18ErrorLog extends Lambda<String> implements Function0<String> {
                public UpgradeToVersion18ErrorLog() {
                    super(0);
                }

                @NotNull
                @Override
                public final String invoke() {
                    return Intrinsics.stringPlus(DatabaseUpgradeHelper.this.tag, " upgradeToVersion18() : ");
                }
            }
            // The error is logged and swallowed, and the finally block ends the transaction
            // without marking it successful.
            sdkInstance.logger.dispatchLog(1, e, new UpgradeToVersion18ErrorLog());
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Drops CHATS inside a transaction. IF EXISTS makes this a no-op on databases that never had
     * that table.
     */
    public final void upgradeToVersion5(@NotNull SQLiteDatabase db) {
        Intrinsics.checkNotNullParameter(db, "db");
        db.beginTransaction();
        try {
            db.execSQL("DROP TABLE IF EXISTS CHATS");
            db.setTransactionSuccessful();
        } catch (Exception e) {

            class UpgradeToVersion5Log extends Lambda<String> implements Function0<String> {
                public UpgradeToVersion5Log() {
                    super(0);
                }

                @NotNull
                @Override
                public final String invoke() {
                    return Intrinsics.stringPlus(DatabaseUpgradeHelper.this.tag, " upgradeToVersion5() ");
                }
            }

            // The error is logged and swallowed, so the upgrade continues, and endTransaction then
            // rolls the drop back.
            sdkInstance.logger.dispatchLog(1, e, new UpgradeToVersion5Log());
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Creates DATAPOINTS and drops EVENTS in one transaction, so if either statement fails, both
     * are rolled back together.
     */
    public final void upgradeToVersion7(@NotNull SQLiteDatabase db) {
        Intrinsics.checkNotNullParameter(db, "db");
        db.beginTransaction();
        try {
            createDatapointsTable(db);
            db.execSQL("DROP TABLE IF EXISTS EVENTS");
            db.setTransactionSuccessful();
        } catch (Exception e) {

            class UpgradeToVersion7Log extends Lambda<String> implements Function0<String> {
                public UpgradeToVersion7Log() {
                    super(0);
                }

                @NotNull
                @Override
                public final String invoke() {
                    return Intrinsics.stringPlus(DatabaseUpgradeHelper.this.tag, " upgradeToVersion7() ");
                }
            }

            // Failures are logged rather than thrown, which leaves both tables as they were before
            // this step.
            sdkInstance.logger.dispatchLog(1, e, new UpgradeToVersion7Log());
        } finally {
            db.endTransaction();
        }
    }
}
