package com.calnetor.iia.search.main.common.chart;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Dates of the search charts, as "yyyyMMdd".
 */
public class ChartUtils {

    /** Today. */
    public static String nowDate() {
        return format(Calendar.getInstance());
    }

    /** The same day one year ago, where the search charts start. */
    public static String beforeDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, -1);
        return format(calendar);
    }

    private static String format(Calendar calendar) {
        return new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(calendar.getTime());
    }
}
