/*
 * Implements IRookieService by forwarding calls to an IServiceKt endpoint that ApiServiceGenerator
 * builds lazily on first use. Each request sends the sub URL and device ID from CommonConfig and
 * returns the response's data field. Network errors from the suspend calls are not caught here.
 */
package com.calnetor.irr.my.rookie

import android.content.Context
import android.net.Uri
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.net.ApiServiceGenerator
import com.calnetor.irr.my.common.network.IServiceKt
import com.calnetor.irr.rrp_api.rookie.IRookieService
import com.calnetor.irr.rrp_api.rookie.bean.AppRookieGiftBean
import com.calnetor.irr.rrp_api.rookie.bean.AppRookieInfoBean

class RookieServiceImpl: IRookieService {
    private val apiKt: IServiceKt by lazy {
        ApiServiceGenerator.createService(IServiceKt::class.java)
    }

    override fun init(context: Context?) {}

    override suspend fun recordUserVisit(): Boolean {
        val appVisitBean = apiKt.postNewUserVisit(CommonConfig.INSTANCE.getRrpMammonSubUrl(), CommonConfig.INSTANCE.getDeviceId()).data
        // The visit counts as recorded only when data equals the exact string "SUCCESS". Any other
        // value, including null, yields false.
        return appVisitBean == "SUCCESS"
    }

    override suspend fun fetchIfNewUserInfoV2(firstRun: Boolean): AppRookieInfoBean {
        return apiKt.fetchIfNewUserInfoV2(
            CommonConfig.INSTANCE.getRrpMammonSubUrl(), firstRun, CommonConfig.INSTANCE.getDeviceId()
        ).data
    }

    override suspend fun fetchNewGiftInfoV2(firstRun: Boolean): AppRookieGiftBean {
        return apiKt.fetchNewGiftInfoV2(
            CommonConfig.INSTANCE.getRrpMammonSubUrl(), firstRun, CommonConfig.INSTANCE.getDeviceId()
        ).data
    }

    override fun jumpActivityPage() {
        // Routing failures are printed and swallowed, so callers get no signal that navigation
        // failed.
        try {
            val url = CommonConfig.INSTANCE.getMRobotWebBaseUrl() + "/rrpactivity/newbie?hideNavBar=1&dyNewVC=1"
            ARouter.getInstance().build(Uri.parse(url)).navigation()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
