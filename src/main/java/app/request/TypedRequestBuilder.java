package app.request;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;

import g.g0_2;
import g.j_2;
import g.o0_2;
import g.q0_2;
import g.v0_2;
import g.v_2;
import g.x_2;

import g4.i_2;

import java.io.File;
import java.net.URL;
import java.util.List;

import m4.m_2;

import x4.r_2;

/**
 * Builder for one request whose result type is TranscodeType. Each override only narrows the
 * return type of the inherited method so chained calls keep this type; every cast holds because
 * the base methods return the same builder or a clone of it.
 */
public class TypedRequestBuilder<TranscodeType> extends g4.h_2<TranscodeType> implements Cloneable {
  /**
   * Copies the state of another builder under a new result class, so the new builder must be
   * cast-compatible with that class.
   */
  public TypedRequestBuilder(@o0_2 Class<TranscodeType> transcodeClass, @o0_2 g4.h_2<?> other) {
    super(transcodeClass, other);
  }

  public TypedRequestBuilder(@o0_2 Glide glide, @o0_2 i_2 requestManager, @o0_2 Class<TranscodeType> transcodeClass, @o0_2 Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  @Override
  @j_2
  @o0_2
  public TypedRequestBuilder<TranscodeType> D(@o0_2 m4.b_2 transitionOptions) {
    return (TypedRequestBuilder<TranscodeType>) super.D(transitionOptions);
  }

  @Override
  @j_2
  @o0_2
  public TypedRequestBuilder<TranscodeType> E(@g0_2(from=0) long units) {
    return (TypedRequestBuilder<TranscodeType>) super.E(units);
  }

  @Override
  @j_2
  @o0_2
  public TypedRequestBuilder<File> v1() {
    // Builds a File-typed builder that shares this builder's state, then applies the options kept
    // in G0 of the base builder.
    return new TypedRequestBuilder<File>(File.class, this).a(g4.h_2.G0);
  }

  @Override
  @j_2
  @o0_2
  public TypedRequestBuilder<TranscodeType> G1(@q0_2 g5.h_2<TranscodeType> targetListener) {
    return (TypedRequestBuilder<TranscodeType>) super.G1(targetListener);
  }

  @Override
  @j_2
  @o0_2
  public TypedRequestBuilder<TranscodeType> i(@q0_2 Bitmap bitmap) {
    return (TypedRequestBuilder<TranscodeType>) super.i(bitmap);
  }

  @Override
  @j_2
  @o0_2
  public TypedRequestBuilder<TranscodeType> h(@q0_2 Drawable drawable) {
    return (TypedRequestBuilder<TranscodeType>) super.h(drawable);
  }

  @Override
  @j_2
  @o0_2
  public TypedRequestBuilder<TranscodeType> d(@q0_2 Uri uri) {
    return (TypedRequestBuilder<TranscodeType>) super.d(uri);
  }

  @Override
  @j_2
  @o0_2
  public TypedRequestBuilder<TranscodeType> g(@q0_2 File file) {
    // Goes through R1 directly instead of the base method, and so does any method that hands its
    // model to R1.
    return (TypedRequestBuilder<TranscodeType>) R1(file);
  }

  @Override
  @j_2
  @o0_2
  public TypedRequestBuilder<TranscodeType> n(@q0_2 @v0_2 @v_2 Integer resourceId) {
    return (TypedRequestBuilder<TranscodeType>) super.n(resourceId);
  }

  @Override
  @j_2
  @o0_2
  public TypedRequestBuilder<TranscodeType> m(@q0_2 Object object) {
    return (TypedRequestBuilder<TranscodeType>) R1(object);
  }

  @Override
  @j_2
  @o0_2
  public TypedRequestBuilder<TranscodeType> s(@q0_2 String string) {
    return (TypedRequestBuilder<TranscodeType>) R1(string);
  }

  @Deprecated
  @j_2
  @Override
  public TypedRequestBuilder<TranscodeType> c(@q0_2 URL url) {
    return (TypedRequestBuilder<TranscodeType>) R1(url);
  }

  @Override
  @j_2
  @o0_2
  public TypedRequestBuilder<TranscodeType> e(@q0_2 byte[] model) {
    return (TypedRequestBuilder<TranscodeType>) super.e(model);
  }

  @o0_2
  @Override
  public TypedRequestBuilder<TranscodeType> p0() {
    return (TypedRequestBuilder<TranscodeType>) super.p0();
  }

  @j_2
  @o0_2
  @Override
  public TypedRequestBuilder<TranscodeType> q0(boolean onlyRetrieveFromCache) {
    return (TypedRequestBuilder<TranscodeType>) super.q0(onlyRetrieveFromCache);
  }

  @j_2
  @o0_2
  @Override
  public TypedRequestBuilder<TranscodeType> r0() {
    return (TypedRequestBuilder<TranscodeType>) super.r0();
  }

  @j_2
  @o0_2
  @Override
  public TypedRequestBuilder<TranscodeType> s0() {
    return (TypedRequestBuilder<TranscodeType>) super.s0();
  }

  @j_2
  @o0_2
  @Override
  public TypedRequestBuilder<TranscodeType> t0() {
    return (TypedRequestBuilder<TranscodeType>) super.t0();
  }

  @j_2
  @o0_2
  @Override
  public TypedRequestBuilder<TranscodeType> u0() {
    return (TypedRequestBuilder<TranscodeType>) super.u0();
  }

  @j_2
  @o0_2
  @Override
  public <Y> TypedRequestBuilder<TranscodeType> y0(@o0_2 Class<Y> resourceClass,
      @o0_2 m_2<Y> transformation) {
    // The false flag passed to W0 is the only difference from V0, which passes true with the same
    // arguments.
    return (TypedRequestBuilder<TranscodeType>) W0(resourceClass, transformation,
        false);
  }

  @j_2
  @o0_2
  @Override
  public TypedRequestBuilder<TranscodeType> z0(@o0_2 m_2<Bitmap> transformation) {
    // Passes false to Z0, unlike X0 below, which passes true with the same transformation.
    return (TypedRequestBuilder<TranscodeType>) Z0(transformation, false);
  }

  @j_2
  @o0_2
  @Override
  public TypedRequestBuilder<TranscodeType> B0(int size) {
    // A single size is applied as a square; B0(100) is C0(100, 100). The call goes through the
    // g5.a_2 type but still reaches the override below.
    return (TypedRequestBuilder<TranscodeType>) ((g5.a_2) this).C0(size, size);
  }

  @j_2
  @o0_2
  @Override
  public TypedRequestBuilder<TranscodeType> C0(int width, int height) {
    return (TypedRequestBuilder<TranscodeType>) super.C0(width, height);
  }

  @j_2
  @o0_2
  @Override
  public TypedRequestBuilder<TranscodeType> D0(@v_2 int id) {
    return (TypedRequestBuilder<TranscodeType>) super.D0(id);
  }

  @j_2
  @o0_2
  @Override
  public TypedRequestBuilder<TranscodeType> F0(@q0_2 Drawable drawable) {
    return (TypedRequestBuilder<TranscodeType>) super.F0(drawable);
  }

  @j_2
  @o0_2
  @Override
  public TypedRequestBuilder<TranscodeType> G0(@o0_2 g4.f_2 priority) {
    return (TypedRequestBuilder<TranscodeType>) super.G0(priority);
  }

  @j_2
  @o0_2
  @Override
  public <Y> TypedRequestBuilder<TranscodeType> N0(@o0_2 m4.h_2<Y> option, @o0_2 Y value) {
    return (TypedRequestBuilder<TranscodeType>) super.N0(option, value);
  }

  @j_2
  @o0_2
  @Override
  public TypedRequestBuilder<TranscodeType> O0(@o0_2 m4.f_2 strategy) {
    return (TypedRequestBuilder<TranscodeType>) super.O0(strategy);
  }

  @j_2
  @o0_2
  @Override
  public TypedRequestBuilder<TranscodeType> P0(
      @x_2(from=0.0, to=1.0) float sizeMultiplier) {
    // The annotation limits the multiplier to the range 0.0 to 1.0 inclusive.
    return (TypedRequestBuilder<TranscodeType>) super.P0(sizeMultiplier);
  }

  @j_2
  @o0_2
  @Override
  public TypedRequestBuilder<TranscodeType> f1(@q0_2 g5.h_2<TranscodeType> requestListener) {
    return (TypedRequestBuilder<TranscodeType>) super.f1(requestListener);
  }

  @j_2
  @o0_2
  @Override
  public TypedRequestBuilder<TranscodeType> R0(boolean skipMemoryCache) {
    return (TypedRequestBuilder<TranscodeType>) super.R0(skipMemoryCache);
  }

  @j_2
  @o0_2
  @Override
  public TypedRequestBuilder<TranscodeType> a(@o0_2 g5.a_2<?> requestOptions) {
    return (TypedRequestBuilder<TranscodeType>) super.a(requestOptions);
  }

  @j_2
  @o0_2
  @Override
  public TypedRequestBuilder<TranscodeType> T0(@q0_2 Resources.Theme theme) {
    return (TypedRequestBuilder<TranscodeType>) super.T0(theme);
  }

  @o0_2
  @Override
  public TypedRequestBuilder<TranscodeType> b() {
    return (TypedRequestBuilder<TranscodeType>) super.b();
  }

  @Deprecated
  @j_2
  @o0_2
  @Override
  public TypedRequestBuilder<TranscodeType> Y1(float sizeMultiplier) {
    return (TypedRequestBuilder<TranscodeType>) super.Y1(sizeMultiplier);
  }

  @j_2
  @o0_2
  @Override
  public TypedRequestBuilder<TranscodeType> j() {
    return (TypedRequestBuilder<TranscodeType>) super.j();
  }

  @j_2
  @o0_2
  @Override
  public TypedRequestBuilder<TranscodeType> Z1(@q0_2 g4.h_2<TranscodeType> builder) {
    return (TypedRequestBuilder<TranscodeType>) super.Z1(builder);
  }

  @j_2
  @o0_2
  @Override
  public TypedRequestBuilder<TranscodeType> k() {
    return (TypedRequestBuilder<TranscodeType>) super.k();
  }

  @j_2
  @o0_2
  @Override
  public TypedRequestBuilder<TranscodeType> a2(@q0_2 List<g4.h_2<TranscodeType>> builders) {
    return (TypedRequestBuilder<TranscodeType>) super.a2(builders);
  }

  @j_2
  @o0_2
  @Override
  public TypedRequestBuilder<TranscodeType> l() {
    return (TypedRequestBuilder<TranscodeType>) super.l();
  }

  /**
   * The method is final because Java requires SafeVarargs on a method that cannot be overridden.
   */
  @SafeVarargs
  @j_2
  @o0_2
  @Override
  public final TypedRequestBuilder<TranscodeType> b2(
      @q0_2 g4.h_2<TranscodeType>... builders) {
    return (TypedRequestBuilder<TranscodeType>) super.b2(builders);
  }

  @Override
  @j_2
  public TypedRequestBuilder<TranscodeType> clone() {
    // The cast holds because the base clone returns an object of this same runtime class.
    return (TypedRequestBuilder<TranscodeType>) super.clone();
  }

  @j_2
  @o0_2
  @Override
  public TypedRequestBuilder<TranscodeType> U0(@g0_2(from=0) int maxRetries) {
    // The annotation limits the retry count to zero or more.
    return (TypedRequestBuilder<TranscodeType>) super.U0(maxRetries);
  }

  @j_2
  @o0_2
  @Override
  public <Y> TypedRequestBuilder<TranscodeType> V0(@o0_2 Class<Y> resourceClass,
      @o0_2 m_2<Y> transformation) {
    // Passes true to W0; the otherwise identical y0 passes false.
    return (TypedRequestBuilder<TranscodeType>) W0(resourceClass, transformation,
        true);
  }

  @j_2
  @o0_2
  @Override
  public TypedRequestBuilder<TranscodeType> p(@o0_2 Class<?> decodeClass) {
    return (TypedRequestBuilder<TranscodeType>) super.p(decodeClass);
  }

  @j_2
  @o0_2
  @Override
  public TypedRequestBuilder<TranscodeType> X0(@o0_2 m_2<Bitmap> transformation) {
    // Passes true to Z0; z0 passes false with the same transformation.
    return (TypedRequestBuilder<TranscodeType>) Z0(transformation, true);
  }

  @j_2
  @o0_2
  @Override
  public TypedRequestBuilder<TranscodeType> q() {
    return (TypedRequestBuilder<TranscodeType>) super.q();
  }

  @j_2
  @o0_2
  @Override
  public TypedRequestBuilder<TranscodeType> b1(@o0_2 m_2<Bitmap>... transformations) {
    return (TypedRequestBuilder<TranscodeType>) super.b1(transformations);
  }

  @j_2
  @o0_2
  @Override
  public TypedRequestBuilder<TranscodeType> r(@o0_2 p4.j_2 diskCache) {
    return (TypedRequestBuilder<TranscodeType>) super.r(diskCache);
  }

  @Deprecated
  @j_2
  @o0_2
  @Override
  public TypedRequestBuilder<TranscodeType> c1(@o0_2 m_2<Bitmap>... transformations) {
    return (TypedRequestBuilder<TranscodeType>) super.c1(transformations);
  }

  @j_2
  @o0_2
  @Override
  public TypedRequestBuilder<TranscodeType> t() {
    return (TypedRequestBuilder<TranscodeType>) super.t();
  }

  @j_2
  @o0_2
  @Override
  public TypedRequestBuilder<TranscodeType> c2(@o0_2 g4.j_2<?, ? super TranscodeType> transitionFactory) {
    return (TypedRequestBuilder<TranscodeType>) super.c2(transitionFactory);
  }

  @j_2
  @o0_2
  @Override
  public TypedRequestBuilder<TranscodeType> u() {
    return (TypedRequestBuilder<TranscodeType>) super.u();
  }

  @j_2
  @o0_2
  @Override
  public TypedRequestBuilder<TranscodeType> d1(boolean animate) {
    return (TypedRequestBuilder<TranscodeType>) super.d1(animate);
  }

  @j_2
  @o0_2
  @Override
  public TypedRequestBuilder<TranscodeType> v(@o0_2 r_2 signature) {
    return (TypedRequestBuilder<TranscodeType>) super.v(signature);
  }

  @j_2
  @o0_2
  @Override
  public TypedRequestBuilder<TranscodeType> e1(boolean useDiskCache) {
    return (TypedRequestBuilder<TranscodeType>) super.e1(useDiskCache);
  }

  @j_2
  @o0_2
  @Override
  public TypedRequestBuilder<TranscodeType> w(@o0_2 Bitmap.CompressFormat format) {
    return (TypedRequestBuilder<TranscodeType>) super.w(format);
  }

  @j_2
  @o0_2
  @Override
  public TypedRequestBuilder<TranscodeType> x(
      @g0_2(from=0, to=100) int quality) {
    // The annotation limits quality to the range 0 to 100 inclusive.
    return (TypedRequestBuilder<TranscodeType>) super.x(quality);
  }

  @j_2
  @o0_2
  @Override
  public TypedRequestBuilder<TranscodeType> y(@v_2 int resId) {
    return (TypedRequestBuilder<TranscodeType>) super.y(resId);
  }

  @j_2
  @o0_2
  @Override
  public TypedRequestBuilder<TranscodeType> z(@q0_2 Drawable drawable) {
    return (TypedRequestBuilder<TranscodeType>) super.z(drawable);
  }

  @o0_2
  @Override
  public TypedRequestBuilder<TranscodeType> t1(@q0_2 g4.h_2<TranscodeType> thumbnailRequest) {
    return (TypedRequestBuilder<TranscodeType>) super.t1(thumbnailRequest);
  }

  @j_2
  @o0_2
  @Override
  public TypedRequestBuilder<TranscodeType> u1(Object requestId) {
    return (TypedRequestBuilder<TranscodeType>) super.u1(requestId);
  }

  @j_2
  @o0_2
  @Override
  public TypedRequestBuilder<TranscodeType> A(@v_2 int resId) {
    return (TypedRequestBuilder<TranscodeType>) super.A(resId);
  }

  @j_2
  @o0_2
  @Override
  public TypedRequestBuilder<TranscodeType> B(@q0_2 Drawable drawable) {
    return (TypedRequestBuilder<TranscodeType>) super.B(drawable);
  }

  @j_2
  @o0_2
  @Override
  public TypedRequestBuilder<TranscodeType> C() {
    return (TypedRequestBuilder<TranscodeType>) super.C();
  }
}
