/*
 * Horizontal seek bar for a 0 to 100 percent value, drawn entirely on a canvas. It draws a rounded
 * track, a filled progress part, a round thumb with a bitmap, and a bubble above the thumb showing
 * the percent. onMeasure caches the track geometry from padding, horizontalPadding, barHeight and
 * thumbSize, and onDraw and the touch handling read that cache. Touches near the track line either
 * tap to a position on release or drag once horizontal travel passes the touch slop. A change of
 * the whole-number value vibrates and goes to Callback, and setValue from code is ignored while a
 * drag or a tap's notification is in progress.
 */
package com.selnenor.pulse.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import app.util2.VibrationUtils;

public class PercentSeekbar extends View {
    public int trackWidth;
    public int barHeight;
    public int horizontalPadding;
    public int progressColor;
    public int trackColor;
    public int bubbleRadius;
    public int bubblePadding;
    public int bubbleHeight;
    public float progress;
    public int bubbleOffset;
    public int thumbSize;
    public int arrowWidth;
    public int arrowHeight;
    public Paint paint;
    public Paint thumbPaint;
    public Path arrowPath;

    /**
     * Track geometry in pixels, written only by onMeasure; all of it is 0 before the first
     * measure.
     */
    public int trackStartX;
    public int trackEndX;
    public int trackLength;
    public int trackY;
    public float downX;
    public float downY;
    /**
     * dragging is true from the move that passes the slop test until ACTION_UP or ACTION_CANCEL.
     * userSeeking is true only while handleTap notifies.
     */
    public boolean dragging;
    public boolean userSeeking;
    public Rect thumbRect;
    public RectF trackRect;
    public Bitmap thumbBitmap;
    public Rect thumbSrcRect;
    /**
     * Message what 1 is posted 200 ms after a valid ACTION_DOWN and removed on the next down, up
     * or cancel.
     */
    public Handler longPressHandler;
    /**
     * The last value reported. It starts at 0, so an unforced change that lands on 0 first is not
     * reported.
     */
    public int lastValue;
    public int measuredHeight;
    public Callback callback;

    public PercentSeekbar(Context context) {
        this(context, null);
    }

    public PercentSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arrowPath = new Path();
        thumbRect = new Rect();
        trackRect = new RectF();
        thumbSrcRect = new Rect();
        longPressHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Maps an x coordinate to 0..1 along the track, clamped at both ends. Example: with
     * trackStartX 40 and trackLength 200, x 140 gives 0.5 and x 10 gives 0.
     */
    public final float xToProgress(float x) {
        float percentage = x - trackStartX;
        percentage = percentage * 1.0f / trackLength;
        percentage = Math.max(0, Math.min(1, percentage));
        return percentage;
    }

