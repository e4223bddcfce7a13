// Stand-in for the chat UIKit's date helpers (not served): sent-at times and time-line headers in the device's format.
package com.sendbird.uikit.utils;

import android.content.Context;
import android.text.format.DateFormat;

import java.util.Calendar;

public final class DateUtils {
    private DateUtils() {
    }

    /** Hour and minute, in the 12 or 24 hour style the device uses. */
    public static String formatTime(Context context, long timeInMillis) {
        return DateFormat.getTimeFormat(context).format(timeInMillis);
    }

    /** The day a run of messages starts on, as a header. */
    public static String formatTimeLine(Context context, long timeInMillis) {
        return DateFormat.getLongDateFormat(context).format(timeInMillis);
    }

    public static boolean hasSameDate(long a, long b) {
        Calendar ca = Calendar.getInstance();
        ca.setTimeInMillis(a);
        Calendar cb = Calendar.getInstance();
        cb.setTimeInMillis(b);
        return ca.get(Calendar.YEAR) == cb.get(Calendar.YEAR) && ca.get(Calendar.DAY_OF_YEAR) == cb.get(Calendar.DAY_OF_YEAR);
    }

    public static boolean hasSameTimeInMinute(long a, long b) {
        return a / 60000L == b / 60000L;
    }
}
