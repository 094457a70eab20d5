/*
 * Runs a phone-number one-tap login on the JVerification SDK, with a WeChat authorization path
 * next to it, and publishes it as an ARouter service. init stores the Context and registers with
 * the event bus, so it must run before anything else: both lazy UI configs and every SDK call read
 * that Context. doPreLogin, preFetchAuthToken and the foreground event pre-fetch the number and
 * update networkAuthEnable, which checkLoginStatus reports. jpushAuthLogin and jpushLoginByDialog
 * each install a full-page or dialog UI and then share doAuthLogin, which trades the SDK token for
 * an account through UserManager while GlobalDialog shows progress.
 */
package com.calnetor.irr.my.common

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat

import cn.jiguang.verifysdk.api.AuthPageEventListener
import cn.jiguang.verifysdk.api.JVerificationInterface
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback
import cn.jiguang.verifysdk.api.JVerifyUIConfig
import cn.jiguang.verifysdk.api.LoginSettings

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common.whoseyourdaddy.log.DYLog
import com.calnetor.common_bus.BusManager
import com.calnetor.common_bus.Subscribe
import com.calnetor.common_bus.event.AppFromBackGroundEvent
import com.calnetor.common_cloud.user.UserManager
import com.calnetor.common_cloud.user.bean.AccountBean
import com.calnetor.common_cloud.user.error.Auth2LoginException
import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.common_utils.toast.ToastUtils
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver
import com.calnetor.iia.module_common.manager.time.IiaTimeManager
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.irr.my.R
import com.calnetor.irr.my.common.view.GlobalDialog
import com.calnetor.irr.my.simplepage.PrivacyDialogFragment
import com.calnetor.irr.my.user.EProcessType
import com.calnetor.irr.my.user.common.LoginHelper
import com.calnetor.rrp.cloud.user.common.view.UserRelativeTopView
import com.calnetor.irr.my.utils.MyTrackUtils
import com.calnetor.irr.rrp_api.login.ILoginService
import com.calnetor.irr.rrp_api.login.ThirdPartyLoginEvent
import com.calnetor.servicethirdparty.ServiceThirdParty

import io.reactivex.observers.DisposableObserver

/**
 * The route path is how ARouter callers obtain this ILoginService implementation, so it must match
 * their lookup string.
 */
@Route(path = "/rrpmy/login/service")
class LoginServiceImpl : ILoginService {

    /**
     * Read by the lazy configs, doPreLogin, preFetchAuthToken and doAuthLogin. Calling any of them
     * before init throws UninitializedPropertyAccessException.
     */
    private lateinit var context: Context

    /**
     * Set when the WeChat view on the full-page auth screen is tapped. It is cleared by the first
     * ThirdPartyLoginEvent that arrives, so WeChat events without a prior tap are ignored.
     */
    private var wechatAuthStatus = false

    /**
     * Starts true and is overwritten by every pre-login callback, becoming true only for code
     * 7000. Result 6001 in doAuthLogin also sets it false.
     */
    private var networkAuthEnable = true        //是否支持网络登录(是否是移动网络)

    /**
     * Set when a 6000 token arrives, before the server request starts. It is cleared in that
     * request's onNext and onError and on any other SDK code, so checkLoginStatus returns false
     * while a request is pending.
     */
    private var isJpushAuthLogin = false        //是否正在一键登录流程

    /**
     * Server timestamp in milliseconds of the last pre-fetch. Because it starts at 0, the first
     * doPreLogin runs for any server time above 90 000.
     */
    private var lastPreLoginTs: Long = 0

    /**
     * Driven only by auth-page events 6 and 7. It only picks which cancellation message the back
     * button tracks.
     */
    private var isAgreePrivacy = true

    /**
     * Shared by both login flows: the auth page closes itself, and the SDK call times out after
     * 10000 ms. Event codes 6 and 7 toggle isAgreePrivacy, 8 shows the progress dialog, and all
     * other codes are ignored.
     */
    private val authSettings: LoginSettings by lazy {
        val s = LoginSettings()
        s.setAutoFinish(true)
        s.setTimeout(10000)
        s.setAuthPageEventListener(object : AuthPageEventListener() {
            override fun onEvent(cmd: Int, msg: String) {
                when (cmd) {
                    6 -> isAgreePrivacy = true
                    7 -> isAgreePrivacy = false
                    8 -> showDialog()
                }
            }
        })
        s
    }

