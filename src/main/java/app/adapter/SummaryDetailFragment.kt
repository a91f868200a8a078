/*
 * Shows one day's transactions in a list, with a header that reports how many settled and their
 * total, and opens a details screen when a row is tapped. The day comes from the SummaryViewModel
 * shared with the target fragment set in newInstance. onCreate turns that day into dateText,
 * onViewCreated builds the adapter over the transactions list and then calls fetch, whose observer
 * refills the same list and toggles the header views by status. Cancel results arriving in
 * onActivityResult open a confirm dialog, and a confirmed answer is passed back to the target
 * fragment.
 */
package app.adapter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.binding.FragmentSummaryDetailBinding
import app.binding.SummaryDetailHeaderBinding
import app.dialog.CancelDialogHelper
import app.payment.SummaryViewModel
import app.payment.TransactionDetailViewModel
import app.util.AppUtils
import com.zalravia.android.activity.DefaultActivity
import com.zalravia.android.model.Resource
import com.zalravia.android.model.Status
import com.zalravia.android.model.TransactionSF
import com.zalravia.android.model.TransactionSFResponse
import com.zalravia.android.model.TransactionStatus

class SummaryDetailFragment : BaseFragment(), AdapterView.OnItemClickListener {

    /**
     * Scoped to the target fragment so both see the same selected day; reading it before a target
     * is set throws on the non-null assertion.
     */
    val summaryViewModel: SummaryViewModel by lazy {
        ViewModelProvider(targetFragment!!).get(SummaryViewModel::class.java)
    }

    val transactionViewModel by lazy {
        ViewModelProvider(this).get(TransactionDetailViewModel::class.java)
    }

    lateinit var mListAdapter: TransactionAdapter

    var detailBinding: FragmentSummaryDetailBinding? = null
    var headerBinding: SummaryDetailHeaderBinding? = null
    /**
     * The adapter holds this same list object, so fetch changes it in place with clear and addAll;
     * assigning a new list here would leave the adapter showing the old rows.
     */
    var transactions: MutableList<TransactionSF> = mutableListOf()
    var dateText:String = ""

