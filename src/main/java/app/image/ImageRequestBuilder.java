package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;

/**
 * Overrides only narrow return types for chaining. Each cast assumes the superclass returns this
 * builder or one of the same class. That holds for builders created by ImageRequestManager.a. A
 * chained method that is not overridden here drops back to RequestBuilder.
 */
public class ImageRequestBuilder extends RequestBuilder implements Cloneable {

    /**
     * Built by ImageRequestManager.a for the requested transcode class; the arguments are passed
     * on unchanged.
     */
    public ImageRequestBuilder(Glide glide, RequestManager requestManager, Class transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public ImageRequestBuilder g0(int width, int height) {
        return (ImageRequestBuilder) super.g0(width, height);
    }

    @Override
    public ImageRequestBuilder h0(int resourceId) {
        return (ImageRequestBuilder) super.h0(resourceId);
    }

    @Override
    public ImageRequestBuilder i0(Drawable drawable) {
        return (ImageRequestBuilder) super.i0(drawable);
    }

    @Override
    public ImageRequestBuilder j0(Priority priority) {
        return (ImageRequestBuilder) super.j0(priority);
    }

    @Override
    public ImageRequestBuilder p0(Option option, Object value) {
        return (ImageRequestBuilder) super.p0(option, value);
    }

    @Override
    public ImageRequestBuilder q0(Key key) {
        return (ImageRequestBuilder) super.q0(key);
    }

    @Override
    public ImageRequestBuilder r0(float multiplier) {
        return (ImageRequestBuilder) super.r0(multiplier);
    }

    @Override
    public ImageRequestBuilder s0(boolean enabled) {
        return (ImageRequestBuilder) super.s0(enabled);
    }

    /**
     * The argument may be any RequestBuilder; only the returned builder is narrowed.
     */
    @Override
    public ImageRequestBuilder a1(RequestBuilder requestBuilder) {
        return (ImageRequestBuilder) super.a1(requestBuilder);
    }

    @Override
    public ImageRequestBuilder v0(Transformation transformation) {
        return (ImageRequestBuilder) super.v0(transformation);
    }

    @Override
    public ImageRequestBuilder x0(Transformation... transformations) {
        return (ImageRequestBuilder) super.x0(transformations);
    }

    @Override
    public ImageRequestBuilder b1(TransitionOptions transitionOptions) {
        return (ImageRequestBuilder) super.b1(transitionOptions);
    }

    @Override
    public ImageRequestBuilder y0(boolean enabled) {
        return (ImageRequestBuilder) super.y0(enabled);
    }

    @Override
    public ImageRequestBuilder z0(RequestListener listener) {
        return (ImageRequestBuilder) super.z0(listener);
    }

    @Override
    public ImageRequestBuilder a(BaseRequestOptions options) {
        return (ImageRequestBuilder) super.a(options);
    }

    @Override
    public ImageRequestBuilder c() {
        return (ImageRequestBuilder) super.c();
    }

    @Override
    public ImageRequestBuilder d() {
        return (ImageRequestBuilder) super.d();
    }

    @Override
    public ImageRequestBuilder f() {
        return (ImageRequestBuilder) super.f();
    }

    /**
     * The cast holds as long as the superclass clone keeps the runtime class.
     */
    @Override
    public ImageRequestBuilder clone() {
        return (ImageRequestBuilder) super.clone();
    }

    @Override
    public ImageRequestBuilder h(Class resourceClass) {
        return (ImageRequestBuilder) super.h(resourceClass);
    }

    @Override
    public ImageRequestBuilder k(DiskCacheStrategy strategy) {
        return (ImageRequestBuilder) super.k(strategy);
    }

    @Override
    public ImageRequestBuilder l() {
        return (ImageRequestBuilder) super.l();
    }

    @Override
    public ImageRequestBuilder m(DownsampleStrategy strategy) {
        return (ImageRequestBuilder) super.m(strategy);
    }

    @Override
    public ImageRequestBuilder n(int resourceId) {
        return (ImageRequestBuilder) super.n(resourceId);
    }

    @Override
    public ImageRequestBuilder o(Drawable drawable) {
        return (ImageRequestBuilder) super.o(drawable);
    }

    /**
     * The argument may be any RequestBuilder; only the returned builder is narrowed.
     */
    @Override
    public ImageRequestBuilder F0(RequestBuilder requestBuilder) {
        return (ImageRequestBuilder) super.F0(requestBuilder);
    }

    @Override
    public ImageRequestBuilder q(DecodeFormat format) {
        return (ImageRequestBuilder) super.q(format);
    }

    @Override
    public ImageRequestBuilder O0(RequestListener listener) {
        return (ImageRequestBuilder) super.O0(listener);
    }

    /**
     * The Bitmap, Uri, Integer, Object and String overloads differ only in argument type. Each
     * returns this builder narrowed.
     */
    @Override
    public ImageRequestBuilder P0(Bitmap bitmap) {
        return (ImageRequestBuilder) super.P0(bitmap);
    }

    @Override
    public ImageRequestBuilder Q0(Uri uri) {
        return (ImageRequestBuilder) super.Q0(uri);
    }

    @Override
    public ImageRequestBuilder R0(Integer resourceId) {
        return (ImageRequestBuilder) super.R0(resourceId);
    }

    @Override
    public ImageRequestBuilder S0(Object model) {
        return (ImageRequestBuilder) super.S0(model);
    }

    @Override
    public ImageRequestBuilder T0(String string) {
        return (ImageRequestBuilder) super.T0(string);
    }

    @Override
    public ImageRequestBuilder Z() {
        return (ImageRequestBuilder) super.Z();
    }

    @Override
    public ImageRequestBuilder a0() {
        return (ImageRequestBuilder) super.a0();
    }

    @Override
    public ImageRequestBuilder b0() {
        return (ImageRequestBuilder) super.b0();
    }

    @Override
    public ImageRequestBuilder f0(int quality) {
        return (ImageRequestBuilder) super.f0(quality);
    }
}
