/*
 * Shows the amount of a settled payment and offers a details screen and a close action. Closing
 * through the close image or isHelpEnabled calls dismissWithResult. That method sends RESULT_CODE
 * with RESULT_OK to the target fragment and then pops this screen. Results that come back under
 * RESULT_CODE are relayed to the target the same way. Each creation sets the stored key
 * refresh_today_trx to true.
 */
package app.adapter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding.FragmentTransactionSuccessBinding
import com.zalravia.android.activity.DefaultActivity
import com.zalravia.android.database.DbManager

class TransactionSuccessFragment : BaseFragment() {

    companion object {
        private const val RESULT_CODE = 0x4251
        private const val CANCEL_REQUEST_CODE = 0x3154
        fun getResultCode() = RESULT_CODE
        fun getCancelRequestCode() = CANCEL_REQUEST_CODE
        /**
         * Uses the same argument keys as the lazy getters below. The target, set with request code
         * 111, receives what dismissWithResult and onActivityResult send.
         */
        fun newInstance(
            targetFragment: Fragment,
            txtInstallmentAmount: String, transactionId: String
        ): TransactionSuccessFragment {
            val bundle = Bundle()
            val fragment = TransactionSuccessFragment()
            bundle.putString("txt_installment_amount", txtInstallmentAmount)
            bundle.putString("transaction_id", transactionId)
            fragment.setTargetFragment(targetFragment, 111)
            fragment.arguments = bundle
            return fragment
        }
    }

    val txtInstallmentAmount: String? by lazy {
        arguments?.getString("txt_installment_amount")
    }

    val transactionId: String? by lazy {
        arguments?.getString("transaction_id")
    }

    private var binding: FragmentTransactionSuccessBinding? = null

    private fun onDetailsClick(v: View) {
        // The details screen gets this fragment as target. transactionId!! throws if the argument
        // is missing.
        val fragment = TransactionDetailsFragment.newInstance(
            this, transactionId!!
        )
        (activity as DefaultActivity).showFragment(fragment, true)
    }

    private fun onCloseClick(v: View) {
        dismissWithResult()
    }

    fun dismissWithResult() {
        // The target is told before this screen is popped. A TransactionQrFragment target then
        // pops itself too and relays the code to its own target, so both screens close.
        targetFragment?.onActivityResult(
            RESULT_CODE,
            Activity.RESULT_OK, null
        )
        parentFragmentManager.popBackStack()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Any other request code or result code is ignored.
        if (requestCode == RESULT_CODE) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    parentFragmentManager.popBackStack()
                    targetFragment?.onActivityResult(
                        RESULT_CODE,
                        Activity.RESULT_OK, null
                    )
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DbManager.setDbKeyValue("refresh_today_trx", true)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentTransactionSuccessBinding.inflate(inflater, container, false)
        return binding?.rootLayout
    }

    /**
     * Calling this dismisses the screen with a result, as the close button does, and then returns
     * true.
     */
    override fun isHelpEnabled(): Boolean {
        dismissWithResult()
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.detailsButton?.setOnClickListener { onDetailsClick(it) }
        binding?.closeImage?.setOnClickListener { onCloseClick(it) }
        binding?.amountText?.setText(txtInstallmentAmount)
    }
}
