/*
 * Drives a test activity through create, start, stop and destroy under Robolectric and checks
 * which lifecycle callbacks its listeners receive. The listeners are registered in the activity's
 * init block, before any lifecycle call, so they are in place when onCreate runs. One listener is
 * added twice, and another is added and then removed.
 */
package sdk

import android.app.Application
import com.zalravia.android.R
import com.zalravia.android.crop.LifecycleDispatchActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** crop/LifecycleDispatchActivity: added listeners hear create, start, stop and destroy; removed ones don't. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CropLifecycleTest {

    class TestActivity : LifecycleDispatchActivity() {
        val events = mutableListOf<String>()
        /**
         * Only onActivityStarted is overridden, so if removal had no effect a "removed" entry
         * would appear after "start".
         */
        val removed = object : LifecycleListenerAdapter() {
            override fun onActivityStarted(activity: LifecycleDispatchActivity) { events += "removed" }
        }

        init {
            val listener = object : LifecycleListenerAdapter() {
                override fun onActivityCreated(activity: LifecycleDispatchActivity) { events += "create" }
                override fun onActivityStarted(activity: LifecycleDispatchActivity) { events += "start" }
                override fun onActivityStopped(activity: LifecycleDispatchActivity) { events += "stop" }
                override fun onActivityDestroyed(activity: LifecycleDispatchActivity) { events += "destroy" }
            }
            // The same listener is added twice, yet the expected list holds each event once, so a
            // repeated add must not cause a second delivery.
            addListener(listener)
            addListener(listener)
            addListener(removed)
            removeListener(removed)
        }

        override fun onCreate(savedInstanceState: android.os.Bundle?) {
            // The theme is set before super.onCreate, which is when Android needs setTheme to be
            // called for it to apply to the activity.
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
    }

    @Test
    fun listenersFollowTheLifecycle() {
        // The controller runs each lifecycle step in the order written, and the events list
        // records the order in which the callbacks arrived.
        val controller = Robolectric.buildActivity(TestActivity::class.java).create().start().stop().destroy()
        assertEquals(listOf("create", "start", "stop", "destroy"), controller.get().events)
    }
}
