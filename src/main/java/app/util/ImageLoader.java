/*
 * Loads images by name from a fixed remote base address through GlideApp, either as a view
 * background or into an ImageView with an optional scale transform, disk cache strategy and result
 * callback. Each load builds the address with buildImageUrl, sets a color placeholder and starts
 * the request with into. Setup failures are printed and swallowed, and an Exception also reports
 * false to the callback. A replaceable shared instance is reached through getInstance and
 * setInstance, or through the Companion, which forwards to them.
 */
package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zalravia.android.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.request.GlideApp;
import app.request.AppRequestManager;
import app.request.TypedRequestBuilder;

public final class ImageLoader {
    /**
     * Shared instance; setInstance can replace it, and getInstance returns whatever was stored
     * last.
     */
    @NotNull
    public static ImageLoader instance = new ImageLoader();
    /**
     * Static accessor object next to the static methods, built through the marker constructor.
     */
    @NotNull
    public static final Companion Companion = new Companion(null);

    public static final ImageLoader getInstance() {
        return instance;
    }

    public final static void setInstance(ImageLoader imageLoader) {
        instance = imageLoader;
    }

    /**
     * Appends imageName as given to a fixed base path, so a name such as "a/b.png" adds a subpath.
     */
    public final String buildImageUrl(Resources resources, String imageName) {
        return "https://assets.example/application/static/day/normal/" + imageName;
    }

    /**
     * Sets the view's background with a center-cropped image and disk cache strategy RESOURCE,
     * delivered to ViewBackgroundTarget. Null arguments fail the checks before the try block, so
     * they throw instead of being swallowed.
     */
    public final void loadBackground(@NotNull Context context, @NotNull String imageName, @NotNull View view) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(imageName, "imageName");
        Intrinsics.checkNotNullParameter(view, "view");
        try {
            AppRequestManager requestManager = GlideApp.with(context);
            Resources resources = context.getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
            requestManager.load(buildImageUrl(resources, imageName)).placeholder(R.color.shimmer_color2).centerCrop().diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(new ViewBackgroundTarget(view));
        } catch (Exception e) {
            // Setup errors are only printed, and the caller gets no signal.
            e.printStackTrace();
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Works like loadBackground but is scoped to the fragment and has no diskCacheStrategy call.
     * Results go to ViewBackgroundFragmentTarget.
     */
    public final void loadBackgroundFragment(@NotNull Fragment fragment, @NotNull String imageName, @NotNull View view) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(imageName, "imageName");
        Intrinsics.checkNotNullParameter(view, "view");
        try {
            AppRequestManager requestManager = GlideApp.with(fragment);
            Resources resources = fragment.getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "fragment.resources");
            requestManager.load(buildImageUrl(resources, imageName)).placeholder(R.color.shimmer_color2).centerCrop().into(new ViewBackgroundFragmentTarget(view));
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Uses CENTER_INSIDE and passes null for the disk cache and the callback, so no
     * diskCacheStrategy call is made and no listener is attached.
     */
    public final void loadImage(@NotNull Context context, @NotNull String imageName, @NotNull ImageView view) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(imageName, "imageName");
        Intrinsics.checkNotNullParameter(view, "view");
        loadImageScaled(context, imageName, view, ImageView.ScaleType.CENTER_INSIDE, null, null);
    }

    /**
     * Fills in defaults for each argument whose bit is set in mask: 8 gives CENTER_INSIDE, 16
     * gives DiskCacheStrategy.RESOURCE, and 32 gives a null callback. Example: mask 40 (8+32)
     * replaces scaleType and loadWithListener but keeps the diskCache passed in. The last argument
     * is ignored.
     */
    public static void loadImageScaled$default(ImageLoader imageLoader, Context context, String imageName, ImageView imageView, ImageView.ScaleType scaleType, DiskCacheStrategy diskCache, ImageLoadCallback loadWithListener, int mask, Object unused) {
        if ((mask & 8) != 0) {
            scaleType = ImageView.ScaleType.CENTER_INSIDE;
        }
        if ((mask & 16) != 0) {
            diskCache = DiskCacheStrategy.RESOURCE;
        }
        if ((mask & 32) != 0) {
            loadWithListener = null;
        }
        imageLoader.loadImageScaled(context, imageName, imageView, scaleType, diskCache, loadWithListener);
    }

