/*
 * Web page for a single coupon's claim screen, opened through the ARouter path. The routed code is
 * appended as a query parameter to the mall coupon URL.
 */
package com.calnetor.irr.my.pay.coupon.receive.detail

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.x5webview.DefaultX5WebViewActivity
import kotlin.jvm.JvmField

@Route(path = "/rrpmy/pay/coupon/receive")
class CouponReceiveDetailActivity : DefaultX5WebViewActivity() {

    @Autowired
    @JvmField
    var code: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the base class's setup already sees the routed
        // code.
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun initUrl(): String? {
        // If no code was routed, the URL ends with an empty code parameter. The value is inserted
        // as is.
        return "${CommonConfig.mRobotWebBaseUrl}/mall/coupon/receive?code=$code"
    }
}
