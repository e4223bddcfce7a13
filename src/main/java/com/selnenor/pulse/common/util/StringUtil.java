/*
 * String helpers for validating emails and passwords, null-aware comparison, safe format-string
 * expansion, digit grouping and compact count labels. getFormattedString loads a string resource
 * through the application context and passes it to formatString, which returns the unformatted
 * pattern if String.format throws. Digit grouping is built in layers: insertSeparatorEvery adds a
 * separator after every interval characters from the left, groupFromRight reverses the text around
 * that call so groups count from the right, and formatThousands applies this to the integer part
 * of a signed decimal string.
 */
package com.selnenor.pulse.common.util;

import android.net.Uri;
import android.text.TextUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.regex.Pattern;

import app.core.AppContext;
import app.util2.NumberUtils;

public abstract class StringUtil {
    public static boolean isValidEmail(String email) {
        if (email != null && email.length() != 0) {
            return Pattern.matches("^([A-Za-z0-9_\\+\\-\\.])+\\@([A-Za-z0-9_\\-\\.])+\\.[A-Za-z]{2,8}$", email);
        }
        return false;
    }

    public static boolean isValidPassword(String password) {
        if (password != null && password.length() != 0) {
            // The lookaheads require at least one digit, one lowercase and one uppercase letter.
            // The total length must be 8 to 30 characters of any kind.
            return Pattern.matches("^(?=.*\\d)(?=.*[a-z])(?=.*[A-Z])(?=.*[A-Z]).{8,30}$", password);
        }
        return false;
    }

    public static boolean isEqual(String first, String second) {
        // Reference equality covers the case where both are null; if only one is null, the result
        // is false. The length check is a shortcut before the full comparison.
        if (first == second) {
            return true;
        }
        if (first != null && second != null && first.length() == second.length()) {
            return first.equals(second);
        }
        return false;
    }

    public static boolean isEqualIgnoreCase(String first, String second) {
        if (first == second) {
            return true;
        }
        if (first != null && second != null && first.length() == second.length()) {
            return first.equalsIgnoreCase(second);
        }
        return false;
    }

    public static String formatString(String format, Object ... args) {
        try {
            format = String.format(format, args);
            return format;
        }
        catch (Exception exception) {
            // format is only reassigned after String.format succeeds, so a bad pattern or a
            // missing argument returns the original pattern.
            return format;
        }
    }

    public static String insertSeparatorEvery(String text, int interval, String separator) {
        char[] chars = text.toCharArray();
        StringBuilder builder = new StringBuilder();
        int index = 0;
        while (index < chars.length) {
            int next = index + 1;
            // next is the 1-based position. For example, "1234567" with interval 3 gives
            // "123,456,7", and no separator follows the last character.
            if (next % interval == 0) {
                builder.append(chars[index]);
                if (index != chars.length - 1) {
                    builder.append(separator);
                }
                index = next;
                continue;
            }
            builder.append(chars[index]);
            index = next;
        }
        return builder.toString();
    }

    public static String groupFromRight(String text, int interval, String separator) {
        // Example: "1234567" is reversed to "7654321", grouped to "765,432,1", then reversed back
        // to "1,234,567".
        return StringUtil.reverse2(StringUtil.insertSeparatorEvery(StringUtil.reverse2(text), interval, separator));
    }

    public static String formatCompactCount(int count) {
        double value = Math.abs(count);
        // Math.abs on an int stays negative for Integer.MIN_VALUE; negating the widened double
        // repairs it, so that count reaches the B branch.
        if (value < 0.0) {
            value = -value;
        }
        if (value >= Math.pow(10.0, 9.0)) {
            return NumberUtils.formatFixed(count / Math.pow(10.0, 9.0), 1) + "B";
        }
        if (value >= Math.pow(10.0, 6.0) && count < Math.pow(10.0, 9.0)) return NumberUtils.formatFixed(count / Math.pow(10.0, 6.0), 1) + "M";
        // Example: 1500 passes this check, so 1500 / 1000 = 1.5 goes to NumberUtils.formatFixed
        // with one decimal place, followed by K.
        if (value >= Math.pow(10.0, 3.0) && count < Math.pow(10.0, 6.0)) return NumberUtils.formatFixed(count / Math.pow(10.0, 3.0), 1) + "K";
        if (value < Math.pow(10.0, 3.0)) return NumberUtils.toPlainTrimmed(count);
        return "";
    }

    public static String formatDecimal(double value) {
        // Locale.US symbols fix a comma for grouping and a dot for decimals whatever the device
        // locale; for example, 1234.5 becomes "1,234.50".
        DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols(Locale.US);
        return new DecimalFormat("#,##0.00", decimalFormatSymbols).format(value);
    }

    public static String formatThousands(String number) {
        if (TextUtils.isEmpty(number)) {
            return number;
        }
        String sign = "";
        if (number.startsWith("-")) {
            sign = "-";
            // Only the leading minus is moved into sign, so it is never grouped as a digit.
            number = number.replaceFirst("-", "");
        }
        // Splits on a literal dot. For example, "-1234567.89" becomes "-1,234,567.89". Only the
        // first two pieces are kept, so any text after a second dot is dropped.
        String[] parts = number.split("\\.");
        if (parts != null && parts.length >= 2) {
            return sign + StringUtil.groupFromRight(parts[0], 3, ",") + "." + parts[1];
        }
        return sign + StringUtil.groupFromRight(number, 3, ",");
    }

    public static String getHost2(String url) {
        try {
            // A null url makes Uri.parse throw, which is caught and returned as null. A string
            // with no host part also gets null from getHost.
            return Uri.parse(url).getHost();
        }
        catch (Exception exception) {
            return null;
        }
    }

    public static String getFormattedString(int resId, Object ... args) {
        // Even with no args, String.format still processes the resource text, so "%%" in it
        // becomes "%".
        return StringUtil.formatString(AppContext.getContext().getString(resId), args);
    }

    public static boolean isNotBlank(String text) {
        // Returns false for null, empty or whitespace-only text.
        if (text != null && text.length() > 0) {
            if (text.trim().length() > 0) {
                return true;
            }
            return false;
        }
        return false;
    }

    public static String reverse2(String text) {
        // StringBuilder.reverse keeps surrogate pairs in order, so characters outside the Basic
        // Multilingual Plane survive reversal.
        return new StringBuilder(text).reverse().toString();
    }
}
