/*
 * Stores one holding record, mostly as display-ready strings (orgName, endDate, label, holdVolStr
 * and predictRetStr), together with a boxed predictRet and a list of Chart points. Every field is
 * read and written through plain accessors. predictRet and predictRetStr are set separately, so
 * nothing here keeps the text in step with the number.
 */
package com.calnetor.iia.stockmarket.common.bean;

import java.util.List;

/**
 * One institution's holding and its changes (chart).
 */
public class OrgHold {
    private String orgName;
    private String endDate;
    private String label;
    private String holdVolStr;
    /**
     * Boxed, so null means no figure; unboxing a null value throws NullPointerException.
     */
    private Double predictRet;
    private String predictRetStr;
    private List<Chart> chart;

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getHoldVolStr() {
        return holdVolStr;
    }

    public void setHoldVolStr(String holdVolStr) {
        this.holdVolStr = holdVolStr;
    }

    public Double getPredictRet() {
        return predictRet;
    }

    public void setPredictRet(Double predictRet) {
        this.predictRet = predictRet;
    }

    public String getPredictRetStr() {
        return predictRetStr;
    }

    public void setPredictRetStr(String predictRetStr) {
        this.predictRetStr = predictRetStr;
    }

    /**
     * Returns the stored list as is, possibly null and not copied.
     */
    public List<Chart> getChart() {
        return chart;
    }

    public void setChart(List<Chart> chart) {
        this.chart = chart;
    }
}
