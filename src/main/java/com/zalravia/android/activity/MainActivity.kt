/*
 * MainActivity hosts a tabbed screen. onCreate builds the toolbar, gets notification permission on
 * Android 13+ before registering the push token, shows the dashboard fragment, and wires up the
 * tabs, the floating button and the notification badge. Fragments change through showFragment.
 * onBackStackChanged hides the tabs and the button while any back-stack entry exists, and shows
 * the tabs again once it empties. Links reach the activity through the intent, and onResume
 * handles them. The EventBus registration made in onCreate is removed in onDestroy, and its
 * invalid-session handler clears local data and restarts at LaunchActivity.
 */
package com.zalravia.android.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayout
import com.google.firebase.messaging.FirebaseMessaging
import com.zalravia.android.R
import com.zalravia.android.database.DbManager
import com.moe.pushlibrary.MoEHelper
import app.binding.MainActivityBinding
import app.state.EventBusHolder
import event.InvalidSessionEvent
import app.adapter.SettingsFragment as AccountFragment
import app.adapter.DeviceRenteeFragment as AddTransactionFragment
import app.adapter.DashboardFragment as ExaTransactionsFragment
import fragments.FullScreenFragment
import app.adapter.NotificationsFragment as NotificationListFragment
import app.adapter.TransactionQrFragment
import org.greenrobot.eventbus.Subscribe
import app.util.AppUtils
import app.payment.MerchantViewModel
import app.payment.NotificationViewModel

class MainActivity : DefaultActivity(), TabLayout.OnTabSelectedListener {

    /**
     * Lazy, so the view model is created on first use and scoped to this activity; every later
     * access returns that same instance.
     */
    val mainViewModel : MerchantViewModel by lazy {
        ViewModelProvider(this).get(MerchantViewModel::class.java)
    }

    val notificationViewModel : NotificationViewModel by lazy {
        ViewModelProvider(this).get(NotificationViewModel::class.java)
    }

    lateinit var binding: MainActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = MainActivityBinding.inflate(layoutInflater)

        setContentView(binding.root)

        binding.toolbar.toolbar.also {
            mActionBar = it
            setSupportActionBar(mActionBar)
            supportActionBar?.setTitle(getString(R.string.dashboard_title))
        }

