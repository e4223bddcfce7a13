/*
 * Small string helpers: turning null into an empty string, and a String.format that falls back to
 * the unformatted pattern instead of throwing.
 */
package app.util2;

import app.core.AppContext;

public abstract class StringUtils {
    public static String nullToEmpty(String value) {
        return value == null ? "" : value;
    }

    public static String getFormattedString(int formatId, Object... args) {
        return format(AppContext.getContext().getString(formatId), args);
    }

    public static String format(String format, Object... args) {
        try {
            // On a bad pattern or an argument mismatch the pattern comes back unchanged, so "%d"
            // with "x" yields "%d".
            format = String.format(format, args);
        } catch (Exception e) {
        }
        return format;
    }
}
