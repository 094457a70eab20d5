package com.calnetor.iia.module_common.base.webview.jscallback

import android.webkit.WebView
import com.calnetor.iia.module_common.base.webview.BaseWebView
import org.json.JSONException
import org.json.JSONObject

/**
 * The page's calls to the app on a plain web view: "pageFinished" hands over the page's share
 * title, description and link, which stay empty until then.
 */
open class MRoboJsCallBack(protected val webView: WebView) : BaseWebView.IJsCallBack {

    var shareTitle: String = ""
        private set
    var shareDesc: String = ""
        private set
    var shareUrl: String = ""
        private set

    override fun onJsCall(jsFunction: String?, jsParam: String?, jsParam2: String?) {
        if ("pageFinished" == jsFunction) onPageFinished(jsParam)
    }

    /** {"shareTitle": "", "shareDesc": "", "shareUrl": ""}; a missing key keeps the value. */
    protected open fun onPageFinished(param: String?) {
        param ?: return
        try {
            val json = JSONObject(param)
            if (json.has("shareTitle")) shareTitle = json.optString("shareTitle")
            if (json.has("shareDesc")) shareDesc = json.optString("shareDesc")
            if (json.has("shareUrl")) shareUrl = json.optString("shareUrl")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