        // From API 33 this is a runtime permission. The callback registers the token whatever the
        // user answers, so each branch calls registerPushToken once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            registerForActivityResult(
                ActivityResultContracts.RequestPermission()
            ) { isGranted ->
                Log.d("Kredivo", "Notifications permission granted: $isGranted")
                registerPushToken()
            }.launch(Manifest.permission.POST_NOTIFICATIONS)
        } else {
            registerPushToken()
        }

        // No back-stack entry is added, so the count stays 0 and the tabs remain visible.
        showFragment(ExaTransactionsFragment(), false)

        binding.tabs.addOnTabSelectedListener(this)

        hideBanner()

        binding.fabAddRentee.setOnClickListener {
            showFragment(AddTransactionFragment(), hasBackstack = true)
        }

        // Position 1 is the notification tab in onTabSelected. Its badge is created on demand and
        // is visible only while the LiveData holds true.
        notificationViewModel.hasNewNotificationLiveData.observe(this) {
            binding.tabs.getTabAt(1)?.orCreateBadge?.setVisible(it)
        }

        EventBusHolder.getInstance().eventBus.register(this)

    }

    override fun onDestroy() {
        EventBusHolder.getInstance().eventBus.unregister(this)
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        AppUtils.getInstance().trackPage("main-page")
    }

    // singleTop: a link to the running instance arrives here; onResume then handles it.
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent lets onResume read the new link's data instead of the old
        // intent's.
        setIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        // Running this on every resume covers both a fresh launch and onNewIntent. A link stays in
        // the intent until handleDeepLink clears it.
        if (intent.data != null) {
            val uri = intent.data
            handleDeepLink(uri!!)
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab and position 2 have no case, so selecting them changes nothing.
        when (tab?.position) {
            0 -> {
                showFragment(ExaTransactionsFragment(), false)
            }
            1 -> {
                showFragment(NotificationListFragment(), false)
            }
            3 -> {
                showFragment(AccountFragment(), false)
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

    fun handleDeepLink(uri: Uri) {
        uri.path?.also {
            when {
                // The match ignores case, so "/Notif/5" matches too. Only this branch clears the
                // data. Any other path is checked again on each resume.
                it.startsWith("/notif", true) -> {
                    intent.data = null
                    showFragment(NotificationListFragment(), false)
                }
            }
        }
    }

    @Subscribe
    fun invalidSession(sessionEvent: InvalidSessionEvent?) {
        // Any exception here is swallowed so that the relaunch below still happens.
        try {
            MoEHelper.getInstance(this).logoutUser()
            DbManager.clearKeys()
            DbManager.clearNotifications()
        } catch (e: Exception) {
        }
        val intentLaunch = Intent(this@MainActivity, LaunchActivity::class.java)
        // The error extra is added only when both the event and its error are non-null. If
        // formatting fails, the launch still happens without the extra.
        sessionEvent?.error?.also {
            try {
                intentLaunch.putExtra(
                    "error", AppUtils.getErrorMessage(this, it)
                )
            } catch (e : Exception) {}
        }
        startActivity(intentLaunch)
        // Finishing removes this activity, so back from LaunchActivity does not return to the
        // ended session.
        finish()
    }

    override fun showFragment(fragment: Fragment, hasBackstack: Boolean) {
        try {
            // Full-screen fragments hide the tabs right away. Only onBackStackChanged shows them
            // again, when the count drops to zero.
            if (fragment is FullScreenFragment) {
                binding.tabs.setVisibility(View.GONE)
            }
        } catch (e: Exception) {
        }
        super.showFragment(fragment, hasBackstack)
    }

    override fun onBackStackChanged() {
        try {
            val backStack = supportFragmentManager.backStackEntryCount

            // For example, opening AddTransactionFragment makes the count 1, which hides the tabs
            // and the button. Going back to 0 shows the tabs, but hideBanner keeps the button
            // hidden.
            if (backStack > 0) {
                binding.tabs.setVisibility(View.GONE)
                binding.fabAddRentee.setVisibility(View.GONE)
            } else {
                binding.tabs.setVisibility(View.VISIBLE)
                hideBanner()
            }
        } catch (e: Exception) {
        }

        super.onBackStackChanged()
    }

    // Hides the third child of the tab strip and the floating button
    fun hideBanner() {
        // The tab layout's first child, when it is a ViewGroup, holds the tab views. Index 2 is
        // hidden only if it exists.
        binding.tabs.getChildAt(0).let {
            if (it is ViewGroup) {
                it.getChildAt(2)?.also {
                    it.setVisibility(View.GONE)
                }
            }
        }

        binding.fabAddRentee.setVisibility(View.GONE)
    }

    fun registerPushToken() {
        // The token arrives asynchronously. A null token is skipped, and with no failure listener,
        // an error sends nothing.
        FirebaseMessaging.getInstance().token
            .addOnSuccessListener { token ->
                token?.also {
                    mainViewModel.updatePushToken(it)
                }
            }
    }

    @Deprecated("Deprecated in Java")
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A result is acted on only with RESULT_OK. Code 999 refreshes the view model, and
        // TransactionQrFragment's code opens AddTransactionFragment with a back-stack entry. Any
        // other result is ignored.
        if (requestCode == 999 &&
            resultCode == Activity.RESULT_OK
        ) {
            mainViewModel.refresh()
        } else if (requestCode == TransactionQrFragment.getActivityRequestCode() && resultCode == Activity.RESULT_OK) {
            showFragment(AddTransactionFragment(), true)
        }
    }

}
