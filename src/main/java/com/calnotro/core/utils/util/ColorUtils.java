/*
 * Resolves colour resources through the application held by Utils, so getColor throws until
 * AppBootstrap.init has run. parseColor only wraps Color.parseColor.
 */
package com.calnotro.core.utils.util;

import android.graphics.Color;

import androidx.core.content.ContextCompat;

/** Colour lookups against the application's resources. */
public final class ColorUtils {
    private ColorUtils() {
    }

    public static int getColor(int colorRes) {
        return ContextCompat.getColor(Utils.getApp(), colorRes);
    }

    public static int parseColor(String color) {
        return Color.parseColor(color);
    }
}
