/*
 * Shows an editable amount, prefilled from the "amount" argument and grouped as the user types by
 * NumberGroupingWatcher, and returns the entered value to the target fragment. On save the text is
 * cut down to its digits and parsed. Values under 500000 show a message; higher values go back
 * through onActivityResult.
 */
package app.dialog

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding.DialogCalculatorAmountBinding
import app.util.NumberGroupingWatcher
import com.zalravia.android.R

class AmountDialogFragment : BaseDialogFragment() {

    /**
     * Factory to create instance of [AmountDialogFragment].
     */
    class Factory {
        fun newInstance(targetFragment: Fragment, requestCode: Int,
                        amount: Int): AmountDialogFragment {
            return AmountDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt("amount", amount)
                }
                setTargetFragment(targetFragment, requestCode)
            }
        }
    }

    companion object {
        @JvmField
        val FACTORY = Factory()
    }

    private var binding: DialogCalculatorAmountBinding? = null
    /**
     * Read once on first access. getInt gives 0 for an absent key, and !! throws only if no
     * arguments were set; the factory always sets them.
     */
    private val amountLazy = lazy { arguments?.getInt("amount")!! }
    val amount: Int by amountLazy

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        binding = DialogCalculatorAmountBinding.inflate(inflater, container, false)
        return binding?.rootLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The watcher is attached before the text is set, so the prefilled value also passes
        // through it.
        binding?.amount?.run {
            addTextWatcher(NumberGroupingWatcher(editText))
            text = amount.toString()
        }
        binding?.btnSave?.setOnClickListener { onConfirmClicked(it) }
    }

    private fun onConfirmClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        val amount = try {
            // Every non-digit, including grouping separators, is stripped, so "1,500,000" becomes
            // 1500000. Empty text, or a value too large for Int, throws and falls back to 0.
            binding?.amount?.text?.trim()?.replace(Regex("\\D+"), "")?.toInt() ?: 0
        } catch (_: Exception) { 0 }
        // Zero and any rejected input land here too. The dialog stays open in both branches.
        if (amount < 500000) {
            val message = getString(R.string.calculator_minim_amount_calculate)
            showMessage(message)
        }
        else {
            targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK,
                    Intent().apply { putExtra("amount", amount) })
        }
    }

}
