/*
 * Holds one calendar cell's date as separate year, month, day and weekday ints, plus optional
 * display strings that fall back to those numbers and hidden and end-of-month flags. Through
 * Parcelable it can travel in a Bundle or Intent. It also gives two zero-padded date strings and a
 * same-day test.
 */
package com.calnetor.iia.module_common.view.datepicker.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 日历中的一格：月与日从 1 起，weekday 0 为周日。月历中本月之外的格子 isHide 为 true。
 */
public class DateBean implements Parcelable {

    private int day;
    private int year;
    private int weekday;
    private int month;
    private boolean isHide;
    private String dayStr;
    private String monthStr;
    private String yearStr;
    /**
     * Public, and also set through setEndOfMonth; the month grid marks only the month's last day.
     */
    public boolean isEndOfMonth;

    public DateBean() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; changing one order without
     * the other mixes up the values.
     */
    protected DateBean(Parcel in) {
        day = in.readInt();
        year = in.readInt();
        weekday = in.readInt();
        month = in.readInt();
        isHide = in.readByte() != 0;
        dayStr = in.readString();
        monthStr = in.readString();
        yearStr = in.readString();
        isEndOfMonth = in.readByte() != 0;
    }

    public static final Creator<DateBean> CREATOR = new Creator<DateBean>() {
        @Override
        public DateBean createFromParcel(Parcel in) {
            return new DateBean(in);
        }

        @Override
        public DateBean[] newArray(int size) {
            return new DateBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(day);
        dest.writeInt(year);
        dest.writeInt(weekday);
        dest.writeInt(month);
        dest.writeByte((byte) (isHide ? 1 : 0));
        dest.writeString(dayStr);
        dest.writeString(monthStr);
        dest.writeString(yearStr);
        dest.writeByte((byte) (isEndOfMonth ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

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
        // Falls back to the number when no string is set. Unlike the month and year getters, the
        // fallback for zero is null rather than an empty string.
        return dayStr != null ? dayStr : (day > 0 ? String.valueOf(day) : null);
    }

    public void setDayStr(String dayStr) {
        this.dayStr = dayStr;
    }

    public String getMonthStr() {
        return monthStr != null ? monthStr : (month > 0 ? String.valueOf(month) : "");
    }

    public void setMonthStr(String monthStr) {
        this.monthStr = monthStr;
    }

    public String getYearStr() {
        return yearStr != null ? yearStr : (year > 0 ? String.valueOf(year) : "");
    }

    public void setYearStr(String yearStr) {
        this.yearStr = yearStr;
    }

    /** yyyyMMdd */
    public String getDateStr() {
        // Zero-padded: year 987, month 3, day 7 gives "09870307". A hidden cell with day 0 ends in
        // "00".
        return String.format("%04d%02d%02d", year, month, day);
    }

    /** yyyy-MM-dd */
    public String getDateStrByCarve() {
        return String.format("%04d-%02d-%02d", year, month, day);
    }

    /**
     * Compares only year, month and day, ignoring weekday, strings and flags; null is never the
     * same day.
     */
    public boolean isTheSameDay(DateBean other) {
        return other != null && other.year == year && other.month == month && other.day == day;
    }
}
