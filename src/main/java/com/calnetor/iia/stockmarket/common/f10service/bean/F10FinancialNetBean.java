/*
 * Mutable holder for one row of figures keyed by a report type and a year. Both keys are kept as
 * text, and the eleven numbers are boxed Doubles, each read and written through a matching getter
 * and setter. No accessor checks, converts or derives anything.
 */
package com.calnetor.iia.stockmarket.common.f10service.bean;

public class F10FinancialNetBean {
    /**
     * reportType and year are stored exactly as set. Nothing here parses them or checks that they
     * agree with each other.
     */
    private String reportType;
    private String year;
    /**
     * Every figure is a boxed Double, so an unset value reads back as null rather than 0. Callers
     * must check before unboxing or doing arithmetic.
     */
    private Double revenue;
    /**
     * revenueYOY and niAttrPYOY are stored as given. The bean computes no ratio from revenue or
     * nincome, so these fields can disagree with them.
     */
    private Double revenueYOY;
    private Double nincome;
    private Double niAttrPYOY;
    /**
     * The bean property name follows the mixed-case accessors getGrossMARgin and setGrossMARgin.
     * Renaming the field or its accessors changes that property name.
     */
    private Double grossMARgin;
    private Double roe;
    private Double eps;
    private Double nassetPS;
    private Double pledgeShare;
    private Double goodwill;
    private Double equityAttrP;

    public String getReportType() {
        return reportType;
    }

    public void setReportType(String reportType) {
        this.reportType = reportType;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public Double getRevenue() {
        return revenue;
    }

    public void setRevenue(Double revenue) {
        this.revenue = revenue;
    }

    public Double getRevenueYOY() {
        return revenueYOY;
    }

    public void setRevenueYOY(Double revenueYOY) {
        this.revenueYOY = revenueYOY;
    }

    public Double getNincome() {
        return nincome;
    }

    public void setNincome(Double nincome) {
        this.nincome = nincome;
    }

    public Double getNiAttrPYOY() {
        return niAttrPYOY;
    }

    public void setNiAttrPYOY(Double niAttrPYOY) {
        this.niAttrPYOY = niAttrPYOY;
    }

    public Double getGrossMARgin() {
        return grossMARgin;
    }

    public void setGrossMARgin(Double grossMARgin) {
        this.grossMARgin = grossMARgin;
    }

    public Double getRoe() {
        return roe;
    }

    public void setRoe(Double roe) {
        this.roe = roe;
    }

    public Double getEps() {
        return eps;
    }

    public void setEps(Double eps) {
        this.eps = eps;
    }

    public Double getNassetPS() {
        return nassetPS;
    }

    public void setNassetPS(Double nassetPS) {
        this.nassetPS = nassetPS;
    }

    public Double getPledgeShare() {
        return pledgeShare;
    }

    public void setPledgeShare(Double pledgeShare) {
        this.pledgeShare = pledgeShare;
    }

    public Double getGoodwill() {
        return goodwill;
    }

    public void setGoodwill(Double goodwill) {
        this.goodwill = goodwill;
    }

    public Double getEquityAttrP() {
        return equityAttrP;
    }

    public void setEquityAttrP(Double equityAttrP) {
        this.equityAttrP = equityAttrP;
    }
}
