/*
 * Holds a stock's valuation bands per period and tracks one chosen band. Calls go in order:
 * refreshCurTime(name) picks the band whose name matches, then initTabTime() writes the formatted
 * high, mid and low strings into that band. The chosen band is the same object held in timeList,
 * so its strings stay set on that entry after another band is chosen. Without a prior match
 * initTabTime does nothing and the strings stay null.
 */
package com.calnetor.iia.stockmarket.common.bean;

import com.calnetor.iia.module_common.utils.NumberFormatUtils;

import java.util.List;

/**
 * A stock's valuation: the periods it can be shown for (menuTab) and each period's band
 * (timeList); curTabTime is the one chosen with {@link #refreshCurTime(String)}.
 */
public class DiagnoseValBean {
    private List<String> menuTab;
    private List<TabTime> timeList;
    /**
     * transient, so Java serialization skips it; it has no setter and changes only through
     * refreshCurTime, which may set it to null.
     */
    private transient TabTime curTabTime;

    /**
     * Chooses the period named name; none when no band has that name.
     */
    public void refreshCurTime(String name) {
        // Cleared first, so a name with no match leaves nothing chosen instead of keeping the
        // previous band.
        curTabTime = null;
        // A null list leaves curTabTime null; an empty list does the same through the loop.
        if (timeList == null) return;
        for (TabTime time : timeList) {
            // Null entries and a null name never match; with two bands named "3Y" the loop returns
            // on the first, so the later one can never be chosen.
            if (time != null && name != null && name.equals(time.getName())) {
                curTabTime = time;
                return;
            }
        }
    }

    /**
     * Formats the chosen band's bounds for display, "--" where one is missing.
     */
    public void initTabTime() {
        // Does nothing unless refreshCurTime found a band; callers must call that first or the
        // three strings stay null.
        if (curTabTime == null) return;
        // Writes into the band object inside timeList, so the strings persist there and are
        // overwritten on each later call.
        curTabTime.setHighStr(format(curTabTime.getHigh()));
        curTabTime.setMidStr(format(curTabTime.getMid()));
        curTabTime.setLowStr(format(curTabTime.getLow()));
    }

    /**
     * A null bound turns into "--"; any other value goes to NumberFormatUtils.number2Round and its
     * result is used as is.
     */
    private static String format(Double value) {
        return value == null ? "--" : NumberFormatUtils.number2Round(value);
    }

    public TabTime getCurTabTime() {
        return curTabTime;
    }

    public List<String> getMenuTab() {
        return menuTab;
    }

    public void setMenuTab(List<String> menuTab) {
        this.menuTab = menuTab;
    }

    public List<TabTime> getTimeList() {
        return timeList;
    }

    public void setTimeList(List<TabTime> timeList) {
        this.timeList = timeList;
    }

    /**
     * The valuation band of one period (name, one of menuTab): its bounds, the current value, the nodes of its chart and the texts shown.
     */
    public static class TabTime {
        private String name;
        /**
         * max and min, like value, get no formatted string from initTabTime; only high, mid and
         * low do.
         */
        private Double max;
        private Double min;
        private Double high;
        private Double mid;
        private Double low;
        private Double value;
        private String highStr;
        private String midStr;
        private String lowStr;
        private String comment;
        private String desc;
        /**
         * Chart nodes in list order; the class neither sorts them nor checks them against the
         * band's bounds.
         */
        private List<Node> graph;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Double getMax() {
            return max;
        }

        public void setMax(Double max) {
            this.max = max;
        }

        public Double getMin() {
            return min;
        }

        public void setMin(Double min) {
            this.min = min;
        }

        public Double getHigh() {
            return high;
        }

        public void setHigh(Double high) {
            this.high = high;
        }

        public Double getMid() {
            return mid;
        }

        public void setMid(Double mid) {
            this.mid = mid;
        }

        public Double getLow() {
            return low;
        }

        public void setLow(Double low) {
            this.low = low;
        }

        public Double getValue() {
            return value;
        }

        public void setValue(Double value) {
            this.value = value;
        }

        public String getHighStr() {
            return highStr;
        }

        public void setHighStr(String highStr) {
            this.highStr = highStr;
        }

        public String getMidStr() {
            return midStr;
        }

        public void setMidStr(String midStr) {
            this.midStr = midStr;
        }

        public String getLowStr() {
            return lowStr;
        }

        public void setLowStr(String lowStr) {
            this.lowStr = lowStr;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public List<Node> getGraph() {
            return graph;
        }

        public void setGraph(List<Node> graph) {
            this.graph = graph;
        }
    }

    /**
     * One chart node: a timestamp and its text form, the node's value and that moment's high, mid
     * and low, all boxed and null when absent.
     */
    public static class Node {
        private Long timeStamp;
        private String timeStr;
        private Double value;
        private Double high;
        private Double mid;
        private Double low;

        public Long getTimeStamp() {
            return timeStamp;
        }

        public void setTimeStamp(Long timeStamp) {
            this.timeStamp = timeStamp;
        }

        public String getTimeStr() {
            return timeStr;
        }

        public void setTimeStr(String timeStr) {
            this.timeStr = timeStr;
        }

        public Double getValue() {
            return value;
        }

        public void setValue(Double value) {
            this.value = value;
        }

        public Double getHigh() {
            return high;
        }

        public void setHigh(Double high) {
            this.high = high;
        }

        public Double getMid() {
            return mid;
        }

        public void setMid(Double mid) {
            this.mid = mid;
        }

        public Double getLow() {
            return low;
        }

        public void setLow(Double low) {
            this.low = low;
        }
    }
}
