package com.zalravia.android.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.widget.Toolbar

/**
 * A toolbar whose title is a TextView centred over it, so fragments can set and style it.
 */
class CenteredToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.toolbarStyle
) : Toolbar(context, attrs, defStyleAttr) {

    private val txtTitle = TextView(context)

    init {
        txtTitle.setTextAppearance(androidx.appcompat.R.style.TextAppearance_AppCompat_Widget_ActionBar_Title)
        // Gravity.CENTER in Toolbar.LayoutParams centres the view across the toolbar's width.
        addView(txtTitle, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun getTxtTitle(): TextView = txtTitle

    /**
     * super is not called, so Toolbar's own title view stays unset and only the centred TextView
     * shows the text.
     */
    override fun setTitle(title: CharSequence?) {
        txtTitle.text = title
    }
}
