/*
 * Phone-number field built on KredivoEdit that pairs a country-code label with an inner EditText,
 * under a caption and an underline. The text property joins and splits the value in the form
 * code-number, removing a leading 0 or 62 from the typed digits. XML attributes fill the caption,
 * code, placeholder, caption colour and length limit. Focus, enabled state and the focus styling
 * are passed on to the child views.
 */
package com.zalravia.android.view

import android.content.Context
import android.graphics.Rect
import android.text.InputFilter
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.zalravia.android.R

open class KredivoMobile : KredivoEdit {

    override var hintText: String
        get() = txt_caption.text.toString()
        set(value) {
            txt_caption.text = value
        }

    var placeholderText: String
        get() = txt_edit2.hint.toString()
        set(value) {
            txt_edit2.hint = value
        }

    var countryCode: String
        get() = txt_country.text.toString()
        set(value) {
            txt_country.text = value
        }

    override var text : String
        get() {
            val input = editText.text.trim()
            // The input is trimmed first and at most one prefix is removed: "0812" and "62812"
            // both give "812", while a bare "62" is kept because it is not longer than two
            // characters.
            val mobile = if (input.isNotEmpty() && input[0] == '0') input.subSequence(1, input.length).toString() else if (input.length > 2 && input.startsWith("62")) input.subSequence(2, input.length).toString() else input
            // With the country label "+62" and input "0812", the result is "+62-812"; an empty
            // label gives "-812".
            return "${txt_country.text}-$mobile"
        }
        set(value) {
            // Only the first dash splits the value: "+62-812-3" sets the code to "+62" and the
            // number to "812-3".
            val index = value.indexOf("-")
            if (index >= 0) {
                txt_country.text = value.substring(0, index)
                editText.setText(value.substring(index +1))
            } else if (value.startsWith("+62")) {
                txt_country.text = "+62"
                editText.setText(value.substring(3))
            } else if (value.startsWith("62")) {
                txt_country.text = "+62"
                editText.setText(value.substring(2))
            } else {
                txt_country.text = ""
                editText.setText(value)
            }
        }

    /**
     * Unlike text, this gives the raw field contents: no trimming, prefix removal or country code.
     */
    val mobile : String
        get() = editText.text.toString()

    lateinit var txt_caption: TextView
    lateinit var txt_country: TextView
    lateinit var txt_edit2: EditText
    lateinit var line2: View

    override fun getInternalLayout(): Int = R.layout.view_kredivomobile

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context) : super(context)

    /**
     * The lateinit fields are set here because reading one before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    override fun applyAttributes(attrs: AttributeSet) {
        // Child views are bound before the base class applies its attributes
        txt_edit2 = findViewById(R.id.txt_edit2)
        line2 = findViewById(R.id.line2)
        txt_caption = findViewById(R.id.txt_caption)
        txt_country = findViewById(R.id.txt_country)

        super.applyAttributes(attrs)
        // The values are read by index from the KredivoEdit styleable, so these indices must match
        // its declared attribute order.
        context.obtainStyledAttributes(attrs, R.styleable.KredivoEdit).let {
            it.getString(4)?.let { placeholderText = it }
            it.getString(1)?.let { hintText = it }
            it.getString(2)?.let { countryCode = it }
            // -1 is used as the "not set" default, so the caption background only changes when a
            // colour other than -1 is given.
            val color = it.getColor(0, -1)
            if (color != -1)
                findViewById<TextView>(R.id.txt_caption).setBackgroundColor(color)
            val maxLength = it.getInteger(3, -1)
            if (maxLength > 0)
                // This replaces any filters already on the field, and it is skipped for zero, a
                // negative value or a missing value.
                txt_edit2.filters = arrayOf(InputFilter.LengthFilter(maxLength))
            it.recycle()
        }
    }

    override fun findInnerEditText(): EditText = findViewById(R.id.txt_edit2)

    override fun setupListeners() {
        fun updateFocusState(view: View, hasFocus: Boolean) {
            // Activated and selected states let the underline and caption drawables or colour
            // lists show focus.
            line2.isActivated = hasFocus
            txt_caption.isSelected = hasFocus
        }

        editText.onFocusChangeListener = View.OnFocusChangeListener(::updateFocusState)
    }

    override fun onRequestFocusInDescendants(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        return txt_edit2.requestFocus()
    }

    override fun requestFocus(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        return txt_edit2.requestFocus(direction, previouslyFocusedRect)
    }

    /**
     * Focus gained by the container is handed to the inner field, and focus lost is cleared from
     * the inner field, so the two stay in step.
     */
    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
        try {
            if (gainFocus)
                txt_edit2.requestFocus(direction, previouslyFocusedRect)
            else
                txt_edit2.clearFocus()
        } catch (e: Exception) {
        }
    }

    override fun setEnabled(enabled: Boolean) {
        line2.isEnabled = enabled
        txt_caption.isEnabled = enabled
        txt_country.isEnabled = enabled
        editText.isEnabled = enabled
        // The children are updated before the container's own state, so the caption, code,
        // underline and field all look disabled along with the view.
        super.setEnabled(enabled)
    }
}
