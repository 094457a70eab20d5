/*
 * Holds one row of a ranking: stock name, ticker and a boxed change percent that is null when
 * absent and must be checked before unboxing or sorting.
 */
package com.calnetor.iia.stockmarket.common.bean;

public class HkHoldRankBean {
    private String stockName;
    private String ticker;
    private Double changePct;

    public String getStockName() {
        return stockName;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }

    public String getTicker() {
        return ticker;
    }

    public void setTicker(String ticker) {
        this.ticker = ticker;
    }

    public Double getChangePct() {
        return changePct;
    }

    public void setChangePct(Double changePct) {
        this.changePct = changePct;
    }
}
