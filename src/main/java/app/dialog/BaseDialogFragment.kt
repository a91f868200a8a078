package app.dialog

import android.app.Activity
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import app.adapter.BaseFragment

/**
 * Base for the app's dialogs: page tracking and a short message over the dialog.
 */
open class BaseDialogFragment : DialogFragment() {

    fun track(activity: Activity, name: String) {
        BaseFragment.trackEvent(activity, name, null)
    }

    open fun showMessage(message: String) {
        // requireContext throws when the fragment is not attached, so call this only while it is
        // attached.
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
    }
}
