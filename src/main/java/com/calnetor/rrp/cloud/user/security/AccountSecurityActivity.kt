/*
 * Shows the account security screen, with the bind state of the mobile number, the password and
 * WeChat, plus entries to bind a mobile, set or reset the password, bind WeChat and deregister.
 * init looks up the views once, and refreshBindInfo redraws their texts from UserInfoManager. That
 * redraw runs at creation, after account info is fetched in onResume, and after a successful
 * WeChat bind. Binding WeChat takes two steps: a tap starts OAuth through a routed service, and
 * the auth code comes back as a ThirdPartyLoginEvent on the bus, which authBindWeChat sends to the
 * server. Bus registration spans onCreate to onDestroy.
 */
package com.calnetor.rrp.cloud.user.security

import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_bus.BusManager
import com.calnetor.common_bus.Subscribe
import com.calnetor.common_bus.ThreadMode
import com.calnetor.common_cloud.user.User
import com.calnetor.common_cloud.user.UserInfoManager
import com.calnetor.common_cloud.user.UserManager
import com.calnetor.common_cloud.user.bean.AccountBean
import com.calnetor.common_cloud.user.error.Auth2LoginException
import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.toast.ToastDsl
import com.calnetor.common_utils.toast.ToastUtils
import com.calnetor.iia.module_common.base.BaseTitleActivity
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver
import com.calnetor.iia.module_common.base.rxjava.observer.NextObserver
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.irr.rrp_api.login.ThirdPartyLoginEvent
import com.calnetor.irr.rrp_api.wechart.IWeChartService
import com.calnetor.rrp.cloud.CalneTorCloud
import com.calnetor.rrp.cloud.R
import com.calnetor.irr.my.user.EProcessType
import com.calnetor.rrp.cloud.utils.CloudTrackHelper

class AccountSecurityActivity : BaseTitleActivity() {

    private lateinit var bindMobileLayout: ConstraintLayout
    private lateinit var clDeregisterLayout: ConstraintLayout

    private lateinit var tvMobile: AppCompatTextView
    private lateinit var tvWeChat: AppCompatTextView

    private lateinit var tvBindStatus: AppCompatTextView
    private lateinit var tvWeChatStatus: AppCompatTextView
    private lateinit var btnResetPwd: AppCompatTextView

