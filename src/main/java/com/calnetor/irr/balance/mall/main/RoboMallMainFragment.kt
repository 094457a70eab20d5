/*
 * Shows the robot store as a web page and decides which URL to load once the fragment becomes
 * visible. On the first visible call it asks the balance service for the store activity. It uses
 * that activity's jump URL only while the current time falls inside its validity window; otherwise
 * it falls back to the mall home under the robot web base URL. The chosen URL is kept in
 * curLoadUrl, which is read by loadMallWeb and by the JS callback after each page finishes. A 4.5
 * second timer, started in onViewCreated, preloads a pre-cache page if nothing has loaded yet;
 * onDestroy cancels it and unregisters from the bus.
 */
package com.calnetor.irr.balance.mall.main

import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_bus.BusManager
import com.calnetor.common_bus.Subscribe
import com.calnetor.common_cloud.user.event.LoginEvent
import com.calnetor.common_view.widget.DYTitleBar
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver
import com.calnetor.iia.module_common.base.rxjava.observer.NextObserver
import com.calnetor.iia.module_common.base.x5webview.DefaultX5WebViewFragment
import com.calnetor.iia.module_common.base.x5webview.X5MRoboJsCallBack
import com.calnetor.iia.module_common.base.x5webview.base.BaseX5WebChromeClient
import com.calnetor.iia.module_common.base.x5webview.base.BaseX5WebView
import com.calnetor.iia.module_common.base.x5webview.base.DefaultX5WebViewClient
import com.calnetor.iia.module_common.home.IPageTheme
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.module_common.utils.StatusBarStyleUtils
import com.calnetor.irr.balance.R
import com.calnetor.irr.balance_api.IBalanceService
import com.calnetor.irr.balance_api.activity.ActivityEnum
import com.calnetor.irr.balance_api.beans.ItemActivityInfo
import com.hina.analytics.h5.aop.WebViewHookAop
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * 机器人商店
 */
class RoboMallMainFragment : DefaultX5WebViewFragment(), IPageTheme {
    /**
     * Resolved through ARouter on first access. If it is null and curLoadUrl is still empty,
     * onVisible calls loadMallWeb with an empty URL, so nothing loads.
     */
    private val balanceService: IBalanceService? by lazy {
        ARouter.getInstance().navigation(IBalanceService::class.java)
    }

    /**
     * Starts empty, so the first visible call fetches the activity. After that, later visible
     * calls reuse the stored URL.
     */
    private var curLoadUrl: String? = ""

    private var webViewClient: DefaultX5WebViewClient? = null
    /**
     * Kept so loadMallWeb can stamp startLoadUrlTs on it before each load.
     */
    private var jsCallBack: X5MRoboJsCallBack? = null

    private var titleBar: DYTitleBar? = null

    /**
     * Captured in doOnSubscribe so that onDestroy can cancel a timer that is still pending.
     */
    private var preLoadDisposable: Disposable? = null

    override fun getContentLayoutRes(): Int = R.layout.balance_robo_mall_main_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Needed for onLogin to receive LoginEvent. It is paired with the unregister call in
        // onDestroy.
        BusManager.getBus().register(this)

        StatusBarStyleUtils.autoPageStatusBarHeight(view)
        titleBar = view.findViewById(R.id.titleBar)

        // Opens the purchased list route with tab set to 1.
        titleBar?.setRightTextClickListener {
            //跳转我的已购
            ARouter.getInstance().build("/feed/purchased/list")
                .withInt("tab", 1)
                .navigation()
        }

