/*
 * Mutable holder for one chart of a search result box. It extends BaseClickCellBean so a chart can
 * sit in a clickable list. Besides labels and ids, it carries MPAndroidChart data: line values as
 * Entry lists, bar values as a BarEntry list, and the x-axis label strings. Each list is stored as
 * given, so the caller's list is the one the chart reads.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.common.view.beans;

import com.calnetor.irr.gongyong.comm.model.inter.IBoxModelInterfaces;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;

import java.util.List;

/**
 * One chart of a search result box: what it shows (title, indicator and chart type, the company),
 * its x labels and its line and bar values.
 */
public class ChartBean extends IBoxModelInterfaces.BaseClickCellBean {
    private String title;
    private int indicType;
    /**
     * indicType and chartType are plain ints; no meaning for their values is defined in this
     * class.
     */
    private int chartType;
    private String entityID;
    private String ticker;
    private String tickerName;
    private long releaseTime;
    /**
     * Kept as the array passed in, not copied.
     */
    private String[] place;
    /**
     * Label strings for the x axis, stored next to the value lists.
     */
    private List<String> xValues;
    private List<Entry> baiduValues;
    private List<Entry> stockPriceValues;
    /**
     * operateValues has a setter but no getter in this class.
     */
    private List<Entry> operateValues;
    private List<BarEntry> operateBarValues;
    /**
     * Set separately from baiduValues, so the flag and the list are not tied: a list can be
     * present while the flag is false.
     */
    private boolean baiduIndex;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIndicType() {
        return indicType;
    }

    public void setIndicType(int indicType) {
        this.indicType = indicType;
    }

    public int getChartType() {
        return chartType;
    }

    public void setChartType(int chartType) {
        this.chartType = chartType;
    }

    public String getEntityID() {
        return entityID;
    }

    public void setEntityID(String entityID) {
        this.entityID = entityID;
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

    public long getReleaseTime() {
        return releaseTime;
    }

    public void setReleaseTime(long releaseTime) {
        this.releaseTime = releaseTime;
    }

    public String[] getPlace() {
        return place;
    }

    public void setPlace(String[] place) {
        this.place = place;
    }

    public List<String> getXValues() {
        return xValues;
    }

    public void setXValues(List<String> xValues) {
        this.xValues = xValues;
    }

    public List<Entry> getBaiduValues() {
        return baiduValues;
    }

    public void setBaiduValues(List<Entry> baiduValues) {
        this.baiduValues = baiduValues;
    }

    public List<Entry> getStockPriceValues() {
        return stockPriceValues;
    }

    public void setStockPriceValues(List<Entry> stockPriceValues) {
        this.stockPriceValues = stockPriceValues;
    }

    public void setOperateValues(List<Entry> operateValues) {
        this.operateValues = operateValues;
    }

    /** Sets the bar values drawn under the lines. */
    public void setGetOperateBarValues(List<BarEntry> operateBarValues) {
        this.operateBarValues = operateBarValues;
    }

    /** Whether the chart has a Baidu index line. */
    public boolean hasBaiduIndex() {
        return baiduIndex;
    }

    public void setBaiduIndex(boolean baiduIndex) {
        this.baiduIndex = baiduIndex;
    }
}
