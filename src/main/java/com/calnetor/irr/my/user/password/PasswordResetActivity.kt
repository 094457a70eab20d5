/*
 * Screen where the user sets a new password after an SMS code is sent to them, driven by a process
 * type, slider offset and phone number read from the route extras. On creation it sends the code
 * and runs a countdown on the send button through SmsTimerUtils; in the forgot-password flow it
 * first checks that the number has a user. The two password fields turn on the title bar's confirm
 * text once both are non-blank. A throttled tap on it checks that the fields match and pass
 * PwdCheckUtils, then submits the password with the six-character code. Server result codes become
 * toasts or a return to, or opening of, the captcha or mobile-input screens.
 */
package com.calnetor.irr.my.user.password

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import android.widget.Toast

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common.net.rx.BaseNetObserver
import com.calnetor.common.tracking.Tracking
import com.calnetor.common.tracking.annontations.PageTracking
import com.calnetor.common.tracking.bean.ClickTrackInfo
import com.calnetor.common_cloud.user.User
import com.calnetor.common_cloud.user.UserInfoManager
import com.calnetor.common_cloud.user.UserManager
import com.calnetor.common_cloud.user.bean.BaseContentBean
import com.calnetor.common_cloud.user.bean.CloudBaseBean
import com.calnetor.common_cloud.user.bean.MobileUserInfoBean
import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.toast.ToastUtils
import com.calnetor.common_view.base.ActivityStackManager
import com.calnetor.iia.module_common.base.BaseTitleActivity
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.module_common.utils.ShapeUtils
import com.calnetor.irr.my.R
import com.calnetor.rrp.cloud.user.security.AccountSecurityActivity
import com.calnetor.irr.my.user.EProcessType
import com.calnetor.irr.my.user.common.utils.SmsTimerUtils
import com.calnetor.rrp.cloud.user.common.view.VerifyCodeEditText
import com.calnetor.irr.my.user.mobile.MobileInputActivity
import com.calnetor.irr.my.user.setting.PwdCheckUtils
import com.calnetor.irr.my.user.verify.SwipeCaptchaActivity
import com.jakewharton.rxbinding2.view.RxView

import java.util.concurrent.TimeUnit

import kotlin.jvm.JvmField

//设置重新密码页面
@PageTracking(
        moduleId = 5L,
        pageId = 18L,
        pageName = "设置密码"
)
@Route(path = "/rrpmy/setting/password")
class PasswordResetActivity : BaseTitleActivity() {

    /**
     * Passed unchanged to requestSliderSmsInfo with every code request, and stays 0 when the
     * launching intent has no "offset" extra.
     */
    @Autowired(name = "offset")
    @JvmField
    var sliderOffset: Int = 0

    /**
     * Name of an EProcessType constant; blank leaves mProcessType at SET_PWD.
     */
    @Autowired(name = "processType")
    @JvmField
    var param: String = ""

    /**
     * Shown in tvMobile and forwarded to the captcha and tracking calls. It is the mobile sent
     * with the code request only in FORGET_PWD, and with the reset only when no user is logged in.
     */
    @Autowired(name = "phoneNumber")
    @JvmField
    var phoneNumber: String = ""

