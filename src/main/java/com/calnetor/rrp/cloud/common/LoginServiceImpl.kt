/*
 * Implements one-tap phone-number login on top of the JVerification SDK. A pre-login call
 * (doPreLogin, throttled, or preFetchAuthToken, unthrottled) stores in networkAuthEnable whether
 * the number could be fetched, and checkLoginStatus combines that flag with isJpushAuthLogin.
 * jpushAuthLogin and jpushLoginByDialog install a full-page or a dialog UI config and then share
 * doAuthLogin, whose callback sends the SDK result to UserManager.sendJPushAuthLogin, updates the
 * shared flags, hides the loading dialog and records tracking events. init must run first, because
 * every SDK call and view builder here uses the stored context.
 */
package com.calnetor.rrp.cloud.common

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import cn.jiguang.verifysdk.api.JVerificationInterface
import cn.jiguang.verifysdk.api.JVerifyUIConfig
import cn.jiguang.verifysdk.api.LoginSettings
import cn.jiguang.verifysdk.api.PrivacyBean

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_bus.BusManager
import com.calnetor.common_cloud.user.User
import com.calnetor.common_cloud.user.UserManager
import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.common_utils.toast.ToastDsl
import com.calnetor.common_utils.toast.ToastUtils
import com.calnetor.iia.module_common.manager.time.IiaTimeManager
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.irr.rrp_api.login.ILoginService
import com.calnetor.rrp.cloud.CalneTorCloud
import com.calnetor.irr.my.common.view.GlobalDialog
import com.calnetor.rrp.cloud.R
import com.calnetor.rrp.cloud.user.common.view.UserRelativeTopView
import com.calnetor.rrp.cloud.utils.CloudTrackHelper

/**
 *  极光登录实现类
 */
class LoginServiceImpl : ILoginService {

    /**
     * Assigned only by init. Any pre-login, auth or config call made before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var context: Context
    /**
     * Server time in ms when a pre-login was last started or forced. doPreLogin uses it to
     * throttle, and preFetchAuthToken overwrites it.
     */
    private var lastPreLoginTs: Long = 0
    /**
     * Starts true, so one-tap is offered before any pre-login answers. A pre-login code other than
     * 7000 sets it to false, and so does auth code 6001 or any code not handled below.
     */
    private var networkAuthEnable: Boolean = true
    /**
     * Set when code 6000 arrives so that a repeated 6000 does not send a second server request.
     * Every non-6000 code resets it, and it is public, so callers can also change it.
     */
    var isJpushAuthLogin: Boolean = false
    /**
     * Read only by the back listener on the full-page UI, to pick which cancel reason is tracked.
     */
    var isAgreePrivacy: Boolean = true

    /**
     * Lazy, so both UI variants share one LoginSettings. The timeout is 10 * 1000 = 10000 ms, and
     * the listener gets this instance.
     */
    private val authSettings: LoginSettings by lazy {
        LoginSettings().apply {
            // 登录页面是否自动销毁
            autoFinish = true
            // 设置超时时间(ms)
            timeout = 10 * 1000
            // 设置授权页面事件监听
            authPageEventListener = AuthSettingsListener(this@LoginServiceImpl)
        }
    }

    override fun init(context: Context) {
        this.context = context
        BusManager.getBus().register(this)
    }

    override fun checkLoginStatus(): Boolean {
        // One-tap is offered only when the last pre-login succeeded and no auth request is
        // pending.
        return networkAuthEnable && !isJpushAuthLogin
    }

    override fun doPreLogin(block: (Boolean) -> Unit) {
        val serverTimeStamp = IiaTimeManager.getServerTimeStamp()
        // Throttles to once per 10 * 60 * 1000 = 600000 ms. Example: last run at 1,000,000 and now
        // 1,500,000 gives a gap of 500,000, which is not above the limit, so nothing runs and
        // block is never invoked.
        if (serverTimeStamp - lastPreLoginTs > 10 * 60 * 1000) {
            JVerificationInterface.clearPreLoginCache()
            // If a user is already logged in, no pre-login runs and block is not called, but the
            // timestamp is still updated below.
            if (!User.isLogin()) {
                // The callback treats code 7000 as success, feeds that result to block, and tracks
                // it as 1 on success or 0 together with the code, message and data.
                JVerificationInterface.preLogin(context, 10 * 1000) { code, message, data ->
                    networkAuthEnable = 7000 == code
                    block.invoke(networkAuthEnable)
                    if (networkAuthEnable) {
                        CloudTrackHelper.clickJPushPreLoginTrack(1, "预取号成功")
                    } else {
                        CloudTrackHelper.clickJPushPreLoginTrack(0, "code:$code message：$message ## $data")
                    }
                }
            }
            // Recorded when the request starts rather than when it finishes, so a failed pre-login
            // is not retried until the window passes.
            lastPreLoginTs = serverTimeStamp
        }
    }

