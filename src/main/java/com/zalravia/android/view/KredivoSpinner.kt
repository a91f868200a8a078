/*
 * Shows a labelled field whose choice is made in a SpinnerPopupFragment dialog, not in an inline
 * dropdown. setData fills the items, and two LiveData fields hold the current choice, which is
 * also shown in the second text view. A click opens the popup through the fragment at
 * R.id.linear_main. The answer arrives only when the host forwards its activity results to
 * handleActivityResult, usually through dispatchActivityResult; internalIndex tells apart several
 * spinners on one screen. SavedState keeps the selection across recreation.
 */
package com.zalravia.android.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat.getColor
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import app.binding.SpinnerBinding
import app.dialog.SpinnerItem
import app.dialog.SpinnerPopupFragment
import com.zalravia.android.R
import com.zalravia.android.model.SpinnerStringItem
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData

class KredivoSpinner : LinearLayout {
    val binding: SpinnerBinding

    lateinit var promptTitle: String
    private var hintText: String? = null

    /**
     * After construction this holds -1, not null. Only setSelection, the array setData with
     * autoSelect, state restore and handleActivityResult write it, so setting selectedItem alone
     * leaves it unchanged.
     */
    val selectedIndexMutable: MutableLiveData<Int?> = MutableLiveData ()
    val selectedItemMutable: MutableLiveData<SpinnerItem> = MutableLiveData ()
    /**
     * Both setData overloads fill this list in place, and it is never reassigned after
     * construction, so the view model and the dialog hold the same list object.
     */
    private lateinit var items: ArrayList<SpinnerItem>

    constructor(context: Context): super(context) {
        binding = SpinnerBinding.inflate(LayoutInflater.from(context), this, true)
        setOnClickListener{
            // The click does nothing unless the context is an AppCompatActivity with a fragment at
            // R.id.linear_main; that fragment scopes the view model and is passed to the dialog.
            if (getContext() is AppCompatActivity) {
                (context as AppCompatActivity).supportFragmentManager.let { fm ->
                    fm.findFragmentById(R.id.linear_main)?.let {
                        showPopup(fm, it)
                    }
                }
            }
        }
        gravity = Gravity.CENTER_VERTICAL

        selectedIndexMutable.value = -1
        selectedItem = null
        items = arrayListOf()

        promptTitle = ""
        hintText = ""
    }

    constructor(context: Context, attrs: AttributeSet): super(context, attrs) {
        binding = SpinnerBinding.inflate(LayoutInflater.from(context), this, true)
        setOnClickListener{
            if (getContext() is AppCompatActivity) {
                (context as AppCompatActivity).supportFragmentManager.let { fm ->
                    fm.findFragmentById(R.id.linear_main)?.let {
                        showPopup(fm, it)
                    }
                }
            }
        }
        gravity = Gravity.CENTER_VERTICAL

        selectedIndexMutable.value = -1
        selectedItem = null
        items = arrayListOf()

        promptTitle = ""
        hintText = ""

        applyAttributes(attrs)
    }

    constructor(context: Context,
                attrs: AttributeSet,
                defStyleAttr: Int,
                defStyleRes: Int): super(context, attrs, defStyleAttr, defStyleRes)  {
        binding = SpinnerBinding.inflate(LayoutInflater.from(context), this, true)
        setOnClickListener{
            if (getContext() is AppCompatActivity) {
                (context as AppCompatActivity).supportFragmentManager.let { fm ->
                    fm.findFragmentById(R.id.linear_main)?.let {
                        showPopup(fm, it)
                    }
                }
            }
        }
        gravity = Gravity.CENTER_VERTICAL

        selectedIndexMutable.value = -1
        selectedItem = null
        items = arrayListOf()

        promptTitle = ""
        hintText = ""

        applyAttributes(attrs)
    }

