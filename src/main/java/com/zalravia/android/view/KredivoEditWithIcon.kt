/*
 * Text field built on KredivoEdit that takes its placeholder from XML as the inner field's hint
 * and shows a clear icon on the right while the field has focus. A touch released over that icon
 * empties the text, and focus requested on the container goes to the inner field.
 */
package com.zalravia.android.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.EditText

import com.zalravia.android.R

class KredivoEditWithIcon : KredivoEdit {
    override fun getInternalLayout(): Int = R.layout.view_kredivoedit_icon
    var placeholderText: String
        get() = findInnerEditText().hint.toString()
        set(value) = findInnerEditText().run {
            hint = value
        }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context) : super(context)

    /**
     * Forwards descendant focus to the inner EditText so that focusing the container puts the
     * cursor in the field.
     */
    override fun onRequestFocusInDescendants(direction: Int, previouslyFocusedRect: Rect?): Boolean = findInnerEditText().requestFocus()

    override fun findInnerEditText(): EditText = findViewById(R.id.txt_edit2)

    override fun applyAttributes(attrs: AttributeSet) {
        super.applyAttributes(attrs)

        // A one-entry attribute array, so index 0 in the typed array is placeholderText.
        val attrsArray = intArrayOf(R.attr.placeholderText)
        context.obtainStyledAttributes(attrs, attrsArray).also {
            // The hint is only set when the XML gives a value, so a layout without the attribute
            // keeps the hint from the inflated layout.
            it.getString(0)?.let { placeholderText = it }
            it.recycle()
        }
    }

    override fun setupListeners() {
        // Showing the icon only while focused means the touch listener below, which needs a right
        // drawable, only clears text in a focused field.
        fun updateClearIcon(view: View, hasFocus: Boolean) {
            if (hasFocus)
                editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_clear, 0)
            else
                editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }

        editText.setOnFocusChangeListener(::updateClearIcon)
        editText.setOnTouchListener(object : OnTouchListener {
            // Indices into compoundDrawables (left, top, right, bottom)
            var drawableLeft = 0
            val drawableTop = 1
            val drawableRight = 2
            val drawableBottom = 3
            override fun onTouch(view: View, event: MotionEvent): Boolean {
                // The check runs on release rather than press, so a drag that ends elsewhere is
                // judged by where the finger lifts.
                if (event.action == MotionEvent.ACTION_UP && editText.compoundDrawables[drawableRight] != null) {
                    // Compares x with the icon's left edge, both in the EditText's own coordinates.
                    val iconLeft = editText.width - editText.compoundDrawables[drawableRight]!!.bounds.width()
                    // Example: a 300px wide field with a 48px icon clears on any release at x 252
                    // or more.
                    if (event.x >= iconLeft) {
                        // Returning true consumes the event; returning false below lets the
                        // EditText handle the touch as usual.
                        editText.text = null
                        return true
                    }
                }
                return false
            }
        })
    }
}
