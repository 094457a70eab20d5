/*
 * Drives account deregistration for a logged-in user: it shows the user's avatar, nickname and
 * phone, requests an SMS code, takes the typed code, asks for confirmation in a dialog and then
 * submits the request through DeregisterViewModel. Code requests go through getVerifyCode. Error
 * codes -501 and -120 open a picture-verification screen with request code 1000. onActivityResult
 * stores the returned slider offset and requests a code again. SmsTimerUtils holds the resend
 * countdown shared with blockFunc, which updates the button label; onDestroy resets it. On a
 * successful submit, closing the success dialog logs out, clears the web cache and finishes the
 * activity.
 */
package com.calnetor.rrp.cloud.user.deregister

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_cloud.Cloud
import com.calnetor.common_cloud.user.User
import com.calnetor.common_cloud.user.UserInfoManager
import com.calnetor.common_cloud.user.UserManager
import com.calnetor.common_cloud.user.bean.BaseContentBean
import com.calnetor.common_imageloader.Imageloader
import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.log.LogUtils
import com.calnetor.common_utils.toast.ToastDsl
import com.calnetor.common_utils.toast.ToastUtils
import com.calnetor.common_utils.view.statusbar.StatusBarUtils
import com.calnetor.iia.module_common.base.BaseActivity
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.module_common.utils.StatusBarStyleUtils
import com.calnetor.rrp.cloud.CalneTorCloud
import com.calnetor.rrp.cloud.R
import com.calnetor.rrp.cloud.common.dialog.CustomDialog
import com.calnetor.rrp.cloud.common.dialog.CalnetorNewDialog
import com.calnetor.rrp.cloud.databinding.CloudActivityDeregisterBinding
import com.calnetor.irr.my.user.EProcessType
import com.calnetor.irr.my.user.common.utils.SmsTimerUtils
import com.calnetor.rrp.cloud.utils.AppInfoUtils
import com.calnetor.rrp.cloud.utils.CloudTrackHelper
import com.tencent.smtt.sdk.QbSdk

class DeregisterActivity : BaseActivity() {

