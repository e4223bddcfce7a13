package com.selnenor.pulse.common.util;

import android.app.Activity;

/** Activity state checks. */
public final class ActivityUtil {
    private ActivityUtil() {
    }

    /** True while the activity can still show UI: not null, not finishing and not destroyed. */
    public static boolean isValid(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
