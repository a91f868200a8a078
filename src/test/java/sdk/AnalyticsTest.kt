/*
 * Records every logEvent call on a dynamic proxy of AnalyticsConnector and compares the recorded
 * arguments with what each logger was given.
 */
package sdk

import analytics.CrashlyticsAnalyticsLogger
import analytics.NoOpAnalyticsLogger
import android.app.Application
import android.os.Bundle
import com.google.firebase.analytics.connector.AnalyticsConnector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/** analytics/: crash-report events go to Firebase Analytics tagged "clx", or nowhere without it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnalyticsTest {

    @Test
    fun eventsAreForwardedWithTheCrashlyticsOrigin() {
        val calls = mutableListOf<List<Any?>>()
        // A java.lang.reflect.Proxy stands in for the connector; it records the arguments of each
        // logEvent call and returns null, which suits the void methods called here.
        val connector = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsConnector::class.java)) { _, method, args ->
            if (method.name == "logEvent") calls += args.toList()
            null
        } as AnalyticsConnector
        val params = Bundle().apply { putString("fatal", "1") }

        CrashlyticsAnalyticsLogger(connector).logEvent("_ae", params)
        NoOpAnalyticsLogger().logEvent("_ae", params)

        // Exactly one call in total, so the no-op logger added none.
        assertEquals(1, calls.size)
        assertEquals("clx", calls[0][0])
        assertEquals("_ae", calls[0][1])
        // The same Bundle instance is passed on, not a copy.
        assertSame(params, calls[0][2])
    }
}
