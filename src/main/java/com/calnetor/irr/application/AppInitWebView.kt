/*
 * Sets up the WebView layer only after the user has accepted the privacy terms; otherwise it just
 * disables QbSdk's sensitive APIs and stops. With consent it loads the degrade and WebRTC URL
 * whitelists, preloads the X5 core, and registers cache hosts and hosts that open inside the app.
 * It then matches the X5 font size to the system font scale. Last, it schedules a delayed preload
 * of fixed static resources into the X5 cache.
 */
package com.calnetor.irr.application

import android.app.Application
import android.os.Build

import com.calnetor.iia.module_common.base.rxjava.observer.NextObserver
import com.calnetor.iia.module_common.base.webview.cache.WebViewCacheManager
import com.calnetor.iia.module_common.base.x5webview.X5WebViewCacheManager
import com.calnetor.iia.module_common.base.x5webview.X5WebViewManager
import com.calnetor.iia.module_common.privacy.AppPrivacyManager
import com.calnetor.irr.gongyong.comm.router.webrtcurl.WebRTCUrlManager
import com.calnetor.irr.gongyong.comm.router.whiteurl.DegradeWhiteUrlManager
import com.tencent.smtt.sdk.QbSdk

import io.reactivex.Observable

import java.util.ArrayList
import java.util.concurrent.TimeUnit

class AppInitWebView(
    val app: Application
) {

    fun init() {
        // The early return skips all whitelist, cache and font setup, so nothing below runs before
        // consent.
        if (!AppPrivacyManager.checkUserIsAgree()) {
            QbSdk.disableSensitiveApi()
            return
        }

        DegradeWhiteUrlManager.INSTANCE.init()
        //初始化webrtc降级白名单
        WebRTCUrlManager.init()

        //提前加载X5内核
        X5WebViewManager.initX5()

        WebViewCacheManager.init("https://res.wx.qq.com")
        X5WebViewCacheManager.init(
            "https://res.wx.qq.com",
            "https://cdn.bootcss.com",
            "https://at.alicdn.com",
            "https://broker.example"
        )
        //web打开白名单
        X5WebViewManager.addInnerOpenWhiteList("mclient.alipay.com")
        X5WebViewManager.addInnerOpenWhiteList("mobileclientgw.alipaydev.com")
        //app字体变更，影响到内核字体
        initAppFont()
        // Runs last, after X5WebViewCacheManager.init, because the delayed preload writes through
        // that cache.
        peLoadRes()
    }

    /**
     * 延时加载静态资源
     */
    private fun peLoadRes() {
        // The timer emits once, after 7000 ms, on RxJava's computation scheduler, so the preload
        // stays off the main thread and out of startup.
        Observable.timer(7000, TimeUnit.MILLISECONDS)
            .subscribe(object : NextObserver<Long>() {

                override fun onNext(t: Long) {
                    // Each firing builds a fresh list and passes it, with the Application, to the
                    // X5 cache preload.
                    X5WebViewCacheManager.peLoadToCache(app, getPeLoadResList())
                }

            })
    }

    private fun getPeLoadResList(): List<String> {
        val resList: MutableList<String> = ArrayList()
        resList.add("https://broker.example/assets/plugins/layer_mobile/need/layer.css")
        resList.add("https://broker.example/assets/js/jquery-1.8.2.min.js")
        resList.add("https://broker.example/assets/plugins/layer_mobile/layer.js")
        resList.add("https://broker.example/assets/js/id.number.validator.js?v=1")
        resList.add("https://res.wx.qq.com/open/js/jweixin-1.6.0.js")
        return resList
    }

    /**
     * 系统字体缩放不为1且内核字体为默认大小时，按缩放比例调整内核字体大小
     */
    private fun initAppFont() {
        val configuration = app.resources?.configuration
        // Below API 25, or with no configuration, the kernel font size is left unchanged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1 || configuration == null) {
            return
        }
        val fontScale = configuration.fontScale
        val fontSize = X5WebViewManager.getFontSize()
        // Only a kernel size still at 3, the default per the KDoc, is changed, so another chosen
        // size is kept. For example, scale 1.15 gives 4, 1.3 gives 5, 0.8 gives 1 and 0.9 gives 2.
        if (fontScale != 1.0f && fontSize == 3) {
            val scale = fontScale.toDouble()
            val size = if (scale > 1.0) {
                if (scale < 1.26) 4 else 5
            } else if (scale < 0.85) {
                1
            } else {
                2
            }
            X5WebViewManager.setFontSize(size)
        }
    }
}
