package com.calnetor.irr.selfstock.information;

import com.calnetor.irr.rrp_api.selfstock.bean.SelfStockBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Helpers of the self-stock information pages.
 */
public final class Utils {
    private Utils() {
    }

    /** The tickers of the self stocks that have a stock. */
    public static List<String> getTickers(List<SelfStockBean> selfStocks) {
        List<String> tickers = new ArrayList<>();
        if (selfStocks != null) {
            for (SelfStockBean bean : selfStocks) {
                if (bean.getStockBean() != null) {
                    tickers.add(bean.getStockBean().getCode());
                }
            }
        }
        return tickers;
    }
}
