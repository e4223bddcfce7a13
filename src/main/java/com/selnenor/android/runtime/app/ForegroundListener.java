package com.selnenor.android.runtime.app;

/**
 * Called by ActivityTracker when the app goes from no resumed activity to one and back, not on
 * every switch between activities.
 */
public interface ForegroundListener {
    /**
     * On app to foreground.
     */
    void onForeground();

    /**
     * On app to background.
     */
    void onBackground();
}
