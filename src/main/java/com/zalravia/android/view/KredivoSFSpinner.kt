/*
 * A LinearLayout that works as a dropdown: a tap opens a SpinnerPopupFragment listing the items,
 * and the choice comes back through onPopupResult. The selected index and item are kept in two
 * MutableLiveData fields so observers see changes, and the label shows either the item's label in
 * the primary colour or hintText in the hint colour. SavedState carries the selection across
 * instance-state saving and restoring. When several spinners share a screen, setInternalIndices
 * gives each a distinct number, and dispatchPopupResult sends a result to all of them, but only
 * the one whose internalIndex equals the returned popupIndex applies it.
 */
package com.zalravia.android.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.TypedArray
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.binding.SfSpinnerBinding
import app.dialog.SpinnerItem
import app.dialog.SpinnerPopupFragment
import com.zalravia.android.R
import com.zalravia.android.model.SpinnerStringItem as TextSpinnerItem

class KredivoSFSpinner : LinearLayout {
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        setOnClickListener {
            showPopup(this, it)
        }
        gravity = Gravity.CENTER_VERTICAL

        // Property initializers have already run here, so these setters work. Assigning null
        // inflates the binding and shows hintText, which is still empty until readAttributes sets
        // it.
        selectedIndex = -1
        selectedItem = null
        readAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setOnClickListener {
            showPopup(this, it)
        }
        gravity = Gravity.CENTER_VERTICAL

