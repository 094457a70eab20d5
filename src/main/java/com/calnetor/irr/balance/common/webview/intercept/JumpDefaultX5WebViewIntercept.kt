/*
 * When doAction receives an intercepted URL, it routes through ARouter to "/datayesiia/webview"
 * and passes the URL as the "url" string extra.
 */
package com.calnetor.irr.balance.common.webview.intercept

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.module_common.base.x5webview.base.BaseWebIntercept

class JumpDefaultX5WebViewIntercept(interceptPaths: Array<String>) :
    BaseWebIntercept(interceptPaths) {

    override fun doAction(url: String) {
        ARouter.getInstance()
            .build("/datayesiia/webview")
            .withString("url", url)
            .navigation()
    }
}
