package com.calnetor.iia.news.selfclue.group;

import com.calnetor.irr.rrp_api.selfstock.bean.SelfStockGroupBean;

/**
 * Told when another self-stock group was picked.
 */
public interface StockGroupChangeListener {
    void onGroupChange(SelfStockGroupBean group);
}
