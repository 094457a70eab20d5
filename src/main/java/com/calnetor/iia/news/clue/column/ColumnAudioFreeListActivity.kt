/*
 * Shows a column's free-audio list page in a web view and connects it to the native audio service.
 * The injected id and type build the page URL. Calls from the page's script either start playback
 * or ask for the current status. Bus events then push play info or refresh the page, but only when
 * they concern the column whose id this screen holds.
 */
package com.calnetor.iia.news.clue.column

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_bus.BusManager
import com.calnetor.common_bus.Subscribe
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.x5webview.DefaultX5WebViewActivity
import com.calnetor.iia.module_common.base.x5webview.X5MRoboJsCallBack
import com.calnetor.iia.module_common.base.x5webview.base.BaseX5WebView
import com.calnetor.iia.module_common.media.event.AudioPlayerEvent
import com.calnetor.iia.news.clue.player.service.audio.FeedAudioUpdateEvent
import com.calnetor.iia.news.clue.player.service.audio.IFeedAudioService

@Route(path = "/news/clue/column/audio/free/list")
class ColumnAudioFreeListActivity : DefaultX5WebViewActivity() {

    @JvmField
    @Autowired
    var id: Long = 0

    @JvmField
    @Autowired
    var type = ""

    /**
     * The audio service is looked up through ARouter on first use and reused after that.
     */
    val audioService: IFeedAudioService by lazy {
        ARouter.getInstance().navigation(IFeedAudioService::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection and bus registration run before super.onCreate, so id and type are already set
        // if the base setup reads them.
        ARouter.getInstance().inject(this)
        BusManager.getBus().register(this)
        super.onCreate(savedInstanceState)
    }

    override fun initUrl(): String {
        // For example, id 5 and type "a" give the base URL followed by
        // /mall/column/audio/free/list?id=5&type=a.
        return CommonConfig.mRobotWebBaseUrl + "/mall/column/audio/free/list?id=" + id + "&type=" + type
    }

    override fun createJsCallBack(): BaseX5WebView.IJsCallBack? {
        return object : X5MRoboJsCallBack(statusWebView!!) {
            override fun onJsCall(callType: String, param: String?, exParam: String?) {
                super.onJsCall(callType, param, exParam)
                if ("audioPlay" == callType) {
                    param?.let {
                        audioService.playColumnByH5(it)
                    }
                } else if ("audioPlayerStatus" == callType) {
                    // A status request from the page reuses the bus handler, passing null because
                    // that handler never reads its event.
                    onAudioStatusEvent(null)
                }
            }
        }
    }

    @Subscribe
    fun onAudioStatusEvent(e: AudioPlayerEvent?) {
        // If no column is playing, the safe call yields null, which never equals id, so nothing is
        // sent.
        if (audioService.getPlayingColumn()?.column?.id == id) {
            audioService.callBackH5PlayInfo(nativeToH5Helper!!)
        }
    }

    @Subscribe
    fun onAudioDataUpdted(e: FeedAudioUpdateEvent) {
        if (e.curColumn.column?.id == id) {
            nativeToH5Helper?.refreshContent()
        }
    }

    override fun onDestroy() {
        // This unregister pairs with the register call in onCreate.
        BusManager.getBus().unregister(this)
        super.onDestroy()
    }
}
