/*
 * Plain data holder for one stock's heat figures on one date: ticker, name, social heat, news heat
 * and a date string. It has no logic; the int fields stay 0 and the strings stay null until their
 * setters are called.
 */
package com.calnetor.irr.gongyong.modules.stock.model.bean;

public class HotSocialTotalBean {
    private String ticker;
    private String tickerName;
    /**
     * Social heat count; stays 0 if never set.
     */
    private int socialHeat;
    private int stockNewsHeat;
    /**
     * Date kept as the caller supplied it; this class does no parsing or formatting.
     */
    private String dateStr;

    public String getTicker() {
        return ticker;
    }

    public void setTicker(String ticker) {
        this.ticker = ticker;
    }

    public String getTickerName() {
        return tickerName;
    }

    public void setTickerName(String tickerName) {
        this.tickerName = tickerName;
    }

    public int getSocialHeat() {
        return socialHeat;
    }

    public void setSocialHeat(int socialHeat) {
        this.socialHeat = socialHeat;
    }

    public int getStockNewsHeat() {
        return stockNewsHeat;
    }

    public void setStockNewsHeat(int stockNewsHeat) {
        this.stockNewsHeat = stockNewsHeat;
    }

    public String getDateStr() {
        return dateStr;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }
}
