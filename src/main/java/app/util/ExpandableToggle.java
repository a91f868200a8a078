/*
 * Shows or hides a content view when a header view is clicked, rotating an indicator view and
 * showing an optional summary view only while collapsed. The rotation field holds the state: 0
 * means collapsed and 180 expanded. flipRotation adds 180 degrees to every indicator angle. expand
 * and collapse move to a given state, and onClick flips the current one. Each animated path runs a
 * 500 ms rotation animator on the indicator and a delayed transition on the container.
 */
package app.util;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

import androidx.transition.TransitionManager;

public class ExpandableToggle implements View.OnClickListener {
    public ViewGroup container;

    public View contentView;
    public View indicatorView;
    public View summaryView;
    public int rotation;
    public OnToggleListener listener;
    public boolean flipRotation;

    public ExpandableToggle(ViewGroup container, View headerView, View contentView, View indicatorView,
                            boolean expanded) {
        this(container, headerView, contentView, indicatorView, null, expanded);
    }

    public ExpandableToggle(ViewGroup container, View headerView, View contentView, View indicatorView,
                            View summaryView, boolean expanded) {
        this(container, headerView, contentView, indicatorView, summaryView, expanded, false);
    }

    public ExpandableToggle(ViewGroup container, View headerView, View contentView, View indicatorView,
                            View summaryView, boolean expanded, boolean flip_rotation) {
        this.container = container;
        this.contentView = contentView;
        this.indicatorView = indicatorView;
        this.summaryView = summaryView;
        this.flipRotation = flip_rotation;

        headerView.setOnClickListener(this);

        if (summaryView != null) {
            summaryView.setVisibility(expanded ? View.GONE : View.VISIBLE);
        }

        rotation = expanded ? 180 : 0;

        // Worked case: expanded with flip gives 180 + 180 = 360 degrees, which draws the same as
        // 0.
        this.indicatorView.setRotation(rotation + (flipRotation ? 180 : 0));

        if (rotation == 0) {
            this.contentView.setVisibility(View.GONE);
        } else {
            this.contentView.setVisibility(View.VISIBLE);
        }
    }

    public View getContainer() {
        return container;
    }

    public void collapseWithAnimation() {
        collapse(true);
    }

    public void collapse(boolean animate) {
        // When the toggle is already collapsed, the animator and transition are skipped, but the
        // view states below are still reset.
        if (animate && rotation == 0) {
            animate = false; //already collapsed
        }
        if (animate) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(indicatorView,
                    "rotation", rotation + (flipRotation ? 180 : 0), flipRotation ? 180 : 0);
            animator.setDuration(500);
            animator.start();
        }

        rotation = 0;
        // Without animation the indicator is set directly; with animation, the animator already
        // ends at this same angle.
        if (!animate) indicatorView.setRotation(flipRotation ? 180 : 0);
        contentView.setVisibility(View.GONE);
        if (summaryView != null) {
            summaryView.setVisibility(View.VISIBLE);
        }
        if (animate) {
            TransitionManager.beginDelayedTransition(container);
        }
    }

    public boolean isExpanded() {
        return rotation != 0;
    }

    public void expand(boolean animate) {
        if (animate && rotation == 180) {
            animate = false; //already expanded
        }
        if (animate) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(indicatorView,
                    "rotation", rotation + (flipRotation ? 180 : 0), 180 + (flipRotation ? 180 : 0));
            animator.setDuration(500);
            animator.start();
        }

        rotation = 180;
        if (!animate) indicatorView.setRotation(180 + (flipRotation ? 180 : 0));
        contentView.setVisibility(View.VISIBLE);
        if (summaryView != null) {
            summaryView.setVisibility(View.GONE);
        }
        if (animate) {
            TransitionManager.beginDelayedTransition(container);
        }
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // The listener gets the state being entered, and it runs before any change: rotation 0
            // (collapsed) means this click expands, so true is passed.
            listener.onToggle(this, rotation == 0);
        }
        int startRotation = flipRotation ? 180 : 0;
        ObjectAnimator animator = ObjectAnimator.ofFloat(indicatorView,
                "rotation", rotation + startRotation, rotation + startRotation + 180);
        animator.setDuration(500);
        animator.start();

        // The modulo keeps rotation at 0 or 180, so 180 + 180 = 360 wraps to 0.
        rotation = (rotation + 180) % 360;
        contentView.setVisibility((rotation == 0) ? View.GONE : View.VISIBLE);
        if (summaryView != null) {
            summaryView.setVisibility((rotation == 0) ? View.VISIBLE : View.GONE);
        }
        TransitionManager.beginDelayedTransition(container);
    }

    /**
     * Fired only from header clicks in onClick; expand and collapse never call it.
     */
    public static interface OnToggleListener {
        void onToggle(ExpandableToggle expandableToggle, boolean expanded);
    }
}
