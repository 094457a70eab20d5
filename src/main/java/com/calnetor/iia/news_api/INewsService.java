package com.calnetor.iia.news_api;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.calnetor.iia.news_api.bean.StockNewsBean;

import io.reactivex.Observable;

/**
 * News read state and a stock's news pages.
 */
public interface INewsService extends IProvider {
    /**
     * The read flag is set and queried with the same news id.
     */
    void setNewsReaded(String infoId);

    boolean isNewsReaded(String infoId);

    Observable<StockNewsBean> getStockNews(String ticker, int pageNow, int pageSize);
}
