/*
 * Hosts a column's web page in an X5 web view and connects it to native features. ARouter fills
 * the intent fields and the event bus is registered before anything else, and at most one instance
 * per column id is kept through the shared sVisibleColumnId. initUrl builds the page address from
 * those fields. The JS bridge in createJsCallBack handles page requests for first-visit context,
 * audio playback and follow-with-push. Bus events for audio, audio data and orders push updates
 * back into the page while the activity is alive.
 */
package com.calnetor.iia.news.clue.column

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_bus.BusManager
import com.calnetor.common_bus.Subscribe
import com.calnetor.common_storage.SPUtils
import com.calnetor.common_utils.view.statusbar.StatusBarUtils
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.x5webview.DefaultX5WebViewActivity
import com.calnetor.iia.module_common.base.x5webview.X5MRoboJsCallBack
import com.calnetor.iia.module_common.base.x5webview.base.BaseX5WebView
import com.calnetor.iia.module_common.manager.windowqueue.BaseWindowHandler
import com.calnetor.iia.module_common.manager.windowqueue.WindowQueueManager
import com.calnetor.iia.module_common.media.event.AudioPlayerEvent
import com.calnetor.iia.module_common.notification.DYNotificationCompat
import com.calnetor.iia.module_common.notification.NotificationDialog
import com.calnetor.iia.news.News
import com.calnetor.iia.news.clue.player.service.audio.FeedAudioUpdateEvent
import com.calnetor.iia.news.clue.player.service.audio.IFeedAudioService
import com.calnetor.irr.rrp_api.order.event.OrderChangeEvent
import android.app.Activity
import org.json.JSONObject

class ColumnNumberMainV2Activity : DefaultX5WebViewActivity() {

    companion object {
        private const val JAVASCRIPT_FUNCTION_NAME_CALLBACK = "window._roboApp.nativeCallback"
        /**
         * Column id of the instance currently on screen, shared by all instances, where -1 means
         * none; only the instance that set it clears it in onDestroy.
         */
        var sVisibleColumnId = -1L
    }

    // Filled from the intent extras "domain"
    @JvmField
    var domain = ""

    // Filled from the intent extras "columnId"
    @JvmField
    var mId: Long = 0L

    /**
     * Sent to the page only when above 0, so the default -1 leaves the parameter out.
     */
    @JvmField
    var mShowPrices = -1

    @JvmField
    var serviceKey = ""

    /**
     * Only the value 1 adds reorder=1 to the page URL.
     */
    @JvmField
    var reorder = 0

