package com.calnetor.irr.rrp_api.servicestock

import com.alibaba.android.arouter.facade.template.IProvider
import com.calnetor.irr.rrp_api.servicestock.bean.KLineBean
import com.calnetor.irr.rrp_api.servicestock.bean.TimeSharingBean
import com.calnetor.irr.rrp_api.servicestock.type.EKlineType
import io.reactivex.Observable

/**
 * Chart data of stocks and indexes: time-sharing charts and K-lines. K-lines are cached per
 * ticker, period and chart index; flag 1 asks for a fresh first page, 0 for the bars after date.
 */
interface IStockKlineService : IProvider {
    fun getZhiShuTimeSharingDiagramV2(secId: String): Observable<TimeSharingBean>

    fun getStockTimeSharingDiagram(ticker: String): Observable<TimeSharingBean>

    fun getStockKlineData(ticker: String, klineType: EKlineType, count: Int, flag: Int, date: String, type: String, cacheIndex: Int): Observable<KLineBean.KlineInnerBean>

    /**
     * The count bars before date.
     */
    fun loadMoreStockKlineData(ticker: String, klineType: EKlineType, count: Int, date: String, type: String, cacheIndex: Int): Observable<KLineBean.KlineInnerBean>
}