    /**
     * Built once, on the first jpushAuthLogin, so every custom view keeps the Context that was
     * current then. Later changes to the last login type are not reflected, because the header
     * subtext is computed only at that first build.
     */
    private val authPageConfig: JVerifyUIConfig by lazy {
        //自定义一键登录页面信息布局
        val view = LayoutInflater.from(context)
                .inflate(R.layout.my_wechat_login_layout, null)
        //该布局贴页面底部显示
        var lp: RelativeLayout.LayoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Anchors the inflated WeChat layout to the bottom of the auth page, 60 dp above the edge.
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        lp.setMargins(0, 0, 0, ScreenUtils.dp2px(60f))
        view.layoutParams = lp
        JVerifyUIConfig.Builder()
                .setStatusBarDarkMode(true)
                .setStatusBarColorWithNav(true)
                .setNavHidden(true)
                .setNavColor(Color.parseColor("#D9EBFF"))
                .setLogoHidden(true)
                .setNumberColor(ContextCompat.getColor(context, R.color.color_H20))
                .setNumberSize(32)
                .setNumFieldOffsetY(190)
                .setSloganTextColor(ContextCompat.getColor(context, R.color.color_H5))
                .setSloganTextSize(14)
                .setSloganOffsetY(236)
                .setLogBtnText("本机号码一键登录")
                .setLogBtnTextColor(Color.WHITE)
                .setLogBtnWidth(225)
                .setLogBtnHeight(40)
                .setLogBtnOffsetY(294)
                .setLogBtnImgPath("my_jpush_auth_login_btn_bg")
                .setAppPrivacyOne("云帆科技用户协议", "https://docs.example/apps/protocols/userProtocol.html")
                .setAppPrivacyTwo("隐私政策", "https://docs.example/apps/protocols/userPrivacyProtocol.html")
                .setAppPrivacyColor(ContextCompat.getColor(context, R.color.color_H8), ContextCompat.getColor(context, R.color.color_B13))
                .setPrivacyState(true)
                .setPrivacyOffsetY(13)
                .setPrivacyTextSize(12)
                .setUncheckedImgPath("my_ic_unchecked")
                .setCheckedImgPath("my_ic_checked")
                .setPrivacyCheckboxSize(12)
                .setPrivacyTextWidth(285)
                .setPrivacyStatusBarColorWithNav(true)
                .setPrivacyNavColor(ContextCompat.getColor(context, R.color.color_B13))
                .addCustomView(UserRelativeTopView(context).apply {
                    // The subtext names the previous login method. ACCOUNT, WECHAT and EMAIL get
                    // their own labels, and every other non-null type falls back to the
                    // phone-number label.
                    setTitle("欢迎加入萝卜投研")
                    val loginType = LoginHelper.getLastLoginType()
                    if (loginType != null) {
                        val typeName = when (loginType) {
                            LoginHelper.ELoginType.ACCOUNT -> "用户名"
                            LoginHelper.ELoginType.WECHAT -> "微信"
                            LoginHelper.ELoginType.EMAIL -> "邮箱"
                            else -> "手机号"
                        }
                        setSubtext(HtmlCompat.fromHtml("上次登录方式为<font color=#333333>“$typeName”</font>", 63))
                    } else {
                        // With no recorded login type, a single space is set as the subtext rather
                        // than a label.
                        setSubtext(" ")
                    }
                    dismissBackTopMargin()
                    // Back closes the auth page itself and tracks one of two cancellation reasons,
                    // depending on the last privacy checkbox event.
                    setOnBackListener {
                        JVerificationInterface.dismissLoginAuthActivity()

                        if (!isAgreePrivacy) {
                            MyTrackUtils.jpushAuthLoginResultTrack(0, "未同意隐私条款取消")
                        } else {
                            MyTrackUtils.jpushAuthLoginResultTrack(0, "用户点击返回取消")
                        }
                    }
                    layoutParams = RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }, false, null)
                .addCustomView(TextView(context).apply {
                    // Centered link placed 350 dp from the top. Its click opens the manual mobile
                    // input page and tracks a jump to normal login.
                    text = "验证码登录"
                    textSize = 14f
                    setTextColor(ContextCompat.getColor(context, R.color.color_H8))
                    layoutParams = RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        setMargins(0, ScreenUtils.dp2px(350f), 0, 0)
                        addRule(RelativeLayout.CENTER_HORIZONTAL)
                    }
                }, true, JVerifyUIClickCallback { _, _ ->
                    ARouter.getInstance().build("/rrpmy/mobile/input")
                            .greenChannel().navigation()
                    MyTrackUtils.jpushAuthLoginResultTrack(0, "跳转普通登录")
                })
                .addCustomView(view, true, JVerifyUIClickCallback { clickContext, _ ->
                    wechatAuthStatus = true
                    // wechatAuthStatus is set before OAuth starts, so the ThirdPartyLoginEvent
                    // that comes back is accepted by onWechatAuthCallback.
                    ServiceThirdParty.getWeiXin().weiXinOauth(clickContext)
                    MyTrackUtils.jpushAuthLoginResultTrack(0, "跳转微信登录")
                }).build()
    }

    private val authDialogUIConfig by lazy {
        // The dialog is 83% of the screen width, converted to dp and truncated. On a 1080 px
        // screen the input is 896.4 px, and if that yields 298 dp, the privacy text width below
        // becomes 238.
        val dialogWidth = ScreenUtils.px2dp(ScreenUtils.getScreenWidth(context) * 0.83f).toInt()
        JVerifyUIConfig.Builder()
                .setDialogTheme(dialogWidth, 350, 0, 0, false)

                // 手机号码样式
                .setNumberSize(24)
                .setNumFieldOffsetY(115)
                .setNumberColor(ContextCompat.getColor(context, R.color.color_H20))

                // 隐藏logo
                .setLogoHidden(true)

                // 登录按钮
                .setLogBtnText("本机号码一键登录")
                .setLogBtnTextSize(17)
                .setLogBtnTextColor(Color.WHITE)
                .setLogBtnWidth(220)
                .setLogBtnHeight(40)
                .setLogBtnOffsetY(172)
                .setLogBtnImgPath("my_jpush_auth_login_btn_bg")

                // 隐藏slogan
                .setSloganHidden(true)

                // 授权协议的样式
                .setAppPrivacyOne("云帆科技用户协议", "https://docs.example/apps/protocols/userProtocol.html")
                .setAppPrivacyTwo("隐私政策", "https://docs.example/apps/protocols/userPrivacyProtocol.html")
                .setAppPrivacyColor(ContextCompat.getColor(context, R.color.color_H8), ContextCompat.getColor(context, R.color.color_B13))
                .setPrivacyTextSize(12)

                // 隐私协议勾选的样式
                .setUncheckedImgPath("my_ic_unchecked")
                .setCheckedImgPath("my_ic_checked")
                .setPrivacyCheckboxSize(12)
                .setPrivacyOffsetY(15)
                .setPrivacyTextWidth(dialogWidth - 60)
                .setPrivacyState(true)

                .addCustomView(ImageView(context).apply {
                    // Banner across the dialog top, 110 dp tall, stretched with FIT_XY. Its click
                    // callback does nothing.
                    setImageResource(R.drawable.my_ic_login_bg)
                    layoutParams = RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(110f)
                    )
                    scaleType = ImageView.ScaleType.FIT_XY
                }, false, JVerifyUIClickCallback { _, _ -> })
                .addCustomView(TextView(context).apply {
                    // Bold headline placed 50 dp from the dialog top, centered horizontally.
                    text = "登录注册解锁更多精彩内容"
                    textSize = 18f
                    setTextColor(ContextCompat.getColor(context, R.color.color_B13))
                    layoutParams = RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        setMargins(0, ScreenUtils.dp2px(50f), 0, 0)
                        addRule(RelativeLayout.CENTER_HORIZONTAL)
                    }
                    typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                }, false, JVerifyUIClickCallback { _, _ -> })
                .addCustomView(ImageView(context).apply {
                    // Close icon at the top right, with 15 dp padding on each side to enlarge its
                    // touch area. The callback given with it is empty.
                    setImageResource(R.drawable.common_ic_close_black)
                    val padding = ScreenUtils.dp2px(15f)
                    setPadding(padding, padding, padding, padding)
                    layoutParams = RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                    }
                }, true, JVerifyUIClickCallback { _, _ -> })
                .addCustomView(TextView(context).apply {
                    // Centered 232 dp down. It routes to the same mobile input page and tracking
                    // as the full-page verification-code link.
                    text = "其他方式登录"
                    textSize = 14f
                    setTextColor(ContextCompat.getColor(context, R.color.color_H7))
                    layoutParams = RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        setMargins(0, ScreenUtils.dp2px(232f), 0, 0)
                        addRule(RelativeLayout.CENTER_HORIZONTAL)
                    }
                }, true, JVerifyUIClickCallback { _, _ ->
                    ARouter.getInstance().build("/rrpmy/mobile/input")
                            .greenChannel().navigation()
                    MyTrackUtils.jpushAuthLoginResultTrack(0, "跳转普通登录")
                }).build()
    }


    override fun init(context: Context) {
        // Must precede every other call, since the lazy configs and SDK calls read this Context.
        this.context = context

        // Registration is what lets the @Subscribe methods below receive WeChat and foreground
        // events.
        BusManager.getBus().register(this)
    }

    override fun checkLoginStatus(): Boolean {
        // True only if no pre-login has reported failure (or none has run yet and no 6001
        // occurred), and no one-tap server login is in flight.
        return if (networkAuthEnable && !isJpushAuthLogin) {
            true
        } else {
            false
        }
    }

    /**
     * Throttled by server time: if the last pre-fetch was at 100000 and now is 150000, the gap of
     * 50000 is not over 90000. In that case nothing runs and block is never invoked, so callers
     * must not wait on it.
     */
    override fun doPreLogin(block: (Boolean) -> Unit) {
        val now = IiaTimeManager.getServerTimeStamp()
        // 距上次预取号超过 90 秒才重新预取号
        if (now - lastPreLoginTs > 90 * 1000) {
            // The old cached pre-login is dropped so the new request fetches fresh data.
            JVerificationInterface.clearPreLoginCache()
            JVerificationInterface.preLogin(context, 10000) { code, message ->
                networkAuthEnable = code == 7000
                block(networkAuthEnable)
                if (networkAuthEnable) {
                    MyTrackUtils.clickJPushPreLoginTrack(1, "预取号成功")
                } else {
                    MyTrackUtils.clickJPushPreLoginTrack(0, "code:$code message：$message")
                }
            }
            // Stamped right after the request starts, not in its callback, so calls made while it
            // is pending, or after it fails, stay throttled for 90 s.
            lastPreLoginTs = now
        }
    }

    override fun jpushAuthLogin(context: Context) {
        // Both flows share the SDK's single custom-UI slot, so the matching config is installed
        // immediately before each login.
        JVerificationInterface.setCustomUIWithConfig(authPageConfig)
        doAuthLogin()
    }

    override fun jpushLoginByDialog(context: Context) {
        JVerificationInterface.setCustomUIWithConfig(authDialogUIConfig)
        doAuthLogin()
    }

    override fun clearPreLoginCache() {
        JVerificationInterface.clearPreLoginCache()
    }

    private fun doAuthLogin() {
        // Any pre-fetched result is cleared before each auth attempt, so every attempt starts
        // without a cached pre-login.
        clearPreLoginCache()
        JVerificationInterface.loginAuth(context, authSettings) { code, content, operator ->
            when (code) {
                // 获取 token 成功
                6000 -> {
                    // A second 6000 callback while a server login is pending only hides the
                    // dialog, so the account request is never sent twice.
                    if (!isJpushAuthLogin) {
                        isJpushAuthLogin = true
                        PrivacyDialogFragment.restoreAgreeStatus()
                        UserManager
                                .sendJPushAuthLogin(content)
                                .compose(RxJavaUtils.observableIoToMain())
                                .subscribe(object : NextErrorObserver<AccountBean>() {
                                    // On success the dialog is hidden and the in-flight flag is
                                    // cleared last, letting checkLoginStatus report true again.
                                    override fun onNext(t: AccountBean) {
                                        LoginHelper.umengRegisterTongJi()
                                        ToastUtils.showShortToast(Utils.getContext(), "登录成功")
                                        hideDialog()
                                        MyTrackUtils.jpushAuthLoginResultTrack(1, "登录成功")
                                        isJpushAuthLogin = false
                                    }

                                    // Auth2LoginException errors surface the server's message
                                    // through onLoginError, and all others show a generic toast.
                                    // Both paths hide the dialog, track a cloud error and clear
                                    // the in-flight flag.
                                    override fun onError(e: Throwable) {
                                        when (e) {
                                            is Auth2LoginException -> {
                                                LoginHelper.onLoginError(e.getErrorInfo().errmsg, null)
                                            }
                                            else -> {
                                                ToastUtils.showShortToast(Utils.getContext(), "登录失败")
                                            }
                                        }
                                        hideDialog()
                                        MyTrackUtils.jpushAuthLoginResultTrack(0, "云平台登录错误")
                                        isJpushAuthLogin = false
                                    }
                                })
                    } else {
                        hideDialog()
                    }
                }
                // 获取授权码失败
                6001 -> {
                    // After 6001, checkLoginStatus stays false until a later pre-login returns
                    // 7000.
                    networkAuthEnable = false
                    ToastUtils.showShortToast(context, "未获取到授权登录码")
                }
                6004 -> {
                    ToastUtils.showShortToast(context, "正在登录中，稍后再试")
                    // Code 6004 closes the auth page after telling the user a login is already
                    // running.
                    JVerificationInterface.dismissLoginAuthActivity()
                }
                6006 -> {
                    ToastUtils.showShortToast(context, "授权超时，请重新尝试授权")
                    // After a 6006 timeout the cache is cleared, so the next attempt does not
                    // reuse it.
                    JVerificationInterface.clearPreLoginCache()
                }
                else -> DYLog.d("发生错误，错误代码：$code")
            }
            // Every non-6000 result resets the flag and hides the dialog. Code 6002 is the only
            // one left out of error tracking.
            if (code != 6000) {
                isJpushAuthLogin = false
                hideDialog()

                if (code != 6002) {
                    MyTrackUtils.jpushAuthLoginResultTrack(0, "极光接口报错，错误代码:$code，错误描述：$content")
                }
            }

            // The carrier operator is tracked on every callback, success included.
            MyTrackUtils.clickJPushAuthLoginTrack(operator)
        }
    }

    @Subscribe
    fun onWechatAuthCallback(event: ThirdPartyLoginEvent) {
        // The flag is cleared before the null check, so an event with a null user consumes the tap
        // and is dropped.
        if (wechatAuthStatus) {
            wechatAuthStatus = false
            event.user?.let { handleWeChatAuthLogin(it) }
        }
    }

    @Subscribe
    fun onAppToForeground(event: AppFromBackGroundEvent) {
        // Returning to the foreground refreshes the pre-fetch with a no-op callback, still subject
        // to the 90 s throttle.
        doPreLogin {}
    }

    private fun showDialog() {
        // Opened by auth-page event 8 and closed by every completion path in doAuthLogin.
        GlobalDialog.show("登录中...", "com.cmic.sso.sdk.activity.LoginAuthActivity")
    }

    private fun hideDialog() {
        GlobalDialog.hide()
    }

    override fun preFetchAuthToken() {
        // Not throttled and does not clear the cache first. Because it stamps lastPreLoginTs, any
        // doPreLogin within the next 90 s is skipped.
        lastPreLoginTs = IiaTimeManager.getServerTimeStamp()
        JVerificationInterface.preLogin(context, 10000) { code, message ->
            networkAuthEnable = code == 7000
            if (code != 7000) {
                MyTrackUtils.clickJPushPreLoginTrack(0, "code:$code message：$message")
            } else {
                MyTrackUtils.clickJPushPreLoginTrack(1, "预取号成功")
            }
        }
    }


    private fun handleWeChatAuthLogin(code: String) {
        // Exchanges the WeChat code for an account. On success the type is saved as WECHAT, which
        // the full-page header can show as the last login method.
        UserManager.sendAuthLoginRequestV2("wechat_m", code, false)
                .compose(RxJavaUtils.observableIoToMain())
                .subscribe(object : DisposableObserver<AccountBean>() {
                    override fun onNext(accountBean: AccountBean) {
                        LoginHelper.umengRegisterTongJi()
                        LoginHelper.saveLoginType(LoginHelper.ELoginType.WECHAT)
                    }

                    override fun onError(throwable: Throwable) {
                        if (throwable is Auth2LoginException) {
                            val errorInfo = throwable.getErrorInfo()
                            if (errorInfo != null) {
                                // Error code "-131" with a non-empty unionId sends the user to
                                // verification-code login, carrying that unionId. An empty unionId
                                // only shows a failure toast.
                                if ("-131" == errorInfo.errcode) {
                                    val unionId = errorInfo.unionid
                                    if (!TextUtils.isEmpty(unionId)) {
                                        ARouter.getInstance().build("/rrpmy/mobile/input")
                                                .withString("processType", EProcessType.VERIFY_CODE_LOGIN.name)
                                                .withString("unionId", unionId)
                                                .greenChannel().navigation()
                                    } else {
                                        ToastUtils.showShortToast(Utils.getContext(), "登录失败")
                                    }
                                } else {
                                    // All other coded errors pass the server message to
                                    // onLoginError, tagged as a WeChat login process.
                                    LoginHelper.onLoginError(errorInfo.errmsg, EProcessType.WECHAT_LOGIN)
                                }
                            } else {
                                ToastUtils.showShortToast(Utils.getContext(), "登录失败")
                            }
                        } else {
                            ToastUtils.showShortToast(Utils.getContext(), "登录失败")
                        }
                    }

                    override fun onComplete() {

                    }
                })
    }


}
