/*
 * Hosts an H5 list page in a home web view fragment, loading it from onVisible because initLoadUrl
 * is left empty.
 */
package com.calnetor.irr.home.main.airecommend

import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.irr.home.main.BaseHomeWebViewFragment

/**
 * 自己加载 h5 url
 */
class AiRecommendFragmentH5Fragment : BaseHomeWebViewFragment() {
    companion object {
        fun newsInstance(): AiRecommendFragmentH5Fragment {
            return AiRecommendFragmentH5Fragment()
        }
    }

    override fun onVisible(userVisibleHint: Boolean) {
        super.onVisible(userVisibleHint)

        // An empty URL means nothing has loaded yet, so later visibility changes do not reload the
        // page.
        if (statusWebView != null && statusWebView!!.webView != null
            && statusWebView!!.webView?.url.isNullOrEmpty()
        ) {
            statusWebView?.loadUrl(CommonConfig.mRobotWebBaseUrl + "/ai-recommend/list")
        }
    }

    override fun initLoadUrl() { // 什么都不需要做
    }
}