    private var viewModel: DeregisterViewModel? = null
    private lateinit var binding: CloudActivityDeregisterBinding
    /**
     * Stays 0 until picture verification returns an "offset" extra. It is then kept and passed to
     * every later fetchVerifyCode call.
     */
    private var mSliderOffset = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.translucentStatusBar(this, true)
        StatusBarStyleUtils.setStatusBarStyleToLight(this)
        binding = CloudActivityDeregisterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this).get(DeregisterViewModel::class.java)
        // Without a login the activity routes to the mobile input screen and finishes before
        // initView, so no listeners or user data are set up.
        if (!User.isLogin()) {
            ARouter.getInstance().build("/dycloud/mobile/input").navigation()
            finish()
            return
        }
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Resetting the shared countdown here stops it from carrying over into the next time this
        // screen opens.
        SmsTimerUtils.resetCountdown()
        deregisterAlertDialog?.dismiss()
        deregisterSuccessDialog?.dismiss()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        try {
            // Request code 1000 is the picture verification started in onMobileLoginError. Only a
            // successful result with data retries the code request; any other result goes to
            // super. Any exception is printed instead of crashing the activity.
            if (data != null && requestCode == 1000 && resultCode == Activity.RESULT_OK) {
                SmsTimerUtils.resetCountdown()
                if (data.hasExtra("offset")) {
                    mSliderOffset = data.getIntExtra("offset", 0)
                }
                if (SmsTimerUtils.isCountdownCompleted()) {
                    getVerifyCode()
                }
            } else {
                super.onActivityResult(requestCode, resultCode, data)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getContentLayoutRes(): Int {
        return R.layout.cloud_activity_deregister
    }

    private fun initView() {
        initRfView()
        // One listener serves both the title bar back button and the cancel button: it hides the
        // keyboard, then leaves the screen.
        val viewOnClickListener = View.OnClickListener {
            AppInfoUtils.hideSoftKeyboard(this)
            finish()
        }
        // 返回 / 取消
        binding.commonTitleBar.setLeftButtonClickListener(viewOnClickListener)
        binding.tvCancel.setOnClickListener(viewOnClickListener)
        // 确认注销
        binding.tvConfirm.setOnClickListener {
            showDeregisterAlertDialog()
        }
        // 获取验证码
        binding.tvBtnGet.setOnClickListener {
            // While a countdown is running, a tap only shows a toast and sends no request.
            if (!SmsTimerUtils.isCountdownCompleted()) {
                showToast("验证码已发送，1分钟内请勿重复提交")
            } else {
                AppInfoUtils.showKeyboard(binding.etCode)
                getVerifyCode()
            }
        }
        // 清除按钮
        binding.ivClearCode.setOnClickListener {
            binding.etCode.setText("")
            binding.ivClearCode.visibility = View.GONE
        }
        // 输入框改变监听
        binding.etCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                changeUI()
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        // 用户 头像、昵称、手机
        val imageId = UserInfoManager.getAccountInfo()?.user?.imageId?.toString()
        // The imageId is stringified only when present. If it is null or empty, nothing is loaded
        // and the layout's own image stays.
        if (!imageId.isNullOrEmpty()) {
            Imageloader.showImageView(
                binding.ivImage.context,
                R.drawable.cloud_ic_user_default_head,
                Cloud.getUserHeader(imageId),
                binding.ivImage
            )
        }
        binding.tvNickname.text = User.getAccountBeanV2()?.nickName
        // getVerifyCode later reads this displayed text back to derive the phone number used for
        // tracking.
        binding.tvPhone.text = User.getAccountBeanV2()?.model


    }

    private fun initRfView() {
        // The robot-finance theme swaps in red drawables, colors and the red alert icon. Otherwise
        // the layout's defaults stay.
        if (CalneTorCloud.isRobotFinance()){
            binding.ivTopTitleBg.visibility =View.INVISIBLE
            binding.tvConfirm.background=ContextCompat.getDrawable(application,R.drawable.cloud_selector_drawable_enable_shape_ff4040_50_ff4040)
            binding.tvBtnGet.setTextColor(ContextCompat.getColor(application,R.color.cloud_selector_color_enable_ff4040_h5))
            binding.tvCancel.setTextColor(CalneTorCloud.getCloudThemeColor())
            binding.tvCancel.background=ContextCompat.getDrawable(application,R.drawable.cloud_rect_stroke_ff4040_corners_21)
            // The leading 20 is the alpha byte (0x20 = 32 of 255), giving a faint tint of ff4040
            // behind the tips text.
            binding.tvTips.setBackgroundColor(Color.parseColor("#20ff4040"))
            binding.tvTips.setTextColor(CalneTorCloud.getCloudThemeColor())
            val drawable1 =
                ContextCompat.getDrawable(this, R.drawable.cloud_ic_alert_red)
            if (drawable1 != null) {
                // setCompoundDrawables draws nothing unless the drawable has bounds, so bounds are
                // set to its minimum size first.
                drawable1.setBounds(
                    0,
                    0,
                    drawable1.minimumWidth,
                    drawable1.minimumHeight
                )
                binding.tvTips.setCompoundDrawables(drawable1, null, null, null)
            }
        }
    }

    private fun changeUI() {
        // 验证码有数字就显示“清除按钮”
        var codeLength = 0
        if (binding.etCode.text != null) {
            // A null text counts as length 0. For example, typing "1" gives length 1, which shows
            // the clear icon and enables confirm. Deleting it hides the icon and disables confirm
            // again.
            codeLength = binding.etCode.text?.length ?: 0
        }
        val visibility = if (codeLength > 0) View.VISIBLE else View.GONE
        // The visibility is assigned only when it differs from the current one.
        if (visibility != binding.ivClearCode.visibility) {
            binding.ivClearCode.visibility = visibility
        }
        binding.tvConfirm.isEnabled = codeLength > 0

    }

    /**
     * 提交注销申请
     */
    private fun checkAndSubmit() {
        // Whitespace-only input trims to empty and returns here. Confirm then stays disabled, as
        // the dialog left it, until the next edit runs changeUI.
        val codeStr = binding.etCode.text?.toString()?.trim() ?: ""
        if (codeStr.isEmpty()) {
            return
        }
        // Result code 0 shows the success dialog and leaves confirm disabled. Any other code, or a
        // stream error, shows a toast and re-enables confirm so the user can retry.
        viewModel?.requestDeregister(codeStr)
            ?.compose(bindToLifecycle())
            ?.compose(RxJavaUtils.observableIoToMain())
            ?.subscribe(object : NextErrorObserver<BaseContentBean<Any?>>() {
                override fun onError(t: Throwable) {
                    showToast("验证码异常，请重试！")
                    binding.tvConfirm.isEnabled = true
                }

                override fun onNext(o: BaseContentBean<Any?>) {
                    if (o.code == 0) {
                        showDeregisterSuccessDialog()
                    } else {
                        showToast("验证码异常，请重试！")
                        binding.tvConfirm.isEnabled = true
                    }
                }
            })
    }

    private fun getVerifyCode() {
        val phone = binding.tvPhone.text?.toString() ?: ""
        // realPhone is used only for the success tracking event below.
        val realPhone = viewModel?.obtainRealPhoneNumber(phone) ?: ""
        // 获取验证码
        binding.tvBtnGet.isEnabled = false
        viewModel?.fetchVerifyCode(mSliderOffset)
            ?.compose(bindToLifecycle())
            ?.compose(RxJavaUtils.observableIoToMain())
            ?.subscribe(object : NextErrorObserver<BaseContentBean<Any?>>() {
                override fun onError(t: Throwable) {
                    showToast("发送失败")
                    binding.tvBtnGet.isEnabled = true
                }

                override fun onNext(netInfo: BaseContentBean<Any?>) {
                    var code = netInfo.code
                    // A zero code whose Boolean content is false counts as a failure. For example,
                    // {code 0, content false} becomes -120 and leads to picture verification.
                    if (code == 0 && netInfo.content is Boolean && !(netInfo.content as Boolean)) {
                        code = -120
                    }
                    var enableSendBtn = true
                    if (code == 0) {
                        //发送成功，开始倒计时
                        showToast("发送成功")
                        SmsTimerUtils.startTimer(blockFunc)
                        enableSendBtn = false
                        CloudTrackHelper.clickSmsCodeSendSucceedTrack(realPhone)
                    } else {
                        onMobileLoginError(code)
                    }
                    binding.tvBtnGet.isEnabled = enableSendBtn
                }

            })
    }

    private fun onMobileLoginError(code: Int) {
        // Both -501 (too frequent) and -120 (too many wrong codes) show their own toast, then open
        // picture verification for result 1000. -102 reports a bad phone format, and any other
        // code shows a generic failure.
        if (code == -501 || code == -120) {
            if (code == -501) {
                showToast("验证码发送频繁，1分钟后再试")
            } else {
                showToast("验证码错误多次，请重新获取")
            }
            ARouter.getInstance().build("/dycloud/verify/picture")
                .withString("processType", EProcessType.VERIFY_CODE_LOGIN.name)
                .navigation(this, 1000)
            return
        }
        if (code == -102) {
            showToast("手机格式不正确")
        } else {
            showToast("发送失败")
        }
    }

    // 有文字显示文字，否则显示资源文字
    private fun showToast(msg: String) {
        // A null context in the DSL falls back to Utils.getContext(). The resource id is used only
        // when the text is empty and the id is not -1.
        val dsl = ToastDsl()
        dsl.text = msg
        val con = dsl.con ?: Utils.getContext()
        val text = dsl.text
        val res = dsl.res
        if (!text.isNullOrEmpty()) {
            ToastUtils.showShortToastSafe(con, text)
        } else if (res != -1) {
            ToastUtils.showShortToastSafe(con, res)
        }
    }

    /**
     * This receives the remaining seconds from SmsTimerUtils. For example, 60 shows "重新获取(60s)".
     * At 0 or below, the label returns to "获取验证码" and the button is re-enabled.
     */
    private val blockFunc: ((Long) -> Unit) = { it ->
        LogUtils.i("count-down time=" + it)
        binding.tvBtnGet.text = "重新获取(${it}s)"
        if (it <= 0) {
            binding.tvBtnGet.text = "获取验证码"
            binding.tvBtnGet.isEnabled = true
        }
    }

    /**
     * 注销确认弹框
     */
    private var deregisterAlertDialog: CustomDialog? = null
    private fun showDeregisterAlertDialog() {
        // The dialog is built once and reused. Its confirm action disables tvConfirm first, so it
        // cannot be tapped again while the request runs.
        if (deregisterAlertDialog == null) {
            deregisterAlertDialog = CalnetorNewDialog(this)
                .setTitle("注意")
                .setMsg("该账号一旦注销，所有的数据和购买记录均将被清除，且无法恢复，请谨慎操作")
                .setPositiveButton("确认注销") {
                    binding.tvConfirm.isEnabled = false
                    AppInfoUtils.hideSoftKeyboard(this)
                    checkAndSubmit()
                }
                .setNegativeButton("取消", null)
                .setCanceledOnTouchOutside(false)
        }
        // The isShow check stops repeated taps from showing the same dialog twice.
        if (deregisterAlertDialog != null && !deregisterAlertDialog!!.isShow()) {
            deregisterAlertDialog?.show()
        }
    }

    /**
     * 注销成功弹框
     */
    private var deregisterSuccessDialog: CustomDialog? = null
    private fun showDeregisterSuccessDialog() {
        // Touches outside the dialog do not close it. Its dismissal, not the positive button
        // itself, is what logs out, clears the QbSdk WebView cache and finishes the activity.
        if (deregisterSuccessDialog == null) {
            deregisterSuccessDialog = CalnetorNewDialog(this)
                .setTitle("温馨提示")
                .setMsg("注销申请待审核，15个自然日内完成，即将跳转到首页")
                .setPositiveButton("确定", null)
                .setOnDismissListener {
                    // 退出登录并清空缓存
                    UserManager.loginOut()
                    QbSdk.clearAllWebViewCache(this, false)
                    finish()
                }
                .setCanceledOnTouchOutside(false)
        }
        if (deregisterSuccessDialog != null && !deregisterSuccessDialog!!.isShow()) {
            deregisterSuccessDialog?.show()
        }
    }

}
