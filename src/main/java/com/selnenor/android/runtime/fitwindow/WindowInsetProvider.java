/*
 * Contract for views that expose the window insets they recorded, with a callback for each fit.
 */
package com.selnenor.android.runtime.fitwindow;

import android.graphics.Rect;

public interface WindowInsetProvider {

    Rect getWindowInsetRect();

    interface OnWindowFitListener {

        void onFit(Rect rect);

    }

}
