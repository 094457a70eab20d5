/*
 * Hosts a web page in an X5 web view, loaded from CommonConfig.mRobotWebBaseUrl plus
 * "/starmarket/home". onCreate first runs a one-second re-entry guard kept in the companion
 * object, then makes the status bar translucent before the base class builds the page. Once each
 * page finishes loading, the JS callback applies safe padding. The web client catches links whose
 * URL contains "/rrpactivity/starmarket" and opens KeChuangFinancailDesActivity natively instead.
 */
package com.calnetor.iia.announce.financialreport.kechuang

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.calnetor.common_utils.view.statusbar.StatusBarUtils
import com.calnetor.iia.announce.R
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.x5webview.DefaultX5WebViewActivity
import com.calnetor.iia.module_common.base.x5webview.X5MRoboJsCallBack
import com.calnetor.iia.module_common.base.x5webview.base.BaseX5WebView
import com.calnetor.iia.module_common.base.x5webview.base.DefaultX5WebViewClient
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class KeChuangFinancialHomeActivity : DefaultX5WebViewActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // The guard runs before super.onCreate. If it calls finish(), onCreate still continues,
        // and the finished activity closes afterwards.
        checkCanShow(this)
        StatusBarUtils.translucentStatusBar(this, true)
        super.onCreate(savedInstanceState)
    }

    companion object {

        /**
         * Shared by every instance in the process. It stays false for about one second after each
         * allowed launch.
         */
        var canPageShow = true

        // 1秒内重复进入时直接关闭页面
        fun checkCanShow(activity: Activity) {
            if (!canPageShow) {
                activity.finish()
                return
            }

            // The flag is cleared before the timer starts, so a second launch inside the window is
            // finished. For example, a launch at 0 ms sets it false, a launch at 500 ms is closed,
            // and the flag is true again after about 1000 ms.
            canPageShow = false

            // The timer emits once after 1000 ms, and only onNext does any work. The Disposable is
            // not kept, so the reset happens whatever the activity's lifecycle state.
            Observable.timer(1000, TimeUnit.MILLISECONDS)
                .compose(RxJavaUtils.observableIo())
                .subscribe(object : Observer<Long> {
                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: Long) {
                        canPageShow = true
                    }

                    override fun onError(e: Throwable) {
                    }

                    override fun onComplete() {
                    }
                })
        }
    }

    override fun getContentLayoutRes(): Int {
        return R.layout.common_activity_notitle_x5webview
    }

    override fun initUrl(): String {
        return CommonConfig.mRobotWebBaseUrl + "/starmarket/home"
    }

    override fun createJsCallBack(): BaseX5WebView.IJsCallBack {
        // The `!!` throws if statusWebView is still null when the base class asks for the
        // callback.
        return object : X5MRoboJsCallBack(statusWebView!!) {
            override fun onPageFinished(url: String?) {
                super.onPageFinished(url)
                if (nativeToH5Helper != null) {
                    // The padding is reapplied after every finished page load, but only when the
                    // helper exists.
                    nativeToH5Helper!!.setSafePadding(23, 0)
                }
            }
        }
    }

    override fun createClient(): WebViewClient {
        return object : DefaultX5WebViewClient(statusWebView!!) {
            override fun interceptOverrideUrl(view: WebView, url: String): Boolean {
                // This is a substring test, so any URL containing the path is handled here.
                // Returning true stops the web view from loading it; every other URL goes to the
                // default handling.
                if (url.contains("/rrpactivity/starmarket")) {
                    startActivity(
                        Intent(
                            this@KeChuangFinancialHomeActivity,
                            KeChuangFinancailDesActivity::class.java
                        )
                    )
                    return true
                }
                return super.interceptOverrideUrl(view, url)
            }
        }

    }


}
