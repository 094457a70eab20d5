/*
 * Shows a full-screen privacy consent dialog. Its body text includes the app name and two
 * clickable tags that open the user agreement URL and the privacy policy URL in a browser. The
 * constructor stores the optional callback in the shared PrivacyHolder.agreeCallback so that
 * UserStayDialogFragment can still invoke it after this dialog closes. Agreeing calls the callback
 * with true and clears the holder. Disagreeing closes this dialog and opens UserStayDialogFragment
 * on the last tracked activity. Every dismissal reports windowFinish to WindowQueueManager.
 */
package com.calnetor.rrp.cloud.user.privacy

import android.os.Bundle
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.iia.module_common.base.ActivityLifecycle
import com.calnetor.iia.module_common.base.BaseFullScreenDialogFragment
import com.calnetor.iia.module_common.manager.windowqueue.WindowQueueManager
import com.calnetor.iia.module_common.privacy.AppPrivacyManager
import com.calnetor.iia.module_common.view.TagsTextViewNoSkin
import com.calnetor.rrp.cloud.CalneTorCloud
import com.calnetor.rrp.cloud.R
import com.calnetor.rrp.cloud.utils.AppInfoUtils
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class PrivacyDialogFragment @JvmOverloads constructor(private val blockCallback: Function1<Boolean, Unit>? = null) : BaseFullScreenDialogFragment() {

    init {
        // A new instance overwrites whatever callback was stored before. Building the dialog with
        // no argument stores null.
        PrivacyHolder.agreeCallback = blockCallback
    }

    override fun getLayoutResId(): Int {
        return R.layout.cloud_privacy_dialog_fragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val appName = AppInfoUtils.getAppName(Utils.getContext())
        val tvPrivacyContent = view.findViewById<TagsTextViewNoSkin>(R.id.tvPrivacyContent)
        tvPrivacyContent.setSpannableText("欢迎您使用${appName}App！我们公司非常重视您的隐私保护和个人信息保护。\n" +
                "\n" +
                "在您使用${appName}App服务前，请认真阅读并了解《用户协议》和《${appName}隐私政策》全部条款。\n" +
                "\n" +
                "1、为帮助您注册、登陆、证券开户，我们会申请使用您的联络方式、位置、设备信息等必要信息；\n" +
                "\n" +
                "2、在您使用线索、资讯服务时，我们将收集您的设备信息、操作日志及浏览记录等信息做个性化推荐；\n" +
                "\n" +
                "未经您许可，我们不会向任何第三方提供您的信息，除法律要求外。")
        // Each tag string is the same bracketed title that appears in the body text. The second
        // one is built with the same appName value.
        tvPrivacyContent.setClickableTags(TagsTextViewNoSkin.TagBinder("《用户协议》") {
            // If the URL is null or blank, the tap does nothing. An exception while opening is
            // only printed, so the dialog stays open.
            if (CalneTorCloud.getUserAgreementUrl().isNullOrBlank().not()) {
                try {
                    PrivacyBrowseUtils.openBrowserByUrl(tvPrivacyContent.context, CalneTorCloud.getUserAgreementUrl())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }, TagsTextViewNoSkin.TagBinder("《$appName" + "隐私政策》") {
            if (CalneTorCloud.getPrivacyPolicyUrl().isNullOrBlank().not()) {
                try {
                    PrivacyBrowseUtils.openBrowserByUrl(tvPrivacyContent.context, CalneTorCloud.getPrivacyPolicyUrl())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
        initBtn(view, appName)
    }

    private fun initBtn(view: View, appName: CharSequence) {
        val scrollView = view.findViewById<ScrollView>(R.id.scrollView)
        val screenHeight = ScreenUtils.getScreenHeight(context)
        // toInt truncates the height before the division. For example, a screen 2400 px tall gives
        // a scroll area of 1200 px.
        scrollView.layoutParams.height = screenHeight.toInt() / 2
        view.findViewById<TextView>(R.id.btnDisagree).setOnClickListener { v ->
            dismissAllowingStateLoss()
            val activity = ActivityLifecycle.lastActivity
            if (activity is FragmentActivity) {
                UserStayDialogFragment()
                    .show(activity.supportFragmentManager, "UserStayDialogFragment")
            }
            ViewClickHookAop.trackViewOnClick(v)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        val btnAgree = view.findViewById<TextView>(R.id.btnAgree)
        if (CalneTorCloud.isRobotFinance()) {
            btnAgree.setBackgroundResource(R.drawable.cloud_jpush_auth_login_btn_bg_ff4040)
        }
        btnAgree.setOnClickListener { v ->
            AppPrivacyManager.restoreAgreeStatus()
            if (blockCallback != null) {
                blockCallback.invoke(true)
            }
            dismissAllowingStateLoss()
            PrivacyHolder.agreeCallback = null
            ViewClickHookAop.trackViewOnClick(v)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    /**
     * An exception from restoreAppearStatus or super.dismiss is printed and swallowed.
     * windowFinish therefore runs whether or not the dismissal succeeded.
     */
    override fun dismiss() {
        try {
            AppPrivacyManager.restoreAppearStatus()
            super.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        WindowQueueManager.instance().windowFinish()
    }

    /**
     * Follows the same contract as dismiss, for use after the host's state may already be saved.
     */
    override fun dismissAllowingStateLoss() {
        try {
            AppPrivacyManager.restoreAppearStatus()
            super.dismissAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        WindowQueueManager.instance().windowFinish()
    }

    fun show(manager: FragmentManager) {
        super.show(manager, "PrivacyDialogFragment")
    }
}
