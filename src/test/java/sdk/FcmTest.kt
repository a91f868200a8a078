/*
 * Covers two push paths: registering a push token for one SDK instance, and handing an incoming
 * push message to the registered listeners. The token test registers through the controller from
 * FcmInstanceProvider and reads the stored token back through the same provider's cache; tracked
 * events are read from the helper for the same context. The listener test adds listeners to the
 * shared PushRegistry and clears them at the end so that no other test sees them.
 */
package sdk

import android.app.Application
import android.os.Looper
import com.google.firebase.messaging.RemoteMessage
import com.moe.pushlibrary.MoEHelper
import fcm.FcmInstanceProvider
import fcm.NotifyHelper
import fcm.PushRegistry
import je.InstanceMeta
import je.SdkInstance
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pf.PushListener

/** fcm/: the push token kept per SDK instance, and push messages handed to the listeners. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FcmTest {

    @Test
    fun aNewTokenIsStoredAndReportedOnceAndARepeatIsIgnored() {
        val context = RuntimeEnvironment.getApplication()
        val instance = SdkInstance(InstanceMeta("fcm-test", true))
        val controller = FcmInstanceProvider.instance.getController(instance)
        val events = MoEHelper.getInstance(context)
        // Called before any registration; after it, the test expects trackedEvents to hold only
        // the events from this test's own registrations.
        events.logoutUser()

        controller.registerToken(context, "token-1", "App")
        // Repeating the same token and passing a blank token both leave the cache at token-1 and
        // add no event, as the assertions below require.
        controller.registerToken(context, "token-1", "App")
        controller.registerToken(context, "  ", "App")

        assertEquals("token-1", FcmInstanceProvider.instance.getTokenCache(context, instance).token)
        assertEquals(listOf("TOKEN_EVENT"), events.trackedEvents.map { it.key })
        // The event records the registrant name from the third argument under registered_by.
        assertEquals("App", events.trackedEvents[0].value.attributes["registered_by"])

        // A different token replaces the cached one and is tracked as a second event.
        controller.registerToken(context, "token-2", "MoEngage")
        assertEquals("token-2", FcmInstanceProvider.instance.getTokenCache(context, instance).token)
        assertEquals(2, events.trackedEvents.size)
    }

    @Test
    fun pushMessagesReachEveryListenerOnTheMainThread() {
        val received = mutableListOf<String>()
        // The failing listener comes first, yet the other listener still gets the message, so one
        // listener's exception must not stop delivery to the rest.
        val failing = PushListener { throw IllegalStateException("listener failure") }
        val listener = PushListener { received += it.data["title"]!! }
        PushRegistry.instance.pushListeners += listOf(failing, listener)
        try {
            NotifyHelper.notifyAllListeners(RemoteMessage.Builder("to@fcm").addData("title", "Hello").build())
            // Nothing has arrived before the main looper runs, so delivery is posted to the main
            // thread rather than made on the calling thread.
            assertEquals(emptyList<String>(), received)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(listOf("Hello"), received)
        } finally {
            // PushRegistry.instance is shared, so the listeners are removed even when an assertion
            // fails.
            PushRegistry.instance.pushListeners.clear()
        }
    }
}
