package com.calnetor.iia.robotmarket.setting.priceremind.search;

import com.calnetor.irr.rrp_api.servicestock.bean.StockBean;

/**
 * A row of the stock picker: a stock and the list it stands in.
 */
public class CellBean {
    private final ESearchType mType;
    private final StockBean mStockBean;

    public CellBean(ESearchType type, StockBean stockBean) {
        mType = type;
        mStockBean = stockBean;
    }

    public ESearchType getType() {
        return mType;
    }

    public StockBean getStockBean() {
        return mStockBean;
    }
}
