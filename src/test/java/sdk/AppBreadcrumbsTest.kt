/*
 * Registers a collecting handler with BreadcrumbRegistrarImpl, then uses Robolectric's ShadowLog
 * to check that nothing reaches the handler and that exactly one message is logged under the
 * FirebaseCrashlytics tag.
 */
package sdk

import android.app.Application
import app.breadcrumbs.BreadcrumbRegistrarImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

/** app/breadcrumbs: the registrar keeps no handler; it only logs that registering is unsupported. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppBreadcrumbsTest {

    @Test
    fun registeringOnlyLogs() {
        val messages = mutableListOf<String>()
        // The handler appends any event it receives to messages.
        BreadcrumbRegistrarImpl().register { messages += it }

        assertTrue(messages.isEmpty())
        // The whole log for the tag is compared, so any extra message under it fails the test.
        assertEquals(listOf("Could not register handler for breadcrumbs events."),
            ShadowLog.getLogsForTag("FirebaseCrashlytics").map { it.msg })
    }
}
