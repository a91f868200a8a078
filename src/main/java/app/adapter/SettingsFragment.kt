/*
 * Shows the account screen as a list with a header holding the merchant's name and contact,
 * followed by entries for the installment calculator, the app version and logout. buildMenuItems
 * fills menuItems and menuCounts, and onViewCreated hands both to MenuAdapter. onItemClick logs
 * each entry's event name, then opens the entry's targetClass fragment if that works, and
 * otherwise acts on the entry's title resource. Logout asks for confirmation, calls the
 * repository's logout, and then on either outcome clears local data and restarts at
 * LaunchActivity.
 */
package app.adapter

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import app.binding.SettingsBinding
import app.payment.MerchantViewModel
import app.payment.PaymentRepository
import app.util.AppUtils

import com.zalravia.android.R
import com.zalravia.android.activity.DefaultActivity
import com.zalravia.android.activity.LaunchActivity
import com.zalravia.android.database.DbManager
import com.zalravia.android.model.Status
import com.moe.pushlibrary.MoEHelper

class SettingsFragment : BaseFragment(), AdapterView.OnItemClickListener {
    /**
     * Passed to MenuAdapter in onViewCreated; buildMenuItems clears and refills this same instance
     * instead of assigning a new list.
     */
    private val menuItems: MutableList<MenuEntry> = ArrayList()
    private lateinit var adapter: MenuAdapter
    /**
     * Set in onCreateView and cleared in onDestroyView, so every access goes through a safe call.
     */
    private var binding: SettingsBinding? = null

    // Number of items in each section of the menu list
    private val menuCounts: MutableList<Int> = ArrayList()
    /**
     * Created on first use through a provider scoped to this fragment.
     */
    private val authViewModel: PaymentRepository by lazy {
        ViewModelProvider(this).get(
            PaymentRepository::class.java
        )
    }
    /**
     * Created on first access, which happens in onViewCreated.
     */
    private val userInfoViewModel: MerchantViewModel by lazy {
        createActivityViewModelProvider().get(
            MerchantViewModel::class.java
        )
    }

    private fun onLogoutConfirmed(
        fragment: SettingsFragment,
        dialogInterface: DialogInterface,
        which: Int
    ) {
        fragment.showPleaseWait()
        fragment.trackEvent("logout-click")
        // This fragment is the lifecycle owner, and any status other than ERROR or SUCCESS is
        // ignored, so the cleanup runs only once a final result arrives.
        fragment.authViewModel.logout().observe(fragment) { resource ->
            val (status) = resource
            when (status) {
                // A failed logout request still signs the user out locally, so the user is never
                // left on this screen after confirming.
                Status.ERROR, Status.SUCCESS -> {
                    fragment.dismissProgressDialog()
                    val moeHelper = MoEHelper.getInstance(fragment.requireActivity())
                    moeHelper.logoutUser()
                    DbManager.clearKeys()
                    DbManager.clearNotifications()
                    fragment.startActivity(
                        Intent(
                            fragment.requireActivity(),
                            LaunchActivity::class.java
                        )
                    )
                    // Finishing the activity keeps Back from returning to the signed-out screen.
                    fragment.requireActivity().finish()
                }

                else -> {}
            }
        }
    }

