/*
 * Hosts the VIP mall web page in an X5 web view and runs a points task alongside it. The URL is
 * the common web base URL plus "/mall/vip". A PointsTaskExecutor configured with
 * CowFeedingType.INDUSTRY is started in onCreate, resumed and paused with the fragment, and
 * cancelled in onDestroy. It is also started again each time a page finishes loading. Link
 * navigation passes through the intercept list first and falls back to the default client
 * handling.
 */
package com.calnetor.irr.balance.mall.main

import android.os.Bundle

import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.x5webview.DefaultX5WebViewFragment
import com.calnetor.iia.module_common.base.x5webview.base.BaseWebIntercept
import com.calnetor.iia.module_common.base.x5webview.base.DefaultX5WebViewClient
import com.calnetor.iia.module_common.view.points.PointsTaskExecutor
import com.calnetor.irr.balance.common.webview.intercept.JumpDefaultX5WebViewIntercept
import com.calnetor.irr.rrp_api.action.cowfeeding.CowFeedingType
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

internal class VipMallMainFragment : DefaultX5WebViewFragment() {
    override fun initUrl(): String {
        return CommonConfig.getMRobotWebBaseUrl() + "/mall/vip"
    }

    val intercepts: List<BaseWebIntercept>? by lazy {
        listOf(
            JumpDefaultX5WebViewIntercept(arrayOf("/mall/course/list"))
        )
    }

    val taskExecutor by lazy {
        PointsTaskExecutor()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        taskExecutor.initTaskConfig(CowFeedingType.INDUSTRY)
        taskExecutor.startTask()
    }

    override fun onResume() {
        super.onResume()
        taskExecutor.resumeTask()
    }

    override fun onPause() {
        super.onPause()
        taskExecutor.pauseTask()
    }

    override fun onDestroy() {
        super.onDestroy()
        taskExecutor.cancelTask()
    }

    override fun createClient(): WebViewClient {
        // statusWebView!! throws if the web view is not yet available when the client is created.
        return object : DefaultX5WebViewClient(statusWebView!!, true) {
            /**
             * The first intercept whose onIntercept returns true consumes the URL, and the default
             * handling is skipped. If no intercept claims it, or the list is null, the superclass
             * decides.
             */
            override fun interceptOverrideUrl(view: WebView, url: String): Boolean {
                intercepts?.forEach { intercept ->
                    if (intercept.onIntercept(url)) {
                        return true
                    }
                }
                return super.interceptOverrideUrl(view, url)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                taskExecutor.startTask()
            }
        }
    }
}
