package app.request;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import d5.l_2;
import d5.q_2;

import g.j_2;
import g.o0_2;
import g.q0_2;
import g.v0_2;
import g.v_2;

import g4.i_2;

import java.io.File;
import java.net.URL;

import com.bumptech.glide.Glide;

/**
 * Request manager that hands out TypedRequestBuilder instances, so every load started here can be
 * chained with the narrowed builder methods.
 */
public class AppRequestManager extends i_2 {

  public AppRequestManager(@o0_2 Glide glide, @o0_2 l_2 lifecycle, @o0_2 q_2 treeNode, @o0_2 Context context) {
    super(glide, lifecycle, treeNode, context);
  }

  @Override
  public void Z(@o0_2 g5.i_2 options) {
    // Options that are already AppRequestOptions are stored as they are.
    if (options instanceof AppRequestOptions) {
      super.Z(options);
    } else {
      // Options of any other type are wrapped so the defaults are always AppRequestOptions.
      super.Z(new AppRequestOptions().a(options));
    }
  }
  
  @Override
  @o0_2
  public AppRequestManager t(g5.h_2<Object> listener) {
    // The listener is added to F in this class directly instead of through the base method, and
    // the same manager is returned for chaining.
    F.add(listener);
    return this;
  }

  @Override
  @o0_2
  public synchronized AppRequestManager u(
      @o0_2 g5.i_2 toSet) {
    return (AppRequestManager) super.u(toSet);
  }

  @o0_2
  @j_2
  @Override
  public <ResourceType> TypedRequestBuilder<ResourceType> v(
      @o0_2 Class<ResourceType> resourceClass) {
    // Every typed builder is created here from the stored fields x and y, so the casts in the
    // methods below depend on the base class routing through this override.
    return new TypedRequestBuilder<>(x, this, resourceClass, y);
  }

  @o0_2
  @j_2
  @Override
  public TypedRequestBuilder<Bitmap> w() {
    return (TypedRequestBuilder<Bitmap>) super.w();
  }

  @o0_2
  @j_2
  @Override
  public TypedRequestBuilder<Drawable> x() {
    return (TypedRequestBuilder<Drawable>) super.x();
  }

  @o0_2
  @j_2
  @Override
  public TypedRequestBuilder<File> y() {
    return (TypedRequestBuilder<File>) super.y();
  }

  @o0_2
  @j_2
  @Override
  public TypedRequestBuilder<b5.c_2> z() {
    return (TypedRequestBuilder<b5.c_2>) super.z();
  }

  @o0_2
  @j_2
  @Override
  public  TypedRequestBuilder<File> C(@q0_2 Object model) {
    // Returns a File-typed builder for the given model; a null model is allowed by the annotation.
    return (TypedRequestBuilder<File>) super.C(model);
  }

  @o0_2
  @j_2
  @Override
  public TypedRequestBuilder<File> D() {
    return (TypedRequestBuilder<File>) super.D();
  }

  @o0_2
  @j_2
  @Override
  public TypedRequestBuilder<Drawable> i(@q0_2 Bitmap bitmap) {
    return (TypedRequestBuilder<Drawable>) super.i(bitmap);
  }

  @o0_2
  @j_2
  @Override
  public TypedRequestBuilder<Drawable> h(@q0_2 Drawable drawable) {
    return (TypedRequestBuilder<Drawable>) super.h(drawable);
  }

  @o0_2
  @j_2
  @Override
  public TypedRequestBuilder<Drawable> d(@q0_2 Uri uri) {
    return (TypedRequestBuilder<Drawable>) super.d(uri);
  }

  @o0_2
  @j_2
  @Override
  public TypedRequestBuilder<Drawable> g(@q0_2 File file) {
    return (TypedRequestBuilder<Drawable>) super.g(file);
  }

  @o0_2
  @j_2
  @Override
  public TypedRequestBuilder<Drawable> n(@q0_2 @v0_2 @v_2 Integer resourceId) {
    return (TypedRequestBuilder<Drawable>) super.n(resourceId);
  }

  @o0_2
  @j_2
  @Override
  public TypedRequestBuilder<Drawable> m(@q0_2 Object model) {
    return (TypedRequestBuilder<Drawable>) super.m(model);
  }

  @o0_2
  @j_2
  @Override
  public TypedRequestBuilder<Drawable> s(@q0_2 String string) {
    return (TypedRequestBuilder<Drawable>) super.s(string);
  }

  @Deprecated
  @j_2
  @Override
  public TypedRequestBuilder<Drawable> c(@q0_2 URL url) {
    return (TypedRequestBuilder<Drawable>) super.c(url);
  }

  @o0_2
  @j_2
  @Override
  public TypedRequestBuilder<Drawable> e(@q0_2 byte[] model) {
    return (TypedRequestBuilder<Drawable>) super.e(model);
  }

  @o0_2
  @Override
  public synchronized AppRequestManager X(
      @o0_2 g5.i_2 options) {
    return (AppRequestManager) super.X(options);
  }
}
