package com.calnetor.iia.servicestock_api;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.calnetor.irr.rrp_api.servicestock.bean.StockBean;
import com.calnetor.irr.rrp_api.servicestock.type.EStockMarket;

/**
 * The local stock table.
 */
public interface IStockTableService extends IProvider {
    /**
     * The stock of a ticker, or null when the table has none; market narrows the search when
     * given.
     */
    StockBean queryStock(String ticker, EStockMarket market);
}
