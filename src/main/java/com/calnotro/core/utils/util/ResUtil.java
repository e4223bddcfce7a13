package com.calnotro.core.utils.util;

import androidx.core.content.ContextCompat;

/** Resource lookups against the application's resources. */
public final class ResUtil {
    private ResUtil() {
    }

    public static int getColor(int colorRes) {
        return ContextCompat.getColor(Utils.getApp(), colorRes);
    }
}
