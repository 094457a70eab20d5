/*
 * Holds a stock's header for the capital flow view: name, ticker, price and change as numbers and
 * display strings, a suspension code, a flag and a summary. The class has no logic and only stores
 * what setters give it. Types are mixed: lastPrice is a boxed Double that can be null, while
 * chgPct is a primitive double that reads 0.0 when never set.
 */
package com.calnetor.iia.stockmarket.common.bean;

public class FundsMoneyFlowHkBean {
    private String secShortName;
    private String ticker;
    private Double lastPrice;
    /**
     * Primitive, so a missing change cannot be told apart from a real 0.0 change.
     */
    private double chgPct;
    private String lastPriceStr;
    private String chgPctStr;
    /**
     * Boxed Integer, null when absent; the meaning of each code is up to the code that sets and
     * reads it.
     */
    private Integer suspension;
    /**
     * Boxed Boolean with three states; using it directly as a condition throws
     * NullPointerException when it is null.
     */
    private Boolean hasHKMoneyFlow;
    private String summary;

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

    public Double getLastPrice() {
        return lastPrice;
    }

    public void setLastPrice(Double lastPrice) {
        this.lastPrice = lastPrice;
    }

    public double getChgPct() {
        return chgPct;
    }

    public void setChgPct(double chgPct) {
        this.chgPct = chgPct;
    }

    public String getLastPriceStr() {
        return lastPriceStr;
    }

    public void setLastPriceStr(String lastPriceStr) {
        this.lastPriceStr = lastPriceStr;
    }

    public String getChgPctStr() {
        return chgPctStr;
    }

    public void setChgPctStr(String chgPctStr) {
        this.chgPctStr = chgPctStr;
    }

    public Integer getSuspension() {
        return suspension;
    }

    public void setSuspension(Integer suspension) {
        this.suspension = suspension;
    }

    public Boolean getHasHKMoneyFlow() {
        return hasHKMoneyFlow;
    }

    public void setHasHKMoneyFlow(Boolean hasHKMoneyFlow) {
        this.hasHKMoneyFlow = hasHKMoneyFlow;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }
}
