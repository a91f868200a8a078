/*
 * Walks a new rental sale end to end under Robolectric. It covers the form opened from the
 * floating button, the device list from the server, the confirmation's down payment and
 * installment figures, the init-checkout request, the QR screen's status checks and the paid
 * screen. It also covers the installment calculator reached from the account tab. setUp signs in
 * before every test, so each starts on the main screen with a new backend. Screens are awaited by
 * fragment type in the main container, expected amounts go through AppUtils.formatCurrency, and
 * payment is made through the backend's own route while the looper clock is pushed past the QR
 * screen's check delays.
 */
package com.zalravia.android

import android.os.Looper
import android.os.Message
import android.os.MessageQueue
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import app.adapter.DashboardFragment
import app.adapter.DeviceRenteeFragment
import app.adapter.InstallmentCalculatorFragment
import app.adapter.RenteeTransactionConfirmFragment
import app.adapter.SettingsFragment
import app.adapter.TransactionDetailsFragment
import app.adapter.TransactionQrFragment
import app.adapter.TransactionSuccessFragment
import app.dialog.AmountDialogFragment
import app.dialog.MessageDialogFragment
import app.dialog.SpinnerPopupFragment
import app.dialog.TransactionDetailsDialogFragment
import app.util.AppUtils
import backend.BackendServer
import com.zalravia.android.activity.MainActivity
import com.zalravia.android.database.DbManager
import com.zalravia.android.database.Notification
import com.zalravia.android.util.KredivoBehavior
import com.zalravia.android.view.KredivoAmount
import com.zalravia.android.view.KredivoSpinner
import fragment.CalculatorDetailsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import com.google.android.material.tabs.TabLayout

/**
 * A new rental transaction, from the floating button's form to the paid screen, and the installment
 * calculator behind the account tab, against the backend stand-in (devices 1-4, outlet 11 of
 * cashier 101).
 */
@RunWith(RobolectricTestRunner::class)
class NewTransactionTest {
    private lateinit var backend: BackendServer
    /**
     * The signed-in activity every helper reads from.
     */
    private lateinit var main: MainActivity

    @Before
    fun setUp() {
        AppHost.startFirebase()
        backend = AppHost.startBackend()
        // Signing in here puts each test on the first tab before it starts.
        main = AppHost.signedInMain()
    }

    @After
    fun tearDown() = backend.stop()

    // ------------------------------------------------------------------ helpers

    private fun current(): Fragment? = main.supportFragmentManager.findFragmentById(R.id.linear_main)

    /**
     * Reified so the is-check works on T. It waits for the container's fragment to become a T,
     * then asserts with both the expected and the actual class names, so a timeout shows where the
     * app ended up.
     */
    private inline fun <reified T : Fragment> await(millis: Long = 5000): T {
        AppHost.waitFor(millis) { current() is T }
        val f = current()
        assertTrue("expected ${T::class.java.simpleName}, on ${f?.javaClass?.simpleName}", f is T)
        return f as T
    }

    /**
     * Expected amounts use the app's own formatter, so assertions don't depend on separators or
     * prefix.
     */
    private fun rp(amount: Double) = AppUtils.formatCurrency(amount)

    private fun snackbarShows(text: String): Boolean {
        // Waits for that exact text, then reports whether it arrived, so callers can assert on the
        // result.
        AppHost.waitFor { AppHost.snackbarText(main) == text }
        return AppHost.snackbarText(main) == text
    }

    /** The floating button's own click handler opens the form; its devices come from the server. */
    private fun openForm(): DeviceRenteeFragment {
        main.binding.fabAddRentee.performClick()
        val form = await<DeviceRenteeFragment>()
        // The device list loads after the form appears; picking before it arrives would find no
        // rows.
        AppHost.waitFor { form.devices.isNotEmpty() }
        return form
    }

    private fun spinner(form: DeviceRenteeFragment) = form.requireView().findViewById<KredivoSpinner>(R.id.sp_devices)

