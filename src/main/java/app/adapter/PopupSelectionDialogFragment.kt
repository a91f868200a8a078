/*
 * Shows a titled list of SpinnerItem entries in a dialog and reports the tapped entry back to the
 * target fragment. newInstance packs the title, the preselected id and the items into the
 * arguments and sets the target; onCreate unpacks them, and onViewCreated builds the adapter,
 * wires the listeners and scrolls to the preselected entry. onItemClick sends RESULT_OK with the
 * item under "selected", then dismisses. The binding exists only between onCreateView and
 * onDestroyView.
 */
package app.adapter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.fragment.app.Fragment
import app.binding.ViewSpinnerDialogBinding
import app.dialog.BaseDialogFragment
import com.google.gson.Gson

class PopupSelectionDialogFragment<T : SpinnerItem> : BaseDialogFragment(),
    AdapterView.OnItemClickListener {

    /**
     * These are filled only in onCreate, and only when arguments exist; without arguments,
     * onViewCreated reads uninitialized properties and throws.
     */
    lateinit var listAdapter: SpinnerDialogAdapter<T>
    lateinit var promptTitle: String
    lateinit var selected: String
    lateinit var listData: ArrayList<T>

    private var binding: ViewSpinnerDialogBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // A missing id becomes an empty string, which makes onViewCreated skip the scroll
            // step.
            selected = it.getString("selected") ?: ""
            // Throws if the list is absent; newInstance always stores it.
            listData = it.getParcelableArrayList<T>("items")!!
            promptTitle = it.getString("promptTitle") ?: ""
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ViewSpinnerDialogBinding.inflate(inflater, container, false)
        return binding?.rootLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, every binding?. access elsewhere does nothing rather than touching destroyed
        // views.
        binding = null
    }

    override fun onItemClick(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The cast throws if the adapter returns null or a non-SpinnerItem, and it also throws when
        // adapterView is null.
        val item = adapterView?.getItemAtPosition(position) as SpinnerItem
        // With no target the choice is dropped, but the dialog still dismisses.
        targetFragment?.let {
            val intent = Intent()
            intent.putExtra("selected", item)
            it.onActivityResult(targetRequestCode, Activity.RESULT_OK, intent)
        }
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.txtTitle?.text = promptTitle
        binding?.list?.setOnTouchListener { v, event ->
            handleTouch(
                v,
                event
            )
        }
        binding?.list?.onItemClickListener = this

        listAdapter = SpinnerDialogAdapter<T>(requireActivity(), listData, selected)
        binding?.list?.adapter = listAdapter
        if (!TextUtils.isEmpty(selected)) {
            // With ids a, b, c and selected "b", the index is 1; with no match it is -1 and the
            // list stays at its first row.
            val selectIndex = listData.indexOfFirst { selected == it.id }
            if (selectIndex != -1) {
                binding?.list?.setSelection(selectIndex)
            }
        }
    }

    companion object {

        fun <T : SpinnerItem> newInstance(
            parent: Fragment,
            requestCode: Int,
            promptTitle: String,
            selected: String,
            items: ArrayList<T>
        ): PopupSelectionDialogFragment<T> {

            val dialogFragment = PopupSelectionDialogFragment<T>()
            val bundle = Bundle()
            bundle.putString("promptTitle", promptTitle)
            bundle.putString("selected", selected)
            // The JSON string is replaced by the parcelable list stored under the same key
            bundle.putString("items", Gson().toJson(items))
            bundle.putParcelableArrayList("items", items)
            dialogFragment.arguments = bundle
            dialogFragment.setTargetFragment(parent, requestCode)
            return dialogFragment
        }

        // Keeps the parent from intercepting touches so the list itself can scroll
        fun handleTouch(view: View, event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_UP) {
                view.parent.requestDisallowInterceptTouchEvent(true)
            }
            // The event still reaches the list's own handling, and returning true keeps other
            // handlers from consuming it.
            view.onTouchEvent(event)

            return true
        }

    }
}
