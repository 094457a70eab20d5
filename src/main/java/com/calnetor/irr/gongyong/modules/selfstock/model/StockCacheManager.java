/*
 * Holds one process-wide map, through the enum singleton, from ticker string to the latest
 * TotalDataItem for that stock. putStockList and putStockTickerList fill the map, while
 * getAllStocks and getSingleStock read it back for a given list of stocks. The remaining helpers
 * turn stock lists into ticker lists, and getAppMemory reports the app's memory class in bytes.
 */
package com.calnetor.irr.gongyong.modules.selfstock.model;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import com.calnetor.baseapp.BaseApp;
import com.calnetor.irr.gongyong.comm.model.bean.StocksBean;
import com.calnetor.irr.gongyong.utils.GlobalUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public enum StockCacheManager {
    INSTANCE;

    /**
     * Keyed by ticker, so a later put for the same ticker replaces the earlier item.
     */
    private Map<String, StockPoolService.TotalDataItem> mCacheMap = new HashMap<>();


    /**
     * Items with an empty or null ticker are dropped and never reach the map.
     */
    private void putSingleStock(String ticker, StockPoolService.TotalDataItem itemData){
        if (TextUtils.isEmpty(ticker))
            return;
        mCacheMap.put(ticker, itemData);
    }

    public StockPoolService.TotalDataItem getSingleStock(String ticker){
        return mCacheMap.get(ticker);
    }

    /**
     * Items whose stockBean is null are skipped, because without it there is no ticker to key them
     * by.
     */
    public void putStockList(List<StockPoolService.TotalDataItem> stockPools){
        if (GlobalUtil.checkListEmpty(stockPools))
            return;
        for (StockPoolService.TotalDataItem itemData : stockPools){
            StocksBean stock = itemData.stockBean;
            if(stock != null){
                String ticker = stock.ticker;
                putSingleStock(ticker, itemData);
            }
        }
    }

    public List<StockPoolService.TotalDataItem> getAllStocks(List<StocksBean> selfStocks){
        List<StockPoolService.TotalDataItem> resultList = new ArrayList<>();
        // If the cache is empty, the result is an empty list rather than a list of nulls.
        if (GlobalUtil.checkListEmpty(selfStocks) || mCacheMap.isEmpty())
            return resultList;
        for (StocksBean bean : selfStocks){
            // A ticker that is not cached adds a null entry, so the result stays index-aligned
            // with selfStocks.
            StockPoolService.TotalDataItem stockResult = mCacheMap.get(bean.ticker);
            resultList.add(stockResult);
        }
        return resultList;
    }

    public List<String> change2TickerList(List<StocksBean> selfStocks){
        List<String> tickerList = new ArrayList<>();
        if(!GlobalUtil.checkListEmpty(selfStocks)){
            for (StocksBean stocksBean : selfStocks){
                tickerList.add(stocksBean.ticker);
            }
        }
        return tickerList;
    }

    /**
     * Overwrites tmpStockList with the beans in stockList's order and returns their tickers in
     * that order. If stockList is empty, tmpStockList is left untouched.
     */
    public List<String> sortStockList(List<StockPoolService.TotalDataItem> stockList, List<StocksBean> tmpStockList){
        List<String> tickerList = new ArrayList<>();
        if (!GlobalUtil.checkListEmpty(stockList)) {
            tmpStockList.clear();
            for (StockPoolService.TotalDataItem dataItem : stockList) {
                StocksBean stocksBean = dataItem.stockBean;
                tmpStockList.add(stocksBean);
                tickerList.add(dataItem.stockBean.ticker);
            }
        }
        return tickerList;
    }

    public void putStockTickerList(List<StocksBean> stockTickerList){
        if (GlobalUtil.checkListEmpty(stockTickerList)) return;

        for (int i = 0; i< stockTickerList.size(); i++){
            StocksBean ticker = stockTickerList.get(i);
            // An existing cached item keeps its other data and only has its stockBean replaced. A
            // new, empty item is created only for tickers not yet cached.
            StockPoolService.TotalDataItem model = getSingleStock(ticker.ticker);
            if(model == null){
                model = new StockPoolService.TotalDataItem();
            }
            model.stockBean = ticker;
            putSingleStock(ticker.ticker, model);
        }
    }

    public static int getAppMemory(){
        ActivityManager activityManager = (ActivityManager) BaseApp.getInstance().
                getSystemService(Context.ACTIVITY_SERVICE);
        int appMem = activityManager.getMemoryClass();
        // getMemoryClass is in megabytes, so 256 becomes 256 * 1024 * 1024 = 268435456 bytes.
        return appMem * 1024 * 1024;
    }
}
