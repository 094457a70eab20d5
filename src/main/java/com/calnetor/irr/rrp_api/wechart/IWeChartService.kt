package com.calnetor.irr.rrp_api.wechart

import android.app.Activity
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * WeChat authorisation; the answer comes back as a ThirdPartyLoginEvent.
 */
interface IWeChartService : IProvider {
    fun weiXinOauth(activity: Activity)
}
