package com.calnetor.irr.selfstock.common.bean;

import com.calnetor.irr.rrp_api.servicestock.bean.StockBean;

/**
 * A stock found by the search, whether it is a self stock, and the names of its groups.
 */
public class StockSearchBean {
    private final StockBean stockBean;
    private boolean added;
    private String groupText;

    public StockSearchBean(StockBean stockBean) {
        this.stockBean = stockBean;
    }

    public StockBean getStockBean() {
        return stockBean;
    }

    public boolean isAdded() {
        return added;
    }

    public void setAdded(boolean added) {
        this.added = added;
    }

    public String getGroupText() {
        return groupText;
    }

    public void setGroupText(String groupText) {
        this.groupText = groupText;
    }
}
