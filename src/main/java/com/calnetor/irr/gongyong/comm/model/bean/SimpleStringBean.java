package com.calnetor.irr.gongyong.comm.model.bean;

/**
 * One row of a bid/ask table: its label, price (left), volume (right) and change bar. An empty
 * bean is a divider row.
 */
public class SimpleStringBean {
    private String key;
    private double leftValue;
    private long rightValue;
    private double barChange;

    public String getKey() {
        return key;
    }

    public double getLeftValue() {
        return leftValue;
    }

    public long getRightValue() {
        return rightValue;
    }

    public double getBarChange() {
        return barChange;
    }
}
