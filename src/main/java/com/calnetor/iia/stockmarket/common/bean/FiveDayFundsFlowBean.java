/*
 * Holds one trading day's main net flow, with the date kept as text; mainNetFlow is a primitive
 * double, so an unset value reads as 0.0, not null.
 */
package com.calnetor.iia.stockmarket.common.bean;

public class FiveDayFundsFlowBean {
    private String tradeDate;
    private double mainNetFlow;

    public String getTradeDate() {
        return tradeDate;
    }

    public void setTradeDate(String tradeDate) {
        this.tradeDate = tradeDate;
    }

    public double getMainNetFlow() {
        return mainNetFlow;
    }

    public void setMainNetFlow(double mainNetFlow) {
        this.mainNetFlow = mainNetFlow;
    }
}