    override fun jpushAuthLogin(context: Context) {
        // The UI config must be set before loginAuth runs. This entry point and the dialog one
        // differ only in which config they install.
        JVerificationInterface.setCustomUIWithConfig(authPageConfig())
        doAuthLogin()
    }

    override fun jpushLoginByDialog(context: Context) {
        JVerificationInterface.setCustomUIWithConfig(authDialogUIConfig())
        doAuthLogin()
    }

    override fun clearPreLoginCache() {
        JVerificationInterface.clearPreLoginCache()
    }

    @SuppressLint("CheckResult")
    private fun doAuthLogin() {
        // This drops the cached pre-login result but leaves lastPreLoginTs unchanged, so
        // doPreLogin will not fetch again until its ten-minute window passes.
        clearPreLoginCache()
        // 调用一键登录接口
        JVerificationInterface.loginAuth(context, authSettings) { code, message, result, data ->
            when (code) {
                // Code 6004 shows a short toast and closes the auth page.
                6004 -> {
                    val dsl = ToastDsl()
                    dsl.text = "正在登录中，稍后再试"
                    // The DSL has no context of its own here, so the application context from
                    // Utils is used. Because text was just set, the first branch is taken.
                    val con = dsl.con ?: Utils.getContext()
                    val text = dsl.text
                    val res = dsl.res
                    if (!text.isNullOrEmpty()) {
                        ToastUtils.showShortToastSafe(con, text)
                    } else if (res != -1) {
                        ToastUtils.showShortToastSafe(con, res)
                    }

                    JVerificationInterface.dismissLoginAuthActivity()
                }
                // Code 6006 shows a timeout toast and clears the pre-login cache so the next
                // attempt fetches a fresh result.
                6006 -> {
                    // 拉取授权页面超时
                    val dsl = ToastDsl()
                    dsl.text = "授权超时，请重新尝试授权"
                    val con = dsl.con ?: Utils.getContext()
                    val text = dsl.text
                    val res = dsl.res
                    if (!text.isNullOrEmpty()) {
                        ToastUtils.showShortToastSafe(con, text)
                    } else if (res != -1) {
                        ToastUtils.showShortToastSafe(con, res)
                    }
                    JVerificationInterface.clearPreLoginCache()
                }
                // Code 6002 does nothing here. It still passes through the common block below,
                // which hides the dialog and resets the flag, but it is left out of the error
                // tracking.
                6002 -> {
                }
                // After 6001, checkLoginStatus returns false until a later pre-login returns 7000.
                6001 -> {
                    networkAuthEnable = false
                }
                // The SDK message is what gets sent to the server. The response reaches
                // AuthLoginObserver on the main thread, and this callback does not clear
                // isJpushAuthLogin for code 6000.
                6000 -> {
                    if (!isJpushAuthLogin) {
                        isJpushAuthLogin = true
                        UserManager.sendJPushAuthLogin(message)
                            .compose(RxJavaUtils.observableIoToMain())
                            .subscribe(AuthLoginObserver(this@LoginServiceImpl))
                    } else {
                        // A second 6000 while a request is pending only hides the loading dialog.
                        hideDialog()
                    }
                }
                else -> {
                    networkAuthEnable = false
                }
            }
            // Example: code 6006 shows a toast, clears the cache, hides the dialog, sets the flag
            // false and tracks an error with 6006. Code 6002 only hides the dialog and resets the
            // flag.
            if (code != 6000) {
                //统一关闭loading
                hideDialog()
                isJpushAuthLogin = false
                if (code != 6002) {
                    CloudTrackHelper.jpushAuthLoginResultTrack(0, "极光接口报错，错误代码:$code，错误描述：$message")
                }
            }
            // Runs for every code, 6000 included.
            CloudTrackHelper.clickJPushAuthLoginTrack(result)
        }
    }

