package com.zalravia.android

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import backend.BackendServer
import com.google.firebase.provider.FirebaseInitProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.time.Duration

/**
 * The host's part of starting the app under Robolectric: the content provider Android would create
 * from the manifest, the backend stand-in on the port the app's base_url names, and the launcher
 * intent.
 */
object AppHost {
    /**
     * This must match the port in the app's base_url, or the app's requests miss this server.
     */
    const val BACKEND_PORT = 18089

    fun startFirebase() {
        // Creates the provider Android would start from the manifest, under the authority the
        // manifest gives it.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.zalravia.android.firebaseinitprovider")
    }

    fun startBackend(): BackendServer = BackendServer.start(BACKEND_PORT)

    fun launcherIntent(): Intent {
        val app = RuntimeEnvironment.getApplication()
        // The !! fails the test at once if the manifest declares no launcher activity.
        return app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    }

    /** Starts the activity an intent names, as Android would, and lets it settle. */
    fun <T : Activity> start(intent: Intent): T {
        // The !! means the intent must be explicit, since an implicit one has no component to
        // start.
        val cls = Class.forName(intent.component!!.className)
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(cls as Class<T>, intent).setup().get()
        // Runs what setup() posted to the main looper, so the test sees the settled screen.
        idle()
        return activity
    }

    /** Follows the next activity the given one started. */
    fun <T : Activity> next(from: Activity): T = start(startedIntent(from)!!)

    /** Waits until an activity of the app is started and returns its intent, passing over system ones. */
    fun startedIntent(from: Activity, millis: Long = 5000): Intent? {
        var found: Intent? = null
        waitFor(millis) {
            val next = shadowOf(from).nextStartedActivity
            // nextStartedActivity consumes each intent, so system intents are dropped. The first
            // one from this package ends the wait.
            if (next?.component?.packageName == from.packageName) found = next
            found != null
        }
        return found
    }

    fun idle(millis: Long = 0) {
        // First the main looper's clock moves on by millis and due work runs. Then the second idle
        // runs whatever that work posted for now.
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS)
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /**
     * Waits for network answers (OkHttp runs on its own threads) while the main looper runs and
     * the app's clock moves on with the real one.
     */
    fun waitFor(millis: Long = 5000, done: () -> Boolean) {
        // The deadline is in real time. done() is checked before each sleep, so a condition that
        // is already true returns at once.
        val end = System.nanoTime() + Duration.ofMillis(millis).toNanos()
        var last = System.nanoTime()
        while (!done() && last < end) {
            Thread.sleep(20)
            val now = System.nanoTime()
            // The looper's clock moves by the real time slept, about 20 ms a pass, so the app's
            // delayed posts fire when they would on a device.
            idle(Duration.ofNanos(now - last).toMillis())
            last = now
        }
    }

    /** Starts the app as a merchant who signed in earlier and returns the main screen it reaches. */
    fun signedInMain(email: String = "cashier@store.example", merchantUserId: Int = 101): com.zalravia.android.activity.MainActivity {
        com.zalravia.android.database.DbManager.setDbKeyValue("authResp",
            com.zalravia.android.model.LoginResponse(merchant_user_email = email, merchant_user_id = merchantUserId))
        val splash: Activity = start(launcherIntent())
        // One simulated second for the splash screen's delayed work before it starts the main
        // screen.
        idle(1000)
        val main: com.zalravia.android.activity.MainActivity = next(splash)
        // { false } never ends early: one real second for the first network answers to arrive and
        // be handled.
        waitFor(1000) { false }
        return main
    }

    /** Calls one of the stand-in's own routes, as the back office or a paying buyer would. */
    fun backOffice(path: String, json: String) {
        val connection = java.net.URL("http://127.0.0.1:$BACKEND_PORT$path").openConnection() as java.net.HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(json.toByteArray()) }
        // Any answer other than 200 fails the test, naming the path and the code.
        check(connection.responseCode == 200) { "$path answered ${connection.responseCode}" }
    }

    /** What a pull-down on the list does: the layout's refresh listener runs. */
    fun pullToRefresh(layout: androidx.swiperefreshlayout.widget.SwipeRefreshLayout) {
        // Setting isRefreshing does not call the listener, so it is read from the layout's private
        // field and called directly.
        val listener = androidx.swiperefreshlayout.widget.SwipeRefreshLayout::class.java.getDeclaredField("mListener")
        listener.isAccessible = true
        layout.isRefreshing = true
        (listener.get(layout) as androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    /** The text of the snackbar an activity shows, or null. */
    fun snackbarText(activity: Activity): String? =
        activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    /** The texts of the visible TextViews under a view, in layout order. */
    fun visibleTexts(view: View): List<String> {
        // isShown also checks the ancestors, so a hidden parent leaves out its whole subtree.
        if (!view.isShown) return emptyList()
        val texts = mutableListOf<String>()
        if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) texts += visibleTexts(view.getChildAt(i))
        return texts
    }
}
