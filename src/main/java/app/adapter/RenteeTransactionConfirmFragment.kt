/*
 * Shows a confirmation screen for renting one device and starts the checkout that leads to a QR
 * payment screen. onCreate works out the price, down payment and loan from the cart and the
 * trade-in value before any view exists. onViewCreated then fills the summary from those fields.
 * Pressing the button builds an InitCheckoutRequest from the merchant view model and observes its
 * result. A successful result hands the amounts and the rendered installment texts on to
 * TransactionQrFragment.
 */
package app.adapter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.binding.TransactionConfirmBinding
import app.binding.TransactionPaymentItemBinding
import app.payment.InventoryViewModel
import app.payment.MerchantViewModel
import app.payment.PaymentRepository
import app.request.GlideApp
import app.util.AppUtils
import com.zalravia.android.R
import com.zalravia.android.activity.DefaultActivity
import com.zalravia.android.database.DbManager
import com.zalravia.android.model.DeviceRentee
import com.zalravia.android.model.GetSubMerchantsResponse
import com.zalravia.android.model.GetUserInfoResponse
import com.zalravia.android.model.InitCheckoutRequest
import com.zalravia.android.model.InitCheckoutResponse
import com.zalravia.android.model.InstallmentCalculatorResponse
import com.zalravia.android.model.Resource
import com.zalravia.android.model.Status
import com.zalravia.android.model.SubMerchant

class RenteeTransactionConfirmFragment : BaseFragment() {

    /**
     * Scoped to this fragment. merchantViewModel is shared with the activity, so it holds the user
     * and sub-merchant choices made on earlier screens.
     */
    val checkoutViewModel by lazy { ViewModelProvider(this).get(PaymentRepository::class.java) }
    val cartViewModel by lazy { ViewModelProvider(this).get(InventoryViewModel::class.java) }
    val merchantViewModel by lazy { createActivityViewModelProvider().get(MerchantViewModel::class.java) }

    /**
     * The down payment is this share of the device price, before the trade-in value is subtracted
     * from it.
     */
    var downPaymentRatio = 0.2
    var downPayment = 0.0
    var remainingPrice = 0.0
    var loanAmount = 0.0
    var installmentResponse: InstallmentCalculatorResponse? = null
    /**
     * Sent unchanged as the template of the checkout request.
     */
    var installmentTerm: String? = "12_months"

    lateinit var deviceRentee: DeviceRentee

    private var binding: TransactionConfirmBinding? = null

    /**
     * Read once from the arguments set by newInstance. It is 0.0 when no argument was given.
     */
    val tradeIn: Double by lazy { arguments?.getDouble("tradeIn") ?: 0.00 }

    companion object {
        /**
         * Registers the caller as target fragment with request code 111, so that onActivityResult
         * can forward completion results back to it.
         */
        fun newInstance(targetFragment: Fragment, tradeIn: Double): RenteeTransactionConfirmFragment {
            val bundle = Bundle()
            val fragment = RenteeTransactionConfirmFragment()
            bundle.putDouble("tradeIn", tradeIn)
            fragment.arguments = bundle
            fragment.setTargetFragment(targetFragment, 111)
            return fragment
        }
    }

    /**
     * LOADING and INIT do nothing, so the progress dialog from submitCheckout stays up until
     * SUCCESS, ERROR or INVALID_TOKEN arrives.
     */
    fun onCheckoutResult(resource: Resource<*>) {
        when (resource.status) {
            Status.SUCCESS -> {
                dismissProgressDialog()

                // The installment texts are read back from the summary views, so renderSummary
                // must have run first. If binding is null, these become the string "null".
                val fragment = TransactionQrFragment.newInstance(
                        this,
                        tradeIn = tradeIn,
                        downPayment = downPayment,
                        txtInstallment = binding?.paymentSummary?.txtInstallment?.text.toString(),
                        txtInstallmentAmount = binding?.paymentSummary?.txtInstallmentAmount?.text.toString(),
                        initCheckoutResp = resource.data!! as InitCheckoutResponse)
                (activity as DefaultActivity).showFragment(fragment, true)
            }
            Status.ERROR -> {
                dismissProgressDialog()
                showSnackbar(AppUtils.getErrorMessage(context, resource.error))
            }
            Status.LOADING -> {
            }
            Status.INIT -> {
            }
            Status.INVALID_TOKEN -> {
                dismissProgressDialog()
                showSnackbar(AppUtils.getErrorMessage(context, resource.error))
            }
        }
    }

