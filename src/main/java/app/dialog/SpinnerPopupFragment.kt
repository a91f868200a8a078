package app.dialog

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.binding.ViewSpinnerDialogBinding
import com.zalravia.android.view.KredivoSpinner

/**
 * The choice list a KredivoSpinner opens. The pick goes back to the target fragment's
 * onActivityResult with the extras "selected" (the item), "selectedIndex" and "popupIndex" (the
 * spinner's internal index, so several spinners can share one request code).
 */
class SpinnerPopupFragment : BaseDialogFragment(), AdapterView.OnItemClickListener {

    private var binding: ViewSpinnerDialogBinding? = null

    /**
     * This is set in onViewCreated, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listAdapter: SpinnerListAdapter<SpinnerItem>

    private var promptTitle: String = ""
    private var selected: String = ""
    private var popupIndex: Int = 0
    /**
     * Whether the spinner's list is known to be empty (rather than still loading). Kept with the
     * arguments; the layout has no empty-state view to show it with.
     */
    private var showEmpty: Boolean = false
    private val listData = ArrayList<SpinnerItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            promptTitle = it.getString("promptTitle") ?: ""
            selected = it.getString("selected") ?: ""
            popupIndex = it.getInt("popupIndex", 0)
            showEmpty = it.getBoolean("showEmpty", false)
            listData.clear()
            // Missing or null items leave the list empty.
            it.getParcelableArrayList<SpinnerItem>("items")?.let { items -> listData.addAll(items) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ViewSpinnerDialogBinding.inflate(inflater, container, false)
        return binding?.rootLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is released with the view; after this, selectCurrent does nothing.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return

        binding.txtTitle.text = promptTitle
        binding.txtTitle.visibility = if (TextUtils.isEmpty(promptTitle)) View.GONE else View.VISIBLE

        // The adapter holds listData itself, so refilling that list in place and notifying it
        // updates the rows shown.
        listAdapter = SpinnerListAdapter(requireActivity(), listData, selected)
        binding.list.adapter = listAdapter
        binding.list.onItemClickListener = this

        selectCurrent()

        // The spinner pushes later setData calls through the view model of the fragment that owns
        // this popup, so a list still loading when the popup opened fills in here.
        targetFragment?.let { target ->
            ViewModelProvider(target).get(KredivoSpinner.SpinnerViewModel::class.java)
                .items.observe(viewLifecycleOwner) { items ->
                    if (items != null) {
                        // A null list is ignored. Any other list, even an empty one, replaces the
                        // items and reselects the current choice.
                        listData.clear()
                        listData.addAll(items)
                        listAdapter.notifyDataSetChanged()
                        selectCurrent()
                    }
                }
        }
    }

    private fun selectCurrent() {
        if (!TextUtils.isEmpty(selected)) {
            // The match is on itemId. An empty selected value or no match leaves the list position
            // unchanged.
            val selectIndex = listData.indexOfFirst { selected == it.itemId }
            if (selectIndex != -1) {
                binding?.list?.setSelection(selectIndex)
            }
        }
    }

    override fun onItemClick(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // A row that is not a SpinnerItem is ignored, and the popup stays open.
        val item = adapterView?.getItemAtPosition(position) as? SpinnerItem ?: return
        targetFragment?.let {
            val intent = Intent()
            intent.putExtra("selected", item)
            intent.putExtra("selectedIndex", position)
            intent.putExtra("popupIndex", popupIndex)
            it.onActivityResult(targetRequestCode, Activity.RESULT_OK, intent)
        }
        // The popup closes even when there is no target fragment to tell.
        dismiss()
    }

    companion object {
        fun newInstance(
            parent: Fragment,
            requestCode: Int,
            promptTitle: String,
            selected: String,
            items: ArrayList<SpinnerItem>,
            popupIndex: Int,
            showEmpty: Boolean = false
        ): SpinnerPopupFragment {
            val dialogFragment = SpinnerPopupFragment()
            val bundle = Bundle()
            bundle.putString("promptTitle", promptTitle)
            bundle.putString("selected", selected)
            bundle.putParcelableArrayList("items", items)
            bundle.putInt("popupIndex", popupIndex)
            bundle.putBoolean("showEmpty", showEmpty)
            dialogFragment.arguments = bundle
            dialogFragment.setTargetFragment(parent, requestCode)
            return dialogFragment
        }
    }
}
