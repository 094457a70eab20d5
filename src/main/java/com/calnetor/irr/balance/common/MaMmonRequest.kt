package com.calnetor.irr.balance.common

import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.net.ApiServiceGenerator
import com.calnetor.irr.balance_api.beans.RoboStoreOrdersBean
import com.calnetor.irr.rrp_api.base.BaseRoboBean
import io.reactivex.Observable

/**
 * The mall's order requests on the rrp_mammon server; one instance.
 */
class MaMmonRequest private constructor() {

    private val service: IService by lazy { ApiServiceGenerator.createService(IService::class.java) }

    /** A page of the user's orders of the given sources and status. */
    fun getRobostoreOrders(page: Int, size: Int, source: String, status: String, goodsType: String): Observable<BaseRoboBean<RoboStoreOrdersBean>> =
        service.fetchRobostoreOrders(CommonConfig.rrpMammonSubUrl, page, size, source, status, goodsType)

    companion object {
        private val instance by lazy { MaMmonRequest() }

        @JvmStatic
        fun get(): MaMmonRequest = instance
    }
}
