package com.calnetor.irr.selfstock.common.bean;

/**
 * A hot stock offered on the self-stock page, with its change and signal.
 */
public class HotStockBean {
    private String stockId;
    private String stockName;
    private double changePct;
    private String signal;
    /** Whether it is the last of the hot stocks shown. */
    private boolean last;

    public String getStockId() {
        return stockId;
    }

    public String getStockName() {
        return stockName;
    }

    public double getChangePct() {
        return changePct;
    }

    public String getSignal() {
        return signal;
    }

    public void setLast(boolean last) {
        this.last = last;
    }
}
