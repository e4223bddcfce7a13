/*
 * Maps a numeric error code to a localized message by looking up a matching string resource
 * through StringUtil.getFormattedString, and otherwise returns the caller's default message. The
 * four-argument variant clears that default when bit 2 of the mask is set, then delegates.
 */
package com.selnenor.pulse.common.util;

import app.resources.StringIds;

public abstract class ErrorMessageUtil {
    public static final String getErrorMessage(int code, String defaultMessage) {
        // Only these five codes map to resources. Each is passed through String.format with no
        // arguments, and if formatting throws, the raw resource text comes back.
        switch (code) {
            case 200236: {
                return StringUtil.getFormattedString(StringIds.STRING_200236, new Object[0]);
            }
            case 200237: {
                return StringUtil.getFormattedString(StringIds.STRING_200237, new Object[0]);
            }
            case 200238: {
                return StringUtil.getFormattedString(StringIds.STRING_200238, new Object[0]);
            }
            case 200240: {
                return StringUtil.getFormattedString(StringIds.STRING_200240, new Object[0]);
            }
            case 200400: {
                return StringUtil.getFormattedString(StringIds.STRING_200400, new Object[0]);
            }
        }
        // Any other code falls through to the default, which may be null.
        return defaultMessage;
    }

    /** Default-argument variant: bit 2 of {@code mask} replaces the message with null. */
    public static String getErrorMessage(int code, String defaultMessage, int mask, Object marker) {
        String message = defaultMessage;
        // For example, mask 3 has the value-2 bit set, so unmatched codes then return null; mask 1
        // keeps the default.
        if ((mask & 2) != 0) {
            message = null;
        }
        return ErrorMessageUtil.getErrorMessage(code, message);
    }
}
