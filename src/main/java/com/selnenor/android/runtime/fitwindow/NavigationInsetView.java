/*
 * Frame layout whose measured height equals the bottom window inset from InsetsHelper. Inside a
 * SelnenorActivity whose status bar is not transparent, the height is 0, so the view collapses.
 */
package com.selnenor.android.runtime.fitwindow;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import insets.InsetsHelper;
import com.selnenor.android.runtime.app.SelnenorActivity;

public class NavigationInsetView extends FrameLayout {

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height ignores the measure spec and comes only from getInsetBottom.
        setMeasuredDimension(widthMeasureSpec, getInsetBottom());
    }

    private int getInsetBottom() {
        // Outside a SelnenorActivity the inset is always applied.
        if (getContext() instanceof SelnenorActivity) {
            if (!((SelnenorActivity) getContext()).getWindowSettings().isTransparentStatusBar()) {
                return 0;
            }
        }

        return InsetsHelper.getInset(this);
    }

    protected NavigationInsetView() {
        super(null);
    }

    public NavigationInsetView(Context context) {
        super(context);
    }

    public NavigationInsetView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
