/*
 * Provides a shared fragment base with keyboard control, one tracked progress dialog, alert and
 * snackbar helpers, view-model provider shortcuts and analytics event tracking. Subclasses hook in
 * by overriding getContentView, getHelpSource and applyTitle. The options-menu callbacks use
 * getHelpSource to decide whether the help item is visible, and when it is tapped they open a help
 * fragment through the hosting DefaultActivity. Lifecycle callbacks keep the resumed flag in step
 * with onResume and onPause, and onDestroy dismisses any progress dialog still open. Many platform
 * calls sit in try blocks, so a failure in one helper is swallowed or printed rather than crashing
 * the screen.
 */
package app.adapter

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.util.AppUtils
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.snackbar.Snackbar
import com.zalravia.android.R
import com.zalravia.android.activity.DefaultActivity
import com.zalravia.android.util.KredivoBehavior
import com.moe.pushlibrary.MoEHelper
import com.moengage.core.Properties as AnalyticsProperties
import org.json.JSONObject
import androidx.core.content.ContextCompat
import app.animation.ViewAnimator

open class BaseFragment: Fragment() {

    /**
     * Each of the three steps has its own try, so a failure in clearing focus or in one hide call
     * still lets the remaining steps run.
     */
    open fun hideKeyboard() {
        try {
            getContentView()?.clearFocus()
        } catch (e: Exception) {
        }

        try {
            AppUtils.hideKeyboard(activity as Activity)
        } catch (e: Exception) {
        }

        try {
            AppUtils.hideKeyboardFor(view, context)
        } catch (e: Exception) {
        }
    }

    /**
     * Moves focus to the content view, then forces the soft keyboard through the input method
     * service; focus failures are ignored silently, while keyboard failures are printed.
     */
    open fun showKeyboard() {
        try {
            getContentView()?.requestFocus()
        } catch (e: Exception) {
        }

        try {
            (requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Defaults to the fragment's root view, which is null before onCreateView and after
     * onDestroyView; subclasses can return another view so that hideKeyboard and showKeyboard move
     * focus on it instead.
     */
    open fun getContentView(): View? {
        return view
    }

    /**
     * Holds the dialog last created by showProgressDialog, so dismissProgressDialog and onDestroy
     * can close it later.
     */
    private var progressDialog: MaterialDialog? = null

    /**
     * Changed only through setInitialized; while it is false, onActivityCreated asks the host
     * activity to refresh its toolbar.
     */
    private var initialized: Boolean = false

    fun showPleaseWait() {
        showProgressDialog(getString(R.string.please_wait))
    }

    /**
     * Any earlier dialog still on screen is dismissed before the reference is replaced, so
     * repeated calls leave at most one visible; the new dialog cannot be cancelled by the user and
     * stays until dismissProgressDialog or onDestroy closes it.
     */
    private fun showProgressDialog(message: String) {
        try {
            if (progressDialog != null) {
                if (progressDialog!!.isShowing) {
                    progressDialog!!.dismiss()
                }
            }
            progressDialog = MaterialDialog.Builder(requireActivity())
                    .content(message)
                    .progress(true, 0)
                    .cancelable(false)
                    .show()
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }

    }

    fun dismissProgressDialog() {
        try {
            progressDialog?.dismiss()
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }

    }

    fun createFragmentViewModelProvider(): ViewModelProvider {
        return ViewModelProvider(this)
    }

    fun createActivityViewModelProvider(): ViewModelProvider {
        return ViewModelProvider(this.requireActivity())
    }

    fun setInitialized(initialized: Boolean) {
        this.initialized = initialized
    }

    fun isInitialized(): Boolean {
        return initialized
    }

    /**
     * True between onResume and onPause, and exposed through isResumedState.
     */
    private var isResumed = false

    fun isResumedState(): Boolean {
        return isResumed
    }

    open fun isHelpEnabled(): Boolean {
        return false
    }

    /**
     * Null by default, which keeps the help menu item hidden in onPrepareOptionsMenu.
     */
    open fun getHelpSource(): String? {
        return null
    }

    open fun closeTask() {
        activity?.finishAndRemoveTask()
    }

    /**
     * Returns false by default; subclasses that set the title text themselves return true.
     */
    open fun applyTitle(txtTitle: TextView?) = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        try {
            // Casts the parent's layout params to CoordinatorLayout params and asks their behavior
            // to refresh padding for this view; if the parent is not in a coordinator layout, or
            // the behavior is absent or of another type, the exception is ignored and padding
            // stays as it is.
            val behavior = (view.parent as View).layoutParams as CoordinatorLayout.LayoutParams
            (behavior.behavior as KredivoBehavior?)!!.refreshChildPadding(view)
        } catch (ignored: Exception) {
        }
    }

    fun showAlert(message: String) {
        val builder = AlertDialog.Builder(requireContext())
        builder.setMessage(message)
        builder.setPositiveButton("OK", null)
        builder.create().show()
    }

    fun showSnackbar(message: String) {
        val mySnackbar = Snackbar.make(requireView(), message, Snackbar.LENGTH_SHORT)
        val view = mySnackbar.view

        // Styling sits in its own try, so if the colors or the text view cannot be resolved, the
        // snackbar still shows with its default look.
        try {
            view.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.myYellow))
            (view.findViewById(R.id.snackbar_text) as TextView)
                    .setTextColor(ContextCompat.getColor(requireActivity(), R.color.textColorPrimary))
        } catch (ignored: Exception) {
        }

        mySnackbar.setAction("DISMISS", null)
        mySnackbar.show()
    }

