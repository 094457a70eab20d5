package com.calnetor.irr.selfstock.common.manager.bean;

import com.calnetor.irr.rrp_api.servicestock.bean.StockBean;

import java.util.List;

/**
 * One group's self stocks, in the user's order.
 */
public class GroupStocksBean {
    private long groupId;
    private List<StockBean> stocks;

    public long getGroupId() {
        return groupId;
    }

    public List<StockBean> getStocks() {
        return stocks;
    }
}