    private fun authPageConfig(): JVerifyUIConfig {
        val privacyList = ArrayList<PrivacyBean>()
        privacyList.add(PrivacyBean("用户协议", CalneTorCloud.userAgreementUrl, "，"))

        privacyList.add(PrivacyBean("隐私政策", CalneTorCloud.privacyPolicyUrl, "，"))

        // Builds the full-screen auth page. The privacy checkbox starts unchecked, and the number,
        // slogan, button and privacy rows are placed by fixed vertical offsets.
        val builder = JVerifyUIConfig.Builder().apply {
            // 状态栏深色模式
            setStatusBarDarkMode(true)
            // 设置状态栏颜色与导航栏颜色一致
            setStatusBarColorWithNav(true)

            // 隐藏导航栏
            setNavHidden(true)
            setNavColor(Color.rgb(208, 235, 255))
            // 自定义界面Logo
            setLogoHidden(true)
            // 授权页面自定义号码样式
            setNumberColor(Color.rgb(13, 13, 13))
            setNumberSize(26)
            // 自定义号码偏移
            setNumFieldOffsetY(213)
            // 设置号码是否加粗
            setNumberTextBold(true)
            // 授权页面自定义slogan样式
            setSloganTextColor(Color.rgb(165, 165, 165))
            setSloganTextSize(12)
            setSloganOffsetY(247)
            // 授权页面自定义登录按钮样式
            setLogBtnText("本机号码一键登录")
            setLogBtnTextSize(17)
            setLogBtnTextColor(Color.WHITE)
            setLogBtnWidth(260)
            setLogBtnHeight(46)
            setLogBtnOffsetY(350)
            setNeedCloseAnim(false)
            setLogBtnImgPath(CalneTorCloud.cloudThemeJPushBtn)
            // 设置授权页面协议
            setPrivacyNameAndUrlBeanList(privacyList)
            setAppPrivacyColor(Color.rgb(43, 43, 43), CalneTorCloud.cloudThemeColor)
            setPrivacyState(false)

            // 设置自定义提示样式
            enableHintToast(true, null)
            setPrivacyTopOffsetY(291)
            setPrivacyOffsetX(28)
            setPrivacyTextSize(12)
            setUncheckedImgPath(CalneTorCloud.cloudIcRoundUnChecked)
            setCheckedImgPath(CalneTorCloud.cloudIcRoundChecked)
            setPrivacyCheckboxSize(14)

            // 设置隐私协议页面状态栏颜色与导航栏颜色一致
            setPrivacyStatusBarColorWithNav(true)
            setPrivacyNavColor(CalneTorCloud.cloudThemeColor)
        }

        val topView = UserRelativeTopView(context)
        topView.setSubtext(" ")
        topView.dismissBackTopMargin()
        // Because this view is added with finishFlag false, the SDK does not close the page when
        // it is tapped, so the listener dismisses the page itself and then tracks the cancel
        // reason.
        topView.setOnBackListener {
            JVerificationInterface.dismissLoginAuthActivity()
            if (!isAgreePrivacy) {
                CloudTrackHelper.jpushAuthLoginResultTrack(0, "未同意隐私条款取消")
            } else {
                CloudTrackHelper.jpushAuthLoginResultTrack(0, "用户点击返回取消")
            }
        }
        topView.layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        builder.addCustomView(topView, false, null)

        // 设置自定义logo view
        val logoView = ImageView(context)
        // Shows an 80dp logo, 106dp below the top and centred horizontally.
        val logoSize = ScreenUtils.dp2px(80f)
        logoView.layoutParams = RelativeLayout.LayoutParams(logoSize, logoSize).apply {
            setMargins(0, ScreenUtils.dp2px(106f), 0, 0)
            addRule(RelativeLayout.CENTER_HORIZONTAL)
        }
        // The drawable is looked up by the name configured in CalneTorCloud. getIdentifier returns
        // 0 when that name is not found, and any exception is only printed, so the page still
        // opens.
        try {
            logoView.setImageResource(
                logoView.context.resources.getIdentifier(
                    CalneTorCloud.cloudAppLogoPath,
                    "drawable",
                    logoView.context.packageName
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        builder.addCustomView(logoView, false, null)

        // 设置自定义其他登录方式 view
        val othersView = TextView(context)
        othersView.text = "其他方式登录"
        othersView.textSize = 16f
        othersView.setTextColor(Color.rgb(103, 103, 103))
        othersView.layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            setMargins(0, ScreenUtils.dp2px(440f), 0, 0)
            addRule(RelativeLayout.CENTER_HORIZONTAL)
        }
        // With true, the auth page closes when this text is tapped. It then routes to the mobile
        // input screen with greenChannel, which bypasses ARouter interceptors, and tracks the
        // switch.
        return builder.addCustomView(othersView, true) { _, _ ->
            ARouter.getInstance().build("/dycloud/mobile/input").greenChannel().navigation()
            CloudTrackHelper.jpushAuthLoginResultTrack(0, "跳转普通登录")
        }.build()
    }

    private fun authDialogUIConfig(): JVerifyUIConfig {
        // Example: a 1080 px wide screen gives 896.4 px, which px2dp converts at density 3 to
        // about 298.8, and toInt truncates that to 298 dp.
        val dialogWidth = ScreenUtils.px2dp(ScreenUtils.getScreenWidth(context) * 0.83f).toInt()
        val privacyList = ArrayList<PrivacyBean>()
        privacyList.add(PrivacyBean("用户协议", CalneTorCloud.userAgreementUrl, "，"))

        privacyList.add(PrivacyBean("隐私政策", CalneTorCloud.privacyPolicyUrl, "，"))
        val builder = JVerifyUIConfig.Builder()
            .setDialogTheme(dialogWidth, 350, 0, 0, false)
            .setNumberSize(26)
            .setNumFieldOffsetY(95)
            .setNumberTextBold(true)
            .setNeedCloseAnim(false)
            .setNumberColor(Color.rgb(13, 13, 13))
            .setLogoHidden(true)
            .setLogBtnText("本机号码一键登录")
            .setLogBtnTextSize(17)
            .setLogBtnTextColor(Color.WHITE)
            .setLogBtnWidth(260)
            .setLogBtnHeight(46)
            .setLogBtnOffsetY(220)
            .setLogBtnImgPath(CalneTorCloud.cloudThemeJPushBtn)
            .setSloganHidden(true)
            // 设置授权页面协议
            .setPrivacyNameAndUrlBeanList(privacyList)
            .setAppPrivacyColor(Color.rgb(43, 43, 43), CalneTorCloud.cloudThemeColorLink)
            .setPrivacyTextSize(12)
            .setUncheckedImgPath(CalneTorCloud.cloudIcRoundUnChecked)
            .setCheckedImgPath(CalneTorCloud.cloudIcRoundChecked)
            .setPrivacyCheckboxSize(14)
            .setPrivacyTopOffsetY(156)
            .setPrivacyOffsetX(20)
            .setPrivacyState(false)
            .enableHintToast(true, null)

        val iv = ImageView(context)
        // A 95dp-high banner stretched across the dialog width by FIT_XY, with the title text laid
        // 50dp from the top over it.
        iv.setImageResource(R.drawable.cloud_ic_login_bg)
        val layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            ScreenUtils.dp2px(95f)
        )
        iv.layoutParams = layoutParams
        iv.scaleType = ImageView.ScaleType.FIT_XY

        builder.addCustomView(iv, false) { _, _ ->
            //interface must implement
        }

        // 设置自定义文字
        val tv = TextView(context)
        tv.text = "注册/登录解锁更多精彩内容"
        tv.textSize = 18f
        tv.typeface = Typeface.DEFAULT_BOLD
        tv.setTextColor(CalneTorCloud.cloudThemeColor)
        val layoutParams2 = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams2.setMargins(0, ScreenUtils.dp2px(50f), 0, 0)
        layoutParams2.addRule(RelativeLayout.CENTER_HORIZONTAL)
        tv.layoutParams = layoutParams2

        builder.addCustomView(tv, false) { _, _ ->
            //interface must implement
        }

        // 设置自定义关闭按钮
        val iv2 = ImageView(context)
        iv2.setImageResource(R.drawable.common_ic_page_close_btn_light)
        val padding = ScreenUtils.dp2px(10f)
        iv2.setPadding(padding, padding, padding, padding)
        val layoutParams3 = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        // A close icon aligned top-right with 10dp padding. The true flag makes the SDK close the
        // dialog on tap, so its callback can stay empty.
        layoutParams3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        iv2.layoutParams = layoutParams3

        builder.addCustomView(iv2, true) { _, _ ->
            //interface must implement
        }

        // 设置自定义其他登录方式 view
        val othersView = TextView(context)
        othersView.text = "其他方式登录"
        othersView.textSize = 14f
        othersView.setTextColor(Color.rgb(103, 103, 103))
        othersView.layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            // Pinned 45dp above the dialog bottom and centred, and it routes exactly like the
            // full-page version.
            setMargins(0, 0, 0, ScreenUtils.dp2px(45f))
            addRule(RelativeLayout.CENTER_HORIZONTAL)
            addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        }
        return builder.addCustomView(othersView, true) { _, _ ->
            ARouter.getInstance().build("/dycloud/mobile/input").greenChannel().navigation()
            CloudTrackHelper.jpushAuthLoginResultTrack(0, "跳转普通登录")
        }.build()
    }

    internal fun showDialog() {
        // Shows the global loading dialog with the auth activity's class name. hideDialog is its
        // counterpart, which doAuthLogin calls for every non-6000 code.
        GlobalDialog.show("登录中...", "com.cmic.sso.sdk.activity.LoginAuthActivity")
    }

    internal fun hideDialog() {
        GlobalDialog.hide()
    }

    override fun preFetchAuthToken() {
        // Unlike doPreLogin, this call does not throttle, does not clear the cache and reports to
        // no caller. It stamps the time first, so a doPreLogin within the next ten minutes is
        // skipped.
        lastPreLoginTs = IiaTimeManager.getServerTimeStamp()
        if (!User.isLogin()) {
            JVerificationInterface.preLogin(context, 10 * 1000) { code, message, data ->
                networkAuthEnable = 7000 == code
                if (7000 != code) {
                    CloudTrackHelper.clickJPushPreLoginTrack(0, "code:$code message：$message ## $data")
                } else {
                    CloudTrackHelper.clickJPushPreLoginTrack(1, "预取号成功")
                }
            }
        }
    }
}
