/*
 * Keeps shared formatters and helpers in one lazily built instance, which the companion's static
 * helpers reach through shared. The Application that initAnalytics stores is read by logEvent and
 * getLogoUrl, so initAnalytics has to run before either is called. Error texts come from a
 * BaseBean or fall back to string resources. The access token and the stored notifications both go
 * through DbManager, and showNotification both posts a system notification and records a copy of
 * it.
 */
package app.util

import android.app.Activity
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.format.DateUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.adapter.BaseFragment
import com.moe.pushlibrary.MoEHelper
import com.zalravia.android.R
import com.zalravia.android.activity.MainActivity
import com.zalravia.android.database.DbManager
import com.zalravia.android.database.Notification
import com.zalravia.android.model.BaseBean
import com.zalravia.android.model.TokenResponse
import moengage.MoEngageConfig
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Random

/**
 * App-wide helpers: formats, error texts, the access token, notifications and page tracking.
 */
class AppUtils private constructor() {
    /**
     * Rounds to whole rupiah: 12500.6 formats as 12501 with the Indonesian currency sign and
     * grouping, and with the default half-even rounding 12500.5 gives 12500.
     */
    @JvmField val idrFormat: NumberFormat = NumberFormat.getCurrencyInstance(INDONESIA).apply { maximumFractionDigits = 0 }
    /**
     * The same object as idrFormat, not a copy, so a setting changed on one shows in both.
     */
    @JvmField val amountFormat: NumberFormat = idrFormat
    /** The day form the server uses for filter_date and day_by_date. */
    @JvmField val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    /**
     * Has the same pattern as dateFormat but is its own object; toDayPackFormat parses with this
     * one and formats with the other.
     */
    @JvmField val dayDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    /**
     * Uses the 24-hour clock, so half past two in the afternoon prints as 14:30.
     */
    @JvmField val timeFormat = SimpleDateFormat("HH:mm", INDONESIA)
    @JvmField val dateFormatIndo = SimpleDateFormat("dd MMMM yyyy", INDONESIA)
    @JvmField val titleDateFormat = SimpleDateFormat("EEEE, dd MMMM yyyy", INDONESIA)
    private val random = Random()

    lateinit var moEngageHelper: MoEHelper
        private set

    fun initAnalytics(app: Application) {
        // Set first, because logEvent and getLogoUrl read it, and reading a lateinit before it is
        // set throws.
        application = app
        // Every setting but the application and its id keeps the SDK's default.
        MoEngageConfig(app, app.getString(R.string.moengage_app_id), null, null, null, null, null, 0L, null, null,
            null, null, null, null, null, false, null, ALL_DEFAULTS, null).buildMoEngage()
        moEngageHelper = MoEHelper.getInstance(app)
    }

    /**
     * Pages and screens are logged as plain events under their own name, through logEvent.
     */
    fun trackPage(page: String) = logEvent(page)

    fun logScreenEvent(page: String) = logEvent(page)

    fun logEvent(name: String) {
        // Each event carries only its name; the extra argument is null.
        BaseFragment.trackEvent(application, name, null)
    }

    /**
     * bound must be positive, or Random.nextInt throws IllegalArgumentException; the result runs
     * from 0 to bound - 1.
     */
    fun nextRandom(bound: Int): Int = random.nextInt(bound)

