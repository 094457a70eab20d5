/*
 * Shows an account whose deregistration is pending and lets the user withdraw the request or log
 * out. initLiveData observes two LiveData streams on DeregisterViewModel and then asks it to fetch
 * deregister info and uncached account info. Those results fill the avatar, nickname, model and
 * the tip text. initView must run first, because the observers write to views it looks up.
 * Withdrawing goes through cancelDregister: on success the account and token state are updated, a
 * DeregisterCancelEvent is posted and the screen closes. On failure, or through onCancel, the user
 * is logged out and the screen closes.
 */
package com.calnetor.rrp.cloud.user.deregister

import android.net.Uri
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_bus.BusManager
import com.calnetor.common_cloud.Cloud
import com.calnetor.common_cloud.user.User
import com.calnetor.common_cloud.user.UserManager
import com.calnetor.common_cloud.user.bean.AccountBean
import com.calnetor.common_imageloader.Imageloader
import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.text.RichTextUtils
import com.calnetor.common_utils.text.UnderLineClickSpan
import com.calnetor.common_utils.toast.ToastDsl
import com.calnetor.common_utils.toast.ToastUtils
import com.calnetor.common_utils.view.statusbar.StatusBarUtils
import com.calnetor.common_view.widget.DYTitleBar
import com.calnetor.iia.module_common.base.BaseActivity
import com.calnetor.iia.module_common.utils.StatusBarStyleUtils
import com.calnetor.rrp.cloud.CalneTorCloud
import com.calnetor.rrp.cloud.R
import com.calnetor.rrp.cloud.common.event.DeregisterCancelEvent
import com.calnetor.irr.my.user.common.LoginHelper
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class DeregisterCancelActivity : BaseActivity() {

    /**
     * All of these stay null until initLiveData and initView assign them, which is why every use
     * goes through a safe call.
     */
    private var viewModel: DeregisterViewModel? = null

    private var ivImage: AppCompatImageView? = null
    private var tvNickname: AppCompatTextView? = null
    private var tvAccountPrompt: AppCompatTextView? = null
    private var tvTips: AppCompatTextView? = null

    override fun getContentLayoutRes(): Int = R.layout.cloud_activity_deregister_cancel

    override fun onCreate(savedInstanceState: Bundle?) {
        StatusBarUtils.translucentStatusBar(this, true)
        StatusBarStyleUtils.setStatusBarStyleToLight(this)
        super.onCreate(savedInstanceState)
        initView()
        initLiveData()
    }

    private fun initLiveData() {
        viewModel = ViewModelProvider(this)[DeregisterViewModel::class.java]
        viewModel?.deregisterInfoRes?.observe(this) {
            tvTips?.run {
                // A null result or a blank submitTimeStr hides the tip. Because the visible branch
                // is only reached when both are present, the `it!!` below cannot fail.
                visibility = if (it?.submitTimeStr.isNullOrBlank()) View.GONE else View.VISIBLE
                if (visibility == View.VISIBLE) {
                    // The trailing span is clickable only because initView gave tvTips a
                    // LinkMovementMethod. Clicking it starts the same withdrawal as onConfirm.
                    text = RichTextUtils.MultiBuilder(Utils.getContext())
                        .appendText("于${it!!.submitTimeStr}申请注销示例公司账号，您的注销申请将在15个工作日内完成处理，如果您在15日内重新登录此账号，可以选择")
                        .appendSpanList(
                            "取消注销申请",
                            UnderLineClickSpan(
                                ContextCompat.getColor(Utils.getContext(), R.color.color_B13),
                                isUnderLine = false
                            ) {
                                cancelDregister()
                            }
                        )
                        .appendText("。")
                        .build()
                }
            }
        }
        viewModel?.accountInfoRes?.observe(this) {
            // A null account result is ignored, so whatever the views already show stays in place.
            it?.also { accountBean ->
                renderUI(accountBean)
            }
        }
        // Both fetches are started after the observers are registered, so the observers receive
        // the results when they are posted.
        viewModel?.fetchDeregisterInfo()
        viewModel?.fetchAccountInfoNoCache()
    }

    private fun initView() {
        rootView?.run {
            findViewById<DYTitleBar>(R.id.common_title_bar)
                ?.setLeftButtonClickListener { view ->
                    finish()
                    ViewClickHookAop.trackViewOnClick(view)
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
            ivImage = findViewById(R.id.iv_image)
            tvNickname = findViewById(R.id.tv_nickname)
            tvAccountPrompt = findViewById(R.id.tv_account_prompt)
            tvTips = findViewById<AppCompatTextView>(R.id.tv_tips)?.apply {
                movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }

    private fun renderUI(accountBean: AccountBean) {
        // A null profile gives a null portrait. The default head drawable is passed to the image
        // loader alongside the URL that Cloud.getUserHeader builds.
        val portrait = accountBean.profile?.portrait
        ivImage?.run {
            Imageloader.showImageView(
                context, R.drawable.cloud_ic_user_default_head,
                Cloud.getUserHeader(portrait), this
            )
        }
        // The nickname and model come from User.getAccountBeanV2(), not from the accountBean
        // passed in. Only the avatar uses the freshly fetched data.
        tvNickname?.text = User.getAccountBeanV2()?.nickName
        tvAccountPrompt?.text = User.getAccountBeanV2()?.model
    }

    fun onAgreement(view: View) {
        // If no notice URL is configured, a fixed protocol URL is used. Any exception from parsing
        // or navigation is printed and swallowed.
        try {
            val schemeUrl = CalneTorCloud.getDeregisterNoticeUrl()
                ?: "https://storage.example/apps/protocols/logoffProtocol.html"

            ARouter.getInstance().build(Uri.parse(schemeUrl)).navigation()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun onConfirm(view: View) {
        cancelDregister()
    }

    fun onCancel(view: View) {
        onLoginOut()
    }

    internal fun cancelDregister() {
        // A callback value of what == 1 counts as success. Every other value logs the user out.
        // The lambda returns false on both paths.
        LoginHelper.cancelDeregister {
            if (it.what == 1) {
                // Because text is set to a non-empty string, the first branch below always shows
                // it. The res branch runs only when there is no text and res is not the -1
                // sentinel.
                val dsl = ToastDsl()
                dsl.text = "撤回注销申请成功！您可以继续正常使用示例应用账号！"
                // When the DSL holds no context, the application context from Utils is used
                // instead.
                val con = dsl.con ?: Utils.getContext()
                val text = dsl.text
                val res = dsl.res
                if (!text.isNullOrEmpty()) {
                    ToastUtils.showShortToastSafe(con, text)
                } else if (res != -1) {
                    ToastUtils.showShortToastSafe(con, res)
                }
                onLoginSuccess()
            } else {
                onLoginOut()
            }
            false
        }
    }

    private fun onLoginOut() {
        UserManager.loginOut()
        finish()
    }

    private fun onLoginSuccess() {
        // If the account fetch has not yet produced a value, or its accounts field is null, the
        // stored account bean is left unchanged.
        viewModel?.accountInfoRes?.value?.also {
            if (it.accounts != null) {
                User.setAccountBean(it)
            }
        }
        // The stored token bean is rewritten with deregisterInProcess cleared. If there is no
        // token bean, null is passed back to setTokenBean.
        User.setTokenBean(User.getTokenBean()?.apply {
            deregisterInProcess = false
        })

        // The event goes out before finish() so listeners can refresh while this screen closes.
        BusManager.getBus().post(DeregisterCancelEvent())
        finish()
    }
}
