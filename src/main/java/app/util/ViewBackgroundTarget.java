/*
 * Glide target that loadBackground uses to set the loaded drawable as the view's background.
 */
package app.util;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ViewBackgroundTarget extends CustomTarget<Drawable> {
    public final View view;

    public ViewBackgroundTarget(View view) {
        this.view = view;
    }

    @Override
    public void onResourceReady(@NotNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        Intrinsics.checkNotNullParameter(resource, "resource");
        try {
            // An exception from setBackground is printed and swallowed, so the view keeps its
            // earlier background.
            this.view.setBackground(resource);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This does nothing when the load is cleared, so the view keeps the last background it
     * received.
     */
    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
