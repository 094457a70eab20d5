package com.calnetor.irr.gongyong.modules.stock.model.bean;

/**
 * A stock's snapshot of one trade date, with the month it falls in (formatDate, yyyy-MM) for the
 * heat chart.
 */
public class TickRTSnapshotBean {
    public String ticker;
    public String shortNM;
    public long freshTimestamp;
    public double change;
    public double changePct;
    public double openPrice;
    public double prevClosePrice;
    public double lastPrice;
    public double highPrice;
    public double lowPrice;
    public long volume;
    public double marketVal;
    public double pe;
    public double turnoverRate;
    public int suspension;
    public long tradeDate;
    public double closePrice;
    private String formatDate;

    public String getFormatDate() {
        return formatDate;
    }

    public void setFormatDate(String formatDate) {
        this.formatDate = formatDate;
    }

    public double getClosePrice() {
        return closePrice;
    }
}