    /**
     * Sizes the bubble to the text plus bubblePadding on each side and centers it on
     * bubbleCenterX. It is then shifted so it stays within horizontalPadding of the track ends.
     * Example: center 30, width 60, trackStartX 40 and horizontalPadding 20 give a left of 0,
     * which is moved to 20, so the right edge is 80. The arrow stays at bubbleCenterX so it still
     * points at the thumb.
     */
    public final void drawBubble(Canvas canvas, int bubbleCenterX, int bubbleBottom) {
        String text = getValue() + "%";
        float textWidth = paint.measureText(text);
        int bubbleWidth = (int) textWidth + 2 * bubblePadding;
        int bubbleLeft = bubbleCenterX - bubbleWidth / 2;
        int bubbleRight;
        if (bubbleLeft < trackStartX - horizontalPadding) {
            bubbleLeft = trackStartX - horizontalPadding;
            bubbleRight = bubbleLeft + bubbleWidth;
        } else {
            bubbleRight = bubbleCenterX + bubbleWidth / 2;
            if (bubbleRight > trackEndX + horizontalPadding) {
                bubbleRight = trackEndX + horizontalPadding;
                bubbleLeft = bubbleRight - bubbleWidth;
            }
        }
        paint.setColor(progressColor);
        // Reserves arrowHeight below the rounded box, so the arrow tip lands exactly on the
        // original bubbleBottom.
        bubbleBottom -= arrowHeight;
        int bubbleTop = bubbleBottom - bubbleHeight;
        final RectF rectF = new RectF(bubbleLeft, bubbleTop, bubbleRight, bubbleTop + bubbleHeight);
        canvas.drawRoundRect(rectF, bubbleRadius, bubbleRadius, paint);
        paint.setColor(0xffffffff);
        // Baseline formula for vertical centering: ascent is negative, so top plus (height minus
        // descent minus ascent) over 2 puts the middle of the glyphs at the middle of the box.
        float textY = bubbleTop + (bubbleHeight - paint.descent() - paint.ascent()) / 2;
        int textX = bubbleLeft + bubbleWidth / 2;
        canvas.drawText(text, textX, textY, paint);

        paint.setColor(progressColor);
        arrowPath.reset();
        arrowPath.moveTo(bubbleCenterX, bubbleBottom + arrowHeight);
        arrowPath.lineTo(bubbleCenterX - arrowWidth / 2, bubbleBottom);
        arrowPath.lineTo(bubbleCenterX + arrowWidth / 2, bubbleBottom);
        arrowPath.lineTo(bubbleCenterX, bubbleBottom + arrowHeight);
        arrowPath.close();
        canvas.drawPath(arrowPath, paint);
    }

    public final void drawThumb(Canvas canvas, int thumbCenterX, int thumbCenterY) {
        int thumbLeft = thumbCenterX - thumbSize / 2;
        int thumbRight = thumbCenterX + thumbSize / 2;
        int thumbTop = thumbCenterY - thumbSize / 2;
        int thumbBottom = thumbCenterY + thumbSize / 2;
        thumbRect.set(thumbLeft, thumbTop, thumbRight, thumbBottom);
        // trackRect is reused as a scratch RectF for the round thumb, with a radius of half the
        // size. onDraw sets it again before each track use.
        trackRect.set(thumbRect);
        canvas.drawRoundRect(trackRect, thumbSize / 2, thumbSize / 2, thumbPaint);
        // Scales the thumbSrcRect part of thumbBitmap into the same square drawn above.
        canvas.drawBitmap(thumbBitmap, thumbSrcRect, thumbRect, paint);
    }

    public final void notifyValueChanged(boolean force) {
        int value = getValue();
        // With force set, a tap reports even an unchanged value. Otherwise only a new whole-number
        // value vibrates and calls back, so moves within one percent stay silent.
        if (lastValue != value || force) {
            lastValue = value;
            VibrationUtils.vibrateDefault();
            if (callback != null) {
                callback.onValueChanged(value);
            }
        }
    }

    public final void handleTap(MotionEvent event) {
        progress = xToProgress(event.getX());
        // userSeeking brackets the synchronous notify, so a setValue call made from inside the
        // callback is ignored and cannot move the thumb away from the tapped spot.
        userSeeking = true;
        notifyValueChanged(true);
        userSeeking = false;
        invalidate();
    }

    public final void handleDrag(MotionEvent event) {
        progress = xToProgress(event.getX());
        notifyValueChanged(false);
        invalidate();
    }

    public int getValue() {
        // Truncates, so a progress of 0.999 gives 99, and the result is clamped to 0..100.
        return Math.min(100, Math.max(0, (int) (progress * 100)));
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Nothing is drawn until layout has given the view a size.
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }
        int trackStartX = this.trackStartX;
        int trackEndX = this.trackEndX;
        int trackLength = this.trackLength;
        int trackY = this.trackY;
        int thumbSize = this.thumbSize;

        // track
        paint.setStrokeWidth(trackWidth);
        paint.setColor(trackColor);
        trackRect.set(trackStartX, trackY - trackWidth / 2, trackEndX, trackY + trackWidth / 2);
        canvas.drawRoundRect(trackRect, trackWidth / 2, trackWidth / 2, paint);

