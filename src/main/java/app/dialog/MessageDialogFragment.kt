/*
 * A generic alert dialog configured entirely through its argument Bundle. Factory methods fill in
 * the keys: the title and message as resource ids or strings, the button captions, and flags for
 * HTML, no buttons and one of four dismiss actions. Some also set a target fragment and request
 * code. onCreate and onViewCreated turn those keys into tracking fields, text and button layout. A
 * button click reports RESULT_OK or RESULT_CANCELED to the target unless a dismiss action owns the
 * outcome, and onDismiss then runs the flagged action.
 */
package app.dialog

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding.DialogAlertBinding
import app.util.HtmlUtils
import com.zalravia.android.R

/**
 * @see MessageDialogFragment.FACTORY
 */
class MessageDialogFragment : BaseDialogFragment() {

	/**
	 * Every method builds a new instance with a new Bundle. Only the keys it puts there decide
	 * text, buttons and dismiss behaviour.
	 */
	class Factory {
		/**
		 * No button keys are stored, so onViewCreated leaves both buttons as the layout defines
		 * them.
		 */
		fun newWithResources(titleResId: Int, messageResId: Int): MessageDialogFragment {
			return MessageDialogFragment().apply {
				val bundle = Bundle()
				bundle.putInt("resTitle", titleResId)
				bundle.putInt("resMsg", messageResId)
				arguments = bundle
			}
		}

		/**
		 * No title is stored, so the title reads as null in onViewCreated and its view is hidden.
		 */
		fun newWithMessage(message: String): MessageDialogFragment {
			return MessageDialogFragment().apply {
				val bundle = Bundle()
				bundle.putString("msg", message)
				bundle.putInt("leftButtonResId", R.string.ok)
				arguments = bundle
			}
		}

		fun newWithTitle(title: String, message: String): MessageDialogFragment {
			return MessageDialogFragment().apply {
				val bundle = Bundle()
				bundle.putString("title", title)
				bundle.putString("msg", message)
				arguments = bundle
			}
		}

		/**
		 * The hosting activity must implement DialogInterface.OnDismissListener. Otherwise the
		 * cast in onDismiss throws and is swallowed.
		 */
		fun newDismissOnActivity(message: String): MessageDialogFragment {
			return MessageDialogFragment().apply {
				val args = Bundle()
				args.putString("msg", message)
				args.putInt("leftButtonResId", R.string.ok)
				args.putBoolean("dismissOnActivity", true)
				arguments = args
			}
		}

		/**
		 * On dismiss the hosting activity is finished, whichever way the dialog closes.
		 */
		fun newCloseApp(message: String): MessageDialogFragment {
			return MessageDialogFragment().apply {
				val args = Bundle()
				args.putString("msg", message)
				args.putInt("leftButtonResId", R.string.ok)
				args.putBoolean("closeApp", true)
				arguments = args
			}
		}

		/**
		 * On dismiss the target fragment's manager pops its back stack, and the button callbacks
		 * are skipped for this dialog.
		 */
		fun newCloseFragment(message: String, fragment: Fragment): MessageDialogFragment {
			return MessageDialogFragment().apply {
				val args = Bundle()
				args.putString("msg", message)
				args.putInt("leftButtonResId", R.string.ok)
				args.putBoolean("closeFragment", true)
				arguments = args
				setTargetFragment(fragment, REQUEST_CLOSE_FRAGMENT)
			}
		}

		/**
		 * The target fragment must implement DialogInterface.OnDismissListener to be told of the
		 * dismiss. Button clicks send it no result.
		 */
		fun newDismissOnFragment(message: String, fragment: Fragment): MessageDialogFragment {
			return MessageDialogFragment().apply {
				val args = Bundle()
				args.putString("msg", message)
				args.putInt("leftButtonResId", R.string.ok)
				args.putBoolean("dismissOnFragment", true)
				arguments = args
				setTargetFragment(fragment, REQUEST_DISMISS_FRAGMENT)
			}
		}

		/**
		 * Both strings are resolved from resources and then parsed as HTML.
		 */
		fun newHtml(titleResId: Int, messageResId: Int): MessageDialogFragment {
			return MessageDialogFragment().apply {
				val bundle = Bundle()
				bundle.putInt("resTitle", titleResId)
				bundle.putInt("resMsg", messageResId)
				bundle.putBoolean("html", true)
				arguments = bundle
			}
		}

