/*
 * Decimal arithmetic and number formatting for doubles, routed through BigDecimal.valueOf so each
 * value follows its shortest decimal string rather than its binary error. NaN, and in the
 * formatters also infinity, maps to 0 or an empty string. formatAbbreviated and formatCompact
 * divide values into B, M or K units and call formatFixed or formatDecimal. Those truncate to a
 * scale and can strip trailing zeros through trimTrailingZeros. The parse methods return a default
 * on empty or malformed text.
 */
package app.util2;

import android.text.TextUtils;

import java.math.BigDecimal;

public abstract class NumberUtils {
    /**
     * Index n holds a DecimalFormat-style pattern with n fixed decimal places, and index 0 has
     * none.
     */
    public final static String[] DECIMAL_PATTERNS = new String[]{"#", "#.0", "#.00", "#.000", "#.0000", "#.00000", "#.000000", "#.0000000", "#.00000000",};

    public static double add2(double d1, double d2) {
        // valueOf goes through Double.toString, so 0.1 + 0.2 gives exactly 0.3 rather than
        // 0.30000000000000004.
        if (!Double.isNaN(d1) && !Double.isNaN(d2)) {
            BigDecimal db1 = BigDecimal.valueOf(d1);
            BigDecimal db2 = BigDecimal.valueOf(d2);
            return db1.add(db2).doubleValue();
        }
        // A NaN on either side returns 0, not NaN. Infinite inputs are not checked in these
        // arithmetic helpers, and valueOf throws NumberFormatException for them.
        return 0;
    }

    public static double subtract2(double d1, double d2) {
        if (!Double.isNaN(d1) && !Double.isNaN(d2)) {
            BigDecimal db1 = BigDecimal.valueOf(d1);
            BigDecimal db2 = BigDecimal.valueOf(d2);
            return db1.subtract(db2).doubleValue();
        }
        return 0;
    }

    public static double multiply2(double d1, double d2) {
        if (!Double.isNaN(d1) && !Double.isNaN(d2)) {
            BigDecimal db1 = BigDecimal.valueOf(d1);
            BigDecimal db2 = BigDecimal.valueOf(d2);
            return db1.multiply(db2).doubleValue();
        }
        return 0;
    }

    public static String multiplyPlain(double d1, double d2) {
        if (!Double.isNaN(d1) && !Double.isNaN(d2)) {
            BigDecimal db1 = BigDecimal.valueOf(d1);
            BigDecimal db2 = BigDecimal.valueOf(d2);
            // toPlainString never uses exponent notation, and the empty string stands for a NaN
            // input.
            return db1.multiply(db2).toPlainString();
        }
        return "";
    }

