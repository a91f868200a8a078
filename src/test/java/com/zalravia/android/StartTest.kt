/*
 * Checks app start-up under Robolectric. The splash screen shows its logo, waits, then hands over
 * to the login form and finishes. Pressing back during that wait cancels the hand-over. A last
 * test covers how the DbManager key store sets, overwrites, reads, removes and clears values.
 */
package com.zalravia.android

import android.view.View
import com.zalravia.android.activity.LaunchActivity
import com.zalravia.android.activity.SplashActivity
import com.zalravia.android.database.DbManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Before
    fun setUp() {
        AppHost.startFirebase()
    }

    @Test
    fun launcherShowsSplashThenLoginForm() {
        val splash: SplashActivity = AppHost.start(AppHost.launcherIntent())
        assertTrue(splash.binding.imgLogo.isShown)
        // Right after start the splash screen has launched nothing, because the hand-over waits
        // for its delay.
        assertNull(shadowOf(splash).peekNextStartedActivity())

        // One second covers the splash delay; by then the login screen is started and the splash
        // is finishing.
        AppHost.idle(1000)
        val launch: LaunchActivity = AppHost.next(splash)
        assertTrue(splash.isFinishing)
        for (id in listOf(R.id.user_id_input, R.id.password_input, R.id.login_button)) {
            assertTrue(launch.findViewById<View>(id).isShown)
        }
    }

    @Test
    fun backDuringTheSplashDelayOpensNothingLater() {
        val controller = Robolectric.buildActivity(SplashActivity::class.java, AppHost.launcherIntent()).setup()
        AppHost.idle()
        val splash = controller.get()
        // Back pressed before the delay ends finishes the splash screen.
        @Suppress("DEPRECATION") splash.onBackPressed()
        assertTrue(splash.isFinishing)
        controller.pause().stop().destroy()
        // Idling well past the delay after destroy shows the pending hand-over was cancelled, not
        // just postponed.
        AppHost.idle(1500)
        assertNull(shadowOf(splash).peekNextStartedActivity())
    }

    @Test
    fun keyStoreSetsReadsRemovesAndClears() {
        DbManager.setDbKeyValue("a", "1")
        DbManager.setDbKeyValue("a", "2")
        // Non-string values are stored as JSON text, as the raw read of b below shows.
        DbManager.setDbKeyValue("b", listOf("x"))
        assertEquals("2", DbManager.getDbKey("a"))
        assertEquals(listOf("x"), DbManager.getDbKeyObject<List<String>>("b", List::class.java))

        // Setting null removes the key.
        DbManager.setDbKeyValue("a", null as String?)
        assertNull(DbManager.getDbKey("a"))
        assertEquals("[\"x\"]", DbManager.getDbKey("b"))

        // clearKeys drops every remaining key, including b.
        DbManager.clearKeys()
        assertNull(DbManager.getDbKey("b"))
    }
}
