package com.calnetor.iia.stockmarket.stockdetail.tradedetail;

import com.calnetor.iia.servicestock_api.bean.IndexMktStatisticsBean;

/**
 * The trade detail page's parts.
 */
public interface IContract {

    /** The header with the stock's latest price, change and volume. */
    interface IHeaderView {
        void onGetStockInfo(IndexMktStatisticsBean.DataBean dataBean);
    }
}
