/*
 * Shows the account's phone, password and WeChat bindings and lets the user change them. onCreate
 * registers with the event bus, copies the binding state from UserInfoManager into the views and
 * wires the click handlers. Tapping the WeChat status starts WeChat OAuth. The resulting
 * ThirdPartyLoginEvent arrives on the main thread, and its code is sent to the login service to
 * bind the account, after which the views are refreshed. onDestroy releases the bus registration.
 */
package com.calnetor.irr.my.simplepage

import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common.tracking.Tracking
import com.calnetor.common.tracking.bean.ClickTrackInfo
import com.calnetor.common_bus.BusManager
import com.calnetor.common_bus.Subscribe
import com.calnetor.common_bus.ThreadMode
import com.calnetor.common_cloud.user.User
import com.calnetor.common_cloud.user.UserInfoManager
import com.calnetor.common_cloud.user.UserManager
import com.calnetor.common_cloud.user.bean.AccountBean
import com.calnetor.common_cloud.user.error.Auth2LoginException
import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.toast.ToastUtils
import com.calnetor.iia.module_common.base.BaseTitleActivity
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.irr.my.R
import com.calnetor.irr.my.user.EProcessType
import com.calnetor.irr.rrp_api.login.ThirdPartyLoginEvent
import com.calnetor.servicethirdparty.ServiceThirdParty

