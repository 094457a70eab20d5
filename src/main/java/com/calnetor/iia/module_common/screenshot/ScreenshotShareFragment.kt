/*
 * Hosts an X5 web page, waits for a bus event saying the page has finished loading, then captures
 * the WebView as a bitmap, saves it as a JPEG and opens a share dialog limited to the two WeChat
 * platforms. A 5-second timer started in onCreate shows a timeout toast and closes, unless the
 * finished event disposes it first. The timeout, a tap on the container, a failed capture, a share
 * result and a platform click all end in onShareClose. That method only posts
 * ScreenshotShareCloseEvent and leaves the reaction to subscribers. The URL arrives once through
 * the arguments and is kept across recreation through the saved state.
 */
package com.calnetor.iia.module_common.screenshot

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.core.view.drawToBitmap
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_bus.BusManager
import com.calnetor.common_bus.Subscribe
import com.calnetor.common_bus.ThreadMode
import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.toast.ToastUtils
import com.calnetor.iia.module_common.R
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver
import com.calnetor.iia.module_common.base.x5webview.DefaultX5WebViewFragment
import com.calnetor.iia.module_common.compat.ScopedStorageCompatUtils
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.servicethirdparty.EPlatform
import com.calnetor.irr.rrp_api.share.IShareClickListener
import com.calnetor.irr.rrp_api.share.IShareResultListener
import com.calnetor.irr.rrp_api.share.IShareService
import com.calnetor.irr.rrp_api.share.ShareConfig
import com.calnetor.irr.rrp_api.share.ShareParamsBean
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.tencent.smtt.sdk.WebView
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * x5内核挂载到页面，渲染完毕截屏
 */
class ScreenshotShareFragment : DefaultX5WebViewFragment() {
    /**
     * Read from the arguments in onAttach; an absent argument gives the empty string. onCreate
     * then replaces it from the saved state when one exists.
     */
    private lateinit var url: String
    /**
     * Holds the timeout subscription and is assigned only in onCreate, so onEvent and onDestroy
     * depend on onCreate having run.
     */
    private lateinit var disposable: Disposable

    override fun getContentLayoutRes(): Int {
        return R.layout.common_fragment_screenshot_share
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        url = arguments?.getString(KEY_URL)?:""
        // Once cleared, the arguments give the empty string on recreation, so the URL then comes
        // only from the saved state read in onCreate.
        arguments?.clear()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.getString(KEY_URL)?.let { url = it }
        BusManager.getBus().register(this)

        // Delivers on the main thread after 5000 ms unless it is disposed first by the
        // web-finished event or by onDestroy.
        disposable = Observable.just("")
                .delay(5000, TimeUnit.MILLISECONDS)
                .compose(RxJavaUtils.observableIoToMain<String>())
                .subscribe {
                    ToastUtils.showLongToast(Utils.getContext(), "分享超时～")
                    onShareClose()
                }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_URL, url)
    }

    override fun onDestroy() {
        BusManager.getBus().unregister(this)
        // Stops a pending timeout from showing its toast and posting a close event after the
        // fragment is destroyed.
        disposable.dispose()
        super.onDestroy()
    }

    override fun onViewCreated(rootView: View?) {
        super.onViewCreated(rootView)
        rootView?.findViewById<View>(R.id.fl_webview_container)
                ?.setOnClickListener {
                    onShareClose()
                    ViewClickHookAop.trackViewOnClick(it)
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
    }

    override fun initUrl(): String {
        return url
    }

    @Subscribe(threadMode = ThreadMode.MAIN_THREAD)
    fun onEvent(event: ScreenshotShareWebFinishedEvent) {
        // Cancels the timeout so it cannot post a close event while the capture and the share
        // dialog are under way.
        if (!disposable.isDisposed) {
            disposable.dispose()
        }

        onShare()
    }

    /**
     * Draws the view as it currently appears into an RGB_565 bitmap, which uses 2 bytes per pixel
     * and has no alpha. Returns null for a null view, or while X5 reports zero content width or
     * height.
     */
    private fun captureX5WebViewUnsharp(webView: WebView?): Bitmap? {
        return webView?.run {
            val width = contentWidth
            val height = contentHeight
            if (width > 0 && height > 0) {
                drawToBitmap(Bitmap.Config.RGB_565)
            } else {
                null
            }
        }
    }

    private fun onShare() {
        //延迟1秒截图
        Observable.just("")
                .delay(1000, TimeUnit.MILLISECONDS)
                .compose(RxJavaUtils.observableIoToMain<String>())
                .subscribe(object : NextErrorObserver<String>() {
                    override fun onNext(t: String) {
                        // The delayed emission can arrive after the fragment is detached, and then
                        // context is null. In that case it returns without sharing or closing.
                        if (!isAdded) return
                        doShare()
                    }

                    override fun onError(e: Throwable) {
                        onShareClose()
                    }
                })
    }

    private fun doShare() {
        // Any null link in the chain gives 0, so a missing WebView falls into the else branch with
        // the failure toast.
        val webViewHeight = getStatusWebView()?.getWebView()?.height?: 0
        val webViewWidth = getStatusWebView()?.getWebView()?.width?: 0

        if (context is Activity && webViewHeight > 0 && webViewWidth > 0) {
            // If the capture returns null, the elvis posts the close event without showing a
            // toast.
            captureX5WebViewUnsharp(getStatusWebView()?.getWebView())?.apply capture@{
                val shareBean = ShareParamsBean(context as Activity, "标题", "内容", 1, true).apply {
                    // The bitmap is compressed as JPEG through the scoped-storage helper, and the
                    // returned path is the file that is shared.
                    filePathName = ScopedStorageCompatUtils.saveBitmapAndReturnPath(Utils.getContext(), this@capture, "image/jpeg", Bitmap.CompressFormat.JPEG)
                    //限制微信分享按钮
                    val shareConfig = ShareConfig()
                    shareConfig.sharePlatform(EPlatform.WEIXIN, EPlatform.WEIXIN_FRIENDS)
                    config = shareConfig
                    shareResultListener = object : IShareResultListener {
                        override fun onShareResult(result: String) {
                            onShareClose()
                        }
                    }
                    // A click on a platform also posts the close event, so the overlay can close
                    // before any share result comes back.
                    shareClickListener = object : IShareClickListener {
                        override fun onShareClick(platform: EPlatform?) {
                            onShareClose()
                        }
                    }
                }
                // When ARouter finds no IShareService implementation, the ?. skips the dialog.
                ARouter.getInstance().navigation(IShareService::class.java)?.onScreenshotShareDialog(shareBean)
            } ?: onShareClose()
        } else {
            ToastUtils.showLongToast(Utils.getContext(), "分享图片加载失败")
            onShareClose()
        }
    }

    private fun onShareClose() {
        BusManager.getBus().post(ScreenshotShareCloseEvent())
    }

    companion object {
        const val TAG = "ScreenshotShareFragment"
        private const val KEY_URL = "url"

        /**
         * Passes the URL only through the arguments, which onAttach reads once and then clears.
         */
        fun newInstance(url: String): ScreenshotShareFragment {
            return ScreenshotShareFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_URL, url)
                }
            }
        }
    }

}