    @SuppressLint("ResourceType")
    private fun applyAttributes(attrs: AttributeSet) {
        // Each position in this array is the index read below: 0 label, 1 prompt, 2 hint, 3
        // autoSelect.
        val attrsArray = intArrayOf(
            R.attr.label,
            R.attr.prompt,
            android.R.attr.hint,
            R.attr.autoSelect
        )
        val ta = context.obtainStyledAttributes(attrs, attrsArray)

        // A label that is present but empty hides the label view. A non-empty label also becomes
        // the popup title unless a prompt follows. With no label the view stays as inflated.
        ta.getString(0)?.let {
            if (!TextUtils.isEmpty(it)) {
                binding.txtSpinner1.text = it
                promptTitle = it
            } else {
                binding.txtSpinner1.visibility = GONE
            }
        }

        ta.getString(1)?.let {
            promptTitle = it
        }

        ta.getString(2)?.let {
            hintText = it
        }

        autoSelect = ta.getBoolean(3, false)
        ta.recycle()

        // The hint shows in hint colour until an item is selected; selectedItem's setter shows it
        // again when the selection is cleared.
        if (!TextUtils.isEmpty(hintText)) {
            binding.txtSpinner2.text = hintText
            binding.txtSpinner2.setTextColor(getColor(context, R.color.textColorHint))
        }
    }

    /**
     * The list is stored in a view model scoped to the fragment, so later setData calls reach the
     * open popup. The dialog then opens with the title, the selected id ("" when none), the items,
     * internalIndex and showEmpty.
     */
    fun showPopup(fm: FragmentManager, fragment: Fragment) {
        sharedViewModel = ViewModelProvider(fragment).get(SpinnerViewModel::class.java)
        sharedViewModel?.items?.value = items

        val dialog = SpinnerPopupFragment.newInstance(
            fragment,
            POPUP_REQUEST_CODE,
            promptTitle,
            selectedItem?.itemId ?: "",
            items,
            internalIndex,
            showEmpty)
        dialog.show(fm, "POPUP_DIALOG")
    }

    var showEmpty: Boolean = false
    /**
     * A result is accepted only if its popupIndex extra equals this value. The default 0 also
     * matches a result that lacks that extra.
     */
    private var internalIndex: Int = 0
    private var autoSelect: Boolean = false
    /**
     * This is null until the first showPopup, so a setData call before then only fills items.
     */
    var sharedViewModel: SpinnerViewModel? = null

    class SpinnerViewModel : ViewModel() {
        var items: MutableLiveData<ArrayList<SpinnerItem>> = MutableLiveData()
    }

    fun setInternalIndex(index: Int) {
        internalIndex = index
    }

    val selectedIndex: Int
        get() =
            if (selectedIndexMutable.value != null) {
                selectedIndexMutable.value!!
            } else {
                -1
            }

    /**
     * The setter updates the display before the LiveData: an item shows its itemLabel in primary
     * colour, and null shows hintText in hint colour.
     */
    var selectedItem: SpinnerItem?
        get() =
            if (selectedItemMutable.value != null) {
                selectedItemMutable.value
            } else {
                null
            }
        set(value) {
            if (value != null) {
                binding.txtSpinner2.text = value.itemLabel
                binding.txtSpinner2.setTextColor(getColor(context, R.color.textColorPrimary))
            } else {
                binding.txtSpinner2.text = hintText
                binding.txtSpinner2.setTextColor(getColor(context, R.color.textColorHint))
            }
            selectedItemMutable.value = value
        }

    var labelText: String
        get() = binding.txtSpinner1.text.toString()
        set(value) {
            binding.txtSpinner1.text = value
        }

    var selectedText: String?
        get() = binding.txtSpinner2.text.toString()
        set(value) {
             binding.txtSpinner2.text = value
        }