    /** Taps the device spinner and returns the list its popup shows. */
    private fun openDevicePopup(form: DeviceRenteeFragment): ListView {
        spinner(form).performClick()
        AppHost.idle()
        val popup = main.supportFragmentManager.findFragmentByTag("POPUP_DIALOG") as SpinnerPopupFragment
        return popup.requireView().findViewById(R.id.list)
    }

    private fun pickDevice(form: DeviceRenteeFragment, name: String) {
        val list = openDevicePopup(form)
        // first throws NoSuchElementException when no label matches exactly.
        val position = (0 until list.adapter.count).first { (list.adapter.getItem(it) as app.dialog.SpinnerItem).itemLabel == name }
        // The row view comes from the adapter rather than the screen, and the position also serves
        // as the item id.
        list.performItemClick(list.adapter.getView(position, null, list), position, position.toLong())
        AppHost.idle(300) // the form hands the popup's answer to the spinner after 200 ms
    }

    private fun amountField(form: Fragment, id: Int) = form.requireView().findViewById<KredivoAmount>(id)

    private fun submit(form: DeviceRenteeFragment, device: String, tradeIn: String? = null): RenteeTransactionConfirmFragment {
        pickDevice(form, device)
        if (tradeIn != null) {
            // Switching trade-in on shows its value field, so the value is typed after the click.
            form.requireView().findViewById<View>(R.id.sw_old_device).performClick()
            amountField(form, R.id.et_old_device_value).text = tradeIn
        }
        form.requireView().findViewById<View>(R.id.btn_ok).performClick()
        return await<RenteeTransactionConfirmFragment>()
    }

    private fun requestLoan(confirm: RenteeTransactionConfirmFragment): TransactionQrFragment {
        confirm.requireView().findViewById<View>(R.id.btn_request_loan).performClick()
        return await<TransactionQrFragment>()
    }

    private fun texts(f: Fragment) = AppHost.visibleTexts(f.requireView())

    // ------------------------------------------------------------------ choose a device

    @Test
    fun theFormListsTheServersDevicesAndPickingOneShowsItsPrice() {
        val form = openForm()
        val list = openDevicePopup(form)
        assertEquals(listOf("Smartphone A 128GB", "Smartphone B 256GB", "Tablet C 10-inch", "Laptop D 14-inch"),
            (0 until list.adapter.count).map { (list.adapter.getItem(it) as app.dialog.SpinnerItem).itemLabel })
        val popup = main.supportFragmentManager.findFragmentByTag("POPUP_DIALOG") as SpinnerPopupFragment
        // A shorter list given later is what the rows are counted and drawn from.
        popup.listAdapter.items = popup.listAdapter.items.take(1)
        assertEquals(1, popup.listAdapter.count)
        assertEquals("Smartphone A 128GB", (popup.listAdapter.getItem(0) as app.dialog.SpinnerItem).itemLabel)
        popup.dismiss()

        pickDevice(form, "Tablet C 10-inch")
        assertEquals("Tablet C 10-inch", spinner(form).selectedText)
        // Tablet C's price of 5,900,000, with dots as thousands separators.
        assertEquals("5.900.000", amountField(form, R.id.et_device_price).text)
    }

    @Test
    fun submitWithoutADeviceAsksForOne() {
        val form = openForm()
        // Submits with no device chosen.
        form.requireView().findViewById<View>(R.id.btn_ok).performClick()
        assertTrue(snackbarShows(main.getString(R.string.select_product_validation)))
        // The form stays open after the refusal.
        assertTrue(current() is DeviceRenteeFragment)
    }

