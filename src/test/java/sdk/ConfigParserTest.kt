/*
 * Checks that a remote-config JSON object, parsed by ConfigParser and then turned into settings,
 * gives the expected values, falls back to defaults for keys left out, and fails the build when a
 * state string is not recognised. Every case runs parseConfig first and passes its result to
 * buildSettings.
 */
package sdk

import remoteconfig.ConfigParser
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** remoteconfig/ with settings/: a remote-config JSON into its settings. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ConfigParserTest {

    @Test
    fun remoteConfigBecomesSettingsAndAnUnknownStateIsRefused() {
        val parser = ConfigParser()
        val json = JSONObject()
            .put("a_s", "blocked")
            .put("s_i_d", 60)
            .put("log_level", "verbose")
            .put("d_e_k", "key-1")
        // The 60 under s_i_d comes back as 60_000, so the test expects that value to be read as
        // seconds and stored as milliseconds.
        val settings = parser.buildSettings(parser.parseConfig(json))

        assertFalse(settings.allowed)
        assertEquals(60_000L, settings.timeRestrictions.sourceId)
        assertEquals(5, settings.logPolicy.level)
        assertEquals("key-1", settings.encryptionPolicy.encryptionKey)
        assertTrue(settings.scanPolicy.enableCache)
        assertFalse(settings.scanPolicy.enableSync)

        // Only b_e is set here, so every other field shows its default, and the one array entry
        // becomes a one-element excluded set.
        val defaults = parser.buildSettings(parser.parseConfig(JSONObject().put("b_e", JSONArray().put("E1"))))
        assertTrue(defaults.allowed)
        assertEquals(1_800_000L, defaults.timeRestrictions.sourceId)
        assertEquals(0, defaults.logPolicy.level)
        assertEquals(setOf("E1"), defaults.trackingPolicy.excludedSet)

        assertTrue(parser.parseState("allowed"))
        assertFalse(parser.parseState("blocked"))
        // The exception must come from parseConfig or buildSettings. Reaching the AssertionError
        // line means the value "maybe" was taken.
        try {
            parser.buildSettings(parser.parseConfig(JSONObject().put("i_s", "maybe")))
            throw AssertionError("an unknown state was accepted")
        } catch (expected: IllegalStateException) {
        }
    }
}
