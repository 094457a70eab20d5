/*
 * Carries the year, as a boxed Integer, and the report type of a company review emitted by
 * F10Service.getCompanyReviewInfo.
 */
package com.calnetor.iia.stockmarket.common.f10service.bean;

public class CompanyReviewBean {
    private Integer year;
    private String reportType;

    public Integer getYear() {
        return year;
    }

    public void setYear(Integer year) {
        this.year = year;
    }

    public String getReportType() {
        return reportType;
    }

    public void setReportType(String reportType) {
        this.reportType = reportType;
    }
}
