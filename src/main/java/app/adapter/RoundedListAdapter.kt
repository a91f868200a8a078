package app.adapter

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zalravia.android.R

open class RoundedListAdapter<T>(context: Context, var layoutRes: Int, listdata: List<T>, divider: List<Int>) : ArrayAdapter<T>(context, layoutRes, listdata) {
    var dividers: List<Int> = divider
    var dividerEnabled = false
    private val inflater: LayoutInflater
    private var padding: Int
    private val minus1dp: Int

    open fun bindViewHolder(holder: ViewHolder, item: T) {}
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val row: View
        val mViewHolder: ViewHolder

        if (convertView == null) {
            // Get single item layout for view
            row = inflater.inflate(layoutRes, parent, false)

            mViewHolder = ViewHolder(row)

            // cache view fields into the holder
            row.tag = mViewHolder
        } else {
            // View already defined, get ViewHolder
            row = convertView
            // Recycled rows always carry the holder set as their tag when first inflated.
            mViewHolder = convertView.tag as RoundedListAdapter<T>.ViewHolder
        }
        val item = getItem(position)!!
        mViewHolder.item = item
        // The background is reset every time because recycled rows may hold earlier state.
        mViewHolder.parentLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_white))

        // apply rounded rule
        val params = mViewHolder.itemLayout.layoutParams as LinearLayout.LayoutParams
        var start = 0
        // Group bounds default to the whole list when no divider contains the position.
        var end = count

        // the last divider never becomes a group start
        val iterator = dividers.iterator()
        while (iterator.hasNext()) {
            val divider = iterator.next()
            end = divider

            if (position in start until end) break
            // Advancing start only when another divider follows leaves a position past the last
            // divider inside the final group; e.g. dividers [2, 5] with position 6 gives start 2,
            // end 5.
            if (iterator.hasNext()) start = divider
        }

        // A one-item group gets margins on both sides; the first item of a longer group keeps only
        // the top margin and hides its divider, which a recycled row gets back otherwise.
        mViewHolder.divider.visibility = View.VISIBLE
        if (position == start) {
            if (end - start == 1) {
                // apply full radius
                params.topMargin = padding
                params.bottomMargin = padding
            } else {
                // remove bottom divider
                mViewHolder.divider.visibility = View.GONE

                // remove mid space and only apply top radius
                params.topMargin = padding
                params.bottomMargin = 0
            }
        } else if (position == end - 1) {
            // apply only bottom radius
            params.topMargin = minus1dp
            params.bottomMargin = padding
        } else {
            // remove mid space
            params.topMargin = minus1dp
            params.bottomMargin = 0
        }

        // Reassigning the params makes the view apply the changed margins.
        mViewHolder.itemLayout.layoutParams = params

        // Subclasses fill the row contents after the shape is set.
        bindViewHolder(mViewHolder, item)

        // Return the completed view to render on screen
        return row
    }

    inner class ViewHolder(v: View) {
        val titleView: TextView
        val valueView: TextView
        val divider: View
        val itemLayout: View
        val parentLayout: View
        val imageView: ImageView
        var item: T? = null

        init {
            titleView = v.findViewById(R.id.txt_title)
            valueView = v.findViewById(R.id.txt_value)
            divider = v.findViewById(R.id.divider_view)
            itemLayout = v.findViewById(R.id.linear_item)
            parentLayout = v.findViewById(R.id.linear_parent)
            imageView = v.findViewById(R.id.image)
        }
    }

    init {
        inflater = LayoutInflater.from(context)
        padding = context.resources.getDimension(R.dimen.padding5).toInt()
        minus1dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -1f, context.resources.displayMetrics).toInt()
    }
}
