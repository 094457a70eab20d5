package com.calnetor.iia.selfstock_api;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.calnetor.iia.selfstock_api.bean.SelfStockBean;
import com.calnetor.iia.selfstock_api.bean.SelfStockGroupBean;
import com.calnetor.irr.rrp_api.servicestock.bean.StockBean;

import java.util.List;

/**
 * The user's self stocks: all of them, the current group and a group's list.
 */
public interface ISelfStockService extends IProvider {
    List<SelfStockBean> getSelfStocks();

    List<StockBean> getSelfStockBeans();

    SelfStockGroupBean getCurGroup();

    List<SelfStockBean> getSelfStockList(long groupId);
}
