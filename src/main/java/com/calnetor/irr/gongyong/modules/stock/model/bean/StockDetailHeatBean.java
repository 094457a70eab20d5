/*
 * Holds a stock's heat values and price at one point in time. The timestamp takes priority over
 * the stored date text: getFormatDate formats the timestamp when it is positive and only falls
 * back to the value set through setFormatDate otherwise.
 */
package com.calnetor.irr.gongyong.modules.stock.model.bean;

import com.calnetor.irr.gongyong.utils.GlobalUtil;

public class StockDetailHeatBean {
    private String ticker;
    private String tickerName;
    /**
     * Milliseconds value read by getFormatDate; 0, the default, means no timestamp and selects the
     * stored string.
     */
    private long timestamp;
    private int socialHeat;
    private int stockNewsHeat;
    private double stockPrice;
    private String formatDate;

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

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * A timestamp above 0 is formatted with the pattern "yyyy-MM". Otherwise the stored formatDate
     * is returned, which is null if it was never set. Example: timestamp 0 with formatDate
     * "2020-01" returns "2020-01".
     */
    public String getFormatDate() {
        return timestamp > 0 ? GlobalUtil.formatMillionSecond(timestamp, "yyyy-MM") : formatDate;
    }

    /**
     * Only has an effect while timestamp is 0 or negative.
     */
    public void setFormatDate(String formatDate) {
        this.formatDate = formatDate;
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

    public double getStockPrice() {
        return stockPrice;
    }

    public void setStockPrice(double stockPrice) {
        this.stockPrice = stockPrice;
    }
}
