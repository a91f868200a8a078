/*
 * Robolectric tests that drive push delivery, the notification list and the account tab of the app
 * through a shared AppHost helper and a local BackendServer. Each test gets Firebase set up and a
 * new backend, and the backend is stopped afterwards. Helpers build RemoteMessage objects as
 * Android would hand them over, read what was posted to the shadowed NotificationManager, switch
 * tabs, tap list rows and read the latest alert dialog. The tests check what the UI shows, what
 * DbManager stores and what the backend recorded: token uploads and hits on the logout path.
 */
package com.zalravia.android

import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.adapter.InstallmentCalculatorFragment
import app.adapter.NotificationsFragment
import app.adapter.SettingsFragment
import backend.BackendServer
import com.google.firebase.messaging.RemoteMessage
import com.zalravia.android.activity.LaunchActivity
import com.zalravia.android.activity.MainActivity
import com.zalravia.android.database.DbManager
import com.zalravia.android.database.Notification
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import android.app.Notification as SystemNotification

@RunWith(RobolectricTestRunner::class)
class PushAndAccountTest {
    /**
     * Replaced in every setUp; tests ask it for recorded push tokens and hit counts per path.
     */
    private lateinit var backend: BackendServer

    @Before
    fun setUp() {
        AppHost.startFirebase()
        backend = AppHost.startBackend()
    }

    @After
    fun tearDown() = backend.stop()

    // --- how Android hands things to the app -------------------------------------------------

    private fun service(): MyFirebaseMessagingService = Robolectric.setupService(MyFirebaseMessagingService::class.java)

    /** A message with a notification payload, as the library parses it from the delivered intent. */
    private fun notificationMessage(title: String, body: String, vararg data: Pair<String, String>): RemoteMessage {
        // Title and body go under the notification-prefixed keys, so the message carries a
        // notification payload; the extra pairs go in under their own keys and become its data.
        val bundle = Bundle()
        bundle.putString("gcm.notification.e", "1")
        bundle.putString("gcm.notification.title", title)
        bundle.putString("gcm.notification.body", body)
        data.forEach { (k, v) -> bundle.putString(k, v) }
        return RemoteMessage(bundle)
    }

    /**
     * Has no notification payload at all, only the data map, which exercises the service's
     * data-only branch.
     */
    private fun dataMessage(vararg data: Pair<String, String>): RemoteMessage =
        RemoteMessage.Builder("id@fcm.googleapis.com").apply { data.forEach { (k, v) -> addData(k, v) } }.build()

    /**
     * Collects every notification posted so far in the test, across all service() instances,
     * through the Robolectric shadow.
     */
    private fun posted(): List<SystemNotification> {
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        return shadowOf(manager).allNotifications
    }

    /**
     * Null when the extra is absent, so a missing title compares unequal to any string.
     */
    private fun SystemNotification.title() = extras.getCharSequence(SystemNotification.EXTRA_TITLE)?.toString()
    private fun SystemNotification.body() = extras.getCharSequence(SystemNotification.EXTRA_TEXT)?.toString()

    /**
     * The fragment currently held by the main container, or null if none is attached.
     */
    private fun shown(main: MainActivity) = main.supportFragmentManager.findFragmentById(R.id.linear_main)

    /**
     * Idling after select lets the fragment transaction finish before shown() is read.
     */
    private fun selectTab(main: MainActivity, index: Int) {
        main.binding.tabs.getTabAt(index)!!.select()
        AppHost.idle()
    }

    /**
     * False when tab 1 has no badge object yet as well as when it is hidden.
     */
    private fun badgeShown(main: MainActivity) = main.binding.tabs.getTabAt(1)!!.badge?.isVisible == true

    /** Taps the visible row of a list whose texts include [text]. */
    private fun tapRow(list: ListView, text: String) {
        // Only attached child rows are scanned, so the child index is turned into an adapter
        // position: with firstVisiblePosition 3 and match at child 2 the click goes to position 5.
        // No match throws with the texts that were visible.
        AppHost.idle()
        for (i in 0 until list.childCount) {
            val row = list.getChildAt(i)
            if (text in AppHost.visibleTexts(row)) {
                val position = list.firstVisiblePosition + i
                list.performItemClick(row, position, list.adapter.getItemId(position))
                AppHost.idle()
                return
            }
        }
        throw AssertionError("no row with \"$text\" in ${AppHost.visibleTexts(list)}")
    }

