package com.calnetor.iia.announce.common.beans.request;

/**
 * A reader's comment on a stock's financial report (the report of year and reportType).
 */
public class CommentRequestBean {

    private String ticker;
    private String comment;
    private String year;
    private String reportType;

    public void setTicker(String ticker) {
        this.ticker = ticker;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public void setReportType(String reportType) {
        this.reportType = reportType;
    }
}
