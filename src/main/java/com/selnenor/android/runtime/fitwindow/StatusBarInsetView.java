/*
 * Frame layout whose measured height equals the top window inset from InsetsHelper. Inside a
 * SelnenorActivity that is not full screen, the height is 0.
 */
package com.selnenor.android.runtime.fitwindow;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import insets.InsetsHelper;
import com.selnenor.android.runtime.app.SelnenorActivity;

public class StatusBarInsetView extends FrameLayout {

    public StatusBarInsetView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatusBarInsetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height ignores heightMeasureSpec, so the view is always exactly the inset tall.
        setMeasuredDimension(widthMeasureSpec, getInsetTop());
    }

    private int getInsetTop() {
        // Returns 0 in a SelnenorActivity that is not full screen; any other context always gets the
        // inset.
        if (getContext() instanceof SelnenorActivity) {
            if (!((SelnenorActivity) getContext()).getWindowSettings().isFullScreen()) {
                return 0;
            }
        }

        return InsetsHelper.getInset(this);
    }
}
