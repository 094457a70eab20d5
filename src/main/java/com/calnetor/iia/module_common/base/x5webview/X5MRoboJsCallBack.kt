/*
 * Connects a BaseX5WebView page to native features. onJsCall matches the page's callType string
 * and sends it to a handler for page-finished metadata, login, sharing, screenshots, clipboard,
 * local storage, status bar, notifications or audio. Any other callType goes to WebViewJsManager,
 * and an explicit false from it becomes a failure reply. Replies go back through
 * X5NativeToH5Helper, keyed by the page's _requestId. Share fields and loginRequestId hold state
 * between calls. The constructors subscribe an EventHelper to the bus so player events reach the
 * page, and onDestroy must be called to tell the page it is closing and to unsubscribe.
 */
package com.calnetor.iia.module_common.base.x5webview

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.TextUtils
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.calnetor.common_bus.BusManager
import com.calnetor.common_bus.Subscribe
import com.calnetor.common_cloud.user.User
import com.calnetor.common_cloud.user.UserManager
import com.calnetor.common_storage.SPUtils
import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.image.ImageUtils
import com.calnetor.common_utils.log.LogUtils
import com.calnetor.common_utils.sys.VibrateHelper
import com.calnetor.common_utils.toast.ToastUtils
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.ModuleCommon
import com.calnetor.iia.module_common.R
import com.calnetor.iia.module_common.base.ActivityLifecycle
import com.calnetor.iia.module_common.base.BaseActivity
import com.calnetor.iia.module_common.base.BaseFragment
import com.calnetor.iia.module_common.base.rxjava.observer.NextObserver
import com.calnetor.iia.module_common.base.x5webview.base.BaseX5WebView
import com.calnetor.iia.module_common.base.x5webview.inter.ITitleCallBackListener
import com.calnetor.iia.module_common.compat.ScopedStorageCompatUtils
import com.calnetor.iia.module_common.manager.windowqueue.WindowQueueManager
import com.calnetor.iia.module_common.media.AudioPlayerManager
import com.calnetor.iia.module_common.media.data.AudioStateEnum
import com.calnetor.iia.module_common.media.event.AudioPlayerEvent
import com.calnetor.iia.module_common.media.event.AudioPlayerSeekEvent
import com.calnetor.iia.module_common.notification.DYNotificationCompat
import com.calnetor.iia.module_common.screenshot.ScreenshotShareFragment
import com.calnetor.iia.module_common.screenshot.ScreenshotShareWebFinishedEvent
import com.calnetor.iia.module_common.utils.ClipboardUtils
import com.calnetor.iia.module_common.utils.requestPermission
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.module_common.utils.StatusBarStyleUtils
import com.calnetor.iia.news.clue.player.service.audio.IFeedAudioService
import com.calnetor.irr.rrp_api.ICommonCallBack
import com.calnetor.irr.rrp_api.ICommonCallBackV2
import com.calnetor.irr.rrp_api.sales.ISalesService
import com.calnetor.servicethirdparty.share.PreviewShareDialogFactory

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

import kotlin.random.Random

import org.json.JSONException
import org.json.JSONObject

/**
 * Title callbacks received as an ITitleCallBackListener are passed on to titleCallBackListener, so
 * a host can listen without implementing the JS side.
 */
open class X5MRoboJsCallBack : BaseX5WebView.IJsCallBack, ITitleCallBackListener {

    /**
     * Non-null only while subscribed to the bus; register and unregister both use it as a guard,
     * so one instance is never subscribed twice.
     */
    private var eventHelper: EventHelper? = null

    var title: String? = null
    var subTitle: String? = null
    var titleCallBackListener: ITitleCallBackListener? = null
    /**
     * Both constructors set this from statusView.webView with !!, so building the callback throws
     * if the status view has no web view yet.
     */
    lateinit var mWebView: BaseX5WebView

    // H5页面自行传入的分享信息
    @get:JvmName("shareTitleValue") var shareTitle: String = ""
        get() {
            // An empty value is replaced by the web view's current title and stored, so the first
            // read after load fixes it. Example: the page never sends shareTitle and the title is
            // "A", so every later read returns "A" until the field is set again.
            if (TextUtils.isEmpty(field)) {
                field = statusView.webView?.title ?: ""
            }
            return field
        }
    @get:JvmName("shareDescValue") var shareDesc: String = ""
        get() {
            // The description falls back to the page title too, not to any description text.
            if (TextUtils.isEmpty(field)) {
                field = statusView.webView?.title ?: ""
            }
            return field
        }
    @get:JvmName("shareUrlValue") var shareUrl: String = ""
        get() {
            // Falls back to the web view's current URL, stored on first read in the same way as
            // the title.
            if (TextUtils.isEmpty(field)) {
                field = statusView.webView?.url ?: ""
            }
            return field
        }
    /**
     * Has no fallback; stays empty unless pageFinished supplies shareImg.
     */
    var shareImg: String = ""
    var imageWrapper: X5JsCallBackImageWrapper? = null
    var h5PageTrackWrapper: H5PageTrackWrapper? = null

    /**
     * Set when the callback is built and used as the baseline for load timing. The JvmName on this
     * getter and the share getters avoids a JVM signature clash with the explicit getX functions
     * below.
     */
    @get:JvmName("startLoadUrlTsValue") var startLoadUrlTs: Long = System.currentTimeMillis()

    /** Getter functions, as the callers write them. */
    fun getShareTitle(): String = shareTitle

    fun getShareDesc(): String = shareDesc

