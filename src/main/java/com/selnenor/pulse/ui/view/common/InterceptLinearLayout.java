/*
 * A LinearLayout whose public interceptEvent flag, when true, makes onInterceptTouchEvent claim
 * every touch event so that no child view receives it; when false, the normal LinearLayout
 * interception applies.
 */
package com.selnenor.pulse.ui.view.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class InterceptLinearLayout extends LinearLayout {
    public boolean interceptEvent;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if(interceptEvent) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);

    }

    public void setInterceptEvent(boolean interceptEvent) {
        this.interceptEvent = interceptEvent;
    }

    protected InterceptLinearLayout() {
        super(null);
    }

    public InterceptLinearLayout(Context context) {
        super(context);
    }

    public InterceptLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
