package com.calnetor.iia.selfstock_api;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.calnetor.irr.rrp_api.servicestock.bean.StockBean;

import java.util.List;

/**
 * The user's self stocks, as the home feed asks for them.
 */
public interface ISelfStockService extends IProvider {
    List<StockBean> getSelfStockBeans();
}