    fun animateView(view: View) {
        val animator = ViewAnimator(view)
        animator.repeatCount = 3
        animator.duration = 100L
        animator.start()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Only runs while initialized is false; a failed cast or a failed toolbar update is
        // printed and does not stop the fragment.
        if(!initialized) {
            try {
                (activity as DefaultActivity?)?.updateToolbarForCurrentFragment()
            } catch (ignored: Exception) {
                ignored.printStackTrace()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        isResumed = true
    }

    /**
     * Closes the progress dialog so it is not left on screen after the fragment is gone.
     */
    override fun onDestroy() {
        super.onDestroy()

        try {
            progressDialog?.dismiss()
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }
    }

    override fun onPause() {
        super.onPause()

        isResumed = false
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clears any items added earlier, so the menu holds only what default_menu defines.
        menu.clear()
        inflater.inflate(R.menu.default_menu, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        try {
            val source = getHelpSource()

            // The help item is visible only when a source exists and AppUtils reports a help
            // category for it; with the base class's null source, it stays hidden.
            menu.findItem(R.id.menu_help).isVisible = source != null && AppUtils.hasHelpCategory(source)
        } catch (ignored: Exception) {
        }
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        super.onOptionsItemSelected(menuItem)

        // The help item is consumed with true even when no help fragment is found; every other
        // item returns false, whatever super returned.
        if(menuItem.itemId == R.id.menu_help) {
            val source = getHelpSource()

            val frag = AppUtils.findHelpCategory(source)

            if(frag != null) {
                val data = JSONObject()

                // Each step has its own try, so a failure building or sending the event still lets
                // the help fragment open.
                try { data.put("source", source) } catch (ignored: Exception) {}

                try { trackEvent(requireContext(), "faq-click", data) } catch (ignored: Exception) {}

                (activity as DefaultActivity).showFragment(frag, true)
            }

            return true
        }

        return false
    }

    override fun onStop() {
        super.onStop()


    }

    /**
     * Tracks an analytics event without properties.
     * @param eventName
     */
    fun trackEvent(eventName: String) {
        trackEvent(requireContext(), eventName, null)
    }

    fun trackEventWithData(eventName: String, data: JSONObject?) {
        trackEvent(requireContext(), eventName, data)
    }

    companion object {
        /**
         * Copies every key of data into analytics properties, skipping single values the
         * properties reject, then sends the event. With null data, the !! throws, the inner catch
         * swallows it, and the event is sent with no attributes. Anything thrown while getting the
         * helper or tracking is printed, not rethrown.
         */
        fun trackEvent(context: Context, eventName: String, data: JSONObject?) {
            try {
                val properties = AnalyticsProperties()

                try {
                    val it: Iterator<String> = data?.keys()!!
                    while (it.hasNext()) {
                        val key: String = it.next()
                        val value = data[key]
                        try {
                            properties.addAttribute(key, value)
                        } catch (ignored: Exception) {
                        }
                    }
                } catch (ex: java.lang.Exception) {
                }
                val moe: MoEHelper = MoEHelper.getInstance(context)
                moe.trackEvent(eventName, properties)
            } catch (ignored: Throwable) {
                ignored.printStackTrace()
            }
        }
    }

}
