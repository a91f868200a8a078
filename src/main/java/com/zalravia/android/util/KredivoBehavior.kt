/*
 * Pads a FrameLayout inside a CoordinatorLayout so that an AppBarLayout above it and a
 * BottomAppBar below it do not hide its content. CoordinatorLayout picks the three dependency
 * kinds through layoutDependsOn and calls onDependentViewChanged when one of them moves or
 * resizes. The app bar's height becomes the FrameLayout's top padding, and the overlap with the
 * bottom bar becomes the bottom padding of the FrameLayout's first child. The last seen views, app
 * bar height and offset stay in fields, so onDependentViewRemoved and refreshChildPadding can undo
 * or recompute the padding without a new layout pass.
 */
package com.zalravia.android.util

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomappbar.BottomAppBar
import com.google.android.material.snackbar.Snackbar
import java.lang.ref.WeakReference

class KredivoBehavior : CoordinatorLayout.Behavior<FrameLayout> {
    /**
     * Held weakly so the behavior does not keep removed views alive; childRef and bottomAppBarRef
     * are read back when a Snackbar leaves and in refreshChildPadding.
     */
    var appBarLayoutRef: WeakReference<AppBarLayout>? = null
    var bottomAppBarRef: WeakReference<BottomAppBar>? = null
    var childRef: WeakReference<FrameLayout>? = null
    /**
     * Last app bar height, reused as the top padding when a Snackbar is removed.
     */
    var appBarHeight: Int = 0
    private var bottomOffset: Int = 0

    constructor() : super()

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun layoutDependsOn(parent: CoordinatorLayout, child: FrameLayout, dependency: View): Boolean {
        return dependency is BottomAppBar || dependency is AppBarLayout || dependency is Snackbar.SnackbarLayout
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: FrameLayout, dependency: View): Boolean {
        if (dependency is BottomAppBar) {
            this.childRef = WeakReference(child)
            this.bottomAppBarRef = WeakReference(dependency)
            bottomOffset = computeBottomOffset(child, dependency)

            // The offset becomes the first child's bottom padding, so the BottomAppBar does not
            // cover the content
            if (child.childCount > 0) {
                val content = child.getChildAt(0)
                applyBottomPadding(content, bottomOffset)
            }
            return true
        }
        if (dependency is AppBarLayout) {
            this.appBarLayoutRef = WeakReference(dependency)
            this.appBarHeight = dependency.height
            child.setPadding(child.paddingLeft, appBarHeight, child.paddingRight, child.paddingBottom)
            return true
        }
        if (dependency is Snackbar.SnackbarLayout) {
            // Reports a change without padding anything; the bottom offset is recomputed when the
            // Snackbar is removed.
            return true
        }
        return false
    }

    override fun onDependentViewRemoved(parent: CoordinatorLayout, child: FrameLayout, dependency: View) {
        when(dependency) {
            is BottomAppBar -> {
                // Only the FrameLayout's own bottom padding is cleared here; the first child's
                // padding set by applyBottomPadding is not touched.
                child.setPadding(child.paddingLeft, child.paddingTop, child.paddingRight, 0)
            }

            is AppBarLayout -> {
                // Resetting to 0 overwrites any top padding the FrameLayout had before the
                // behavior set it. The layout calls this for every dependency when any child
                // leaves, so only a bar that is no longer in it clears the padding.
                if (dependency.parent !== parent) {
                    child.setPadding(child.paddingLeft, 0, child.paddingRight, child.paddingBottom)
                }
            }

            is Snackbar.SnackbarLayout -> {
                // Recomputes against the recorded layout and bar, and does nothing if either has
                // been collected.
                childRef?.get()?.let { layout ->
                    bottomAppBarRef?.get()?.let { bar ->
                        bottomOffset = computeBottomOffset(layout, bar)
                        // Pads the first child of the recorded layout
                        if (layout.childCount > 0) {
                            val content = layout.getChildAt(0)
                            applyBottomPadding(content, bottomOffset)
                        }
                    }
                }
                child.setPadding(child.paddingLeft, appBarHeight, child.paddingRight, child.paddingBottom)
            }
        }
    }

    /**
     * Acts only on ViewGroups. A positive value turns overscroll on and clipping off so content
     * can scroll through the padded strip, while zero or a negative value restores clipping and
     * clears the padding. The flags change only when overScrollMode shows the other state, so
     * repeat calls just update the padding.
     */
    fun applyBottomPadding(view: View, bottom: Int) {
        if (view is ViewGroup) {
            if (bottom > 0) {
                if (view.overScrollMode != View.OVER_SCROLL_ALWAYS) {
                    view.overScrollMode = View.OVER_SCROLL_ALWAYS
                    view.clipToPadding = false
                    view.clipChildren = false
                }
                view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, bottom)
            } else {
                if (view.overScrollMode == View.OVER_SCROLL_ALWAYS) {
                    view.overScrollMode = View.OVER_SCROLL_NEVER
                    view.clipToPadding = true
                    view.clipChildren = true
                }
                view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, 0)
            }
        }
    }

    /**
     * Keeps the last offset unless both the bar and the layout are still referenced. The flags
     * forced below are reversed again by applyBottomPadding when the offset is not positive.
     */
    fun refreshChildPadding(child: View) {
        bottomAppBarRef?.get()?.let { bar ->
            childRef?.get()?.let { layout ->
                bottomOffset = computeBottomOffset(layout, bar)
            }
        }
        // Keeps the bottom padding of scrollable inner content
        if (child is ViewGroup) {
            child.overScrollMode = View.OVER_SCROLL_ALWAYS
            child.clipToPadding = false
            child.clipChildren = false
        }
        applyBottomPadding(child, bottomOffset)
    }

    // Location arrays reused by computeBottomOffset
    private val barLocation = IntArray(2)
    private val childLocation = IntArray(2)

    /**
     * Gives how far the bar's top edge sits above the child's bottom edge, in window coordinates.
     * Example: a child with top 200 and height 1600 ends at 1800, and a bar with top 1650 gives
     * 150. A bar wholly below the child gives a negative value, which applyBottomPadding treats as
     * no padding.
     */
    fun computeBottomOffset(child: FrameLayout, dependency: View): Int {
        // Both views' positions in the window
        dependency.getLocationInWindow(barLocation)
        child.getLocationInWindow(childLocation)
        // The offset
        return childLocation[1] + child.height - barLocation[1]
    }

}