    @Suppress("UNUSED_PARAMETER")
    fun onSubmitClick(view: View) {
        if (!isReadyToSubmit()) return
        submitCheckout()
    }

    /**
     * Needs the selected sub-merchant and the sub-merchant list LiveData to already hold values,
     * because `!!` throws otherwise. The cart must also be set.
     */
    fun submitCheckout() {
        showPleaseWait()
        val userInfo = merchantViewModel.loadUserInfo()
        val merchantUserId = userInfo.merchant_user_id
        val selectedSubMerchant = merchantViewModel.selectedSubMerchantLiveData.value!!
        val merchantId = selectedSubMerchant.external_merchant_id

        val subMerchantRes = merchantViewModel.subMerchantsLiveData.value!!
        val subMerchantsResponse = subMerchantRes.data as GetSubMerchantsResponse?

        val serverKey = subMerchantsResponse?.server_key

        // The merchant user id is added to the callback query so that server notifications can be
        // matched to this seller user.
        val callbackUrl = "https://api.payments.example/seller/notify?mui=$merchantUserId"

        // A trade-in of zero or less is sent as null, not as 0.0.
        val tradeInValue = if (tradeIn > 0.0) tradeIn else null

        val template = installmentTerm

        // This equals loanAmount from onCreate. For example, a price of 1000 with a trade-in of
        // 100 gives 900 − 100 = 800.
        val otr = remainingPrice - downPayment

        val request = InitCheckoutRequest(merchantId, serverKey, template, push_uri = callbackUrl,
                tradeIn = tradeInValue,
                downpayment = downPayment,
                amount = otr,
                order_id = buildOrderId())

        request.putItems(cartViewModel.selectedProductCart!!.productCartList)

        // The observer is tied to the view lifecycle, so results that arrive after the view is
        // destroyed are not delivered.
        checkoutViewModel.initCheckout(request).observe(viewLifecycleOwner, Observer { res -> onCheckoutResult(res) })
    }

    /**
     * Joins merchant, sub-merchant and user ids with the current time in milliseconds, for example
     * RENT-QR-5-7-9-1700000000000.
     */
    fun buildOrderId(): String {
        val merchantId = merchantViewModel.loadUserInfo().merchant_id
        val merchantUserId = merchantViewModel.loadUserInfo().merchant_user_id
        val selectedSubMerchant = merchantViewModel.selectedSubMerchantLiveData.value!!
        val subMerchantId = selectedSubMerchant.sub_merchant_id
        val timestamp = System.currentTimeMillis()

        return "RENT-QR-$merchantId-$subMerchantId-$merchantUserId-$timestamp"
    }

    fun isReadyToSubmit(): Boolean {
        return true
    }

