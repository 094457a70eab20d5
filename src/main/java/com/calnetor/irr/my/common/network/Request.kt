package com.calnetor.irr.my.common.network

import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.net.ApiServiceGenerator
import com.calnetor.irr.rrp_api.gray.GrayFuncEnum
import io.reactivex.Observable

/**
 * The my module's requests, answered as the screens read them.
 */
class Request {

    private val service: IService by lazy { ApiServiceGenerator.createService(IService::class.java) }

    /** Whether a gray-released function is on for this channel; off when the answer says nothing. */
    fun requestGrayFuncEnable(funcType: GrayFuncEnum, channel: String): Observable<Boolean> =
        service.fetchGrayFuncEnable(CommonConfig.rrpMammonSubUrl, funcType.funcId, channel)
            .map { it.data == true }
}
