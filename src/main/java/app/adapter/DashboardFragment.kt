package app.adapter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.binding.DashboardBinding
import app.binding.DashboardHeaderBinding
import app.dialog.CancelDialogHelper
import app.dialog.MerchantQrFragment
import app.dialog.SubMerchantPickerDialog
import app.payment.MerchantViewModel
import app.payment.TransactionDetailViewModel
import app.request.GlideApp
import app.util.AppUtils as Utils
import com.zalravia.android.R
import com.zalravia.android.activity.DefaultActivity
import com.zalravia.android.database.DbManager
import com.zalravia.android.model.GetUserInfoResponse
import com.zalravia.android.model.Status
import com.zalravia.android.model.TransactionSF
import com.zalravia.android.model.TransactionStatus
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale

/**
 * Shows the dashboard: a list of today's transactions with a header that holds the sub-merchant
 * logo and name, the settled count and total, a progress bar and an empty-state view; it also
 * opens detail, summary, picker and QR screens.
 */
class DashboardFragment : BaseFragment(), AdapterView.OnItemClickListener {
    /**
     * Comes from the activity-scoped provider, so the selected sub-merchant and the transaction
     * list are shared with other screens of the same activity.
     */
    private val merchantViewModel by lazy {
        createActivityViewModelProvider().get(MerchantViewModel::class.java)
    }
    /**
     * Scoped to this fragment; onItemClick puts the tapped transaction here before opening the
     * detail fragment.
     */
    private val transactionDetailViewModel by lazy {
        ViewModelProvider(this).get(TransactionDetailViewModel::class.java)
    }

    /**
     * Request codes handed to dialogs as target request codes; onActivityResult only acts on
     * REQUEST_CANCEL and REQUEST_CANCEL_CONFIRM.
     */
    companion object {
        const val REQUEST_MERCHANT_OUTLET = 36864
        const val REQUEST_SELECT = 36865
        const val REQUEST_CANCEL = 36866
        const val REQUEST_CANCEL_CONFIRM = 36867
    }

    var transactionAdapter: TransactionAdapter? = null
    private var binding: DashboardBinding? = null
    private var headerBinding: DashboardHeaderBinding? = null

