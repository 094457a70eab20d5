/*
 * Holds one snapshot of market value, ratio and net inflow, each as a boxed Double with a display
 * string. The class has no logic, fields stay null until set and nothing keeps a number and its
 * string in step.
 */
package com.calnetor.iia.stockmarket.common.bean;

public class FundsHkSnapshotBean {
    private Double marketValue;
    private String marketValueStr;
    /**
     * Null means no value; whether it is a fraction or a percent is left to the code that sets and
     * reads it.
     */
    private Double ratio;
    private String ratioStr;
    private Double netInflow;
    private String netInflowStr;

    public Double getMarketValue() {
        return marketValue;
    }

    public void setMarketValue(Double marketValue) {
        this.marketValue = marketValue;
    }

    public String getMarketValueStr() {
        return marketValueStr;
    }

    public void setMarketValueStr(String marketValueStr) {
        this.marketValueStr = marketValueStr;
    }

    public Double getRatio() {
        return ratio;
    }

    public void setRatio(Double ratio) {
        this.ratio = ratio;
    }

    public String getRatioStr() {
        return ratioStr;
    }

    public void setRatioStr(String ratioStr) {
        this.ratioStr = ratioStr;
    }

    public Double getNetInflow() {
        return netInflow;
    }

    public void setNetInflow(Double netInflow) {
        this.netInflow = netInflow;
    }

    public String getNetInflowStr() {
        return netInflowStr;
    }

    public void setNetInflowStr(String netInflowStr) {
        this.netInflowStr = netInflowStr;
    }
}
