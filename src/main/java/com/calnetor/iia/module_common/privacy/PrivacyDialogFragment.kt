/*
 * Shows a full-screen privacy consent dialog whose text and styling depend on the app's label.
 * onViewCreated fills a tag-aware text view with the consent text and makes the two bracketed
 * document titles open router links. initBtn then sizes the scroll area and wires the agree,
 * disagree and close buttons. Each choice is reported through the optional blockCallback, and
 * agreeing also records consent in AppPrivacyManager and posts a PrivacyAgreeEvent on the bus.
 * Both dismiss paths reset the appear status and notify WindowQueueManager.
 */
package com.calnetor.iia.module_common.privacy

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_bus.BusManager
import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.iia.module_common.R
import com.calnetor.iia.module_common.base.BaseFullScreenDialogFragment
import com.calnetor.iia.module_common.manager.windowqueue.WindowQueueManager
import com.calnetor.iia.module_common.view.TagsTextViewNoSkin
import com.calnetor.irr.rrp_api.privacy.event.PrivacyAgreeEvent
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * blockCallback receives true on agree and false on disagree or close; when it is null, no one is
 * notified.
 */
class PrivacyDialogFragment(
    private val blockCallback: ((Boolean) -> Unit)? = null
) : BaseFullScreenDialogFragment() {
    override fun getLayoutResId(): Int = R.layout.common_privacy_dialog_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The label is read once, so the body text and the tag strings use the same value.
        val appName = appName
        val tvPrivacyContent = view.findViewById<TagsTextViewNoSkin>(R.id.tvPrivacyContent)
        // One specific label selects a variant whose second and third items differ; every other
        // label, including an empty one, gets the default text.
        val sampleText = if ("萝卜理财" == appName) {
            "欢迎您使用${appName}App！我们公司非常重视您的隐私保护和个人信息保护。\n\n" +
                    "在您使用${appName}App服务前，请认真阅读并了解《用户协议》和《${appName}隐私政策》全部条款。\n\n" +
                    "1、为帮助您注册、登陆、证券开户，我们会申请使用您的联络方式、位置、设备信息等必要信息；\n\n" +
                    "2、当您使用上传图片等识别内容服务时，我们会申请使用您的相机、相册等信息；\n\n" +
                    "3、为了方便您搜索基金或文章，我们可能会收集或使用您的搜索历史、浏览等信息；\n\n" +
                    "请同意并接受我们的用户协议和隐私政策条款。\n"
        } else {
            "欢迎您使用${appName}App！我们公司非常重视您的隐私保护和个人信息保护。\n\n" +
                    "在您使用${appName}App服务前，请认真阅读并了解《用户协议》和《${appName}隐私政策》全部条款。\n\n" +
                    "1、为帮助您注册、登陆、证券开户，我们会申请使用您的联络方式、位置、设备信息等必要信息；\n\n" +
                    "2、当您使用上传图片等识别自选股服务时，我们会申请使用您的相机、相册等信息；\n\n" +
                    "3、为了方便您搜索股票或文章，我们可能会收集或使用您的搜索历史、浏览等信息；" +
                    " \n\n请同意并接受我们的用户协议和隐私政策条款。\n"
        }

        tvPrivacyContent.setSpannableText(sampleText)
        // The tag texts repeat the bracketed titles inside sampleText, built with the same
        // appName.
        tvPrivacyContent.setClickableTags(
            TagsTextViewNoSkin.TagBinder("《用户协议》") {
                // The target URI comes from a string resource and is handed to ARouter for
                // navigation.
                ARouter.getInstance().build(
                    Uri.parse(
                        tvPrivacyContent.resources.getString(
                            R.string.calnetor_user_protocol
                        )
                    )
                ).navigation()
            },
            TagsTextViewNoSkin.TagBinder("《${appName}隐私政策》") {
                ARouter.getInstance().build(
                    Uri.parse(
                        tvPrivacyContent.resources.getString(
                            R.string.app_user_privacy_protocol
                        )
                    )
                ).navigation()
            }
        )

        initBtn(view, appName)
    }

    private fun initBtn(view: View, appName: CharSequence) {
        //高度取屏幕的一半
        val scrollView = view.findViewById<ScrollView>(R.id.scrollView)
        // Caps the scroll area at half the screen height, converted to whole pixels.
        scrollView.layoutParams.height = ScreenUtils.getScreenHeight(context).toInt() / 2

        val btnDisagree = view.findViewById<TextView>(R.id.btnDisagree)
        // Dismisses first, then reports false; the two tracking calls run last.
        btnDisagree.setOnClickListener {
            dismissAllowingStateLoss()
            // 不同意
            blockCallback?.invoke(false)
            ViewClickHookAop.trackViewOnClick(it)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        val btnAgree = view.findViewById<TextView>(R.id.btnAgree)
        // For that one label, the agree text gets its own color and the close icon below is
        // hidden, which leaves only the two buttons.
        if ("萝卜理财" == appName) {
            btnAgree.setTextColor(Color.parseColor("#165987"))
        }
        // Consent is stored before the callback and the bus event, so listeners see the agreed
        // status.
        btnAgree.setOnClickListener {
            AppPrivacyManager.restoreAgreeStatus()
            blockCallback?.invoke(true)
            dismissAllowingStateLoss()
            BusManager.getBus().post(PrivacyAgreeEvent())
            ViewClickHookAop.trackViewOnClick(it)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        val ivClose = view.findViewById<View>(R.id.ivClose)
        if ("萝卜理财" == appName) {
            ivClose.visibility = View.GONE
        }
        ivClose.setOnClickListener {
            dismissAllowingStateLoss() // 不同意
            blockCallback?.invoke(false)
            ViewClickHookAop.trackViewOnClick(it)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    /**
     * Exceptions from resetting the status or from the fragment dismissal are printed and
     * swallowed, so windowFinish still runs and the window queue can advance.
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
     * Mirrors dismiss() for the state-loss variant, which all three buttons use.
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

    /**
     * A fixed tag identifies this dialog in the FragmentManager.
     */
    fun show(manager: FragmentManager) {
        super.show(manager, "PrivacyDialogFragment")
    }

    /**
     * Recomputed on every access; it returns an empty string when the fragment has no context, and
     * otherwise takes the label from the application-wide ApplicationInfo.
     */
    private val appName: CharSequence
        get() {
            val packageManager = context?.packageManager
            return packageManager?.getApplicationLabel(Utils.getContext().applicationInfo) ?: ""
        }
}
