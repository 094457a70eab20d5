package com.calnetor.iia.announce.common.beans.response;

import java.util.List;

/**
 * One page of the companies of a report period: whether each has published its report, when,
 * and how its revenue and net profit grew (0.12 is 12%).
 */
public class FdmtReportPerformanceBean {

    private ReportTimeBean time;
    private int total;
    private List<PerformancesBean> performances;

    public ReportTimeBean getTime() {
        return time;
    }

    public int getTotal() {
        return total;
    }

    public List<PerformancesBean> getPerformances() {
        return performances;
    }

    /** A report period: its year and report type ("A" annual, "Q1", "S1", "CQ3"). */
    public static class ReportTimeBean {
        private String year;
        private String reportType;
        private String name;

        public ReportTimeBean(String year, String reportType, String name) {
            this.year = year;
            this.reportType = reportType;
            this.name = name;
        }

        public String getYear() {
            return year;
        }

        public String getReportType() {
            return reportType;
        }

        /** The period as shown, "2024年报". */
        public String getName() {
            return name;
        }
    }

    public static class PerformancesBean {
        private String ticker;
        private String secShortName;
        private boolean published;
        private String publishDate;
        private Double revenueGrowth;
        private Double netProfitGrowth;

        public String getTicker() {
            return ticker;
        }

        public String getSecShortName() {
            return secShortName;
        }

        public boolean isPublished() {
            return published;
        }

        public String getPublishDate() {
            return publishDate;
        }

        public Double getRevenueGrowth() {
            return revenueGrowth;
        }

        public Double getNetProfitGrowth() {
            return netProfitGrowth;
        }
    }
}