    /**
     * Needs mListAdapter to exist, since every handled status notifies it; the observer is bound
     * to the view lifecycle, so results stop arriving after onDestroyView.
     */
    fun fetch() {
        fun handleResult(it: Resource<TransactionSFResponse>) {
            when (it.status) {
                Status.LOADING -> {
                    // Emptying the list while loading hides the previous day's rows behind the
                    // progress bar.
                    transactions.clear()
                    headerBinding?.linearNone?.visibility = View.GONE
                    headerBinding?.progressBar?.visibility = View.VISIBLE
                    mListAdapter.notifyDataSetChanged()
                    (headerBinding?.linearNone?.parent as ViewGroup?)?.requestLayout()
                }
                // On error the current rows stay, and neither the progress bar nor the empty
                // placeholder is shown.
                Status.ERROR -> {
                    headerBinding?.progressBar?.visibility = View.GONE
                    headerBinding?.linearNone?.visibility = View.GONE
                    mListAdapter.notifyDataSetChanged()
                    (headerBinding?.linearNone?.parent as? ViewGroup)?.requestLayout()
                }
                Status.SUCCESS -> {
                    transactions.clear()
                    // Null data or a null list becomes an empty list, which turns on the empty
                    // placeholder below.
                    transactions.addAll(it.data?.transactions ?: emptyList())

                    headerBinding?.linearNone?.visibility =
                        if(transactions.size == 0) View.VISIBLE else View.GONE

                    headerBinding?.progressBar?.visibility = View.GONE
                    // Count settled transactions and sum their amounts
                    var success = 0
                    var balance : Double = 0.0
                    // Only SETTLED rows count toward the header, but all rows stay listed; for
                    // example three rows, two settled at 10.0 and 5.5, give success 2 and balance
                    // 15.5.
                    it.data?.transactions?.forEach { trx ->
                        run {
                            if (trx.status == TransactionStatus.SETTLED) {
                                success++
                                balance += trx.checkout_amount
                            }
                        }
                    }

                    headerBinding?.successText?.text = success.toString()
                    mListAdapter.notifyDataSetChanged()
                    (headerBinding?.linearNone?.parent as? ViewGroup)?.requestLayout()
                    headerBinding?.balanceText?.text = AppUtils.getInstance2().amountFormat.format(balance)
                }
                else -> {}
            }
        }

        // The selected day must be non-null here, and it is converted with toDayPackFormat before
        // the request.
        summaryViewModel.fetchTransactions(AppUtils.toDayPackFormat(summaryViewModel.selectedHistory.value?.day_by_date!!))
            .observe(viewLifecycleOwner, ::handleResult)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {

            // When the first step comes back cancelled, the confirm dialog is opened with this
            // fragment as its target, so its answer returns here under REQUEST_CANCEL_CONFIRM.
            DashboardFragment.REQUEST_CANCEL -> {
                if (resultCode == Activity.RESULT_CANCELED) {
                    CancelDialogHelper.newInstance(
                        this,
                        DashboardFragment.REQUEST_CANCEL_CONFIRM,
                        Bundle()
                    ).show(
                        this.parentFragmentManager,
                        "CANCEL_DIALOG"
                    )
                }
            }

            DashboardFragment.REQUEST_CANCEL_CONFIRM -> {
                if (resultCode == Activity.RESULT_OK) {
                    // Only a confirmed result goes up to the target fragment, with the same code
                    // and data.
                    targetFragment?.onActivityResult(requestCode, resultCode, data)
                }
            }
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val titleFormat  = AppUtils.getInstance2().titleDateFormat
        val dayFormat = AppUtils.getInstance2().dayDateFormat
        // Parses the selected day with dayDateFormat and reformats it with titleDateFormat; a
        // missing day or a null parse result throws.
        dateText = titleFormat.format(dayFormat.parse(summaryViewModel.selectedHistory.value?.day_by_date!!)!!)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        detailBinding = FragmentSummaryDetailBinding.inflate(inflater, container, false)
        // Inflated against the list for its layout params but not attached, then added as a header
        // that cannot be selected.
        headerBinding = SummaryDetailHeaderBinding.inflate(inflater, detailBinding?.list, false)
        detailBinding?.list?.addHeaderView(headerBinding?.rootLayout, 2, false)

        return detailBinding?.rootList
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Bindings are dropped with the view; handleResult reaches them only through safe calls,
        // so a late result does nothing.
        headerBinding = null
        detailBinding = null
    }

    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        try {
            // Any exception here, such as a missing token or an activity that is not a
            // DefaultActivity, is caught and the tap has no effect.
            val transaction = parent.getItemAtPosition(position) as TransactionSF
            transactionViewModel.setTransaction(transaction)

            val token = transaction.transaction_token!!;
            val fragment = TransactionDetailsFragment.newInstance(this, token)

            (activity as DefaultActivity)
                .showFragment(fragment, true)
        } catch (ex: Exception) {
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Built here because it needs the activity, and onCreate has already set dateText.
        mListAdapter = TransactionAdapter(
            requireActivity(),
            transactions,
            dateText
        )

        detailBinding?.list?.adapter = mListAdapter
        detailBinding?.list?.onItemClickListener = this
        fetch()
    }

    override fun applyTitle(txtTitle: TextView?): Boolean {
        if (txtTitle != null) {
            txtTitle.text = dateText
        }

        // Reports true whether or not a title view was passed.
        return true;
    }

    companion object {
        /**
         * The target fragment must be set here, because summaryViewModel and the cancel forwarding
         * both depend on it.
         */
        fun newInstance(parent: Fragment, requestCode: Int): SummaryDetailFragment {
            val frag = SummaryDetailFragment()
            frag.setTargetFragment(parent, requestCode)
            return frag
        }
    }
}
