/*
 * Keeps a process-wide, in-memory map from ticker to StocksBean in an enum singleton. Put ignores
 * null or empty tickers, and a lookup returns null when nothing is stored.
 */
package com.calnetor.irr.gongyong.modules.home.manager;

import android.text.TextUtils;

import com.calnetor.irr.gongyong.comm.model.bean.StocksBean;

import java.util.HashMap;
import java.util.Map;

public enum  StocksBeanManager {
    INSTANCE;

    private Map<String, StocksBean> mCacheMap = new HashMap<>();

    /**
     * A later put for the same ticker replaces the earlier bean, and a null bean can be stored.
     */
    public void putStockBean(String ticker, StocksBean stocksBean) {
        if (!TextUtils.isEmpty(ticker)) {
            mCacheMap.put(ticker, stocksBean);
        }
    }

    public StocksBean getStockBean(String ticker) {
        return mCacheMap.get(ticker);
    }
}
