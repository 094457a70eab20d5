package com.calnetor.iia.forecast.common;

import com.calnetor.iia.module_common.manager.time.IiaTimeManager;
import com.calnetor.iia.module_common.utils.TimeUtils;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Week-day labels of the robot forecasts ("周一" ... "周日"), in China time.
 */
public final class ForecastTimeUtils {

    private static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    private ForecastTimeUtils() {
    }

    /** The label of today, by server time. */
    public static String getWeekFromIssueTime() {
        return getWeekFromIssueTime(true, IiaTimeManager.INSTANCE.getServerTimeStamp());
    }

    /**
     * The label of the day a forecast issued at ts (ms) is for: that day itself when issueDay is
     * true, else the next day.
     */
    public static String getWeekFromIssueTime(boolean issueDay, long ts) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"), Locale.CHINA);
        calendar.setTimeInMillis(ts);
        if (!issueDay) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return WEEK[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * Which forecast panel fits now: 0 while the market trades (9:15-15:00), 1 after the close of
     * a trade day (the next forecast is not out yet), 2 before the open or on a day off.
     */
    public static int getTimeStatus(boolean isTradeDay) {
        if (!isTradeDay) {
            return 2;
        }
        if (TimeUtils.isTradeTime()) {
            return 0;
        }
        return TimeUtils.getTodayHourTime(15, 0) <= IiaTimeManager.INSTANCE.getServerTimeStamp() ? 1 : 2;
    }
}
