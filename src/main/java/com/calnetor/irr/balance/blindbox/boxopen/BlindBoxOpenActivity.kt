package com.calnetor.irr.balance.blindbox.boxopen

import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.x5webview.DefaultX5WebViewActivity

/**
 * 盲盒开签 (/box/open): the web page where the user opens a blind box.
 */
class BlindBoxOpenActivity : DefaultX5WebViewActivity() {

    override fun initUrl(): String? {
        return CommonConfig.mRobotWebBaseUrl + "/box/open?hideNavBar=1"
    }
}
