/*
 * Shows a payment QR code for a checkout and waits until the backend reports the transaction as
 * settled, then opens the success screen. Status checks run through the Handler. A one-shot
 * POLL_MESSAGE_ID message fires 15 seconds after the view is created and starts the chain. Each
 * unsettled or failed fetch then re-arms a 10-second SETTLE_CHECK_MESSAGE_ID check, and event bus
 * notifications force an immediate one. transactionStatus keeps the last fetched status, so polls
 * and events stop fetching once it is settled. Results from the cancel dialog and the success
 * screen reach onActivityResult, which pops this fragment and relays them to its own target.
 */
package app.adapter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.binding.TransactionQrBinding
import app.dialog.MessageDialogFragment
import app.dialog.TransactionDetailsDialogFragment
import app.payment.InventoryViewModel
import app.payment.TransactionDetailViewModel
import app.request.GlideApp
import app.state.EventBusHolder
import app.state.NotificationsChangedEvent
import com.zalravia.android.R
import com.zalravia.android.activity.DefaultActivity
import com.zalravia.android.model.InitCheckoutResponse
import com.zalravia.android.model.Status
import com.zalravia.android.model.TransactionStatus
import org.greenrobot.eventbus.Subscribe

class TransactionQrFragment : BaseFragment(), Handler.Callback {

    companion object {
        private const val ACTIVITY_REQUEST_CODE = 0x123
        private const val SETTLE_CHECK_MESSAGE_ID = 0x1523
        private const val POLL_MESSAGE_ID = 0x1223

        fun getSettleCheckMessageId() = SETTLE_CHECK_MESSAGE_ID

        fun getPollMessageId() = POLL_MESSAGE_ID

        /**
         * Request code of the cancel dialog; onActivityResult matches the dialog's result through
         * this getter.
         */
        fun getActivityRequestCode() = ACTIVITY_REQUEST_CODE

        /**
         * Puts the values under the same keys the lazy properties read. It also sets
         * targetFragment with request code 111, so onActivityResult can relay results back to the
         * caller.
         */
        fun newInstance(
            targetFragment: Fragment,
            tradeIn: Double,
            downPayment: Double,
            txtInstallment: String,
            txtInstallmentAmount: String,
            initCheckoutResp: InitCheckoutResponse
        ): TransactionQrFragment {
            val bundle = Bundle()
            val fragment = TransactionQrFragment()
            bundle.putDouble("tradeIn", tradeIn)
            bundle.putString("txt_installment", txtInstallment)
            bundle.putString("txt_installment_amount", txtInstallmentAmount)
            bundle.putDouble("down_payment", downPayment)
            bundle.putParcelable("init_checkout_resp", initCheckoutResp)
            fragment.arguments = bundle
            fragment.setTargetFragment(targetFragment, 111)
            return fragment
        }
    }

    val transactionViewModel: TransactionDetailViewModel by lazy {
        ViewModelProvider(this).get(TransactionDetailViewModel::class.java)
    }

    /**
     * Null when the argument is absent. Its transaction_id drives the status checks and its
     * qr_image fills the QR view.
     */
    val initCheckoutResponse: InitCheckoutResponse? by lazy {
        arguments?.getParcelable<InitCheckoutResponse>("init_checkout_resp")
    }

    /**
     * Last status from a successful fetch. It stays null until the first one arrives, and
     * pollIfNotSettled and notificationUpdate treat null as not settled.
     */
    var transactionStatus: Int? = null

    private val cartViewModel: InventoryViewModel by lazy {
        ViewModelProvider(this).get(InventoryViewModel::class.java)
    }

    /**
     * Read on first use. The !! throws only if the argument is missing; newInstance always
     * supplies it.
     */
    val txtInstallmentAmount: String by lazy {
        arguments?.getString("txt_installment_amount")!!
    }
    val txtInstallment: String by lazy {
        arguments?.getString("txt_installment")!!
    }

    private val downPayment: Double by lazy {
        arguments?.getDouble("down_payment")!!
    }

