/*
 * Web view fragment that loads its page when it becomes visible rather than at init, and registers
 * itself on the event bus once its view is created.
 */
package com.calnetor.irr.home.homev2.kaihu

import android.view.View

import com.calnetor.common_bus.BusManager
import com.calnetor.irr.home.main.BaseHomeWebViewFragment

class KaihuH5Fragment : BaseHomeWebViewFragment() {

    companion object {
        fun newsInstance(): KaihuH5Fragment {
            return KaihuH5Fragment()
        }
    }

    override fun onViewCreated(rootView: View?) {
        super.onViewCreated(rootView)
        BusManager.getBus().register(this)
    }

    override fun initLoadUrl() {
    }

    override fun onVisible(userVisibleHint: Boolean) {
        if (getStatusWebView() != null && getStatusWebView()!!.webView != null) {
            val url = getStatusWebView()!!.webView!!.url
            // Loads only while the web view has no URL yet, so later visits keep the page already
            // shown.
            if (url.isNullOrEmpty()) {
                getStatusWebView()?.loadUrl("https://m.app.example/pages/static?id=10028")
            }
        }
    }
}
