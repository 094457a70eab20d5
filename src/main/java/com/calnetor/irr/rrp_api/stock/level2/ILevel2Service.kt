/*
 * Declares the contract for level-2 market data. Callers receive each result asynchronously as an
 * RxJava Observable. The depth snapshots are keyed differently: fifty levels by ticker, ten levels
 * by secId. The order and trade lists take a side string and nullable index and size arguments,
 * and what a null means is left to the implementation.
 */
package com.calnetor.irr.rrp_api.stock.level2

import com.alibaba.android.arouter.facade.template.IProvider
import com.calnetor.irr.rrp_api.stock.level2.bean.DealListBean
import com.calnetor.irr.rrp_api.stock.level2.bean.EntrustListBeanV2
import com.calnetor.irr.rrp_api.stock.level2.bean.FiftyPricesBean
import com.calnetor.irr.rrp_api.stock.level2.bean.Level2StatusBean
import com.calnetor.irr.rrp_api.stock.level2.bean.TenPricesBean

import io.reactivex.Observable

/**
 * Extending the ARouter IProvider lets an implementation be looked up through ARouter, so callers
 * depend only on this interface.
 */
interface ILevel2Service : IProvider {

    /**
     * 查看状态
     */
    fun getLevel2Status(): Observable<Level2StatusBean>

    /**
     * 购买状态
     */
    fun checkPurchaseStatus(): Observable<Boolean>

    /**
     * 五十档数据
     */
    fun getFiftyPrices(ticker: String): Observable<List<FiftyPricesBean>>

    /**
     * 十档数据
     */
    fun getTenPrices(secId: String): Observable<TenPricesBean>

    /**
     * 委托列表
     */
    fun getEntrustList(
        ticker: String,
        sellIndex: Int?,
        buyIndex: Int?,
        side: String,
        size: Int?
    ): Observable<EntrustListBeanV2>

    /**
     * 成交列表
     */
    fun getDealList(
        ticker: String,
        index: Int?,
        side: String,
        size: Int?
    ): Observable<List<DealListBean>>

}
