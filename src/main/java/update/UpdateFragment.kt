/*
 * Shows an update prompt built from three arguments that newInstance packs into the fragment's
 * bundle, and onCreateView reads them back under the same keys. The message fills the description,
 * the update button opens the link with an ACTION_VIEW intent, and the mandatory flag decides
 * whether the cancel button is shown. Cancel pops the parent fragment manager's back stack.
 */
package update

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.adapter.BaseFragment
import app.binding.FragmentUpdateBinding

/**
 * Asks the user to update: the update button opens the store link; a mandatory update can't be
 * skipped.
 */
class UpdateFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // requireArguments throws when the fragment was made without newInstance, so the other
        // constructor path fails here at once.
        val args = requireArguments()
        val binding = FragmentUpdateBinding.inflate(inflater, container, false)
        binding.newVersionDescText.text = args.getString(ARG_MESSAGE)
        binding.updateButton.setOnClickListener {
            // The link is parsed only at click time, so a bad link shows up when the button is
            // tapped, not when the screen opens.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(args.getString(ARG_LINK))))
        }
        // GONE rather than INVISIBLE, so a mandatory prompt leaves no empty slot where the button
        // was.
        binding.cancelButton.visibility = if (args.getBoolean(ARG_MANDATORY)) View.GONE else View.VISIBLE
        binding.cancelButton.setOnClickListener { parentFragmentManager.popBackStack() }
        return binding.root
    }

    /**
     * These keys are shared by newInstance, which writes the bundle, and onCreateView, which reads
     * it; both must use the same names.
     */
    companion object {
        private const val ARG_MESSAGE = "message"
        private const val ARG_LINK = "link"
        private const val ARG_MANDATORY = "mandatory"

        fun newInstance(message: String, link: String, mandatory: Boolean) = UpdateFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_MESSAGE, message)
                putString(ARG_LINK, link)
                putBoolean(ARG_MANDATORY, mandatory)
            }
        }
    }
}
