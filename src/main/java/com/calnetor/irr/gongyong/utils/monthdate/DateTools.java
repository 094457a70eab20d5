/*
 * Builds calendar data from the current time given by AppTimeManager: a 42-cell month grid, single
 * dates from a timestamp or a day offset, Sunday-to-Saturday weeks, and a same-week test. Months
 * are zero-based inside Calendar and one-based in DateModel. Weekdays are stored as 0 for Sunday
 * through 6 for Saturday.
 */
package com.calnetor.irr.gongyong.utils.monthdate;

import com.calnetor.irr.gongyong.comm.model.time.AppTimeManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class DateTools {

    // 月份越界时依赖 Calendar 的宽松模式自动进位
    private static Calendar getCellMonthDate(int deviation) {
        Calendar calendar = AppTimeManager.INSTANCE.getCurCalendar(Locale.CHINESE);
        int mYear = calendar.get(Calendar.YEAR);
        int mMonth = calendar.get(Calendar.MONTH);

        int temp;
        // Example: with current month index 10, deviation 3 gives 13, so index 1 of the next year,
        // while deviation 2 gives 12 and is left to the rollover into January. Java's % keeps the
        // sign, so from index 1, deviation -3 gives -2, which becomes index 10 of the previous
        // year.
        if (deviation > 0) {
            temp = deviation / 12;
            //偏移的月份数
            int monthDeviation = deviation % 12;
            if ((monthDeviation + mMonth) > 12) {
                mMonth = (monthDeviation + mMonth) - 12;
                temp++;
            } else
                mMonth = monthDeviation + mMonth;
        } else {
            temp = deviation / 12;
            //偏移的月份数
            int monthDeviation = deviation % 12;
            if (monthDeviation + mMonth <= 0) {
                mMonth = (monthDeviation + mMonth) + 12;
                temp--;
            } else
                mMonth = monthDeviation + mMonth;
        }
        mYear += temp;
        calendar.set(mYear, mMonth, 1);
        return calendar;
    }


    /**
     * 是否为闰年
     *
     * @param year ：int 判断的年份
     */
    private static boolean isLeapYear(int year) {

        //闰年的判断规则
        //一、普通年能被4整除且不能被100整除的为闰年。
        //二、世纪年能被400整除的是闰年。(2000年是闰年
        boolean isLeapYear = (year % 4 == 0 && year % 100 != 0) || (year % 400 == 0);
        return isLeapYear;
    }

    /**
     * 获取月份的天数
     *
     * @param month : int 需要判断月份
     * @param year  : int 判断的年份
     * @return : 返回的int类型，表示当前月多少天
     */
    private static int getMonthDays(int month, int year) {
        int mMonthOfDay = 0;
        if (month <= 0 || month > 12) {
            return 0;// 若月份有误，直接返回0
        }
        boolean isLeapYear = isLeapYear(year);
        mMonthOfDay = isLeapYear ? 29 : 28;
        if (month == 1 || month == 3 || month == 5 || month == 7 || month == 8
                || month == 10 || month == 12) {
            mMonthOfDay = 31;
        } else if (month == 4 || month == 6 || month == 9 || month == 11) {
            mMonthOfDay = 30;
        }
        return mMonthOfDay;
    }

    public static List<DateModel> getMonthUiDateModelList(int offset) {
        List<DateModel> dltDataList = new ArrayList<>();
        Calendar calender = getCellMonthDate(offset);
        int mYear = calender.get(Calendar.YEAR);
        // Calendar months are zero-based, hence the +1 wherever a DateModel month is set below;
        // mDay is 1 because getCellMonthDate set the first of the month.
        int mMonth = calender.get(Calendar.MONTH); // 获取月份
        int mDay = calender.get(Calendar.DAY_OF_MONTH);// 获取日期
        int mDayOfWeek = calender.get(Calendar.DAY_OF_WEEK);//星期
        //这个月的有几天
        int countDay = getMonthDays(mMonth + 1, mYear);

        //头部显示的日期
        DateModel data = new DateModel();
        data.setYear(mYear);
        data.setMonth(mMonth + 1);
        data.setMonthStr(String.valueOf(mMonth + 1));
        data.setYearStr(String.valueOf(mYear));
        // Element 0 is a header with only year and month, so the list holds 43 entries and grid
        // cell i sits at index i+1.
        dltDataList.add(data);
        //无数据位置
        final int nullPos = mDayOfWeek - 1;
        for (int i = 0; i < 42; i++) {
            DateModel dltData = new DateModel();
            dltData.setYear(mYear);
            dltData.setMonth(mMonth + 1);
            dltData.setDay(mDay);
            dltData.setDayStr(String.valueOf(mDay));
            dltData.setMonthStr(String.valueOf(mMonth + 1));
            dltData.setYearStr(String.valueOf(mYear));
            // For visible cells mDay equals i - nullPos + 1, so this is i % 7, the column; hidden
            // cells keep day 1 before the month and countDay + 1 after it.
            dltData.setWeekday((nullPos + mDay - 1) % 7);
            if (nullPos <= i && (nullPos + countDay) > i) {
                ++mDay;
            } else {
                dltData.setHide(true);
            }
            // Marks the last visible cell; with nullPos 3 and 30 days that is cell 32, and cells
            // 33 to 41 are hidden.
            if ((nullPos + countDay - 1) == i) {
                dltData.setEndOfMonth(true);
            }

            dltDataList.add(dltData);
        }
        return dltDataList;
    }

    public static DateModel getDataModeByTimestamp(long timeStampMillis) {
        // Zero or negative timestamps yield null; the string fields stay unset, so their getters
        // fall back to the numbers.
        if (timeStampMillis > 0) {
            Calendar calender = AppTimeManager.INSTANCE.getCurCalendar(Locale.CHINESE);
            calender.setTimeInMillis(timeStampMillis);
            DateModel data = new DateModel();
            data.setYear(calender.get(Calendar.YEAR));
            data.setMonth(calender.get(Calendar.MONTH) + 1);
            data.setDay(calender.get(Calendar.DAY_OF_MONTH));
            data.setWeekday(calender.get(Calendar.DAY_OF_WEEK) - 1);
            return data;
        }
        return null;
    }


    public static DateModel getDataModeByOffset(DateModel data, int offsiteDat) {
        // An offset of 0 returns the same instance, not a copy, so a null date passes through; any
        // other offset with null data throws a NullPointerException at data.getYear().
        if (offsiteDat != 0) {
            Calendar calender = AppTimeManager.INSTANCE.getCurCalendar(Locale.CHINESE);
            calender.set(data.getYear(), data.getMonth() - 1, data.getDay());
            calender.add(Calendar.DATE, offsiteDat);

            DateModel data1 = new DateModel();
            data1.setYear(calender.get(Calendar.YEAR));
            data1.setMonth(calender.get(Calendar.MONTH) + 1);
            data1.setDay(calender.get(Calendar.DAY_OF_MONTH));
            data1.setWeekday(calender.get(Calendar.DAY_OF_WEEK) - 1);
            return data1;
        }
        return data;
    }


    public static List<DateModel> getWeekModeListByOffset(DateModel data, int offset) {
        List<DateModel> dateModels = new ArrayList<>();
        int offDay = offset * 7;
        data = getDataModeByOffset(data, offDay);
        for (int i = 0; i < 7; i++) {
            // Steps back to Sunday, then forward i days; with weekday 3 the offsets run from -3 to
            // +3. The element with offset 0 is the shifted date object itself, and the result
            // depends on its weekday being set correctly.
            DateModel date1 = getDataModeByOffset(data, i - data.getWeekday());
            dateModels.add(date1);
        }
        return dateModels;
    }

    /**
     * 判断是否两个dataModel是属于同一周
     */
    public static boolean isTheSameWeekByMode(DateModel dateModel1, DateModel dateOffset) {
        if (dateModel1 != null && dateOffset != null) {
            // Moves dateOffset to dateModel1's weekday within dateOffset's own week; Tuesday (2)
            // against Friday (5) gives -3. Landing on dateModel1's date means both fall in the
            // same Sunday-to-Saturday week.
            int dataOffset = dateModel1.getWeekday() - dateOffset.getWeekday();
            DateModel dateModel2 = getDataModeByOffset(dateOffset, dataOffset);
            if (dateModel1.getDay() == dateModel2.getDay()
                    && dateModel1.getMonth() == dateModel2.getMonth()
                    && dateModel1.getYear() == dateModel2.getYear()) {
                return true;
            }
        }
        return false;

    }
}