    @Test
    fun theFormStaysBelowTheAppBarWhenAnotherViewLeaves() {
        openForm()
        // The layout tells the behavior of every dependency when any child leaves, the bar too.
        val content = main.findViewById<FrameLayout>(R.id.linear_main)
        val bar = main.findViewById<View>(R.id.app_bar_layout)
        val behavior = (content.layoutParams as CoordinatorLayout.LayoutParams).behavior as KredivoBehavior
        // The app bar is passed as the removed dependency; the content must still end up padded
        // below it.
        behavior.onDependentViewRemoved(content.parent as CoordinatorLayout, content, bar)
        // The bar has a real height, so equal padding is not a trivial 0 = 0 match.
        assertTrue(bar.height > 0)
        assertEquals(bar.height, content.paddingTop)
    }

    @Test
    fun tradeInSwitchedOnWithoutAValueAsksForThePrice() {
        val form = openForm()
        pickDevice(form, "Smartphone A 128GB")
        form.requireView().findViewById<View>(R.id.sw_old_device).performClick()
        // The trade-in field shows, but it is left empty.
        assertTrue(amountField(form, R.id.et_old_device_value).isShown)
        form.requireView().findViewById<View>(R.id.btn_ok).performClick()
        // An empty trade-in value is refused with the price message, and the form stays open.
        assertTrue(snackbarShows(main.getString(R.string.input_price_validation)))
        assertTrue(current() is DeviceRenteeFragment)
    }

    // ------------------------------------------------------------------ confirm

    @Test
    fun confirmationShowsCartTradeInDownPaymentAndInstallment() {
        // 12,800,000 less a 1,000,000 trade-in; the down payment is 20% of the price less the trade-in.
        val confirm = submit(openForm(), "Laptop D 14-inch", tradeIn = "1000000")
        val shown = texts(confirm)
        // For 12,800,000 with a 1,000,000 trade-in: 20% is 2,560,000, less 1,000,000 gives a
        // 1,560,000 down payment. Price less trade-in is 11,800,000, and 11,800,000 − 1,560,000 =
        // 10,240,000 is the installment amount.
        assertTrue(shown.toString(), shown.containsAll(listOf(
            "Laptop D 14-inch", rp(12_800_000.0),
            main.getString(R.string.old_device_value), "-" + rp(1_000_000.0),
            main.getString(R.string.down_payment_important), "-" + rp(1_560_000.0),
            rp(11_800_000.0), rp(10_240_000.0), "Central Store")))
    }

    @Test
    fun aTradeInAboveTheDownPaymentLeavesNoDownPayment() {
        // 20% of 4,500,000 is 900,000, less than the 1,000,000 trade-in: no down payment.
        val confirm = submit(openForm(), "Smartphone A 128GB", tradeIn = "1000000")
        val shown = texts(confirm)
        // The row switches to the plain down payment label with zero, and 4,500,000 − 1,000,000 −
        // 0 = 3,500,000 remains.
        assertTrue(shown.toString(), shown.containsAll(listOf(
            main.getString(R.string.down_payment2), "-" + rp(0.0), rp(3_500_000.0))))
        // The important down payment label is gone once there is nothing to pay.
        assertFalse(shown.contains(main.getString(R.string.down_payment_important)))
    }

    @Test
    fun withoutATradeInTheDownPaymentIsAFifth() {
        // With no trade-in: 7,250,000 × 20% = 1,450,000 down, and 7,250,000 − 1,450,000 =
        // 5,800,000 remains.
        val confirm = submit(openForm(), "Smartphone B 256GB")
        val shown = texts(confirm)
        assertFalse(shown.contains(main.getString(R.string.old_device_value)))
        assertTrue(shown.toString(), shown.containsAll(listOf(
            "-" + rp(1_450_000.0), rp(7_250_000.0), rp(5_800_000.0))))
    }

