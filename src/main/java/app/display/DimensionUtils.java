/*
 * Forwards dp-to-pixel conversion to DisplayUtils, adding nothing of its own.
 */
package app.display;

import app.util2.DisplayUtils;

public abstract class DimensionUtils {

    public static final int dpToPx(float dp) {
        return DisplayUtils.dpToPx(dp);
    }
}
