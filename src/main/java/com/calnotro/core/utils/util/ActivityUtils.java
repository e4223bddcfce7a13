package com.calnotro.core.utils.util;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.selnenor.android.runtime.app.ActivityTracker;

/** Activity stack helpers over {@link ActivityTracker}. */
public final class ActivityUtils {
    private ActivityUtils() {
    }

    public static Application getApp() {
        return Utils.getApp();
    }

    /** The resumed activity, else the last created one; null when none is alive. */
    public static Activity getTopActivity() {
        return ActivityTracker.instance().currentActivity();
    }

    public static void finishOtherActivities(Class<?> keep) {
        ActivityTracker.instance().finishOthers(keep);
    }

    public static void finishActivity(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    /** Brings the running instance of {@code cls} to the front, finishing the activities above it. */
    public static void backToActivity(Class<? extends Activity> cls) {
        Activity top = getTopActivity();
        android.content.Context context = top != null ? top : getApp();
        Intent intent = new Intent(context, cls);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (top == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void register(ForegroundDetector.Callback callback) {
        ForegroundDetector.register(callback);
    }
}
