/*
 * Glide RequestBuilder subclass that re-declares the chainable option and load methods with
 * ImageRequestBuilder as their return type, so a chain started from ImageRequestManager keeps this
 * type to the end. Every override calls the superclass method and casts the result; a cast throws
 * ClassCastException if the superclass returns a builder of another class. ImageRequestManager.as
 * is where instances are created.
 */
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

public class ImageRequestBuilder extends RequestBuilder implements Cloneable {

    /**
     * Arguments go straight to RequestBuilder; transcodeClass is the resource type the finished
     * request delivers, chosen by ImageRequestManager.as.
     */
    public ImageRequestBuilder(Glide glide, RequestManager requestManager, Class transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Width and height are target sizes in pixels for decoding and scaling.
     */
    @Override
    public ImageRequestBuilder override(int width, int height) {
        return (ImageRequestBuilder) super.override(width, height);
    }

    @Override
    public ImageRequestBuilder placeholder(int resourceId) {
        return (ImageRequestBuilder) super.placeholder(resourceId);
    }

    @Override
    public ImageRequestBuilder placeholder(Drawable drawable) {
        return (ImageRequestBuilder) super.placeholder(drawable);
    }

    @Override
    public ImageRequestBuilder priority(Priority priority) {
        return (ImageRequestBuilder) super.priority(priority);
    }

    @Override
    public ImageRequestBuilder set(Option option, Object value) {
        return (ImageRequestBuilder) super.set(option, value);
    }

    @Override
    public ImageRequestBuilder signature(Key key) {
        return (ImageRequestBuilder) super.signature(key);
    }

    /**
     * Glide accepts multipliers from 0 to 1 and throws IllegalArgumentException otherwise; 0.5 on
     * a 200 by 100 target loads at 100 by 50.
     */
    @Override
    public ImageRequestBuilder sizeMultiplier(float multiplier) {
        return (ImageRequestBuilder) super.sizeMultiplier(multiplier);
    }

    @Override
    public ImageRequestBuilder skipMemoryCache(boolean enabled) {
        // true bypasses the memory cache for this load; disk caching is still governed by
        // diskCacheStrategy.
        return (ImageRequestBuilder) super.skipMemoryCache(enabled);
    }

    /**
     * The thumbnail builder may be any RequestBuilder; only the returned main builder is narrowed.
     */
    @Override
    public ImageRequestBuilder thumbnail(RequestBuilder requestBuilder) {
        return (ImageRequestBuilder) super.thumbnail(requestBuilder);
    }

    @Override
    public ImageRequestBuilder transform(Transformation transformation) {
        return (ImageRequestBuilder) super.transform(transformation);
    }

    /**
     * Varargs form that applies all given transformations together, in the order passed.
     */
    @Override
    public ImageRequestBuilder transform(Transformation... transformations) {
        return (ImageRequestBuilder) super.transform(transformations);
    }

    @Override
    public ImageRequestBuilder transition(TransitionOptions transitionOptions) {
        return (ImageRequestBuilder) super.transition(transitionOptions);
    }

    @Override
    public ImageRequestBuilder useAnimationPool(boolean enabled) {
        return (ImageRequestBuilder) super.useAnimationPool(enabled);
    }

    /**
     * Appends a listener to those already set, whereas listener replaces them.
     */
    @Override
    public ImageRequestBuilder addListener(RequestListener listener) {
        return (ImageRequestBuilder) super.addListener(listener);
    }

    /**
     * Merges the given options into this request's options; settings present in options override
     * those already set.
     */
    @Override
    public ImageRequestBuilder apply(BaseRequestOptions options) {
        return (ImageRequestBuilder) super.apply(options);
    }

    @Override
    public ImageRequestBuilder centerCrop() {
        return (ImageRequestBuilder) super.centerCrop();
    }

    @Override
    public ImageRequestBuilder centerInside() {
        return (ImageRequestBuilder) super.centerInside();
    }

    @Override
    public ImageRequestBuilder circleCrop() {
        return (ImageRequestBuilder) super.circleCrop();
    }

    /**
     * Lets callers copy a configured builder and keep chaining on the copy with this type.
     */
    @Override
    public ImageRequestBuilder clone() {
        return (ImageRequestBuilder) super.clone();
    }

    @Override
    public ImageRequestBuilder decode(Class resourceClass) {
        return (ImageRequestBuilder) super.decode(resourceClass);
    }

    @Override
    public ImageRequestBuilder diskCacheStrategy(DiskCacheStrategy strategy) {
        return (ImageRequestBuilder) super.diskCacheStrategy(strategy);
    }

    @Override
    public ImageRequestBuilder dontAnimate() {
        // Turns off the transition between placeholder and loaded image.
        return (ImageRequestBuilder) super.dontAnimate();
    }

    @Override
    public ImageRequestBuilder downsample(DownsampleStrategy strategy) {
        return (ImageRequestBuilder) super.downsample(strategy);
    }

    @Override
    public ImageRequestBuilder error(int resourceId) {
        return (ImageRequestBuilder) super.error(resourceId);
    }

    @Override
    public ImageRequestBuilder error(Drawable drawable) {
        return (ImageRequestBuilder) super.error(drawable);
    }

    /**
     * Fallback request started when the main one fails; its own type is not narrowed.
     */
    @Override
    public ImageRequestBuilder error(RequestBuilder requestBuilder) {
        return (ImageRequestBuilder) super.error(requestBuilder);
    }

    @Override
    public ImageRequestBuilder format(DecodeFormat format) {
        return (ImageRequestBuilder) super.format(format);
    }

    /**
     * Replaces any listeners set earlier with this one; use addListener to keep them.
     */
    @Override
    public ImageRequestBuilder listener(RequestListener listener) {
        return (ImageRequestBuilder) super.listener(listener);
    }

    /**
     * Each load overload narrows the result the same way; which one runs is fixed at compile time
     * by the argument's static type.
     */
    @Override
    public ImageRequestBuilder load(Bitmap bitmap) {
        return (ImageRequestBuilder) super.load(bitmap);
    }

    @Override
    public ImageRequestBuilder load(Uri uri) {
        return (ImageRequestBuilder) super.load(uri);
    }

    @Override
    public ImageRequestBuilder load(Integer resourceId) {
        return (ImageRequestBuilder) super.load(resourceId);
    }

    /**
     * Catch-all for models whose static type has no narrower overload.
     */
    @Override
    public ImageRequestBuilder load(Object model) {
        return (ImageRequestBuilder) super.load(model);
    }

    @Override
    public ImageRequestBuilder load(String string) {
        return (ImageRequestBuilder) super.load(string);
    }

    @Override
    public ImageRequestBuilder optionalCenterCrop() {
        return (ImageRequestBuilder) super.optionalCenterCrop();
    }

    @Override
    public ImageRequestBuilder optionalCenterInside() {
        return (ImageRequestBuilder) super.optionalCenterInside();
    }

    @Override
    public ImageRequestBuilder optionalFitCenter() {
        return (ImageRequestBuilder) super.optionalFitCenter();
    }

    /**
     * Compression quality used when bitmaps are encoded, on a 0 to 100 scale.
     */
    @Override
    public ImageRequestBuilder encodeQuality(int quality) {
        return (ImageRequestBuilder) super.encodeQuality(quality);
    }
}
