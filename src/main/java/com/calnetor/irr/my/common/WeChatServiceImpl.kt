package com.calnetor.irr.my.common

import android.app.Activity
import android.content.Context
import com.calnetor.irr.rrp_api.wechart.IWeChartService
import com.calnetor.servicethirdparty.ServiceThirdParty

/**
 * WeChat authorisation for the account pages, through the app's WeChat client; the answer comes
 * back on the bus as a ThirdPartyLoginEvent.
 */
class WeChatServiceImpl : IWeChartService {

    override fun init(context: Context?) {
    }

    override fun weiXinOauth(activity: Activity) {
        ServiceThirdParty.getWeiXin().weiXinOauth(activity)
    }
}