    /**
     * The index is restored even when it is null, but the current item is kept if the saved item
     * is null. If the cast or any step throws, the exception is ignored and the remaining steps
     * are skipped.
     */
    override fun onRestoreInstanceState(state: Parcelable) {
        try {
            val ss = state as KredivoSpinner.SavedState
            selectedIndexMutable.value = ss.selectedIndex

            if (ss.selectedItem != null) {
                selectedItem = ss.selectedItem
            }

            super.onRestoreInstanceState(ss.superState)
        } catch (e: Exception) {
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        try {
            val ss = KredivoSpinner.SavedState(
                super.onSaveInstanceState(),
                selectedIndex,
                selectedItem)
            return ss
        } catch (e: Exception) {
            return super.onSaveInstanceState()
        }
    }

    class SavedState(var parent: Parcelable?,
                     var selectedIndex: Int?,
                     var selectedItem: SpinnerItem?) : BaseSavedState(parent) {

        override fun describeContents(): Int = 0

        /**
         * The order is parent, then an optional index, then the item. For index 3 the ints written
         * are 1 then 3; for null only 0 is written.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(parent, flags)

            // A flag marks whether an index follows
            val index = selectedIndex
            if (index == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(index)
            }

            out.writeParcelable(selectedItem, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
                // Kotlin evaluates arguments left to right, so the reads follow the write order;
                // the index is read only when the flag is not 0.
                override fun createFromParcel(parcel: Parcel): SavedState =
                    SavedState(
                        parcel.readParcelable(SavedState::class.java.classLoader),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readParcelable(SavedState::class.java.classLoader))

                override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * The current selection is kept if an equal item is still present. Otherwise autoSelect picks
     * the first item, or the selection is cleared. For example, with B selected, [A, B] keeps B,
     * while [C, D] gives C with autoSelect and null without it.
     */
    fun <T: SpinnerItem> setData(values: List<T>) {
        items.clear()
        items.addAll(values)
        if (selectedItem == null || !values.any { it == selectedItem })
            selectedItem = if (autoSelect && values.isNotEmpty()) values[0] else null
        sharedViewModel?.items?.value = items
    }

    fun setSelection(which: Int) {
        // Out-of-range values are ignored: with three items, 3 or -1 leaves the selection as it
        // was.
        if (which in 0 until items.size) {
            selectedIndexMutable.value = which
            selectedItem = items[which]
        }
    }

    /**
     * Unlike the list overload, this always resets the selection. With autoSelect it picks the
     * first item and index 0; otherwise the item becomes null and the index keeps its old value.
     */
    fun setData(values: Array<String>) {
        items.clear()
        for (item in values) {
            items.add(SpinnerStringItem(item))
        }
        if (autoSelect && values.isNotEmpty()) {
            selectedItem = items[0]
            selectedIndexMutable.value = 0
        } else {
            selectedItem = null
        }

        sharedViewModel?.items?.value = items
    }

    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only OK results with POPUP_REQUEST_CODE whose popupIndex matches internalIndex pass, so
        // each spinner in a dispatch takes only its own answer.
        if (requestCode == POPUP_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            if (internalIndex == data.getIntExtra("popupIndex", 0)) {
                val selection: SpinnerItem? =
                    data.getParcelableExtra("selected")
                if (selection != null) {
                    // A missing or negative selectedIndex extra keeps the previous index, while
                    // the item is still replaced.
                    val index = data.getIntExtra("selectedIndex", -1)
                    if (index > -1) selectedIndexMutable.value = index
                    selectedItem = selection
                    binding.txtSpinner2.text = selection.itemLabel
                }
            }
        }
    }

    companion object {
        const val POPUP_REQUEST_CODE = 4097

        /**
         * Indices start at 10 and follow array position, so three spinners get 10, 11 and 12 and
         * none matches the default 0.
         */
        fun setInternalIndices(spinners: Array<KredivoSpinner>) {
            for (i in 0 until spinners.size) {
                spinners[i].setInternalIndex(i + 10)
            }
        }

        /**
         * Every spinner gets the same result, and each one filters it by request code and by its
         * own internalIndex.
         */
        fun dispatchActivityResult(views: Array<KredivoSpinner>,
                                   requestCode: Int, resultCode: Int, data: Intent?) {
            for (item in views) {
                item.handleActivityResult(requestCode, resultCode, data)
            }
        }
    }

}
