/*
 * Extends Glide's RequestBuilder so that every chained call returns TypedRequestBuilder instead of
 * the base type, and a fluent chain keeps the subclass to the end. Most methods forward to the
 * base method and cast the result. The cast holds because the base returns either this builder or,
 * with auto-cloning on, a clone, and clone keeps the runtime class. AppRequestManager.as creates
 * builders with the second constructor, while getDownloadOnlyRequest uses the copying one to
 * switch the transcode type to File. thumbnail(List) and error(Object) add overloads the base
 * lacks, built only from base calls.
 */
package app.request;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;
import java.net.URL;
import java.util.List;

import com.bumptech.glide.load.Transformation;

public class TypedRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
  /**
   * Takes over the settings of other, its options and model among them, under a new transcode
   * class; getDownloadOnlyRequest relies on this to turn any builder into a File builder.
   */
  public TypedRequestBuilder(@NonNull Class<TranscodeType> transcodeClass, @NonNull RequestBuilder<?> other) {
    super(transcodeClass, other);
  }

  /**
   * Called from AppRequestManager.as; the requestManager given here is the one that tracks
   * requests started from this builder.
   */
  public TypedRequestBuilder(@NonNull Glide glide, @NonNull RequestManager requestManager, @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  @Override
  @CheckResult
  @NonNull
  public TypedRequestBuilder<TranscodeType> format(@NonNull DecodeFormat format) {
    return (TypedRequestBuilder<TranscodeType>) super.format(format);
  }

  @Override
  @CheckResult
  @NonNull
  public TypedRequestBuilder<TranscodeType> frame(@IntRange(from=0) long units) {
    return (TypedRequestBuilder<TranscodeType>) super.frame(units);
  }

  @Override
  @CheckResult
  @NonNull
  public TypedRequestBuilder<File> getDownloadOnlyRequest() {
    // Builds a File-typed builder that shares this builder's state, then applies the options kept
    // in DOWNLOAD_ONLY_OPTIONS of the base builder.
    return new TypedRequestBuilder<File>(File.class, this).apply(DOWNLOAD_ONLY_OPTIONS);
  }

  @Override
  @CheckResult
  @NonNull
  public TypedRequestBuilder<TranscodeType> listener(@Nullable RequestListener<TranscodeType> targetListener) {
    // Replaces any listeners set before, and null leaves none; addListener below keeps earlier
    // ones instead.
    return (TypedRequestBuilder<TranscodeType>) super.listener(targetListener);
  }

  @Override
  @CheckResult
  @NonNull
  public TypedRequestBuilder<TranscodeType> load(@Nullable Bitmap bitmap) {
    // The base turns disk caching off for in-memory Bitmap and Drawable models, since there is no
    // source data to cache.
    return (TypedRequestBuilder<TranscodeType>) super.load(bitmap);
  }

  @Override
  @CheckResult
  @NonNull
  public TypedRequestBuilder<TranscodeType> load(@Nullable Drawable drawable) {
    return (TypedRequestBuilder<TranscodeType>) super.load(drawable);
  }

  @Override
  @CheckResult
  @NonNull
  public TypedRequestBuilder<TranscodeType> load(@Nullable Uri uri) {
    return (TypedRequestBuilder<TranscodeType>) super.load(uri);
  }

  @Override
  @CheckResult
  @NonNull
  public TypedRequestBuilder<TranscodeType> load(@Nullable File file) {
    // Goes through the base load, as does every other load overload here.
    return (TypedRequestBuilder<TranscodeType>) super.load(file);
  }

  @Override
  @CheckResult
  @NonNull
  public TypedRequestBuilder<TranscodeType> load(@Nullable @RawRes @DrawableRes Integer resourceId) {
    return (TypedRequestBuilder<TranscodeType>) super.load(resourceId);
  }

  @Override
  @CheckResult
  @NonNull
  public TypedRequestBuilder<TranscodeType> load(@Nullable Object object) {
    // Each load replaces the model set by an earlier one; only the last model before the request
    // starts is used.
    return (TypedRequestBuilder<TranscodeType>) super.load(object);
  }

  @Override
  @CheckResult
  @NonNull
  public TypedRequestBuilder<TranscodeType> load(@Nullable String string) {
    return (TypedRequestBuilder<TranscodeType>) super.load(string);
  }

  @Deprecated
  @CheckResult
  @Override
  public TypedRequestBuilder<TranscodeType> load(@Nullable URL url) {
    return (TypedRequestBuilder<TranscodeType>) super.load(url);
  }

  @Override
  @CheckResult
  @NonNull
  public TypedRequestBuilder<TranscodeType> load(@Nullable byte[] model) {
    return (TypedRequestBuilder<TranscodeType>) super.load(model);
  }

  @NonNull
  @Override
  public TypedRequestBuilder<TranscodeType> lock() {
    // After lock, changing options on this builder fails unless autoClone is on, in which case
    // each change works on a copy.
    return (TypedRequestBuilder<TranscodeType>) super.lock();
  }

  @CheckResult
  @NonNull
  @Override
  public TypedRequestBuilder<TranscodeType> onlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
    // With true the load fails instead of fetching the source when nothing cached matches.
    return (TypedRequestBuilder<TranscodeType>) super.onlyRetrieveFromCache(onlyRetrieveFromCache);
  }

  @CheckResult
  @NonNull
  @Override
  public TypedRequestBuilder<TranscodeType> optionalCenterCrop() {
    return (TypedRequestBuilder<TranscodeType>) super.optionalCenterCrop();
  }

  @CheckResult
  @NonNull
  @Override
  public TypedRequestBuilder<TranscodeType> optionalCenterInside() {
    return (TypedRequestBuilder<TranscodeType>) super.optionalCenterInside();
  }

  @CheckResult
  @NonNull
  @Override
  public TypedRequestBuilder<TranscodeType> optionalCircleCrop() {
    return (TypedRequestBuilder<TranscodeType>) super.optionalCircleCrop();
  }

  @CheckResult
  @NonNull
  @Override
  public TypedRequestBuilder<TranscodeType> optionalFitCenter() {
    return (TypedRequestBuilder<TranscodeType>) super.optionalFitCenter();
  }

  @CheckResult
  @NonNull
  @Override
  public <Y> TypedRequestBuilder<TranscodeType> optionalTransform(@NonNull Class<Y> resourceClass,
      @NonNull Transformation<Y> transformation) {
    // The optional variant: unlike transform(Class, Transformation), a resource the transformation
    // does not apply to is loaded untransformed.
    return (TypedRequestBuilder<TranscodeType>) super.optionalTransform(resourceClass,
        transformation);
  }

  @CheckResult
  @NonNull
  @Override
  public TypedRequestBuilder<TranscodeType> optionalTransform(@NonNull Transformation<Bitmap> transformation) {
    // The optional variant of transform(Transformation) below.
    return (TypedRequestBuilder<TranscodeType>) super.optionalTransform(transformation);
  }

  @CheckResult
  @NonNull
  @Override
  public TypedRequestBuilder<TranscodeType> override(int size) {
    // A single size is applied as a square; override(100) is override(100, 100). The call goes through the
    // BaseRequestOptions type but still reaches the override below.
    return (TypedRequestBuilder<TranscodeType>) ((BaseRequestOptions) this).override(size, size);
  }

  @CheckResult
  @NonNull
  @Override
  public TypedRequestBuilder<TranscodeType> override(int width, int height) {
    return (TypedRequestBuilder<TranscodeType>) super.override(width, height);
  }

  @CheckResult
  @NonNull
  @Override
  public TypedRequestBuilder<TranscodeType> placeholder(@DrawableRes int id) {
    return (TypedRequestBuilder<TranscodeType>) super.placeholder(id);
  }

  @CheckResult
  @NonNull
  @Override
  public TypedRequestBuilder<TranscodeType> placeholder(@Nullable Drawable drawable) {
    return (TypedRequestBuilder<TranscodeType>) super.placeholder(drawable);
  }

  @CheckResult
  @NonNull
  @Override
  public TypedRequestBuilder<TranscodeType> priority(@NonNull Priority priority) {
    return (TypedRequestBuilder<TranscodeType>) super.priority(priority);
  }

  @CheckResult
  @NonNull
  @Override
  public <Y> TypedRequestBuilder<TranscodeType> set(@NonNull Option<Y> option, @NonNull Y value) {
    // Setting the same option again replaces the earlier value.
    return (TypedRequestBuilder<TranscodeType>) super.set(option, value);
  }

  @CheckResult
  @NonNull
  @Override
  public TypedRequestBuilder<TranscodeType> signature(@NonNull Key signature) {
    // The signature takes part in the cache keys, so changing it makes earlier cached results
    // miss.
    return (TypedRequestBuilder<TranscodeType>) super.signature(signature);
  }

  @CheckResult
  @NonNull
  @Override
  public TypedRequestBuilder<TranscodeType> sizeMultiplier(
      @FloatRange(from=0.0, to=1.0) float sizeMultiplier) {
    // Scales the target size; for example 0.5 on a 200x100 target loads at 100x50.
    return (TypedRequestBuilder<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
  }

  @CheckResult
  @NonNull
  @Override
  public TypedRequestBuilder<TranscodeType> addListener(@Nullable RequestListener<TranscodeType> requestListener) {
    // Appends to the listeners from listener() and earlier addListener calls rather than replacing
    // them.
    return (TypedRequestBuilder<TranscodeType>) super.addListener(requestListener);
  }

  @CheckResult
  @NonNull
  @Override
  public TypedRequestBuilder<TranscodeType> skipMemoryCache(boolean skipMemoryCache) {
    // true bypasses the memory cache for reads and writes; the disk cache is still governed by
    // diskCacheStrategy.
    return (TypedRequestBuilder<TranscodeType>) super.skipMemoryCache(skipMemoryCache);
  }

  @CheckResult
  @NonNull
  @Override
  public TypedRequestBuilder<TranscodeType> apply(@NonNull BaseRequestOptions<?> requestOptions) {
    // Options set in requestOptions replace the same options on this builder; options it leaves
    // unset keep their current values.
    return (TypedRequestBuilder<TranscodeType>) super.apply(requestOptions);
  }

  @CheckResult
  @NonNull
  @Override
  public TypedRequestBuilder<TranscodeType> theme(@Nullable Resources.Theme theme) {
    return (TypedRequestBuilder<TranscodeType>) super.theme(theme);
  }

  @NonNull
  @Override
  public TypedRequestBuilder<TranscodeType> autoClone() {
    // From here on each option change returns a modified clone instead of changing this builder,
    // so a shared builder stays untouched; the clone override below keeps those results castable.
    return (TypedRequestBuilder<TranscodeType>) super.autoClone();
  }

  @Deprecated
  @CheckResult
  @NonNull
  @Override
  public TypedRequestBuilder<TranscodeType> thumbnail(float sizeMultiplier) {
    // Loads the same model at a fraction of the target size as a thumbnail; for example 0.25 on a
    // 400x400 target loads at 100x100.
    return (TypedRequestBuilder<TranscodeType>) super.thumbnail(sizeMultiplier);
  }

  @CheckResult
  @NonNull
  @Override
  public TypedRequestBuilder<TranscodeType> centerCrop() {
    // Besides the crop transformation, this also sets the matching downsample strategy, so an
    // earlier downsample call is overridden.
    return (TypedRequestBuilder<TranscodeType>) super.centerCrop();
  }

  @CheckResult
  @NonNull
  @Override
  public TypedRequestBuilder<TranscodeType> thumbnail(@Nullable RequestBuilder<TranscodeType> builder) {
    // The thumbnail request runs alongside the main one and is ignored once the main result
    // arrives; null clears it.
    return (TypedRequestBuilder<TranscodeType>) super.thumbnail(builder);
  }

  @CheckResult
  @NonNull
  @Override
  public TypedRequestBuilder<TranscodeType> centerInside() {
    return (TypedRequestBuilder<TranscodeType>) super.centerInside();
  }

  /**
   * Glide 4.11 has no List overload, so the list is passed on as the varargs form; a null or empty
   * list clears the thumbnail as there.
   */
  @CheckResult
  @NonNull
  @SuppressWarnings("unchecked")
  public TypedRequestBuilder<TranscodeType> thumbnail(@Nullable List<RequestBuilder<TranscodeType>> builders) {
    // toArray with a zero-length array returns an array sized to the list (three builders give
    // length 3), and its raw element type is why the unchecked warning is suppressed. A bare null
    // argument would match this overload and thumbnail(RequestBuilder) alike, so callers must cast
    // it, as error(Object) below does.
    return (TypedRequestBuilder<TranscodeType>) super.thumbnail(builders == null ? null : builders.toArray(new RequestBuilder[0]));
  }

  @CheckResult
  @NonNull
  @Override
  public TypedRequestBuilder<TranscodeType> circleCrop() {
    return (TypedRequestBuilder<TranscodeType>) super.circleCrop();
  }

  @SafeVarargs
  @CheckResult
  @NonNull
  @Override
  public final TypedRequestBuilder<TranscodeType> thumbnail(
      @Nullable RequestBuilder<TranscodeType>... builders) {
    // final is required because @SafeVarargs is allowed only on methods that cannot be overridden;
    // the array is only passed on to the base.
    return (TypedRequestBuilder<TranscodeType>) super.thumbnail(builders);
  }

  @Override
  @CheckResult
  public TypedRequestBuilder<TranscodeType> clone() {
    // The base copy keeps the runtime class, which is what makes this cast hold, as well as the
    // casts in other methods while autoClone is on.
    return (TypedRequestBuilder<TranscodeType>) super.clone();
  }

  @CheckResult
  @NonNull
  @Override
  public TypedRequestBuilder<TranscodeType> timeout(@IntRange(from=0) int maxRetries) {
    return (TypedRequestBuilder<TranscodeType>) super.timeout(maxRetries);
  }

  @CheckResult
  @NonNull
  @Override
  public <Y> TypedRequestBuilder<TranscodeType> transform(@NonNull Class<Y> resourceClass,
      @NonNull Transformation<Y> transformation) {
    // The required variant of optionalTransform(Class, Transformation).
    return (TypedRequestBuilder<TranscodeType>) super.transform(resourceClass,
        transformation);
  }

  @CheckResult
  @NonNull
  @Override
  public TypedRequestBuilder<TranscodeType> decode(@NonNull Class<?> decodeClass) {
    // Sets the class the data is decoded into before transcoding; for example decode(Bitmap.class)
    // on a Drawable builder decodes a Bitmap and then transcodes it to a Drawable.
    return (TypedRequestBuilder<TranscodeType>) super.decode(decodeClass);
  }

  @CheckResult
  @NonNull
  @Override
  public TypedRequestBuilder<TranscodeType> transform(@NonNull Transformation<Bitmap> transformation) {
    // The required variant of optionalTransform(Transformation).
    return (TypedRequestBuilder<TranscodeType>) super.transform(transformation);
  }

  @CheckResult
  @NonNull
  @Override
  public TypedRequestBuilder<TranscodeType> disallowHardwareConfig() {
    return (TypedRequestBuilder<TranscodeType>) super.disallowHardwareConfig();
  }

  @CheckResult
  @NonNull
  @Override
  public TypedRequestBuilder<TranscodeType> transform(@NonNull Transformation<Bitmap>... transformations) {
    // Several transformations are combined into one that runs them in the given order, replacing
    // earlier transformations.
    return (TypedRequestBuilder<TranscodeType>) super.transform(transformations);
  }

  @CheckResult
  @NonNull
  @Override
  public TypedRequestBuilder<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy diskCache) {
    return (TypedRequestBuilder<TranscodeType>) super.diskCacheStrategy(diskCache);
  }

  @Deprecated
  @CheckResult
  @NonNull
  @Override
  public TypedRequestBuilder<TranscodeType> transforms(@NonNull Transformation<Bitmap>... transformations) {
    return (TypedRequestBuilder<TranscodeType>) super.transforms(transformations);
  }

  @CheckResult
  @NonNull
  @Override
  public TypedRequestBuilder<TranscodeType> dontAnimate() {
    // Removes the transition, so the resource appears without animation.
    return (TypedRequestBuilder<TranscodeType>) super.dontAnimate();
  }

  @CheckResult
  @NonNull
  @Override
  public TypedRequestBuilder<TranscodeType> transition(@NonNull TransitionOptions<?, ? super TranscodeType> transitionFactory) {
    // The ? super bound lets transition options written for a supertype of the resource type be
    // used here.
    return (TypedRequestBuilder<TranscodeType>) super.transition(transitionFactory);
  }

  @CheckResult
  @NonNull
  @Override
  public TypedRequestBuilder<TranscodeType> dontTransform() {
    // Clears every transformation, including those from centerCrop and similar calls made before
    // it; a later transform call adds one again.
    return (TypedRequestBuilder<TranscodeType>) super.dontTransform();
  }

  @CheckResult
  @NonNull
  @Override
  public TypedRequestBuilder<TranscodeType> useAnimationPool(boolean animate) {
    return (TypedRequestBuilder<TranscodeType>) super.useAnimationPool(animate);
  }

  @CheckResult
  @NonNull
  @Override
  public TypedRequestBuilder<TranscodeType> downsample(@NonNull DownsampleStrategy strategy) {
    return (TypedRequestBuilder<TranscodeType>) super.downsample(strategy);
  }

  @CheckResult
  @NonNull
  @Override
  public TypedRequestBuilder<TranscodeType> useUnlimitedSourceGeneratorsPool(boolean useDiskCache) {
    return (TypedRequestBuilder<TranscodeType>) super.useUnlimitedSourceGeneratorsPool(useDiskCache);
  }

  @CheckResult
  @NonNull
  @Override
  public TypedRequestBuilder<TranscodeType> encodeFormat(@NonNull Bitmap.CompressFormat format) {
    return (TypedRequestBuilder<TranscodeType>) super.encodeFormat(format);
  }

  @CheckResult
  @NonNull
  @Override
  public TypedRequestBuilder<TranscodeType> encodeQuality(
      @IntRange(from=0, to=100) int quality) {
    // Quality from 0 to 100, used when bitmaps are encoded for the disk cache in the format chosen
    // by encodeFormat.
    return (TypedRequestBuilder<TranscodeType>) super.encodeQuality(quality);
  }

  @CheckResult
  @NonNull
  @Override
  public TypedRequestBuilder<TranscodeType> error(@DrawableRes int resId) {
    // Shown when the load fails; error(RequestBuilder) below starts a second request on failure
    // instead.
    return (TypedRequestBuilder<TranscodeType>) super.error(resId);
  }

  @CheckResult
  @NonNull
  @Override
  public TypedRequestBuilder<TranscodeType> error(@Nullable Drawable drawable) {
    return (TypedRequestBuilder<TranscodeType>) super.error(drawable);
  }

  @NonNull
  @Override
  public TypedRequestBuilder<TranscodeType> error(@Nullable RequestBuilder<TranscodeType> thumbnailRequest) {
    // The given builder runs only if this request fails, and its result takes the place of the
    // error drawable; null clears it.
    return (TypedRequestBuilder<TranscodeType>) super.error(thumbnailRequest);
  }

  /**
   * Glide 4.11 has no error(Object); the error request loads the model with a copy of this request
   * that has no error or thumbnail of its own, and a null model clears the error request.
   */
  @CheckResult
  @NonNull
  public TypedRequestBuilder<TranscodeType> error(Object requestId) {
    // The null casts choose the RequestBuilder overloads, since a bare null would match
    // error(Drawable), error(RequestBuilder) and this method alike. The copy is taken now, so
    // option changes made to this builder later do not reach the error request. Clearing the
    // copy's own error and thumbnail keeps it from nesting this builder's error and thumbnail
    // requests inside itself.
    return (TypedRequestBuilder<TranscodeType>) (requestId == null ? super.error((RequestBuilder<TranscodeType>) null) : super.error(clone().error((RequestBuilder<TranscodeType>) null).thumbnail((RequestBuilder<TranscodeType>) null).load(requestId)));
  }

  @CheckResult
  @NonNull
  @Override
  public TypedRequestBuilder<TranscodeType> fallback(@DrawableRes int resId) {
    // Shown instead of starting a load when the model is null; without a fallback the error
    // drawable is used.
    return (TypedRequestBuilder<TranscodeType>) super.fallback(resId);
  }

  @CheckResult
  @NonNull
  @Override
  public TypedRequestBuilder<TranscodeType> fallback(@Nullable Drawable drawable) {
    return (TypedRequestBuilder<TranscodeType>) super.fallback(drawable);
  }

  @CheckResult
  @NonNull
  @Override
  public TypedRequestBuilder<TranscodeType> fitCenter() {
    return (TypedRequestBuilder<TranscodeType>) super.fitCenter();
  }
}
