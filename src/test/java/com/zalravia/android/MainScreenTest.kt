/*
 * Drives the signed-in main screen under Robolectric against a local test backend and checks what
 * each screen shows against the seeded data. Every test signs in through AppHost.signedInMain,
 * then moves by tapping views, selecting tabs or sending intents. It waits with AppHost.waitFor,
 * because answers arrive on network threads. Helpers find the fragment in the main container, read
 * list rows through the adapter and compare money by its digits alone. A new backend is started
 * before each test and stopped after it, and its hit counters and stored transactions confirm what
 * the app sent.
 */
package com.zalravia.android

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.test.platform.app.InstrumentationRegistry
import app.adapter.DashboardFragment
import app.adapter.NotificationsFragment
import app.adapter.SettingsFragment
import app.adapter.SummaryDetailFragment
import app.adapter.SummaryFragment
import app.adapter.TransactionDetailsFragment
import app.dialog.CancelDialogHelper
import app.dialog.MerchantQrFragment
import app.dialog.SubMerchantPickerDialog
import app.request.TypedRequestBuilder
import backend.BackendServer
import com.zalravia.android.activity.MainActivity
import com.zalravia.android.model.Status
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * The main screen after sign-in, against the backend stand-in. Outlet 11 "Central Store" has
 * today: two settled (4,500,000 and 5,900,000), one waiting and one cancelled; yesterday two
 * settled (12,800,000 and 4,500,000); three days ago one settled (2 x 7,250,000). Outlet 12
 * "North Kiosk" has none.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainScreenTest {
    private lateinit var backend: BackendServer

    @Before
    fun setUp() {
        // The provider is set up before the backend and before any activity, as Android creates it
        // ahead of the app's screens.
        AppHost.startFirebase()
        // Paired with tearDown's stop; each test reads hit counts and transaction states from this
        // instance only.
        backend = AppHost.startBackend()
    }

    @After
    fun tearDown() = backend.stop()

    // ---------------------------------------------------------------- helpers

    private fun screen(main: MainActivity): Fragment? = main.supportFragmentManager.findFragmentById(R.id.linear_main)

    /**
     * findViewById gives a platform type here, so an id missing from the screen fails the test
     * with a NullPointerException at this call.
     */
    private fun text(main: MainActivity, id: Int): String = main.findViewById<TextView>(id).text.toString()

    /**
     * Keeps only the digits, so amounts compare the same whatever separators or prefix the app
     * adds: a shown balance reduces to something like "10400000".
     */
    private fun digits(s: String) = s.filter { it.isDigit() }

    private fun title(main: MainActivity) = main.mActionBar.getTxtTitle().text.toString()

    /** Waits until the dashboard header shows counters rather than "-". */
    private fun dashboardLoaded(main: MainActivity) {
        // waitFor never throws, so if the counters never fill within its five-second default, the
        // caller's next assertion is what fails.
        AppHost.waitFor { screen(main) is DashboardFragment && text(main, R.id.txt_success) != "-" }
    }

    /** Taps the list row at an adapter position (headers included), as a finger would. */
    private fun tapRow(list: ListView, position: Int) {
        // Idling first lets pending layout run, so the list's visible children match the adapter
        // before one is picked.
        AppHost.idle()
        // getChildAt returns null for a position outside the visible window, and in that case a
        // detached row is built from the adapter so the click can still be made.
        val child = list.getChildAt(position - list.firstVisiblePosition)
            ?: list.adapter.getView(position, null, list)
        list.performItemClick(child, position, list.adapter.getItemId(position))
        // Idling afterwards runs whatever the click posted, such as a fragment transaction, before
        // the caller checks the screen.
        AppHost.idle()
    }

    /** Adapter position of the row whose texts contain the given text. */
    private fun rowOf(list: ListView, text: String): Int {
        // Scans every adapter position, headers included, so the result can be passed straight to
        // tapRow without adding an offset.
        for (p in 0 until list.adapter.count) {
            // Positions without an item, such as headers here, are skipped.
            val item = list.adapter.getItem(p) ?: continue
            // The item's toString only has to contain the text, but a row text must equal it
            // exactly, since List.contains compares whole elements.
            if (item.toString().contains(text) || rowTexts(list, p).contains(text)) return p
        }
        // Fails the test with the missing text in the message.
        throw AssertionError("no row with $text")
    }

    private fun rowTexts(list: ListView, position: Int): List<String> {
        // Empty for header positions, so rowOf can call it on any position.
        if (list.adapter.getItem(position) == null) return emptyList()
        val view = list.adapter.getView(position, null, list)
        // Passing 0 for both specs measures with MeasureSpec.UNSPECIFIED, which gives the detached
        // view sizes without a parent.
        view.measure(0, 0)
        return texts(view)
    }

    private fun texts(view: View): List<String> {
        // Checks the view's own visibility rather than isShown: rows built by rowTexts have no
        // parent, and isShown is false for a view outside a window's hierarchy. A GONE or
        // INVISIBLE view drops its whole subtree.
        if (view.visibility != View.VISIBLE) return emptyList()
        val out = mutableListOf<String>()
        if (view is TextView && view.text.isNotBlank()) out += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) out += texts(view.getChildAt(i))
        return out
    }

    private fun openDetailsFromDashboard(main: MainActivity, orderId: String): TransactionDetailsFragment {
        // The dashboard must be loaded first, because rowOf reads the list's adapter.
        dashboardLoaded(main)
        val list = main.findViewById<ListView>(R.id.list)
        tapRow(list, rowOf(list, orderId))
        // The wait is on the transaction being set rather than on the fragment type alone, so
        // callers can read the detail texts at once.
        AppHost.waitFor { (screen(main) as? TransactionDetailsFragment)?.transaction != null }
        return screen(main) as TransactionDetailsFragment
    }

    /**
     * Outlet 11's seeded order ids differ only in the last number. As the tests below use them, 1
     * and 2 are today's settled rows (4,500,000 and 5,900,000), 3 the waiting one, 4 the cancelled
     * one, and 5 yesterday's 12,800,000 one.
     */
    private fun orderId(n: Int) = "RENT-QR-501-11-101-$n"

    private fun shot(main: MainActivity, name: String) {
        val root = main.window.decorView
        // Bitmap.createBitmap throws on a zero width or height, so each side is at least 1 pixel
        // even before layout.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        // Real pixels come out only because the class runs in GraphicsMode NATIVE.
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory, and a second shot with the same name
        // overwrites the first.
        val file = File("target/screens/main-$name.png")
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun glideRequestField(image: ImageView, name: String = "model"): Any? {
        // Glide keeps its request on the view under this tag; with no tag nothing was loaded, so
        // the result is null.
        val request = image.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) ?: return null
        // getDeclaredField searches only the request's own class, so a field declared in a
        // superclass would throw NoSuchFieldException.
        val field = request.javaClass.getDeclaredField(name)
        field.isAccessible = true
        return field.get(request)
    }

    // ---------------------------------------------------------------- tabs and deep link

    @Test
    fun tabsShowTodaysTransactionsNotificationsAndAccount() {
        val main = AppHost.signedInMain()
        assertTrue(screen(main) is DashboardFragment)
        assertEquals(main.getString(R.string.dashboard), title(main))

        // Tab indexes as used here: 0 is today's transactions, 1 notifications, 3 the account
        // screen, and 2 is the hidden tab checked at the end.
        main.binding.tabs.getTabAt(1)!!.select()
        AppHost.idle()
        assertTrue(screen(main) is NotificationsFragment)
        assertEquals(main.getString(R.string.notification_title), title(main))

        main.binding.tabs.getTabAt(3)!!.select()
        // The account list fills after the fragment appears, so the wait is on the user's name
        // text rather than on the fragment type.
        AppHost.waitFor { AppHost.visibleTexts(main.findViewById(R.id.linear_main)).contains("Ayu Cashier") }
        assertTrue(screen(main) is SettingsFragment)
        assertTrue(AppHost.visibleTexts(main.findViewById(R.id.linear_main)).contains("Ayu Cashier"))
        shot(main, "account")

        main.binding.tabs.getTabAt(0)!!.select()
        dashboardLoaded(main)
        // Coming back to the first tab shows the same two settled transactions as at sign-in.
        assertEquals("2", text(main, R.id.txt_success))
        // hideBanner: the third tab and the add button stay hidden.
        assertFalse((main.binding.tabs.getChildAt(0) as ViewGroup).getChildAt(2).isShown)
        assertFalse(main.binding.fabAddRentee.isShown)
    }

    @Test
    fun notifDeepLinkOpensTheNotificationListOnStartAndWhileRunning() {
        val main = AppHost.signedInMain()
        val app = RuntimeEnvironment.getApplication()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("cashier://app/notif")).setPackage(app.packageName)
        // The manifest's filter routes the link to MainActivity.
        val resolved = app.packageManager.resolveActivity(link, 0)!!
        assertEquals(MainActivity::class.java.name, resolved.activityInfo.name)
        // Pinning the class sends the later starts straight to the activity that resolution chose.
        link.setClassName(app, resolved.activityInfo.name)

        // A running single-top instance gets the link as a new intent.
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        // Pause, new intent, then resume, all on the main thread, in the order Android delivers a
        // new intent to a running single-top activity.
        instrumentation.runOnMainSync {
            instrumentation.callActivityOnPause(main)
            instrumentation.callActivityOnNewIntent(main, Intent(link))
            instrumentation.callActivityOnResume(main)
        }
        // Runs whatever handling the new intent posted before the fragment check.
        AppHost.idle()
        assertTrue(screen(main) is NotificationsFragment)

        // A fresh start from a link with more after the segment.
        val started: MainActivity = AppHost.start(Intent(link).setData(Uri.parse("cashier://app/notif/7")))
        assertTrue(screen(started) is NotificationsFragment)
        assertEquals(started.getString(R.string.notification_title), title(started))

        // The app's root opens the tabs' first screen.
        val root: MainActivity = AppHost.start(Intent(link).setData(Uri.parse("cashier://app/")))
        assertTrue(screen(root) is DashboardFragment)
    }

    // ---------------------------------------------------------------- today's transactions

    @Test
    fun todaysTransactionsListTheOutletsDayAndCountAndSumOnlySettledOnes() {
        val main = AppHost.signedInMain()
        dashboardLoaded(main)
        shot(main, "dashboard")
        // The selected outlet's name is the outlet button's text.
        assertEquals("Central Store", text(main, R.id.btn_change))
        // Status 4 only: the waiting and the cancelled one are listed but not counted.
        assertEquals("2", text(main, R.id.txt_success))
        // 4,500,000 + 5,900,000 = 10,400,000.
        assertEquals("10400000", digits(text(main, R.id.txt_balance)))
        val list = main.findViewById<ListView>(R.id.list)
        // adapter.count includes header rows, so subtracting headerViewsCount leaves the four data
        // rows: two settled, one waiting and one cancelled.
        assertEquals(4, list.adapter.count - list.headerViewsCount)
        // Only the cancelled row, orderId(4), carries the cancel label; the waiting row,
        // orderId(3), must not.
        val cancelled = rowTexts(list, rowOf(list, orderId(4)))
        assertTrue(cancelled.contains(main.getString(R.string.cancel_low)))
        assertFalse(rowTexts(list, rowOf(list, orderId(3))).contains(main.getString(R.string.cancel_low)))
        assertFalse(main.findViewById<View>(R.id.linear_none).isShown)
    }

    @Test
    fun pullToRefreshReloadsTodaysTransactions() {
        val main = AppHost.signedInMain()
        dashboardLoaded(main)
        // Hits are counted before paying, so the refresh can be shown to make exactly one more
        // request.
        val before = backend.hits("/seller/sub_merchant/transaction")
        // Settles today's waiting transaction on the server only; the app learns of it through the
        // refresh.
        AppHost.backOffice("/standin/pay", """{"transaction_token":"seed-11-3"}""")

        AppHost.pullToRefresh(main.findViewById(R.id.refresh_layout))
        // Three settled now, and 10,400,000 + 7,250,000 just paid = 17,650,000.
        AppHost.waitFor { text(main, R.id.txt_success) == "3" }
        assertEquals("3", text(main, R.id.txt_success))
        assertEquals("17650000", digits(text(main, R.id.txt_balance)))
        assertEquals(before + 1, backend.hits("/seller/sub_merchant/transaction"))
    }

    @Test
    fun tappingATodayRowOpensItsDetails() {
        val main = AppHost.signedInMain()
        val details = openDetailsFromDashboard(main, orderId(2))
        assertEquals(orderId(2), text(main, R.id.txt_order_id))
        assertEquals("5900000", digits(text(main, R.id.txt_total_amount)))
        assertTrue(details.isVisible)
        // The details screen hides the tab bar.
        assertFalse(main.binding.tabs.isShown)
    }

    // ---------------------------------------------------------------- outlets

    @Test
    fun outletSheetChecksTheSelectedOutletAndPickingAnotherReloadsItsEmptyDay() {
        val main = AppHost.signedInMain()
        dashboardLoaded(main)
        main.findViewById<Button>(R.id.btn_change).performClick()
        AppHost.idle()
        // single() fails the test if the sheet is missing or was added twice.
        val sheet = main.supportFragmentManager.fragments.filterIsInstance<SubMerchantPickerDialog>().single()
        val list = sheet.requireView().findViewById<ListView>(R.id.list)
        assertEquals(2, list.adapter.count)
        // Pairs each row's texts with its check mark's visibility; only the selected outlet shows
        // the mark.
        val rows = (0 until 2).map { rowTexts(list, it) to list.adapter.getView(it, null, list).findViewById<View>(R.id.img_check).visibility }
        assertEquals(listOf(listOf("Central Store") to View.VISIBLE, listOf("North Kiosk") to View.GONE), rows)

        val before = backend.hits("/seller/sub_merchant/transaction")
        // No header offset is needed, since this list's count is exactly its two outlets.
        tapRow(list, 1)
        AppHost.waitFor { text(main, R.id.txt_success) == "0" }
        // Picking an outlet closes the sheet.
        assertFalse(sheet.isAdded)
        assertEquals("North Kiosk", text(main, R.id.btn_change))
        // Exactly one request, for the new outlet's day.
        assertEquals(before + 1, backend.hits("/seller/sub_merchant/transaction"))
        // An outlet with none: the empty state, zero counters, no rows.
        assertTrue(main.findViewById<View>(R.id.linear_none).isShown)
        assertEquals("0", digits(text(main, R.id.txt_balance)))
        val rowsNow = main.findViewById<ListView>(R.id.list)
        assertEquals(0, rowsNow.adapter.count - rowsNow.headerViewsCount)
        shot(main, "empty-outlet")
    }

    // ---------------------------------------------------------------- merchant QR

    @Test
    fun qrMenuItemShowsTheSelectedOutletsQrAndMobile() {
        val main = AppHost.signedInMain()
        dashboardLoaded(main)
        val item = main.mActionBar.menu.findItem(R.id.menu_qr)!!
        // Goes through the activity's own menu handling, as a tap on the item would, which shows
        // the dialog tagged QR_INFO.
        main.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item)
        AppHost.idle()
        val qr = main.supportFragmentManager.findFragmentByTag("QR_INFO") as MerchantQrFragment
        val view = qr.requireView()
        assertEquals("+62-8111111112", view.findViewById<TextView>(R.id.txt_mobile).text.toString())
        // Glide's model is the image URL the backend returned, on AppHost's port, for outlet 11.
        assertEquals("http://127.0.0.1:${AppHost.BACKEND_PORT}/standin/qr/outlet-11.png",
            glideRequestField(view.findViewById(R.id.image)))
        // Only the app's AppRequestManager (what GlideApp hands out) builds TypedRequestBuilders.
        assertTrue(glideRequestField(view.findViewById(R.id.image), "requestOptions") is TypedRequestBuilder<*>)
        assertTrue(qr.dialog!!.isShowing)
    }

    // ---------------------------------------------------------------- summary

    @Test
    fun summaryShowsDaysWithTotalsAndADayShowsItsTransactions() {
        val main = AppHost.signedInMain()
        dashboardLoaded(main)
        // The dashboard's details button opens the summary.
        main.findViewById<Button>(R.id.btn_details).performClick()
        AppHost.waitFor { screen(main) is SummaryFragment && text(main, R.id.success_text) != "-" }
        shot(main, "summary")
        assertEquals(main.getString(R.string.summary_title_screen), title(main))
        // Five settled over three days: 2 today (10,400,000), 2 yesterday (12,800,000 + 4,500,000
        // = 17,300,000) and 1 three days ago (2 × 7,250,000 = 14,500,000), which makes 42,200,000
        // in all.
        assertEquals("5", text(main, R.id.success_text))
        assertEquals("42200000", digits(text(main, R.id.balance_text)))
        val days = main.findViewById<ListView>(R.id.list)
        assertEquals(3, days.adapter.count - days.headerViewsCount)
        // Day rows show the day, the full month name and the year in Indonesian, so the search
        // text is formatted the same way.
        val indo = DateTimeFormatter.ofPattern("dd MMMM yyyy", java.util.Locale("in", "ID"))
        val yesterday = LocalDate.now().minusDays(1)
        val row = rowOf(days, yesterday.format(indo))
        // The row's second text is the day's total.
        assertEquals("17300000", digits(rowTexts(days, row)[1]))

        tapRow(days, row)
        AppHost.waitFor { screen(main) is SummaryDetailFragment && text(main, R.id.success_text) != "-" }
        shot(main, "summary-day")
        assertEquals("2", text(main, R.id.success_text))
        assertEquals("17300000", digits(text(main, R.id.balance_text)))
        val trx = main.findViewById<ListView>(R.id.list)
        // Only yesterday's two transactions are listed.
        assertEquals(2, trx.adapter.count - trx.headerViewsCount)

        // orderId(5) is yesterday's 12,800,000 transaction.
        tapRow(trx, rowOf(trx, orderId(5)))
        AppHost.waitFor { (screen(main) as? TransactionDetailsFragment)?.transaction != null }
        assertEquals(orderId(5), text(main, R.id.txt_order_id))
        assertEquals("12800000", digits(text(main, R.id.txt_total_amount)))
    }

    @Test
    fun aSummaryDayCountsAndSumsOnlySettledOnes() {
        val main = AppHost.signedInMain()
        dashboardLoaded(main)
        main.findViewById<Button>(R.id.btn_details).performClick()
        AppHost.waitFor { screen(main) is SummaryFragment && text(main, R.id.success_text) != "-" }
        val days = main.findViewById<ListView>(R.id.list)
        tapRow(days, days.headerViewsCount) // today, newest first
        AppHost.waitFor { screen(main) is SummaryDetailFragment && text(main, R.id.success_text) != "-" }
        val trx = main.findViewById<ListView>(R.id.list)
        // All four of today's transactions are listed, settled or not.
        assertEquals(4, trx.adapter.count - trx.headerViewsCount)
        // The day's answer also lands in the view model's shared result.
        assertEquals(Status.SUCCESS, (screen(main) as SummaryDetailFragment).summaryViewModel.transactionResult.value!!.status)
        assertEquals("2", text(main, R.id.success_text))
        // Only the two settled ones count: 4,500,000 + 5,900,000.
        assertEquals("10400000", digits(text(main, R.id.balance_text)))
    }

    // ---------------------------------------------------------------- transaction details

    @Test
    fun detailsShowOrderAmountDateStatusAndItems() {
        val main = AppHost.signedInMain()
        openDetailsFromDashboard(main, orderId(1))
        shot(main, "details")
        assertEquals(orderId(1), text(main, R.id.txt_order_id))
        assertEquals("4500000", digits(text(main, R.id.txt_total_amount)))
        // LocalDate.toString gives yyyy-MM-dd, followed by the seeded time.
        assertEquals(LocalDate.now().toString() + " 09:15", text(main, R.id.txt_date))
        val status = main.findViewById<TextView>(R.id.txt_status)
        assertEquals("Settled", status.text.toString())
        // The colour is compared as a resolved int, so the resource and the text colour must match
        // exactly.
        assertEquals(main.getColor(R.color.myGreen), status.currentTextColor)
        val items = main.findViewById<ViewGroup>(R.id.lin_items)
        // One line item, with its quantity at the end of the description below.
        assertEquals(1, items.childCount)
        assertEquals("Smartphone A 128GB", items.getChildAt(0).findViewById<TextView>(R.id.txt_title).text.toString())
        assertTrue(items.getChildAt(0).findViewById<TextView>(R.id.txt_desc).text.toString().endsWith(" x 1"))
        // This settled transaction still offers cancel to user 101.
        assertTrue(main.findViewById<View>(R.id.btn_cancel).isShown)
    }

    private fun cancelWith(main: MainActivity, password: String) {
        main.findViewById<View>(R.id.btn_cancel).performClick()
        AppHost.idle()
        // The cast to DialogFragment comes first, so the type check below fails as an assertion
        // rather than as a ClassCastException.
        val helper = main.supportFragmentManager.findFragmentByTag("CANCEL_DIALOG") as DialogFragment
        assertTrue(helper is CancelDialogHelper)
        val dialog = helper.dialog as AlertDialog
        // The password field is the first EditText found in the dialog's view tree.
        val input = findEditText(dialog.window!!.decorView)!!
        input.setText(password)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        AppHost.idle()
    }

    private fun findEditText(view: View): EditText? {
        // Depth-first in child order; the first EditText found wins, and null means there is none.
        if (view is EditText) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findEditText(view.getChildAt(i))?.let { return it }
        return null
    }

    @Test
    fun cancelWithTheRightPasswordCancelsAtTheServerAndShowsItCancelled() {
        val main = AppHost.signedInMain()
        openDetailsFromDashboard(main, orderId(3))
        // pass101 is the password that succeeds for user 101 in this test.
        cancelWith(main, "pass101")
        val status = main.findViewById<TextView>(R.id.txt_status)
        AppHost.waitFor { status.text.toString() == "Cancelled" }
        shot(main, "cancelled")
        assertEquals("Cancelled", status.text.toString())
        assertEquals(main.getColor(R.color.myRed), status.currentTextColor)
        assertFalse(main.findViewById<View>(R.id.btn_cancel).isShown)
        // On the server, the seeded waiting transaction seed-11-3, shown as orderId(3), now has
        // the cancelled status.
        assertEquals(BackendServer.CANCELLED, backend.transactions().first { it["transaction_token"].asString == "seed-11-3" }["status"].asInt)
    }

    @Test
    fun cancelRules() {
        // A wrong password shows the server's error and cancels nothing.
        var main = AppHost.signedInMain()
        openDetailsFromDashboard(main, orderId(3))
        cancelWith(main, "wrong")
        AppHost.waitFor { AppHost.snackbarText(main) != null }
        // The server's error text appears as it is in the snackbar.
        assertEquals("Wrong password", AppHost.snackbarText(main))
        // The server still has the transaction waiting after the refused attempt.
        assertEquals(BackendServer.WAITING, backend.transactions().first { it["transaction_token"].asString == "seed-11-3" }["status"].asInt)
        // Cancel stays offered, so the user can try again.
        assertTrue(main.findViewById<View>(R.id.btn_cancel).isShown)

        // A cancelled transaction offers no cancel button.
        main.onBackPressed()
        AppHost.idle()
        openDetailsFromDashboard(main, orderId(4))
        assertEquals("Cancelled", text(main, R.id.txt_status))
        assertEquals(main.getColor(R.color.myRed), main.findViewById<TextView>(R.id.txt_status).currentTextColor)
        assertFalse(main.findViewById<View>(R.id.btn_cancel).isShown)
    }

    @Test
    fun aRoleFourUserSeesNoCancelButton() {
        // User 104 signs in to a different outlet, whose name the outlet button shows.
        val main = AppHost.signedInMain("viewer@store.example", 104)
        dashboardLoaded(main)
        assertEquals("Harbour Branch", text(main, R.id.btn_change))
        val list = main.findViewById<ListView>(R.id.list)
        // headerViewsCount is the position of the first data row.
        tapRow(list, list.headerViewsCount)
        AppHost.waitFor { (screen(main) as? TransactionDetailsFragment)?.transaction != null }
        assertEquals("Settled", text(main, R.id.txt_status))
        // Even a settled transaction offers this user no cancel button.
        assertFalse(main.findViewById<View>(R.id.btn_cancel).isShown)
    }
}
