package com.calnetor.irr.balance.common.beans;

/**
 * The index that rose most in the blind box's period: its name, ticker and rise.
 */
public class BlindBoxBestIndexBean {
    private String stockName;
    private String stockTicker;
    private double totalIncrease;
    private String totalIncreaseStr;

    public String getStockName() {
        return stockName;
    }

    public String getStockTicker() {
        return stockTicker;
    }

    public double getTotalIncrease() {
        return totalIncrease;
    }

    public String getTotalIncreaseStr() {
        return totalIncreaseStr;
    }
}