    @Test
    fun requestLoanSendsInitCheckoutAndOpensTheQrScreen() {
        val qr = requestLoan(submit(openForm(), "Laptop D 14-inch", tradeIn = "1000000"))
        // The body the app posted; !! fails the test if no init-checkout request arrived.
        val sent = backend.lastInitCheckout()!!
        assertEquals("EXT-501-11", sent.get("sub_merchant_id").asString)
        assertEquals("sk-501-101", sent.get("server_key").asString)
        // Doubles are compared within 0.001; these are the confirmation's figures for Laptop D
        // with the trade-in.
        assertEquals(10_240_000.0, sent.get("amount").asDouble, 0.001)
        assertEquals(1_560_000.0, sent.get("downpayment").asDouble, 0.001)
        assertEquals(1_000_000.0, sent.get("tradeIn").asDouble, 0.001)
        assertEquals("laptop-d-14", sent.getAsJsonArray("items")[0].asJsonObject.get("sku").asString)

        // The newest stored transaction is the one this request created.
        val created = backend.transactions().last()
        assertEquals(sent.get("order_id").asString, created.get("order_id").asString)
        // The QR screen keeps the created transaction's token as its transaction id, and the QR
        // image path is built from that id.
        assertEquals(created.get("transaction_token").asString, qr.initCheckoutResponse!!.transaction_id)
        assertTrue(qr.initCheckoutResponse!!.qr_image!!.endsWith("/standin/qr/${qr.initCheckoutResponse!!.transaction_id}.png"))
        assertTrue(texts(qr).contains(rp(10_240_000.0)))
        val image = "/standin/qr/${created.get("transaction_token").asString}.png"
        // The image is fetched on a background thread, so the count is awaited before asserting
        // exactly one fetch.
        AppHost.waitFor { backend.hits(image) > 0 }
        assertEquals(1, backend.hits(image))
    }

    // ------------------------------------------------------------------ payment

    /** Pays the QR screen's transaction through the stand-in and returns the success screen. */
    private fun paid(qr: TransactionQrFragment): TransactionSuccessFragment {
        AppHost.idle(16_000) // the QR screen's first check, 15 s in: still waiting
        // idle only moves the looper clock; the check's answer comes back on another thread, so
        // this waits in real time.
        AppHost.waitFor { qr.transactionStatus != null }
        assertEquals(BackendServer.WAITING, qr.transactionStatus)
        assertTrue(current() is TransactionQrFragment)
        // Settles the transaction on the server between the two checks.
        AppHost.backOffice("/standin/pay", """{"transaction_token":"${qr.initCheckoutResponse!!.transaction_id}"}""")
        AppHost.idle(10_000) // the next check, 10 s later
        return await<TransactionSuccessFragment>()
    }

    private fun todaysListShows(orderId: String) {
        val dashboard = await<DashboardFragment>()
        // Closing clears the back stack and shows the tabs again.
        assertEquals(0, main.supportFragmentManager.backStackEntryCount)
        assertTrue(main.binding.tabs.isShown)
        val list = dashboard.requireView().findViewById<ListView>(R.id.list)
        // The list reloads after returning, so the new order id is awaited before asserting.
        AppHost.waitFor { AppHost.visibleTexts(list).contains(orderId) }
        assertTrue(AppHost.visibleTexts(list).toString(), AppHost.visibleTexts(list).contains(orderId))
    }

    @Test
    fun aPaidTransactionShowsTheAmountItsDetailsAndClosingShowsItInTodaysList() {
        // Smartphone B: 5,800,000 remains after the 1,450,000 down payment.
        val success = paid(requestLoan(submit(openForm(), "Smartphone B 256GB")))
        assertTrue(texts(success).toString(), texts(success).contains(rp(5_800_000.0)))

        success.requireView().findViewById<View>(R.id.btn_details).performClick()
        val details = await<TransactionDetailsFragment>()
        // The order id the app sent is the one the details must show.
        val orderId = backend.lastInitCheckout()!!.get("order_id").asString
        AppHost.waitFor { texts(details).contains(orderId) }
        assertTrue(texts(details).toString(), texts(details).containsAll(listOf(orderId, rp(5_800_000.0), "Settled")))

        details.requireView().findViewById<View>(R.id.btn_close).performClick()
        todaysListShows(orderId)
    }

