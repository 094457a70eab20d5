package com.calnetor.common_chart_v2.controller_calnetor.beishangchart;

/**
 * A minute of the northbound capital flow: its time, the net value (amount bought less amount
 * sold, or the turnover, as the request's type asks; absent when not published) and the index
 * close at that minute.
 */
public class HkCapitalFlow {

    private String barTime;
    private Double netValue;
    private double closePrice;

    public String getBarTime() {
        return barTime;
    }

    public Double getNetValue() {
        return netValue;
    }

    public double getClosePrice() {
        return closePrice;
    }
}