    companion object {
        private val INDONESIA = Locale("in", "ID")
        private const val KEY_ACCESS_TOKEN = "accessToken"
        private const val NOTIFICATION_CHANNEL = "messages"
        /** MoEngageConfig's default mask: every parameter after the app id takes its default. */
        private const val ALL_DEFAULTS = 0x1FFFC
        // Built on first use and then kept, so every caller shares the same formatters and Random.
        private val shared by lazy { AppUtils() }

        lateinit var application: Application
            private set

        // Both getters return the one shared object.
        fun getInstance(): AppUtils = shared

        fun getInstance2(): AppUtils = shared

        fun getErrorMessage(context: Context?, bean: BaseBean?): String {
            // Takes the first non-empty text, error.message before message; an empty string counts
            // as missing, so error.message "" with message "Invalid card" yields "Invalid card".
            val message = bean?.error?.message?.takeIf { it.isNotEmpty() } ?: bean?.message?.takeIf { it.isNotEmpty() }
            if (message != null) return message
            // With no text, a network failure gives bad_connection and anything else, a null bean
            // included, gives error_general; a null context gives an empty string.
            return context?.getString(if (bean?.isErrorNetwork == true) R.string.bad_connection else R.string.error_general) ?: ""
        }

        fun getColorCompat(context: Context, colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

        fun hideKeyboard(activity: Activity) {
            // Falls back to the decor view when nothing has focus, so there is still a window
            // token to close the keyboard with.
            hideKeyboardFor(activity.currentFocus ?: activity.window.decorView, activity)
        }

        fun hideKeyboardFor(view: View?, context: Context?) {
            // A null context or a null view does nothing.
            val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            if (view != null) imm?.hideSoftInputFromWindow(view.windowToken, 0)
        }

        /** No help pages ship with the app, so no source has a help category. */
        fun hasHelpCategory(source: String?): Boolean = findHelpCategory(source) != null

        fun findHelpCategory(source: String?): Fragment? = null

        fun getAccessToken(): String? = DbManager.getDbKey(KEY_ACCESS_TOKEN)

        fun saveToken(token: TokenResponse?) {
            // A null response passes a null value for the token key.
            DbManager.setDbKeyValue(KEY_ACCESS_TOKEN, token?.access_token)
        }

        // Today in the device's time zone, as yyyy-MM-dd.
        fun getTodayDate(): String = shared.dateFormat.format(Date())

        /** A day_by_date value in the form filter_date takes. */
        fun toDayPackFormat(day: String): String = shared.dateFormat.format(shared.dayDateFormat.parse(day)!!)

        // Trims to local midnight of the same day in the device's default time zone, keeping the
        // date part of millis.
        fun startOfDay(millis: Long): Long = Calendar.getInstance().apply {
            timeInMillis = millis
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis

        fun formatCurrency(amount: Double): String = shared.idrFormat.format(amount)

        // Multiplies before formatting, so 2500.0 times 3.0 gives 7500.0, shown as whole rupiah.
        fun formatTotalPrice(price: Double, quantity: Double): String = formatCurrency(price * quantity)

        fun getIdrFormat(amount: Double): String = formatCurrency(amount)

        // Measured against now with minute resolution, so spans under a minute are not given in
        // seconds.
        fun getTimeAgo(context: Context, timestamp: Long): String =
            DateUtils.getRelativeTimeSpanString(timestamp, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString()

        fun getStatusText(activity: Activity, status: Int, description: String): String = description

        // Any status not listed, such as 3 or 0, gets dark_grey.
        fun getStatusColor(activity: Activity, status: Int): Int = getColorCompat(activity, when (status) {
            4 -> R.color.myGreen
            5, 6, 7, 11 -> R.color.myRed
            1, 2, 10 -> R.color.kredivo_orange
            else -> R.color.dark_grey
        })

        // No separator is added, so for merchant 42 the result is base_url followed directly by
        // merchant/logo/42.png.
        fun getLogoUrl(merchantId: Int): String = application.getString(R.string.base_url) + "merchant/logo/$merchantId.png"

        /**
         * Stores the message for the notification list and posts a system notification; tapping it opens the notification list through MainActivity's
         * /notif link.
         */
        fun showNotification(app: Application, title: String, body: String, data: Map<String, String>) {
            val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Channels exist only from API 26; creating one again with an existing id does not
            // make a second channel.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                manager.createNotificationChannel(
                    NotificationChannel(NOTIFICATION_CHANNEL, app.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT)
                )
            }
            // An explicit view intent for the notif link, aimed at MainActivity; every data entry
            // rides along as a string extra.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(app.getString(R.string.notif_link)), app, MainActivity::class.java)
            data.forEach { (key, value) -> intent.putExtra(key, value) }
            // All notifications share request code 0, so FLAG_UPDATE_CURRENT puts the newest
            // extras into the one PendingIntent; Android 12 and later require a mutability flag.
            val pending = PendingIntent.getActivity(app, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            val notification = NotificationCompat.Builder(app, NOTIFICATION_CHANNEL)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true)
                .setContentIntent(pending)
                .build()
            // A random id from 0 to Int.MAX_VALUE - 1, so a new notification replaces an earlier
            // one only if the two ids happen to match.
            manager.notify(shared.nextRandom(Int.MAX_VALUE), notification)
            // The stored copy keeps the title, the body and the time of posting, but not the data
            // map.
            DbManager.addOrUpdateNotification(Notification(title = title, message = body, timestamp = System.currentTimeMillis()))
        }
    }
}
