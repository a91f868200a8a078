/*
 * Shows a purchase breakdown with one row per cart item, an optional trade-in deduction, the down
 * payment, a subtotal and the installment terms. All inputs come from the bundle built by
 * newInstance and are read lazily through getters. onCreate sums the cart into totalPrice and
 * subtracts the trade-in to get totalAmount. populateDetails, called from onViewCreated, then
 * fills the views, so the totals must already exist by then.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.DialogTransactionDetailsBinding
import app.binding.TransactionPaymentItemBinding
import app.util.AppUtils
import com.zalravia.android.R
import com.zalravia.android.model.ProductCart

class TransactionDetailsDialogFragment : BaseDialogFragment() {

    private var binding: DialogTransactionDetailsBinding? = null
    /**
     * The string and list arguments throw on first read if their key is missing; the double
     * arguments fall back to 0.0 for a missing key and throw only when there is no bundle.
     */
    private val installmentTextArg: String by lazy {
        arguments?.getString("txt_installment")!!
    }

    private val installmentAmountTextArg: String by lazy {
        arguments?.getString("txt_installment_amount")!!
    }

    private val downPaymentArg: Double by lazy {
        arguments?.getDouble("down_payment")!!
    }
    fun getDownPayment(): Double = downPaymentArg
    private val productCartArg: ArrayList<ProductCart> by lazy {
        arguments?.getParcelableArrayList<ProductCart>("product_cart_list")!!
    }
    fun getProductCartList(): ArrayList<ProductCart> = productCartArg
    private val tradeInArg: Double by lazy {
        arguments?.getDouble("tradeIn")!!
    }
    fun getTradeIn(): Double = tradeInArg
    fun getInstallmentText(): String = installmentTextArg
    fun getInstallmentAmountText(): String = installmentAmountTextArg
    /**
     * Both totals are set in onCreate: totalPrice is the raw cart sum and totalAmount is that sum
     * minus the trade-in.
     */
    private var totalPrice: Double = 0.0
    private var totalAmount: Double = 0.0
    fun populateDetails() {
        binding?.let {
            // Cleared first so a repeat call does not duplicate rows.
            it.summaryLayout.removeAllViews()
            getProductCartList().forEach { row: ProductCart? ->
                val summaryBinding =
                    TransactionPaymentItemBinding.inflate(layoutInflater, binding?.summaryLayout, false)
                summaryBinding.txtProductName.text = row?.catalog?.product_name
                summaryBinding.txtProductQty.text = getString(R.string.qty_lbl, row?.qty.toString())
                // Quantity times unit price, for example 3 at 250.0 gives 750.0; a row or catalog
                // that is null throws here.
                summaryBinding.txtProductTotal.text = AppUtils.formatTotalPrice(row!!.qty.toDouble() * row.catalog!!.product_price, 1.0)
                it.summaryLayout.addView(summaryBinding.root)
            }
            // The trade-in value is shown as a deduction line
            if (getTradeIn() > 0) {
                val summaryBinding =
                    TransactionPaymentItemBinding.inflate(layoutInflater, binding?.summaryLayout, false)
                summaryBinding.txtProductName.text = getString(R.string.old_device_value)
                summaryBinding.txtProductQty.text = "1"
                summaryBinding.txtProductTotal.text = "-${AppUtils.formatTotalPrice(getTradeIn(), 1.0)}"
                it.summaryLayout.addView(summaryBinding.root)
            }
            it.dpLayout.visibility = View.VISIBLE
            // A positive down payment switches to the emphasised label and shows the description;
            // zero or a negative value hides it.
            if (getDownPayment() > 0) {
                it.dpLabelText.text = getString(R.string.down_payment_important)
                it.dpDescText.visibility = View.VISIBLE
            } else {
                it.dpLabelText.text = getString(R.string.down_payment2)
                it.dpDescText.visibility = View.GONE
            }
        }
        // Always shown with a leading minus, even when the down payment is zero.
        binding?.dpAmountText?.text = "-" + AppUtils.formatTotalPrice(getDownPayment(), 1.0)
        // totalAmount has the trade-in taken off but not the down payment: a cart of 1000.0 with
        // trade-in 200.0 and down payment 100.0 shows 800.0.
        binding?.subtotalText?.text = AppUtils.formatTotalPrice(totalAmount, 1.0)
        // Compared with the localized 30-day label, so the caller must pass that exact string for
        // the total-amount label to appear; any other period is shown under the label.
        if (getInstallmentText() == getString(R.string.thirty_days_lbl)) {
            binding?.installmentLabel?.setText(R.string.total_amount)
            binding?.installmentText?.visibility = View.GONE
        } else {
            binding?.installmentText?.visibility = View.VISIBLE
        }
        // Set in both branches, so the text is present even while it is hidden.
        binding?.installmentText?.text = getInstallmentText()
        binding?.installmentAmountText?.text = getInstallmentAmountText()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        totalPrice = 0.0
        // Qty 2 at 150.0 plus qty 1 at 300.0 gives totalPrice 600.0, and a trade-in of 100.0 then
        // gives totalAmount 500.0.
        getProductCartList().forEach {
            totalPrice = (totalPrice + (it.qty.toDouble() * it.catalog!!.product_price))
        }
        totalAmount = (totalPrice - getTradeIn())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogTransactionDetailsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView has set binding; populateDetails skips its view updates whenever
        // binding is null.
        populateDetails()
    }

    companion object Factory {
        /**
         * Each key here must match the one read by the corresponding lazy property.
         */
        fun newInstance(tradeIn: Double, downPayment: Double, txtInstallment: String, txtInstallmentAmount: String, productCartList: ArrayList<ProductCart>): TransactionDetailsDialogFragment {
            val args = Bundle()
            val fragment = TransactionDetailsDialogFragment()
            args.putDouble("tradeIn", tradeIn)
            args.putString("txt_installment", txtInstallment)
            args.putString("txt_installment_amount", txtInstallmentAmount)
            args.putDouble("down_payment", downPayment)
            args.putParcelableArrayList("product_cart_list", productCartList)
            fragment.arguments = args
            return fragment
        }
    }
}