    @Test
    fun closingTheSuccessScreenReturnsToTheTabs() {
        val success = paid(requestLoan(submit(openForm(), "Tablet C 10-inch")))
        success.requireView().findViewById<View>(R.id.btn_close).performClick()
        todaysListShows(backend.lastInitCheckout()!!.get("order_id").asString)
    }

    @Test
    fun cancelOnTheQrScreenAsksFirstThenOpensAFreshForm() {
        val first = openForm()
        val qr = requestLoan(submit(first, "Smartphone A 128GB"))
        qr.requireView().findViewById<View>(R.id.btn_cancel).performClick()
        AppHost.idle()
        val ask = main.supportFragmentManager.findFragmentByTag("CANCEL_TRX_DIALOG") as MessageDialogFragment
        assertTrue(AppHost.visibleTexts(ask.requireView()).containsAll(listOf(
            main.getString(R.string.cancel_trx_title), main.getString(R.string.cancel_transaction_btn))))
        // Asking does not leave the QR screen.
        assertTrue(current() is TransactionQrFragment)

        ask.requireView().findViewById<View>(R.id.btn_ok).performClick()
        val form = await<DeviceRenteeFragment>()
        // A new form instance, not the first one brought back.
        assertTrue(form !== first)
        assertEquals(1, main.supportFragmentManager.backStackEntryCount) // the tabs' screen, then the form
        AppHost.waitFor { form.devices.isNotEmpty() }
        // No device chosen and a blank price: nothing carries over from the cancelled sale.
        assertNull(spinner(form).selectedItem)
        assertEquals("", amountField(form, R.id.et_device_price).text)
    }

    @Test
    fun theQrScreensDetailsIconShowsThePaymentBreakdown() {
        val qr = requestLoan(submit(openForm(), "Laptop D 14-inch", tradeIn = "1000000"))
        qr.requireView().findViewById<View>(R.id.iv_total_details).performClick()
        AppHost.idle()
        val dialog = main.supportFragmentManager.findFragmentByTag("TRANSACTION_DETAILS_INFO") as TransactionDetailsDialogFragment
        val shown = AppHost.visibleTexts(dialog.requireView())
        // The breakdown repeats the confirmation's figures for 12,800,000 less a 1,000,000
        // trade-in, together with the 12-month label.
        assertTrue(shown.toString(), shown.containsAll(listOf(
            "Laptop D 14-inch", rp(12_800_000.0), "-" + rp(1_000_000.0), "-" + rp(1_560_000.0),
            rp(11_800_000.0), rp(10_240_000.0), main.getString(R.string.installment_12_months))))
    }

    /** Status checks the QR screen has queued on the main looper. */
    private fun queuedChecks(qr: TransactionQrFragment): Int {
        // Walks the main looper's pending messages through MessageQueue's private linked list,
        // starting at mMessages and following each Message's next field.
        val head = MessageQueue::class.java.getDeclaredField("mMessages").apply { isAccessible = true }
        val next = Message::class.java.getDeclaredField("next").apply { isAccessible = true }
        var message = head.get(Looper.getMainLooper().queue) as Message?
        var count = 0
        while (message != null) {
            // Matching both the target handler and the message id keeps every other queued message
            // out of the count.
            if (message.target === qr.handler && message.what == TransactionQrFragment.getSettleCheckMessageId()) count++
            message = next.get(message) as Message?
        }
        return count
    }

    @Test
    fun pushesWhileWaitingKeepASingleStatusCheckGoing() {
        val qr = requestLoan(submit(openForm(), "Smartphone A 128GB"))
        // Each stored push asks the QR screen for a check at once; each unsettled answer queues the next.
        repeat(3) {
            // Each pass stores a different notification, then runs the looper for 1.5 s of real
            // time so the checks it triggers can answer.
            DbManager.addOrUpdateNotification(Notification(title = "t$it", timestamp = it.toLong()))
            AppHost.waitFor(1500) { false }
        }
        // After three pushes exactly one check is queued; more would mean the checks piled up.
        assertEquals(1, queuedChecks(qr))
    }