    /**
     * The cast fails if the newest dialog is not an AlertDialog.
     */
    private fun latestAlert(): AlertDialog = ShadowDialog.getLatestDialog() as AlertDialog

    private fun alertMessage(dialog: AlertDialog) = dialog.findViewById<TextView>(android.R.id.message)?.text?.toString()

    // --- jobs ----------------------------------------------------------------------------------

    @Test
    fun aPushMessageIsPostedStoredAndOpensTheNotificationList() {
        // The started main activity is what startedIntent later inspects for the launch caused by
        // the notification.
        val main = AppHost.signedInMain()
        service().onMessageReceived(notificationMessage("Payment received", "Rp 150.000 from order 77", "order" to "77"))

        // single() also fails if the message posted more than one notification.
        val notification = posted().single()
        assertEquals("Payment received", notification.title())
        assertEquals("Rp 150.000 from order 77", notification.body())
        val stored = DbManager.getAllNotifications().single()
        assertEquals("Payment received" to "Rp 150.000 from order 77", stored.title to stored.message)
        assertFalse(stored.readAlready)

        // Opening the notification starts the main screen on its notification list.
        notification.contentIntent.send()
        val link = AppHost.startedIntent(main)!!
        assertEquals(MainActivity::class.java.name to "cashier://app/notif", link.component!!.className to link.dataString)
        val opened: MainActivity = AppHost.start(link)
        // The deep link is handled asynchronously, so this waits up to 1000 ms for the list
        // fragment.
        AppHost.waitFor(1000) { shown(opened) is NotificationsFragment }
        val list = shown(opened)!!.requireView()
        assertTrue(AppHost.visibleTexts(list).containsAll(listOf("Payment received", "Rp 150.000 from order 77")))

        // A message with only data fields uses them.
        service().onMessageReceived(dataMessage("title" to "Device returned", "body" to "Order 78 is back"))
        assertTrue(posted().any { it.title() == "Device returned" && it.body() == "Order 78 is back" })
        // first() relies on newest-first ordering, putting the data message ahead of the earlier
        // one.
        assertEquals("Device returned", DbManager.getAllNotifications().first().title)
    }

    @Test
    fun notificationListNewestFirstBadgeReadMarkingAndLiveUpdate() {
        // Older is already read and Newer is not, so the badge is on only because of Newer.
        DbManager.addOrUpdateNotification(Notification(title = "Older", message = "Older message", timestamp = 1_000, readAlready = true))
        DbManager.addOrUpdateNotification(Notification(title = "Newer", message = "Newer message", timestamp = 2_000))
        val main = AppHost.signedInMain()
        assertTrue(badgeShown(main))

        selectTab(main, 1)
        val list = shown(main)!!.requireView().findViewById<ListView>(R.id.list)
        val texts = AppHost.visibleTexts(list)
        // Newer must be present and above Older; a missing Older gives an empty range and fails.
        assertTrue(texts.indexOf("Newer") in 0 until texts.indexOf("Older"))

        tapRow(list, "Newer")
        assertEquals("Newer message", alertMessage(latestAlert()))
        // Tapping Newer marks it read, and Older already was, so nothing unread remains and the
        // badge clears.
        assertTrue(DbManager.getAllNotifications().all { it.readAlready })
        assertFalse(badgeShown(main))

        // A message arriving while the list is open joins it at the top and shows the badge again.
        service().onMessageReceived(dataMessage("title" to "Newest", "body" to "Just now"))
        // Idling lets the open list pick up the stored message and the badge update.
        AppHost.idle()
        assertEquals("Newest", AppHost.visibleTexts(list).first())
        assertTrue(badgeShown(main))
    }

    @Test
    fun aNewPushTokenIsSentForTheSignedInMerchant() {
        AppHost.signedInMain()
        service().onNewToken("token-after-rotation")
        // The token upload is asynchronous, so this polls the backend until it records the new
        // token for that merchant.
        AppHost.waitFor { backend.pushToken(101) == "token-after-rotation" }
        assertEquals("token-after-rotation", backend.pushToken(101))
    }

    @Test
    fun accountShowsTheMerchantAndVersionAndOpensTheCalculator() {
        val main = AppHost.signedInMain()
        selectTab(main, 3)
        assertTrue(shown(main) is SettingsFragment)
        val list = shown(main)!!.requireView().findViewById<ListView>(R.id.list_view)
        val texts = AppHost.visibleTexts(list)
        // Passing the texts as the message shows what the list held when the check fails.
        assertTrue(texts.toString(), texts.containsAll(listOf("Ayu Cashier", "+62-8111111111", "v1.0.0")))

        tapRow(list, main.getString(R.string.menu_installment_calculator))
        assertTrue(shown(main) is InstallmentCalculatorFragment)
    }

