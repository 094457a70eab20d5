package com.calnetor.irr.rrp_api.selfstock.bean;

import com.calnetor.irr.rrp_api.servicestock.bean.StockBean;

/**
 * A self stock of a group; its stock may be missing from the local stock table.
 */
public class SelfStockBean {
    private StockBean stockBean;

    public StockBean getStockBean() {
        return stockBean;
    }

    public void setStockBean(StockBean stockBean) {
        this.stockBean = stockBean;
    }
}
