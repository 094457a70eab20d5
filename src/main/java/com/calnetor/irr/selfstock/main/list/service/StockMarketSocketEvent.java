/*
 * Bus event carrying one batch of market snapshots, with a linear lookup of a single stock by id.
 */
package com.calnetor.irr.selfstock.main.list.service;

import com.calnetor.common_bus.IEvent;
import com.calnetor.irr.selfstock.common.manager.bean.StockMarketSnapshotBean;

import java.util.List;

public class StockMarketSocketEvent implements IEvent {
    private final List<StockMarketSnapshotBean.SnapshotListBean> list;

    StockMarketSocketEvent(List<StockMarketSnapshotBean.SnapshotListBean> list) {
        this.list = list;
    }

    public List<StockMarketSnapshotBean.SnapshotListBean> getList() {
        return list;
    }

    /**
     * Returns the first entry whose stock id equals the argument, or null when the list is null,
     * empty or has no match.
     */
    public StockMarketSnapshotBean.SnapshotListBean getStockMarket(String stockId) {
        if (list != null && !list.isEmpty()) {
            for (StockMarketSnapshotBean.SnapshotListBean stockMarket : list) {
                if (stockMarket.getStockId().equals(stockId)) {
                    return stockMarket;
                }
            }
        }
        return null;
    }
}
