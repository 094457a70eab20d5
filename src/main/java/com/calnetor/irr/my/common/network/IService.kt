package com.calnetor.irr.my.common.network

import com.calnetor.iia.module_common.base.bean.BaseRrpBean
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The my module's requests on the gateway; each path starts with the service's prefix.
 */
interface IService {

    @GET("{subServer}/whitelist/gray/func/enable")
    fun fetchGrayFuncEnable(
        @Path("subServer", encoded = true) subServer: String,
        @Query("funcId") funcId: Int,
        @Query("channel") channel: String
    ): Observable<BaseRrpBean<Boolean>>
}