    /**
     * Builds the request step by step, reassigning request after each optional setting, then
     * starts it with into(view). Only the transform is applied; the view's own scale type is left
     * as it is.
     */
    public final void loadImageScaled(@NotNull Context context, @NotNull String imageName, @NotNull ImageView view, @NotNull ImageView.ScaleType scaleType, @Nullable DiskCacheStrategy diskCache, @Nullable ImageLoadCallback loadWithListener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(imageName, "imageName");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(scaleType, "scaleType");
        try {
            AppRequestManager requestManager = GlideApp.with(context);
            Resources resources = context.getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
            TypedRequestBuilder<Drawable> request = requestManager.load(buildImageUrl(resources, imageName)).placeholder(R.color.shimmer_color2);
            Intrinsics.checkNotNullExpressionValue(request, "with(context)\n          …r(R.color.shimmer_color2)");
            // Only CENTER_CROP, CENTER_INSIDE and FIT_CENTER map to a transform; any other scale
            // type, such as FIT_XY, leaves the image untransformed.
            switch (scaleType) {
                case CENTER_CROP:
                    request = request.centerCrop();
                    Intrinsics.checkNotNullExpressionValue(request, "request.centerCrop()");
                    break;
                case CENTER_INSIDE:
                    request = request.centerInside();
                    Intrinsics.checkNotNullExpressionValue(request, "request.centerInside()");
                    break;
                case FIT_CENTER:
                    request = request.fitCenter();
                    Intrinsics.checkNotNullExpressionValue(request, "request.fitCenter()");
                    break;
                default:
                    break;
            }
            // A null diskCache leaves the request's strategy as it is.
            if (diskCache != null) {
                request = request.diskCacheStrategy(diskCache);
                Intrinsics.checkNotNullExpressionValue(request, "request.diskCacheStrategy(diskCacheStrategy)");
            }
            // The listener turns Glide's ready and failed events into onResult(true) or
            // onResult(false).
            if (loadWithListener != null) {
                request.listener(new ContextImageListener(loadWithListener));
            }
            request.into(view);
        } catch (Exception e) {
            e.printStackTrace();
            // A request that could not be set up is reported as a failed load.
            if (loadWithListener != null) loadWithListener.onResult(false);
        } catch (Throwable th) {
            // Throwables that are not Exceptions are printed but never reach the callback.
            th.printStackTrace();
        }
    }

    /**
     * Mask bits here: 8 gives CENTER_INSIDE and 16 gives a null callback; there is no disk cache
     * argument. Example: mask 24 replaces both.
     */
    public static void loadImageScaledFragment$default(ImageLoader imageLoader, Fragment fragment, String imageName, ImageView imageView, ImageView.ScaleType scaleType, ImageLoadCallback loadWithListener, int mask, Object unused) {
        if ((mask & 8) != 0) {
            scaleType = ImageView.ScaleType.CENTER_INSIDE;
        }
        if ((mask & 16) != 0) {
            loadWithListener = null;
        }
        imageLoader.loadImageScaledFragment(fragment, imageName, imageView, scaleType, loadWithListener);
    }

    /**
     * Mirrors loadImageScaled for a fragment, without the disk cache step, and wraps the callback
     * in FragmentImageListener.
     */
    public final void loadImageScaledFragment(@NotNull Fragment fragment, @NotNull String imageName, @NotNull ImageView view, @NotNull ImageView.ScaleType scaleType, @Nullable ImageLoadCallback loadWithListener) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(imageName, "imageName");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(scaleType, "scaleType");
        try {
            AppRequestManager requestManager = GlideApp.with(fragment);
            Resources resources = fragment.getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "fragment.resources");
            TypedRequestBuilder<Drawable> request = requestManager.load(buildImageUrl(resources, imageName)).placeholder(R.color.shimmer_color2);
            Intrinsics.checkNotNullExpressionValue(request, "with(fragment)\n         …r(R.color.shimmer_color2)");
            switch (scaleType) {
                case CENTER_CROP:
                    request = request.centerCrop();
                    Intrinsics.checkNotNullExpressionValue(request, "request.centerCrop()");
                    break;
                case CENTER_INSIDE:
                    request = request.centerInside();
                    Intrinsics.checkNotNullExpressionValue(request, "request.centerInside()");
                    break;
                case FIT_CENTER:
                    request = request.fitCenter();
                    Intrinsics.checkNotNullExpressionValue(request, "request.fitCenter()");
                    break;
                default:
                    break;
            }
            if (loadWithListener != null) {
                request.listener(new FragmentImageListener(loadWithListener));
            }
            request.into(view);
        } catch (Exception e) {
            e.printStackTrace();
            // A request that could not be set up is reported as a failed load.
            if (loadWithListener != null) loadWithListener.onResult(false);
        } catch (Throwable th) {
            // As in loadImageScaled, only Exceptions reach the callback; other Throwables are just
            // printed.
            th.printStackTrace();
        }
    }

    /**
     * Receives true once the image is ready, and false when the load fails or when an Exception
     * stops the request from being set up.
     */
    public interface ImageLoadCallback {
        void onResult(boolean success);
    }

    public static final class Companion {
        public Companion() {
        }

        @NotNull
        public final ImageLoader getInstance() {
            return ImageLoader.getInstance();
        }

        public final void setInstance(@NotNull ImageLoader instance) {
            Intrinsics.checkNotNullParameter(instance, "<set-?>");
            ImageLoader.setInstance(instance);
        }

        /**
         * The marker argument is ignored; this constructor lets the static field be built with
         * null.
         */
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
