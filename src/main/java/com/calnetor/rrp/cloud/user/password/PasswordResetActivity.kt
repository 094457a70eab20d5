/*
 * Runs the SMS-verified password screen that either sets a password (SET_PWD, the default) or
 * resets a forgotten one (FORGET_PWD), chosen by the routed param. onCreate injects the route
 * extras and sets the process type, then init wires the views and initData sends the first code.
 * In the forget flow, initData first checks that the phone number is registered. A throttled
 * title-bar button runs doConfirmAction, which validates both passwords and then calls
 * requestSetPasswordRequest. Server codes become toasts or a return to the captcha or phone-input
 * screen. mProcessType, phoneNumber and the shared SmsTimerUtils countdown steer every step.
 */
package com.calnetor.rrp.cloud.user.password

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common.net.rx.BaseNetObserver
import com.calnetor.common_cloud.user.User
import com.calnetor.common_cloud.user.UserInfoManager
import com.calnetor.common_cloud.user.UserManager
import com.calnetor.common_cloud.user.bean.BaseContentBean
import com.calnetor.common_cloud.user.bean.CloudBaseBean
import com.calnetor.common_cloud.user.bean.MobileUserInfoBean
import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.toast.ToastDsl
import com.calnetor.common_utils.toast.ToastUtils
import com.calnetor.common_view.base.ActivityStackManager
import com.calnetor.iia.module_common.base.BaseTitleActivity
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.module_common.utils.ShapeUtils
import com.calnetor.rrp.cloud.CalneTorCloud
import com.calnetor.rrp.cloud.R
import com.calnetor.irr.my.user.EProcessType
import com.calnetor.irr.my.user.common.utils.SmsTimerUtils
import com.calnetor.rrp.cloud.user.common.view.VerifyCodeEditText
import com.calnetor.irr.my.user.mobile.MobileInputActivity
import com.calnetor.irr.my.user.setting.PwdCheckUtils
import com.calnetor.irr.my.user.verify.SwipeCaptchaActivity
import com.calnetor.rrp.cloud.utils.CloudTrackHelper
import com.jakewharton.rxbinding2.view.RxView
import java.util.concurrent.TimeUnit

/**
 * Sets the toast text and shows it, falling back to the string resource when the text is empty.
 */
private fun ToastDsl.showText(msg: String) {
    text = msg
    // An explicit context set on the DSL wins; otherwise the application context from Utils is
    // used.
    val context = con ?: Utils.getContext()
    val toastText = text
    if (!toastText.isNullOrEmpty()) {
        ToastUtils.showShortToastSafe(context, toastText)
    } else if (res != -1) {
        ToastUtils.showShortToastSafe(context, res)
    }
}

/**
 * Screen state lives in the injected route fields and mProcessType; all network results are bound
 * to the activity lifecycle and delivered on the main thread.
 */
class PasswordResetActivity : BaseTitleActivity() {
    /**
     * Routed process-type name; when not blank it must exactly match an EProcessType constant,
     * because valueOf throws for any other text.
     */
    @JvmField
    @Autowired
    var param = ""
    /**
     * 手机号
     */
    @JvmField
    @Autowired
    var phoneNumber = ""
    /**
     * Decides whether the phone number is sent with the SMS request, whether registration is
     * checked first and which screen success returns to.
     */
    private var mProcessType: EProcessType = EProcessType.SET_PWD

    private lateinit var tvMobile: AppCompatTextView
    private lateinit var tvPwdHint1: AppCompatTextView
    private lateinit var tvPwdHint2: AppCompatTextView
    private lateinit var tvPwdHint3: AppCompatTextView
    private lateinit var etPassword01 : AppCompatEditText
    private lateinit var ivClear01 : AppCompatImageView
    private lateinit var etPassword02 : AppCompatEditText
    private lateinit var ivClear02 : AppCompatImageView
    private lateinit var tvSendCode : AppCompatTextView
    private lateinit var etCode : VerifyCodeEditText

    /**
     * Passed unchanged to requestSliderSmsInfo; this class only reads it, and it stays 0 unless
     * other code sets this public field.
     */
    @JvmField var sliderOffset = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before param or phoneNumber is read, or both stay empty and the default SET_PWD
        // flow is used.
        ARouter.getInstance().inject(this)
        if (!param.isBlank()) {
            mProcessType = EProcessType.valueOf(param)
        }

