/*
 * Plays one ObjectAnimator on a view, set up through public fields that start() reads, so set them
 * before calling it.
 */
package app.animation;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

/**
 * Draws the eye to a view: mode SHAKE moves it sideways, any other mode blinks it.
 */
public final class ViewAnimator {
    public static final int SHAKE = 3;

    public int mode = SHAKE;
    public long delay;
    public long duration = 100L;
    public int repeatCount;
    private final View view;

    public ViewAnimator(View view) {
        this.view = view;
    }

    public void start() {
        if (view == null) {
            return;
        }
        // Shake keyframes run 0, 12, -12, 0 px along X, and blink runs alpha 1, 0.3, 1, so each
        // ends where it began.
        ObjectAnimator animator = mode == SHAKE
                ? ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0f, 12f, -12f, 0f)
                : ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0.3f, 1f);
        animator.setStartDelay(delay);
        animator.setDuration(duration);
        // A repeatCount of 2 plays three times, which is 300 ms at the default duration, and the
        // delay comes only once, before the first play.
        animator.setRepeatCount(repeatCount);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.start();
    }
}
