/*
 * isEmpty counts only null or zero length. isNotBlank also treats whitespace-only text such as "
 * " as blank.
 */
package com.calnotro.core.utils.util;

/** Null-safe string checks. */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotBlank(CharSequence s) {
        return s != null && s.toString().trim().length() > 0;
    }
}
