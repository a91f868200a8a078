/*
 * Wraps an EditText and its TextInputLayout in a LinearLayout and exposes the field's text, hint,
 * input type, length limit, watchers, editor actions, enabled state, focus and saved state through
 * this one view. Each constructor inflates the layout named by getInternalLayout into itself and
 * resolves editText through findInnerEditText. It then runs setupListeners outside edit mode and,
 * when attrs exist, applyAttributes. Subclasses change behavior by overriding those four methods,
 * and because the base constructor calls them, the overrides run before a subclass's own property
 * initializers.
 */
package com.zalravia.android.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.os.Parcel
import android.os.Parcelable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import com.google.android.material.textfield.TextInputLayout
import com.zalravia.android.R
import androidx.annotation.Keep

/**
 * A layout in which the user edits text under a floating label, built on the library's
 * [TextInputLayout].
 *
 * Base class of the Kredivo edit texts. Callers set a length limit before a KeyListener.
 */
open class KredivoEdit : LinearLayout {
    /**
     * Assigned in every constructor before setupListeners or applyAttributes can read it.
     */
    lateinit var editText: EditText

    /**
     * Passes focus on to the TextInputLayout, and clears it there when this view loses focus; with
     * no layout found nothing is forwarded.
     */
    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        if (focused) {
            inputLayout?.requestFocus(direction, previouslyFocusedRect)
        } else {
            inputLayout?.clearFocus()
        }
    }

    override fun onRequestFocusInDescendants(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        // Yields false when the layout has no txt_edit view.
        return inputLayout?.requestFocus(direction, previouslyFocusedRect) ?: false
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        // Expects the state built by onSaveInstanceState, and restores the text before the base
        // state.
        val ss = state as SavedState
        editText.setText(ss.text)
        super.onRestoreInstanceState(ss.superState)
    }

    override fun onSaveInstanceState(): Parcelable? {
        return SavedState(super.onSaveInstanceState(), editText.text.toString())
    }

    constructor(context: Context) : super(context) {
        View.inflate(getContext(), getInternalLayout(), this)
        editText = findInnerEditText()
        setGravity(Gravity.CENTER_VERTICAL)
        if (!isInEditMode) {
            setupListeners()
        }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        View.inflate(getContext(), getInternalLayout(), this)
        editText = findInnerEditText()
        setGravity(Gravity.CENTER_VERTICAL)
        if (!isInEditMode) {
            setupListeners()
        }
        applyAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        View.inflate(getContext(), getInternalLayout(), this)
        editText = findInnerEditText()
        setGravity(Gravity.CENTER_VERTICAL)
        if (!isInEditMode) {
            setupListeners()
        }
        applyAttributes(attrs)
    }

    @SuppressLint("ResourceType")
    open fun applyAttributes(attrs: AttributeSet) {
        if (isInEditMode) {
            return
        }
        val attributesArray = context.obtainStyledAttributes(
            attrs, intArrayOf(
                android.R.attr.hint,
                android.R.attr.inputType,
                R.attr.maxLength,
                android.R.attr.digits,
                android.R.attr.imeOptions,
                android.R.attr.lines,
                android.R.attr.maxLines
            )
        )
        val hint = attributesArray.getString(0)
        if (null != hint) {
            hintText = hint
        }
        val inputType = attributesArray.getInt(1, 0)
        if (inputType > 0) {
            editText.inputType = inputType
        }
        val maxLength = attributesArray.getInteger(2, 0)
        if (maxLength > 0) {
            // Replaces every filter the EditText had with this single length limit.
            editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
        }
        val digits = attributesArray.getString(3)
        if (null != digits && !TextUtils.isEmpty(digits)) {
            // Setting a key listener also sets the EditText's input type to the listener's, so
            // digits can override the inputType applied above.
            editText.keyListener = DigitsKeyListener.getInstance(digits)
        }
        val imeOptions = attributesArray.getInt(4, 0)
        if (imeOptions != 0) {
            editText.imeOptions = imeOptions
        }
        val lines = attributesArray.getInt(5, 0)
        if (lines != 0) {
            editText.setLines(lines)
        }
        val maxLines = attributesArray.getInt(6, 0)
        if (maxLines != 0) {
            editText.maxLines = maxLines
        }
        attributesArray.recycle()
        // Gives the inner EditText an id derived from this view's id by a fixed offset; the two
        // constructors that take attrs reach this line.
        findInnerEditText().id = id + 1048578
    }

    /*a watcher listen the input*/
    fun addTextWatcher(w: TextWatcher) {
        editText.addTextChangedListener(w)
    }

    open fun setupListeners() {}

    fun removeTextWatcher(w: TextWatcher) {
        editText.removeTextChangedListener(w)
    }

    /**
     * With no layout or no hint, toString on null gives the text "null".
     */
    open var hintText: String
        get() = inputLayout?.hint.toString()
        set(hint) {
            inputLayout?.hint = hint
        }

    open var text: String
        get() = editText.text.toString()
        set(text) {
            editText.setText(text)
        }

    /**
     * A null text leaves the field empty.
     */
    fun setNullableText(text: String?) {
        editText.setText(text)
    }

    var inputType: Int
        get() = editText.inputType
        set(inputType) {
            editText.inputType = inputType
        }

    /**
     * Like the maxLength attribute, this replaces all existing filters.
     */
    fun setMaxLength(maxLength: Int) {
        editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
    }

    /**
     * Replaces any earlier editor action listener. Only the matching action runs the runnable and
     * is reported as handled; other actions get the default handling.
     */
    fun setEditorAction(actionId: Int, runnable: Runnable) {
        editText.setOnEditorActionListener { _, actionCode, _ ->
            if (actionCode == actionId) {
                runnable.run()
                return@setOnEditorActionListener true
            }
            false
        }
    }

    /**
     * Throws if the inflated layout has no txt_edit2 EditText.
     */
    open fun findInnerEditText(): EditText {
        return findViewById<View>(R.id.txt_edit2) as EditText
    }

    /**
     * Looked up on each access instead of cached; null when the layout has no txt_edit view.
     */
    open val inputLayout: TextInputLayout?
        get() = findViewById<View>(R.id.txt_edit) as TextInputLayout?

    /*template method only call by class.kredivoedit*/
    open fun getInternalLayout(): Int {
        return R.layout.view_kredivoedit
    }

    /**
     * Enables or disables the TextInputLayout and the EditText together with this container.
     */
    override fun setEnabled(enabled: Boolean) {
        inputLayout?.isEnabled = enabled
        editText.isEnabled = enabled
        super.setEnabled(enabled)
    }

    /**
     * Carries the parent's state and the text. writeToParcel and createFromParcel must keep the
     * same order, parent state first and then text. The constructor also passes parentState to
     * BaseSavedState, so superState matches it after a parcel round trip.
     */
    @Keep
    class SavedState : BaseSavedState {

        class SavedStateCreator : Parcelable.Creator<SavedState> {
            override fun createFromParcel(source: Parcel): SavedState {
                return SavedState(
                    source.readParcelable(SavedState::class.java.classLoader),
                    source.readString()
                )
            }

            override fun newArray(size: Int): Array<SavedState?> {
                return arrayOfNulls(size)
            }

        }

        var parentState: Parcelable? = null
        var text: String? = null

        constructor(parentState: Parcelable?, text: String?) : super(parentState) {
            this.parentState = parentState
            this.text = text
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(parentState, flags)
            out.writeString(text)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = SavedStateCreator()
        }
    }
}
