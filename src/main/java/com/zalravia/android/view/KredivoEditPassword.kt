/*
 * Password field built on KredivoEdit with its own layout, whose setupListeners switches the
 * TextInputLayout's end icon as focus changes.
 */
package com.zalravia.android.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.google.android.material.textfield.TextInputLayout
import com.zalravia.android.R

/**
 * An input that shows the password toggle icon only while it has focus.
 */
@Suppress("unused")
class KredivoEditPassword : KredivoEdit {
    /**
     * Starts with no end icon, so the first focus gain passes the NONE check and shows the toggle.
     * Losing focus hides it again. A focus gain while the toggle is already shown also takes the
     * second branch and hides it. The listener replaces any focus listener set on the EditText
     * before.
     */
    override fun setupListeners() {
        val textInputLayout = findViewById<View>(R.id.txt_edit) as TextInputLayout
        textInputLayout.endIconMode = TextInputLayout.END_ICON_NONE
        editText.onFocusChangeListener = OnFocusChangeListener { v, hasFocus ->
            if (hasFocus && textInputLayout.endIconMode == TextInputLayout.END_ICON_NONE) {
                textInputLayout.endIconMode = TextInputLayout.END_ICON_PASSWORD_TOGGLE
            } else if (textInputLayout.endIconMode == TextInputLayout.END_ICON_PASSWORD_TOGGLE) {
                textInputLayout.endIconMode = TextInputLayout.END_ICON_NONE
            }
        }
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
        return R.layout.view_kredivoeditpassword
    }

}
