/*
 * Amount entry built on KredivoMobile with its own layout. While the edit text has focus it shows
 * a clear icon at its right end, and releasing a touch on that icon empties the field. Focus also
 * marks line2 and txt_caption as active, and focus requests on the whole view go to txt_edit2.
 */
package com.zalravia.android.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.zalravia.android.R

@Suppress("unused")
class KredivoAmount : KredivoMobile {

    override var text: String
        get() = editText.text.toString()
        set(value) {
            editText.setText(value)
        }

    override fun setupListeners() {
        editText.onFocusChangeListener = OnFocusChangeListener { v, hasFocus ->
            line2.isActivated = hasFocus
            txt_caption.isSelected = hasFocus
            if (hasFocus) {
                editText.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, R.drawable.ic_clear, 0
                )
            } else {
                editText.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, 0, 0
                )
            }
        }
        // ## CLEAR ICON TOUCH LISTENER ##
        editText.setOnTouchListener(object : OnTouchListener {
            // Positions in compoundDrawables, which Android orders left, top, right, bottom.
            val leftDrawableIndex = 0
            val topDrawableIndex = 1
            val rightDrawableIndex = 2
            val bottomDrawableIndex = 3
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                // The right drawable is set only while focused, so without focus every touch falls
                // through.
                if (event.action == MotionEvent.ACTION_UP && editText.compoundDrawables[rightDrawableIndex] != null) {
                    // Both x and the icon's edge are in the EditText's own coordinates.
                    val drawableRightX = editText.width - editText.compoundDrawables[rightDrawableIndex].bounds.width()
                    // Example: in a 400 px wide field with a 48 px icon, releases at x 352 or more
                    // clear the text and consume the event; every other touch returns false and
                    // gets the EditText's normal handling.
                    if (event.x >= drawableRightX) {
                        editText.text = null
                        return true
                    }
                }
                return false
            }
        })
    }

    override fun onRequestFocusInDescendants(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        return txt_edit2.requestFocus()
    }

    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
    }

    override fun getInternalLayout(): Int {
        return R.layout.view_kredivoamount
    }
}
