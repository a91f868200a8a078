package com.zalravia.android

import android.app.Activity
import android.widget.EditText
import backend.BackendServer
import com.zalravia.android.activation.WaitVerificationActivity
import com.zalravia.android.activity.LaunchActivity
import com.zalravia.android.activity.MainActivity
import com.zalravia.android.activity.SplashActivity
import com.zalravia.android.database.DbManager
import com.zalravia.android.database.Notification
import com.zalravia.android.model.LoginResponse
import org.junit.After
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
class SignInTest {
    /** Long enough for a short snackbar to leave, so the next one shows at once. */
    private val SNACKBAR_GONE = 2500L

    /**
     * Created in setUp for each test and stopped in tearDown.
     */
    private lateinit var backend: BackendServer

    @Before
    fun setUp() {
        // Firebase is set up before any screen starts.
        AppHost.startFirebase()
        backend = AppHost.startBackend()
    }

    @After
    fun tearDown() = backend.stop()

    /**
     * Fills both fields on the given screen and taps the button; empty strings exercise the form
     * checks.
     */
    private fun signIn(launch: Activity, userId: String, password: String) {
        launch.findViewById<EditText>(R.id.user_id_input).setText(userId)
        launch.findViewById<EditText>(R.id.password_input).setText(password)
        launch.findViewById<android.view.View>(R.id.login_button).performClick()
    }

    /**
     * The class name of the activity the given screen started, or null if it started none.
     */
    private fun nextStarted(from: Activity): String? = AppHost.startedIntent(from)?.component?.className

    private fun launchScreen(): LaunchActivity = AppHost.start(android.content.Intent(
        org.robolectric.RuntimeEnvironment.getApplication(), LaunchActivity::class.java))

    @Test
    fun signInChecksTheFormThenTheServerAndOpensTheMainScreen() {
        val launch = launchScreen()
        // The user id is checked first: an empty id with a non-empty password shows only the
        // no-user-id alert.
        signIn(launch, "", "x")
        val noUserId = launch.getString(R.string.alert_no_userid)
        AppHost.waitFor { AppHost.snackbarText(launch) == noUserId }
        assertEquals(noUserId, AppHost.snackbarText(launch))
        // Without this wait, the next check could read the first snackbar while it is still on
        // screen.
        AppHost.idle(SNACKBAR_GONE)
        signIn(launch, "08111111111", "")
        val noPassword = launch.getString(R.string.alert_no_password)
        AppHost.waitFor { AppHost.snackbarText(launch) == noPassword }
        assertEquals(noPassword, AppHost.snackbarText(launch))
        AppHost.idle(SNACKBAR_GONE)

        signIn(launch, "08111111111", "wrong")
        // The server's reply is compared as a literal, not as a string resource.
        AppHost.waitFor { AppHost.snackbarText(launch) == "Wrong user id or password" }
        assertEquals("Wrong user id or password", AppHost.snackbarText(launch))

        signIn(launch, "08111111111", "pass101")
        // The password ending in 101 signs in merchant user 101, as the stored login response
        // confirms below.
        assertEquals(MainActivity::class.java.name, nextStarted(launch))
        // The first request had no access token: the interceptor fetched one and retried.
        assertEquals(1, backend.hits("/oauth/token"))
        // The login response is saved under authResp, the same key the saved-session tests below
        // prefill to skip the form.
        assertEquals(101, DbManager.getDbKeyObject<LoginResponse>("authResp", LoginResponse::class.java)!!.merchant_user_id)
    }

    @Test
    fun inactiveUserGetsTheInactiveMessage() {
        val launch = launchScreen()
        signIn(launch, "08133333333", "pass103")
        val message = launch.getString(R.string.user_inactive_msg)
        AppHost.waitFor { AppHost.snackbarText(launch) == message }
        assertEquals(message, AppHost.snackbarText(launch))
        // No next screen is started for an inactive user.
        assertNull(AppHost.startedIntent(launch, 0))
    }

    @Test
    fun userWaitingForVerificationWaitsUntilVerified() {
        val launch = launchScreen()
        signIn(launch, "08122222222", "pass102")
        assertEquals(WaitVerificationActivity::class.java.name, nextStarted(launch))

        // The waiting screen is built directly, because Robolectric records a started intent
        // without launching its activity.
        val controller = Robolectric.buildActivity(WaitVerificationActivity::class.java).setup()
        // While the user is still unverified, the waiting screen starts nothing.
        assertNull(AppHost.startedIntent(controller.get(), 1000))

        AppHost.backOffice("/standin/verify", """{"merchant_user_id":102}""")
        // Pausing and resuming makes the screen check again; it now sees the verified account and
        // opens the main screen.
        controller.pause().resume()
        assertEquals(MainActivity::class.java.name, nextStarted(controller.get()))
    }

    @Test
    fun startWhileSignedInSkipsTheLoginForm() {
        // A saved login response alone is enough for the splash screen to skip the form and open
        // the main screen.
        DbManager.setDbKeyValue("authResp", LoginResponse(merchant_user_email = "cashier@store.example", merchant_user_id = 101))
        val splash: SplashActivity = AppHost.start(AppHost.launcherIntent())
        // Idles past the splash delay before the next intent is read.
        AppHost.idle(1000)
        assertEquals(MainActivity::class.java.name, nextStarted(splash))
    }

    @Test
    fun anExpiredAccessTokenIsRefreshedAndTheRequestRetried() {
        DbManager.setDbKeyValue("authResp", LoginResponse(merchant_user_email = "cashier@store.example", merchant_user_id = 101))
        // The stale token is sent first; the client must fetch a new token exactly once and then
        // retry.
        DbManager.setDbKeyValue("accessToken", "stale")
        val splash: SplashActivity = AppHost.start(AppHost.launcherIntent())
        AppHost.idle(1000)
        assertEquals(MainActivity::class.java.name, nextStarted(splash))
        assertEquals(1, backend.hits("/oauth/token"))
        assertTrue(DbManager.getDbKey("accessToken") != "stale")
    }

    @Test
    fun anEndedSessionSignsOutWithTheServersMessage() {
        // A stored notification lets the test check that signing out clears notifications too.
        DbManager.addOrUpdateNotification(Notification(title = "t", message = "m", timestamp = 1))
        val main = AppHost.signedInMain()

        AppHost.backOffice("/standin/end_session", """{"merchant_user_id":101}""")
        // The refresh sends a request that the server now refuses for the ended session.
        AppHost.pullToRefresh(main.findViewById(R.id.refresh_layout))
        val next = AppHost.startedIntent(main)!!
        assertEquals(LaunchActivity::class.java.name, next.component!!.className)
        // The server's message reaches the login screen in the error extra.
        assertEquals("Session ended, please log in again", next.getStringExtra("error"))
        assertNull(DbManager.getDbKey("authResp"))
        assertTrue(DbManager.getAllNotifications().isEmpty())
        // The main screen finishes, so it does not stay behind the login screen.
        assertTrue(main.isFinishing)
    }
}
