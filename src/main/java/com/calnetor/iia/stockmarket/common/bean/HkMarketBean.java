/*
 * Holds one index row with its ticker, name, price, change, change percent, net turnover and used
 * amount. Every number is a primitive double, so fields never set read as 0.0 and absence cannot
 * be told from a real zero. change and chgPct are stored separately; the class does not derive one
 * from the other or from lastPrice.
 */
package com.calnetor.iia.stockmarket.common.bean;

public class HkMarketBean {
    private String ticker;
    private String indexName;
    private double lastPrice;
    private double change;
    private double chgPct;
    private double netTurnover;
    private double usedAmt;

    public String getTicker() {
        return ticker;
    }

    public void setTicker(String ticker) {
        this.ticker = ticker;
    }

    public String getIndexName() {
        return indexName;
    }

    public void setIndexName(String indexName) {
        this.indexName = indexName;
    }

    public double getLastPrice() {
        return lastPrice;
    }

    public void setLastPrice(double lastPrice) {
        this.lastPrice = lastPrice;
    }

    public double getChange() {
        return change;
    }

    public void setChange(double change) {
        this.change = change;
    }

    public double getChgPct() {
        return chgPct;
    }

    public void setChgPct(double chgPct) {
        this.chgPct = chgPct;
    }

    public double getNetTurnover() {
        return netTurnover;
    }

    public void setNetTurnover(double netTurnover) {
        this.netTurnover = netTurnover;
    }

    public double getUsedAmt() {
        return usedAmt;
    }

    public void setUsedAmt(double usedAmt) {
        this.usedAmt = usedAmt;
    }
}
