/*
 * Fetches limit-up board data for the forecast screens and exposes each request as an RxJava
 * Observable. Most methods call the injected service with a sub path from CommonConfig and keep
 * the payload only when the response code equals 1. The close summary and limit stock list instead
 * come through a separate Request object. Purchase status and goods info go through an
 * IBalanceService found with ARouter, and they emit an error when that service is missing.
 */
package com.calnetor.iia.forecast.limitupclue.common

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.forecast.common.Request
import com.calnetor.iia.forecast.common.bean.response.LimitStocksBean
import com.calnetor.iia.forecast.common.network.api.LimitUpClueService
import com.calnetor.iia.forecast.limitupclue.common.model.CommentBean
import com.calnetor.iia.forecast.limitupclue.common.model.IndustryLimitBean
import com.calnetor.iia.forecast.limitupclue.common.model.LimitPredictionBean
import com.calnetor.iia.forecast.limitupclue.common.model.LimitUpStockBean
import com.calnetor.irr.balance_api.EMallToolKit
import com.calnetor.irr.balance_api.IBalanceService
import com.calnetor.irr.balance_api.beans.GoodsBean
import com.calnetor.irr.balance_api.beans.PurchaseBean
import com.calnetor.irr.rrp_api.base.BaseRoboBean
import com.calnetor.irr.rrp_api.forecast.bean.LimitUpRemindBean
import com.calnetor.irr.rrp_api.forecast.bean.UpDownLimitBean
import io.reactivex.Observable

class LimitUpClueRepository private constructor(private val service: LimitUpClueService) {

    companion object {
        private var instance: LimitUpClueRepository? = null

        /**
         * The service passed on the first call is the one kept; later calls ignore their argument
         * and return the same repository.
         */
        fun getInstance(service: LimitUpClueService): LimitUpClueRepository {
            if(instance == null) {
                synchronized(LimitUpClueService::class.java){
                    // Checking again inside the lock stops two threads that both saw null from
                    // building two repositories.
                    if(instance == null) {
                        instance = LimitUpClueRepository(service)
                    }
                }
            }
            return instance!!
        }
    }

    /**
     * Read from CommonConfig on first use, then reused unchanged by every request for the
     * repository's lifetime.
     */
    private val mSubPath: String by lazy { CommonConfig.INSTANCE.adventureSubUrl }

    private val mCompatibleRequest: Request by lazy { Request() }

    /**
     * Looked up through ARouter once and may be null, so both balance methods check it before use.
     */
    private val mBalanceService: IBalanceService? by lazy { ARouter.getInstance().navigation(IBalanceService::class.java) }

    @JvmOverloads
    fun requestPurchaseCount(toolKit: EMallToolKit = EMallToolKit.UP_LIMIT_BOARD) : Observable<Int?> {
        // Only code 1 counts as success; any other code makes the lambda return null instead of a
        // count.
        return service.fetchPurchaseCount(mSubPath, toolKit.name)
                .map { if(it.code == 1) it.data.count else null }
    }

    @JvmOverloads
    fun requestLimitUpRemind(type: String = "2") : Observable<List<LimitUpRemindBean.RemindBean>> {
        return service.fetchLimitUpRemindInfo(mSubPath, type)
                .map {
                    val list = ArrayList<LimitUpRemindBean.RemindBean>()
                    // A failing code, a missing payload or an empty dataList all produce an empty
                    // list rather than null.
                    if(it.code == 1 && it.data?.dataList?.isNotEmpty() == true) {
                        it.data?.dataList?.let { remindList -> list.addAll(remindList) }
                    }
                    list
                }
    }

    fun requestLimitUpComment(type: Int) : Observable<CommentBean> {
        return service.fetchLimitUpComment(mSubPath, type)
                .map { transform(it) }
    }

    fun requestCloseSummary() : Observable<UpDownLimitBean?> {
        return mCompatibleRequest.fetchUpDownLimit()
                .map { if(it.code == 1) it.data else null }
    }

    fun requestLimitStocks() : Observable<LimitStocksBean?> {
        return mCompatibleRequest.limitStocks
                .map { if(it.code == 1) it.data else null }
    }

    @JvmOverloads
    fun requestLimitUpStocks(type: Int, pageNow: Int = 1, sortField: String? = "sealRatio", sortOrder: String? = "desc",
                             pageSize: Int? = 20) : Observable<LimitUpStockBean> {
        // Null pageSize, sortField or sortOrder values leave their keys out of the query. For
        // example, requestLimitUpStocks(1) sends type=1, pageNow=1, pageSize=20,
        // sortField=sealRatio and sortOrder=desc, in that order.
        val map = LinkedHashMap<String, String>().apply {
            put("type", type.toString())
            put("pageNow", pageNow.toString())
            pageSize?.let { put("pageSize", it.toString()) }
            sortField?.let { put("sortField", it) }
            sortOrder?.let { put("sortOrder", sortOrder) }
        }
        return service.fetchLimitUpStocks(mSubPath, map)
                .map { transform(it) }
    }

    @JvmOverloads
    fun requestIndustryUpDownInfo(sortField : String?, sortOrder: String?, pageNow: Int = 1, pageSize: Int = 20) : Observable<IndustryLimitBean> {
        // Sort keys are left out when null, but pageNow and pageSize are always sent.
        val map = LinkedHashMap<String, String>().apply {
            sortField?.let { put("sortField", it) }
            sortOrder?.let { put("sortOrder", it) }
            put("pageNow", pageNow.toString())
            put("pageSize", pageSize.toString())
        }
        return service.fetchIndustryLimitUpDown(mSubPath, map)
                .map { transform(it) }
    }

    fun fetchLimitUpPurchase() : Observable<PurchaseBean> {
        // Returning Observable.error rather than throwing sends the missing-service case to the
        // subscriber's onError.
        return if(mBalanceService != null) mBalanceService!!.fetchPurchaseStatus(EMallToolKit.UP_LIMIT_BOARD) else
            Observable.error(NullPointerException("BalanceService is Null"))
    }

    fun fetchLimitUpGoodsInfo() : Observable<GoodsBean> {
        return if(mBalanceService != null) mBalanceService!!.fetchGoodsInfoByType(EMallToolKit.UP_LIMIT_BOARD) else
            Observable.error(NullPointerException("BalanceService is Null"))
    }

    fun requestPredictionTop10() : Observable<LimitPredictionBean> {
        return service.fetchPredictionTop10(mSubPath)
                .map { transform(it) }
    }

    /**
     * Applies the shared success rule: data for code 1, null for any other code.
     */
    private fun <T> transform(netBean: BaseRoboBean<T>) : T? {
        return if(netBean.code == 1) netBean.data else null
    }

}
