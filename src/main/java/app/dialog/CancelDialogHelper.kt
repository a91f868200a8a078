/*
 * Builds a password prompt as an AlertDialog whose only content is an EditText inside a padded
 * FrameLayout. newInstance() stores the target fragment and the request code. confirm() uses them
 * to send the entered password to that target, then closes the dialog.
 */
package app.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.widget.EditText
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.zalravia.android.R

/**
 * Asks for the user's password before a transaction is cancelled. On confirm the target fragment
 * receives (requestCode, RESULT_OK, Intent with extra "password"); Back just closes the dialog.
 */
class CancelDialogHelper : BaseDialogFragment() {

    /**
     * Set in onCreateDialog and read by confirm(). It stays null until the dialog is created.
     */
    private var passwordInput: EditText? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val input = EditText(context).apply {
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            setHint(R.string.login_password)
        }
        passwordInput = input
        // Converts 20 dp to pixels: at density 2.0 this is 40 px, and toInt() drops any fraction.
        val padding = (20 * context.resources.displayMetrics.density).toInt()
        val container = FrameLayout(context).apply {
            setPadding(padding, 0, padding, 0)
            addView(input)
        }
        val dialog = AlertDialog.Builder(context)
            .setTitle(R.string.cancel_trx_title)
            .setView(container)
            .setPositiveButton(R.string.cancel_transaction_btn, null)
            .setNegativeButton(R.string.back, null)
            .create()
        // The positive button is wired after show so an empty password keeps the dialog open.
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener { confirm() }
        }
        return dialog
    }

    private fun confirm() {
        // orEmpty() turns a null field or null text into an empty string, so both take the
        // empty-password path.
        val password = passwordInput?.text?.toString().orEmpty()
        if (password.isEmpty()) {
            showMessage(getString(R.string.alert_no_password))
            return
        }
        // With no target fragment nothing is delivered, yet the dialog still closes below.
        targetFragment?.onActivityResult(
            targetRequestCode,
            Activity.RESULT_OK,
            Intent().putExtra("password", password)
        )
        dismiss()
    }

    companion object {
        @JvmStatic
        fun newInstance(target: Fragment, requestCode: Int, args: Bundle): CancelDialogHelper {
            val dialog = CancelDialogHelper()
            dialog.arguments = args
            dialog.setTargetFragment(target, requestCode)
            return dialog
        }
    }
}
