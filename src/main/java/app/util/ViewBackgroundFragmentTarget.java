/*
 * Glide target that loadBackgroundFragment uses to set the loaded drawable as the view's
 * background.
 */
package app.util;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ViewBackgroundFragmentTarget extends CustomTarget<Drawable> {
    public final View view;

    public ViewBackgroundFragmentTarget(View view) {
        this.view = view;
    }

    @Override
    public void onResourceReady(@NotNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        Intrinsics.checkNotNullParameter(resource, "resource");
        try {
            // If setBackground throws, the error is printed and ignored, and the previous
            // background stays in place.
            this.view.setBackground(resource);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clearing the load does nothing here, so the last drawable stays set as the background.
     */
    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
