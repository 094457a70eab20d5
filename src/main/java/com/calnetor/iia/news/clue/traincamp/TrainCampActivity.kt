/*
 * Shows a train camp detail page in an X5 web view and connects it to the native audio service.
 * The page URL is built from fields that ARouter injects at creation. JS calls from the page start
 * playback or ask for status. Bus events for audio state, audio data and order changes push
 * updates back to the page when the relevant column matches trainCampId. The activity registers
 * with the bus in onCreate and unregisters in onDestroy.
 */
package com.calnetor.iia.news.clue.traincamp

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_bus.BusManager
import com.calnetor.common_bus.Subscribe
import com.calnetor.common_utils.view.statusbar.StatusBarUtils
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.x5webview.DefaultX5WebViewActivity
import com.calnetor.iia.module_common.base.x5webview.X5MRoboJsCallBack
import com.calnetor.iia.module_common.base.x5webview.base.BaseX5WebView
import com.calnetor.iia.module_common.media.event.AudioPlayerEvent
import com.calnetor.iia.news.clue.player.service.audio.FeedAudioUpdateEvent
import com.calnetor.iia.news.clue.player.service.audio.IFeedAudioService
import com.calnetor.irr.rrp_api.order.event.OrderChangeEvent

class TrainCampActivity : DefaultX5WebViewActivity() {

    /**
     * Resolved through ARouter on first access, so the first JS call or bus event that touches
     * audio performs the lookup.
     */
    val audioService: IFeedAudioService by lazy {
        ARouter.getInstance().navigation(IFeedAudioService::class.java)
    }

    /**
     * Stays -1 when nothing is injected, in which case only a column whose id is -1 would match in
     * the audio handlers.
     */
    @JvmField
    var trainCampId: Long = -1L

    @JvmField
    var serviceKey: String = ""

    @JvmField
    var reorder: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the injected fields are already set when the
        // base class's setup runs.
        ARouter.getInstance().inject(this)
        BusManager.getBus().register(this)
        super.onCreate(savedInstanceState)
        StatusBarUtils.translucentStatusBar(this, true)
    }

    //重写此方法，不走默认的
    override fun initUrl(): String {
        // For example, trainCampId 7, reorder 1 and serviceKey "k" give
        // "…/traincamp?trainCampId=7&dyNewVC=1&hideNavBar=1&reorder=1&serviceKey=k".
        var url = CommonConfig.mRobotWebBaseUrl + "/mall/goods/detail/traincamp?trainCampId=$trainCampId&dyNewVC=1&hideNavBar=1"
        // reorder is appended only when it is exactly 1, which is the form onOrderChanged later
        // looks for and strips.
        if (reorder == 1) {
            url += "&reorder=$reorder"
        }
        if (serviceKey.isNotBlank()) {
            url += "&serviceKey=$serviceKey"
        }

        return url
    }

    override fun initWebView() {
        super.initWebView()
        mTitleBar?.visibility = View.GONE
    }

    override fun createJsCallBack(): BaseX5WebView.IJsCallBack {
        return object : X5MRoboJsCallBack(statusWebView!!) {
            override fun onJsCall(callType: String, param: String?, exParam: String?) {
                super.onJsCall(callType, param, exParam)
                if ("audioPlay" == callType) {
                    if (param != null) {
                        audioService.playColumnByH5(param)
                    }
                } else if ("audioPlayerStatus" == callType) {
                    // A status request from the page is handled as if an audio event had arrived,
                    // with null as the event.
                    onAudioStatusEvent(null)
                }
            }

            override fun onPageFinished(url: String?) {
                super.onPageFinished(url)
                nativeToH5Helper?.setSafePadding(28, 0)
            }
        }
    }

    @Subscribe
    fun onAudioStatusEvent(event: AudioPlayerEvent?) {
        val playingProgram = audioService.playingColumn

        playingProgram?.column?.let {
            // Play info is sent back only when the column currently playing is this train camp;
            // otherwise the page is left as it is.
            if (it.id == trainCampId) {
                audioService.callBackH5PlayInfo(nativeToH5Helper!!)
            }
        }

    }

    @Subscribe
    fun onAudioDataUpdated(event: FeedAudioUpdateEvent) {
        event.curColumn.column?.let {
            if (it.id == trainCampId) {
                nativeToH5Helper?.refreshContent()
            }
        }
    }

    @Subscribe
    fun onOrderChanged(event: OrderChangeEvent) {
        statusWebView?.webView?.run {
            val url = this.url
            if (url.isNullOrEmpty()) return
            // Only pages opened with reorder=1 reload, and only when the event's reorder flag is
            // set. For example, "…&hideNavBar=1&reorder=1&serviceKey=k" reloads as
            // "…&hideNavBar=1&serviceKey=k", so a later event finds nothing to strip.
            if (url.contains("&reorder=1") && event.reorder) {
                val newUrl = url.replace("&reorder=1", "",false)
                this.loadUrl(newUrl)
            }
        }

    }

    override fun onDestroy() {
        // Unregistering before super.onDestroy stops bus events from reaching the activity while
        // it is being torn down.
        BusManager.getBus().unregister(this)
        super.onDestroy()
    }
}