    /**
     * Returns null without drawing anything if the view is gone. Otherwise it rebuilds the cost
     * rows from scratch, so calling it again adds no duplicate rows.
     */
    fun renderSummary(): TransactionConfirmBinding? {
        binding?.let { binding ->
            binding.loadingFrame.visibility = View.GONE

            // render installment summary

            binding.paymentSummary.linearCost.removeAllViews()

            cartViewModel.selectedProductCart?.productCartList?.forEach { productCart ->
                val subtotalBinding = TransactionPaymentItemBinding.inflate(layoutInflater, binding.paymentSummary.linearCost, false)

                // A cart entry without a product id still adds a row, but that row keeps the
                // layout's default texts.
                if (productCart.catalog?.product_id != null) {

                    subtotalBinding.txtProductName.text = productCart.catalog?.product_name
                    subtotalBinding.txtProductTotal.text = AppUtils.formatTotalPrice(productCart.qty.toDouble() * productCart.catalog!!.product_price, 1.0)
                }
                binding.paymentSummary.linearCost.addView(subtotalBinding.root)
            }

            if (tradeIn > 0.0) {
                val subtotalBinding = TransactionPaymentItemBinding.inflate(layoutInflater, binding.paymentSummary.linearCost, false)
                subtotalBinding.txtProductName.text = getString(R.string.old_device_value)
                // The trade-in is shown as a deduction from the product subtotal.
                subtotalBinding.txtProductTotal.text = "-" + AppUtils.formatTotalPrice(tradeIn, 1.0)
                binding.paymentSummary.linearCost.addView(subtotalBinding.root)
            }
            
            // The label and the extra details line change only when the down payment is above
            // zero. When the trade-in covers it, the plain label is shown.
            if (downPayment > 0.0) {
                binding.paymentSummary.txtLabelDp.text = getString(R.string.down_payment_important)
                binding.paymentSummary.txtDpDetails.visibility = View.VISIBLE
            } else {
                binding.paymentSummary.txtLabelDp.text = getString(R.string.down_payment2)
                binding.paymentSummary.txtDpDetails.visibility = View.GONE
            }
            
            binding.paymentSummary.txtDpAmount.text = "-" + AppUtils.formatTotalPrice(downPayment, 1.0)
            
            binding.paymentSummary.txtSubtotal.text = AppUtils.formatTotalPrice(remainingPrice, 1.0)
            binding.paymentSummary.txtInstallmentAmount.text = AppUtils.formatTotalPrice(loanAmount, 1.0)
            // The period of the default twelve-month template sent as installmentTerm.
            binding.paymentSummary.txtInstallment.text = getString(R.string.installment_12_months)

            // Reads the stored user info directly from the database, not from merchantViewModel.
            // It throws if nothing is stored under "userInfo".
            val userInfo: GetUserInfoResponse = DbManager.getDbKeyObject<GetUserInfoResponse>("userInfo", GetUserInfoResponse::class.java)!!
            GlideApp.with(this)
                    .asBitmap()
                    .load(AppUtils.getLogoUrl(userInfo.merchant_id))
                    .circleCrop()
                    .placeholder(R.drawable.ic_circle)
                    .into(binding.imageMerchant)

            val selectedSubMerchant: SubMerchant? = merchantViewModel.selectedSubMerchantLiveData.value

            binding.titleText.text = selectedSubMerchant?.sub_merchant_name
        }

        return binding
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // On an OK result from either the QR or the success screen, this fragment removes itself
        // from the back stack. It then passes the same code and result on to its target.
        super.onActivityResult(requestCode, resultCode, data)
        // Check which request we're responding to
        if (requestCode == TransactionQrFragment.getActivityRequestCode()) {
            // Make sure the request was successful
            if (resultCode == Activity.RESULT_OK) {
                parentFragmentManager.popBackStack()
                targetFragment?.onActivityResult(TransactionQrFragment.getActivityRequestCode(), Activity.RESULT_OK, null)
            }
        } else if (requestCode == TransactionSuccessFragment.getResultCode() && resultCode == Activity.RESULT_OK) {
            parentFragmentManager.popBackStack()
            targetFragment?.onActivityResult(TransactionSuccessFragment.getResultCode(), Activity.RESULT_OK, null)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Recomputed each time the fragment is created, because the fields are not restored from
        // saved state.
        remainingPrice = 0.0

        // If several cart entries have a product id, the last one wins. If none has one,
        // deviceRentee stays uninitialised and the next line throws.
        cartViewModel.selectedProductCart?.productCartList?.forEach { productCart ->
            if (productCart.catalog?.product_id != null) {
                deviceRentee = DeviceRentee(productCart.catalog?.product_id, productCart.catalog!!.product_price, productCart.catalog?.product_name!!, productCart.catalog?.sku)
            }
        }

        remainingPrice = deviceRentee.device_price - tradeIn
        // With a price of 1000, a ratio of 0.2 and a trade-in of 100, this gives 200 − 100 = 100.
        // A trade-in of 300 gives −100, which is then clamped to 0.
        downPayment = (deviceRentee.device_price * downPaymentRatio) - tradeIn

        if (downPayment < 0.0) downPayment = 0.0

        // Using the clamped value, a trade-in of 300 on 1000 gives a remainingPrice of 700 and a
        // loan of 700 − 0 = 700.
        loanAmount = remainingPrice - downPayment
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = TransactionConfirmBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so that renderSummary and onCheckoutResult do not touch views after they are
        // destroyed.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Shown until renderSummary hides it again. Because renderSummary runs right away, it is
        // only visible briefly.
        binding?.loadingFrame?.visibility = View.VISIBLE

        binding?.btnRequestLoan?.setOnClickListener {
            onSubmitClick(it)
        }

        renderSummary()
    }

    override fun applyTitle(txtTitle: TextView?): Boolean {
        txtTitle?.text = getString(R.string.payment_confirmation)
        return true
    }
}
