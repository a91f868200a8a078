/*
 * KredivoEdit variant that inflates view_kredivoedit_autocomplete and finds its EditText under
 * txt_edit2 with the typed findViewById instead of a cast; everything else comes from the base.
 */
package com.zalravia.android.view

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import com.zalravia.android.R

@Suppress("unused")
open class KredivoEditAutoComplete : KredivoEdit {

    override fun findInnerEditText(): EditText {
        return findViewById(R.id.txt_edit2)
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
        return R.layout.view_kredivoedit_autocomplete
    }

}
