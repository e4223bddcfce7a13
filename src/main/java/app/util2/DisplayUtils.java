/*
 * Converts dp to pixels and reports screen size and status-bar height, caching each value in a
 * public static field after the first lookup. The overloads without a Context use the app-wide
 * context. The getters here never refresh a cached value, so it reflects the first read.
 */
package app.util2;

import android.content.Context;

import app.core.AppContext;
import insets.InsetsHelper;

public abstract class DisplayUtils {
    public static int statusBarHeight;
    public static int screenWidth;
    public static int screenHeight;
    public static float density;

    public static int dpToPx(float dpValue) {
        return dpToPx(AppContext.getAppContext(), dpValue);
    }

    public static int dpToPxDefault(float dpValue) {
        return dpToPxContext(dpValue, AppContext.getAppContext());
    }

    public static int dpToPx(Context context, float dpValue) {
        float scale = getDensity(context);
        // Adding 0.5 before truncating rounds positive values to the nearest pixel: 10 dp at
        // density 2.625 gives 26.25 + 0.5 = 26.75, which becomes 26.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int dpToPxContext(float dpValue, Context context) {
        float scale = getDensity(context);
        return (int) (dpValue * scale + 0.5f);
    }

    public static float getDensity(Context context) {
        // A value of 0 means not yet read, so the first caller's context supplies the density for
        // all later calls.
        if (density == 0) {
            density = context.getResources().getDisplayMetrics().density;
        }
        return density;
    }

    public static int getScreenHeight() {
        return getScreenHeight(AppContext.getAppContext());
    }

    public static int getScreenHeight(Context context) {
        // Only a positive value counts as cached, so a height of 0 is read again on each call.
        if (screenHeight > 0) {
            return screenHeight;
        }
        screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        return screenHeight;
    }


    public static int getScreenWidth() {
        return getScreenWidth(AppContext.getAppContext());
    }

    public static int getScreenWidth(Context context) {
        if (screenWidth > 0) {
            return screenWidth;
        }
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        return screenWidth;
    }


    /**
     * get status bar's height
     */
    public static int getStatusBarHeight(Context context) {
        if (statusBarHeight > 0) {
            return statusBarHeight;
        }
        // A positive inset from InsetsHelper takes priority over the system dimension resource.
        if (InsetsHelper.getStatusBarInset() > 0) {
            statusBarHeight = InsetsHelper.getStatusBarInset();
            return statusBarHeight;
        }
        // getIdentifier returns 0 when the framework has no status_bar_height dimension.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
            if (statusBarHeight > 0) {
                return statusBarHeight;
            }
        }
        // The last resort is 28 dp, for example 84 px at density 3.
        statusBarHeight = dpToPxContext(28, context);
        return statusBarHeight;
    }
}
