package app.image;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;

/**
 * Every override only delegates and narrows the return type, so chained calls keep this type
 * without casts at call sites. Each cast holds only while the superclass returns this instance or
 * another of the same class. A method that is not overridden here returns the base type.
 */
public final class ImageRequestOptions extends RequestOptions implements Cloneable {


    /**
     * ImageRequestManager.u uses this to carry options of another class into this type.
     */
    @Override
    public ImageRequestOptions a(BaseRequestOptions options) {
        return (ImageRequestOptions) super.a(options);
    }

    @Override
    public ImageRequestOptions b() {
        return (ImageRequestOptions) super.b();
    }

    @Override
    public ImageRequestOptions c() {
        return (ImageRequestOptions) super.c();
    }

    @Override
    public ImageRequestOptions d() {
        return (ImageRequestOptions) super.d();
    }

    @Override
    public ImageRequestOptions f() {
        return (ImageRequestOptions) super.f();
    }

    /**
     * The cast holds as long as the superclass clone keeps the runtime class.
     */
    @Override
    public ImageRequestOptions clone() {
        return (ImageRequestOptions) super.clone();
    }

    @Override
    public ImageRequestOptions g0(int width, int height) {
        return (ImageRequestOptions) super.g0(width, height);
    }

    @Override
    public ImageRequestOptions h0(int resourceId) {
        return (ImageRequestOptions) super.h0(resourceId);
    }

    @Override
    public ImageRequestOptions i0(Drawable drawable) {
        return (ImageRequestOptions) super.i0(drawable);
    }

    @Override
    public ImageRequestOptions j0(Priority priority) {
        return (ImageRequestOptions) super.j0(priority);
    }

    @Override
    public ImageRequestOptions p0(Option option, Object value) {
        return (ImageRequestOptions) super.p0(option, value);
    }

    @Override
    public ImageRequestOptions q0(Key key) {
        return (ImageRequestOptions) super.q0(key);
    }

    @Override
    public ImageRequestOptions r0(float multiplier) {
        return (ImageRequestOptions) super.r0(multiplier);
    }

    @Override
    public ImageRequestOptions s0(boolean enabled) {
        return (ImageRequestOptions) super.s0(enabled);
    }

    @Override
    public ImageRequestOptions v0(Transformation transformation) {
        return (ImageRequestOptions) super.v0(transformation);
    }

    @Override
    public ImageRequestOptions y0(boolean enabled) {
        return (ImageRequestOptions) super.y0(enabled);
    }

    @Override
    public ImageRequestOptions h(Class resourceClass) {
        return (ImageRequestOptions) super.h(resourceClass);
    }

    @Override
    public ImageRequestOptions i() {
        return (ImageRequestOptions) super.i();
    }

    @Override
    public ImageRequestOptions k(DiskCacheStrategy strategy) {
        return (ImageRequestOptions) super.k(strategy);
    }

    @Override
    public ImageRequestOptions m(DownsampleStrategy strategy) {
        return (ImageRequestOptions) super.m(strategy);
    }

    @Override
    public ImageRequestOptions n(int resourceId) {
        return (ImageRequestOptions) super.n(resourceId);
    }

    @Override
    public ImageRequestOptions o(Drawable drawable) {
        return (ImageRequestOptions) super.o(drawable);
    }

    @Override
    public ImageRequestOptions p() {
        return (ImageRequestOptions) super.p();
    }

    @Override
    public ImageRequestOptions q(DecodeFormat format) {
        return (ImageRequestOptions) super.q(format);
    }

    @Override
    public ImageRequestOptions Y() {
        return (ImageRequestOptions) super.Y();
    }

    @Override
    public ImageRequestOptions Z() {
        return (ImageRequestOptions) super.Z();
    }

    @Override
    public ImageRequestOptions a0() {
        return (ImageRequestOptions) super.a0();
    }

    @Override
    public ImageRequestOptions b0() {
        return (ImageRequestOptions) super.b0();
    }
}