    @Test
    fun theClearIconEmptiesTheTradeInFieldAndATapBesideItDoesNot() {
        val form = openForm()
        form.requireView().findViewById<View>(R.id.sw_old_device).performClick()
        val field = amountField(form, R.id.et_old_device_value)
        val edit = field.editText
        edit.requestFocus()
        field.text = "1000000"
        AppHost.idle()
        // compoundDrawables holds left, top, right and bottom, so index 2 is the end icon; !!
        // fails if no icon is shown.
        val icon = edit.compoundDrawables[2]!!.bounds.width()
        fun tapAt(x: Int) {
            val at = IntArray(2).also { edit.getLocationOnScreen(it) }
            // An ACTION_UP at screen coordinates, one pixel below the field's top.
            val up = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, (at[0] + x).toFloat(), (at[1] + 1).toFloat(), 0)
            up.offsetLocation(-at[0].toFloat(), -at[1].toFloat()) // rawX stays on the screen
            edit.dispatchTouchEvent(up)
        }
        // Two pixels left of the icon: the text must stay.
        tapAt(edit.width - icon - 2)
        assertTrue(field.text.isNotEmpty())
        // Two pixels in from the right edge, inside the icon: the text is cleared.
        tapAt(edit.width - 2)
        assertEquals("", field.text)
    }

    // ------------------------------------------------------------------ installment calculator

    private fun openCalculator(): InstallmentCalculatorFragment {
        // Tab 3 is the account screen, whose list holds the calculator entry.
        main.binding.tabs.getTabAt(3)!!.select()
        val settings = await<SettingsFragment>()
        val list = settings.requireView().findViewById<ListView>(R.id.list_view)
        AppHost.waitFor { list.childCount > 1 } // the header, then the rows
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { AppHost.visibleTexts(it).contains(main.getString(R.string.menu_installment_calculator)) }
        val position = list.getPositionForView(row)
        // Clicks with the row's real position and item id, as a tap would.
        list.performItemClick(row, position, list.adapter.getItemId(position))
        return await<InstallmentCalculatorFragment>()
    }

    private fun calculate(calculator: InstallmentCalculatorFragment, amount: String) {
        amountField(calculator, R.id.txt_amount).text = amount
        calculator.requireView().findViewById<View>(R.id.btn_calculate).performClick()
    }

    @Test
    fun anAmountUnderTheMinimumShowsItsMessageAndAnEmptyOneDoesNothing() {
        val calculator = openCalculator()
        calculate(calculator, "")
        // Waits a full second so that any snackbar or request has time to appear.
        AppHost.waitFor(1000) { false }
        assertNull(AppHost.snackbarText(main))
        // An empty amount sends nothing.
        assertEquals(0, backend.hits("/seller/account/installment_calculator"))

        // 499,999 is below the minimum, so the message shows and still no request is made.
        calculate(calculator, "499999")
        assertTrue(snackbarShows(main.getString(R.string.calculator_minim_amount_calculate)))
        assertEquals(0, backend.hits("/seller/account/installment_calculator"))
    }

    /** The page of the calculator's current pager at a position (0 basic, 1 premium), once it has figures. */
    private fun page(calculator: InstallmentCalculatorFragment, position: Int, amount: Int): List<String> {
        // The premium page appears only after its tab is selected.
        if (position == 1) calculator.requireView().findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        var shown = emptyList<String>()
        AppHost.waitFor {
            // Pages are child fragments; the one read must match both the position and the amount
            // and have a view, so a page left from an earlier amount is ignored.
            val f = calculator.childFragmentManager.fragments.filterIsInstance<CalculatorDetailsFragment>()
                .firstOrNull { it.arguments?.getInt("position") == position && it.arguments?.getInt("amount") == amount && it.view != null }
            shown = if (f == null) emptyList() else texts(f)
            // The wait ends once a text starting with "Rp" is shown.
            shown.any { it.startsWith("Rp") }
        }
        return shown
    }

    @Test
    fun aValidAmountShowsTheBasicAndPremiumInstallmentsTheServerComputed() {
        val calculator = openCalculator()
        calculate(calculator, "1000000")
        // Basic (user_type 2, 2.6% a month) shows 3 months; premium (2.95%) 3, 6 and 12 months.
        val basic = page(calculator, 0, 1_000_000)
        // 3 months at 2.6%: 1,000,000 × (1 + 3 × 2.6%) / 3 = 359,333.33, shown as 359,334, so the
        // figure is rounded up.
        assertTrue(basic.toString(), basic.containsAll(listOf(main.getString(R.string.installment_3_months), rp(359_334.0))))
        // Basic has no 6-month plan.
        assertFalse(basic.contains(main.getString(R.string.installment_6_months)))
        val premium = page(calculator, 1, 1_000_000)
        // At 2.95%: 3 months is 1,088,500 / 3 = 362,833.33, giving 362,834; 6 months is 1,177,000
        // / 6 = 196,166.67, giving 196,167; 12 months is 1,354,000 / 12 = 112,833.33, giving
        // 112,834.
        assertTrue(premium.toString(), premium.containsAll(listOf(
            main.getString(R.string.installment_3_months), rp(362_834.0),
            main.getString(R.string.installment_6_months), rp(196_167.0),
            main.getString(R.string.installment_12_months), rp(112_834.0))))
        // The amount heading shows the amount that was calculated.
        assertEquals(rp(1_000_000.0), calculator.requireView().findViewById<TextView>(R.id.tv_amount).text.toString())
    }

    @Test
    fun changeOpensTheAmountDialogWhichRefusesUnderTheMinimumAndRecalculates() {
        val calculator = openCalculator()
        // With the field still empty, the dialog's amount is applied.
        calculator.requireView().findViewById<View>(R.id.btn_change).performClick()
        AppHost.idle()
        // single() fails if the dialog is missing or was opened twice.
        val first = main.supportFragmentManager.fragments.filterIsInstance<AmountDialogFragment>().single()
        first.requireView().findViewById<KredivoAmount>(R.id.amount).text = "1000000"
        first.requireView().findViewById<View>(R.id.btn_save).performClick()
        // Waiting for the 1,000,000 basic page shows the dialog's amount was applied.
        page(calculator, 0, 1_000_000)
        // Saving a valid amount closes the dialog.
        AppHost.waitFor { !first.isAdded }

        calculator.requireView().findViewById<View>(R.id.btn_change).performClick()
        AppHost.idle()
        val dialog = main.supportFragmentManager.fragments.filterIsInstance<AmountDialogFragment>().single()
        val field = dialog.requireView().findViewById<KredivoAmount>(R.id.amount)
        // The dialog opens with the current amount, formatted with dots.
        assertEquals("1.000.000", field.text)
        // Hits are counted before the refused amount, to show that it sends nothing.
        val hits = backend.hits("/seller/account/installment_calculator")

        field.text = "400000"
        dialog.requireView().findViewById<View>(R.id.btn_save).performClick()
        AppHost.idle()
        // A refused amount shows a toast, not a snackbar, and the dialog stays open.
        assertEquals(main.getString(R.string.calculator_minim_amount_calculate), ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isAdded)
        assertEquals(hits, backend.hits("/seller/account/installment_calculator"))

        field.text = "2000000"
        dialog.requireView().findViewById<View>(R.id.btn_save).performClick()
        val basic = page(calculator, 0, 2_000_000)
        assertTrue(basic.toString(), basic.contains(rp(718_667.0))) // 2,000,000 × (1 + 3 × 2.6%) / 3
        assertEquals(rp(2_000_000.0), calculator.requireView().findViewById<TextView>(R.id.tv_amount).text.toString())
        // The dialog closes after the valid save.
        AppHost.waitFor { !dialog.isAdded }
        assertFalse(dialog.isAdded)
    }
}
