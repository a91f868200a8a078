/*
 * Shows a caption above an editable field and stores the field's text and its placeholder as
 * separate values. setText and setPlaceholderText store a value and then call updateTextView. That
 * method shows the text in primary colour or, when the text is empty, the placeholder in hint
 * colour. Every constructor calls getLayoutRes, so a subclass can swap the layout, which must
 * contain txt_caption and txt_edit2.
 */
package com.zalravia.android.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat.getColor
import com.google.android.material.textfield.TextInputEditText
import com.zalravia.android.R

open class KredivoText : LinearLayout {
    open fun getLayoutRes(): Int = R.layout.view_kredivotext

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        View.inflate(getContext(), getLayoutRes(), this)
        gravity = Gravity.CENTER_VERTICAL

        // -1 is neither the placeholder state (0) nor the text state (1), so the first
        // updateTextView always sets the colour.
        state = -1
        applyAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        View.inflate(getContext(), getLayoutRes(), this)
        gravity = Gravity.CENTER_VERTICAL

        state = -1
        applyAttributes(attrs)
    }

    constructor(context: Context) : super(context) {
        View.inflate(getContext(), getLayoutRes(), this)
        gravity = Gravity.CENTER_VERTICAL

        state = -1
    }

    @SuppressLint("ResourceType")
    protected open fun applyAttributes(attrs: AttributeSet) {
        val attrsArray = intArrayOf(
            android.R.attr.hint,
            R.attr.bgColor,
            R.attr.placeholderText)
        val ta = context.obtainStyledAttributes(attrs, attrsArray)

        ta.getString(0)?.let {
            hintText = it
        }

        // -1 is the default when bgColor is absent; only other values recolour the caption.
        val color = ta.getColor(1, -1)
        if (color != -1) {
            findViewById<TextView>(R.id.txt_caption).setBackgroundColor(color)
        }

        ta.getString(2)?.let {
            setPlaceholderText(it)
        }

        ta.recycle()
    }

    internal var _text: String? = null
    internal var _placeholderText: String? = null

    internal var state: Int = 0

    /**
     * The value lives only in the caption view and has no backing field.
     */
    var hintText: String
        get() = findViewById<TextView>(R.id.txt_caption).text.toString()
        set(value) {
            findViewById<TextView>(R.id.txt_caption).text = value
        }

    /**
     * These read the stored values, not the field, which shows the placeholder while no text is set.
     */
    fun getPlaceholderText(): String? = _placeholderText

    fun getText(): String? = _text

    fun setPlaceholderText(value: String?) {
        _placeholderText = value
        updateTextView()
    }

    fun setText(value: String?) {
        _text = value
        updateTextView()
    }

    fun updateTextView() {
        val textView = findViewById<TextInputEditText>(R.id.txt_edit2)
        // Empty covers both null and "". The hint colour is set only when the state changes into
        // placeholder; in the text branch the primary colour is always set last.
        if (TextUtils.isEmpty(_text)) {
            if (state != 0) {
                textView.setTextColor(getColor(context, R.color.textColorHint))
            }
            state = 0
            textView.setText(_placeholderText)
        } else {
            if (state != 1) {
                textView.setTextColor(getColor(context, R.color.textColorHint))
            }
            state = 1
            textView.setTextColor(getColor(context, R.color.textColorPrimary))
            textView.setText(_text)
        }
    }
}
