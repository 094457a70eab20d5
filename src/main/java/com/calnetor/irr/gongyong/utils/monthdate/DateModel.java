/*
 * Holds one calendar date as plain year, month, day and weekday numbers, plus a hidden flag and an
 * end-of-month flag used for calendar grid cells. When a string override is set, its getter
 * returns it; otherwise the string getters fall back to the numbers, and the date string and
 * integer forms are built from these getters.
 */
package com.calnetor.irr.gongyong.utils.monthdate;

import com.calnetor.irr.gongyong.utils.GlobalUtil;

public class DateModel {

    private int day;//几号
    private int year;//年
    /**
     * DateTools fills this with 0 for Sunday through 6 for Saturday.
     */
    private int weekday;//星期几
    private int month;//月份
    private boolean isHide;//是否隐藏
    private String dayStr;
    private String monthStr;
    private String yearStr;
    public boolean isEndOfMonth;

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getWeekday() {
        return weekday;
    }

    public void setWeekday(int weekday) {
        this.weekday = weekday;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public boolean isHide() {
        return isHide;
    }

    public void setHide(boolean hide) {
        isHide = hide;
    }

    public void setEndOfMonth(boolean endOfMonth) {
        isEndOfMonth = endOfMonth;
    }

    public String getDayStr() {
        // Unlike the month and year getters, this falls back to null rather than an empty string
        // when day is 0 or negative.
        return dayStr != null ? dayStr : (getDay() > 0 ? String.valueOf(getDay()) : null);
    }

    public void setDayStr(String dayStr) {
        this.dayStr = dayStr;
    }

    public String getMonthStr() {
        return monthStr != null ? monthStr : (getMonth() > 0 ? String.valueOf(getMonth()) : "");
    }

    public void setMonthStr(String monthStr) {
        this.monthStr = monthStr;
    }

    public String getYearStr() {
        return yearStr != null ? yearStr : (getYear() > 0 ? String.valueOf(getYear()) : "");
    }

    public void setYearStr(String yearStr) {
        this.yearStr = yearStr;
    }
    public String getDateStr() {
        return getYearStr()+ GlobalUtil.dateAddZero(getMonth())+GlobalUtil.dateAddZero(getDay());
    }
    public String getDateStrByCarve() {
        return getYearStr()+"-"+ GlobalUtil.dateAddZero(getMonth())+"-"+GlobalUtil.dateAddZero(getDay());
    }
    /**
     * Packs the date as year*10000 + month*100 + day, so month 3, day 5 adds 305; the results sort
     * in date order while month and day stay in range.
     */
    public int getDateInteger(){
        return getYear()*10000+getMonth()*100+getDay();
    }

    /**
     * Matches on year, month and day only; weekday, flags and string overrides are ignored, and a
     * null argument gives false.
     */
    public boolean isTheSameDay(DateModel dltData){
        return dltData != null && dltData.getMonth() == this.getMonth() && dltData.getYear() == this.getYear() && dltData.getDay() == this.getDay();
    }
}
