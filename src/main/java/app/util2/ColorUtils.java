/*
 * Helpers for packed ARGB color ints that replace the alpha byte, and that parse color strings
 * with a fallback value instead of throwing.
 */
package app.util2;

import android.graphics.Color;
import android.text.TextUtils;

public abstract class ColorUtils {
    public static int setAlphaFraction(int color, float alpha) {
        if (alpha < 0 || alpha > 1) {
            throw new IllegalArgumentException("alpha must be between 0 \uff5e 255.");
        }
        // Scales the 0..1 fraction to 0..255 and truncates, so 0.5 gives (int) 127.5 = 127.
        return setAlpha(color, (int) (alpha * 255f));
    }

    public static int setAlpha(int color, int alpha) {
        if (alpha < 0 || alpha > 255) {
            throw new IllegalArgumentException("alpha must be between 0 and 255.");
        }
        // Keeps the low 24 RGB bits and puts alpha in the top byte, so 0xFF336699 with alpha 128
        // gives 0x80336699.
        return (alpha << 24) | (color & 0x00FFFFFF);
    }

    public static int parseColor(String colorStr) {
        return parseColorOrDefault(colorStr, 0);
    }

    public static int parseColorOrDefault(String colorStr, int defValue) {
        if (TextUtils.isEmpty(colorStr)) return defValue;
        try {
            // Color.parseColor throws on unrecognised text, which is caught so the default is
            // returned.
            return Color.parseColor(colorStr);
        } catch (Exception e) {
        }
        return defValue;
    }

}
