/*
 * Narrows the return type of Glide's RequestBuilder option, listener and load methods to this
 * subclass, so a chain of calls keeps the subclass type without a cast at each step. Every method
 * except j1 calls the superclass method of the same name and casts the result, adding no state of
 * its own. Instances come from the two constructors. One is built from the Glide instance, a
 * RequestManager, the target class and a Context. The other copies an existing builder under a new
 * transcode class. j1 uses the copying constructor, then applies static options through the
 * overridden b, so it also stays in this subclass.
 */
package com.selrero.msdoctorassistant.utils.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.a_2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.g_2;

import f.b0_2;
import f.c0_2;
import f.g0_2;
import f.p_2;

import java.io.File;
import java.net.URL;

import s4.j_2;

/**
 * RequestBuilder whose option and load methods return this type, so calls can be chained.
 */
public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    /**
     * Copies the settings of another builder, whatever its transcode type, into a builder that
     * produces transcodeClass; j1 relies on this to turn the current request into a File request.
     */
    public GlideRequestBuilder(@b0_2 Class<TranscodeType> transcodeClass, @b0_2 RequestBuilder<?> other) {
        super(transcodeClass, other);
    }

    @Override
    @a_2
    @b0_2 public GlideRequestBuilder<TranscodeType> override(int size) {
        // The cast only succeeds while the superclass hands back this object or a copy of the same
        // runtime class. If it returned a plain RequestBuilder, this line would throw
        // ClassCastException at run time, and the same holds for each cast below.
        return (GlideRequestBuilder<TranscodeType>) super.override(size);
    }

    /**
     * Glide treats the single-argument form above as the same size for both dimensions, so
     * override(200) asks for a 200 by 200 target.
     */
    @Override
    @a_2
    @b0_2 public GlideRequestBuilder<TranscodeType> override(int width, int height) {
        return (GlideRequestBuilder<TranscodeType>) super.override(width, height);
    }

    @Override
    @a_2
    @b0_2 public GlideRequestBuilder<TranscodeType> E0(@p_2 int resourceId) {
        return (GlideRequestBuilder<TranscodeType>) super.E0(resourceId);
    }

    @Override
    @a_2
    @b0_2 public GlideRequestBuilder<TranscodeType> F0(@c0_2 Drawable drawable) {
        return (GlideRequestBuilder<TranscodeType>) super.F0(drawable);
    }

    @Override
    @a_2
    @b0_2 public GlideRequestBuilder<TranscodeType> priority(@b0_2 Priority priority) {
        return (GlideRequestBuilder<TranscodeType>) super.priority(priority);
    }

    /**
     * The shared type parameter Y makes the compiler reject a value whose type does not match the
     * option, for example an Option<Boolean> paired with an Integer.
     */
    @Override
    @a_2
    @b0_2 public <Y> GlideRequestBuilder<TranscodeType> set(@b0_2 com.bumptech.glide.load.Option<Y> option, @b0_2 Y value) {
        return (GlideRequestBuilder<TranscodeType>) super.set(option, value);
    }

    @Override
    @a_2
    @b0_2 public GlideRequestBuilder<TranscodeType> M0(@b0_2 g_2 transformation) {
        return (GlideRequestBuilder<TranscodeType>) super.M0(transformation);
    }

    /**
     * FloatRange and the other androidx range annotations in this class are checked by lint at
     * build time, not at run time, so a value such as 1.5f still compiles when it is computed
     * rather than written as a literal.
     */
    @Override
    @a_2
    @b0_2 public GlideRequestBuilder<TranscodeType> N0(@FloatRange(from = 0.0f, to = 1.0f) float multiplier) {
        return (GlideRequestBuilder<TranscodeType>) super.N0(multiplier);
    }

    @Override
    @a_2
    @b0_2 public GlideRequestBuilder<TranscodeType> O0(boolean onlyRetrieveFromCache) {
        return (GlideRequestBuilder<TranscodeType>) super.O0(onlyRetrieveFromCache);
    }

    @Override
    @a_2
    @b0_2 public GlideRequestBuilder<TranscodeType> theme(@c0_2 Resources.Theme theme) {
        return (GlideRequestBuilder<TranscodeType>) super.theme(theme);
    }

    @Override
    @a_2
    @b0_2 public GlideRequestBuilder<TranscodeType> I1(float sizeMultiplier) {
        return (GlideRequestBuilder<TranscodeType>) super.I1(sizeMultiplier);
    }

    @Override
    @a_2
    @b0_2 public GlideRequestBuilder<TranscodeType> J1(@c0_2 RequestBuilder<TranscodeType> thumbnailRequest) {
        return (GlideRequestBuilder<TranscodeType>) super.J1(thumbnailRequest);
    }

    @Override
    @a_2
    @b0_2 public GlideRequestBuilder<TranscodeType> a1(@c0_2 j5.g_2<TranscodeType> targetListener) {
        return (GlideRequestBuilder<TranscodeType>) super.a1(targetListener);
    }

    /**
     * Java allows SafeVarargs on an instance method only when it is final (or private), which is
     * why this override is final and cannot be overridden further.
     */
    @SafeVarargs
    @Override
    @a_2
    @b0_2 public final GlideRequestBuilder<TranscodeType> thumbnail(@c0_2 RequestBuilder<TranscodeType>... thumbnails) {
        return (GlideRequestBuilder<TranscodeType>) super.thumbnail(thumbnails);
    }

    /**
     * The wildcard lets options built for any transcode type be merged in; j1 calls this overload
     * on its new File builder, so the chain there keeps the subclass type.
     */
    @Override
    @a_2
    @b0_2 public GlideRequestBuilder<TranscodeType> b(@b0_2 j5.a_2<?> options) {
        return (GlideRequestBuilder<TranscodeType>) super.b(options);
    }

    /**
     * IntRange from 0 marks negative durations as invalid for lint; nothing here clamps or rejects
     * them when the program runs.
     */
    @Override
    @a_2
    @b0_2 public GlideRequestBuilder<TranscodeType> Q0(@IntRange(from = 0L) int duration) {
        return (GlideRequestBuilder<TranscodeType>) super.Q0(duration);
    }

    @Override
    @a_2
    @b0_2 public GlideRequestBuilder<TranscodeType> j() {
        return (GlideRequestBuilder<TranscodeType>) super.j();
    }

    @Override
    @a_2
    @b0_2 public GlideRequestBuilder<TranscodeType> S0(@b0_2 Transformation<Bitmap> transformation) {
        return (GlideRequestBuilder<TranscodeType>) super.S0(transformation);
    }

    @Override
    @a_2
    @b0_2 public GlideRequestBuilder<TranscodeType> k() {
        return (GlideRequestBuilder<TranscodeType>) super.k();
    }

    /**
     * Class<Y> and Transformation<Y> share Y, so a transformation written for Bitmap cannot be
     * registered under a Drawable class.
     */
    @Override
    @a_2
    @b0_2 public <Y> GlideRequestBuilder<TranscodeType> U0(@b0_2 Class<Y> resourceClass, @b0_2 Transformation<Y> transformation) {
        return (GlideRequestBuilder<TranscodeType>) super.U0(resourceClass, transformation);
    }

    @Override
    @a_2
    @b0_2 public GlideRequestBuilder<TranscodeType> l() {
        return (GlideRequestBuilder<TranscodeType>) super.l();
    }

    /**
     * The varargs array is passed to the superclass as the caller built it; an empty call passes a
     * zero-length array, not null.
     */
    @Override
    @a_2
    @b0_2 public GlideRequestBuilder<TranscodeType> W0(@b0_2 Transformation<Bitmap>... transformations) {
        return (GlideRequestBuilder<TranscodeType>) super.W0(transformations);
    }

    /**
     * Unlike the other overrides this one carries no b0_2 marker, but it still casts the
     * superclass copy, so the copy must keep this runtime class for the cast to hold.
     */
    @Override
    @a_2
    public GlideRequestBuilder<TranscodeType> clone() {
        return (GlideRequestBuilder<TranscodeType>) super.clone();
    }

    /**
     * Deprecated, so callers get a compiler warning; it still delegates like its neighbours.
     */
    @Override
    @Deprecated
    @a_2
    @b0_2 public GlideRequestBuilder<TranscodeType> X0(@b0_2 Transformation<Bitmap>... transformations) {
        return (GlideRequestBuilder<TranscodeType>) super.X0(transformations);
    }

    @Override
    @a_2
    @b0_2 public GlideRequestBuilder<TranscodeType> decode(@b0_2 Class<?> resourceClass) {
        return (GlideRequestBuilder<TranscodeType>) super.decode(resourceClass);
    }

    /**
     * The lower bound ? super TranscodeType accepts transition options declared for a supertype,
     * so options written for Drawable can serve a request whose transcode type is a Drawable
     * subclass.
     */
    @Override
    @a_2
    @b0_2 public GlideRequestBuilder<TranscodeType> transition(@b0_2 com.bumptech.glide.TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        return (GlideRequestBuilder<TranscodeType>) super.transition(transitionOptions);
    }

    @Override
    @a_2
    @b0_2 public GlideRequestBuilder<TranscodeType> q() {
        return (GlideRequestBuilder<TranscodeType>) super.q();
    }

    @Override
    @a_2
    @b0_2 public GlideRequestBuilder<TranscodeType> Y0(boolean skip) {
        return (GlideRequestBuilder<TranscodeType>) super.Y0(skip);
    }

    @Override
    @a_2
    @b0_2 public GlideRequestBuilder<TranscodeType> s(@b0_2 j_2 strategy) {
        return (GlideRequestBuilder<TranscodeType>) super.s(strategy);
    }

    @Override
    @a_2
    @b0_2 public GlideRequestBuilder<TranscodeType> Z0(boolean skip) {
        return (GlideRequestBuilder<TranscodeType>) super.Z0(skip);
    }

    @Override
    @a_2
    @b0_2 public GlideRequestBuilder<TranscodeType> t() {
        return (GlideRequestBuilder<TranscodeType>) super.t();
    }

    @Override
    @a_2
    @b0_2 public GlideRequestBuilder<TranscodeType> u() {
        return (GlideRequestBuilder<TranscodeType>) super.u();
    }

    @Override
    @a_2
    @b0_2 public GlideRequestBuilder<TranscodeType> v(@b0_2 a5.p_2 strategy) {
        return (GlideRequestBuilder<TranscodeType>) super.v(strategy);
    }

    @Override
    @a_2
    @b0_2 public GlideRequestBuilder<TranscodeType> encodeFormat(@b0_2 Bitmap.CompressFormat format) {
        return (GlideRequestBuilder<TranscodeType>) super.encodeFormat(format);
    }

    /**
     * The annotation limits quality to 0 through 100 for lint only; the value goes to the
     * superclass unchanged.
     */
    @Override
    @a_2
    @b0_2 public GlideRequestBuilder<TranscodeType> x(@IntRange(from = 0, to = 100) int quality) {
        return (GlideRequestBuilder<TranscodeType>) super.x(quality);
    }

    @Override
    @a_2
    @b0_2 public GlideRequestBuilder<TranscodeType> y(@p_2 int resourceId) {
        return (GlideRequestBuilder<TranscodeType>) super.y(resourceId);
    }

    @Override
    @a_2
    @b0_2 public GlideRequestBuilder<TranscodeType> z(@c0_2 Drawable drawable) {
        return (GlideRequestBuilder<TranscodeType>) super.z(drawable);
    }

    @Override
    @b0_2 public GlideRequestBuilder<TranscodeType> i1(@c0_2 RequestBuilder<TranscodeType> errorBuilder) {
        return (GlideRequestBuilder<TranscodeType>) super.i1(errorBuilder);
    }

    @Override
    @a_2
    @b0_2 public GlideRequestBuilder<TranscodeType> A(@p_2 int resourceId) {
        return (GlideRequestBuilder<TranscodeType>) super.A(resourceId);
    }

    @Override
    @a_2
    @b0_2 public GlideRequestBuilder<TranscodeType> B(@c0_2 Drawable drawable) {
        return (GlideRequestBuilder<TranscodeType>) super.B(drawable);
    }

    @Override
    @a_2
    @b0_2 public GlideRequestBuilder<TranscodeType> C() {
        return (GlideRequestBuilder<TranscodeType>) super.C();
    }

    @Override
    @a_2
    @b0_2 public GlideRequestBuilder<TranscodeType> D(@b0_2 com.bumptech.glide.load.b_2 format) {
        return (GlideRequestBuilder<TranscodeType>) super.D(format);
    }

    /**
     * The time is in microseconds and must not be negative per the annotation, so the frame at 2
     * seconds is 2000000L.
     */
    @Override
    @a_2
    @b0_2 public GlideRequestBuilder<TranscodeType> frame(@IntRange(from = 0L) long frameTimeMicros) {
        return (GlideRequestBuilder<TranscodeType>) super.frame(frameTimeMicros);
    }

    /**
     * Builds a File request from this one with the builder's static download options applied.
     */
    @Override
    @a_2
    @b0_2 public GlideRequestBuilder<File> j1() {
        return new GlideRequestBuilder<File>(File.class, this).b(RequestBuilder.j1);
    }

    @Override
    @a_2
    @b0_2 public GlideRequestBuilder<TranscodeType> s1(@c0_2 j5.g_2<TranscodeType> requestListener) {
        return (GlideRequestBuilder<TranscodeType>) super.s1(requestListener);
    }

    @Override
    @a_2
    @b0_2 public GlideRequestBuilder<TranscodeType> load(@c0_2 Bitmap bitmap) {
        return (GlideRequestBuilder<TranscodeType>) super.load(bitmap);
    }

    @Override
    @a_2
    @b0_2 public GlideRequestBuilder<TranscodeType> n(@c0_2 Drawable drawable) {
        return (GlideRequestBuilder<TranscodeType>) super.n(drawable);
    }

    @Override
    @a_2
    @b0_2 public GlideRequestBuilder<TranscodeType> load(@c0_2 Uri uri) {
        return (GlideRequestBuilder<TranscodeType>) super.load(uri);
    }

    @Override
    @a_2
    @b0_2 public GlideRequestBuilder<TranscodeType> load(@c0_2 File file) {
        return (GlideRequestBuilder<TranscodeType>) super.load(file);
    }

    /**
     * Boxed Integer lets callers pass null, while an int argument picks this overload over
     * load(Object) through the usual boxing rules.
     */
    @Override
    @a_2
    @b0_2 public GlideRequestBuilder<TranscodeType> load(@c0_2 @g0_2 @p_2 Integer resourceId) {
        return (GlideRequestBuilder<TranscodeType>) super.load(resourceId);
    }

    /**
     * Java picks the load overload from the argument's static type, so a String held in an Object
     * variable comes here rather than to load(String).
     */
    @Override
    @a_2
    @b0_2 public GlideRequestBuilder<TranscodeType> load(@c0_2 Object model) {
        return (GlideRequestBuilder<TranscodeType>) super.load(model);
    }

    @Override
    @a_2
    @b0_2 public GlideRequestBuilder<TranscodeType> load(@c0_2 String model) {
        return (GlideRequestBuilder<TranscodeType>) super.load(model);
    }

    /**
     * Deprecated and, unlike the other load overloads, not marked b0_2; it delegates the same way.
     */
    @Override
    @Deprecated
    @a_2
    public GlideRequestBuilder<TranscodeType> load(@c0_2 URL model) {
        return (GlideRequestBuilder<TranscodeType>) super.load(model);
    }

    /**
     * The array is handed to the superclass as passed, without a copy made here, so changing it
     * before the load runs may change what gets decoded.
     */
    @Override
    @a_2
    @b0_2 public GlideRequestBuilder<TranscodeType> load(@c0_2 byte[] model) {
        return (GlideRequestBuilder<TranscodeType>) super.load(model);
    }

    @Override
    @a_2
    @b0_2 public GlideRequestBuilder<TranscodeType> t0(boolean crossFade) {
        return (GlideRequestBuilder<TranscodeType>) super.t0(crossFade);
    }

    @Override
    @a_2
    @b0_2 public GlideRequestBuilder<TranscodeType> u0() {
        return (GlideRequestBuilder<TranscodeType>) super.u0();
    }

    @Override
    @a_2
    @b0_2 public GlideRequestBuilder<TranscodeType> v0() {
        return (GlideRequestBuilder<TranscodeType>) super.v0();
    }

    @Override
    @a_2
    @b0_2 public GlideRequestBuilder<TranscodeType> w0() {
        return (GlideRequestBuilder<TranscodeType>) super.w0();
    }

    @Override
    @a_2
    @b0_2 public GlideRequestBuilder<TranscodeType> x0() {
        return (GlideRequestBuilder<TranscodeType>) super.x0();
    }

    @Override
    @a_2
    @b0_2 public GlideRequestBuilder<TranscodeType> A0(@b0_2 Transformation<Bitmap> transformation) {
        return (GlideRequestBuilder<TranscodeType>) super.A0(transformation);
    }

    /**
     * As in U0, the shared Y keeps the resource class and transformation consistent at compile
     * time.
     */
    @Override
    @a_2
    @b0_2 public <Y> GlideRequestBuilder<TranscodeType> B0(@b0_2 Class<Y> resourceClass, @b0_2 Transformation<Y> transformation) {
        return (GlideRequestBuilder<TranscodeType>) super.B0(resourceClass, transformation);
    }

    /**
     * This constructor starts a fresh builder from the Glide singleton, the request manager, the
     * target class and a Context; the copying constructor above serves j1.
     */
    public GlideRequestBuilder(@b0_2 Glide glide, @b0_2 RequestManager requestManager, @b0_2 Class<TranscodeType> transcodeClass, @b0_2 Context context) {
        super(glide, requestManager, transcodeClass, context);
    }
}
