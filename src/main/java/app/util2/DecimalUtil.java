package app.util2;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Fixed-scale decimal text for doubles, without scientific notation.
 */
public abstract class DecimalUtil {

    /**
     * Rounds half up to the given decimals, e.g. round(1.25, 1) gives "1.3".
     */
    public static String round(double amount, int decimals) {
        return fixed(amount, decimals, RoundingMode.HALF_UP);
    }

    /**
     * Truncates to the given decimals; NaN and infinity give "0".
     */
    public static String safeFixed(double amount, int decimals) {
        return fixed(amount, decimals, RoundingMode.DOWN);
    }

    /**
     * Rounds away from zero at the given decimals; NaN and infinity give "0".
     */
    public static String safeFixedUp(double amount, int decimals) {
        return fixed(amount, decimals, RoundingMode.UP);
    }

    /**
     * Drops trailing zeros after the decimal point, and the point itself when nothing follows:
     * "1.500" gives "1.5", "2.000" gives "2".
     */
    public static String removeExtraZeroAtEnd(String value) {
        if (value == null || value.indexOf('.') < 0) {
            return value;
        }
        int end = value.length();
        while (end > 0 && value.charAt(end - 1) == '0') {
            end--;
        }
        if (end > 0 && value.charAt(end - 1) == '.') {
            end--;
        }
        return value.substring(0, end);
    }

    private static String fixed(double amount, int decimals, RoundingMode mode) {
        if (Double.isNaN(amount) || Double.isInfinite(amount)) {
            return "0";
        }
        return BigDecimal.valueOf(amount).setScale(Math.max(decimals, 0), mode).toPlainString();
    }
}
