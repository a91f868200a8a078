/*
 * Shows an image loaded through ImageLoader at a fixed aspect ratio: onMeasure keeps one side from
 * its measure spec and derives the other from aspectRatio. The ratio, the side it is based on and
 * the image source come from layout attributes at inflation, or from setAspectRatio and
 * setImageSource at run time. Each of these paths starts a new layout or a new image load.
 */
package com.zalravia.android.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.zalravia.android.R
import app.util.ImageLoader

/**
 * An ImageView that keeps a fixed aspect ratio (width to height).
 */
class ImageViewStorage : AppCompatImageView {
    /**
     * These defaults hold only for the Context-only constructor, which reads no attributes and
     * loads no image; inflated views default the ratio to 0.5.
     */
    private var aspectRatio = 2.0f
    private var widthBasedRatio = true
    private var imageSource = ""

    /**
     * Sets a fixed aspect ratio.
     *
     * @param widthBasedRatio whether the width is the base the other side follows
     */
    fun setAspectRatio(aspectRatio: Float, widthBasedRatio: Boolean = true) {
        this.aspectRatio = aspectRatio
        this.widthBasedRatio = widthBasedRatio
        requestLayout()
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        loadAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        loadAttributes(context, attrs)
    }

    /**
     * Values are read by index 0 to 2 of the styleable array, and the image load runs whether or
     * not attrs were given.
     */
    fun loadAttributes(context: Context, attrs: AttributeSet?) {
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.CardViewWithAR2)
            aspectRatio = a.getFloat(0, 0.5f)
            widthBasedRatio = a.getBoolean(1, true)
            imageSource = a.getString(2) ?: ""
            a.recycle()
        }
        ImageLoader.getInstance().loadImage(context, imageSource, this)
    }

    /**
     * Example: width-based with ratio 2.0 and a 600 px width gives an exact height of 300;
     * height-based with ratio 0.5 and a 300 px height gives an exact width of 150. Only the size
     * of the incoming spec is used, not its mode.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (widthBasedRatio) {
            val widthSpec = MeasureSpec.getSize(widthMeasureSpec)
            val heightSpec = (widthSpec / aspectRatio).toInt()
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(heightSpec, MeasureSpec.EXACTLY))
        } else {
            val heightSpec = MeasureSpec.getSize(heightMeasureSpec)
            val widthSpec = (heightSpec * aspectRatio).toInt()
            super.onMeasure((MeasureSpec.makeMeasureSpec(widthSpec, MeasureSpec.EXACTLY)), heightMeasureSpec)
        }
    }

    fun setImageSource(imageSource: String){
        this.imageSource = imageSource
        ImageLoader.getInstance().loadImage(context, this.imageSource, this)
    }
}