    val columnPushWrapper: ColumnPushWrapper by lazy {
        ColumnPushWrapper(this)
    }
    /**
     * Request id from the last followWithPush call, echoed to the page when the push dialog's
     * content is clicked; it stays -1 if the page never sent one.
     */
    var requestId = -1
    private var mOwnsVisibleId = false
    val audioService: IFeedAudioService by lazy {
        ARouter.getInstance().navigation(IFeedAudioService::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before the duplicate check, because mId is only read from the
        // "columnId" extra here.
        ARouter.getInstance().inject(this)
        BusManager.getBus().register(this)
        // A second launch for a column that is already shown closes itself. For example, with
        // column 42 open, another launch with 42 finishes, and since it never sets mOwnsVisibleId,
        // its onDestroy leaves sVisibleColumnId at 42.
        if (mId == sVisibleColumnId) {
            finish()
        } else {
            sVisibleColumnId = mId
            mOwnsVisibleId = true
        }
        super.onCreate(savedInstanceState)
        StatusBarUtils.translucentStatusBar(this, true)
        // With notifications on, the page callback is invoked with the stored requestId. Otherwise
        // a notification dialog is queued through WindowQueueManager.
        columnPushWrapper.onContentClickListener = {
            if (DYNotificationCompat.isNotificationEnabled(this)) {
                getStatusWebView()?.let { statusWebView ->
                    val jsCallBack = String.format(
                        "javascript:%s(%s)",
                        JAVASCRIPT_FUNCTION_NAME_CALLBACK,
                        requestId
                    )
                    statusWebView.loadUrl(jsCallBack)
                }
            } else {
                WindowQueueManager.instance().pushHandler(object : BaseWindowHandler() {
                    override fun onShow(activity: Activity) {
                        (activity as? FragmentActivity)?.let {
                            val dialog = NotificationDialog()
                            dialog.setOnDismissListener {
                                // Finishing the handler on dismiss lets WindowQueueManager move
                                // past this window.
                                finishHandler()
                            }
                            dialog.show(it.supportFragmentManager)
                        }
                    }
                }, false)
            }
        }
    }

    override fun initWebView() {
        super.initWebView()
        mTitleBar.visibility = View.GONE
    }

    override fun createJsCallBack(): BaseX5WebView.IJsCallBack {
        return object : X5MRoboJsCallBack(getStatusWebView()!!) {
            override fun onJsCall(callType: String, param: String?, exParam: String?) {
                super.onJsCall(callType, param, exParam)
                when (callType) {
                    "needPageContext" -> {
                        if (isFinishing.not()) {
                            // Per-app flag in the News preferences that defaults to true, so only
                            // the very first request ever gets a firstEnter reply; later requests
                            // get no answer.
                            val firstTime = SPUtils.getInstance().get(
                                baseContext,
                                "ColumnNumberMainV2Activity_setPageContext",
                                true,
                                News
                            ) as Boolean
                            if (firstTime) {
                                // The reply goes to the _requestId the page sent, read as a
                                // string.
                                getNativeToH5Helper()?.callH5(
                                    JAVASCRIPT_FUNCTION_NAME_CALLBACK, JSONObject(param)
                                        .getString("_requestId"), "{'firstEnter':true}"
                                )
                                SPUtils.getInstance().put(
                                    baseContext,
                                    "ColumnNumberMainV2Activity_setPageContext",
                                    false,
                                    News
                                )
                            }
                        }
                    }
                    "audioPlay" -> param?.let {
                        audioService.playColumnByH5(it)
                    }
                    "audioPlayerStatus" -> onAudioStatusEvent(null)
                    "followWithPush" -> {
                        try {
                            val data = JSONObject(param)
                            if (data.has("_requestId")) {
                                if (param != null) {
                                    // Stored so the push dialog's content click can answer this
                                    // same request; the dialog is shown only when the page sends a
                                    // _requestId.
                                    requestId = data.getInt("_requestId")
                                }
                                columnPushWrapper.start()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    else -> {

                    }
                }
            }

            override fun onPageFinished(param: String?) {
                super.onPageFinished(param)
                // Applies a fixed padding of 28 and 0 once the page has loaded.
                getNativeToH5Helper()?.setSafePadding(28, 0)
            }
        }
    }

    override fun initUrl(): String {
        var baseUrl = domain
        // A blank domain extra falls back to the common web base URL.
        if (domain.isBlank()) {
            baseUrl = CommonConfig.mRobotWebBaseUrl
        }

        // With a blank domain, mId 42, mShowPrices 2 and reorder 1, this gives the base URL
        // followed by mall/goods/detail/column?columnId=42&showPrices=2&reorder=1. Because
        // columnId is always the first parameter, reorder is always preceded by "&".
        val uriBuilder = Uri.parse(baseUrl)
            .buildUpon()
            .appendEncodedPath("mall/goods/detail/column")
            .appendQueryParameter("columnId", mId.toString())
        if (mShowPrices > 0) {
            uriBuilder.appendQueryParameter("showPrices", mShowPrices.toString())
        }
        if (reorder == 1) {
            uriBuilder.appendQueryParameter("reorder", "1")
        }
        if (!serviceKey.isBlank()) {
            uriBuilder.appendQueryParameter("serviceKey", serviceKey)
        }
        return uriBuilder.build().toString()
    }

    @Subscribe
    fun onAudioStatusEvent(e: AudioPlayerEvent?) {
        // Reports only when the playing column is this page's column, so other columns' playback
        // is ignored.
        audioService.getPlayingColumn()?.column?.let {
            if (it.id == mId) {
                audioService.callBackH5PlayInfo(getNativeToH5Helper()!!)
            }
        }
    }

    @Subscribe
    fun onAudioDataUpdted(e: FeedAudioUpdateEvent) {
            e.curColumn.column?.let {
            if (it.id == mId) {
                getNativeToH5Helper()?.refreshContent()
            }
        }
    }

    @Subscribe
    fun onOrderChanged(e: OrderChangeEvent) {
        if (getStatusWebView() == null || getStatusWebView()?.webView == null) {
            return
        }
        val url = getStatusWebView()!!.webView!!.url
        // Relies on initUrl's "&reorder=1" form. Pages opened without reorder, or already reloaded
        // without it, are left alone.
        if (TextUtils.isEmpty(url) || !url.contains("&reorder=1")) {
            return
        }
        if (e.reorder) {
            // Reloads the same page with the reorder flag removed, so later order events find
            // nothing to strip.
            val newUrl = url.replace("&reorder=1", "")
            getStatusWebView()!!.webView!!.loadUrl(newUrl)
        }
    }

    override fun onDestroy() {
        // Releases the shared id only if this instance claimed it, so a finished duplicate does
        // not clear the id of the visible instance.
        if (mOwnsVisibleId) {
            sVisibleColumnId = -1
        }
        // Pairs with the registration in onCreate so no bus events reach a destroyed activity.
        BusManager.getBus().unregister(this)
        super.onDestroy()
    }
}
