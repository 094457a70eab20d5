package com.calnetor.irr.balance.common.webview.intercept

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.module_common.base.x5webview.base.BaseWebIntercept

/**
 * Hands an intercepted URL of a dark page (the mall's menu) to the in-app web view route, which
 * shows it with the page's own colours instead of the mall's light frame.
 */
class JumpDarkThemeWebIntercept(interceptPaths: Array<String>) :
    BaseWebIntercept(interceptPaths) {

    override fun doAction(url: String) {
        ARouter.getInstance()
            .build("/datayesiia/webview")
            .withString("url", url)
            .navigation()
    }
}
