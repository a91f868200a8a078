/*
 * Turns Glide load events into ImageLoader.ImageLoadCallback results for loadImageScaledFragment:
 * true when a drawable is ready, false on failure.
 */
package app.util;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import org.jetbrains.annotations.Nullable;

public final class FragmentImageListener implements RequestListener<Drawable> {
    public final ImageLoader.ImageLoadCallback callback;

    public FragmentImageListener(ImageLoader.ImageLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onResourceReady(@Nullable Drawable resource, @Nullable Object model, @Nullable Target<Drawable> target, @Nullable DataSource dataSource, boolean isFirstResource) {
        this.callback.onResult(true);
        // Returning false leaves delivery of the drawable to the target in Glide's hands.
        return false;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, @Nullable Target<Drawable> target, boolean isFirstResource) {
        this.callback.onResult(false);
        // Returning false keeps Glide's normal failure handling for the target after the callback
        // has run.
        return false;
    }
}