    @Test
    fun logoutAsksFirstThenEndsTheSessionAndCancelKeepsIt() {
        // A stored notification makes it visible whether logout clears the notification table.
        DbManager.addOrUpdateNotification(Notification(title = "t", message = "m", timestamp = 1))
        val main = AppHost.signedInMain()
        selectTab(main, 3)
        val list = shown(main)!!.requireView().findViewById<ListView>(R.id.list_view)
        val logout = main.getString(R.string.menu_logout)

        tapRow(list, logout)
        val cancelled = latestAlert()
        assertEquals(main.getString(R.string.confirmation_logout), alertMessage(cancelled))
        cancelled.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // A condition that never holds just gives any pending work up to 500 ms, so zero logout
        // hits afterwards shows cancel sent nothing.
        AppHost.waitFor(500) { false }
        assertEquals(0, backend.hits("/user/logout"))
        assertNotNull(DbManager.getDbKey("authResp"))
        assertFalse(main.isFinishing)

        tapRow(list, logout)
        // Confirming must call the backend once, drop both session keys and the stored
        // notifications, finish main and start LaunchActivity.
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val next = AppHost.startedIntent(main)!!
        assertEquals(LaunchActivity::class.java.name, next.component!!.className)
        assertEquals(1, backend.hits("/user/logout"))
        assertNull(DbManager.getDbKey("authResp"))
        assertNull(DbManager.getDbKey("userInfo"))
        assertTrue(DbManager.getAllNotifications().isEmpty())
        assertTrue(main.isFinishing)
        val login: LaunchActivity = AppHost.start(next)
        // The new launch screen shows the user id field, the login form.
        assertTrue(login.findViewById<View>(R.id.user_id_input).isShown)
    }

    // --- rules the jobs rest on -----------------------------------------------------------------

    @Test
    fun theNotificationPayloadWinsOverDataAndAMissingTitleBecomesTheAppName() {
        val appName = RuntimeEnvironment.getApplication().getString(R.string.app_name)
        // Both payload and data carry a title and body; the payload pair must be the one posted.
        service().onMessageReceived(notificationMessage("From payload", "Payload body", "title" to "From data", "body" to "Data body"))
        // An empty payload title and, below, a data message with no title both fall back to
        // app_name.
        service().onMessageReceived(notificationMessage("", "Untitled payload"))
        service().onMessageReceived(dataMessage("body" to "Untitled data"))
        // Compared as a set, so the order of posting does not matter.
        assertEquals(
            setOf("From payload" to "Payload body", appName to "Untitled payload", appName to "Untitled data"),
            posted().map { it.title() to it.body() }.toSet())
    }

    @Test
    fun storedMessagesComeBackNewestFirstWhateverTheirArrivalOrder() {
        // Inserted out of time order, so the result proves sorting by timestamp descending rather
        // than by arrival.
        listOf(200L, 300L, 100L).forEach { DbManager.addOrUpdateNotification(Notification(title = "at $it", timestamp = it)) }
        assertEquals(listOf("at 300", "at 200", "at 100"), DbManager.getAllNotifications().map { it.title })
    }

    @Test
    fun readingOneMessageLeavesTheOthersUnreadAndTheBadgeOnUntilAllAreRead() {
        DbManager.addOrUpdateNotification(Notification(title = "A", message = "first", timestamp = 1))
        DbManager.addOrUpdateNotification(Notification(title = "B", message = "second", timestamp = 2))
        val main = AppHost.signedInMain()
        selectTab(main, 1)
        val list = shown(main)!!.requireView().findViewById<ListView>(R.id.list)

        tapRow(list, "B")
        // Reading B and dismissing its alert must change only B's read flag and delete nothing.
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals(mapOf("A" to false, "B" to true), DbManager.getAllNotifications().associate { it.title to it.readAlready })
        assertEquals(2, DbManager.getAllNotifications().size)
        // A is still unread, so the badge stays on.
        assertTrue(badgeShown(main))

        // Reading A, the last unread message, turns the badge off.
        tapRow(list, "A")
        assertFalse(badgeShown(main))
    }
}
