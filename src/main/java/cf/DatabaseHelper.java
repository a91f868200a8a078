package cf;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import je.SdkInstance;

/**
 * The SQLite helper of one SDK instance's database: a new database gets every table, an older one
 * is brought up to DATABASE_VERSION by DatabaseUpgradeHelper.
 */
public final class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * Raising this runs onUpgrade on existing databases, and each new step needs its own
     * oldVersion check there.
     */
    public static final int DATABASE_VERSION = 18;

    public final DatabaseUpgradeHelper upgradeHelper;

    public DatabaseHelper(Context context, String databaseName, SdkInstance sdkInstance) {
        super(context, databaseName, null, DATABASE_VERSION);
        this.upgradeHelper = new DatabaseUpgradeHelper(context, sdkInstance);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        createTables(db);
    }

    /**
     * Tables that came after oldVersion are created first (each create is IF NOT EXISTS), so the
     * version steps find the tables they read.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        createTables(db);
        // Steps run in ascending order and each one applies to every older database: a version 6
        // database runs steps 7, 14 and 18.
        if (oldVersion < 5) {
            upgradeHelper.upgradeToVersion5(db);
        }
        if (oldVersion < 7) {
            upgradeHelper.upgradeToVersion7(db);
        }
        if (oldVersion < 14) {
            upgradeHelper.upgradeToVersion14(db);
        }
        if (oldVersion < 18) {
            upgradeHelper.upgradeToVersion18(db);
        }
    }

    /**
     * Every create here must stay safe to repeat, because onUpgrade calls this on existing
     * databases too.
     */
    private void createTables(SQLiteDatabase db) {
        upgradeHelper.createDatapointsTable(db);
        upgradeHelper.createMessagesTable(db);
        upgradeHelper.createUserAttributesTable(db);
        upgradeHelper.createCampaignListTable(db);
        upgradeHelper.createBatchDataTable(db);
        upgradeHelper.createDeviceTriggersTable(db);
        upgradeHelper.createInAppV3Table(db);
        upgradeHelper.createInAppStatsTable(db);
        upgradeHelper.createCardsTable(db);
        upgradeHelper.createAttributeCacheTable(db);
        upgradeHelper.createKeyValueStoreTable(db);
        upgradeHelper.createPushRepostCampaignsTable(db);
    }
}
