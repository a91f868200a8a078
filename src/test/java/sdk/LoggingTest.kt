/*
 * Checks how Logger hands messages to adapters and how BufferedLogAdapter stores batches of logs.
 * A logger built with a set of adapters passes each message to every adapter whose isLoggable
 * accepts its level, where lower numbers are more severe; the companion also keeps global adapters
 * that can be added and removed. The buffered test registers the adapter with CoreLogManager, logs
 * through it, and polls the SDK instance's repository, because the stored entries appear
 * asynchronously.
 */
package sdk

import app.constants.DataRepository
import fe.ModuleRegistry
import je.InstanceMeta
import je.SdkInstance
import logging.BufferedLogAdapter
import logging.CoreLogManager
import logging.LogAdapter
import logging.Logger
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.json.JSONObject

@RunWith(RobolectricTestRunner::class)
class LoggingTest {
    private class Recording(private val maxLevel: Int) : LogAdapter {
        val lines = mutableListOf<String>()
        override fun log(level: Int, tag: String, subTag: String, message: String, throwable: Throwable?) {
            lines += "$level $tag/$subTag $message"
        }
        /**
         * Accepts a level at or below maxLevel, so Recording(1) takes only level 1 and
         * Recording(5) takes levels 1 through 5.
         */
        override fun isLoggable(level: Int) = level <= maxLevel
    }

    /**
     * Polls every 10 ms for up to 5 seconds and returns either way, leaving the next assertion to
     * report a timeout.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) Thread.sleep(10)
    }

    @Test
    fun loggerRoutesMessagesToItsAdaptersByLevel() {
        val errorsOnly = Recording(1)
        val everything = Recording(5)
        val logger = Logger.Companion.getLogger("Tag", "sub", setOf(errorsOnly, everything))
        logger.log(1) { "failed" }
        logger.log(4) { "details" }
        // logNoLevel reaches adapters as level 5, so only the adapter that accepts up to 5 records
        // it.
        logger.logNoLevel { "chatter" }
        assertEquals(listOf("1 Tag/sub failed"), errorsOnly.lines)
        assertEquals(listOf("1 Tag/sub failed", "4 Tag/sub details", "5 Tag/sub chatter"), everything.lines)

        val global = Recording(3)
        Logger.Companion.addGlobalAdapter(global)
        Logger.Companion.log(3) { "hello" }
        Logger.Companion.log(4) { "too detailed" }
        Logger.Companion.removeGlobalAdapter(global)
        Logger.Companion.log(1) { "after removal" }
        // Only the level-3 message was logged while the adapter was attached, under the
        // companion's own tag with an empty sub tag; level 4 was above its limit, and level 1 came
        // after removal.
        assertEquals(listOf("3 MoEngage_v12503/ hello"), global.lines)
    }

    @Test
    fun bufferedAdapterStoresBatchesAllowedByTheRemotePolicy() {
        val context = RuntimeEnvironment.getApplication()
        // The remote config allows log storage at the info level, and the level-4 message logged
        // below is not stored.
        val sdk = SdkInstance(InstanceMeta("logs", false), SdkInstance.InitConfig(config.LogConfig(3, false)),
            SdkInstance.remoteConfig(JSONObject().put("s_log", "allowed").put("log_level", "info")))
        val adapter = BufferedLogAdapter(context, sdk)
        CoreLogManager.instance.registerAdapter(adapter)
        val logger = Logger.Companion.getLogger("Tag", "sub", setOf(adapter))
        val stored = DataRepository.instance.getRepository(context, sdk)

        for (i in 1..30) logger.log(2) { "warning $i" }
        logger.log(4) { "debug, not sent" }
        // The thirty level-2 entries are stored with no further trigger, in the order they were
        // logged, each labelled warn.
        waitFor { stored.getLogs().size == 30 }
        assertEquals("warning 1", stored.getLogs()[0].details.message)
        assertEquals("warn", stored.getLogs()[29].level)

        logger.log(1) { "error" }
        // A single entry stays pending in the adapter until the app-background notice flushes it
        // to storage.
        waitFor { adapter.pendingLogs.size == 1 }
        ModuleRegistry.INSTANCE.onAppBackground(context)
        waitFor { stored.getLogs().size == 31 }
        assertEquals("error", stored.getLogs()[30].details.message)
        // The count stays at 31, so the flush did not store any entry twice.
        assertEquals(31, stored.getLogs().size)
    }
}
