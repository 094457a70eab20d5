/*
 * Carries one minute bar of a stock's price data. Several getters return display strings instead
 * of the raw numbers: change and change percent gain a "+" prefix when positive, close price is
 * rounded, and total value is formatted with a unit. Pre-close price and volume come back raw.
 * Code that needs the stored doubles of the formatted fields has no getter for them.
 */
package com.calnetor.irr.gongyong.modules.stock.model.bean;

import com.calnetor.iia.module_common.utils.NumberFormatUtils;

public class MinuteLineBean {
    private String ticker;
    private String tickerName;
    private String barTime;
    private double change;
    private double changePct;
    private double closePrice;
    private double preClosePrice;
    private long volume;
    private double totalValue;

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

    public String getBarTime() {
        return barTime;
    }

    public void setBarTime(String barTime) {
        this.barTime = barTime;
    }

    /**
     * Formats change with number2Round; a "+" is added only when change is strictly greater than
     * 0, so 0 and negative values keep the formatter's output as is. Example: change 1.5 gives "+"
     * followed by number2Round(1.5).
     */
    public String getChange() {
        String tempNum = NumberFormatUtils.number2Round(change);
        if (change > 0)
            tempNum = "+".concat(tempNum);

        return tempNum;
    }

    public void setChange(double change) {
        this.change = change;
    }

    /**
     * Same sign rule as getChange, but the formatter adds a percent sign; changePct 0 gets no
     * prefix.
     */
    public String getChangePct() {
        String tempNum = NumberFormatUtils.number2StringWithPercent(changePct);
        if (changePct > 0)
            tempNum = "+".concat(tempNum);

        return tempNum;
    }

    public void setChangePct(double changePct) {
        this.changePct = changePct;
    }

    /**
     * Returns a formatted string, although the setter takes a double.
     */
    public String getClosePrice() {
        return NumberFormatUtils.number2Round(closePrice);
    }

    public void setClosePrice(double closePrice) {
        this.closePrice = closePrice;
    }

    /**
     * Returned unformatted, unlike close price.
     */
    public double getPreClosePrice() {
        return preClosePrice;
    }

    public void setPreClosePrice(double preClosePrice) {
        this.preClosePrice = preClosePrice;
    }

    public long getVolume() {
        return volume;
    }

    public void setVolume(long volume) {
        this.volume = volume;
    }

    /**
     * Formats with number2StringWithUnit, so the caller receives display text instead of the
     * number.
     */
    public String getTotalValue() {
        return NumberFormatUtils.number2StringWithUnit(totalValue);
    }

    public void setTotalValue(double totalValue) {
        this.totalValue = totalValue;
    }
}
