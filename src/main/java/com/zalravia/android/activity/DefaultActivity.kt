/*
 * Base activity for screens that host one fragment at a time in R.id.linear_main under a
 * CenteredToolbar. Subclasses must assign mActionBar after setContentView, because every toolbar
 * method reads it. onCreate runs AppInitializer and registers the back-stack listener. Screens
 * change through showFragment and replaceFragment, and each back-stack change toggles the up
 * arrow. The current BaseFragment then decides, through applyTitle, the title and whether the
 * toolbar is shown. The SplashViewModel is created lazily, and notifySuccess posts into it.
 */
package com.zalravia.android.activity

import android.app.Activity
import android.graphics.Typeface
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider

import app.adapter.BaseFragment
import app.payment.SplashViewModel
import startup.AppInitializer
import app.util.AppUtils

import com.google.android.material.snackbar.Snackbar
import com.zalravia.android.R
import com.zalravia.android.model.Resource
import com.zalravia.android.view.CenteredToolbar

open class DefaultActivity : AppCompatActivity(), FragmentManager.OnBackStackChangedListener {
    /**
     * Declared lateinit, so any read before a subclass assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mActionBar: CenteredToolbar

    /**
     * Built on the first read of viewModel and scoped to this activity through
     * createViewModelProvider.
     */
    private val viewModelLazy = lazy {
        createViewModelProvider()
            .get(SplashViewModel::class.java)
    }

    var toolbarFlag = false

    val viewModel: SplashViewModel get() {
        return viewModelLazy.value
    }

    fun createViewModelProvider(): ViewModelProvider {
        return ViewModelProvider(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppInitializer.init(applicationContext)
        supportFragmentManager.addOnBackStackChangedListener(this)
    }

    /**
     * Any fragment on the back stack gets an up arrow, and the root screen gets no navigation
     * icon. Exceptions are printed and swallowed, including the one from a missing support action
     * bar.
     */
    override fun onBackStackChanged() {
        try {
            val fm: FragmentManager = supportFragmentManager
            if (fm.backStackEntryCount > 0) {
                val ab: ActionBar = supportActionBar!!
                ab.setDisplayShowTitleEnabled(true)
                ab.setDisplayHomeAsUpEnabled(true)
                if (mActionBar != null) { mActionBar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp) }
            } else {
                val ab: ActionBar = supportActionBar!!
                ab.setDisplayShowTitleEnabled(true)
                ab.setDisplayHomeAsUpEnabled(false)
                if (mActionBar != null) { mActionBar.navigationIcon = null }
            }

            // The fragment now in the container decides the toolbar's title and visibility.
            updateToolbarVisibility(fm.findFragmentById(R.id.linear_main))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        try {
            val frag: Fragment? = supportFragmentManager.findFragmentById(R.id.linear_main)

            // A BaseFragment reporting isHelpEnabled consumes the back press, so nothing is popped
            // and the activity does not finish.
            if (frag is BaseFragment && frag.isHelpEnabled()) {
                return
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            // With an empty back stack this finishes the activity. Any exception here is printed
            // rather than crashing.
            super.onBackPressed()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun updateToolbarForCurrentFragment() {
        val frag: Fragment? = supportFragmentManager.findFragmentById(R.id.linear_main)
        updateToolbarVisibility(frag)
    }

    fun updateToolbarVisibility(frag: Fragment?) {
        if (mActionBar == null) {
            return
        }
        try {
            if (frag is BaseFragment) {
                // The fragment is marked initialized only while it is attached to an activity.
                frag.setInitialized(frag.getActivity() != null)
                // applyTitle writes into the toolbar's title view and returns whether the toolbar
                // should show. A null fragment or one that is not a BaseFragment hides the
                // toolbar.
                val showToolbar = frag.applyTitle(mActionBar.getTxtTitle())
                if (showToolbar) {
                    mActionBar.visibility = View.VISIBLE
                } else {
                    mActionBar.visibility = View.GONE
                }
            } else {
                mActionBar.visibility = View.GONE
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // Up pops one back-stack entry. The event counts as handled even at the root, where
        // nothing is popped and the activity stays.
        if (id == android.R.id.home) {
            try {
                if (supportFragmentManager.backStackEntryCount > 0) {
                    supportFragmentManager.popBackStack()
                }
            } catch (ignore: java.lang.Exception) {
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    open fun notifySuccess(activity: Activity) {
        // Posts a success with null data through setValue, which must run on the main thread.
        viewModel.configLiveData.setValue(Resource.success(null))
    }

    open fun setPageNumber(text: String?) {
        // Looks the view up inside the toolbar on every call, so the toolbar layout must contain
        // txt_page_number.
        val pageNumber: TextView = mActionBar.findViewById(R.id.txt_page_number)

        pageNumber.setText(text)
    }

    fun replaceFragment(frag: Fragment, addBackStack: Boolean, tag: String?) {
        val fm = supportFragmentManager
        try {
            val transaction = fm.beginTransaction()
            transaction.replace(R.id.linear_main, frag, tag)
            // Only with addBackStack can back or up bring the replaced fragment back.
            if (addBackStack) transaction.addToBackStack(null)

            transaction.commit()

            // Runs the commit right away, so the new fragment is already in linear_main when
            // updateToolbarForCurrentFragment or the caller looks for it.
            fm.executePendingTransactions()
            // Registers the back stack listener again after the transaction, once.
            fm.removeOnBackStackChangedListener(this)
            // Removing first keeps the listener registered only once alongside the one added in
            // onCreate.
            fm.addOnBackStackChangedListener(this)
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }
    }

    open fun showFragment(frag: Fragment, addBackStack: Boolean) {
        val tag = ""

        replaceFragment(frag, addBackStack, tag)
    }

    open fun setPageNumberVisible(visible: Boolean) {
        if (mActionBar == null) {
            return
        }
        val pageNumber: TextView = mActionBar.findViewById(R.id.txt_page_number)

        pageNumber.setVisibility(if (visible) View.VISIBLE else View.GONE)
    }

    companion object {
        /**
         * The action does nothing itself; Snackbar dismisses itself when its action is tapped.
         */
        fun onSnackbarDismiss(v: View) {
        }

        fun noOp(v: View) {
        }
    }

    open fun showSnackbar(message: String?) {
        val root = findViewById<View>(android.R.id.content)

        if (root != null) {
            // message must not be null, and nothing is shown when the content root is missing.
            val snackbar = Snackbar.make(root, message!!, Snackbar.LENGTH_LONG)

            val sbView: View = snackbar.view

            // Restyles the default snackbar with a yellow background, primary-colored text and a
            // bold dismiss action.
            sbView.setBackgroundColor(AppUtils.getColorCompat(this, R.color.yellow))

            val textView: TextView = sbView.findViewById(R.id.snackbar_text)

            textView.setTextColor(AppUtils.getColorCompat(this, R.color.textColorPrimary))

            val action: TextView = sbView.findViewById(R.id.snackbar_action)

            action.setTextColor(AppUtils.getColorCompat(this, R.color.textColorPrimary))

            action.setTypeface(null, Typeface.BOLD)

            snackbar.setAction(this.getString(R.string.dismiss), ::onSnackbarDismiss)

            snackbar.show()
        }
    }
}