    /**
     * The elvis covers only a null arguments bundle, since getDouble already returns 0.0 for a
     * missing key.
     */
    private val tradeIn: Double by lazy {
        arguments?.getDouble("tradeIn") ?: 0.0
    }

    var totalPrice: Double = 0.0

    var remainingBalance: Double = 0.0

    private var binding: TransactionQrBinding? = null

    /**
     * Handler(Callback) binds to the looper of the thread that creates the fragment and sends
     * every message to handleMessage below.
     */
    var handler: Handler = Handler(this)

    override fun applyTitle(txtTitle: TextView?): Boolean {
        txtTitle?.setText(getString(R.string.payment))
        return true
    }

    private fun onDetailsClick(v: View) {
        // The !! throws when cartViewModel holds no selected cart.
        val selectedCart = cartViewModel.selectedProductCart!!
        TransactionDetailsDialogFragment.newInstance(
            tradeIn,
            downPayment,
            txtInstallment,
            txtInstallmentAmount,
            selectedCart.productCartList
        )
            .show(parentFragmentManager, "TRANSACTION_DETAILS_INFO")
    }

    private fun onCancelClick(v: View) {
        // The dialog gets this fragment as target with ACTIVITY_REQUEST_CODE, so its answer comes
        // back through onActivityResult. There, RESULT_OK pops this screen and forwards the same
        // code to targetFragment.
        val dialog = MessageDialogFragment.FACTORY.newTextButtons(
            this, getActivityRequestCode(),
            getString(R.string.cancel_trx_title), getString(R.string.cancel_trx_desc),
            R.string.back, R.string.cancel_transaction_btn, false
        )
        dialog.show(parentFragmentManager, "CANCEL_TRX_DIALOG")
    }

    // Shows the success screen once the transaction is settled, otherwise checks again later.
    private fun checkTransactionStatus() {
        // If transaction_id is null, the !! throws and the catch swallows it. No retry is
        // scheduled in that case, so the chain ends there.
        try {
            transactionViewModel.fetchTransactionDetail(initCheckoutResponse?.transaction_id!!)
                .observe(this) { data ->
                    if (data.status == Status.SUCCESS) {
                        val transaction = data.data!!
                        transactionStatus = transaction.transaction_status
                        if (transaction.transaction_status == TransactionStatus.SETTLED) {
                            // The success screen gets this fragment as target, so its close and
                            // cancel results come back here and are relayed in onActivityResult.
                            val fragment = TransactionSuccessFragment
                                .newInstance(
                                    this, txtInstallmentAmount,
                                    initCheckoutResponse?.transaction_id!!
                                )
                            (activity as DefaultActivity).showFragment(fragment, true)
                        } else {
                            // Not settled yet, so check again in 10 seconds (10 * 1000 ms). A
                            // check already pending is replaced, which keeps a single chain alive.
                            handler.removeMessages(SETTLE_CHECK_MESSAGE_ID)
                            handler.sendEmptyMessageDelayed(
                                SETTLE_CHECK_MESSAGE_ID,
                                10 * DateUtils.SECOND_IN_MILLIS
                            )
                        }
                    } else if (data.status == Status.ERROR) {
                        // A failed check is retried on the same 10-second cycle.
                        handler.removeMessages(SETTLE_CHECK_MESSAGE_ID)
                        handler.sendEmptyMessageDelayed(SETTLE_CHECK_MESSAGE_ID, 10 * DateUtils.SECOND_IN_MILLIS)
                    }
                }
        } catch (ignore: Exception) {
        }
    }

    private fun pollIfNotSettled() {
        // Skips the fetch once a settled status has been seen, so the one-shot poll does nothing
        // after settlement.
        if ((transactionStatus == null) || (transactionStatus != TransactionStatus.SETTLED)) {
            checkTransactionStatus()
        }
    }