        // progress
        if (progress > 0) {
            paint.setStrokeWidth(trackWidth);
            paint.setColor(progressColor);
            // The fill's right edge is trackStartX plus progress times trackLength; at progress 0
            // the fill is skipped entirely.
            trackRect.set(trackStartX, trackY - trackWidth / 2, trackStartX + (progress * trackLength), trackY + trackWidth / 2);
            canvas.drawRoundRect(trackRect, trackWidth / 2, trackWidth / 2, paint);
        }
        // thumb
        int thumbCenterX = (int) (progress * trackLength) + trackStartX;
        // Keeps the thumb from going more than horizontalPadding past either track end. Example:
        // trackStartX 40, thumbSize 30 and horizontalPadding 20 give a minimum center of 35.
        thumbCenterX = Math.max(thumbCenterX, trackStartX + thumbSize / 2 - horizontalPadding);
        thumbCenterX = Math.min(thumbCenterX, trackEndX - thumbSize / 2 + horizontalPadding);
        int thumbCenterY = trackY;
        drawThumb(canvas, thumbCenterX, thumbCenterY);
        // The bubble's bottom, including its arrow, sits bubbleOffset above the top of the thumb.
        int bubbleBottom = thumbCenterY - thumbSize / 2 - bubbleOffset;
        drawBubble(canvas, thumbCenterX, bubbleBottom);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int leftPadding = getPaddingLeft();
        int rightPadding = getPaddingRight();
        int topPadding = getPaddingTop();
        int bottomPadding = getPaddingBottom();
        // The height ignores heightMeasureSpec and is padding plus barHeight, while the width is
        // taken from the spec as is.
        measuredHeight = topPadding + bottomPadding + barHeight;

        // The track line sits half a thumb above the bottom of the bar area, leaving the space
        // above for the bubble. Example: topPadding 10, barHeight 80 and thumbSize 30 give trackY
        // 75.
        int trackY = topPadding + barHeight - thumbSize / 2;
        this.trackY = trackY;
        trackStartX = leftPadding + horizontalPadding;
        trackEndX = width - rightPadding - horizontalPadding;
        trackLength = trackEndX - trackStartX;

        setMeasuredDimension(width, measuredHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                // A down more than half a thumb above or below the track line is refused, so this
                // view gets none of the rest of that gesture.
                if (Math.abs(event.getY() - trackY) > thumbSize / 2) {
                    return false;
                }
                downX = event.getX();
                downY = event.getY();
                longPressHandler.removeMessages(1);
                longPressHandler.sendEmptyMessageDelayed(1, 200);
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                if (!dragging) {
                    float dx = Math.abs(event.getX() - downX);
                    float dy = Math.abs(event.getY() - downY);
                    // A drag starts once horizontal travel reaches the touch slop and outweighs
                    // vertical travel. A mostly vertical move stays a non-drag, and only the up
                    // can then act, as a tap.
                    dragging = dx >= ViewConfiguration.get(getContext()).getScaledTouchSlop() && (dy == 0 || dx / dy > 1);
                    if (dragging) {
                        // Stops ancestors, such as a scrolling container, from intercepting while
                        // the thumb is dragged. This is undone on up or cancel.
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                if (dragging) {
                    handleDrag(event);
                }
                return true;
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                longPressHandler.removeMessages(1);
                getParent().requestDisallowInterceptTouchEvent(false);
                // A release after a drag updates once more at the release x. An up without a drag
                // counts as a tap, and a cancel without a drag changes nothing.
                if (dragging) {
                    handleDrag(event);
                    dragging = false;
                } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    handleTap(event);
                }
                return true;
            }
        }
        return true;
    }

    public void setProgress(float value) {
        // Clamps to 0..1 and redraws without vibrating or calling back.
        progress = Math.min(1, Math.max(0, value));
        invalidate();
    }

    public void setValue(int value) {
        // 用户正在操作则忽略
        if (dragging || userSeeking) {
            return;
        }
        // Example: 37 becomes a progress of 0.37.
        setProgress(value * 1.0f / 100);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onValueChanged(int value);
    }
}
