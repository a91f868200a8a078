/*
 * Writes each value type to a PreferenceStore, reads it back, and removes one key to see the
 * default return. It then checks that stores for different instances use different
 * SharedPreferences files. The second store does not see values written to the first. Reading the
 * default file directly shows that the store writes through to Android SharedPreferences.
 */
package sdk

import android.app.Application
import org.robolectric.RuntimeEnvironment
import app.model.InstanceMeta
import app.preferences.PreferenceKeys
import app.preferences.PreferenceStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** app/preferences: the store keeps and returns values, one file per SDK instance. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppPreferencesTest {

    @Test
    fun keepsAndReturnsValuesPerInstance() {
        val context = RuntimeEnvironment.getApplication()
        // The instance flagged true is the default one, as the file name check below shows.
        val store = PreferenceStore(context, InstanceMeta("main", true))
        val other = PreferenceStore(context, InstanceMeta("second", false))

        store.putString(PreferenceKeys.registrationId, "token-1")
        store.putLong(PreferenceKeys.lastConfigSyncTime, 42L)
        store.putInt(PreferenceKeys.appVersion, 7)
        store.putBoolean(PreferenceKeys.isDeviceRegistered, true)
        store.putStringSet(PreferenceKeys.sentActivityList, setOf("a", "b"))

        // Each getter takes a default that it returns when the key is absent.
        assertEquals("token-1", store.getString(PreferenceKeys.registrationId, null))
        assertEquals(42L, store.getLong(PreferenceKeys.lastConfigSyncTime, 0L))
        assertEquals(7, store.getInt(PreferenceKeys.appVersion, 0))
        assertTrue(store.getBoolean(PreferenceKeys.isDeviceRegistered, false))
        assertEquals(setOf("a", "b"), store.getStringSet(PreferenceKeys.sentActivityList, emptySet()))
        store.remove(PreferenceKeys.registrationId)
        // After remove, the default, here null, comes back.
        assertNull(store.getString(PreferenceKeys.registrationId, null))

        // The default instance writes "pref_moe", any other "pref_moe_<name>"; values don't mix.
        assertEquals("pref_moe", store.getPrefsName(store.instanceMeta))
        assertEquals("pref_moe_second", other.getPrefsName(other.instanceMeta))
        assertFalse(other.getBoolean(PreferenceKeys.isDeviceRegistered, false))
        // Mode 0 is Context.MODE_PRIVATE; reading the file directly confirms the store wrote the
        // value there.
        assertEquals(42L, context.getSharedPreferences("pref_moe", 0).getLong(PreferenceKeys.lastConfigSyncTime, 0L))
    }
}
