/*
 * A plain mutable holder for one related company, filled field by field through setters. An unset
 * name or ticker stays null, and an unset market value or PE reads as 0.0, so a zero cannot be
 * told apart from a value that was never set.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.company;

/**
 * A company related to the searched one: its name, ticker, market value and PE.
 */
public class RelativeCompanyBean {
    private String name;
    private String ticker;
    private double marketValue;
    private double pe;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTicker() {
        return ticker;
    }

    public void setTicker(String ticker) {
        this.ticker = ticker;
    }

    public double getMarketValue() {
        return marketValue;
    }

    public void setMarketValue(double marketValue) {
        this.marketValue = marketValue;
    }

    public double getPe() {
        return pe;
    }

    public void setPe(double pe) {
        this.pe = pe;
    }
}
