/*
 * Formats an epoch-millisecond timestamp as text in a caller-given SimpleDateFormat pattern, using
 * the China locale and the device's default time zone.
 */
package com.calnetor.irr.gongyong.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time stamp formatting.
 */
public final class TimeUtil {

    private TimeUtil() {
    }

    /** timestamp (epoch milliseconds) in pattern. */
    public static String timestampToYearMonthDate(long timestamp, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(timestamp));
    }
}