    /**
     * The adapter gets this same list instance, so the observer clears and refills it in place and
     * then invalidates the adapter instead of replacing the list.
     */
    var transactions: MutableList<TransactionSF> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call the menu callbacks below are not invoked for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_main, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DashboardBinding.inflate(inflater, container, false)
        // Inflated with the list as parent for layout params but not attached; the next line adds
        // it as a non-selectable header at the top of the list.
        headerBinding = DashboardHeaderBinding.inflate(inflater, binding?.list, false)
        binding?.list?.addHeaderView(headerBinding?.root, 0, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Views are dropped after the view is destroyed; observers are bound to
        // viewLifecycleOwner, and header updates use safe calls.
        headerBinding = null
        binding = null
    }

    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        try {
            // getItemAtPosition goes through the list's header-aware adapter, so the header row is
            // accounted for; a failed cast or a null token throws and is caught, leaving the tap
            // without effect.
            val transaction = parent.getItemAtPosition(position) as TransactionSF
            transactionDetailViewModel.setTransaction(transaction)
            val fragment = TransactionDetailsFragment.newInstance(
                this,
                transaction.transaction_token!!
            )
            (activity as DefaultActivity?)!!.showFragment(fragment, true)
        } catch (e: Exception) {
        }
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == R.id.menu_qr) {
            MerchantQrFragment().show(parentFragmentManager, "QR_INFO")
        }
        // Returns true for every item, including ones that are not the QR entry.
        return true
    }

    override fun onStart() {
        super.onStart()
        trackEvent("dashboard-page")
    }

    override fun applyTitle(txtTitle: TextView?): Boolean {
        txtTitle?.text = getString(R.string.dashboard)
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // On each selected sub-merchant the header button shows its name and the logo is loaded
        // from the merchant id of the user info stored under "userInfo".
        merchantViewModel.selectedSubMerchantLiveData.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                headerBinding?.image?.let { imageView ->
                    headerBinding?.btnChange?.text = it.sub_merchant_name
                    val user = DbManager.getDbKeyObject<GetUserInfoResponse>("userInfo", GetUserInfoResponse::class.java)!!

                    GlideApp.with(requireActivity())
                        .asBitmap()
                        .load(Utils.getLogoUrl(user.merchant_id))
                        .centerCrop()
                        .placeholder(R.drawable.ic_circle)
                        .into(imageView)
                }
            }
        })

        merchantViewModel.transactionSFLiveData
            .observe(
                viewLifecycleOwner,

                Observer {
                    // LOADING empties the list and shows dashes and the spinner, SUCCESS fills
                    // list and totals, ERROR hides the spinner and shows a message; other statuses
                    // are ignored.
                    when (it.status) {

                        Status.LOADING -> {
                            transactions.clear()
                            transactionAdapter?.notifyDataSetInvalidated()
                            headerBinding?.llNone?.visibility = View.GONE
                            headerBinding?.progress?.visibility = View.VISIBLE
                            headerBinding?.txtSuccess?.text = "-"
                            headerBinding?.txtBalance?.text = "-"
                        }

                        Status.SUCCESS -> {
                            // Ends the pull-to-refresh animation started by the swipe gesture.
                            binding?.refreshLayout?.isRefreshing = false

                            var success = 0
                            var balance = 0.0

                            // Only SETTLED transactions count: with amounts 10000 (SETTLED), 5000
                            // (SETTLED) and 7000 (another status), success is 2 and balance is
                            // 15000.0.
                            it.data?.transactions?.forEach { trans ->
                                if (trans.status == TransactionStatus.SETTLED) {
                                    success++
                                    balance += trans.checkout_amount
                                }
                            }

                            headerBinding?.txtBalance?.text = Utils.formatTotalPrice(balance, 1.0)
                            headerBinding?.txtSuccess?.text = success.toString()

                            transactions.clear()
                            transactions.addAll(it.data?.transactions ?: emptyList())
                            transactionAdapter?.notifyDataSetInvalidated()

                            // The empty-state view appears only after a successful load with no
                            // transactions.
                            headerBinding?.llNone?.visibility =
                                if (transactions.size == 0) View.VISIBLE else View.GONE

                            headerBinding?.progress?.visibility = View.GONE
                        }

                        // The list stays as LOADING left it, so it is empty after an error, and
                        // the empty-state view is hidden so only the snackbar explains it.
                        Status.ERROR -> {
                            binding?.refreshLayout?.isRefreshing = false
                            headerBinding?.progress?.visibility = View.GONE
                            headerBinding?.llNone?.visibility = View.GONE
                            showSnackbar(Utils.getErrorMessage(context, it.error))
                        }

                        else -> {}
                    }
                }
            )

        // Today's date string is parsed as yyyy-MM-dd and reformatted with dateFormatIndo for the
        // adapter's display.
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val todayDate = sdf.parse(Utils.getTodayDate())

        transactionAdapter =
            TransactionAdapter(
                requireActivity(),
                transactions,
                Utils.getInstance().dateFormatIndo.format(todayDate!!)
            )
        binding?.list?.adapter = transactionAdapter
        binding?.list?.onItemClickListener = this

        // A pull gesture asks the shared view model to reload; results arrive through the
        // transactionSFLiveData observer above.
        binding?.refreshLayout?.setOnRefreshListener {
            merchantViewModel.refreshTransactionSF()
        }

        // The picker gets this fragment as target with REQUEST_MERCHANT_OUTLET, so its result is
        // delivered to onActivityResult.
        headerBinding?.btnChange?.setOnClickListener {
            SubMerchantPickerDialog().apply {
                setTargetFragment(
                    this@DashboardFragment,
                    REQUEST_MERCHANT_OUTLET
                )
            }.show(parentFragmentManager, "MerchantOutlet")
        }

        headerBinding?.btnDetails?.setOnClickListener {
            // Requires a selected sub-merchant; tapping before the first selection arrives throws
            // on the non-null assertion.
            val fragment =
                SummaryFragment.newInstance(merchantViewModel.selectedSubMerchantLiveData.value!!.sub_merchant_id)

            (activity as DefaultActivity?)?.showFragment(fragment, true)
        }

        // A stored one-shot flag: when it is true it is reset to false before reloading, so the
        // forced refresh happens once per time the flag is set.
        val isRefresh = DbManager.getDbKeyObject(
            "refresh_today_trx",
            Boolean::class.java
        ) as Boolean?

        if (isRefresh == true) {
            DbManager.setDbKeyValue("refresh_today_trx", false)

            merchantViewModel.refreshTransactionSF()
        }

    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A RESULT_CANCELED result for REQUEST_CANCEL opens a confirmation dialog targeting
        // REQUEST_CANCEL_CONFIRM; only a RESULT_OK confirmation reloads transactions.
        when (requestCode) {
            REQUEST_CANCEL -> {
                if (resultCode == Activity.RESULT_CANCELED) {
                    val fragmentArgs = Bundle()
                    CancelDialogHelper.newInstance(this, REQUEST_CANCEL_CONFIRM, fragmentArgs)
                        .show(parentFragmentManager, "CANCEL_DIALOG")
                }
            }

            REQUEST_CANCEL_CONFIRM -> {
                if (resultCode == Activity.RESULT_OK) {
                    merchantViewModel.refreshTransactionSF()
                }
            }
        }
        // Called for every request code, handled or not, after the handling above.
        super.onActivityResult(requestCode, resultCode, data)
    }
}
