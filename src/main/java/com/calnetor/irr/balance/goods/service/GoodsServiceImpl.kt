/*
 * Implements the goods service over the balance API and hands callers only the data payload of
 * each goods pop response.
 */
package com.calnetor.irr.balance.goods.service

import android.content.Context

import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.irr.balance.common.ApiService
import com.calnetor.irr.balance.common.ApiServiceManager
import com.calnetor.irr.rrp_api.goods.bean.GoodsPopBean
import com.calnetor.irr.rrp_api.goods.service.IGoodsService

import io.reactivex.Observable

class GoodsServiceImpl : IGoodsService {
    /**
     * Built from ApiServiceManager the first time fetchGoodsPop needs it.
     */
    private val api: ApiService by lazy(ApiServiceManager.INSTANCE::obtainBalanceApi)

    override fun init(context: Context) {

    }

    override fun fetchGoodsPop(pop: Boolean): Observable<GoodsPopBean> {
        // Sends the configured sub URL with the pop flag, then maps each emitted response to its
        // data field.
        return api.fetchGoodsPop(CommonConfig.INSTANCE.rrpMammonSubUrl, pop).map { it.data }
    }
}