    /**
     * Chooses the startup path in initData, the mobile sent with the code, the handling of error
     * codes and which screen the stack pops back to after success.
     */
    private var mProcessType = EProcessType.SET_PWD

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before param is read below, because until then the fields still hold their
        // defaults.
        ARouter.getInstance().inject(this)
        if (!param.isBlank()) {
            // valueOf throws IllegalArgumentException for a string that names no EProcessType
            // constant.
            mProcessType = EProcessType.valueOf(param)
        }
        init()
        initData()
    }

    override fun getContentLayoutRes(): Int {
        return R.layout.my_activity_password_reset
    }

    private fun init() {
        mTitleBar.setTitleText("设置密码")
        mTitleBar.setRightTextVisible(true)
        mTitleBar.setRightText("完成")
        mTitleBar.rightTextView.setTextColor(
                ContextCompat.getColor(this, R.color.color_H5)
        )
        // Stays disabled until checkConfirmEnable sees text in both password fields.
        mTitleBar.rightTextView.isEnabled = false

        findViewById<AppCompatTextView>(R.id.tvMobile).text = phoneNumber

        // Converts 4dp to whole pixels for the bullet dot, e.g. 12px on a screen with density 3.0.
        val size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, resources.displayMetrics).toInt()
        val drawable = ShapeUtils.createOvalShape(ContextCompat.getColor(this, R.color.color_H5), size, size)
        // One drawable instance is shared by all three hint rows.
        findViewById<AppCompatTextView>(R.id.tv_pwd_hint_1).setCompoundDrawables(drawable, null, null, null)
        findViewById<AppCompatTextView>(R.id.tv_pwd_hint_2).setCompoundDrawables(drawable, null, null, null)
        findViewById<AppCompatTextView>(R.id.tv_pwd_hint_3).setCompoundDrawables(drawable, null, null, null)

        findViewById<AppCompatEditText>(R.id.et_password_01).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Runs on every edit of either field, so the confirm state always reflects both
                // fields together.
                checkConfirmEnable()
                s?.let {
                    // The clear icon shows only while this field has text, and hides again after
                    // ivClear01 empties it.
                    findViewById<AppCompatImageView>(R.id.ivClear01).visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        findViewById<AppCompatEditText>(R.id.et_password_02).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                checkConfirmEnable()
                s?.let {
                    findViewById<AppCompatImageView>(R.id.ivClear02).visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        findViewById<AppCompatImageView>(R.id.ivClear01).setOnClickListener {
            findViewById<AppCompatEditText>(R.id.et_password_01).text?.clear()
        }

        findViewById<AppCompatImageView>(R.id.ivClear02).setOnClickListener {
            findViewById<AppCompatEditText>(R.id.et_password_02).text?.clear()
        }

        setRxClickEvent()

        // A manual resend sends a new request and restarts the countdown, and setSendEnable keeps
        // the button disabled until the count reaches zero.
        findViewById<AppCompatTextView>(R.id.tvSendCode).setOnClickListener {
            sendSmsCode()
            SmsTimerUtils.startTimer { this.setCountdown(it) }
        }
    }

    /**
     * A countdown still running from an earlier send is resumed without sending again. Otherwise
     * FORGET_PWD confirms the number first through requestUserInfo, and every other type sends the
     * code at once.
     */
    private fun initData() {
        if (!SmsTimerUtils.isCountdownCompleted()) {
            ToastUtils.showShortToast(Utils.getContext(), "验证码已发送，1分钟内请勿重复提交")
            SmsTimerUtils.startTimer { this.setCountdown(it) }
        } else if (mProcessType == EProcessType.FORGET_PWD) {
            requestUserInfo()
        } else {
            sendSmsCode()
            SmsTimerUtils.startTimer { this.setCountdown(it) }
        }
    }

    /**
     * Receives the remaining count from SmsTimerUtils; at 0 setSendEnable replaces this text with
     * the resend label and enables the button.
     */
    @SuppressLint("SetTextI18n")
    fun setCountdown(counter: Long) {
        val tvSendCode = findViewById<AppCompatTextView>(R.id.tvSendCode)
        tvSendCode.text = "验证码已发送，" + counter + "后重新获取"
        setSendEnable(counter == 0L)
    }

    private fun setSendEnable(isEnable: Boolean) {
        if (isEnable) {
            findViewById<AppCompatTextView>(R.id.tvSendCode).setTextColor(
                    ContextCompat.getColor(Utils.getContext(), R.color.color_B13))
            findViewById<AppCompatTextView>(R.id.tvSendCode).text = "重新发送验证码"
        } else {
            findViewById<AppCompatTextView>(R.id.tvSendCode).setTextColor(
                    ContextCompat.getColor(this, R.color.color_H5))
        }
        // The click listener from init only fires while this is true, which blocks resends during
        // the countdown.
        findViewById<AppCompatTextView>(R.id.tvSendCode).isEnabled = isEnable
    }

    @SuppressLint("CheckResult")
    private fun setRxClickEvent() {
        // throttleFirst passes the first tap and drops any others within the next 500 ms. The
        // click is tracked in doOnNext before doConfirmAction runs.
        RxView.clicks(mTitleBar.rightTextView)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .doOnNext {
                    Tracking.INSTANCE.helper.clickTrack(ClickTrackInfo.Builder()
                            .setModuleId(5L)
                            .setPageId(18L)
                            .setClickId(1L)
                            .setName("设置密码")
                            .build())
                }
                .subscribe {
                    doConfirmAction()
                }
    }

    private fun doConfirmAction() {
        // A null Editable becomes an empty string, which the blank check below rejects without a
        // toast.
        val pwd1 = findViewById<AppCompatEditText>(R.id.et_password_01).text?.toString() ?: ""
        val pwd2 = findViewById<AppCompatEditText>(R.id.et_password_02).text?.toString() ?: ""

        if (pwd1.isBlank() || pwd2.isBlank()) {
            return
        }

        // The match test is exact, so a trailing space in only one field counts as a mismatch.
        if (pwd1 != pwd2) {
            ToastUtils.showShortToast(this, "两次输入密码不一致")
            return
        }

        // Only a password that passes PwdCheckUtils reaches the network; the SMS code is checked
        // later, in requestSetPasswordRequest.
        if (PwdCheckUtils.checkPwdPattern(pwd1)) {
            requestSetPasswordRequest(pwd1)
        } else {
            ToastUtils.showLongToast(Utils.getContext(), "密码规则不正确")
        }
    }

    //获取验证码
    fun sendSmsCode() {
        //修改密码没有手机号,传null,忘记密码手机号非空
        val mobile = if (mProcessType == EProcessType.FORGET_PWD) phoneNumber else null
        // Results are handled on the main thread after observableIoToMain, so the callbacks can
        // show toasts and change the back stack.
        UserManager.requestSliderSmsInfo(sliderOffset, mobile, "roboapp")
                .compose(bindToLifecycle<BaseContentBean<Any>>())
                .compose(RxJavaUtils.observableIoToMain<BaseContentBean<Any>>())
                .subscribe(object : NextErrorObserver<BaseContentBean<Any>>() {
                    override fun onNext(netInfo: BaseContentBean<Any>) {
                        if (netInfo.code == 0) {
                            Toast.makeText(Utils.getContext(), "发送成功", Toast.LENGTH_SHORT).show()
                            Tracking.INSTANCE.helper.clickTrack(ClickTrackInfo.Builder()
                                    .setModuleId(5L)
                                    .setPageId(19L)
                                    .setName("验证码发送成功")
                                    .setClickId(1L)
                                    .setInfo(phoneNumber)
                                    .build())
                        } else {
                            // Non-zero codes in FORGET_PWD and SET_PWD are handled in
                            // onVerifyCodeError; any other process type only gets a generic
                            // failure toast.
                            when (mProcessType) {
                                EProcessType.FORGET_PWD, EProcessType.SET_PWD -> onVerifyCodeError(netInfo.code)
                                else -> Toast.makeText(Utils.getContext(), "发送失败", Toast.LENGTH_SHORT).show()
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        Toast.makeText(Utils.getContext(), "发送失败", Toast.LENGTH_SHORT).show()
                    }
                })
    }

    //获取验证码错误情况
    private fun onVerifyCodeError(errorCode: Int) {
        // Codes -501 and -120 go back to a SwipeCaptchaActivity already in the stack, or open the
        // picture route with the same processType and phoneNumber. Codes 13, 38 and 51 call
        // finishTo on the captcha screen without checking that it exists.
        when (errorCode) {
            -501 -> {
                ToastUtils.showShortToast(Utils.getContext(), "验证码发送频繁，1分钟后再试")
                if (ActivityStackManager.exist(SwipeCaptchaActivity::class.java)) {
                    ActivityStackManager.finishTo(SwipeCaptchaActivity::class.java)
                } else {
                    ARouter.getInstance().build("/rrpmy/verify/picture")
                            .withString("processType", mProcessType.name)
                            .withString("phoneNumber", phoneNumber)
                            .navigation()
                }
            }
            12, 18 -> ToastUtils.showShortToast(Utils.getContext(), "验证码错误")
            13, 38, 51 -> ActivityStackManager.finishTo(SwipeCaptchaActivity::class.java)
            // In SET_PWD, code 16 falls through here with no toast and no navigation.
            16 -> if (mProcessType == EProcessType.FORGET_PWD) {
                ToastUtils.showShortToast(Utils.getContext(), "手机格式不正确")
                if (ActivityStackManager.exist(MobileInputActivity::class.java)) {
                    ActivityStackManager.finishTo(MobileInputActivity::class.java)
                } else {
                    // greenChannel is applied here but not on the captcha route above.
                    ARouter.getInstance().build("/rrpmy/mobile/input")
                            .withString("processType", EProcessType.FORGET_PWD.name)
                            .greenChannel()
                            .navigation()
                }
            }
            20 -> ToastUtils.showShortToast(Utils.getContext(), "验证码过期")
            -120 -> {
                ToastUtils.showShortToast(Utils.getContext(), "图形验证码未通过")
                if (ActivityStackManager.exist(SwipeCaptchaActivity::class.java)) {
                    ActivityStackManager.finishTo(SwipeCaptchaActivity::class.java)
                } else {
                    ARouter.getInstance().build("/rrpmy/verify/picture")
                            .withString("processType", mProcessType.name)
                            .withString("phoneNumber", phoneNumber)
                            .navigation()
                }
            }

            else -> {
                ToastUtils.showShortToast(Utils.getContext(), "发送失败")
            }
        }
    }

    /**
     * Used only by the FORGET_PWD start path. A code is sent only when the reply has code 0,
     * non-null data and a non-empty mobile; a network error returns to the captcha screen.
     */
    private fun requestUserInfo() {
        UserManager.requestUserInfo(phoneNumber)
                .compose(bindToLifecycle<CloudBaseBean<MobileUserInfoBean>>())
                .compose(RxJavaUtils.observableIoToMain<CloudBaseBean<MobileUserInfoBean>>())
                .subscribe(object : BaseNetObserver<CloudBaseBean<MobileUserInfoBean>>() {
                    override fun doNext(netBean: CloudBaseBean<MobileUserInfoBean>) {
                        if (netBean.code == 0) {
                            if (netBean.data != null && !TextUtils.isEmpty(netBean.data!!.mobile)) {
                                sendSmsCode()
                                // The qualified this is needed because a bare this here would be
                                // the observer.
                                SmsTimerUtils.startTimer { this@PasswordResetActivity.setCountdown(it) }
                            } else {
                                ToastUtils.showShortToast(Utils.getContext(), "手机号未注册")
                            }
                        } else {
                            Toast.makeText(this@PasswordResetActivity, "发送失败", Toast.LENGTH_SHORT).show()
                        }
                    }

                    override fun doError(e: Throwable) {
                        ActivityStackManager.finishTo(SwipeCaptchaActivity::class.java)
                        ToastUtils.showShortToast(Utils.getContext(), "发送失败")
                    }

                    override fun doComplete() {}
                })
    }

    private fun requestSetPasswordRequest(password: String) {
        // Fewer than six characters, e.g. "12345", stops here with a toast and sends no request.
        val code = findViewById<VerifyCodeEditText>(R.id.etCode).getPassString()
        if (code.length < 6) {
            Toast.makeText(this, "请输入短信验证码", Toast.LENGTH_SHORT).show()
            return
        }
        // A logged-in user is sent an empty mobile; otherwise the number from the route is used.
        val mobile = if (User.isLogin()) "" else phoneNumber
        UserManager.requestResetPassword(mobile, code, password)
                .compose(bindToLifecycle<BaseContentBean<Any>>())
                .compose(RxJavaUtils.observableIoToMain<BaseContentBean<Any>>())
                .subscribe(object : NextErrorObserver<BaseContentBean<Any>>() {
                    override fun onNext(res: BaseContentBean<Any>) {
                        if (res.code == 0) {
                            // The account is refreshed before the back stack is popped. FORGET_PWD
                            // returns to MobileInputActivity and SET_PWD to
                            // AccountSecurityActivity; any other type stays on this screen.
                            UserInfoManager.refreshAccount()
                            when (mProcessType) {
                                EProcessType.FORGET_PWD -> ActivityStackManager.finishTo(MobileInputActivity::class.java, true)
                                EProcessType.SET_PWD -> ActivityStackManager.finishTo(AccountSecurityActivity::class.java, false)
                                else -> {}
                            }
                            Toast.makeText(Utils.getContext(), "密码设置成功", Toast.LENGTH_SHORT).show()
                        } else {
                            when (res.code) {
                                13, 38 -> ToastUtils.showShortToast(Utils.getContext(), "设置失败")
                                16 -> {
                                    // The stack pops to MobileInputActivity only in FORGET_PWD and
                                    // only when it is in the stack, but the format toast shows in
                                    // every case.
                                    if (mProcessType == EProcessType.FORGET_PWD && ActivityStackManager.exist(MobileInputActivity::class.java)) {
                                        ActivityStackManager.finishTo(MobileInputActivity::class.java)
                                    }
                                    ToastUtils.showShortToast(Utils.getContext(), "手机格式不正确")
                                }
                                18 -> ToastUtils.showShortToast(Utils.getContext(), "验证码错误")
                                20 -> ToastUtils.showShortToast(Utils.getContext(), "验证码过期")
                                else -> ToastUtils.showShortToast(Utils.getContext(), "设置失败")
                            }
                        }
                    }

                    override fun onError(err: Throwable) {
                        ToastUtils.showShortToast(Utils.getContext(), "设置失败")
                    }
                })
    }

    private fun checkConfirmEnable() {
        val pwd1 = findViewById<AppCompatEditText>(R.id.et_password_01).text?.toString()
        val pwd2 = findViewById<AppCompatEditText>(R.id.et_password_02).text?.toString()
        // Whitespace-only text counts as empty, so a field holding just spaces keeps confirm
        // disabled.
        setConfirmEnable(!pwd1.isNullOrBlank() && !pwd2.isNullOrBlank())
    }

    /**
     * Both the enabled state and the color of the confirm text come from this one flag.
     */
    private fun setConfirmEnable(isEnable: Boolean) {
        mTitleBar.rightTextView.isEnabled = isEnable
        mTitleBar.rightTextView.setTextColor(
                ContextCompat.getColor(this, if (isEnable) R.color.color_B13 else R.color.color_H5)
        )
        if (isEnable) {
            setRxClickEvent()
        }
    }
}
