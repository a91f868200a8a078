/*
 * Shows the transaction summary for one sub-merchant: a header with the transaction count and the
 * formatted balance, above a list of transactions. The sub-merchant id arrives in the arguments
 * built by newInstance and is passed to SummaryViewModel in onCreate, where loading also starts.
 * onViewCreated observes the view model's summary LiveData and maps its loading, error and success
 * states onto the header and the shared transactions list. Tapping a row stores that transaction
 * in the view model and opens SummaryDetailFragment, and a successful result for the
 * cancel-confirm request triggers a reload.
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
import androidx.lifecycle.ViewModelProvider
import app.binding.FragmentSummaryBinding
import app.binding.SummaryHeaderBinding
import app.payment.SummaryViewModel
import app.util.AppUtils
import com.zalravia.android.R
import com.zalravia.android.activity.DefaultActivity
import com.zalravia.android.model.Status
import com.zalravia.android.model.TransactionHistorySF

class SummaryFragment : BaseFragment(), AdapterView.OnItemClickListener {

    private var binding: FragmentSummaryBinding? = null
    private var headerBinding: SummaryHeaderBinding? = null
    /**
     * Backs the list adapter directly and outlives view recreation; the observer clears and
     * refills it in place, then invalidates the adapter.
     */
    var transactions: MutableList<TransactionHistorySF> = ArrayList()
    lateinit var mListAdapter: TransactionHistoryAdapter
    /**
     * Scoped to this fragment through ViewModelProvider(this) and created on first access, which
     * happens in onCreate.
     */
    private val viewModel: SummaryViewModel by lazy {
        ViewModelProvider(this).get(SummaryViewModel::class.java)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // Reload the summary when the detail screen reports success
        if (requestCode == DashboardFragment.REQUEST_CANCEL_CONFIRM) {

            if (resultCode == Activity.RESULT_OK) {

                viewModel.loadSummary()

            }

        }

        super.onActivityResult(requestCode, resultCode, data)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // requireArguments throws if the fragment has no arguments, and a missing key reads as 0.
        viewModel.setSubMerchantId(requireArguments().getInt("subMerchantId"))
        // Starting the load before any view exists still works, because the observer added in
        // onViewCreated receives the latest state once the view lifecycle becomes active.
        viewModel.loadSummary()

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = FragmentSummaryBinding.inflate(inflater, container, false)

        // Inflated against the list to get matching layout params, but not attached, because
        // addHeaderView places it.
        headerBinding = SummaryHeaderBinding.inflate(layoutInflater, binding?.list, false)

        // Added as a non-selectable header with 1 as its data object, so it occupies the first row
        // and is not delivered to onItemClick as an item.
        binding?.list?.addHeaderView(headerBinding?.rootLayout, 1, false)

        return binding?.rootList

    }

    override fun onDestroyView() {

        super.onDestroyView()

        // Drops both bindings so the fragment keeps no views after they are destroyed; every use
        // goes through safe calls, so later accesses do nothing.
        headerBinding = null
        binding = null

    }

    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {

        try {
            // The list's header-aware adapter resolves the position, so the header row is already
            // accounted for.
            val selectedItem = parent.getItemAtPosition(position)

            val transactionSF = selectedItem as TransactionHistorySF
            viewModel.setSelectedTransaction(transactionSF)

            // A failed cast or a missing host activity is swallowed, so the tap then has no
            // effect.
            val fragment = SummaryDetailFragment.newInstance(this, 1)
            (activity as DefaultActivity?)!!.showFragment(fragment, true)
        } catch (ignored: Exception) {}

    }

    override fun onStart() {
        super.onStart()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter wraps the same transactions instance, so in-place edits appear after
        // notifyDataSetInvalidated.
        mListAdapter = TransactionHistoryAdapter(
                requireActivity(),
                R.layout.fragment_summary_item,
                transactions
        )

        binding?.list?.adapter = mListAdapter
        binding?.list?.onItemClickListener = this

        // Observed with the view lifecycle owner, so updates stop at onDestroyView; the state and
        // its data are destructured from the summary value.
        viewModel.summary.observe(viewLifecycleOwner) { (status, data) ->

                    when (status) {

                        // Shows dashes, empties the list and swaps the empty message for the
                        // spinner.
                        Status.LOADING -> {

                            headerBinding?.successText?.text = "-"
                            headerBinding?.balanceText?.text = "-"

                            transactions.clear()
                            mListAdapter.notifyDataSetInvalidated()

                            headerBinding?.linearNone?.visibility = View.GONE
                            headerBinding?.progressBar?.visibility = View.VISIBLE

                        }

                        // Leaves the list untouched and hides both the spinner and the empty
                        // message, so only the dashes mark the failure.
                        Status.ERROR -> {

                            headerBinding?.successText?.text = "-"
                            headerBinding?.balanceText?.text = "-"

                            headerBinding?.progressBar?.visibility = View.GONE

                            headerBinding?.linearNone?.visibility = View.GONE

                        }

                        Status.SUCCESS -> {

                            transactions.clear()

                            transactions.addAll(data!!.transactions)

                            // The balance goes through the shared IDR formatter, while the
                            // transaction count is shown as a plain number.
                            val balanceIDR = data.total_balance
                            val successResult = data.total_transaction

                            headerBinding?.successText?.text = successResult.toString()
                            headerBinding?.balanceText?.text = AppUtils.getInstance().idrFormat.format(balanceIDR)
                            mListAdapter.notifyDataSetInvalidated()

                            // An empty result, for example zero transactions, shows the empty
                            // message; one or more rows hide it.
                            headerBinding?.linearNone?.visibility =
                                    if (transactions.size != 0) View.GONE else View.VISIBLE

                            headerBinding?.progressBar?.visibility = View.GONE

                        }

                        else -> {}

                    }

                }

    }

    override fun applyTitle(txtTitle: TextView?): Boolean {

        // Returns true, unlike the base class's default of false.
        txtTitle!!.setText(R.string.summary_title_screen)

        return true

    }

    companion object {

        /**
         * Keeping the id in the arguments bundle lets it survive fragment recreation, so onCreate
         * can read it back.
         */
        fun newInstance(subMerchantId: Int): SummaryFragment {

            val summaryFragment = SummaryFragment()

            val args = Bundle()

            args.putInt("subMerchantId", subMerchantId)

            summaryFragment.arguments = args

            return summaryFragment

        }

    }

}
