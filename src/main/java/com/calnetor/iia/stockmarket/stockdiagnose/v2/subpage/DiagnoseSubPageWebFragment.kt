/*
 * A web page tab that loads the URL given in its arguments and supplies share data to the host
 * activity. The title and description come from the JS callback. The share link prefers the
 * callback's URL and otherwise uses the web view's current URL. interceptBack lets the activity
 * send back presses into web history.
 */
package com.calnetor.iia.stockmarket.stockdiagnose.v2.subpage

import android.graphics.Bitmap
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_utils.image.ImageUtils
import com.calnetor.common_utils.log.LogUtils
import com.calnetor.iia.module_common.base.x5webview.DefaultX5WebViewFragment
import com.calnetor.iia.module_common.base.x5webview.X5MRoboJsCallBack
import com.calnetor.iia.module_common.view.dialog.bottom.IShare

class DiagnoseSubPageWebFragment : DefaultX5WebViewFragment(), IShare {
    @JvmField
    @Autowired
    var url: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so url is already set from the arguments when the
        // base setup runs.
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun initUrl(): String? {
        LogUtils.i("DiagnoseInit#url=$url")
        return url
    }

    override fun getCopyLink() = getShareUrl()

    override fun isMiniProgram(): Boolean = false
    override fun getFilePath(): String = throw NotImplementedError("An operation is not implemented: Not yet implemented")

    /**
     * statusWebView must exist here, or !! throws. The host activity's onShare catches that. The
     * capture is scaled to 200 by 200.
     */
    override fun getShareBitmap(): Bitmap? = ImageUtils.view2Bitmap(statusWebView!!.webView)?.let {
            ImageUtils.scale(it, 200, 200, true)
        }

    override fun getShareDesc(): String? = (jsNativeCallBack as? X5MRoboJsCallBack)?.shareDesc

    override fun getShareTitle(): String? = (jsNativeCallBack as? X5MRoboJsCallBack)?.shareTitle

    override fun getShareUrl(): String? {
            val webUrl = statusWebView?.webView?.url
            val callbackUrl = (jsNativeCallBack as? X5MRoboJsCallBack)?.shareUrl
            // A blank callback URL such as "" counts as missing, and the web view's current URL is
            // used instead.
            return if(callbackUrl.isNullOrBlank()) webUrl else callbackUrl
        }

    fun interceptBack(): Boolean {
        val web = statusWebView?.webView ?: return false
        val webUrl = web.url
        // A URL other than the initial one, with web history to return to, means the user
        // navigated inside the page, so back goes to web history. Otherwise back goes to the activity.
        if (webUrl != null && webUrl != url && web.canGoBack()) {
            web.goBack()
            return true
        }
        return false
    }
}