        // init has to come before initData, because the countdown started there writes into
        // tvSendCode.
        init()
        initData()
    }

    override fun getContentLayoutRes(): Int {
        return R.layout.cloud_activity_password_reset
    }

    private fun init() {
        tvMobile = findViewById(R.id.tvMobile)
        tvPwdHint1 = findViewById(R.id.tv_pwd_hint_1)
        tvPwdHint2 = findViewById(R.id.tv_pwd_hint_2)
        tvPwdHint3 = findViewById(R.id.tv_pwd_hint_3)
        etPassword01 = findViewById(R.id.et_password_01)
        ivClear01 = findViewById(R.id.ivClear01)
        etPassword02 = findViewById(R.id.et_password_02)
        ivClear02 = findViewById(R.id.ivClear02)
        tvSendCode = findViewById(R.id.tvSendCode)
        etCode = findViewById(R.id.etCode)

        // Confirm starts disabled and grey; the password watchers enable it once both fields hold
        // non-blank text.
        mTitleBar.rightTextView.setTextColor(ContextCompat.getColor(this, R.color.color_H5))
        mTitleBar.rightTextView.isEnabled = false

        tvMobile.text = phoneNumber

        // Converts 4dp to pixels, e.g. 8px at density 2.0, giving one oval bullet instance shared
        // by all three hint rows.
        val dis = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, resources.displayMetrics).toInt()
        val drawable = ShapeUtils.createOvalShape(ContextCompat.getColor(this, R.color.color_H5), dis, dis)
        tvPwdHint1.setCompoundDrawables(drawable, null, null, null)
        tvPwdHint2.setCompoundDrawables(drawable, null, null, null)
        tvPwdHint3.setCompoundDrawables(drawable, null, null, null)

        etPassword01.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                // Re-evaluated after every edit so the confirm button follows the current contents
                // of both fields.
                checkConfirmEnable()

                if (editable != null) {
                    // The clear icon appears only while the field has at least one character.
                    ivClear01.visibility = if (editable.isNotEmpty()) View.VISIBLE else View.GONE
                }
            }
        })

        etPassword02.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                checkConfirmEnable()

                if (s != null) {
                    ivClear02.visibility = if (s.isNotEmpty()) View.VISIBLE else View.GONE
                }
            }
        })

        // Clearing fires the watcher, which hides the icon and disables confirm again.
        ivClear01.setOnClickListener { etPassword01.text?.clear() }
        ivClear02.setOnClickListener { etPassword02.text?.clear() }

        setRxClickEvent()

        tvSendCode.setTextColor(CalneTorCloud.cloudThemeColor)
        // A manual resend sends the code and restarts the timer, whose callbacks keep the button
        // disabled until the count reaches 0.
        tvSendCode.setOnClickListener {
            sendSmsCode()
            SmsTimerUtils.startTimer{ counter -> setCountdown(counter)}
        }
    }

    private fun initData() {
        // While an earlier countdown is still running (e.g. the screen was reopened within the
        // window), no new SMS is sent; the toast is shown and the timer is resumed for this
        // screen.
        if (!SmsTimerUtils.isCountdownCompleted()) {
            ToastDsl().showText("验证码已发送，1分钟内请勿重复提交")
            SmsTimerUtils.startTimer{ counter -> setCountdown(counter)}
            return
        }

        // The forget flow sends the code only after requestUserInfo confirms the number is
        // registered.
        if (mProcessType == EProcessType.FORGET_PWD) {
            requestUserInfo()
        } else {
            sendSmsCode()
            SmsTimerUtils.startTimer{ counter -> setCountdown(counter)}
        }
    }

    /**
     * Each tick shows the remaining count; e.g. 45 leaves the button grey and disabled, while 0
     * enables it and setSendEnable replaces the text with the resend label.
     */
    internal fun setCountdown(counter: Long) {
        tvSendCode.text = "验证码已发送，" + counter + "后重新获取"
        setSendEnable(counter == 0L)
    }

    private fun setSendEnable(enable: Boolean) {
        if (enable) {
            tvSendCode.setTextColor(CalneTorCloud.cloudThemeColor)
            tvSendCode.text = "重新发送验证码"
        } else {
            tvSendCode.setTextColor(ContextCompat.getColor(this, R.color.color_H5))
        }

        tvSendCode.isEnabled = enable
    }

    @SuppressLint("CheckResult")
    private fun setRxClickEvent() {
        // throttleFirst keeps only the first click in each 500ms window, so a double tap runs one
        // confirm; tracking is recorded before the action runs.
        RxView.clicks(mTitleBar.rightTextView)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .doOnNext {
                    CloudTrackHelper.clickSetPwdTrack()
                }
                .subscribe {
                    doConfirmAction()
                }
    }

    /**
     * Checks run in order: a blank field returns silently, a mismatch and a pattern failure each
     * show a toast, and only a pair that passes all three reaches the network. The pattern is
     * checked on password01 alone because equality is already known.
     */
    private fun doConfirmAction() {
        val password01 = etPassword01.text?.toString() ?: ""
        val password02 = etPassword02.text?.toString() ?: ""

        if (password01.isBlank() || password02.isBlank()) {
            return
        }

        if (password01 != password02) {
            ToastDsl().showText("两次输入密码不一致")
            return
        }

        if (!PwdCheckUtils.checkPwdPattern(password01)) {
            ToastDsl().showText("密码规则不正确")
            return
        }

        requestSetPasswordRequest(password01)
    }

    private fun sendSmsCode() {
        // Only the forget flow sends phoneNumber; SET_PWD passes null.
        val sendMobile = if (mProcessType == EProcessType.FORGET_PWD) phoneNumber else null
        UserManager.requestSliderSmsInfo(sliderOffset, sendMobile, "roboapp")
                .compose(bindToLifecycle<BaseContentBean<Any>>())
                .compose(RxJavaUtils.observableIoToMain())
                .subscribe(object : NextErrorObserver<BaseContentBean<Any>>() {
                    override fun onNext(netInfo: BaseContentBean<Any>) {
                        // Code 0 is success; any other code goes to onVerifyCodeError for the two
                        // password flows, and other process types get a generic failure toast.
                        when (netInfo.code) {
                            0 -> {
                                ToastDsl().showText("发送成功")
                                CloudTrackHelper.clickSmsCodeSendSucceedTrack(phoneNumber)
                            }
                            else -> {
                                when (mProcessType) {
                                    EProcessType.FORGET_PWD, EProcessType.SET_PWD -> onVerifyCodeError(netInfo.code)
                                    else -> ToastDsl().showText("发送失败")
                                }
                            }
                        }
                    }

                    // Transport or parsing failures always end in the generic send-failed toast.
                    override fun onError(e: Throwable) {
                        ToastDsl().showText("发送失败")
                    }
                })
    }

    /**
     * Maps send-code error codes to toasts and navigation; codes not listed fall to the generic
     * failure toast.
     */
    private fun onVerifyCodeError(errorCode: Int) {
        when (errorCode) {
            -501 -> {
                ToastDsl().showText("验证码发送频繁，1分钟后再试")
                // Pops back to an existing captcha screen if it is in the stack; otherwise opens
                // the captcha route with the current process type and phone number so it can
                // resume this flow.
                if (ActivityStackManager.exist(SwipeCaptchaActivity::class.java)) {
                    ActivityStackManager.finishTo(SwipeCaptchaActivity::class.java)
                } else {
                    ARouter.getInstance().build("/dycloud/verify/picture")
                        .withString("processType", mProcessType.name)
                        .withString("phoneNumber", phoneNumber)
                        .navigation()
                }
            }
            -120 -> {
                ToastDsl().showText("图形验证码未通过")
                if (ActivityStackManager.exist(SwipeCaptchaActivity::class.java)) {
                    ActivityStackManager.finishTo(SwipeCaptchaActivity::class.java)
                } else {
                    ARouter.getInstance().build("/dycloud/verify/picture")
                        .withString("processType", mProcessType.name)
                        .withString("phoneNumber", phoneNumber)
                        .navigation()
                }
            }
            // Code 16 acts only in the forget flow, returning to phone input or opening it; in
            // SET_PWD it does nothing.
            16 -> {
                if (mProcessType == EProcessType.FORGET_PWD) {
                    ToastDsl().showText("手机格式不正确")

                    if (ActivityStackManager.exist(MobileInputActivity::class.java)) {
                        ActivityStackManager.finishTo(MobileInputActivity::class.java)
                    } else {
                        ARouter.getInstance().build("/dycloud/mobile/input")
                            .withString("processType", EProcessType.FORGET_PWD.name)
                            .greenChannel()
                            .navigation()
                    }
                }
            }
            12, 18 -> ToastDsl().showText("验证码错误")
            20 -> ToastDsl().showText("验证码过期")
            // These codes return to the captcha screen with no toast.
            13, 38, 51 -> ActivityStackManager.finishTo(SwipeCaptchaActivity::class.java)
            else -> ToastDsl().showText("发送失败")
        }
    }

    /**
     * Registration check for the forget flow: the code is sent and the timer started only when the
     * response code is 0 and data holds a non-empty mobile.
     */
    private fun requestUserInfo() {
        UserManager.requestUserInfo(phoneNumber)
                .compose(bindToLifecycle<CloudBaseBean<MobileUserInfoBean>>())
                .compose(RxJavaUtils.observableIoToMain())
                .subscribe(object : BaseNetObserver<CloudBaseBean<MobileUserInfoBean>>() {
                    override fun doNext(netBean: CloudBaseBean<MobileUserInfoBean>) {
                        when (netBean.code) {
                            0 -> {
                                val userInfoBean = netBean.data
                                // A missing data object and an empty mobile both count as an
                                // unregistered number.
                                if (userInfoBean == null || TextUtils.isEmpty(userInfoBean.mobile)) {
                                    ToastDsl().showText("手机号未注册")
                                } else {
                                    sendSmsCode()
                                    SmsTimerUtils.startTimer{ counter -> setCountdown(counter)}
                                }
                            }
                            else -> ToastDsl().showText("发送失败")
                        }
                    }

                    // On a request failure the stack is unwound to the captcha screen before the
                    // toast is shown.
                    override fun doError(e: Throwable) {
                        ActivityStackManager.finishTo(SwipeCaptchaActivity::class.java)
                        ToastDsl().showText("发送失败")
                    }

                    override fun doComplete() {
                    }
                })
    }

    private  fun requestSetPasswordRequest(password: String) {
        // The code must have at least 6 characters; e.g. 4 entered digits produce the prompt toast
        // and no request.
        val code = etCode.passString
        if (code.length < 6) {
            ToastDsl().showText("请输入短信验证码")
            return
        }

        // A logged-in user sends an empty mobile; otherwise the routed phone number identifies the
        // account.
        val mobile = if (User.isLogin()) "" else phoneNumber

        UserManager.requestResetPassword(mobile, code, password)
                .compose(bindToLifecycle<BaseContentBean<Any>>())
                .compose(RxJavaUtils.observableIoToMain())
                .subscribe(object : NextErrorObserver<BaseContentBean<Any>>() {
                    // Branches are tried in order, so the ERROR_CODE message check applies only
                    // when the code matches none of the listed values.
                    override fun onNext(res: BaseContentBean<Any>) {
                        when {
                            res.code == 0 -> {
                                // The account is refreshed before navigation, and the success
                                // toast is shown after the stack has been unwound.
                                UserInfoManager.refreshAccount()
                                when (mProcessType) {
                                    EProcessType.FORGET_PWD -> ActivityStackManager.finishTo(MobileInputActivity::class.java, true)
                                    EProcessType.SET_PWD -> ActivityStackManager.finishTo(CalneTorCloud.accountSecurityActivityClass, false)
                                    else -> {
                                    }
                                }
                                ToastDsl().showText("密码设置成功")
                            }
                            res.code == -100 -> ToastDsl().showText("手机验证码不正确")
                            res.code == 13 || res.code == 38 -> ToastDsl().showText("设置失败")
                            res.code == 18 -> ToastDsl().showText("验证码错误")
                            res.code == 20 -> ToastDsl().showText("验证码过期")
                            // In the forget flow with phone input still in the stack, the app
                            // returns there; in every case the format toast is shown.
                            res.code == 16 -> {
                                if (mProcessType == EProcessType.FORGET_PWD && ActivityStackManager.exist(MobileInputActivity::class.java)) {
                                    ActivityStackManager.finishTo(MobileInputActivity::class.java)
                                }
                                ToastDsl().showText("手机格式不正确")
                            }
                            "ERROR_CODE" == res.message -> ToastDsl().showText("验证码错误")
                            else -> ToastDsl().showText("设置失败")
                        }
                    }

                    override fun onError(err: Throwable) {
                        ToastDsl().showText("设置失败")
                    }
                })
    }

    /**
     * isNullOrBlank treats whitespace-only input as empty, matching the isBlank check in
     * doConfirmAction.
     */
    private fun checkConfirmEnable() {
        setConfirmEnable(!etPassword01.text.isNullOrBlank() && !etPassword02.text.isNullOrBlank())
    }

    private fun setConfirmEnable(enable: Boolean) {
        // The enabled flag and the color change together: theme color when enabled, grey H5 when
        // disabled.
        mTitleBar.rightTextView.isEnabled = enable
        if (enable) {
            mTitleBar.rightTextView.setTextColor(CalneTorCloud.cloudThemeColor)
        } else {
            mTitleBar.rightTextView.setTextColor(ContextCompat.getColor(this, R.color.color_H5))
        }
        if (enable) {
            setRxClickEvent()
        }
    }

}
