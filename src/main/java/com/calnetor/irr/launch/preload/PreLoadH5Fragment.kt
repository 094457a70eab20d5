/*
 * Hosts a web view that loads no page of its own, because initLoadUrl is empty. 4.5 seconds after
 * its view is created, it loads a pre-cache page under the robot web base URL, but only if the web
 * view has not yet loaded any URL.
 */
package com.calnetor.irr.launch.preload

import android.annotation.SuppressLint
import android.util.Log
import android.view.View
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.rxjava.observer.NextObserver
import com.calnetor.iia.module_common.base.x5webview.DefaultX5WebViewFragment
import com.calnetor.iia.module_common.utils.RxJavaUtils
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

class PreLoadH5Fragment : DefaultX5WebViewFragment()  {
    override fun onViewCreated(rootView: View?) {
        super.onViewCreated(rootView)
        preLoadUrl()
    }

    @SuppressLint("CheckResult")
    private fun preLoadUrl() {
        // The timer runs through the io-to-main transformer, so onNext touches the web view on the
        // main thread; the subscription is not kept, so it is never disposed.
        Observable.timer(4500, TimeUnit.MILLISECONDS)
            .compose(RxJavaUtils.observableIoToMain())
            .subscribe(object : NextObserver<Long>() {
                override fun onNext(t: Long) {
                    val webView = statusWebView?.webView
                    // The empty-URL check keeps the pre-cache load from replacing a page that was
                    // loaded in the meantime.
                    if (webView != null && webView.url.isNullOrEmpty()){
                        val url = CommonConfig.mRobotWebBaseUrl +"/pre-cache?rrppreload=1"
                        statusWebView?.loadUrl(url)
                        Log.i("PreLoadH5Fragment", "开始预加载 loadUrl=$url")
                    }
                }
            })
    }

    /**
     * Left empty so that nothing loads at creation; the only load is the delayed one in
     * preLoadUrl.
     */
    override fun initLoadUrl() {

    }

    companion object {
        fun newsInstance(): PreLoadH5Fragment{
            return PreLoadH5Fragment()
        }
    }
}
