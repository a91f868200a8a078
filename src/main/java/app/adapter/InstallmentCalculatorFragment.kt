/*
 * Runs an installment calculator screen: the user types an amount, which is checked against a
 * minimum and then shown on two tabbed pages built by CalculatorPagerAdapter. The screen switches
 * between an input mode and a result mode through setResultMode, and the showingResult flag
 * decides whether the main button calculates or goes back. An amount can also be picked in
 * AmountDialogFragment, and it comes back through onActivityResult under REQUEST_CODE. The binding
 * exists only between onCreateView and onDestroyView, so most view access goes through safe calls.
 */
package app.adapter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.zalravia.android.R
import app.binding.FragmentCalculatorBinding
import app.dialog.AmountDialogFragment
import app.util.AppUtils
import app.util.NumberGroupingWatcher
import fragment.CalculatorDetailsFragment
import org.json.JSONObject

class InstallmentCalculatorFragment : BaseFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever the fragment has no
     * view.
     */
    private var binding: FragmentCalculatorBinding? = null

    private var pagerAdapter: CalculatorPagerAdapter? = null

    private var tabMediator: TabLayoutMediator? = null

    /**
     * Only setResultMode writes this flag. Because it lives on the fragment and not the view, it
     * keeps its value when the view is rebuilt.
     */
    private var showingResult = false

    var amountDialog: AmountDialogFragment? = null

    override fun applyTitle(txtTitle: TextView?): Boolean {
        txtTitle!!.setText(R.string.title_calculator)
        return true
    }

    /**
     * The !! throws if this is called while the binding is null, that is, outside the view's
     * lifetime.
     */
    override fun getContentView(): View = binding?.amountView!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentCalculatorBinding.inflate(inflater, container, false)
        return binding?.rootLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Before any calculation, the pages get -1 as their amount.
        setupPager(-1)
        setResultMode(false)

        binding?.calculateButton?.setOnClickListener { onButtonClick(it) }
        binding?.amountView?.setEditorAction(EditorInfo.IME_ACTION_DONE) { onEditorAction() }
        binding?.changeButton?.setOnClickListener { openAmountDialog(it) }

        binding?.amountView?.let { it.addTextWatcher(NumberGroupingWatcher(it.editText)) }

        // On a rebuilt view the keyboard opens only if the screen is not in result mode.
        if (!showingResult)
            showKeyboard()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.binding = null
    }

    override fun onPause() {
        hideKeyboard()
        super.onPause()
    }

    /**
     * Reads the typed amount and checks it against the minimum. If it passes, it updates the
     * amount text, rebuilds the pager with that amount and switches to result mode.
     */
    fun calculate() {
        try {
            hideKeyboard()

            // Every run of non-digits is removed, so grouped input such as 1,250,000 becomes
            // 1250000.
            val value = binding?.amountView?.text?.trim()?.replace(Regex("\\D+"), "")
            // An empty string, or digits beyond the Int range, makes toInt throw. The catch below
            // then returns and nothing on screen changes.
            val amount = (value ?: "").toInt()

            // amounts below the minimum are rejected
            if (amount < 500000) {
                // For example, 400000 lands here: a snackbar appears and the info layout is shown,
                // while 500000 passes the check.
                showSnackbar(getString(R.string.calculator_minim_amount_calculate))
                binding?.infoLayout?.visibility = View.VISIBLE
                return
            } else {
                binding?.infoLayout?.visibility = View.GONE
            }

            binding?.amountText?.text = AppUtils.getIdrFormat(amount.toDouble())
            setupPager(amount = amount)
            setResultMode(true)
        } catch (ex: Exception) {
            ex.printStackTrace()
            return
        }
        // This second hideKeyboard runs only after a successful calculation, because both early
        // exits return first.
        try {
            hideKeyboard()
        } catch (ignore: Exception) {
        }
    }

    private fun setupPager(amount: Int) {
        // A new adapter is built for each amount, so the pages are created again from
        // createFragment with the new value.
        pagerAdapter = CalculatorPagerAdapter(this, amount)

        binding?.let {
            it.pager.adapter = pagerAdapter
            // The mediator is made and attached again with each new adapter, so the tab titles
            // follow the replaced adapter; the previous one is detached first.
            tabMediator?.detach()
            tabMediator = TabLayoutMediator(it.tabLayout, it.pager, true) { tab, position ->
                configureTab(tab, position)
            }
            tabMediator?.attach()
        }
    }

    /**
     * Only positions 0 and 1 get a title, which matches the two pages the adapter reports.
     */
    protected fun configureTab(tab: TabLayout.Tab, position: Int) {
        if (position == 0) tab.text = getString(R.string.basic)
        if (position == 1) tab.text = getString(R.string.premium)
    }

    fun onButtonClick(view: View) {
        // In result mode the button acts as back: it clears the amount, goes back to input mode
        // and reopens the keyboard.
        if (showingResult) {
            trackEvent("back_button-click")
            binding?.amountView?.text = ""
            setResultMode(false)
            showKeyboard()
        } else {
            trackEvent("calculator_calculate-click")
            calculate()
        }
    }

    fun onEditorAction() {
        calculate()
    }

    fun openAmountDialog(view: View) {
        // Unlike calculate, a parse failure here does not abort; the dialog opens with 0.
        val amount = try {
            (binding?.amountView?.text?.trim()?.replace(Regex("\\D+"), "") ?: "").toInt()
        } catch (ignore: Exception) {
            0
        }

        // REQUEST_CODE is the same code that onActivityResult checks before it applies a returned
        // amount.
        amountDialog = AmountDialogFragment.FACTORY.newInstance(this, REQUEST_CODE, amount)
        amountDialog?.show(this.parentFragmentManager, "")
    }

    /**
     * Result mode hides the info layout, labels the button as back and locks the amount field;
     * input mode undoes all three.
     */
    fun setResultMode(showResult: Boolean) {
        if (showResult) {
            binding?.infoLayout?.visibility = View.GONE

            showingResult = true
            binding?.calculateButton?.text = resources.getString(R.string.btn_back)
            binding?.amountView?.isEnabled = false
        } else {
            binding?.infoLayout?.visibility = View.VISIBLE
            showingResult = false
            binding?.calculateButton?.text = resources.getString(R.string.btn_calculate)

            binding?.amountView?.isEnabled = true
        }
    }


    fun setInputVisible(visible: Boolean) {
        binding?.amountLayout?.visibility = if (visible) View.VISIBLE else View.GONE
        binding?.amountView?.visibility = if (visible) View.GONE else View.VISIBLE
    }

    fun setSummaryVisible(visible: Boolean) {
        binding?.infoLayout?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun onStart() {
        super.onStart()

        val eventData = JSONObject()
        eventData.put("status", "attempt")

        trackEventWithData("installment_calculator-page", eventData)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // Any non-digit text is stripped first; if nothing is left, the amount is null and
                // the new amount is applied.
                val amount = (binding?.amountView?.text?.trim()?.replace(Regex("\\D+"), "") ?: "").toIntOrNull()
                val amountExtra = data?.getIntExtra("amount", 0)

                hideKeyboard()
                // If the returned amount equals the current one, for example 750000 against
                // 750000, nothing happens. A different value, such as 900000, is written into the
                // field and calculated.
                if (amountExtra != null && amount == amountExtra) {

                } else {
                    binding?.amountView?.text = amountExtra.toString()
                    calculate()
                }
            }
        }
    }

    /**
    Pager adapter showing the basic and premium installment pages
     */
    class CalculatorPagerAdapter(private val hostFragment: Fragment, private val amount: Int) : FragmentStateAdapter(hostFragment) {
        /**
         * Fixed at two pages, positions 0 and 1, matching the tab titles in configureTab.
         */
        override fun getItemCount(): Int {
            return 2
        }

        fun getHostFragment(): Fragment {
            return hostFragment
        }

        fun getAmount(): Int {
            return amount
        }

        override fun createFragment(position: Int): Fragment {
            // Each page gets a fresh CalculatorDetailsFragment whose arguments carry its position
            // and the amount given to this adapter.
            val fragment: Fragment = CalculatorDetailsFragment()
            val bundle = Bundle()
            bundle.putInt("position", position)
            bundle.putInt("amount", amount)
            fragment.arguments = bundle
            return fragment
        }
    }

    companion object {
        const val REQUEST_CODE: Int = 0x123
    }
}