    fun getShareUrl(): String = shareUrl

    fun getStartLoadUrlTs(): Long = startLoadUrlTs

    /**
     * Wraps the lateinit field so call sites can use ?. even though the constructors always set
     * it.
     */
    private fun getX5WebView(): BaseX5WebView? {
        return mWebView
    }

    /**
     * At least one of activity or fragment is required; handleShareImage uses whichever is present
     * to ask for storage permission. The check runs after the fields are assigned, so a missing
     * web view fails first with the !! error.
     */
    constructor(statusView: X5StatusWebView, activity: BaseActivity? = null, fragment: BaseFragment? = null) {
        this.statusView = statusView
        this.activity = activity
        this.fragment = fragment
        this.mWebView = statusView.webView!!

        if (activity == null && fragment == null) {
            throw IllegalArgumentException("Either activity or fragment must be provided")
        }

        registerAudioBusManager()
    }

    /**
     * Has no host, so handleShareImage skips the permission request and shares at once.
     */
    constructor(statusView: X5StatusWebView) {
        this.statusView = statusView
        this.activity = null
        this.fragment = null
        this.mWebView = statusView.webView!!

        registerAudioBusManager()
    }

    // 控制登录弹窗是否能显示，避免重复触发
    private var mCanShowLogin = true
    private val statusView: X5StatusWebView
    /**
     * Request id of a page login call that is still waiting for an answer; empty means none.
     * doLoginCallBackResult(true) and isJsInterceptRefresh clear it.
     */
    private var loginRequestId = ""
    /**
     * When true, doLogin asks the login route to open as a dialog.
     */
    private var isLoginDialog = false

    val activity: BaseActivity?
    val fragment: BaseFragment?

    private val nativeToH5Helper by lazy {
        // Built on first use, bound to mWebView. onDestroy uses it, so it is created then even if
        // the page never called anything.
        X5NativeToH5Helper(mWebView)
    }

    private val salesService: ISalesService? by lazy {
        // Looked up through ARouter on first share. A null service leaves share params unchanged.
        ARouter.getInstance().navigation(ISalesService::class.java)
    }

    /**
     * Returns this so it can be chained after construction.
     */
    fun setLoginDialogMode(isDialog: Boolean): X5MRoboJsCallBack {
        isLoginDialog = isDialog
        return this
    }

    /**
     * Branches are tried in order by exact string equality. Only the final branch can send a
     * failure reply; a known callType with missing or bad params just gets no answer.
     */
    override fun onJsCall(callType: String, param: String?, exParam: String?) {
        if ("pageFinished" == callType) {
            onPageFinished(param)
            // The page load time is passed as milliseconds since startLoadUrlTs. Example: built at
            // 1000 and finished at 1800 gives 800.
            WebViewJsManager.onJsCallNative(
                this, mWebView.context,
                callType, param, System.currentTimeMillis() - startLoadUrlTs, mWebView.url
            )
            getX5WebView()?.logTime("onJsCall pageFinished")
        } else if ("hideWaitingView" == callType) {
            statusView.hideLoading()
            getX5WebView()?.logTime("onJsCall hideWaitingView")
        } else if ("screenshot" == callType) {
            // A context that is not a FragmentActivity becomes null, and onScreenshotShare then
            // does nothing.
            onScreenshotShare(mWebView.context as? FragmentActivity, param)
        } else if ("webAllFinished" == callType) {
            BusManager.getBus().post(ScreenshotShareWebFinishedEvent())
        } else if ("share" == callType) {
            // A share call with no params is ignored.
            param?.apply {
                doShare(this, callType)
            }
        } else if ("back" == callType) {
            onBack(param)
        } else if ("openInBrowser" == callType) {
            onOpenBrowser(param)
        }else if ("needLogin" == callType) {
            doLogin(param)
        } else if ("isLogin" == callType) {
            isLogin(param)
        } else if ("setStateBarColor" == callType) {
            doSetStateBarColor(param)
        } else if ("openSystemPush" == callType) {
            doOpenSystemPush()
        } else if ("clipboard" == callType) {
            // Null or empty text is not copied and no toast is shown.
            if (param != null && param.isNotEmpty()) {
                ClipboardUtils.copyToClipboard(mWebView.context, param)
                ToastUtils.showShortToastSafe(mWebView.context, "已复制到剪贴板")
            }
        } else if ("saveToAblum" == callType) {
            // The wrapper is built on the first save request and reused for later ones.
            if (imageWrapper == null) {
                imageWrapper = X5JsCallBackImageWrapper(mWebView, nativeToH5Helper)
            }
            imageWrapper?.doSaveToAblum(param)
        } else if ("shake" == callType) {
            VibrateHelper.simpleVibrate(mWebView.context, 100)
        } else if ("shareImage" == callType) {
            handleShareImage(param)
        } else if ("shareMiniProgram" == callType) {
            onShareMiniProgram(param)
        } else if ("sendWhenPageDestroyed" == callType) {
            // Built on the first tracking call. onDestroy calls onH5Destroyed on it only if it
            // exists.
            if (h5PageTrackWrapper == null) {
                h5PageTrackWrapper = H5PageTrackWrapper()
            }
            h5PageTrackWrapper?.onReceivedTrackInfo(param)
        } else if (callType == "setLocalStorageByKey") {
            setLocalStorageByKey(param, exParam)
        } else if (callType == "getLocalStorageByKey") {
            getLocalStorageByKey(param, exParam)
        } else if ("webLoadError" == callType) {
            // H5异常处理
            statusView.onReceivedError()
        } else if ("commonAudioPlay" == callType) {
            playAudio(param)
        } else if ("audioPlayerStatus" == callType) {
            syncAudioPlayStatus(param)
        } else if (callType == "openXEShop") {
            openXEShop(param)
        } else {
            // The result is a Boolean?, so only an explicit false sends a failure reply; null
            // counts as handled.
            if (onOtherJsCallBack(callType, param, exParam) == false) {
                nativeCallbackFailed(param)
            }
        }
    }