@Route(path = "/rrpmy/account/security")
class AccountSecurityActivity : BaseTitleActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The registration lasts until onDestroy, so a WeChat result event posted while this page
        // is alive reaches onWeiXinLogin.
        BusManager.getBus().register(this)
        init()
    }

    /**
     * These lazy lookups are first read in refreshBindInfo, which runs only after super.onCreate.
     */
    private val tvMobile by lazy { findViewById<AppCompatTextView>(R.id.tvMobile) }
    private val tvBindStatus by lazy { findViewById<AppCompatTextView>(R.id.tvBindStatus) }
    private val btnResetPwd by lazy { findViewById<AppCompatTextView>(R.id.btnResetPwd) }
    private val tvWeChat by lazy { findViewById<AppCompatTextView>(R.id.tvWeChat) }
    private val tvWeChatStatus by lazy { findViewById<AppCompatTextView>(R.id.tvWeChatStatus) }

    override fun getContentLayoutRes(): Int = R.layout.my_activity_account_security

    private fun init() {
        refreshBindInfo()
        findViewById<ConstraintLayout>(R.id.bindMobileLayout).setOnClickListener { onBindMobileClicked() }
        // This looks the status view up again instead of using tvWeChatStatus. refreshBindInfo
        // disables the view once WeChat is bound, so taps start OAuth only while WeChat is
        // unbound.
        findViewById<AppCompatTextView>(R.id.tvWeChatStatus).setOnClickListener{
            ServiceThirdParty.getWeiXin().weiXinOauth(this@AccountSecurityActivity)
        }
        findViewById<AppCompatTextView>(R.id.btnResetPwd).setOnClickListener{
            onSetPwdClicked()
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN_THREAD)
    fun onWeiXinLogin(event: ThirdPartyLoginEvent) {
        // An event with a null user is ignored; otherwise its value is used as the OAuth code.
        event.user?.let { authBindWeChat(it) }
    }

    /**
     * Reads every flag fresh from UserInfoManager and sets both the bound and unbound state of
     * each view, so it can run again after a bind without leaving stale text or visibility.
     */
    private fun refreshBindInfo() {
        if (UserInfoManager.hasBindMobile()) {
            val mobile = UserInfoManager.getBindMobile()
            tvMobile.visibility = View.VISIBLE
            tvMobile.text = mobile
            tvBindStatus.text = "已绑定"
        } else {
            tvMobile.visibility = View.GONE
            tvBindStatus.text = "未绑定"
        }
        if (UserInfoManager.hasPassword()) {
            btnResetPwd.text = getString(R.string.my_reset_password)
        } else {
            btnResetPwd.text = getString(R.string.my_setting_password)
        }
        if (UserInfoManager.hasBindWeChat()) {
            tvWeChat.visibility = View.VISIBLE
            tvWeChat.text = UserInfoManager.getBindWeChat()
            // Clearing the background and disabling the view turns the status from a button into
            // plain text once WeChat is bound.
            tvWeChatStatus.background = null
            tvWeChatStatus.isEnabled = false
            tvWeChatStatus.text = "已绑定"
        } else {
            tvWeChat.visibility = View.GONE
            tvWeChat.text = ""
            tvWeChatStatus.setBackgroundResource(R.drawable.my_rect_stroke_b13_corners_2)
            tvWeChatStatus.isEnabled = true
            tvWeChatStatus.text = "+绑定"
        }

    }

    /**
     * A bound mobile opens the bound-mobile page. Otherwise the mobile input flow starts with
     * BIND_MOBILE as processType, and ARouter's greenChannel skips its interceptors.
     */
    private fun onBindMobileClicked() {
        if (UserInfoManager.hasBindMobile()) {
            ARouter.getInstance().build("/rrpmy/mobile/bind").navigation()
        } else {
            ARouter.getInstance().build("/rrpmy/mobile/input")
                .withString("processType", EProcessType.BIND_MOBILE.name).greenChannel().navigation()
        }
    }

    /**
     * A logged-out user is sent to mobile input. A logged-in user with a bound mobile goes to
     * picture verification with SET_PWD and that number as phoneNumber; without a bound mobile, a
     * toast asks the user to bind one first. The click is tracked in every branch.
     */
    private fun onSetPwdClicked() {
        if (User.isLogin()) {
            if (UserInfoManager.hasBindMobile()) {
                ARouter.getInstance().build("/rrpmy/verify/picture")
                    .withString("processType", EProcessType.SET_PWD.name)
                    .withString("phoneNumber", UserInfoManager.getBindMobile()).navigation()
            } else {
                ToastUtils.showShortToast(Utils.getContext(), "请先绑定手机号")
            }
        } else {
            ARouter.getInstance().build("/rrpmy/mobile/input").greenChannel().navigation()
        }
        Tracking.INSTANCE.helper.clickTrack(
            ClickTrackInfo.Builder()
                .setModuleId(5L)
                .setPageId(3L)
                .setClickId(1L)
                .setName("修改密码")
                .build()
        )
    }

    private fun authBindWeChat(code: String) {
        // The progress shown here is hidden in both onNext and onError.
        showProgress(true, "")
        // Sends the WeChat code with the wechat_m type; bindToLifecycle ties the subscription to
        // this activity's lifecycle.
        UserManager.sendAuthLoginRequestV2("wechat_m", code, false)
            .compose(RxJavaUtils.observableIoToMain())
            .compose(bindToLifecycle())
            .subscribe(object : NextErrorObserver<AccountBean>() {
                override fun onNext(t: AccountBean) {
                    hideProgress()
                    ToastUtils.showShortToast(Utils.getContext(), "绑定成功")
                    // Re-reads the binding state, so the views show whatever UserInfoManager now
                    // holds.
                    refreshBindInfo()
                }

                override fun onError(e: Throwable) {
                    hideProgress()
                    // Only an Auth2LoginException whose errorInfo has errcode "-132" gets the long
                    // toast with its own message. A null errorInfo, any other code or any other
                    // exception gets the short failure toast.
                    if (e is Auth2LoginException) {
                        val errorInfo = e.errorInfo
                        if (errorInfo != null) {
                            if ("-132" == errorInfo.errcode) {
                                ToastUtils.showLongToast(
                                    Utils.getContext(),
                                    "此微信号已经绑定其他账户，如需继续绑定，请在PC端解绑该微信号。"
                                )
                            } else {
                                ToastUtils.showShortToast(Utils.getContext(), "绑定失败")
                            }
                        } else {
                            ToastUtils.showShortToast(Utils.getContext(), "绑定失败")
                        }
                    } else {
                        ToastUtils.showShortToast(Utils.getContext(), "绑定失败")
                    }
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register in onCreate, so no further bus events are delivered to this
        // activity.
        BusManager.getBus().unregister(this)
    }

}
