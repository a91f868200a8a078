/*
 * Checks the SDK's SQLite layer under Robolectric. The first test plants a version-4 database file
 * and a remote configuration in preferences, then opens the file with DatabaseHelper. It checks
 * the result: version 18, every current table present, old tables dropped, user attributes moved
 * into ATTRIBUTE_CACHE and the configuration moved into KEY_VALUE_STORE. A version-17 file tests
 * the last upgrade step alone, and DatabaseUpgradeHelper's change of the last in-app shown time to
 * seconds is tested directly. The second test runs insert, bulk insert, update, query and both
 * deletes through DatabaseManager on the default instance's database.
 */
package sdk

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import bf.StorageManager
import cf.DatabaseHelper
import cf.DatabaseManager
import cf.DatabaseUpgradeHelper
import je.InstanceMeta
import je.SdkInstance
import me.QueryParams
import me.WhereClause
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CfTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * A non-default instance; its database is opened below by explicit name.
     */
    private val sdk = SdkInstance(InstanceMeta("shop", false))
    /**
     * Every table the current schema must contain after creating or upgrading.
     */
    private val allTables = setOf("DATAPOINTS", "MESSAGES", "USERATTRIBUTES", "CAMPAIGNLIST", "BATCH_DATA",
        "DEVICE_TRIGGERS", "INAPP_V3", "INAPP_STATS", "CARDS", "ATTRIBUTE_CACHE", "KEY_VALUE_STORE", "PUSH_REPOST_CAMPAIGNS")

    /**
     * Reads table names from sqlite_master, then closes the cursor.
     */
    private fun tables(db: SQLiteDatabase) = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table'", null)
        .use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toSet() }

    /**
     * Each row becomes a list of its columns as strings, so numbers compare as text, such as "0"
     * for last_tracked_time.
     */
    private fun rows(db: SQLiteDatabase, sql: String) = db.rawQuery(sql, null)
        .use { c -> generateSequence { if (c.moveToNext()) (0 until c.columnCount).map { c.getString(it) } else null }.toList() }

    /**
     * Creates a database file at the app's database path and stamps it with the given version, so
     * that DatabaseHelper opens it as that older version and runs the upgrade steps from there.
     */
    private fun oldDatabase(name: String, version: Int, setUp: (SQLiteDatabase) -> Unit) {
        val file = context.getDatabasePath(name)
        // The databases directory may not exist yet in a fresh test app.
        file.parentFile!!.mkdirs()
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            setUp(db)
            // The version is set last, after the old schema is in place.
            db.version = version
        }
    }

    @Test
    fun upgradeHelperCreatesTablesAndUpgradesAnOlderDatabase() {
        oldDatabase("MOEInteractions_shop", 4) { db ->
            db.execSQL("CREATE TABLE USERATTRIBUTES (_id INTEGER PRIMARY KEY, attribute_name TEXT, attribute_value TEXT)")
            db.execSQL("INSERT INTO USERATTRIBUTES (attribute_name, attribute_value) VALUES ('USER_ATTRIBUTE_UNIQUE_ID', 'u-42')")
            db.execSQL("CREATE TABLE CHATS (_id INTEGER PRIMARY KEY)")
            db.execSQL("CREATE TABLE EVENTS (_id INTEGER PRIMARY KEY)")
        }
        // A remote configuration left in preferences, which the upgrade should move into
        // KEY_VALUE_STORE.
        val prefs = StorageManager.INSTANCE.getPreferenceHelper(context, sdk).preferences
        prefs.setString("remote_configuration", """{"log":"on"}""")

        val db = DatabaseHelper(context, "MOEInteractions_shop", sdk).writableDatabase
        // Opening the file upgrades it from 4 to 18.
        assertEquals(18, db.version)
        assertTrue(tables(db).containsAll(allTables))
        // CHATS and EVENTS do not survive the upgrade.
        assertTrue(tables(db).none { it == "CHATS" || it == "EVENTS" })
        // The old attribute row is copied with last_tracked_time 0 and datatype STRING.
        assertEquals(listOf(listOf("USER_ATTRIBUTE_UNIQUE_ID", "u-42", "0", "STRING")),
            rows(db, "SELECT name, value, last_tracked_time, datatype FROM ATTRIBUTE_CACHE"))
        assertEquals(listOf(listOf("remote_configuration", """{"log":"on"}""")), rows(db, "SELECT key, value FROM KEY_VALUE_STORE"))
        // The moved configuration is removed from preferences, and the unique id is also written
        // to preferences under a lower-case key.
        assertNull(prefs.getString("remote_configuration", null))
        assertEquals("u-42", prefs.getString("user_attribute_unique_id", null))
        db.close()

        // Without a remote configuration to move, the version-18 step still ends its own transaction.
        oldDatabase("MOEInteractions_v17", 17) { it.execSQL("CREATE TABLE USERATTRIBUTES (_id INTEGER PRIMARY KEY, attribute_name TEXT, attribute_value TEXT)") }
        val upgraded = DatabaseHelper(context, "MOEInteractions_v17", sdk).writableDatabase
        // Starting at 17, only the last step runs, yet the database still reaches 18 with every
        // table.
        assertEquals(18, upgraded.version)
        assertTrue(tables(upgraded).containsAll(allTables))

        // 1,500,000 milliseconds become 1500 seconds.
        prefs.setLong("MOE_LAST_IN_APP_SHOWN_TIME", 1_500_000)
        DatabaseUpgradeHelper(context, sdk).convertLastInAppShownTimeToSeconds()
        assertEquals(1500L, prefs.getLong("MOE_LAST_IN_APP_SHOWN_TIME", 0))
    }

    @Test
    fun managerWritesAndReadsTheInstanceDatabase() {
        // The default instance's database name has no suffix.
        val manager = DatabaseManager(context, SdkInstance(InstanceMeta("main", true)))
        assertEquals("MOEInteractions", manager.getDatabaseName(InstanceMeta("main", true)))
        fun point(time: Long, details: String) = ContentValues().apply { put("gtime", time); put("details", details) }

        // A positive result means the row was inserted.
        assertTrue(manager.insertRow("DATAPOINTS", point(1, "open")) > 0)
        manager.bulkInsert("DATAPOINTS", listOf(point(2, "pay"), point(3, "close")))
        // One row matches gtime 2, and updateRows returns how many rows changed.
        assertEquals(1, manager.updateRows("DATAPOINTS", point(2, "paid"), WhereClause("gtime = ?", arrayOf("2"))))
        // Selects details for gtime above 1 in descending gtime order, so row 3 comes back before
        // row 2: close, then paid.
        val later = QueryParams(arrayOf("details"), WhereClause("gtime > ?", arrayOf("1")), null, null, "gtime DESC", -1)
        manager.queryRows("DATAPOINTS", later)!!.use { c ->
            assertEquals(listOf("close", "paid"), generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList())
        }
        // Deleting open leaves two rows, which deleteAllRows then removes and counts.
        assertEquals(1, manager.deleteRows("DATAPOINTS", WhereClause("details = ?", arrayOf("open"))))
        assertEquals(2, manager.deleteAllRows("DATAPOINTS"))
    }
}
