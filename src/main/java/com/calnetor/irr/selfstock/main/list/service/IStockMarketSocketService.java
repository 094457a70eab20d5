package com.calnetor.irr.selfstock.main.list.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.calnetor.irr.selfstock.common.manager.bean.StockMarketSnapshotBean;

import java.util.List;

/**
 * Polls the quotes of the listed self stocks and keeps the latest of each.
 */
public interface IStockMarketSocketService extends IProvider {
    void startStockSocket(List<String> secIdList);

    void stopStockAll();

    StockMarketSnapshotBean.SnapshotListBean getCache(String secId);
}
