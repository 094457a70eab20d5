/*
 * Holds a stock's identity (a text id, a numeric id, a name and a type) and its market figures.
 * ZoneMeetingBean and ZoneReportBean hold it as their stockInfo. It has only getters and setters,
 * with nothing checked or derived.
 */
package com.calnetor.irr.gongyong.modules.comment.bean;

/**
 * The stock a published report or meeting item is about, with the market figures shown beside it.
 */
public class PublishStockBean {
    private String stockId;
    private String stockName;
    /**
     * A numeric id kept alongside the text stockId. Nothing in this class keeps the two in step.
     */
    private long secId;
    private String secType;
    /**
     * Nothing here ties the figures below to this flag. They stay at 0 until they are set,
     * whatever the flag says.
     */
    private boolean hasMarketData;
    private double marketValue;
    /**
     * A whole number, unlike marketValue, which is a double.
     */
    private long negMarketValue;
    /**
     * The pe and eps fields hold 0.0 until they are set, so a missing value can't be told apart
     * from a real zero.
     */
    private double pe;
    private double eps;

    public String getStockId() {
        return stockId;
    }

    public void setStockId(String stockId) {
        this.stockId = stockId;
    }

    public String getStockName() {
        return stockName;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }

    public long getSecId() {
        return secId;
    }

    public void setSecId(long secId) {
        this.secId = secId;
    }

    public String getSecType() {
        return secType;
    }

    public void setSecType(String secType) {
        this.secType = secType;
    }

    public boolean isHasMarketData() {
        return hasMarketData;
    }

    public void setHasMarketData(boolean hasMarketData) {
        this.hasMarketData = hasMarketData;
    }

    public double getMarketValue() {
        return marketValue;
    }

    public void setMarketValue(double marketValue) {
        this.marketValue = marketValue;
    }

    public long getNegMarketValue() {
        return negMarketValue;
    }

    public void setNegMarketValue(long negMarketValue) {
        this.negMarketValue = negMarketValue;
    }

    public double getPe() {
        return pe;
    }

    public void setPe(double pe) {
        this.pe = pe;
    }

    public double getEps() {
        return eps;
    }

    public void setEps(double eps) {
        this.eps = eps;
    }
}
