/*
 * Builds MoEngageConfig through its long positional constructor twice: once with most settings
 * left null plus a bit mask, and once with every setting given. It then checks the resolved values
 * and the builder made by buildMoEngage. Null arguments whose bit is set take their defaults, and
 * the builder receives the same config objects, as the assertSame checks require.
 */
package sdk

import android.app.Application
import org.robolectric.RuntimeEnvironment
import config.BackgroundSyncConfig
import config.CardConfig
import config.DataSyncConfig
import config.FcmConfig
import config.GeofenceConfig
import config.InAppConfig
import config.LogConfig
import config.MiConfig
import config.NotificationConfig
import config.TokenRegistrationConfig
import config.TrackingConfig
import datacenter.DataCenter
import moengage.MoEngageConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** moengage/ and config/: the init settings, their defaults, and the SDK made from them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MoEngageConfigTest {

    @Test
    fun defaultsFillWhatIsLeftOutAndTheBuilderGetsEverything() {
        val app = RuntimeEnvironment.getApplication()
        val tracking = TrackingConfig(false, true, setOf(Application::class.java))
        // Adding an opted-out activity after construction extends the set passed in, and both
        // class names appear below.
        tracking.addOptedOutActivity(String::class.java)
        // Every default bit except the tracking opt-out (8192) and the data center (16384).
        val mask = 4 or 8 or 16 or 32 or 64 or 128 or 256 or 512 or 1024 or 2048 or 4096 or 32768 or 65536
        // The session timeout is passed as 0L yet reads back as 20 below.
        val config = MoEngageConfig(app, "APP1", null, null, null, null, null, 0L, null, null, null, null, null,
            tracking, DataCenter.DATA_CENTER_3, true, null, mask, null)

        assertEquals(20L, config.sessionTimeout)
        assertFalse(config.pushKitConfig.tokenRegistrationEnabled)
        assertTrue(config.rttConfig.backgroundSyncEnabled)
        // Debug is off when the log config is left to its default; the second config, given
        // LogConfig(5, true), turns on debug mode in its builder.
        assertFalse(config.debugEnabled)
        // toString shows only the token-registration flag, in parentheses.
        assertEquals("(isTokenRegistrationEnabled=false)", config.pushKitConfig.toString())
        // Opted-out activities are kept as fully qualified class names.
        assertEquals(setOf("android.app.Application", "java.lang.String"), config.optOutConfig.optedOutActivityNames)

        val builder = config.buildMoEngage().builder
        assertSame(config.notificationConfig, builder.notificationConfig)
        assertSame(tracking, builder.trackingOptOutConfig)
        assertEquals(DataCenter.DATA_CENTER_3, builder.dataCenter)
        // The builder gets the resolved 20-second timeout, not the 0L that was passed in.
        assertEquals(20L, builder.sessionTimeoutSeconds)
        assertFalse(builder.debugMode)

        // The trailing lambda fills the last parameter, and the builder then holds the same
        // payloadHandler object as the config.
        val debug = MoEngageConfig(app, "APP1", NotificationConfig(1, 2), FcmConfig(true), MiConfig(false),
            TokenRegistrationConfig(true), BackgroundSyncConfig.getDefault(), 60L, InAppConfig(true), LogConfig(5, true),
            CardConfig(false), GeofenceConfig(false), DataSyncConfig(true), TrackingConfig.getDefault(),
            DataCenter.DATA_CENTER_1, true) { }
        val debugBuilder = debug.buildMoEngage().builder
        assertTrue(debugBuilder.debugMode)
        assertSame(debug.payloadHandler, debugBuilder.payloadHandler)
        // TokenRegistrationConfig(true) reaches the builder as pushKitConfig with registration
        // turned on.
        assertTrue(debugBuilder.pushKitConfig.tokenRegistrationEnabled)
    }
}