        perLoadUrl()
    }

    override fun onDestroy() {
        preLoadDisposable?.dispose()
        BusManager.getBus().unregister(this)
        super.onDestroy()
    }

    @Subscribe
    fun onLogin(event: LoginEvent) {
        // A login refreshes the page only while it is visible to the user.
        if (isUserVisible) {
            nativeToH5Helper?.refreshContent()
        }
    }

    private fun perLoadUrl() {
        // Fires once after 4500 ms and delivers the result on the main thread.
        Observable.timer(4500, TimeUnit.MILLISECONDS)
            .compose(RxJavaUtils.observableIoToMain())
            .doOnSubscribe { preLoadDisposable = it }
            .subscribe(object : NextObserver<Long>() {
                override fun onNext(t: Long) {
                    if (statusWebView != null && statusWebView!!.webView != null) {
                        val originUrl = statusWebView?.webView?.url
                        // Skips the preload when the web view already has a URL, for example when
                        // onVisible loaded the mall first.
                        if (originUrl.isNullOrEmpty()) {
                            // This local variable shadows the field, so the field stays empty and
                            // onVisible still fetches the activity.
                            val curLoadUrl = "${CommonConfig.mRobotWebBaseUrl}/pre-cache"
                            statusWebView?.loadUrl(curLoadUrl)
                            Log.i(
                                "RoboMallMainFragment",
                                "开始预加载 loadUrl=$curLoadUrl"
                            )
                        }
                    }
                }
            })
    }

    override fun onVisible(userVisibleHint: Boolean) {
        super.onVisible(userVisibleHint)
        if (userVisibleHint) {
            if (curLoadUrl.isNullOrEmpty() && balanceService != null) {
                balanceService!!.fetchActivityInfoByType(ActivityEnum.HOME_PAGE_ACTIVITY_STORE_INFO)
                    .compose(RxJavaUtils.observableIoToMain())
                    .subscribe(object : NextErrorObserver<ItemActivityInfo>() {
                        override fun onNext(itemActivityInfo: ItemActivityInfo) {
                            val currentTimeMillis = System.currentTimeMillis()
                            // Both bounds are exclusive. With startTime 1000 and endTime 2000,
                            // only times from 1001 to 1999 count as valid, and an empty jumpUrl
                            // also fails the check.
                            if (currentTimeMillis > itemActivityInfo.startTime && System.currentTimeMillis() < itemActivityInfo.endTime && !itemActivityInfo.jumpUrl.isNullOrEmpty() ) {
                                //有效期内
                                curLoadUrl = itemActivityInfo.jumpUrl
                                loadMallWeb()
                            } else {
                                // Sends an expired or URL-less activity down the same fallback
                                // path as a failed request.
                                onError(Throwable("活动失效"))
                            }
                        }

                        override fun onError(e: Throwable) {
                            curLoadUrl = "${CommonConfig.mRobotWebBaseUrl}/mall/home"
                            loadMallWeb()
                        }
                    })
            } else {
                loadMallWeb()
            }
        }
    }

    private fun loadMallWeb() {
        if (statusWebView != null && statusWebView?.webView != null) {
            val originUrl = statusWebView?.webView?.url
            // Skips the load when the view already shows this URL, so becoming visible again does
            // not reload the page.
            if (!curLoadUrl.isNullOrEmpty() && curLoadUrl != originUrl ) {
                //需要加载
                if (!curLoadUrl!!.contains("hideNavBar=1")) {
                    mRootView.findViewById<View>(R.id.status_bar)?.visibility = View.VISIBLE
                    mRootView.findViewById<View>(R.id.titleBar)?.visibility = View.VISIBLE
                }
                //记录加载数据开始时间
                jsCallBack?.startLoadUrlTs = System.currentTimeMillis()
                statusWebView?.showLoading()
                statusWebView?.loadUrl(curLoadUrl!!)
            }
        }
    }

    override fun createClient(): WebViewClient? {
        webViewClient = object : DefaultX5WebViewClient(statusWebView!!) {
            override fun interceptOverrideUrl(view: WebView, url: String): Boolean {
                // When the link matches the current page, it is reloaded in place after the
                // analytics hooks see it, and the click is consumed. Any other URL is handed to
                // ARouter as a route. If that throws, false is returned, leaving the URL not
                // intercepted.
                return if (statusWebView.webView?.url == url) {
                    WebViewHookAop.loadUrl(statusWebView.webView!!, url)
                    JSHookAop.loadUrl(statusWebView.webView!!, url)
                    statusWebView.webView!!.loadUrl(url)
                    true
                } else {
                    try {
                        ARouter.getInstance().build(Uri.parse(url))
                            .navigation()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        return false
                    }
                    return true
                }
            }
        }
        return if (statusWebView != null) webViewClient else super.createClient()
    }

    override fun createJsCallBack(): BaseX5WebView.IJsCallBack? {
        jsCallBack = object : X5MRoboJsCallBack(statusWebView!!) {
            override fun onPageFinished(view: String?) {
                super.onPageFinished(view)
                // This checks the stored curLoadUrl, not the finished page's URL. Any page that
                // finishes while the field contains hideNavBar=1 therefore gets a safe padding of
                // 24 and 0.
                if (curLoadUrl!!.contains("hideNavBar=1")) {
                    nativeToH5Helper?.setSafePadding(24, 0)
                }
            }
        }.setLoginDialogMode(true)
        return jsCallBack
    }

    override fun createWebChromeClient(): WebChromeClient? {
        return BaseX5WebChromeClient()
    }


    /**
     * Left empty so the base class loads nothing at creation. Loading waits for onVisible.
     */
    override fun initLoadUrl() {
        // 页面可见时在 onVisible 中加载
    }

    override fun getTheme(): Pair<String, String> {
        return Pair("dark", "dark")
    }

    companion object {
        /**
         * Stores needStatusBar in the arguments bundle under the same key name.
         */
        fun newInstance(needStatusBar: Boolean): RoboMallMainFragment {
            val bundle = Bundle()
            bundle.putBoolean("needStatusBar", needStatusBar)
            val fragment = RoboMallMainFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
