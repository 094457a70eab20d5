/*
 * Carries one group company's figures as a click-cell bean, with plain setters and getters and no
 * checks. Amounts are stored as doubles, so an unset figure reads as 0 and an unset text reads as
 * null.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.mainbusiness;

import com.calnetor.irr.gongyong.comm.model.inter.IBoxModelInterfaces;

/**
 * A company of an insurer's group with its premium, investment income and compensation expense, and its performance report.
 */
public class MainBusinessCompanyBean extends IBoxModelInterfaces.BaseClickCellBean {
    private String companyCode;
    private String companyName;
    /**
     * Investment income, compensation expense and premium are raw doubles. No unit, scaling or
     * rounding is applied here; any of that is left to the view that shows them.
     */
    private double investIncome;
    private double compensationExpense;
    private double premium;
    /**
     * Link of the performance report, returned exactly as it was set, and null until it is set.
     */
    private String performanceReportUrl;
    private String performanceReportName;

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public double getInvestIncome() {
        return investIncome;
    }

    public void setInvestIncome(double investIncome) {
        this.investIncome = investIncome;
    }

    public double getCompensationExpense() {
        return compensationExpense;
    }

    public void setCompensationExpense(double compensationExpense) {
        this.compensationExpense = compensationExpense;
    }

    public double getPremium() {
        return premium;
    }

    public void setPremium(double premium) {
        this.premium = premium;
    }

    public String getPerformanceReportUrl() {
        return performanceReportUrl;
    }

    public void setPerformanceReportUrl(String performanceReportUrl) {
        this.performanceReportUrl = performanceReportUrl;
    }

    public void setPerformanceReportName(String performanceReportName) {
        this.performanceReportName = performanceReportName;
    }
}