    private fun onCancelClicked(dialogInterface: DialogInterface, which: Int) {}
    private fun onDialogDismissed(dialogInterface: DialogInterface, which: Int) {}
    /**
     * Rebuilds every entry, so calling it again after onCreate, as onResume does, leaves no
     * duplicates.
     */
    private fun buildMenuItems() {
        menuItems.clear()
        menuCounts.clear()
        val versionString: String
        // If the package lookup throws, the version row shows v0.0.0 instead.
        versionString = try {
            val packageInfo =
                requireActivity().packageManager.getPackageInfo(requireActivity().packageName, 0)
            "v" + packageInfo.versionName
        } catch (e: Exception) {
            e.printStackTrace()
            "v0.0.0"
        }
        menuItems.add(
            MenuEntry(
                R.string.menu_installment_calculator,
                R.drawable.ic_calculator,
                null,
                "installment_calculator-click"
            )
        )
        menuItems.add(
            MenuEntry(
                R.string.menu_version,
                R.drawable.ic_version,
                null,
                "version-click",
                versionString
            )
        )
        menuItems.add(
            MenuEntry(
                R.string.menu_logout,
                R.drawable.ic_logout,
                null,
                "logout-click"
            )
        )
        // All three entries form one section, so menuCounts ends up as [3].
        menuCounts.add(menuItems.size)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Filling the lists here means they already hold entries when onViewCreated builds the
        // adapter.
        buildMenuItems()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SettingsBinding.inflate(inflater, container, false)
        return binding?.rootList
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onItemClick(
        adapterView: AdapterView<*>?,
        view: View,
        position: Int,
        id: Long
    ) {
        // The entry comes from the row's view tag, not from position, so the header row before the
        // entries does not shift the lookup; a null entry means the click does nothing.
        val tag = view.tag as RoundedListAdapter<*>.ViewHolder?
        val entry = tag?.item as MenuEntry?
        if (entry != null) {
            try {
                // Logging errors are swallowed so that the click still goes on to navigation.
                entry.name?.let {
                    AppUtils.getInstance().logEvent(
                        it
                    )
                }
            } catch (ignored: java.lang.Exception) {
            }
            val targetClass = entry.targetClass
            if (targetClass != null) {
                // If instantiation fails or yields something other than a Fragment, control falls
                // through to the title dispatch below; the entries built here all pass null for
                // targetClass.
                try {
                    val obj = targetClass.newInstance()
                    if (obj is Fragment) {
                        (activity as DefaultActivity?)!!.showFragment(
                            obj,
                            true
                        )
                        return
                    }
                } catch (ignored: Throwable) {
                }
            }
            // The version entry has no branch, so a click on it only logs its event.
            when (entry.titleResId) {
                R.string.menu_installment_calculator -> {
                    (activity as DefaultActivity?)?.showFragment(
                        InstallmentCalculatorFragment(),
                        true
                    )
                }

                R.string.menu_logout -> {
                    val builder =
                        AlertDialog.Builder(requireActivity())
                    builder.setMessage(R.string.confirmation_logout)
                        .setTitle(R.string.menu_logout)
                    // Only OK starts the logout; Cancel goes to an empty handler and just closes
                    // the dialog.
                    builder.setPositiveButton(
                        R.string.ok
                    ) { dialogInterface: DialogInterface, which: Int ->
                        onLogoutConfirmed(
                            this,
                            dialogInterface,
                            which
                        )
                    }
                    builder.setNegativeButton(
                        R.string.cancel,
                        ::onCancelClicked
                    )
                    val dialog: Dialog = builder.create()
                    dialog.show()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Refills the lists each time the screen resumes.
        buildMenuItems()
    }

    override fun onStart() {
        super.onStart()
        AppUtils.getInstance().logEvent("account-page")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The header is filled once per view creation; when the mobile number is empty, the email
        // is shown in its place.
        val userInfoResponse = userInfoViewModel.loadUserInfo()
        val inflater = layoutInflater
        val headerView =
            inflater.inflate(R.layout.fragment_settings_header, null, false)
        headerView.findViewById<TextView>(R.id.txt_name).setText(
            userInfoResponse.merchant_user_name
        )
        val txtMobile = headerView.findViewById<TextView>(R.id.txt_mobile)
        if (TextUtils.isEmpty(userInfoResponse.merchant_user_mobile_number)) {
            txtMobile.text = userInfoResponse.merchant_user_email
        } else {
            txtMobile.text = userInfoResponse.merchant_user_mobile_number
        }
        // Inserted with isSelectable false, so the header takes no item clicks.
        binding?.listView?.addHeaderView(headerView, 0, false)
        binding?.listView?.onItemClickListener = this
        adapter = MenuAdapter(requireActivity(), R.layout.fragment_settings_item, menuItems, menuCounts).apply {
            dividerEnabled = true
        }

        binding?.listView?.adapter = adapter
    }

    /**
     * Sets the toolbar title to account_title and returns true.
     */
    override fun applyTitle(txtTitle: TextView?): Boolean {
        txtTitle?.setText(R.string.account_title)
        return true
    }
}