    override fun handleMessage(msg: Message): Boolean {
        // Both message ids lead to a fetch; only the poll message first checks the saved status.
        // Returning true marks every message as handled, and unknown ids are ignored.
        if (msg.what == SETTLE_CHECK_MESSAGE_ID) {
            checkTransactionStatus()
        } else if (msg.what == POLL_MESSAGE_ID) {
            pollIfNotSettled()
        }
        return true
    }

    /**
     * Any state event triggers an immediate status check unless the transaction is already known
     * to be settled. It takes the place of a pending delayed check, so the chain stays single.
     */
    @Subscribe
    fun notificationUpdate(e: NotificationsChangedEvent) {
        if ((transactionStatus == null) || transactionStatus != TransactionStatus.SETTLED) {
            handler.removeMessages(SETTLE_CHECK_MESSAGE_ID)
            handler.sendEmptyMessage(SETTLE_CHECK_MESSAGE_ID)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Each branch acts only on RESULT_OK. It pops this screen first and then passes the same
        // request code to targetFragment, so a chain of targets unwinds one screen at a time.
        // Other result codes are ignored.
        if (requestCode == getActivityRequestCode()) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    parentFragmentManager.popBackStack()
                    targetFragment?.onActivityResult(getActivityRequestCode(), Activity.RESULT_OK, null)
                }
            }
        } else if (requestCode == TransactionSuccessFragment.getResultCode()) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    parentFragmentManager.popBackStack()
                    targetFragment?.onActivityResult(
                        TransactionSuccessFragment.getResultCode(), Activity.RESULT_OK, null
                    )
                }
            }
        } else if (requestCode == TransactionSuccessFragment.getCancelRequestCode()) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    parentFragmentManager.popBackStack()
                    // Only the cancel path forwards the received intent; the other two branches
                    // pass null.
                    targetFragment?.onActivityResult(
                        TransactionSuccessFragment.getCancelRequestCode(), Activity.RESULT_OK, intent
                    )
                }
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        totalPrice = 0.0
        // Sums qty times product_price over the selected cart. For example, two items at 100 and
        // one at 50 give 250, and a down payment of 50 then makes remainingBalance 200. With no
        // selected cart, totalPrice stays 0.0. A line with a null catalog throws.
        cartViewModel.selectedProductCart?.productCartList?.apply {
            forEach {
                totalPrice += it.qty * it.catalog!!.product_price
            }
        }
        remainingBalance = totalPrice - downPayment
        try {
            // Pairs with the unregister in onDestroy, so notificationUpdate receives events only
            // between the two calls. Registration failures are swallowed.
            EventBusHolder.getInstance().eventBus.register(this)
        } catch (ignore: Exception) {
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = TransactionQrBinding.inflate(inflater, container, false)
        return binding?.run { rootLayout }
    }

    override fun onDestroy() {
        // Removing every pending message stops the check chain, so no fetch is scheduled after the
        // fragment is destroyed.
        handler.removeCallbacksAndMessages(null)
        try {
            EventBusHolder.getInstance().eventBus.unregister(this)
        } catch (ignore: Exception) {
        }
        super.onDestroy()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is dropped with the view. Every use goes through binding?., so later calls
        // do nothing.
        binding = null
    }

    override fun onResume() {
        super.onResume()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.ivQr?.run {
            // Glide loads qr_image into the QR view with a request tied to this fragment.
            GlideApp.with(this@TransactionQrFragment)
                .load(initCheckoutResponse?.qr_image)
                .into(this)
        }
        binding?.ivTotalDetails?.setOnClickListener { onDetailsClick(it) }
        binding?.btnCancel?.setOnClickListener { onCancelClick(it) }
        binding?.txtTotal?.setText(txtInstallmentAmount)
        // Starts the check chain with a single poll after 15 seconds (15 * 1000 ms). Later checks
        // come from the 10-second re-arming in checkTransactionStatus.
        handler.sendEmptyMessageDelayed(POLL_MESSAGE_ID, 15 * DateUtils.SECOND_IN_MILLIS)
    }


}
