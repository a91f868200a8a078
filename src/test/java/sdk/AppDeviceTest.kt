/*
 * Exercises the app/device helpers with real SdkInstance objects under Robolectric. Registration
 * payloads are built from a stored advertising id, push tokens and DevicePreferences, and the
 * opt-out flag decides whether identifiers and a preferences object appear. Further checks cover
 * the identifiers JSON, attribute type detection, and the newest update time and readiness across
 * several instances. An event written through persistEvent is then read back from the instance's
 * repository.
 */
package sdk

import android.app.Application
import android.location.Location
import app.constants.CoreProvider
import app.device.attributeType
import app.device.buildPreferencesPayload
import app.device.getDeviceRegistrationData
import app.device.getIdentifiersJson
import app.device.getLatestUpdateTime
import app.device.isAllInstancesReady
import app.device.persistEvent
import app.model.InstanceMeta
import identity.Identifiers
import model.AttributeType
import model.DataStore
import model.DevicePreferences
import model.Event
import model.PushTokens
import model.RemoteConfig
import model.SdkConfig
import model.SdkInstance
import model.SdkState
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Date

/** app/device: builds the device payloads the push SDK sends, honouring the user's opt-out. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDeviceTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun registrationPayloadLeavesIdentifiersOutWhenOptedOut() {
        val instance = SdkInstance(InstanceMeta("device-test", true))
        // The advertising id is stored first so that the opted-in payload can carry it.
        CoreProvider.getRepository(context, instance).storeAdvertisingId("gaid-1")

        // DevicePreferences(false) is the opted-in case, and an empty second token leaves
        // mi_push_id out.
        val optedIn = getDeviceRegistrationData(context, instance, DevicePreferences(false), PushTokens("push-1", ""))
        assertEquals("push-1", optedIn.getString("push_id"))
        assertFalse(optedIn.has("mi_push_id"))
        assertEquals("gaid-1", optedIn.getString("moe_gaid"))
        assertEquals("ANDROID", optedIn.getString("os"))
        assertTrue(optedIn.has("os_ver") && optedIn.has("model") && optedIn.has("device_tz"))

        // With the opt-out set, the advertising and android ids are dropped while the second push
        // token is still sent.
        val optedOut = getDeviceRegistrationData(context, instance, DevicePreferences(true), PushTokens("push-1", "mi-1"))
        assertEquals("mi-1", optedOut.getString("mi_push_id"))
        assertFalse(optedOut.has("moe_gaid") || optedOut.has("android_id"))
        // Only an opted-out user gets a preferences entry, e_t_p set to false; an opted-in user
        // gets an empty object.
        assertEquals("{\"e_t_p\":false}", buildPreferencesPayload(DevicePreferences(true)).toString())
        assertEquals(0, buildPreferencesPayload(DevicePreferences(false)).length())
    }

    @Test
    fun identifiersAttributesAndInstances() {
        // A blank second identifier is left out of the JSON.
        assertEquals("{\"moe_user_id\":\"u1\"}", getIdentifiersJson(Identifiers("u1", " ")).toString())
        assertEquals(AttributeType.TIMESTAMP, attributeType(Date()))
        assertEquals(AttributeType.LOCATION, attributeType(Location("gps")))
        assertEquals(AttributeType.GENERAL, attributeType("text"))

        // Instance a has a remote-config update at 300 and counts as ready; instance b has a
        // data-store update at 500 and is not ready.
        val a = SdkInstance(InstanceMeta("a", false), SdkConfig(remoteConfig = RemoteConfig(lastUpdateTime = 300L)))
        val b = SdkInstance(InstanceMeta("b", false), state = SdkState(dataStore = DataStore(lastUpdateTime = 500L, isReady = false)))
        // The result is the largest time over all instances and both sources, here 500 from b.
        assertEquals(500L, getLatestUpdateTime(mapOf("a" to a, "b" to b)))
        assertTrue(isAllInstancesReady(mapOf("a" to a)))
        // One instance that is not ready makes the whole map not ready.
        assertFalse(isAllInstancesReady(mapOf("a" to a, "b" to b)))

        persistEvent(context, Event("opened", JSONObject().put("screen", "home")), a)
        // single() also checks that exactly one event was stored for instance a.
        val stored = CoreProvider.getRepository(context, a).getEvents().single()
        assertEquals("opened", stored.name)
        assertEquals("home", stored.attributes.getString("screen"))
    }
}