    /**
     * A reply needs a _requestId. Null params become "", which JSONObject rejects; the error is
     * caught and nothing is sent.
     */
    private fun nativeCallbackFailed(param: String?) {
        try {
            val jsonObject = JSONObject(param ?: "")
            if (jsonObject.has("_requestId")) {
                val requestId = jsonObject.getString("_requestId")
                nativeToH5Helper?.nativeCallbackFailed(requestId)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * All three keys are required, or the page gets no reply. Keys get the prefix X5_WEBVIEW_ in
     * the ModuleCommon store, so page keys stay apart from native ones. Example: key "theme" is
     * stored as "X5_WEBVIEW_theme".
     */
    private fun setLocalStorageByKey(param: String?, exParam: String?) {
        try {
            val jsonObject = JSONObject(param ?: "")
            if (jsonObject.has("_requestId") && jsonObject.has("key") &&
                jsonObject.has("value")) {
                val requestId = jsonObject.getString("_requestId")
                val key = jsonObject.getString("key")
                // getString turns a non-string JSON value into text, so the page always reads back
                // a string.
                val value = jsonObject.getString("value")
                val realKey = "X5_WEBVIEW_$key"
                SPUtils.getInstance().put(Utils.getContext(), realKey, value, ModuleCommon)
                nativeToH5Helper?.nativeCallbackSuccess(requestId)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reads the same prefixed key. A key never set comes back as the empty-string default, not as
     * an error.
     */
    private fun getLocalStorageByKey(param: String?, exParam: String?) {
        try {
            val jsonObject = JSONObject(param ?: "")
            if (jsonObject.has("_requestId") && jsonObject.has("key")) {
                val requestId = jsonObject.getString("_requestId")
                val key = jsonObject.getString("key")
                val realKey = "X5_WEBVIEW_$key"
                val value = SPUtils.getInstance().get(Utils.getContext(), realKey, "", ModuleCommon)
                nativeToH5Helper?.nativeCallbackSuccess(requestId, value)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onShareMiniProgram(param: String?) {
        // hdImageData and path are required; title and description fall back to the fixed text
        // below.
        if (param.isNullOrBlank()) {
            return
        }
        try {
            val jsonObject = JSONObject(param)
            if (jsonObject.has("hdImageData") && jsonObject.has("path")) {
                val imageUrl = jsonObject.getString("hdImageData")// 图片链接
                val path = jsonObject.getString("path")// 小程序页面路径
                var miniTitle = "萝卜投研-小程序"// 小程序标题
                var miniDesc = "萝卜投研-小程序"// 小程序描述
                if (jsonObject.has("shareTitle")) {
                    miniTitle = jsonObject.getString("shareTitle")
                }
                if (jsonObject.has("shareDesc")) {
                    miniDesc = jsonObject.getString("shareDesc")
                }
                val context = mWebView.context
                // Only a BaseActivity context can show the progress view, so other contexts do
                // nothing. The Glide target receives this callback with the title, description and
                // path.
                if (context is BaseActivity) {
                    context.showProgress(true, "")
                    Glide.with(context)
                        .asBitmap()
                        .load(imageUrl)
                        .into(
                            MiniProgramShareTarget(
                                context, this, miniTitle, miniDesc, path
                            )
                        )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The screen is finished first and the optional route is opened afterwards. If the web view's
     * context is not an Activity, the most recent activity from ActivityLifecycle is finished
     * instead.
     */
    open fun onBack(param: String?) {
        if (mWebView.context is Activity) {
            (mWebView.context as Activity).finish()
        } else {
            ActivityLifecycle.getLastActivity()?.finish()
        }
        if (param != null) {
            try {
                val jsonObject = JSONObject(param)
                if (jsonObject.has("url")) {
                    val url = jsonObject.getString("url")
                    // Skips an empty URL and the literal text "undefined", which a page sends when
                    // its variable was never set.
                    if (!TextUtils.isEmpty(url) && "undefined" != url) {
                        ARouter.getInstance().build(Uri.parse(url)).navigation()
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Share fields use optString, so a key present with an empty value clears the field, and the
     * getter fallback then applies again. Title and subtitle change only when non-empty, and each
     * is passed on to the listener.
     */
    protected open fun onPageFinished(param: String?) {
        //{"shareTitle": "", "shareDesc": "", "shareUrl": "", "shareImg": "", "title": "页面的标题", "subTitle": "页面的消息条数0"}
        if (param != null) {
            try {
                val jsonObject = JSONObject(param)
                //更新分享信息
                if (jsonObject.has("shareTitle")) {
                    shareTitle = jsonObject.optString("shareTitle")
                }
                if (jsonObject.has("shareDesc")) {
                    shareDesc = jsonObject.optString("shareDesc")
                }
                if (jsonObject.has("shareUrl")) {
                    shareUrl = jsonObject.optString("shareUrl")
                }
                if (jsonObject.has("shareImg")) {
                    shareImg = jsonObject.optString("shareImg")
                }
                if (jsonObject.has("title")) {
                    jsonObject.getString("title").takeIf { it.isNotEmpty() }?.apply {
                        title = this
                        onSetTitle(this)
                    }
                }
                if (jsonObject.has("subTitle")) {
                    jsonObject.getString("subTitle").takeIf { it.isNotEmpty() }?.apply {
                        subTitle = this
                        onSetSubTitle(this)
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Always replies with success; the payload is the current login state.
     */
    private fun isLogin(param: String?) {
        try {
            val jsonObject = JSONObject(param ?: "")
            if (jsonObject.has("_requestId")) {
                val requestId = jsonObject.getString("_requestId")
                nativeToH5Helper?.nativeCallbackSuccess(requestId, User.isLogin())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Logged in: refresh the token, and RefreshTokenObserver answers the stored request id. A null
     * param gives "{}" and an empty id, so that call gets no reply. Logged out: open the login
     * route once and record the id, then block further opens for 2 seconds. Example: two needLogin
     * calls 1 second apart open one screen, and the second call's id is not recorded.
     */
    private fun doLogin(param: String?) {
        try {
            if (User.isLogin()) {
                loginRequestId = JSONObject(param ?: "{}").optString("_requestId")
                UserManager.getRefreshTokenObservable("js Login")
                    .compose(RxJavaUtils.observableIoToMain())
                    .subscribe(RefreshTokenObserver())
            } else {
                if (mCanShowLogin) {
                    //打开登录界面
                    val postcard = ARouter.getInstance().build("/dycloud/mobile/input")
                    // The dialog form is used in the IRobot app or when setLoginDialogMode(true)
                    // was called.
                    if (CommonConfig.isIRobotApp() || isLoginDialog) {
                        // 以弹窗形式打开
                        postcard.withBoolean("useDialog", true)
                    }
                    postcard.navigation()
                    //记录传进来的id
                    if (param != null) {
                        val jsonObject = JSONObject(param)
                        if (jsonObject.has("_requestId")) {
                            loginRequestId = jsonObject.getString("_requestId")
                        }
                    }
                    mCanShowLogin = false
                    // Observable.timer runs on a background scheduler, so the flag is reset off
                    // the main thread.
                    Observable.timer(2000, TimeUnit.MILLISECONDS)
                        .subscribe(object : NextObserver<Long>() {
                            override fun onNext(t: Long) {
                                mCanShowLogin = true
                            }
                        })
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends the current login state, not the login argument, to the waiting request. true ends the
     * wait and clears the id; false keeps the id so a later call can answer it again.
     */
    fun doLoginCallBackResult(login: Boolean) {
        if (loginRequestId.isNotEmpty()) {
            nativeToH5Helper?.nativeCallback(loginRequestId, User.isLogin())
        }
        // true 表示>> 登录结束
        if (login) {
            loginRequestId = ""
        }
    }

    /**
     * Reports whether a login request was waiting, and clears it. A second call in a row returns
     * false.
     */
    fun isJsInterceptRefresh(): Boolean {
        val isRequestLogin = loginRequestId.isNotEmpty()
        loginRequestId = ""
        return isRequestLogin
    }

    // 用网页打开链接
    open fun onOpenBrowser(param: String?) {
        if (param != null) {
            try {
                val jsonObject = JSONObject(param)
                if (jsonObject.has("url")) {
                    val urlAddress: Uri = Uri.parse(jsonObject.getString("url"))
                    val webIntent = Intent(Intent.ACTION_VIEW, urlAddress)
                    mWebView.context.startActivity(webIntent)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    // 设置状态栏文字保持为深色还是浅色
    private fun doSetStateBarColor(param: String?) {
        try {
            val jsonObject = JSONObject(param)
            // color 0 gives the light style and any other integer gives the dark one. Nothing
            // changes unless the context is an Activity.
            if (jsonObject.has("color") && mWebView.context is Activity) {
                if (jsonObject.getInt("color") == 0) {
                    StatusBarStyleUtils.setStatusBarStyleToLight(mWebView.context as Activity)
                } else {
                    StatusBarStyleUtils.setStatusBarStyleToDark(mWebView.context as Activity)
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    // h5页面判断是否APP开启通知，未开启跳转系统级开通通知界面
    private fun doOpenSystemPush() {
        // When notifications are off, the prompt is queued through WindowQueueManager and the page
        // gets its answer when the dialog closes. When they are on, the page is told "true" at
        // once.
        if (!DYNotificationCompat.isNotificationEnabled(mWebView.context)) {
            WindowQueueManager.instance().pushHandler(SystemPushWindowHandler(), false)
        } else {
            nativeToH5Helper?.callH5("window._roboApp.nativeSystemPushAccessCallBack", "true")
        }
    }

    /**
     * Needs a FragmentActivity that has common_fragment_container and a JSON url. Any old
     * ScreenshotShareFragment is removed in the same transaction as the new one is added, so only
     * one remains. commitNow adds it right away, and allowing state loss lets this run after state
     * is saved. Returns true only when a fragment was added; onJsCall ignores the result.
     */
    private fun onScreenshotShare(context: FragmentActivity?, param: String?): Boolean? {
        if (context == null || param == null || null == context.findViewById<View?>(R.id.common_fragment_container)) {
            return false
        }
        val jsonObject = try { JSONObject(param) } catch (e: JSONException) { return false }
        val needScreenshot = jsonObject.has("url")
        if (!needScreenshot) return false
        val supportFragmentManager: FragmentManager = context.supportFragmentManager
        val supportFragmentManagerTra = supportFragmentManager.beginTransaction()
        val url = jsonObject.getString("url")
        (context.supportFragmentManager.findFragmentByTag("ScreenshotShareFragment") as? ScreenshotShareFragment)?.apply {
            supportFragmentManagerTra.remove(this)
        }
        supportFragmentManagerTra.add(
            R.id.common_fragment_container,
            ScreenshotShareFragment.newInstance(url),
            "ScreenshotShareFragment"
        )
        supportFragmentManagerTra.commitNowAllowingStateLoss()
        return needScreenshot
    }

    /**
     * Removes the fragment found by tag. When there is none, an empty transaction is still
     * committed.
     */
    fun doScreenshotShareClose(context: FragmentActivity?) {
        if (context != null && context.supportFragmentManager != null) {
           val  supportFragmentManagerTra = context.supportFragmentManager.beginTransaction()
           val shareFragment =  context.supportFragmentManager.findFragmentByTag("ScreenshotShareFragment")
            (shareFragment as? ScreenshotShareFragment)?.apply {
                supportFragmentManagerTra.remove(this)
            }
            supportFragmentManagerTra.commitNowAllowingStateLoss()
        }
    }

    open fun doShare(param: String, callType: String) {
        // The sales service may rewrite the share params before they go on.
        val actualParam = salesService?.onShareIntercept(param) ?: param

        // 处理JS调用
        WebViewJsManager.onJsCallNative(this, mWebView.context, callType, actualParam, object : ICommonCallBack {
            override fun onCallBack(success: Any?, requestId: Any?) {
                // The page hears the result only when success is a Boolean and requestId is a
                // non-empty String; any other types are dropped.
                if (success != null && requestId != null && success is Boolean && requestId is String) {
                    if (success) {
                        if (requestId.isNotEmpty()) {
                            nativeToH5Helper?.nativeCallbackBoolean(requestId, true)
                        }
                    } else {
                        if (requestId.isNotEmpty()) {
                            nativeToH5Helper?.nativeCallbackBoolean(requestId, false)
                        }
                    }
                }
            }
        }, null)
    }

    override fun onSetTitle(title: String) {
        titleCallBackListener?.onSetTitle(title)
    }

    override fun onSetSubTitle(subTitle: String) {
        titleCallBackListener?.onSetSubTitle(subTitle)
    }

    /**
     * startTime carries startLoadUrlTs to the handler. The callback passed on is the raw exParam,
     * unless X5WebViewManager.needJsCallBack is set; then it is an ICommonCallBackV2 that replies
     * to the page. Returns the manager's result, which onJsCall checks for false.
     */
    private fun onOtherJsCallBack(callType: String, param: String?, exParam: String?): Boolean? {
        val ts = JSONObject()
        ts.put("startTime", startLoadUrlTs)
        var nativeCallBack: Any? = exParam
        if (X5WebViewManager.needJsCallBack) {
            nativeCallBack = object : ICommonCallBackV2 {
                override fun onCallBack(requestId: Any?, result: Any?) {
                    try {
                        if (requestId != null && requestId is String) {
                            if (result != null) {
                                nativeToH5Helper?.nativeCallback(requestId, result)
                            } else {
                                // A null result is sent as an empty JSON object, so the page
                                // always gets an object.
                                nativeToH5Helper?.nativeCallback(requestId, JSONObject("{}"))
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // This variant picks a success or failure reply by the flag; a null requestId
                // sends nothing.
                override fun onCallBackV2(requestId: String?, result: Any?, success: Boolean) {
                    if (requestId != null) {
                        try {
                            if (success) {
                                nativeToH5Helper?.nativeCallbackSuccess(requestId, result)
                            } else {
                                nativeToH5Helper?.nativeCallbackFailed(requestId)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

            }
        }
        return WebViewJsManager.onJsCallNative(this, mWebView.context, callType, param, nativeCallBack, ts)
    }

    /**
     * The page is told first, while the web view is still live. Unsubscribing comes last, so no
     * audio event reaches this page afterwards.
     */
    fun onDestroy() {
        nativeToH5Helper.callJsForViewWillDestroy()
        h5PageTrackWrapper?.onH5Destroyed()
        unregisterAudioBusManager()
    }

    @Deprecated("无效")
    protected open fun onShare(title: String, desc: String, url: String) {
    }

    /**
     * Draws the view at its current size into an ARGB_8888 bitmap. Returns null if the view has
     * not been laid out yet. Example: 1080x1920 needs 1080*1920*4 = 8,294,400 bytes. Drawing
     * errors are caught, so the bitmap may be only partly drawn.
     */
    private fun captureViewUnsharp(view: View?): Bitmap? {
        if (view == null) return null
        val w = view.width
        val h = view.height
        if (w <= 0 || h <= 0) return null
        val bitmap: Bitmap? = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap!!)
        try {
            view.draw(canvas)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return bitmap
    }

    private fun createShareBitmap(bitmap: Bitmap) {
        val context: Context = mWebView.context
        // The first 50 ms delay runs on the web view's handler. The context must be a
        // FragmentActivity. The dialog's title and content are the fixed words shown, and the
        // image itself is what gets shared.
        mWebView.postDelayed({
            val shareDialog = PreviewShareDialogFactory(
                "title", "content", "",
                R.layout.common_webview_preview_share, context as FragmentActivity
            )
                .isWhite(true)
                .setPreviewRenderListener { dialog, shareDialogView, contentView ->
                    (contentView.findViewById<AppCompatImageView>(R.id.stock_iv_diagnose_share_img)).setImageBitmap(bitmap)
                    contentView.findViewById<ConstraintLayout>(R.id.stock_cl_container).apply {
                        // The second 50 ms delay lets the container lay out with the image, so its
                        // size is not zero when it is captured.
                        postDelayed({
                            captureViewUnsharp(this)!!.apply {
                                val filePath = ScopedStorageCompatUtils.saveBitmapAndReturnPath(
                                    context, this, "image/png", Bitmap.CompressFormat.PNG
                                )
                                // The capture is recycled once it is saved; the dialog shares the
                                // PNG file path, not the bitmap.
                                this.recycle()
                                dialog.setShareFilePath(filePath)
                            }
                        }, 50)
                    }
                }
                .getShareDialog(context)
            shareDialog.show()
        }, 50)
    }

    // 可能包含二维码
    fun onShareImage(context: Context?, param: String?) {
        //{
        // "bgUrl":背景图地址,
        // "position":{
        //  "h":284.84,
        //  "w":284.84,
        //  "width":284.84, // 兼容
        //  "height":314.84, // 兼容
        //  "x":152.08
        // "y":1118.04
        // },
        // "imgUrl":二维码图片地址}
        if (context == null || param == null) {
            return
        }
        // Two param shapes are handled. bgUrl, imgUrl and position together mean the image is
        // drawn onto the background before sharing. imgUrl alone means that image is shared as it
        // is. Any other mix is ignored.
        try {
            val jsonParams = JSONObject(param)
            val hasImgUrl = jsonParams.has("imgUrl") // 二维码
            val hasBgUrl = jsonParams.has("bgUrl") // 背景图
            val hasPosition = jsonParams.has("position") // 二维码位置

            if (hasImgUrl && hasBgUrl && hasPosition) {
                val imageUrl = jsonParams.getString("imgUrl") ?: ""
                val bgUrl = jsonParams.getString("bgUrl") ?: ""
                val position = jsonParams.getJSONObject("position")

                // Empty URLs end the call with no toast.
                if (imageUrl.isEmpty()) return
                if (bgUrl.isEmpty()) return

                Glide.with(context)
                    .asBitmap()
                    .load(bgUrl)
                    .into(object : CustomTarget<Bitmap?>() {
                        override fun onResourceReady(
                            bgBitmap: Bitmap,
                            transition: Transition<in Bitmap?>?
                        ) {
                            // The context must be a BaseActivity here. isRecycle false means
                            // combineBitmap leaves the Glide bitmaps alone.
                            combineBitmapAndShare(
                                context as BaseActivity, imageUrl, Bitmap.createBitmap(bgBitmap),
                                position, false
                            )
                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            ToastUtils.showShortToastSafe(Utils.getContext(), "分享失败，请重试！")
                            super.onLoadFailed(errorDrawable)
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {}
                    })
            } else if (hasImgUrl) {
                // Without a background or position, the loaded image goes straight to the preview
                // dialog.
                val imageUrl = jsonParams.getString("imgUrl")
                Glide.with(context)
                    .asBitmap()
                    .load(imageUrl)
                    .into(object : CustomTarget<Bitmap?>() {
                        override fun onResourceReady(
                            bitmap: Bitmap,
                            transition: Transition<in Bitmap?>?
                        ) {
                            createShareBitmap(Bitmap.createBitmap(bitmap))
                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            ToastUtils.showShortToastSafe(Utils.getContext(), "分享失败，请重试！")
                            super.onLoadFailed(errorDrawable)
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {}
                    })
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Storage permissions are requested through whichever host was given, activity first. Granting
     * runs onShareImage with the web view's context at that moment; refusing only shows a toast.
     */
    private fun handleShareImage(param: String?) {
        if (activity != null) {
            activity.requestPermission(
                arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            ) {
                alertToast = "权限申请说明：我们需要访问您的存储卡来帮您保存分享内容"
                agreeAction = {
                    onShareImage(statusView.webView?.context, param)
                }
                refuseAction = {
                    ToastUtils.showShortToastSafe(Utils.getContext(), "您拒绝了存储卡权限，无法保存分享内容")
                }
            }
        } else if (fragment != null) {
            fragment.requestPermission(
                arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            ) {
                alertToast = "权限申请说明：我们需要访问您的存储卡来帮您保存分享内容"
                agreeAction = {
                    onShareImage(statusView.webView?.context, param)
                }
                refuseAction = {
                    ToastUtils.showShortToastSafe(Utils.getContext(), "您拒绝了存储卡权限，无法保存分享内容")
                }
            }
        } else {
            onShareImage(statusView.webView?.context, param)
        }
    }

    /**
     * isFinishing is checked before and after the async load, because the activity can close while
     * Glide loads the image. The progress view is hidden when the load succeeds or fails.
     */
    private fun combineBitmapAndShare(
        activity: BaseActivity, imageUrl: String,
        bgBitmap: Bitmap, position: JSONObject, isRecycle : Boolean
    ) {
        if (activity.isFinishing) return
        if (imageUrl.isEmpty()) return

        Glide.with(activity)
            .asBitmap()
            .load(imageUrl)
            .into(object : CustomTarget<Bitmap?>() {
                override fun onResourceReady(
                    bitmap: Bitmap,
                    transition: Transition<in Bitmap?>?
                ) {
                    if (activity.isFinishing) return

                    val combineBitmap = combineBitmap(
                        bgBitmap, Bitmap.createBitmap(bitmap), position, isRecycle
                    )
                    activity.hideProgress()
                    createShareBitmap(combineBitmap)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    activity.hideProgress()
                    ToastUtils.showShortToastSafe(Utils.getContext(), "分享失败，请重试！")
                    super.onLoadFailed(errorDrawable)
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    /**
     * The result has the background's size. The overlay is scaled and drawn at x,y. getInt cuts
     * decimals, and w/h win over width/height; left holds the target width and top the target
     * height. Example: {"x":152.08,"y":1118.04,"w":284.84,"h":284.84,"height":314.84} scales to
     * 284x284 at (152,1118).
     */
    private fun combineBitmap(bgBitmap: Bitmap, bitmap: Bitmap, position: JSONObject, recycle: Boolean): Bitmap {
        //--创建一个空bitmap，来合并两种Bitmap
        val retBitmap = Bitmap.createBitmap(
            bgBitmap.width, bgBitmap.height, Bitmap.Config.ARGB_8888
        )
        //--创建一个画布
        val canvas = Canvas(retBitmap)
        //--先画底部背景图
        canvas.drawBitmap(bgBitmap, 0f, 0f, null)
        //将bitmap压缩到指定大小，画到指定位置
        try {
            val x = position.getInt("x")
            val y = position.getInt("y")
            val width: Int = if (position.has("width")) position.getInt("width") else 0
            val left: Int = if (position.has("w")) position.getInt("w") else width
            val height:Int = if (position.has("height")) position.getInt("height") else 0
            val top: Int = if (position.has("h")) position.getInt("h") else height
            val retc = ImageUtils.scale(bitmap, left, top, recycle)
            canvas.drawBitmap(retc, x.toFloat(), y.toFloat(), null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        canvas.save()
        canvas.restore()
        // Inputs are recycled only when asked; the share path passes false.
        if (recycle) {
            bgBitmap.recycle()
            bitmap.recycle()
        }
        return retBitmap
    }

    /*---------------------------------音频播放控制------------------------------------*/

    private val audioService: IFeedAudioService by lazy {
        // Looked up through ARouter on the first audio call.
        ARouter.getInstance().navigation(IFeedAudioService::class.java)
    }
    /**
     * Held in seconds, as converted from the millisecond values in setH5PlayerStatus.
     */
    var currentTime = 1 // 音频当前进度
    var totalTime = 100 // 音频总时长
    var isPlay = false // 是否播放，h5端用
    /**
     * Last status built for the page. Before any player event it is null, and the page receives
     * the text null.
     */
    var audioPlayStatus: JSONObject? = null // 同步给H5的播放状态
    var currentUrl: String = ""
    var rate: Double = 1.0 // 播放速率
    /**
     * Params of the last play request, replayed when the page seeks.
     */
    var audioPlayInfo = JSONObject() // 音频播放初始信息

    /**
     * Rate, seek and play are checked in that order, and each runs when its key is present. If one
     * call has both currentTime and isPlay, the seek replays the earlier info before isPlay
     * replaces it.
     */
    private fun playAudio(param: String?) {
        val jsonParams = try { JSONObject(param ?: "") } catch (e: JSONException) { return }
        if (jsonParams.has("rate")) {
            rate = jsonParams.getDouble("rate")
            LogUtils.i(rate.toString())
            // The rate is saved as audioRate and applied to the service at once.
            SPUtils.getInstance().put(Utils.getContext(), "audioRate", rate, ModuleCommon)
            audioService.setSpeed(rate.toFloat())
        }
        if (jsonParams.has("currentTime")) {
            val newCurrentTime = jsonParams.getInt("currentTime")
            //H5拖动进度时会带上currentTime，此时按播放状态处理，即isPlay为true
            audioPlayInfo.put("isPlay", true)
            isPlay = true
            //原始播放信息+进度
            audioService.playRobotByH5(audioPlayInfo.toString())
            //重新播放后快进到指定位置
            audioPlayerManager.seekToPosition(newCurrentTime * 1000)
        }
        if (jsonParams.has("isPlay")) {
            val newIsPlay = jsonParams.getBoolean("isPlay")
            val source = jsonParams.optString("sourceUrl")
            val name = if (jsonParams.has("name")) jsonParams.getString("name") else ""
            val sourceUrl = jsonParams.optString("originalDocUrl")
            // Puts the page's params into the player's form. url is taken from sourceUrl and
            // sourceUrl from originalDocUrl, with a random originId from 1 to 999999 and type 1.
            jsonParams.put("originId", Random.nextInt(1, 1000000))
            jsonParams.put("type", 1)
            jsonParams.put("url", source)
            jsonParams.put("sourceUrl", sourceUrl)
            jsonParams.put("name", name)
            // Starting a different source resets the speed to 1; replaying the same source keeps
            // the current rate.
            if (currentUrl != source && newIsPlay) {
                audioService.setSpeed(1f)
                rate = 1.0
                SPUtils.getInstance().put(Utils.getContext(), "audioRate", rate, ModuleCommon)
            }
            currentUrl = source
            SPUtils.getInstance().put(Utils.getContext(), "audioSrc", source, ModuleCommon)
            isPlay = newIsPlay
            audioPlayInfo = jsonParams
            audioService.playRobotByH5(jsonParams.toString())
        }
    }

    private val audioPlayerManager = AudioPlayerManager


    /**
     * 设置H5播放器的状态，移动端播放器状态变化时同步给H5
     * @param isPlay 是否播放
     * @param url 当前播放媒体的地址
     * @param sourceUrl 音频来源页面地址
     * @param currentTime 当前播放进度
     * @param totalTime 总时长
     * @param immediate 是否立即同步
     */
    fun setH5PlayerStatus(isPlay: Boolean, url: String, sourceUrl: String, currentTime: Int?, totalTime: Int?, immediate: Boolean? = null) {
        // Millisecond input is divided down to whole seconds, so 65500 becomes 65. null keeps the
        // previous value.
        currentTime?.apply {
            this@X5MRoboJsCallBack.currentTime = this / 1000
        }
        totalTime?.apply {
            this@X5MRoboJsCallBack.totalTime = this / 1000
        }
        val newPlayStatus = JSONObject()
        newPlayStatus.put("isPlay", isPlay)
        newPlayStatus.put("rate", rate)
        newPlayStatus.put("url", url)
        newPlayStatus.put("currentTime", this.currentTime)
        newPlayStatus.put("totalTime", this.totalTime)
        // The status is stored even when it is not sent, so a later audioPlayerStatus call from
        // the page can fetch it.
        audioPlayStatus = newPlayStatus
        if (immediate != null && immediate == true) {
            syncAudioPlayStatus(null)
            return
        }
        // Without immediate, a status is sent only while playing and only if the web view is
        // showing the page the audio came from.
        if (isPlay) {
            if (statusView.webView?.url == sourceUrl) {
                syncAudioPlayStatus(null)
            }
        }
    }

    /**
     * param is not used; the last stored status is sent. Player events and the page's own
     * audioPlayerStatus request both end here.
     */
    fun syncAudioPlayStatus(param: String?) {
        nativeToH5Helper?.callH5("window._roboApp.audioPlay", audioPlayStatus.toString())
    }

    fun openXEShop(param: String?) {
        // The URL is encoded before it is passed as pageUrl, so the receiving page must decode it.
        if (param.isNullOrEmpty()) return
        val jsonParams = JSONObject(param)
        if (jsonParams.has("url")) {
            ARouter.getInstance().build("/irrapp/community/live").withString("pageUrl",
                    Uri.encode(jsonParams.getString("url"))
            ).navigation()
        }
    }

    /*---------------------------------订阅音频播放状态------------------------------------*/

    fun registerAudioBusManager() {
        // Both constructors call this; the null check keeps a repeat call from subscribing again.
        if (eventHelper == null) {
            eventHelper = EventHelper(this)
            BusManager.getBus().register(eventHelper)
        }
    }

    fun unregisterAudioBusManager() {
        // A second call finds eventHelper null and does nothing.
        if (eventHelper != null) {
            BusManager.getBus().unregister(eventHelper)
            eventHelper = null
        }
    }

    /**
     * A separate subscriber object, so the bus registers this helper rather than the whole
     * callback. Stop, pause and play events are sent to the page at once, and other states are
     * ignored.
     */
    inner class EventHelper(val jsCallBack: X5MRoboJsCallBack? = null) {
        @Subscribe
        fun onAudioStatusEvent(e: AudioPlayerEvent) {
            when (e.audioState) {
                AudioStateEnum.STOPPED, AudioStateEnum.PAUSED -> jsCallBack?.setH5PlayerStatus(
                    false,
                    e.audioInfo.source, e.audioInfo.fromUrl, e.currentPosition,
                    e.duration, true
                )
                AudioStateEnum.PLAYING -> jsCallBack?.setH5PlayerStatus(
                    true,
                    e.audioInfo.source, e.audioInfo.fromUrl, e.currentPosition,
                    e.duration, true
                )
                else -> {}
            }
        }

        @Subscribe
        fun onAudioSeekEvent(e: AudioPlayerSeekEvent) {
            // Leaves immediate as null, so a seek status reaches the page only when it is showing
            // the audio's source page.
            jsCallBack?.setH5PlayerStatus(
                true,
                e.audioInfo.source, e.audioInfo.fromUrl, e.currentPosition, e.duration
            )
        }
    }

    /** After the token refresh of a "login" call made while logged in: answers a waiting login request. */
    private inner class RefreshTokenObserver :
        com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver<com.calnetor.common_cloud.user.bean.Oauth2TokenBean>() {
        override fun onNext(t: com.calnetor.common_cloud.user.bean.Oauth2TokenBean) {
            // Success answers the waiting request with the current login state and clears it.
            doLoginCallBackResult(true)
        }

        override fun onError(e: Throwable) {
            // A failed refresh also ends the wait, so the page still gets an answer with whatever
            // User.isLogin() now reports.
            doLoginCallBackResult(true)
        }
    }

    /**
     * Queued notification prompt for a page that asked for system push: shows [NotificationDialog]
     * and, when it is dismissed, tells the page whether notifications are now on and frees the queue.
     */
    private inner class SystemPushWindowHandler : com.calnetor.iia.module_common.manager.windowqueue.BaseWindowHandler() {
        override fun onShow(activity: Activity) {
            // Without a FragmentActivity the handler finishes at once, so the queue moves on and
            // the page gets no reply.
            if (activity !is FragmentActivity || activity.isFinishing) {
                finishHandler()
                return
            }
            val dialog = com.calnetor.iia.module_common.notification.NotificationDialog()
            dialog.setOnDismissListener {
                nativeToH5Helper?.callH5(
                    "window._roboApp.nativeSystemPushAccessCallBack",
                    DYNotificationCompat.isNotificationEnabled(activity).toString()
                )
                // finishHandler runs only after the page has been told, so the next queued window
                // waits for this dialog.
                finishHandler()
            }
            dialog.show(activity.supportFragmentManager)
        }
    }
}
