/*
 * Forwards drawing, sizing, state, level, tint, hotspot and visibility calls to one inner
 * drawable, and relays that drawable's invalidate and schedule callbacks through this wrapper so
 * the wrapper's own host redraws and runs them. setWrappedDrawable moves the callback link from
 * the old inner drawable to the new one. Apart from the three callback methods, every override
 * reads wrapped directly, so a drawable must be set before the wrapper is measured, drawn or given
 * state.
 */
package app.drawable.wrapper;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;

/**
 * 包装 Drawable 类，子类可以扩展自定义 Drawable，也可以继承 DrawableWrapper 作为装饰器处理已存在的 Drawable
 */
public abstract class DrawableWrapper extends Drawable implements Drawable.Callback {
    /**
     * The inner drawable that receives every forwarded call; while it is set, its callback points
     * to this wrapper.
     */
    public Drawable wrapped;

    public DrawableWrapper(Drawable drawable) {
        setWrappedDrawable(drawable);
    }

    /**
     * The old drawable's callback is cleared first so a replaced drawable's invalidations stop
     * reaching this wrapper; passing null leaves the wrapper with no inner drawable and no link.
     */
    public void setWrappedDrawable(Drawable drawable) {
        if (wrapped != null) {
            wrapped.setCallback(null);
        }
        wrapped = drawable;
        if (drawable != null) {
            drawable.setCallback(this);
        }
    }

    @Override
    public void invalidateDrawable(Drawable drawable) {
        invalidateSelf();
    }

    @Override
    public void scheduleDrawable(Drawable drawable, Runnable runnable, long l) {
        // The runnable and uptime pass through unchanged, so animation frames of the inner
        // drawable are scheduled on this wrapper's callback.
        scheduleSelf(runnable, l);
    }

    @Override
    public void unscheduleDrawable(Drawable drawable, Runnable runnable) {
        unscheduleSelf(runnable);
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        // setBounds on the wrapper triggers this, so the inner drawable always draws into the same
        // rectangle as the wrapper.
        wrapped.setBounds(bounds);
    }

    @Override
    public boolean isStateful() {
        return wrapped.isStateful();
    }

    @Override
    public boolean onLevelChange(int i) {
        // The inner drawable's result is returned, so the wrapper reports a needed redraw only
        // when the inner drawable changed.
        return wrapped.setLevel(i);
    }

    @Override
    public void setAutoMirrored(boolean mirror) {
        // DrawableCompat picks whichever call the running platform level supports, so the same
        // code works on older releases.
        androidx.core.graphics.drawable.DrawableCompat.setAutoMirrored(wrapped, mirror);
    }

    @Override
    public boolean isAutoMirrored() {
        return androidx.core.graphics.drawable.DrawableCompat.isAutoMirrored(wrapped);
    }

    @Override
    public void draw(Canvas canvas) {
        wrapped.draw(canvas);
    }

    @Override
    public int getChangingConfigurations() {
        return wrapped.getChangingConfigurations();
    }

    @Override
    public Drawable getCurrent() {
        return wrapped.getCurrent();
    }

    @Override
    public int getIntrinsicHeight() {
        return wrapped.getIntrinsicHeight();
    }

    @Override
    public int getIntrinsicWidth() {
        return wrapped.getIntrinsicWidth();
    }

    @Override
    public int getMinimumHeight() {
        return wrapped.getMinimumHeight();
    }

    @Override
    public int getMinimumWidth() {
        return wrapped.getMinimumWidth();
    }

    @Override
    public int getOpacity() {
        return wrapped.getOpacity();
    }

    @Override
    public boolean getPadding(Rect padding) {
        return wrapped.getPadding(padding);
    }

    @Override
    public int[] getState() {
        return wrapped.getState();
    }

    @Override
    public Region getTransparentRegion() {
        return wrapped.getTransparentRegion();
    }

    @Override
    public void jumpToCurrentState() {
        wrapped.jumpToCurrentState();
    }

    @Override
    public void setAlpha(int alpha) {
        wrapped.setAlpha(alpha);
    }

    @Override
    public void setChangingConfigurations(int configs) {
        wrapped.setChangingConfigurations(configs);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        wrapped.setColorFilter(colorFilter);
    }

    @Override
    public void setDither(boolean dither) {
        wrapped.setDither(dither);
    }

    @Override
    public void setFilterBitmap(boolean filter) {
        wrapped.setFilterBitmap(filter);
    }

    @Override
    public void setHotspot(float x, float y) {
        androidx.core.graphics.drawable.DrawableCompat.setHotspot(wrapped, x, y);
    }

    @Override
    public void setHotspotBounds(int left, int top, int right, int bottom) {
        androidx.core.graphics.drawable.DrawableCompat.setHotspotBounds(wrapped, left, top, right, bottom);
    }

    @Override
    public boolean setState(int[] stateSet) {
        return wrapped.setState(stateSet);
    }

    @Override
    public void setTint(int tintColor) {
        androidx.core.graphics.drawable.DrawableCompat.setTint(wrapped, tintColor);
    }

    @Override
    public void setTintList(ColorStateList tint) {
        androidx.core.graphics.drawable.DrawableCompat.setTintList(wrapped, tint);
    }

    @Override
    public void setTintMode(PorterDuff.Mode tintMode) {
        androidx.core.graphics.drawable.DrawableCompat.setTintMode(wrapped, tintMode);
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        // Because of |, the wrapped drawable is always called along with the wrapper's own
        // visibility. The result is true if either changed.
        return super.setVisible(visible, restart) | wrapped.setVisible(visible, restart);
    }
}
