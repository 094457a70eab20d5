/*
 * Carries one stock row: strings for ticker, short name and industry, boxed Doubles for last
 * price, day change and month change, and a list of named factor values. All fields are plain
 * getter and setter pairs, and the factor list is kept by reference rather than copied.
 */
package com.calnetor.iia.stockmarket.common.bean.response;

import java.util.List;

/**
 * One stock of a selection: its quote, industry, month change and the factors it was picked by.
 */
public class StockInfoNetBean {
    private String tickerSymbol;
    private String secShortName;
    private String industry;
    /**
     * The price and the two changes are Double, so a missing one is null, and unboxing it for
     * arithmetic or for formatting as a double throws NullPointerException.
     */
    private Double lastPrice;
    private Double changePct;
    private Double monthChangePct;
    private List<Factor> factorList;

    public String getTickerSymbol() {
        return tickerSymbol;
    }

    public void setTickerSymbol(String tickerSymbol) {
        this.tickerSymbol = tickerSymbol;
    }

    public String getSecShortName() {
        return secShortName;
    }

    public void setSecShortName(String secShortName) {
        this.secShortName = secShortName;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public Double getLastPrice() {
        return lastPrice;
    }

    public void setLastPrice(Double lastPrice) {
        this.lastPrice = lastPrice;
    }

    public Double getChangePct() {
        return changePct;
    }

    public void setChangePct(Double changePct) {
        this.changePct = changePct;
    }

    public Double getMonthChangePct() {
        return monthChangePct;
    }

    public void setMonthChangePct(Double monthChangePct) {
        this.monthChangePct = monthChangePct;
    }

    public List<Factor> getFactorList() {
        return factorList;
    }

    public void setFactorList(List<Factor> factorList) {
        this.factorList = factorList;
    }

    /**
     * A name and value pair; factorValue is boxed and may be null, and nothing here limits the
     * name to a fixed set.
     */
    public static class Factor {
        private String factorName;
        private Double factorValue;

        public String getFactorName() {
            return factorName;
        }

        public void setFactorName(String factorName) {
            this.factorName = factorName;
        }

        public Double getFactorValue() {
            return factorValue;
        }

        public void setFactorValue(Double factorValue) {
            this.factorValue = factorValue;
        }
    }
}
