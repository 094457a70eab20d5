/*
 * Holds one stock's buy, sell and total values next to its name and ticker symbol. The three
 * values are primitive doubles, so unset ones read as 0.0. totalValue is stored as given, not
 * computed from buyValue and sellValue, so the class does not make the three agree.
 */
package com.calnetor.iia.stockmarket.common.bean;

public class HkActiveBean {
    private String secShortName;
    private String tickerSymbol;
    private double buyValue;
    private double sellValue;
    private double totalValue;

    public String getSecShortName() {
        return secShortName;
    }

    public void setSecShortName(String secShortName) {
        this.secShortName = secShortName;
    }

    public String getTickerSymbol() {
        return tickerSymbol;
    }

    public void setTickerSymbol(String tickerSymbol) {
        this.tickerSymbol = tickerSymbol;
    }

    public double getBuyValue() {
        return buyValue;
    }

    public void setBuyValue(double buyValue) {
        this.buyValue = buyValue;
    }

    public double getSellValue() {
        return sellValue;
    }

    public void setSellValue(double sellValue) {
        this.sellValue = sellValue;
    }

    public double getTotalValue() {
        return totalValue;
    }

    public void setTotalValue(double totalValue) {
        this.totalValue = totalValue;
    }
}
