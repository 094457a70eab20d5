/*
 * Mutable holder for one report period's text label and two boxed Double values. These read back
 * null until set and go through plain getters and setters.
 */
package com.calnetor.iia.stockmarket.common.f10service.bean;

public class F10OrgShareHolderNetBean {
    private String reportPeriod;
    private Double totalRatio;
    private Double prices;

    public String getReportPeriod() {
        return reportPeriod;
    }

    public void setReportPeriod(String reportPeriod) {
        this.reportPeriod = reportPeriod;
    }

    public Double getTotalRatio() {
        return totalRatio;
    }

    public void setTotalRatio(Double totalRatio) {
        this.totalRatio = totalRatio;
    }

    public Double getPrices() {
        return prices;
    }

    public void setPrices(Double prices) {
        this.prices = prices;
    }
}
