/*
 * Checks under Robolectric the small rules several screens rely on. A Transaction's equality and
 * hash follow its id, and a text field keeps its text apart from its placeholder. ExpandableToggle
 * ends on the same arrow angle whether it animates or not. GlobalConfig reads booleans with a
 * fallback default and picks localized strings by the JVM's default Locale. The locale test
 * changes that default and restores it in a finally block.
 */
package com.zalravia.android

import android.view.ContextThemeWrapper
import android.view.View
import android.widget.FrameLayout
import app.model.GlobalConfig
import app.util.ExpandableToggle
import com.zalravia.android.model.Transaction
import com.zalravia.android.view.KredivoText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Locale

/** Rules the screens rest on: transaction identity, shown text, expanding rows and remote config. */
@RunWith(RobolectricTestRunner::class)
class RulesTest {
    /**
     * Wraps the application in AppTheme so that custom views reading theme attributes get the
     * app's values.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    @Test
    fun transactionsWithTheSameIdAreOneInAHashSet() {
        val paid = Transaction().apply { id = 7; status = 4 }
        // A paid transaction (status 4) and a fresh one with the same id collapse to one set entry
        // and match as map keys, so status plays no part in equality or hashing.
        assertEquals(1, hashSetOf(Transaction().apply { id = 7 }, paid).size)
        assertTrue(mapOf(paid to "x").containsKey(Transaction().apply { id = 7 }))
    }

    @Test
    fun aTextFieldsTextIsNotItsPlaceholder() {
        val field = KredivoText(context)
        field.setPlaceholderText("Pick one")
        // Before any setText the placeholder must not show up in getText, which may return null or
        // an empty string.
        assertTrue(field.getText().isNullOrEmpty())
        field.setText("Central Store")
        assertEquals("Central Store", field.getText())
        assertEquals("Pick one", field.getPlaceholderText())
    }

    @Test
    fun theArrowFollowsTheRowWithAndWithoutAnimation() {
        for (flip in listOf(false, true)) {
            // With flip the arrow carries an extra half turn, so expanded reads 360 and collapsed
            // 180; without it, 180 and 0.
            val turn = if (flip) 180f else 0f
            val arrow = View(context)
            val toggle = ExpandableToggle(FrameLayout(context), View(context), View(context), arrow, null, false, flip)
            toggle.expand(true)
            // Waits out the rotation animation before the angle is read.
            AppHost.idle(600)
            assertEquals("flip $flip", 180f + turn, arrow.rotation)
            toggle.collapse(true)
            AppHost.idle(600)
            assertEquals("flip $flip", turn, arrow.rotation)
            // Unanimated calls must set the final angle at once, with no idling in between.
            toggle.expand(false)
            assertEquals("flip $flip", 180f + turn, arrow.rotation)
            toggle.collapse(false)
            assertEquals("flip $flip", turn, arrow.rotation)
        }
    }

    @Test
    fun remoteConfigDefaultsAndLanguage() {
        // Values arrive as strings; LOCALIZATION holds a JSON object keyed by language code.
        val config = GlobalConfig(mapOf("on" to "true",
            "LOCALIZATION" to """{"en":{"hi":"Hello"},"id":{"hi":"Halo"}}"""))
        assertTrue(config.getBoolean("missing", true))
        assertFalse(config.getBoolean("missing", false))
        assertTrue(config.getBoolean("on", false))
        val before = Locale.getDefault()
        try {
            // The locale is built with the legacy language code "in" while the JSON key is "id";
            // the lookup must still land on the Indonesian entry.
            Locale.setDefault(Locale("in", "ID"))
            assertEquals("Halo", config.localization!!.getString("hi"))
            Locale.setDefault(Locale.US)
            assertEquals("Hello", config.localization!!.getString("hi"))
        } finally {
            // Restores the JVM-wide default so later tests in the same process see their usual
            // locale.
            Locale.setDefault(before)
        }
    }
}
