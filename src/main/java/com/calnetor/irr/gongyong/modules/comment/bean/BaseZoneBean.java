/*
 * Holds per-row timeline display flags for zone list items: whether the day label is hidden,
 * whether a year header is shown with its year text, and whether the row opens the list.
 */
package com.calnetor.irr.gongyong.modules.comment.bean;

public class BaseZoneBean {
    /**
     * 是否隐藏 时间轴日期
     */
    private boolean isHideDate;

    /**
     * 是否显示 年份
     */
    private boolean isShowYear;

    /**
     * 年份
     */
    private String year;

    /**
     * 是否是第一条数据
     */
    private boolean isFirstItem;

    /**
     * Only meaningful when isShowYear is true; otherwise it stays null unless set.
     */
    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public boolean isHideDate() {
        return isHideDate;
    }

    public void setHideDate(boolean hideDate) {
        isHideDate = hideDate;
    }

    public boolean isShowYear() {
        return isShowYear;
    }

    public void setShowYear(boolean showYear) {
        isShowYear = showYear;
    }

    public boolean isFirstItem() {
        return isFirstItem;
    }

    public void setFirstItem(boolean firstItem) {
        isFirstItem = firstItem;
    }
}
