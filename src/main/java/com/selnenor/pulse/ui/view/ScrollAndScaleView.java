package com.selnenor.pulse.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewParent;
import android.widget.OverScroller;
import android.widget.RelativeLayout;

/**
 * Base of the charts: turns touches into a horizontal scroll (with fling) inside
 * [getMinScrollX, getMaxScrollX], a pinch scale, long presses and single taps. touching is true
 * while a finger is down; longPressing is set by a long press and stays until a subclass clears it.
 */
public abstract class ScrollAndScaleView extends RelativeLayout
        implements GestureDetector.OnGestureListener, ScaleGestureDetector.OnScaleGestureListener {

    public boolean touching;
    public boolean longPressing;
    protected int scrollX;
    protected float scaleX = 1f;
    protected boolean scaleEnable;
    protected float scaleMin = 0.5f;
    protected float scaleMax = 2f;

    private boolean disallowIntercept;
    private boolean multipleTouch;
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;
    private final OverScroller scroller;

    public ScrollAndScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        gestureDetector = new GestureDetector(context, this);
        scaleDetector = new ScaleGestureDetector(context, this);
        scroller = new OverScroller(context);
    }

    /** When true, the parent may not take the gesture while a finger is down on the chart. */
    public void setDisallowInterceptTouchEvent(boolean disallow) {
        disallowIntercept = disallow;
    }

    public abstract int getMinScrollX();

    public abstract int getMaxScrollX();

    public abstract void onScrollLeftEdge();

    public abstract void onScrollRightEdge();

    /** A finger went up, or the gesture was cancelled. */
    public void onTouchRelease(MotionEvent event) {
    }

    /** A single tap at (x, y). */
    public void onSingleTap(float x, float y) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                requestParentDisallow(disallowIntercept);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                multipleTouch = true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                multipleTouch = false;
                requestParentDisallow(false);
                onTouchRelease(event);
                invalidate();
                break;
            default:
                break;
        }
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    private void requestParentDisallow(boolean disallow) {
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(disallow);
        }
    }

    @Override
    public boolean onDown(MotionEvent e) {
        if (!scroller.isFinished()) {
            scroller.forceFinished(true);
        }
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        onSingleTap(e.getX(), e.getY());
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (!longPressing && !multipleTouch) {
            scrollBy(Math.round(distanceX), 0);
            return true;
        }
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        longPressing = true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (!touching && !longPressing && !multipleTouch) {
            scroller.fling(scrollX, 0, Math.round(-velocityX), 0, getMinScrollX(), getMaxScrollX(), 0, 0);
            invalidate();
            return true;
        }
        return false;
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset() && !touching) {
            scrollTo(scroller.getCurrX(), 0);
        }
    }

    @Override
    public void scrollBy(int x, int y) {
        scrollTo(scrollX + x, 0);
    }

    @Override
    public void scrollTo(int x, int y) {
        int min = getMinScrollX();
        int max = getMaxScrollX();
        int old = scrollX;
        scrollX = Math.max(min, Math.min(max, x));
        if (x < min) {
            scroller.forceFinished(true);
            onScrollLeftEdge();
        } else if (x > max) {
            scroller.forceFinished(true);
            onScrollRightEdge();
        }
        if (old != scrollX) {
            onScrollChanged(scrollX, 0, old, 0);
        }
        invalidate();
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        if (!scaleEnable) {
            return false;
        }
        scaleX = Math.max(scaleMin, Math.min(scaleMax, scaleX * detector.getScaleFactor()));
        invalidate();
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }
}
