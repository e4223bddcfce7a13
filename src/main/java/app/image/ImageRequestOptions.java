/*
 * RequestOptions subclass that re-declares the option setters with ImageRequestOptions as their
 * return type, so option chains keep this type. Each override calls RequestOptions and casts the
 * result, which throws ClassCastException if the superclass returns another class.
 * ImageRequestManager.setRequestOptions converts other options into this class through apply.
 */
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

public final class ImageRequestOptions extends RequestOptions implements Cloneable {


    /**
     * Copies the settings present in options onto these options, overriding values already set for
     * the same settings.
     */
    @Override
    public ImageRequestOptions apply(BaseRequestOptions options) {
        return (ImageRequestOptions) super.apply(options);
    }

    /**
     * After autoClone, later setters work on a fresh copy rather than modifying this object.
     */
    @Override
    public ImageRequestOptions autoClone() {
        return (ImageRequestOptions) super.autoClone();
    }

    @Override
    public ImageRequestOptions centerCrop() {
        return (ImageRequestOptions) super.centerCrop();
    }

    @Override
    public ImageRequestOptions centerInside() {
        return (ImageRequestOptions) super.centerInside();
    }

    @Override
    public ImageRequestOptions circleCrop() {
        return (ImageRequestOptions) super.circleCrop();
    }

    /**
     * Copy that starts unlocked, so it can be modified even when this object is locked.
     */
    @Override
    public ImageRequestOptions clone() {
        return (ImageRequestOptions) super.clone();
    }

    @Override
    public ImageRequestOptions override(int width, int height) {
        return (ImageRequestOptions) super.override(width, height);
    }

    @Override
    public ImageRequestOptions placeholder(int resourceId) {
        return (ImageRequestOptions) super.placeholder(resourceId);
    }

    @Override
    public ImageRequestOptions placeholder(Drawable drawable) {
        return (ImageRequestOptions) super.placeholder(drawable);
    }

    @Override
    public ImageRequestOptions priority(Priority priority) {
        return (ImageRequestOptions) super.priority(priority);
    }

    /**
     * Stores value under option; setting the same option again replaces the earlier value.
     */
    @Override
    public ImageRequestOptions set(Option option, Object value) {
        return (ImageRequestOptions) super.set(option, value);
    }

    @Override
    public ImageRequestOptions signature(Key key) {
        return (ImageRequestOptions) super.signature(key);
    }

    /**
     * Glide accepts 0 to 1 and throws IllegalArgumentException otherwise; 0.25 on a 400 pixel wide
     * target decodes about 100 pixels wide.
     */
    @Override
    public ImageRequestOptions sizeMultiplier(float multiplier) {
        return (ImageRequestOptions) super.sizeMultiplier(multiplier);
    }

    @Override
    public ImageRequestOptions skipMemoryCache(boolean enabled) {
        return (ImageRequestOptions) super.skipMemoryCache(enabled);
    }

    /**
     * Required transformation: it fails for resource types Glide cannot transform with it, whereas
     * the optional forms below skip them.
     */
    @Override
    public ImageRequestOptions transform(Transformation transformation) {
        return (ImageRequestOptions) super.transform(transformation);
    }

    @Override
    public ImageRequestOptions useAnimationPool(boolean enabled) {
        return (ImageRequestOptions) super.useAnimationPool(enabled);
    }

    @Override
    public ImageRequestOptions decode(Class resourceClass) {
        return (ImageRequestOptions) super.decode(resourceClass);
    }

    /**
     * Keeps decoded bitmaps out of the hardware config, so their pixels can be read and drawn on
     * software canvases.
     */
    @Override
    public ImageRequestOptions disallowHardwareConfig() {
        return (ImageRequestOptions) super.disallowHardwareConfig();
    }

    /**
     * Chooses which of original and transformed data are written to and read from the disk cache.
     */
    @Override
    public ImageRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (ImageRequestOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    public ImageRequestOptions downsample(DownsampleStrategy strategy) {
        return (ImageRequestOptions) super.downsample(strategy);
    }

    @Override
    public ImageRequestOptions error(int resourceId) {
        return (ImageRequestOptions) super.error(resourceId);
    }

    @Override
    public ImageRequestOptions error(Drawable drawable) {
        return (ImageRequestOptions) super.error(drawable);
    }

    @Override
    public ImageRequestOptions fitCenter() {
        return (ImageRequestOptions) super.fitCenter();
    }

    @Override
    public ImageRequestOptions format(DecodeFormat format) {
        return (ImageRequestOptions) super.format(format);
    }

    /**
     * A locked object throws on any later setter; clone it first to get a copy that can change.
     */
    @Override
    public ImageRequestOptions lock() {
        return (ImageRequestOptions) super.lock();
    }

    /**
     * The optional* transforms are skipped for resource types they cannot handle instead of
     * failing the load.
     */
    @Override
    public ImageRequestOptions optionalCenterCrop() {
        return (ImageRequestOptions) super.optionalCenterCrop();
    }

    @Override
    public ImageRequestOptions optionalCenterInside() {
        return (ImageRequestOptions) super.optionalCenterInside();
    }

    @Override
    public ImageRequestOptions optionalFitCenter() {
        return (ImageRequestOptions) super.optionalFitCenter();
    }
}
