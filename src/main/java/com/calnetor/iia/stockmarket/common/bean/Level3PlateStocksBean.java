/*
 * Groups an industry name with the StocksCollection rows listed under it. Both are stored and
 * returned as plain references, so the list may be null and is shared rather than copied.
 */
package com.calnetor.iia.stockmarket.common.bean;

import java.util.List;

public class Level3PlateStocksBean {
    private String industryName;
    private List<StocksCollection> stocksCollection;

    public String getIndustryName() {
        return industryName;
    }

    public void setIndustryName(String industryName) {
        this.industryName = industryName;
    }

    public List<StocksCollection> getStocksCollection() {
        return stocksCollection;
    }

    public void setStocksCollection(List<StocksCollection> stocksCollection) {
        this.stocksCollection = stocksCollection;
    }
}
