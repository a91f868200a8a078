/*
 * Loads installment options for an amount and shows them in three expandable sections.
 * onViewCreated wraps the three item layouts in PaymentSection objects and then calls doCalculate.
 * doCalculate reads the amount and tab position from the arguments and observes the repository's
 * result. On success it sorts the payments into 3, 6 and 12 month slots by id prefix and binds or
 * hides each section. Throughout, it switches the parent InstallmentCalculatorFragment's summary,
 * input and amount dialog.
 */
package fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.adapter.BaseFragment
import app.adapter.InstallmentCalculatorFragment
import com.zalravia.android.R
import com.zalravia.android.model.InstallmentCalculatorRequest
import com.zalravia.android.model.PaymentTypes
import com.zalravia.android.model.Status
import app.binding.CalculatorDetailsBinding
import app.binding.CalculatorItemBinding
import org.json.JSONException
import org.json.JSONObject
import app.util.AppUtils
import app.util.ExpandableToggle
import app.payment.PaymentRepository
import app.payment.MerchantViewModel

class CalculatorDetailsFragment : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; the safe calls make any update that
     * arrives with no view a no-op.
     */
    private var binding: CalculatorDetailsBinding? = null

    /**
     * Scoped to this fragment, so each calculator page gets its own repository instance.
     */
    val installmentViewModel by lazy {
        ViewModelProvider(this).get(PaymentRepository::class.java)
    }

    /**
     * Taken from the provider returned by createActivityViewModelProvider, so it can be shared
     * beyond this fragment; it supplies the merchant id for the request.
     */
    val sessionViewModel by lazy {
        createActivityViewModelProvider().get(MerchantViewModel::class.java)
    }

    /**
     * Assigned in onViewCreated before doCalculate runs; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var payment1: PaymentSection
    lateinit var payment2: PaymentSection
    lateinit var payment3: PaymentSection

    fun doCalculate() {
        try {
            // A -1 results only when there are no arguments at all. Bundle.getInt returns 0 for a
            // missing key, so arguments without "amount" still run a calculation with 0.
            val amount = (this.arguments?.getInt("amount") ?: -1)

            if (amount >= 0) {
                (parentFragment as InstallmentCalculatorFragment).setSummaryVisible(false)
                binding?.loading?.visibility = View.VISIBLE
                this.hideKeyboard()

                val merchantId = sessionViewModel.loadUserInfo().merchant_id
                // A null position is not 0, so a page without arguments falls to choice 3.
                val position = this.arguments?.getInt("position")
                // installment type sent to the calculator: 2 for the first tab, 3 otherwise
                var choice = 3
                if (position == 0) {
                    choice = 2
                }
                // Observing with viewLifecycleOwner stops delivery once the view is destroyed,
                // which keeps the callbacks from touching a cleared binding.
                installmentViewModel.calculateInstallment(InstallmentCalculatorRequest(amount.toDouble(), merchantId, choice)).observe(
                    viewLifecycleOwner,
                    Observer { resource ->
                        when (resource.status) {
                            Status.SUCCESS -> {
                                binding?.loading?.visibility = View.GONE
                                (parentFragment as InstallmentCalculatorFragment).setSummaryVisible(false)
                                (parentFragment as InstallmentCalculatorFragment).amountDialog?.dismiss()
                                (parentFragment as InstallmentCalculatorFragment).setInputVisible(true)

                                // Sends a tracking event marking a successful calculation; a
                                // JSONException is only printed and does not stop the sections
                                // from being bound.
                                val data = JSONObject()
                                try {
                                    data.put("status", "success")
                                    trackEventWithData("installment_calculator-page", data)
                                } catch (e: JSONException) {
                                    e.printStackTrace()
                                }

                                setPaymentsVisible(true)

                                // If the response has no payment list, all three sections keep
                                // whatever they showed before.
                                resource.data?.payments?.let { payments ->
                                    var p3: PaymentTypes? = null
                                    var p6: PaymentTypes? = null
                                    var p12: PaymentTypes? = null
                                    // Matching uses the id prefix, and a later match replaces an
                                    // earlier one. For example, "3_months_a" followed by
                                    // "3_months_b" leaves p3 as the second entry. Ids with any
                                    // other prefix are ignored.
                                    for (payment in payments) {
                                        if (payment.id?.startsWith("3_months") == true) {
                                            p3 = payment
                                        } else if (payment.id?.startsWith("6_months") == true) {
                                            p6 = payment
                                        } else if (payment.id?.startsWith("12_months") == true) {
                                            p12 = payment
                                        }
                                    }

                                    if (p3 != null) {
                                        payment1.bind(requireContext(), p3, R.string.installment_3_months)
                                    } else {
                                        payment1.hide()
                                    }
                                    // On the first tab (choice 2), the 6 and 12 month sections
                                    // stay hidden even when the response contains them.
                                    if (p6 != null && choice == 3) {
                                        payment2.bind(requireContext(), p6, R.string.installment_6_months)
                                    } else {
                                        payment2.hide()
                                    }
                                    if (p12 != null && choice == 3) {
                                        payment3.bind(requireContext(), p12, R.string.installment_12_months)
                                    } else {
                                        payment3.hide()
                                    }
                                    // This opens the 3-month section on the first tab and the
                                    // 12-month section otherwise, and the arrow is turned 180
                                    // degrees to match.
                                    if (choice == 2) {
                                        payment1.expand()
                                        payment1.binding.arrow.rotation = 180F
                                    } else if (choice == 3) {
                                        payment3.expand()
                                        payment3.binding.arrow.rotation = 180F
                                    }
                                }
                            }
                            // The error text goes to the amount dialog while it is attached and to
                            // a snackbar otherwise. After that, the payments are hidden and the
                            // summary is shown again.
                            Status.ERROR -> {
                                binding?.loading?.visibility = View.GONE
                                // show error message
                                if ((parentFragment as InstallmentCalculatorFragment).amountDialog?.isAdded == true) {
                                    (parentFragment as InstallmentCalculatorFragment).amountDialog?.showMessage(AppUtils.getErrorMessage(requireActivity(), resource.error))
                                } else {
                                    showSnackbar(AppUtils.getErrorMessage(requireActivity(), resource.error))
                                }
                                setPaymentsVisible(false)
                                (parentFragment as InstallmentCalculatorFragment).setSummaryVisible(true)
                            }
                            else -> {
                            }
                        }
                    }
                )
            }
        } catch (e: Exception) {
            // Any exception thrown while the request is set up, including a failed cast of
            // parentFragment, is printed here and nothing further happens.
            e.printStackTrace()
        }
    }

    /**
     * GONE rather than INVISIBLE, so the hidden list takes no layout space.
     */
    fun setPaymentsVisible(visible: Boolean) {
        if (visible) {
            binding?.llPayments?.visibility = View.VISIBLE
        } else {
            binding?.llPayments?.visibility = View.GONE
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = CalculatorDetailsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The sections must exist before doCalculate, because the success callback calls bind,
        // hide and expand on them.
        binding?.let { b ->
            payment1 = PaymentSection(b.linearCalculator1)
            payment2 = PaymentSection(b.linearCalculator2)
            payment3 = PaymentSection(b.linearCalculator3)
        }

        doCalculate()
    }

    /**
     * Wraps one item layout. It fills the layout's text fields from a PaymentTypes and drives its
     * expand and collapse state through ExpandableToggle.
     */
    class PaymentSection(internal val binding: CalculatorItemBinding) {

        private val helper = ExpandableToggle(binding.rootFrame, binding.calculatorItem, binding.llInstallmentTotal,
            binding.arrow, false)

        /**
         * It collapses first, so a reused section starts closed before doCalculate expands the
         * chosen one. It then fills the texts and makes the frame visible again after any earlier
         * hide.
         */
        fun bind(context: Context, item: PaymentTypes, titleId: Int) {
            helper.collapse(false)
            binding.txtInstallmentDescription.setText(titleId)
            binding.txtMonthlyInstallment.text = AppUtils.formatCurrency(item.monthly_installment)
            binding.txtInstallmentAmount.text = AppUtils.formatCurrency(item.installment_amount)
            binding.txtLblAdminFee.text = context.getString(R.string.transaction_adminfee, "${item.service_fee_percentage}%")
            // A missing service fee is shown as a formatted 0.0.
            binding.txtAdminFee.text = AppUtils.formatCurrency(item.service_fee ?: 0.0)
            // String.format uses the default locale, and every dot in the result is then replaced
            // by a comma. For example, "2.50" becomes "2,50", while text already formatted with a
            // comma is left as it is.
            val rate = String.format(context.getString(R.string.label_rate), item.rate)
            val rateText = if (rate.contains(".")) {
                rate.replace("\\.".toRegex(), ",")
            } else {
                rate
            }
            binding.txtRate.text = rateText
            binding.rootFrame.visibility = View.VISIBLE
        }

        fun expand() {
            helper.expand(false)
        }

        /**
         * Only the outer frame is hidden. The texts and expand state stay as they were until the
         * next bind.
         */
        fun hide() {
            binding.rootFrame.visibility = View.GONE
        }

        /**
         * Reports visibility of the outer frame alone, so it follows bind (true) and hide (false).
         */
        fun isShown(): Boolean {
            return binding.rootFrame.visibility == View.VISIBLE
        }

    }

}