		/**
		 * Both buttons are hidden, so onYesClicked and onNoClicked cannot run. Closing goes only
		 * through onDismiss.
		 */
		fun newNoButtons(titleResId: Int, messageResId: Int): MessageDialogFragment {
			return MessageDialogFragment().apply {
				val bundle = Bundle()
				bundle.putInt("resTitle", titleResId)
				bundle.putInt("resMsg", messageResId)
				bundle.putBoolean("noButtons", true)
				arguments = bundle
			}
		}

		fun newNoButtonsWithText(title: String, message: String): MessageDialogFragment {
			return MessageDialogFragment().apply {
				val bundle = Bundle()
				bundle.putString("title", title)
				bundle.putString("msg", message)
				bundle.putBoolean("noButtons", true)
				arguments = bundle
			}
		}

		fun newWithHeaderColor(titleResId: Int, messageResId: Int): MessageDialogFragment {
			return MessageDialogFragment().apply {
				val bundle = Bundle()
				bundle.putInt("resTitle", titleResId)
				bundle.putInt("resMsg", messageResId)
				bundle.putInt("headerBgColor", R.color.soft_grey)
				arguments = bundle
			}
		}

		/**
		 * Creates instance of [MessageDialogFragment].
		 *
		 * @param parent                target fragment.
		 * @param requestCode           to be used in [Fragment.onActivityResult].
		 * @param titleResId            resource id of title text.
		 * @param messageResId          resource id of message text.
		 * @param leftButtonResId       resource id of left button caption text.
		 * @param rightButtonResId      resource id of right button caption text.
		 * @param forceAllCapsButtonTxt force buttons caption text to all caps.
		 * @return new instance of [MessageDialogFragment]
		 */
		fun newResourceButtons(parent: Fragment, requestCode: Int, titleResId: Int,
		                       messageResId: Int, leftButtonResId: Int, rightButtonResId: Int,
		                       forceAllCapsButtonTxt: Boolean): MessageDialogFragment {
			// The right caption goes on btnOk, which reports RESULT_OK. The left caption goes on
			// btnCancel, which reports RESULT_CANCELED.
			return MessageDialogFragment().apply {
				val args = Bundle()
				args.putInt("resTitle", titleResId)
				args.putInt("resMsg", messageResId)
				args.putInt("leftButtonResId", leftButtonResId)
				args.putInt("rightButtonResId", rightButtonResId)
				args.putBoolean("buttonTextAllCaps", forceAllCapsButtonTxt)
				args.putInt("headerBgColor", R.color.soft_grey)
				arguments = args
				setTargetFragment(parent, requestCode)
			}
		}


		/**
		 * Creates instance of [MessageDialogFragment].
		 *
		 * @param parent                target fragment.
		 * @param requestCode           to be used in [Fragment.onActivityResult].
		 * @param title                 title text.
		 * @param message               message text.
		 * @param leftButtonResId       resource id of left button caption text.
		 * @param rightButtonResId      resource id of right button caption text.
		 * @param forceAllCapsButtonTxt force buttons caption text to all caps.
		 * @return new instance of [MessageDialogFragment]
		 */
		fun newTextButtons(parent: Fragment, requestCode: Int, title: String, message: String,
		                   leftButtonResId: Int, rightButtonResId: Int,
		                   forceAllCapsButtonTxt: Boolean): MessageDialogFragment {

			return MessageDialogFragment().apply {
				val args = Bundle()
				args.putString("title", title)
				args.putString("msg", message)
				args.putInt("leftButtonResId", leftButtonResId)
				args.putInt("rightButtonResId", rightButtonResId)
				args.putBoolean("buttonTextAllCaps", forceAllCapsButtonTxt)
				args.putInt("headerBgColor", R.color.soft_grey)
				arguments = args
				setTargetFragment(parent, requestCode)
			}
		}

		/**
		 * Creates instance of [MessageDialogFragment].
		 *
		 * @param parent                target fragment.
		 * @param requestCode           to be used in [Fragment.onActivityResult].
		 * @param title                 title text.
		 * @param message               message text.
		 * @param leftButtonResId       resource id of left button caption text.
		 * @param rightButtonResId      resource id of right button caption text.
		 * @param forceAllCapsButtonTxt force buttons caption text to all caps.
		 * @return new instance of [MessageDialogFragment]
		 */
		fun newHtmlButtons(parent: Fragment, requestCode: Int, title: String, message: String,
		                   leftButtonResId: Int, rightButtonResId: Int,
		                   forceAllCapsButtonTxt: Boolean): MessageDialogFragment {

			// With "html" set, the title is parsed but never hidden, even when it is empty.
			return MessageDialogFragment().apply {
				val args = Bundle()
				args.putString("title", title)
				args.putString("msg", message)
				args.putInt("leftButtonResId", leftButtonResId)
				args.putInt("rightButtonResId", rightButtonResId)
				args.putBoolean("buttonTextAllCaps", forceAllCapsButtonTxt)
				args.putInt("headerBgColor", R.color.soft_grey)
				args.putBoolean("html", true)
				arguments = args
				setTargetFragment(parent, requestCode)
			}
		}

	}

