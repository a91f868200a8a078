/*
 * Subclasses Glide's RequestManager so that the builders it hands out are TypedRequestBuilder and
 * its default options are AppRequestOptions. The as(Class) override is where builders get made.
 * The base as*, download and load methods build on it, and each override here narrows the return
 * type with a cast that holds because of that routing. setRequestOptions intercepts default
 * options as they enter the manager, and the default-option methods return the manager itself for
 * chaining.
 */
package app.request;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

import com.bumptech.glide.Glide;

public class AppRequestManager extends RequestManager {

  /**
   * Only forwards to the base constructor; the manager keeps no fields of its own, so request
   * tracking and lifecycle handling stay in the base class.
   */
  public AppRequestManager(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
    super(glide, lifecycle, treeNode, context);
  }

  @Override
  protected void setRequestOptions(@NonNull RequestOptions options) {
    // For example, a plain RequestOptions with centerCrop set reaches the else branch, is applied
    // onto a fresh AppRequestOptions, and that copy is handed to the base; an AppRequestOptions is
    // handed on as passed.
    if (options instanceof AppRequestOptions) {
      super.setRequestOptions(options);
    } else {
      // Options of any other type are wrapped so the defaults are always AppRequestOptions.
      super.setRequestOptions(new AppRequestOptions().apply(options));
    }
  }
  
  @Override
  @NonNull
  public AppRequestManager addDefaultRequestListener(RequestListener<Object> listener) {
    // The listener is added through the base method, and the same manager is returned for
    // chaining.
    super.addDefaultRequestListener(listener);
    return this;
  }

  @Override
  @NonNull
  public synchronized AppRequestManager applyDefaultRequestOptions(
      @NonNull RequestOptions toSet) {
    // The base merges toSet into the current defaults and returns this same manager, so the cast
    // holds; synchronized matches the base method.
    return (AppRequestManager) super.applyDefaultRequestOptions(toSet);
  }

  @NonNull
  @CheckResult
  @Override
  public <ResourceType> TypedRequestBuilder<ResourceType> as(
      @NonNull Class<ResourceType> resourceClass) {
    // Every typed builder is created here from the stored glide and context fields, so the casts in
    // the methods below depend on the base class routing through this override.
    return new TypedRequestBuilder<>(glide, this, resourceClass, context);
  }

  @NonNull
  @CheckResult
  @Override
  public TypedRequestBuilder<Bitmap> asBitmap() {
    // The base asBitmap calls as(Bitmap.class) above and then apply, which TypedRequestBuilder
    // overrides to keep its type, so the cast holds; asDrawable, asFile and asGif follow the same
    // path.
    return (TypedRequestBuilder<Bitmap>) super.asBitmap();
  }

  @NonNull
  @CheckResult
  @Override
  public TypedRequestBuilder<Drawable> asDrawable() {
    return (TypedRequestBuilder<Drawable>) super.asDrawable();
  }

  @NonNull
  @CheckResult
  @Override
  public TypedRequestBuilder<File> asFile() {
    return (TypedRequestBuilder<File>) super.asFile();
  }

  @NonNull
  @CheckResult
  @Override
  public TypedRequestBuilder<GifDrawable> asGif() {
    return (TypedRequestBuilder<GifDrawable>) super.asGif();
  }

  @NonNull
  @CheckResult
  @Override
  public  TypedRequestBuilder<File> download(@Nullable Object model) {
    // download(model) is downloadOnly() followed by load(model) on that File builder, so the File
    // type chosen there survives the load.
    return (TypedRequestBuilder<File>) super.download(model);
  }

  @NonNull
  @CheckResult
  @Override
  public TypedRequestBuilder<File> downloadOnly() {
    return (TypedRequestBuilder<File>) super.downloadOnly();
  }

  @NonNull
  @CheckResult
  @Override
  public TypedRequestBuilder<Drawable> load(@Nullable Bitmap bitmap) {
    // Every base load overload starts from asDrawable(), so whatever the model (a Bitmap, a
    // resource id or a String) the builder decodes to a Drawable.
    return (TypedRequestBuilder<Drawable>) super.load(bitmap);
  }

  @NonNull
  @CheckResult
  @Override
  public TypedRequestBuilder<Drawable> load(@Nullable Drawable drawable) {
    return (TypedRequestBuilder<Drawable>) super.load(drawable);
  }

  @NonNull
  @CheckResult
  @Override
  public TypedRequestBuilder<Drawable> load(@Nullable Uri uri) {
    return (TypedRequestBuilder<Drawable>) super.load(uri);
  }

  @NonNull
  @CheckResult
  @Override
  public TypedRequestBuilder<Drawable> load(@Nullable File file) {
    return (TypedRequestBuilder<Drawable>) super.load(file);
  }

  @NonNull
  @CheckResult
  @Override
  public TypedRequestBuilder<Drawable> load(@Nullable @RawRes @DrawableRes Integer resourceId) {
    return (TypedRequestBuilder<Drawable>) super.load(resourceId);
  }

  @NonNull
  @CheckResult
  @Override
  public TypedRequestBuilder<Drawable> load(@Nullable Object model) {
    return (TypedRequestBuilder<Drawable>) super.load(model);
  }

  @NonNull
  @CheckResult
  @Override
  public TypedRequestBuilder<Drawable> load(@Nullable String string) {
    return (TypedRequestBuilder<Drawable>) super.load(string);
  }

  @Deprecated
  @CheckResult
  @Override
  public TypedRequestBuilder<Drawable> load(@Nullable URL url) {
    return (TypedRequestBuilder<Drawable>) super.load(url);
  }

  @NonNull
  @CheckResult
  @Override
  public TypedRequestBuilder<Drawable> load(@Nullable byte[] model) {
    return (TypedRequestBuilder<Drawable>) super.load(model);
  }

  @NonNull
  @Override
  public synchronized AppRequestManager setDefaultRequestOptions(
      @NonNull RequestOptions options) {
    // Unlike applyDefaultRequestOptions, which merges, this replaces the defaults outright; the
    // base passes the new options to setRequestOptions above, so a plain RequestOptions ends up
    // wrapped.
    return (AppRequestManager) super.setDefaultRequestOptions(options);
  }
}
