/*
 * Holds one week of paper dates from the week-date response, plus a loading flag for the
 * placeholder row the presenter adds after the headers. There are no setters. Besides the default
 * constructor, only the package-private constructor sets anything, and it sets only loading.
 */
package com.calnetor.iia.paper.morning.introduction;

import java.util.List;

/**
 * 一周的自选股早报（晚报）日期：起止日期、是否本周、各天；loading 为 true 的是尚未取回时的占位。
 */
public class WeekDateListBean {

    /**
     * In the shown code this is set only through the package-private constructor.
     */
    private boolean loading;
    private boolean thisWeek;
    private String beginDate;
    private String endDate;
    private List<ItemDateBean> weekDateList;

    /**
     * The presenter also uses this for the two header rows, where every field stays at its
     * default.
     */
    public WeekDateListBean() {
    }

    /** 取回之前的占位（loading 为 true）或没有日期的一周 */
    WeekDateListBean(boolean loading) {
        this.loading = loading;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isThisWeek() {
        return thisWeek;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public List<ItemDateBean> getWeekDateList() {
        return weekDateList;
    }

    /**
     * 一天：展示的日期、原始日期（打开那天的报告用）、当天是否有自选股的报告、是否最新一期，以及在列表首尾。
     */
    public static class ItemDateBean {
        private String dateText;
        private String originalDate;
        private boolean hasStock;
        private boolean latest;
        private boolean first;
        private boolean last;

        public String getDateText() {
            return dateText;
        }

        public String getOriginalDate() {
            return originalDate;
        }

        public boolean isHasStock() {
            return hasStock;
        }

        public boolean isLatest() {
            return latest;
        }

        public boolean isFirst() {
            return first;
        }

        public boolean isLast() {
            return last;
        }
    }
}
