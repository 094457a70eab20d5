package com.calnetor.common_utils.time;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Date text to calendar.
 */
public class DateTime {

    /**
     * The text read with the SimpleDateFormat pattern, e.g. ("20240131", "yyyyMMdd"), in the
     * default time zone.
     *
     * @throws ParseException when the text does not match the pattern
     */
    public static Calendar parseDateTime(String text, String pattern) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        format.setLenient(false);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(format.parse(text));
        return calendar;
    }
}