    override fun getContentLayoutRes(): Int = R.layout.cloud_activity_account_security

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering before init lets onWeiXinLogin receive ThirdPartyLoginEvent for the whole
        // life of the activity.
        BusManager.getBus().register(this)
        init()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, such as returning from the bind or password pages. The received
        // bean is not read, and the redraw takes its values from UserInfoManager.
        UserManager.getAccountInfo()
                .compose(RxJavaUtils.observableIoToMain())
                .subscribe(object : NextObserver<AccountBean>() {
                    override fun onNext(accountBean: AccountBean) {
                        refreshBindInfo()
                    }
                })
    }

    private fun init() {
        bindMobileLayout = findViewById(R.id.bindMobileLayout)
        tvWeChatStatus = findViewById(R.id.tvWeChatStatus)
        btnResetPwd = findViewById(R.id.btnResetPwd)
        clDeregisterLayout = findViewById(R.id.clDeregisterLayout)
        tvMobile = findViewById(R.id.tvMobile)
        tvBindStatus = findViewById(R.id.tvBindStatus)
        tvWeChat = findViewById(R.id.tvWeChat)

        // This call must follow every findViewById above, because refreshBindInfo touches lateinit
        // fields and would throw UninitializedPropertyAccessException if any were unset.
        refreshBindInfo()

        bindMobileLayout.setOnClickListener {
            onBindMobileClicked()
        }
        tvWeChatStatus.setOnClickListener {
            // When navigation returns no service, the safe call makes the tap do nothing.
            val service = ARouter.getInstance().navigation(IWeChartService::class.java)
            service?.weiXinOauth(this@AccountSecurityActivity)
        }
        btnResetPwd.setOnClickListener {
            onSetPwdClicked()
        }
        // Deregistering needs a bound mobile. Without one, the tap sends the user into the
        // bind-mobile flow instead.
        clDeregisterLayout.setOnClickListener {
            if (UserInfoManager.hasBindMobile()) {
                onDeregisterAccount()
            } else {
                onBindMobileClicked()
            }
        }
    }

    /**
     * Delivered on the main thread, so authBindWeChat can show progress and touch views. An event
     * whose user is null is ignored, and a non-null user value is sent as the OAuth code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_THREAD)
    fun onWeiXinLogin(event: ThirdPartyLoginEvent) {
        val authCode = event.user ?: return
        authBindWeChat(authCode)
    }

    /**
     * Each branch sets every view it governs, so the screen matches the current state whatever the
     * previous call showed. For example, an unbound WeChat hides tvWeChat, clears its text and
     * re-enables the bind button.
     */
    private fun refreshBindInfo() {
        val isBindMobile = UserInfoManager.hasBindMobile()
        if (isBindMobile) {
            val mobile = UserInfoManager.getBindMobile()
            tvMobile.visibility = View.VISIBLE
            tvMobile.text = mobile
            tvBindStatus.text = "已绑定"
        } else {
            tvMobile.visibility = View.GONE
            tvBindStatus.text = "未绑定"
        }

        if (UserInfoManager.hasPassword()) { // 已经设置过密码
            btnResetPwd.text = "重置密码"
        } else {
            btnResetPwd.text = "设置密码"
        }

        if (UserInfoManager.hasBindWeChat()) {
            tvWeChat.visibility = View.VISIBLE
            tvWeChat.text = UserInfoManager.getBindWeChat()
            tvWeChatStatus.apply {
                // Disabled once bound, so tapping cannot start a second OAuth.
                isEnabled = false
                text = "已绑定"
            }
        } else {
            tvWeChat.visibility = View.GONE
            tvWeChat.text = ""
            tvWeChatStatus.apply {
                isEnabled = true
                text = "+绑定"
                // The theme colour is applied only in the robot-finance case. Otherwise the button
                // keeps the colour from the layout.
                if (CalneTorCloud.isRobotFinance()) setTextColor(CalneTorCloud.getCloudThemeColor())
            }
        }

        // The deregister row appears only for a logged-in user.
        clDeregisterLayout.visibility = if (User.isLogin()) View.VISIBLE else View.GONE
    }

    private fun onBindMobileClicked() {
        // With a bound mobile, the route is opened without extras. Without one, the input page
        // opens with processType BIND_MOBILE, and greenChannel skips ARouter interceptors.
        if (UserInfoManager.hasBindMobile()) { // 已经绑定过手机号
            ARouter.getInstance()
                    .build("/dycloud/mobile/bind")
                    .navigation()
        } else {
            ARouter.getInstance()
                    .build("/dycloud/mobile/input")
                    .withString("processType", EProcessType.BIND_MOBILE.name)
                    .greenChannel()
                    .navigation()
        }
    }

    /**
     * The click is tracked on every tap, whichever branch runs.
     */
    private fun onSetPwdClicked() {
        // Logged in with a mobile leads to picture verification with SET_PWD and the phone number.
        // Logged in without a mobile only toasts. Not logged in opens mobile input with no
        // processType.
        if (User.isLogin()) { // 正常流程
            if (UserInfoManager.hasBindMobile()) { // 已经绑定过手机号
                ARouter.getInstance()
                        .build("/dycloud/verify/picture")
                        .withString("processType", EProcessType.SET_PWD.name)
                        .withString("phoneNumber", UserInfoManager.getBindMobile())
                        .navigation()
            } else {
                toastText("请先绑定手机号")
            }
        } else { // 异常流程
            ARouter.getInstance()
                    .build("/dycloud/mobile/input")
                    .greenChannel()
                    .navigation()
        }

        // 点击更改密码的埋点
        CloudTrackHelper.clickAlterPwdTrack()
    }

    private fun onDeregisterAccount() {
        val deregisterPath = CalneTorCloud.getDeregisterCheckPath()
        // A null or empty check path falls back to the default notice route.
        if (deregisterPath.isNullOrEmpty()) {
            ARouter.getInstance()
                    .build("/deregister/notice")
                    .navigation()
        } else {
            ARouter.getInstance()
                    .build(deregisterPath)
                    .navigation()
        }
    }

    // Shows a short toast with the text, or with the resource when no text is set
    private fun toastText(message: String) {
        val dsl = ToastDsl()
        dsl.text = message
        // The context falls back to the application context from Utils when the DSL has none set.
        val con = dsl.con ?: Utils.getContext()
        val text = dsl.text
        val res = dsl.res
        // Only text is set on the DSL, so any non-empty message takes this branch. An empty
        // message shows the resource only if res is not -1.
        if (!text.isNullOrEmpty()) {
            ToastUtils.showShortToastSafe(con, text)
        } else if (res != -1) {
            ToastUtils.showShortToastSafe(con, res)
        }
    }

    private fun authBindWeChat(code: String) {
        // Progress is shown before the request, and both onNext and onError hide it.
        showProgress(true, "")
        UserManager.sendAuthLoginRequestV2("wechat_m", code, false)
                .compose(RxJavaUtils.observableIoToMain())
                .compose(bindToLifecycle())
                .subscribe(object : NextErrorObserver<AccountBean>() {
                    override fun onError(throwable: Throwable) {
                        hideProgress()
                        if (throwable is Auth2LoginException) {
                            val errorInfo = throwable.getErrorInfo()
                            // Only errcode "-132" gets the long explanatory toast. Every other
                            // failure, including non-Auth2LoginException errors, shows the short
                            // failure toast.
                            if (errorInfo != null && "-132" == errorInfo.getErrcode()) {
                                ToastUtils.showLongToastSafe(Utils.getContext(),
                                        "此微信号已经绑定其他账户，如需继续绑定，请在PC端解绑该微信号。")
                            } else {
                                toastText("绑定失败")
                            }
                        } else {
                            toastText("绑定失败")
                        }
                    }

                    override fun onNext(accountBean: AccountBean) {
                        hideProgress()
                        toastText("绑定成功")
                        // Redraws so the WeChat row switches to its bound state.
                        refreshBindInfo()
                    }
                })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the register call in onCreate, so the bus no longer delivers events to a
        // destroyed activity.
        BusManager.getBus().unregister(this)
    }
}
