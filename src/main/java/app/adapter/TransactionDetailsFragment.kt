/*
 * Shows one transaction's details and lets the user cancel it. newInstance stores the transaction
 * id in the arguments. onViewCreated fetches the detail, keeps it in transaction and fills the
 * views through bindTransaction. The cancel button opens a confirmation dialog, and
 * onActivityResult handles its result by building a CancelTransactionRequest from the stored
 * transaction, the user's email and the entered password. Closing the screen, or a successful
 * cancel, calls onActivityResult on the target fragment.
 */
package app.adapter

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.binding.TransactionDetailsBinding
import app.binding.TransactionDetailsItemBinding
import app.dialog.CancelDialogHelper
import app.payment.MerchantViewModel
import app.payment.TransactionDetailViewModel
import app.request.GlideApp
import app.util.AppUtils
import com.zalravia.android.R
import com.zalravia.android.model.CancelTransactionRequest
import com.zalravia.android.model.Status
import com.zalravia.android.model.TransactionDetailSFResponse
import com.zalravia.android.model.TransactionStatus

class TransactionDetailsFragment : BaseFragment() {

    /**
     * Scoped to this fragment. userViewModel, by contrast, is shared with the activity.
     */
    val viewModel: TransactionDetailViewModel by lazy {
        ViewModelProvider(this).get(TransactionDetailViewModel::class.java)
    }

    private val userViewModel: MerchantViewModel by lazy {
        createActivityViewModelProvider().get(MerchantViewModel::class.java)
    }

    /**
     * Read lazily from the arguments. onViewCreated asserts it is non-null, so the fragment must
     * be created through newInstance.
     */
    val transactionId: String? by lazy {
        arguments?.getString("transaction_id")
    }

    private var binding: TransactionDetailsBinding? = null
    /**
     * Set only by a successful fetch. Until then it is null, and a cancel result that arrives
     * earlier is ignored.
     */
    var transaction: TransactionDetailSFResponse? = null

