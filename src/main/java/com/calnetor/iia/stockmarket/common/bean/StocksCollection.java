/*
 * Holds one stock row both as raw numbers (lastPrice and chgPct) and as their display strings
 * (lastPriceStr and chgPctStr). Each pair is set independently, so nothing here keeps a string in
 * step with its number.
 */
package com.calnetor.iia.stockmarket.common.bean;

public class StocksCollection {
    private String secShortName;
    private String ticker;
    /**
     * A primitive double, so it reads 0.0 when never set, the same as a real zero price.
     */
    private double lastPrice;
    private String lastPriceStr;
    private double chgPct;
    private String chgPctStr;

    public String getSecShortName() {
        return secShortName;
    }

    public void setSecShortName(String secShortName) {
        this.secShortName = secShortName;
    }

    public String getTicker() {
        return ticker;
    }

    public void setTicker(String ticker) {
        this.ticker = ticker;
    }

    public double getLastPrice() {
        return lastPrice;
    }

    public void setLastPrice(double lastPrice) {
        this.lastPrice = lastPrice;
    }

    public String getLastPriceStr() {
        return lastPriceStr;
    }

    public void setLastPriceStr(String lastPriceStr) {
        this.lastPriceStr = lastPriceStr;
    }

    public double getChgPct() {
        return chgPct;
    }

    public void setChgPct(double chgPct) {
        this.chgPct = chgPct;
    }

    public String getChgPctStr() {
        return chgPctStr;
    }

    public void setChgPctStr(String chgPctStr) {
        this.chgPctStr = chgPctStr;
    }
}
