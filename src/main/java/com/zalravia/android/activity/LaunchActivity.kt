/*
 * Login entry screen that shows LoginFragment as the root fragment, without a back-stack entry.
 * When started with an "error" extra, it shows that text in a short snackbar. Its back-stack
 * handling also recolors the status bar: header_bg with an up arrow while fragments are stacked,
 * and grey with no title or navigation icon at the root.
 */
package com.zalravia.android.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import androidx.appcompat.app.ActionBar
import androidx.fragment.app.FragmentManager

import app.adapter.LoginFragment
import app.util.AppUtils

import com.google.android.material.snackbar.Snackbar
import com.zalravia.android.R

import androidx.core.content.ContextCompat

class LaunchActivity : DefaultActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_launch)
        mActionBar = findViewById(R.id.toolbar)
        // This menu icon lasts only until the first back-stack change, which swaps it for the up
        // arrow or clears it.
        mActionBar.setNavigationIcon(R.mipmap.icon_40_menu)
        setSupportActionBar(mActionBar)

        // Shown without a back-stack entry, so back from the login page finishes the activity
        // unless the fragment consumes the press.
        showFragment(LoginFragment(), false)

        // Failures while reading the extra or building the snackbar are swallowed, so the login
        // screen still opens.
        try {
            val error = intent.getStringExtra("error")
            if (!TextUtils.isEmpty(error)) {
                val root = findViewById<View>(R.id.fragment_root)
                val snackbar = Snackbar.make(root, error!!, Snackbar.LENGTH_SHORT)
                val sbView: View = snackbar.view
                try {
                    sbView.setBackgroundColor(ContextCompat.getColor(this, R.color.myYellow))
                    val tv: TextView = sbView.findViewById(R.id.snackbar_text)
                    tv.setTextColor(ContextCompat.getColor(this, R.color.textColorPrimary))
                } catch (ignore: Exception) {}
                snackbar.setAction("DISMISS") { snackbar.dismiss() }
                snackbar.show()
            }
        } catch (ignore: Exception) {}
    }

    override fun onStart() {
        super.onStart()
        // Logged on every onStart, so coming back to this screen from another app logs it again.
        AppUtils.getInstance().logScreenEvent("launch-page")
    }

    override fun onBackStackChanged() {
        try {
            val fm: FragmentManager = supportFragmentManager
            if (fm.backStackEntryCount > 0) {
                // statusBarColor only takes effect with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and
                // FLAG_TRANSLUCENT_STATUS cleared, so both are applied before the color.
                this.getWindow()
                    .addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                this.getWindow()
                    .clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                this.getWindow().statusBarColor = AppUtils.getColorCompat(this,R.color.header_bg)

                val ab: ActionBar = supportActionBar!!
                ab.setDisplayShowTitleEnabled(true)
                ab.setDisplayHomeAsUpEnabled(true)

                mActionBar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
            } else {
                this.getWindow()
                    .addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                this.getWindow()
                    .clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

                this.getWindow().statusBarColor = AppUtils.getColorCompat(this,R.color.grey)

                val ab: ActionBar = supportActionBar!!
                ab.setDisplayShowTitleEnabled(false)
                ab.setDisplayHomeAsUpEnabled(false)

                // Clears both the action bar's up indicator and the toolbar icon, which also
                // removes the menu icon set in onCreate.
                ab.setHomeAsUpIndicator(null)
                mActionBar.navigationIcon = null
            }

            // As in the base class, the fragment in linear_main decides the toolbar's title and
            // visibility.
            updateToolbarVisibility(fm.findFragmentById(R.id.linear_main))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
