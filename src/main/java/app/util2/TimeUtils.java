/*
 * Formats durations and timestamps and compares calendar days in the device's default time zone.
 * formatClock renders a signed clock-style duration, formatSpan breaks a span into units from
 * years down to seconds, and formatDate applies a pattern with English names. isToday and
 * isSameDay compare the year, month and day fields read from one reused Calendar.
 */
package app.util2;

import android.text.format.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public abstract class TimeUtils {
    public static String formatClock(long ms) {
        String sign = (ms < 0) ? "-" : "";
        // Sub-second remainders are dropped, and the sign is applied once to the whole string, so
        // -61,500 ms gives "-01:01".
        long seconds = Math.abs(ms) / 1000;
        long s = seconds % 60;
        long m = (seconds / 60) % 60;
        long h = seconds / 3600;
        // Hours appear only when nonzero and are neither padded nor wrapped at 24, so 90,061,000
        // ms gives "25:01:01".
        if (h > 0) {
            return String.format(Locale.getDefault(), "%s%d:%02d:%02d", sign, h, m, s);
        } else {
            return String.format(Locale.getDefault(), "%s%02d:%02d", sign, m, s);
        }
    }

    public static String formatSpan(long timeDiff) {
        String time;
        // A year is fixed at 365 days, 31,536,000,000 ms, with no leap days counted.
        if (timeDiff >= 31536000000L) {
            int year = (int) (timeDiff / 31536000000L);
            // Each unit is subtracted before the next is taken, so one year plus 90,061,000 ms
            // gives "1y 1d 1h 1m 1s".
            timeDiff -= year * 31536000000L;
            int day = (int) (timeDiff / DateUtils.DAY_IN_MILLIS);
            timeDiff -= day * DateUtils.DAY_IN_MILLIS;
            int hour = (int) (timeDiff / DateUtils.HOUR_IN_MILLIS);
            timeDiff -= hour * DateUtils.HOUR_IN_MILLIS;
            int min = (int) (timeDiff / DateUtils.MINUTE_IN_MILLIS);
            timeDiff -= min * DateUtils.MINUTE_IN_MILLIS;
            int s = (int) (timeDiff / DateUtils.SECOND_IN_MILLIS);
            time = year + "y " + day + "d " + hour + "h " + min + "m " + s + "s";
        } else if (timeDiff >= DateUtils.DAY_IN_MILLIS) {
            int day = (int) (timeDiff / DateUtils.DAY_IN_MILLIS);
            timeDiff -= day * DateUtils.DAY_IN_MILLIS;
            int hour = (int) (timeDiff / DateUtils.HOUR_IN_MILLIS);
            timeDiff -= hour * DateUtils.HOUR_IN_MILLIS;
            int min = (int) (timeDiff / DateUtils.MINUTE_IN_MILLIS);
            timeDiff -= min * DateUtils.MINUTE_IN_MILLIS;
            int s = (int) (timeDiff / DateUtils.SECOND_IN_MILLIS);
            time = day + "d " + hour + "h " + min + "m " + s + "s";
        } else if (timeDiff >= DateUtils.HOUR_IN_MILLIS) {
            int hour = (int) (timeDiff / DateUtils.HOUR_IN_MILLIS);
            timeDiff -= hour * DateUtils.HOUR_IN_MILLIS;
            int min = (int) (timeDiff / DateUtils.MINUTE_IN_MILLIS);
            timeDiff -= min * DateUtils.MINUTE_IN_MILLIS;
            int s = (int) (timeDiff / DateUtils.SECOND_IN_MILLIS);
            time = hour + "h " + min + "m " + s + "s";
        } else {
            int min = (int) (timeDiff / DateUtils.MINUTE_IN_MILLIS);
            timeDiff -= min * DateUtils.MINUTE_IN_MILLIS;
            int s = (int) (timeDiff / DateUtils.SECOND_IN_MILLIS);
            // Under one minute only seconds are shown, so 59,999 ms gives "59s".
            time = min >= 1 ? min + "m " + s + "s" : s + "s";
        }
        return time;
    }

    public static boolean isToday(long time) {
        // Reads today's date first, then moves the same Calendar to time. Both readings use the
        // default zone, so the result depends on the device's zone setting.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DATE);
        calendar.setTimeInMillis(time);
        int timeYear = calendar.get(Calendar.YEAR);
        int timeMonth = calendar.get(Calendar.MONTH);
        int timeDay = calendar.get(Calendar.DATE);
        return (year == timeYear && month == timeMonth && day == timeDay);
    }

    public static String formatDate(long time, String pattern) {
        // A new formatter is built on each call, so no instance is shared between threads. The
        // English locale fixes month and day names whatever the device language.
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
        return format.format(new Date(time));
    }

    public static boolean isSameDay(long now, long param) {
        // Uses the same field comparison as isToday with both instants supplied, so argument order
        // does not matter.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(now);
        int y1 = calendar.get(Calendar.YEAR);
        int m1 = calendar.get(Calendar.MONTH);
        int d1 = calendar.get(Calendar.DATE);
        calendar.setTimeInMillis(param);
        int y2 = calendar.get(Calendar.YEAR);
        int m2 = calendar.get(Calendar.MONTH);
        int d2 = calendar.get(Calendar.DATE);
        return y1 == y2 && m1 == m2 && d1 == d2;
    }
}
