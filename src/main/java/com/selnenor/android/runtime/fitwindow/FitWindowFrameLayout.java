/*
 * Root frame layout for a SelnenorActivity that takes the system window insets itself instead of
 * letting the framework pad the content. In fitSystemWindows it copies left, top and right (and
 * bottom only for transparent status bars) into windowInsetRect and zeroes them in the incoming
 * rect. It then publishes the top inset to InsetsHelper, notifies the optional
 * OnWindowFitListener, and passes the zeroed rect on. Layout exceptions are logged and swallowed.
 */
package com.selnenor.android.runtime.fitwindow;

import android.graphics.Rect;
import android.widget.FrameLayout;

import insets.InsetsHelper;
import com.selnenor.android.runtime.app.SelnenorActivity;
import com.selnenor.android.runtime.log.Logs;

public class FitWindowFrameLayout extends FrameLayout implements WindowInsetProvider {

    public final SelnenorActivity activity;
    public final SelnenorActivity.WindowSettings windowSettings;
    /**
     * One shared Rect instance; getWindowInsetRect and listeners receive this same object, which
     * is overwritten on every fit.
     */
    public final Rect windowInsetRect = new Rect();

    public OnWindowFitListener onWindowFitListener;

    public FitWindowFrameLayout(SelnenorActivity activity, SelnenorActivity.WindowSettings windowSettings) {
        super(activity);
        this.activity = activity;
        this.windowSettings = windowSettings;
        // Without this the framework would not route insets to fitSystemWindows.
        setFitsSystemWindows(true);
    }

    @Override
    public boolean fitSystemWindows(Rect insets) {
        if (insets == null) {
            return false;
        }
        boolean transparentStatusBar = windowSettings.isTransparentStatusBar();
        // record the insets and consume them so the content is not padded by the framework
        windowInsetRect.left = insets.left;
        insets.left = 0;
        windowInsetRect.top = insets.top;
        insets.top = 0;
        windowInsetRect.right = insets.right;
        insets.right = 0;
        // Without a transparent status bar the bottom inset stays in the incoming rect, so super
        // pads for it, and windowInsetRect.bottom keeps its previous value (0 initially).
        if (transparentStatusBar) {
            windowInsetRect.bottom = insets.bottom;
            insets.bottom = 0;
        }
        InsetsHelper.setTopInset(windowInsetRect.top);

        if (onWindowFitListener != null) {
            onWindowFitListener.onFit(windowInsetRect);
        }
        // Only the insets not zeroed above can still produce padding here.
        return super.fitSystemWindows(insets);
    }

    @Override
    public Rect getWindowInsetRect() {
        return windowInsetRect;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {

        // An exception thrown while laying out children is logged instead of crashing the app.
        try {
            super.onLayout(changed, left, top, right, bottom);
        } catch (Exception e) {
            Logs.getLogger("FitWindowFrameLayout").logThrowable(e);
        }

    }

    public void setOnWindowFitListener(OnWindowFitListener listener) {
        this.onWindowFitListener = listener;
    }
}
