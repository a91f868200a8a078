/*
 * Adds an icon to KredivoText by supplying a layout that has an ImageView and by reading one more
 * attribute after the base ones.
 */
package com.zalravia.android.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import com.zalravia.android.R

class KredivoTextIcon : KredivoText {
    override fun getLayoutRes(): Int = R.layout.view_kredivotext_icon

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context) : super(context)

    @SuppressLint("ResourceType")
    override fun applyAttributes(attrs: AttributeSet) {
        super.applyAttributes(attrs)

        val attrsArray = intArrayOf(
            R.attr.icon
        )

        val ta = context.obtainStyledAttributes(attrs, attrsArray)
        // getResourceId returns 0 when icon is absent, so only a real resource id changes the
        // image. The one-argument constructor never reaches this method.
        val icon = ta.getResourceId(0, 0)
        if (icon > 0) {
            findViewById<ImageView>(R.id.image).setImageResource(icon)
        }
        ta.recycle()
    }
}
