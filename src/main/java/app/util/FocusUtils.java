package app.util;

import android.view.View;
import android.view.ViewParent;

import app.animation.ViewAnimator;

import org.jetbrains.annotations.NotNull;

public final class FocusUtils {
    /**
     * Requests focus for the view and plays a short animation on it
     */
    public static void focusWithAnimation(@NotNull View view) {
        // getParent must not be null here, so the view has to be attached to a parent already.
        ViewParent parent = view.getParent();
        parent.requestChildFocus(view, view);
        ViewAnimator animator = new ViewAnimator(view);
        // The animation starts 100 ms after focus is requested.
        animator.mode = ViewAnimator.SHAKE;
        animator.delay = 100;
        animator.start();
    }
}