    companion object {
        fun newInstance(fragment: Fragment?, transactionId: String): TransactionDetailsFragment {
            val transactionDetailsFragment = TransactionDetailsFragment()
            val args = Bundle()
            args.putString("transaction_id", transactionId)
            // Request code 222 goes with the target. This file reports back with other codes:
            // TransactionSuccessFragment.getResultCode and
            // DashboardFragment.REQUEST_CANCEL_CONFIRM.
            transactionDetailsFragment.setTargetFragment(fragment, 222)
            transactionDetailsFragment.arguments = args
            return transactionDetailsFragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = TransactionDetailsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val userInfo = userViewModel.loadUserInfo()
        // Users whose merchant_user_role is 4 never see the cancel button. bindTransaction may
        // also hide it, but never shows it again.
        binding?.btnCancel?.visibility = if (userInfo.merchant_user_role == 4) View.GONE else View.VISIBLE
        // The spinner stays up until bindTransaction or the error branch hides it. Any other
        // status leaves it showing.
        binding?.loading?.visibility = View.VISIBLE
        viewModel.fetchTransactionDetail(transactionId!!).observe(viewLifecycleOwner) { transactionSF ->
            when(transactionSF.status){
                Status.SUCCESS -> {
                    transaction = transactionSF.data!!
                    bindTransaction(transactionSF.data!!)
                }
                Status.ERROR -> {
                    binding?.loading?.visibility = View.GONE
                    showSnackbar(AppUtils.getErrorMessage(activity, transactionSF.error))
                }
                else -> {}
            }
        }
        binding?.btnClose?.setOnClickListener{
            closeDetails()
        }
    }

    // Notifies the target fragment and leaves the details screen
    fun closeDetails() {
        // Reports RESULT_OK with no data to the target, if one is set, before popBackStack removes
        // this screen.
        targetFragment?.onActivityResult(TransactionSuccessFragment.getResultCode(), RESULT_OK, null)
        parentFragmentManager.popBackStack()
    }

    private fun bindTransaction(detail: TransactionDetailSFResponse): TransactionDetailsBinding? {
        binding?.let {
            it.txtOrderId.text  = detail.order_id
            it.txtTotalAmount.text = AppUtils.formatTotalPrice(detail.checkout_amount, 1.0)
            it.txtDate.text = detail.transaction_date
            // Requires transaction_status_description to be non-null. The status color is derived
            // separately from transaction_status alone.
            it.txtStatus.text = AppUtils.getStatusText(requireActivity(), detail.transaction_status, detail.transaction_status_description!!)
            it.txtStatus.setTextColor(AppUtils.getStatusColor(requireActivity(), detail.transaction_status))
            // Old item rows are cleared first, so a repeated emission does not add duplicate rows.
            it.linItems.removeAllViews()
            detail.items?.forEach { product ->
                val item = TransactionDetailsItemBinding.inflate(layoutInflater, it.linItems, false)
                item.txtTitle.text = product.name
                // The trx_details_item string receives the formatted price first and the quantity
                // second.
                item.txtDesc.text = String.format(getString(R.string.trx_details_item), AppUtils.formatTotalPrice(product.price, 1.0), product.quantity)
                GlideApp.with(this).load(product.image).placeholder(R.drawable.ic_circle).into(item.ivItem)
                it.linItems.addView(item.root)
            }
            // This only hides the button, so the role check in onViewCreated still applies to
            // non-cancelled transactions.
            if (detail.transaction_status == TransactionStatus.CANCELLED) {
                it.btnCancel.visibility = View.GONE
            }
            it.btnCancel.setOnClickListener{
                val args = Bundle()
                // The dialog gets this fragment, REQUEST_CANCEL_CONFIRM and an empty Bundle.
                // onActivityResult below acts on that request code with RESULT_OK.
                CancelDialogHelper.newInstance(this, DashboardFragment.REQUEST_CANCEL_CONFIRM, args).show(parentFragmentManager, "CANCEL_DIALOG")
            }
            it.loading.visibility = View.GONE
        }
        // Returns the binding as it stands, which is null after onDestroyView.
        return binding
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancel confirmed in the dialog: cancel the transaction with the entered password
        if (requestCode == DashboardFragment.REQUEST_CANCEL_CONFIRM && resultCode == RESULT_OK) {
            transaction?.let {
                showPleaseWait()
                val request = CancelTransactionRequest()
                request.merchant_user_email = viewModel.getUserInfo().merchant_user_email
                // Taken from the result Intent's "password" extra. It is null when no Intent came
                // back.
                request.password = data?.getStringExtra("password")
                request.order_id = it.order_id
                request.transaction_token = it.transaction_token
                // Observed with the fragment itself as lifecycle owner, so updates keep arriving
                // for as long as the fragment lives. Binding access below is null-safe because the
                // view may already be gone.
                viewModel.cancelTransaction(request).observe(this) { baseBeanSF ->
                    when(baseBeanSF.status){
                        Status.SUCCESS -> {
                            // On success the screen is updated in place rather than refetched. The
                            // shared transaction data is then refreshed, and the target fragment
                            // gets REQUEST_CANCEL_CONFIRM with RESULT_OK.
                            binding?.btnCancel?.visibility = View.GONE
                            binding?.txtStatus?.text = getString(R.string.status_cancelled)
                            binding?.txtStatus?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.myRed))
                            userViewModel.refreshTransactionSF()
                            targetFragment?.onActivityResult(DashboardFragment.REQUEST_CANCEL_CONFIRM, RESULT_OK, null)
                            dismissProgressDialog()
                        }
                        Status.ERROR -> {
                            dismissProgressDialog()
                            showSnackbar(AppUtils.getErrorMessage(activity, baseBeanSF.error))
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * The help action closes the details screen, notifying the target fragment the same way as the
     * close button, and returns true.
     */
    override fun isHelpEnabled(): Boolean{
        closeDetails()
        return true
    }
}
