/*
 * Vertical NestedScrollView that first spends upward nested scrolling on itself up to a range
 * given by ScrollInterceptor, passing only the remainder on. On each touch down it lets the
 * attached SmartRefreshLayout refresh only when scrolled at most 10dp from the top. A touch that
 * stays within the slop reports onTap to the interceptor. Focus changes and child rectangle
 * requests never scroll it.
 */
package com.selnenor.pulse.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.core.widget.NestedScrollView;

import app.util2.DisplayUtils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TabScrollView extends NestedScrollView {
    public interface ScrollInterceptor {
        int getInterceptRange();
        void onTap();
    }

    public SmartRefreshLayout refreshLayout;
    public ScrollInterceptor scrollInterceptor;
    /**
     * Written by startNestedScroll: the scroll offset and the nested scroll type when the latest
     * nested scroll began.
     */
    public int scrollYAtNestedStart;
    /**
     * Set through setInterceptFlintVelocityY and reset to 0 on every down, up and cancel.
     */
    public int interceptFlingVelocityY;
    public int touchSlop;
    /**
     * Integer x and y of the last down. It is set to null once the finger moves past the slop,
     * which means the gesture no longer counts as a tap.
     */
    public Pair touchDownPosition;
    public int nestedScrollType;
    public boolean enabled = true;

    public TabScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setScrollInterceptor(ScrollInterceptor scrollInterceptor) {
        this.scrollInterceptor = scrollInterceptor;
    }

    public void setRefreshLayout(SmartRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    public void setInterceptFlintVelocityY(int interceptFlintVelocityY) {
        this.interceptFlingVelocityY = interceptFlintVelocityY;
    }

    @Override
    public int computeScrollDeltaToGetChildRectOnScreen(Rect rect) {
        // Returning 0 means NestedScrollView never scrolls to reveal a focused child or a
        // requested child rectangle.
        return 0;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (refreshLayout != null) {
                SmartRefreshLayout smartRefreshLayout = refreshLayout;
                // Checked only on down, so the decision holds for the whole gesture. For example,
                // at scrollY equal to 5dp refresh is enabled, and at 40dp it is disabled.
                boolean enabled = getScrollY() <= DisplayUtils.dpToPx(10);
                smartRefreshLayout.setEnableRefresh(enabled);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        return super.onNestedFling(target, velocityX, velocityY, consumed);
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        return super.onNestedPreFling(target, velocityX, velocityY);
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type) {
        // super first offers the scroll to this view's own nested-scroll parents and adds what
        // they take to consumed[1].
        super.onNestedPreScroll(target, dx, dy, consumed, type);

        int scrollY = getScrollY();
        int range = scrollInterceptor != null ? scrollInterceptor.getInterceptRange() : 0;
        // Acts only for upward content movement that the parents left, while scrollY is below a
        // positive range. Example: range 300, scrollY 250, dy 80 and nothing consumed scroll this
        // view by 50 and raise consumed[1] to 50.
        if (dy > 0 && dy > consumed[1] && range > 0 && scrollY < range) {
            int interceptScrollY = Math.min(dy, range - scrollY);
            scrollBy(0, interceptScrollY);
            // Counts the actual movement, which can be less than asked when this view's own scroll
            // range ends.
            int nestedScrollY = getScrollY() - scrollY;
            consumed[1] += nestedScrollY;
        }
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes) {
        super.onNestedScrollAccepted(child, target, axes);
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int axes) {
        return super.onStartNestedScroll(child, target, axes);
    }

    @Override
    public void onStopNestedScroll(View target, int type) {
        super.onStopNestedScroll(target, type);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                interceptFlingVelocityY = 0;
                touchDownPosition = new Pair((int) ev.getX(), (int) ev.getY());
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if (touchDownPosition != null) {
                    // Moving past the slop on either axis discards the down position, so the later
                    // up is not a tap.
                    if (Math.abs(ev.getX() - (int) touchDownPosition.first) > touchSlop
                            || Math.abs(ev.getY() - (int) touchDownPosition.second) > touchSlop) {
                        touchDownPosition = null;
                    }
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                interceptFlingVelocityY = 0;
                // Reports a tap when the down position survived every move and, at release, either
                // axis is still within the slop.
                if (touchDownPosition != null
                        && (Math.abs(ev.getX() - (int) touchDownPosition.first) < touchSlop
                        || Math.abs(ev.getY() - (int) touchDownPosition.second) < touchSlop)) {
                    if (scrollInterceptor != null) {
                        scrollInterceptor.onTap();
                    }
                }
                touchDownPosition = null;
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                interceptFlingVelocityY = 0;
                touchDownPosition = null;
                break;
            }
        }
        // Every event still reaches NestedScrollView's own handling, so tap detection does not
        // stop normal scrolling or flinging.
        return super.onTouchEvent(ev);
    }

    @Override
    public boolean startNestedScroll(int axes, int type) {
        boolean superRet = super.startNestedScroll(axes, type);
        // Recorded after super so scrollYAtNestedStart is the offset at the moment this nested
        // scroll began.
        nestedScrollType = type;
        scrollYAtNestedStart = getScrollY();
        return superRet;
    }

    @Override
    public void stopNestedScroll(int type) {
        super.stopNestedScroll(type);
    }
}