        selectedIndex = -1
        selectedItem = null
        readAttributes(attrs)
    }

    /**
     * Without attrs, readAttributes is skipped, so prompt, hint and autoSelect keep their
     * defaults.
     */
    constructor(context: Context) : super(context) {
        setOnClickListener {
            showPopup(this, it)
        }
        gravity = Gravity.CENTER_VERTICAL

        selectedIndex = -1
        selectedItem = null
    }

    /**
     * Inflates with attachToParent true, adding the layout's views as children of this spinner;
     * the first access happens in the constructor.
     */
    private val binding: SfSpinnerBinding by lazy {
        SfSpinnerBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }
    /**
     * Matched against the popupIndex extra in onPopupResult; stays 0 unless setInternalIndices
     * changes it.
     */
    var internalIndex: Int = 0
    var autoSelect: Boolean = false

    /**
     * Assigned by showPopupDialog; both setData overloads then push the new item list into its
     * LiveData.
     */
    var sharedViewModel: SpinnerViewModel? = null

    val selectedItemMutable = MutableLiveData<SpinnerItem?>()

    val selectedIndexMutable = MutableLiveData<Int?>()

    var items = arrayListOf<SpinnerItem>()

    var promptTitle: String = ""

    var hintText: String = ""

    class SavedState(superData: Parcelable?, index: Int?, item: SpinnerItem?) : BaseSavedState(superData) {
        /**
         * Reads fields in the order writeToParcel writes them. A flag of 0 means a null index;
         * otherwise the next int is the index, so index 3 is stored as 1 then 3.
         */
        private constructor(parcel: Parcel) : this(
            parcel.readParcelable(SavedState::class.java.classLoader),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readParcelable(SavedState::class.java.classLoader)
        )

        var parcelableState: Parcelable? = superData

        var selectedIndex: Int? = index

        var selectedItem: SpinnerItem? = item

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(parcelableState, flags)
            // A presence flag precedes the index so that null survives the round trip
            val index = selectedIndex
            if (index == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(index)
            }
            out.writeParcelable(selectedItem, flags)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }

                override fun createFromParcel(parcel: Parcel) : SavedState {
                    return SavedState(parcel)
                }
            }
        }
    }

    /**
     * Reads -1 when the LiveData holds null; only this class can set it.
     */
    var selectedIndex: Int
        get() = selectedIndexMutable.value ?: -1
        private set(value) {
            this.selectedIndexMutable.value = value
        }

    /**
     * Updates the label text and colour before publishing, so observers see the label already
     * changed.
     */
    var selectedItem: SpinnerItem?
        get() {
            return selectedItemMutable.value
        }
        set(value) {
            val context = this.context
            if (value != null) {
                binding.txtSpinner2.text = value.itemLabel
                binding.txtSpinner2.setTextColor(ContextCompat.getColor(context, R.color.textColorPrimary))
            } else {
                binding.txtSpinner2.text = hintText
                binding.txtSpinner2.setTextColor(ContextCompat.getColor(context, R.color.textColorHint))
            }
            selectedItemMutable.value = value
        }

    /**
     * Touches only the label text; neither LiveData changes.
     */
    var selectedText: String?
        get() {
            return binding.txtSpinner2.text.toString()
        }
        set(value) {
            binding.txtSpinner2.text = value
        }

    /**
     * The index is restored even when null. The item is applied only when present, otherwise the
     * label keeps its current text.
     */
    override fun onRestoreInstanceState(state: Parcelable) {
        try {
            val savedState = state as SavedState
            this.selectedIndexMutable.value = savedState.selectedIndex
            val item = savedState.selectedItem
            if (item != null) {
                selectedItem = item
            }
            super.onRestoreInstanceState(savedState.superState)
        } catch (e: Exception) {}
    }

    /**
     * Falls back to the plain superclass state if building SavedState throws.
     */
    override fun onSaveInstanceState(): Parcelable? {
        return try {
            SavedState(super.onSaveInstanceState(), selectedIndex, selectedItem)
        } catch (e: Exception) {
            super.onSaveInstanceState()
        }
    }

    /**
     * Keeps the current item when the new list contains an equal one. Otherwise it selects the
     * first item if autoSelect is set, or clears the selection. selectedIndex is not touched here.
     */
    fun <T : SpinnerItem> setData(items: List<T>) {
        this.items.clear()
        this.items.addAll(items)
        if (selectedItem == null || !(items.contains(selectedItem))) {
            selectedItem = if (autoSelect && items.isNotEmpty()) {
                items[0]
            } else {
                null
            }
        }
        sharedViewModel?.items?.value = this.items
    }

    /**
     * Out-of-range positions are ignored; position 5 with 3 items changes nothing.
     */
    fun setSelection(position: Int) {
        if (position in 0 until items.size) {
            selectedIndex = position
            selectedItem = items[position]
        }
    }

    /**
     * Wraps each string in TextSpinnerItem and always resets the selection, setting index 0 only
     * when autoSelect picks the first item.
     */
    fun setData(items: Array<String>) {
        this.items.clear()
        items.forEach {
            this.items.add(TextSpinnerItem(it))
        }
        if (autoSelect && items.isNotEmpty()) {
            selectedItem = this.items[0]
            selectedIndex = 0
        } else {
            selectedItem = null
        }
        sharedViewModel?.items?.value = this.items
    }

    /**
     * Each spinner receives every result, so the popupIndex check keeps the others from taking it.
     * A missing popupIndex defaults to 0 and matches spinners whose internalIndex is still 0.
     */
    fun onPopupResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_POPUP && resultCode == Activity.RESULT_OK && data != null) {
            val popupIndex = data.getIntExtra("popupIndex", 0)
            if (this.internalIndex == popupIndex) {
                val selected = data.getParcelableExtra<SpinnerItem>("selected")
                selected?.let {
                    val index = data.getIntExtra("selectedIndex", -1)
                    // -1 means the extra was absent, and the previous index is kept.
                    if (index > -1) {
                        selectedIndex = index
                    }
                    selectedItem = selected
                    binding.txtSpinner2.text = selected.itemLabel
                }
            }
        }
    }

    fun showPopupDialog(fm: FragmentManager, fragment: Fragment) {
        // The view model is scoped to the given fragment, so repeated calls with the same fragment
        // reuse one instance.
        sharedViewModel = ViewModelProvider(fragment).get(SpinnerViewModel::class.java)
        sharedViewModel?.items?.value = items
        // Passes the selected item's id, or an empty id when nothing is selected, plus
        // internalIndex so the result can be routed back.
        val dialog = SpinnerPopupFragment.newInstance(
            fragment,
            REQUEST_POPUP,
            promptTitle,
            selectedItem?.itemId ?: "",
            items,
            internalIndex
        )
        dialog.show(fm, "POPUP_DIALOG")
    }

    class SpinnerViewModel : ViewModel() {
        var items = MutableLiveData<ArrayList<SpinnerItem>>()
    }

    @SuppressLint("ResourceType")
    fun readAttributes(attrs: AttributeSet) {
        // getString and getBoolean below index this array in the order listed; index 0 (label) is
        // never read.
        val typedArray: TypedArray = context.obtainStyledAttributes(attrs, intArrayOf(
            R.attr.label,
            R.attr.prompt,
            android.R.attr.hint,
            R.attr.autoSelect
        ))
        typedArray.getString(1)?.let { promptTitle = it }
        typedArray.getString(2)?.let { hintText = it }
        autoSelect = typedArray.getBoolean(3, false)
        typedArray.recycle()
        // The hint colour is applied only when a hint was supplied.
        if (hintText.isNotEmpty()) {
            binding.txtSpinner2.text = hintText
            binding.txtSpinner2.setTextColor(ContextCompat.getColor(context, R.color.textColorHint))
        }
    }

    companion object {

        /**
         * Numbers start at 10 and increase by one, so three spinners get 10, 11 and 12.
         */
        fun setInternalIndices(spinners: Array<KredivoSFSpinner>) {
            var i = 10
            for (spinner in spinners) {
                spinner.internalIndex = i++
            }
        }

        fun dispatchPopupResult(spinners: Array<KredivoSFSpinner>, requestCode: Int, resultCode: Int, data: Intent?) {
            spinners.forEach {
                it.onPopupResult(requestCode, resultCode, data)
            }
        }

        /**
         * Opens the dialog only when the context is an AppCompatActivity with a fragment at
         * R.id.linear_main; otherwise the tap does nothing.
         */
        private fun showPopup(spinner: KredivoSFSpinner, view: View) {
            val context = spinner.context
            if (context is AppCompatActivity) {
                context.supportFragmentManager.run {
                    (findFragmentById(R.id.linear_main) ?: return).run {
                        spinner.showPopupDialog(context.supportFragmentManager, this)
                    }
                }
            }
        }

        /**
         * Sent as the dialog's request code and checked by onPopupResult.
         */
        const val REQUEST_POPUP = 0x1001
    }
}
