/*
 * Runs the splash screen that decides where the app goes after launch, using a shared view model,
 * stored keys in DbManager and one Handler. A successful config result schedules a message one
 * second later; handleMessage then either asks for user info, when a user is logged in, or opens
 * LaunchActivity. A successful user-info result hands the stored user record to proceedApp, while
 * most errors from either request log the user out, clear stored keys and return to
 * LaunchActivity. The update panel's buttons and the back key read the stored config to decide
 * whether the update prompt can be dismissed. checkAppVersion compares the installed version with
 * a remotely configured one and either starts a Play update flow, shows a forced-update screen or
 * falls back to the same delayed message.
 */
package com.zalravia.android.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import app.binding.SplashBinding
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.gson.Gson
import com.zalravia.android.R
import com.zalravia.android.database.DbManager
import com.zalravia.android.model.ErrorBean
import com.zalravia.android.model.GetConfigResponse
import com.zalravia.android.model.GetUserInfoResponse
import com.zalravia.android.model.Status
import com.moe.pushlibrary.MoEHelper
import app.model.GlobalConfig
import app.model.LinkItem
import app.dialog.MessageDialogFragment
import update.UpdateFragment
import app.util.AppUtils
import app.payment.AppVersion
import java.net.UnknownHostException

@SuppressLint("CustomSplashScreen")
class SplashActivity : DefaultActivity(), Handler.Callback {
    companion object {
        /**
         * Message id that the Handler routes to handleMessage to leave the splash screen.
         */
        const val MSG_SPLASH_DELAY = 4097
        const val REQUEST_CODE_UNUSED_36888 = 36888
        /**
         * Request code passed to the Play flexible update flow.
         */
        const val REQUEST_CODE_FLEXIBLE_UPDATE = 37122
        /**
         * Request code passed to the Play immediate update flow, also used when resuming an update
         * already in progress.
         */
        const val REQUEST_CODE_IMMEDIATE_UPDATE = 37123
        const val REQUEST_CODE_UNUSED_9000 = 9000
    }
    lateinit var binding: SplashBinding
    /**
     * Shared by the config observer, handleUpdateCheck and onDestroy, so all pending splash steps
     * go through this one queue.
     */
    var handler = Handler(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Config result: success only schedules the next step, so the splash stays visible for at
        // least one second.
        viewModel.configLiveData.observe(this) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    handler.sendEmptyMessageDelayed(MSG_SPLASH_DELAY, 1000)
                }
                Status.ERROR -> try {
                    // A host-lookup failure is treated as having no network; the return skips
                    // logout and key clearing, so stored session data survives.
                    if (resource.error is ErrorBean && resource.error.mThrowable is UnknownHostException) {
                        val message = getString(R.string.bad_connection)
                        MessageDialogFragment.FACTORY.newCloseApp(message).show(supportFragmentManager, "")
                        return@observe
                    } else if (resource.error?.error?.code.equals("4994")) {
                        val message = getString(R.string.user_inactive_msg)
                        MessageDialogFragment.FACTORY.newWithMessage(message).show(supportFragmentManager, "")
                    } else {
                        showSnackbar(AppUtils.getErrorMessage(this, resource.error))
                    }
                    // Reached for every error except the network one; any exception here is
                    // swallowed, leaving the user on the splash screen.
                    MoEHelper.getInstance(this).logoutUser()
                    DbManager.clearKeys()
                    val intent = Intent(this, LaunchActivity::class.java)
                    startActivity(intent)
                    finish()
                } catch (e: Exception) {

                }
                Status.INIT, Status.INVALID_TOKEN, Status.LOADING -> TODO()
            }
        }
        viewModel.resultLiveData.observe(this) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    // Reads the user record from the "userInfo" key instead of from the resource,
                    // so it relies on fetchUserInfo having saved it first.
                    val mResponse = DbManager.getDbKeyObject<GetUserInfoResponse>("userInfo", GetUserInfoResponse::class.java)
                    mResponse!!.proceedApp(this)
                }
                Status.ERROR -> try {
                    // Same error handling as the config observer above.
                    if (resource.error is ErrorBean && resource.error.mThrowable is UnknownHostException) {
                        val message = getString(R.string.bad_connection)
                        MessageDialogFragment.FACTORY.newCloseApp(message).show(supportFragmentManager, "")
                        return@observe
                    } else if (resource.error?.error?.code.equals("4994")) {
                        val message = getString(R.string.user_inactive_msg)
                        MessageDialogFragment.FACTORY.newWithMessage(message).show(supportFragmentManager, "")
                    } else {
                        showSnackbar(AppUtils.getErrorMessage(this, resource.error))
                    }
                    MoEHelper.getInstance(this).logoutUser()
                    DbManager.clearKeys()
                    val intent = Intent(this, LaunchActivity::class.java)
                    startActivity(intent)
                    finish()
                } catch (e: Exception) {

                }
                else -> {}
            }
        }
        // Dismiss button on the update panel: when the stored config's "mandatory" value is not
        // "true" (case-insensitive), the prompt is marked done; when it is mandatory, the activity
        // closes. A missing value counts as not mandatory.
        binding.linearUpdate.cancelButton.setOnClickListener {
            try {
                val mResponse = DbManager.getDbKeyObject<GetConfigResponse>("config", GetConfigResponse::class.java)
                if (!"true".equals(mResponse!!.config["mandatory"], ignoreCase = true)) {
                    viewModel.markDone()
                } else {
                    finish()
                }
            } catch (e: Throwable) {

            }
        }
        // Opens the config's "url" with ACTION_VIEW; a null or empty url makes the button do
        // nothing.
        binding.linearUpdate.updateButton.setOnClickListener {
            try {
                val mResponse = DbManager.getDbKeyObject<GetConfigResponse>("config", GetConfigResponse::class.java)
                val url = mResponse!!.config["url"]
                if (!TextUtils.isEmpty(url)) {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(url)
                    startActivity(intent) }
            } catch (e: Throwable) {

            }
        }
        notifySuccess(this)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning to this screen logs the page again.
        AppUtils.getInstance().trackPage("splash-page")
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        try {
            // Back only dismisses a visible, non-mandatory update panel; in every other case the
            // default back handling runs.
            if (binding.linearUpdate.root.visibility == View.VISIBLE) {
                val mResponse = DbManager.getDbKeyObject<GetConfigResponse>("config", GetConfigResponse::class.java)
                if (!"true".equals(mResponse!!.config["mandatory"], ignoreCase = true)) {
                    viewModel.markDone()
                    return
                }
            }
        } catch (e: Exception) {

        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        // A splash step still waiting would otherwise open the next screen after the user left.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * Always returns true, so no other callback sees MSG_SPLASH_DELAY.
     */
    override fun handleMessage(msg: Message): Boolean {
        when(msg.what){
            MSG_SPLASH_DELAY -> {
                try {
                    // When logged in, navigation waits for the result delivered to resultLiveData.
                    // If the check throws, the code falls through to LaunchActivity as if logged
                    // out.
                    if (viewModel.isLoggedIn()) {
                        viewModel.fetchUserInfo()
                        return true
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                startActivity(Intent(this, LaunchActivity::class.java))
                finish()
            }
        }
        return true
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results for the update request codes get only the superclass handling.
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun checkAppVersion() {
        try {
            // Fallback used when the package lookup throws.
            var versionName = "0.0.0"
            try {
                // get version from current app package
                val pInfo: PackageInfo = packageManager.getPackageInfo(packageName, 0);
                versionName = pInfo.versionName
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // When the stored JSON gives null, the default item has title "0.0.0", flagged false
            // and message "", so forceUpdate is false and the flag picks the flexible path.
            val linkItem = Gson().fromJson(
                GlobalConfig.helper.getValue("CASHIER_ANDROID_VERSION"),
                LinkItem::class.java
            ) ?: LinkItem("0.0.0", false, "")
            val currentVersion = AppVersion(versionName)
            val cloudVersion = AppVersion(linkItem.title!!)
            // Needs every check: for example, installed "1.2.0" with cloud "1.3.0", a message, a
            // url and the flag set, when isOlderThan reports true, gives true; an empty message
            // alone makes it false.
            val forceUpdate = currentVersion.isOlderThan(cloudVersion) && !TextUtils.isEmpty(linkItem.message) && !TextUtils.isEmpty(
                linkItem.url
            ) && linkItem.isFlagged
            val mgr = AppUpdateManagerFactory.create(this)
            val info = mgr.appUpdateInfo
            // Every branch below ends in a started Play flow or in handleUpdateCheck, so the
            // splash never stays without a next step unless a started flow keeps it.
            info.addOnSuccessListener { appUpdateInfo ->
                val activityCode = if(linkItem.isFlagged)
                    REQUEST_CODE_IMMEDIATE_UPDATE
                else
                    REQUEST_CODE_FLEXIBLE_UPDATE

                val updateType = if(linkItem.isFlagged)
                    AppUpdateType.IMMEDIATE
                else
                    AppUpdateType.FLEXIBLE
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    if (appUpdateInfo.isUpdateTypeAllowed(updateType) && currentVersion.isOlderThan(cloudVersion)) {
                        // Only flagged items start a Play flow here; unflagged ones skip straight
                        // to handleUpdateCheck, so the flexible request code is computed but not
                        // passed.
                        if (linkItem.isFlagged) {
                            try {
                                mgr.startUpdateFlowForResult(appUpdateInfo, updateType, this, activityCode)
                            } catch (exception: Exception) {
                                handleUpdateCheck(forceUpdate, linkItem)
                            }
                        } else {
                            handleUpdateCheck(forceUpdate, linkItem)
                        }
                    } else {
                        handleUpdateCheck(forceUpdate, linkItem)
                    }
                } else if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    try {
                        mgr.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, this, REQUEST_CODE_IMMEDIATE_UPDATE)
                    } catch (exception: Exception) {
                        handleUpdateCheck(forceUpdate, linkItem)
                    }
                } else {
                    handleUpdateCheck(forceUpdate, linkItem)
                }
            }
            // When Play cannot report update info, the decision rests on the remote config alone.
            info.addOnFailureListener { e: Exception ->
                handleUpdateCheck(forceUpdate, linkItem)
            }
        } catch (e: Exception) {
        }
    }

    private fun handleUpdateCheck(forceUpdate: Boolean, linkItem: LinkItem) {
        try {
            // Either shows the forced-update screen or follows the same one-second path as a
            // successful config.
            if (forceUpdate) {
                showForceUpdate(linkItem)
            } else {
                handler.sendEmptyMessageDelayed(MSG_SPLASH_DELAY, 1000)
            }
        } catch (e: Exception) {
        }
    }
    /**
     * The non-null assertions hold when called from handleUpdateCheck, because forceUpdate is true
     * only when message and url are non-empty.
     */
    private fun showForceUpdate(linkItem: LinkItem) {
        showFragment(UpdateFragment.newInstance(
            linkItem.message!!,
            linkItem.url!!,
            linkItem.isFlagged
        ), true)
    }
}
