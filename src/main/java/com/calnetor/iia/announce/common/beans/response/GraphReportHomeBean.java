/*
 * Holds the financial-report home response: a report period that can point to the next period, a
 * published count, and a list of ticker and name pairs. It has no setters, so values come in only
 * through its fields and are read through the getters.
 */
package com.calnetor.iia.announce.common.beans.response;

import java.util.List;

/**
 * The financial-report home: the current report period, how many companies have published, and
 * the most searched stocks.
 */
public class GraphReportHomeBean {

    private ReportPeriodBean reportPeriod;
    /**
     * A primitive int, so it reads 0 if it is never filled.
     */
    private int publishNumber;
    /**
     * Stays null if it is never filled, so callers must check it before iterating.
     */
    private List<HotTickerBean> hotSearchTickers;

    public ReportPeriodBean getReportPeriod() {
        return reportPeriod;
    }

    public int getPublishNumber() {
        return publishNumber;
    }

    public List<HotTickerBean> getHotSearchTickers() {
        return hotSearchTickers;
    }

    public static class ReportPeriodBean {
        private String year;
        private String reportType;
        private boolean inPublishStage;
        /**
         * Null unless the response supplies one; check it before reading its start date.
         */
        private NextPeriodBean nextPeriod;

        public String getYear() {
            return year;
        }

        public String getReportType() {
            return reportType;
        }

        public boolean isInPublishStage() {
            return inPublishStage;
        }

        public NextPeriodBean getNextPeriod() {
            return nextPeriod;
        }

        /** The next period's report type and when its publishing starts (ms). */
        public static class NextPeriodBean {
            private String reportType;
            /**
             * A long, because a millisecond count passes the int limit of 2^31 after about 24.8
             * days.
             */
            private long startDate;

            public String getReportType() {
                return reportType;
            }

            public long getStartDate() {
                return startDate;
            }
        }
    }

    public static class HotTickerBean {
        private String ticker;
        private String secShortName;

        public String getTicker() {
            return ticker;
        }

        public String getSecShortName() {
            // Only ticker and name are carried, so anything else shown for a hot stock must come
            // from another source.
            return secShortName;
        }
    }
}
