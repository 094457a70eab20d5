/*
 * Each method takes the calendar that IiaTimeManager returns for the Chinese locale, moves it with
 * set or add, and reads the result into DateBean fields. Month and year boundaries therefore roll
 * over as Calendar handles them.
 */
package com.calnetor.iia.module_common.view.datepicker;

import com.calnetor.iia.module_common.manager.time.IiaTimeManager;
import com.calnetor.iia.module_common.view.datepicker.bean.DateBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 日历数据：以服务器时间为准的月历（一个表头加 6 行 7 列、周日起的格子）、按天或按周偏移。
 */
public class DatePickerUtils {

    private static Calendar calendar() {
        return IiaTimeManager.INSTANCE.getCurCalendar(Locale.CHINESE);
    }

    private static DateBean fromCalendar(Calendar calendar) {
        DateBean bean = new DateBean();
        bean.setYear(calendar.get(Calendar.YEAR));
        bean.setMonth(calendar.get(Calendar.MONTH) + 1);
        bean.setDay(calendar.get(Calendar.DAY_OF_MONTH));
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so weekday becomes 0 to 6 with
        // Sunday as 0, matching the grid columns.
        bean.setWeekday(calendar.get(Calendar.DAY_OF_WEEK) - 1);
        return bean;
    }

    /**
     * 本月之后第 offset 个月（负数为之前）的月历：第 0 项为表头（年、月），之后 42 格。
     */
    public static List<DateBean> getMonthUiDateModelList(int offset) {
        Calendar calendar = calendar();
        // Day 1 is set first because nullPos below needs the weekday of the month's 1st.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, offset);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int countDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // This is the number of blank cells before the 1st; a month that starts on a Wednesday
        // gives 3.
        int nullPos = calendar.get(Calendar.DAY_OF_WEEK) - 1;

        List<DateBean> list = new ArrayList<>();
        DateBean head = new DateBean();
        head.setYear(year);
        head.setMonth(month);
        head.setYearStr(String.valueOf(year));
        head.setMonthStr(String.valueOf(month));
        list.add(head);
        // Six weeks of 7 cells fit any month, since at most 6 blanks plus 31 days make 37 cells.
        for (int i = 0; i < 42; i++) {
            // With nullPos 3, cells 0 to 2 get day values -2 to 0 and are hidden, and cell 3 is
            // day 1.
            int day = i - nullPos + 1;
            DateBean bean = new DateBean();
            bean.setYear(year);
            bean.setMonth(month);
            bean.setYearStr(String.valueOf(year));
            bean.setMonthStr(String.valueOf(month));
            bean.setWeekday(i % 7);
            if (day >= 1 && day <= countDay) {
                bean.setDay(day);
                bean.setDayStr(String.valueOf(day));
                bean.setEndOfMonth(day == countDay);
            } else {
                bean.setHide(true);
            }
            list.add(bean);
        }
        return list;
    }

    /** 时间戳那天；不大于 0 时为 null */
    public static DateBean getDataModeByTimestamp(long timestamp) {
        if (timestamp <= 0) {
            return null;
        }
        Calendar calendar = calendar();
        calendar.setTimeInMillis(timestamp);
        return fromCalendar(calendar);
    }

    /** 那天的 0 点 */
    public static long getTimestampByDateBean(DateBean bean) {
        Calendar calendar = calendar();
        // Clearing first drops the current time of day, so the result is midnight of that date in
        // the calendar's time zone.
        calendar.clear();
        calendar.set(bean.getYear(), bean.getMonth() - 1, bean.getDay());
        return calendar.getTimeInMillis();
    }

    /** offsetDay 天之后（负数为之前）的那天；offsetDay 为 0 时就是 data */
    public static DateBean getDataModeByOffset(DateBean data, int offsetDay) {
        if (offsetDay == 0) {
            return data;
        }
        Calendar calendar = calendar();
        // Unlike getTimestampByDateBean, this keeps the current time of day; only the date fields
        // are read back.
        calendar.set(data.getYear(), data.getMonth() - 1, data.getDay());
        calendar.add(Calendar.DATE, offsetDay);
        return fromCalendar(calendar);
    }

    /** offset 周之后（负数为之前）那一周，周日到周六 */
    public static List<DateBean> getWeekModeListByOffset(DateBean data, int offset) {
        DateBean center = getDataModeByOffset(data, offset * 7);
        List<DateBean> list = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            // Subtracting the centre's weekday steps back to Sunday. For a Wednesday centre
            // (weekday 3), the offsets run from -3 to 3, Sunday to Saturday.
            list.add(getDataModeByOffset(center, i - center.getWeekday()));
        }
        return list;
    }
}
