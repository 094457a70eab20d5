/*
 * Shows the coupon usage notes as a web page in an ARouter-routed web view screen, setting the
 * title after the base onCreate and loading a path under CommonConfig.mRobotWebBaseUrl.
 */
package com.calnetor.irr.my.pay.coupon.intro

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.x5webview.DefaultX5WebViewActivity

@Route(path = "/rrpmy/pay/coupon/intro")
class CouponReadMeActivity: DefaultX5WebViewActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleStr("使用说明")
    }
    override fun initUrl(): String? {
        return CommonConfig.mRobotWebBaseUrl + "/calnetor/user/protocol/coupon"
    }

}