    public static double divide2(double d1, double d2) {
        if (Double.isNaN(d1)
                || Double.isNaN(d2)
                || d2 == 0) {
            // Division by zero and NaN both return 0 instead of throwing.
            return 0;
        }
        BigDecimal db1 = BigDecimal.valueOf(d1);
        BigDecimal db2 = BigDecimal.valueOf(d2);
        // The quotient is rounded half-up at 10 decimal places, so 1 / 3 gives 0.3333333333.
        return db1.divide(db2, 10, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static String toPlainTrimmed(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return "";
        }
        // For 2.50, valueOf gives "2.5" unchanged. 100.0 gives "100.0", which is trimmed to "100".
        return trimTrailingZeros(BigDecimal.valueOf(value).toPlainString());
    }

    public static String roundToString(double value, int scale) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return "";
        }
        // A negative scale falls back to 2 decimal places, as in the other formatters.
        scale = scale < 0 ? 2 : scale;
        BigDecimal db = BigDecimal.valueOf(value);
        // ROUND_UP rounds away from zero, so 1.231 at scale 2 gives "1.24" and -1.231 gives
        // "-1.24". Shorter values are padded, so 1.5 gives "1.50".
        return db.setScale(scale, BigDecimal.ROUND_UP).toPlainString();
    }

    public static double roundDouble(double value, int scale) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return 0;
        }
        scale = scale < 0 ? 2 : scale;
        BigDecimal db = BigDecimal.valueOf(value);
        // ROUND_DOWN truncates toward zero: 1.239 at scale 2 gives 1.23, and -1.239 gives -1.23.
        return db.setScale(scale, BigDecimal.ROUND_DOWN).doubleValue();
    }

    public static String trimTrailingZeros(String s) {
        if (s == null) {
            return "";
        }
        // Only strings with a dot after the first character are trimmed, so "100" and ".50" are
        // left as they are.
        if (s.indexOf(".") > 0) {
            // The lazy 0+? still has to reach the end anchor, so it removes all trailing zeros:
            // "1.2300" becomes "1.23", and "1.000" becomes "1." before the next line drops the
            // dot.
            s = s.replaceAll("0+?$", "");
            s = s.replaceAll("[.]$", "");
        }
        return s;
    }

    public static String formatPlain(double value, int scale) {
        // Truncates rather than rounds and keeps trailing zeros, so 3.14159 at scale 2 gives
        // "3.14" and 3 gives "3.00".
        return formatFixed(value, scale);
    }

    public static String formatFixed(double value, int scale) {
        return formatDecimal(value, scale, false);
    }

    public static String formatDecimal(double value, int scale, boolean localize) {
        if (Double.isNaN(value)
                || Double.isInfinite(value)) {
            return "";
        }
        scale = scale < 0 ? 2 : scale;
        BigDecimal db = BigDecimal.valueOf(value);
        db = db.setScale(scale, BigDecimal.ROUND_DOWN);
        // localize only turns on trailing-zero trimming, for example "3.10" to "3.1", and no
        // locale is consulted.
        if (localize) {
            return trimTrailingZeros(db.toPlainString());
        }
        return db.toPlainString();
    }

    public static String formatAbbreviated(double value, int scale) {
        // removal holds the magnitude, so the unit thresholds work for negatives too: 1,234,567
        // gives "1.23M" and -2,500,000 gives "-2.50M".
        double removal = Math.abs(value);
        removal = (removal < 0) ? -removal : removal;
        if (removal >= Math.pow(10, 9)) {
            return formatFixed(value / Math.pow(10, 9), 2) + "B";
        } else if (
                removal >= Math.pow(10, 6)
                        && (value < Math.pow(10, 9))) {
            return formatFixed(value / Math.pow(10, 6), 2) + "M";
        } else if (
                removal >= Math.pow(10, 3)
                        && (value < Math.pow(10, 6))) {
            return formatFixed(value / Math.pow(10, 3), 2) + "K";
        } else if (removal < Math.pow(10, 3)) {
            // Below 1,000 the caller's scale is used and trailing zeros are trimmed, so 12.5 at
            // scale 2 gives "12.50", then "12.5".
            return trimTrailingZeros(formatFixed(value, scale));
        } else {
            // Only NaN reaches this branch, because it fails every comparison above.
            return "";
        }
    }

    public static String formatCompact(double value, int scale, boolean localize) {
        scale = scale < 0 ? 2 : scale;
        // Thresholds compare the signed value, so any negative number falls to the last branch
        // without a unit. The caller's scale applies to every unit, so 2,345,000 at scale 1 gives
        // "2.3M".
        if (value >= Math.pow(10, 9)) {
            return formatDecimal(value / Math.pow(10, 9), scale, localize) + "B";
        } else if (value >= Math.pow(10, 6)) {
            return formatDecimal(value / Math.pow(10, 6), scale, localize) + "M";
        } else if (value >= Math.pow(10, 3)) {
            return formatDecimal(value / Math.pow(10, 3), scale, localize) + "K";
        } else {
            return formatDecimal(value, scale, localize);
        }
    }

    /**
     * 判断字符串是否数字，包含小数
     *
     * @param str 数字字符串
     */
    public static boolean isNumeric(String str) {
        try {
            // Double.parseDouble also accepts forms such as "1e5", "NaN" and "Infinity". A null
            // input throws and is reported as false.
            Double.parseDouble(str);
            return true;
        } catch (Exception e) {
            return false;
        }
    }


    public static double parseDoubleOr(String numberStr, double defValue) {
        if (TextUtils.isEmpty(numberStr)) return defValue;
        try {
            // new BigDecimal(String) rejects "NaN", surrounding spaces and type suffixes, so such
            // input returns the default.
            return new BigDecimal(numberStr).doubleValue();
        } catch (Exception e) {
        }
        return defValue;
    }

    public static double parseDouble(String numberStr) {
        // Parses like parseDoubleOr with a fixed default of 0, so "0" and bad input cannot be told
        // apart.
        if (TextUtils.isEmpty(numberStr)) return 0;
        try {
            return new BigDecimal(numberStr).doubleValue();
        } catch (Exception e) {
        }
        return 0;
    }

    public static double toDouble(String amountStr) {
        return parseDouble(amountStr);
    }

    public static int parseIntOr(String numberStr, int defValue) {
        if (TextUtils.isEmpty(numberStr)) return defValue;
        try {
            // Integer.parseInt rejects decimals and out-of-range values, such as "3.0" or
            // "3000000000", and those return the default.
            return Integer.parseInt(numberStr);
        } catch (Exception e) {
        }
        return defValue;
    }

    public static long parseLongOr(String numberStr, long defValue) {
        if (TextUtils.isEmpty(numberStr)) return defValue;
        try {
            return Long.parseLong(numberStr);
        } catch (Exception e) {
        }
        return defValue;
    }
}
