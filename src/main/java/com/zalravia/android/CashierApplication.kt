/*
 * Application object that starts app-wide services and keeps a count of the activities currently
 * visible. At process start it registers itself for activity lifecycle callbacks, enables vector
 * drawables from resources, then initializes ObjectBox and analytics. The started count together
 * with changingConfig picks out the start that brings the count from zero to one and is not a
 * configuration restart, meaning the app has come to the foreground.
 */
package com.zalravia.android

import android.app.Activity
import android.app.Application
import android.os.Bundle

import androidx.appcompat.app.AppCompatDelegate
import androidx.multidex.MultiDexApplication

import app.util.AppUtils

import com.zalravia.android.activity.SplashActivity
import com.zalravia.android.database.ObjectBox

class CashierApplication : MultiDexApplication(), Application.ActivityLifecycleCallbacks {
    /**
     * Raised in onActivityStarted and lowered in onActivityStopped, so zero means no activity of
     * the app is visible.
     */
    private var startedActivitiesCount = 0
    private var changingConfig: Boolean = false

    override fun onCreate() {
        super.onCreate()
        registerActivityLifecycleCallbacks(this)
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        ObjectBox.init(this)
        AppUtils.getInstance().initAnalytics(this)
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStarted(activity: Activity) {
        startedActivitiesCount++
        if (startedActivitiesCount == 1 && !changingConfig) {
            val launchedFromSplash = activity is SplashActivity
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStopped(activity: Activity) {
        // Read before the decrement so the next onActivityStarted can tell a configuration
        // restart, such as a rotation, from a real return.
        changingConfig = activity.isChangingConfigurations
        startedActivitiesCount--

    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityResumed(activity: Activity) {
    }
}
