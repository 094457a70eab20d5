package com.calnetor.irr.rrp_api.login

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * WeChat subscribe messages: asking the user, binding the answer and the push switches it
 * drives. Suspend calls go to the server.
 */
interface IWxSubscribeService : IProvider {
    /**
     * Opens WeChat's subscribe-message page for a scene and template.
     */
    fun doWxSubscribe(context: Context, scene: Int, templateId: String, principalName: String)

    suspend fun setWeChartTriggerBind(scene: Int, templateId: String?, openId: String)

    suspend fun setWeChartTriggerBindFromFund(scene: Int, templateId: String?, openId: String)

    suspend fun isWeChartTriggerBind(): Boolean

    suspend fun isFollowSubscribe(serviceEnum: String): Boolean

    /**
     * Answers the switch state the server kept.
     */
    suspend fun setFollowSubscribe(serviceEnum: String, isPush: Boolean): Boolean
}
