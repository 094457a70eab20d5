/*
 * Holds one bar of capital flow: the bar time as text, a net value and a close price, both boxed
 * Doubles that are null when absent and must be checked before unboxing.
 */
package com.calnetor.iia.stockmarket.common.bean;

public class HkCapitalFlowBean {
    private String barTime;
    private Double netValue;
    private Double closePrice;

    public String getBarTime() {
        return barTime;
    }

    public void setBarTime(String barTime) {
        this.barTime = barTime;
    }

    public Double getNetValue() {
        return netValue;
    }

    public void setNetValue(Double netValue) {
        this.netValue = netValue;
    }

    public Double getClosePrice() {
        return closePrice;
    }

    public void setClosePrice(Double closePrice) {
        this.closePrice = closePrice;
    }
}
