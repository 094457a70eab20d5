/*
 * Sends a WeChat subscribe-message request for a scene and template and stores a granted consent
 * on one of two servers. It also reads or switches one push type in the user's push settings. The
 * consent calls are suspend functions on the API service. The push-setting calls block on Rx
 * requests on the IO dispatcher.
 */
package com.calnetor.irr.my.common

import android.content.Context
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.irr.my.common.network.IServiceKt
import com.calnetor.irr.my.notification.common.network.Request
import com.calnetor.irr.rrp_api.login.IWxSubscribeService
import com.calnetor.servicethirdparty.ServiceThirdParty
import com.tencent.mm.sdk.modelbiz.SubscribeMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * WeChat subscribe messages: asks WeChat for the user's consent to a template, keeps the consent
 * on the server, and reads and sets the push switches (the user's push settings) it drives.
 */
class WxSubscribeServiceImpl : IWxSubscribeService {

    private val apiService by lazy { IServiceKt.createApiService() }
    private val pushRequest by lazy { Request() }

    override fun init(context: Context?) {
    }

    override fun doWxSubscribe(context: Context, scene: Int, templateId: String, principalName: String) {
        val req = SubscribeMessage.Req()
        req.scene = scene
        req.templateID = templateId
        // The reserved field passes principalName to WeChat with the request.
        req.reserved = principalName
        ServiceThirdParty.getWeiXin().sendReq(req)
    }

    override suspend fun setWeChartTriggerBind(scene: Int, templateId: String?, openId: String) {
        apiService.bindWeChartTrigger(CommonConfig.INSTANCE.adventureSubUrl, scene, templateId, openId)
    }

    /** The same consent, kept by the fund server. */
    override suspend fun setWeChartTriggerBindFromFund(scene: Int, templateId: String?, openId: String) {
        apiService.bindWeChartTrigger(CommonConfig.gateWayBaseUrl + "/rrp_fund", scene, templateId, openId)
    }

    /**
     * Missing data and false data both read as not bound.
     */
    override suspend fun isWeChartTriggerBind(): Boolean =
        apiService.fetchWeChartTriggerBind(CommonConfig.INSTANCE.adventureSubUrl).data == true

    override suspend fun isFollowSubscribe(serviceEnum: String): Boolean = withContext(Dispatchers.IO) {
        // blockingFirst waits on the IO thread for the request's first value. The result is true
        // only when an entry has this type with its push flag set, so a missing list or type gives
        // false.
        pushRequest.getUserPushPermission().blockingFirst().data?.collection
            ?.any { it.type == serviceEnum && it.isIsPush } == true
    }

    override suspend fun setFollowSubscribe(serviceEnum: String, isPush: Boolean): Boolean = withContext(Dispatchers.IO) {
        val answer = pushRequest.updateUserPushPermission(0, isPush, serviceEnum).blockingFirst()
        // Returns the switch state the server reports. A response without data throws with the
        // server's message instead of assuming a state.
        answer.data?.isIsPush ?: throw IllegalStateException(answer.message)
    }
}
