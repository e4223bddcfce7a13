package com.selnenor.pulse.common.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/** Formats millisecond timestamps in the device's time zone, or in UTC. */
public final class DateUtil {
    public static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";
    public static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm";
    public static final String DATE_PATTERN = "yyyy-MM-dd";
    public static final String TIME_PATTERN = "HH:mm";

    private DateUtil() {
    }

    public static String formatTime(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(millis));
    }

    /** The time in UTC, in the given format's pattern; the format passed in is left as it was. */
    public static String formatUtc(long millis, SimpleDateFormat format) {
        SimpleDateFormat utc = (SimpleDateFormat) format.clone();
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        return utc.format(new Date(millis));
    }
}