	/**
	 * Valid only between onCreateView and onDestroyView; hence every use goes through ?.
	 */
	private var binding: DialogAlertBinding? = null

	/**
	 * Restored from arguments in onCreate, so values written by setTrackPages survive recreation.
	 */
	var trackPage: String? = null
	var trackYes: String? = null
	var trackNo: String? = null

	/**
	 * True for any of the four dismiss-action flags. The click handlers then leave the target
	 * fragment untouched, so it stays set for onDismiss.
	 */
	var dismissHandled = false
	var handler = Handler()

	@Suppress("UNUSED_PARAMETER")
	override fun onCancel(dialog: DialogInterface) { }

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		try {
			trackPage = arguments?.getString("trackPage")
			trackYes = arguments?.getString("trackYes")
			trackNo = arguments?.getString("trackNo")
		}
		catch (_: Exception) { }
		// Each factory sets at most one of these four flags.
		if (arguments?.getBoolean("closeApp") == true
				|| arguments?.getBoolean("dismissOnActivity") == true
				|| arguments?.getBoolean("closeFragment") == true
				|| arguments?.getBoolean("dismissOnFragment") == true) {

			dismissHandled = true
		}
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
	                          savedInstanceState: Bundle?): View? {

		binding = DialogAlertBinding.inflate(inflater, container, false)
		return binding?.rootLayout
	}

	override fun onDestroyView() {
		super.onDestroyView()
		binding = null
	}

	override fun onDismiss(dialog: DialogInterface) {
		// A click clears the target before dismiss(), so that result is not followed by a second
		// one here. Dialogs with a dismiss action keep their target, so when cancelable it also
		// receives RESULT_CANCELED with REQUEST_CLOSE_FRAGMENT or REQUEST_DISMISS_FRAGMENT.
		if (isCancelable) {
			targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_CANCELED, null)
		}
		// One try covers all actions. A failing cast skips the checks after it, yet
		// super.onDismiss still runs.
		try {
			if (arguments?.getBoolean("closeApp") == true) {
				activity?.finish()
			}
			if (arguments?.getBoolean("dismissOnActivity") == true) {
				(activity as DialogInterface.OnDismissListener?)?.onDismiss(dialog)
			}
			if (arguments?.getBoolean("closeFragment") == true) {
				// Pops the top entry of the target fragment's manager back stack.
				targetFragment?.parentFragmentManager?.popBackStack()
			}
			if (arguments?.getBoolean("dismissOnFragment") == true) {

				(targetFragment as DialogInterface.OnDismissListener?)?.onDismiss(dialog)
			}
		}
		catch (_: Exception) { }
		super.onDismiss(dialog)
	}

	override fun onStart() {
		super.onStart()
		// Runs on every start, so a dialog that is restarted calls track again.
		if (!TextUtils.isEmpty(trackPage)) {
			track(requireActivity(), trackPage!!)
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		binding?.btnOk?.setOnClickListener { onYesClicked(it) }
		binding?.btnCancel?.setOnClickListener { onNoClicked(it) }

		var isHtml = false
		try {
			// A missing key reads as false.
			isHtml = arguments!!.getBoolean("html")
		}
		catch (_: Exception) { }

		val args = arguments!!

		val title: String?
		val message: String?
		when {
			// Resource ids win over strings. When "resMsg" exists, "resTitle" is read too; every
			// factory that stores one stores both.
			args.containsKey("resMsg") -> {
				title = getString(args.getInt("resTitle"))
				message = getString(args.getInt("resMsg"))
			}
			// The title may be null here (newWithMessage, newDismissOnActivity and others), and
			// the later branch then hides it.
			args.containsKey("msg") -> {
				title = args.getString("title")
				message = args.getString("msg")
			}
			else -> {
				title = ""
				message = ""
			}
		}

		if (isHtml) {
			binding?.txtTitle?.text = HtmlUtils.fromHtml(title)
			binding?.txtMessage?.text = HtmlUtils.fromHtml(message)
		}
		else {
			when {
				// Null or empty titles are hidden. Otherwise the view is explicitly shown again.
				TextUtils.isEmpty(title) -> binding?.txtTitle?.visibility = View.GONE
				else -> {
					binding?.txtTitle?.text = title
					binding?.txtTitle?.visibility = View.VISIBLE
				}
			}
			binding?.txtMessage?.text = message
		}

		when {
			// A left-only "leftButtonResId", set by the single-message factories, gives one button.
			args.containsKey("noButtons") && args.getBoolean("noButtons") -> {
				binding?.btnOk?.visibility = View.GONE
				binding?.btnCancel?.visibility = View.GONE
			}
			// Two buttons. For example, newTextButtons with left L and right R gives btnOk
			// captioned R and btnCancel captioned L; btnCancel is hidden when no left caption is
			// stored.
			args.containsKey("rightButtonResId") -> {
				binding?.btnOk?.setText(args.getInt("rightButtonResId"))
				when {
					args.containsKey("leftButtonResId") -> {
						binding?.btnCancel?.visibility = View.VISIBLE
						binding?.btnCancel?.setText(args.getInt("leftButtonResId"))
					}
					else -> binding?.btnCancel?.visibility = View.GONE
				}
				// Capitalisation changes only when the key exists; otherwise the layout's setting
				// stays.
				if (args.containsKey("buttonTextAllCaps")) {
					val allCaps = args.getBoolean("buttonTextAllCaps")
					binding?.btnOk?.isAllCaps = allCaps
					binding?.btnCancel?.isAllCaps = allCaps
				}
			}
			// One button. The left caption goes on btnOk, so a click runs onYesClicked and reports
			// RESULT_OK unless dismissHandled.
			args.containsKey("leftButtonResId") -> {
				binding?.btnOk?.setText(args.getInt("leftButtonResId"))
				binding?.btnCancel?.visibility = View.GONE
			}
		}
	}

	/**
	 * Tracking runs first. The target is then told and cleared so that onDismiss cannot send it a
	 * second result, and only then does dismiss() start the dismiss path.
	 */
	private fun onYesClicked(@Suppress("UNUSED_PARAMETER") view: View) {
		if (trackYes != null) {
			track(requireActivity(), trackYes!!)
		}
		if (targetFragment != null && !dismissHandled) {
			targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, null)
			setTargetFragment(null, 0)
		}
		dismiss()
	}

	private fun onNoClicked(@Suppress("UNUSED_PARAMETER") view: View) {
		if (trackNo != null) {
			track(requireActivity(), trackNo!!)
		}
		// Clearing the target means the RESULT_CANCELED sent from onDismiss for cancelable dialogs
		// never reaches it after this click.
		if (targetFragment != null && !dismissHandled) {
			targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_CANCELED, null)
			setTargetFragment(null, 0)
		}
		dismiss()
	}

	/**
	 * Requires arguments to exist, which every factory guarantees. The values are written into the
	 * Bundle as well as the fields so that onCreate restores them after recreation.
	 */
	fun setTrackPages(page: String, yes: String, no: String) {
		arguments!!.run {
			putString("trackPage", page)
			putString("trackYes", yes)
			putString("trackNo", no)
		}
		trackPage = page
		trackYes = yes
		trackNo = no
	}

	companion object {
		/**
		 * Request codes passed by newCloseFragment and newDismissOnFragment. A target fragment
		 * sees them in onActivityResult when the dialog is cancelable and gets dismissed.
		 */
		const val REQUEST_CLOSE_FRAGMENT = 0x8001
		const val REQUEST_DISMISS_FRAGMENT = 0x8002

		/**
		 * Get single instance of [Factory].
		 *
		 * - [MessageDialogFragment.Factory.newNoButtonsWithText]
		 * - [MessageDialogFragment.Factory.newNoButtons]
		 * - [MessageDialogFragment.Factory.newWithResources]
		 * - [MessageDialogFragment.Factory.newWithTitle]
		 * - [MessageDialogFragment.Factory.newWithMessage]
		 * - [MessageDialogFragment.Factory.newWithHeaderColor]
		 * - [MessageDialogFragment.Factory.newDismissOnActivity]
		 * - [MessageDialogFragment.Factory.newCloseApp]
		 * - [MessageDialogFragment.Factory.newCloseFragment]
		 * - [MessageDialogFragment.Factory.newDismissOnFragment]
		 * - [MessageDialogFragment.Factory.newHtml]
		 * - [MessageDialogFragment.Factory.newResourceButtons]
		 * - [MessageDialogFragment.Factory.newTextButtons]
		 * - [MessageDialogFragment.Factory.newHtmlButtons]
		 */
		@JvmField
		val FACTORY = Factory()
	}

}
