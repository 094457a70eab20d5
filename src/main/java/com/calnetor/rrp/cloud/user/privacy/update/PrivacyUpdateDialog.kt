/*
 * Shows the full-screen policy update notice, built from the "content" argument, with tappable
 * links to the user agreement and privacy policy. Agreeing dismisses the dialog, stores the
 * "version" argument through PrivacyUpdateHelper.restoreNewVersion and then runs afterAgreeBlock.
 * Disagreeing opens PrivacyRetainDialog with the same version and block before dismissing this
 * dialog, so that dialog decides whether the version is stored or the process ends.
 * PrivacyUpdateHelper creates this dialog and fills both arguments.
 */
package com.calnetor.rrp.cloud.user.privacy.update

import android.os.Bundle
import android.view.View
import android.widget.ScrollView
import android.widget.TextView

import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.iia.module_common.base.BaseFullScreenDialogFragment
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.module_common.view.TagsTextViewNoSkin
import com.calnetor.rrp.cloud.CalneTorCloud
import com.calnetor.rrp.cloud.R
import com.calnetor.rrp.cloud.user.privacy.PrivacyBrowseUtils
import com.calnetor.rrp.cloud.utils.AppInfoUtils

/**
 * Agreeing persists the "version" argument so the same version is not offered again. Disagreeing
 * hands the same version and callback to PrivacyRetainDialog. The default is for the fragment
 * manager, which recreates the dialog with no arguments: the caller's block does not come back.
 */
class PrivacyUpdateDialog(private val afterAgreeBlock: () -> Unit = {}) : BaseFullScreenDialogFragment() {

    override fun getLayoutResId(): Int = R.layout.cloud_privacy_update_dialog

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no "content" argument, the body shows "--" between the fixed greeting and the
        // closing line.
        val content = arguments?.getString("content") ?: "--"
        val appName = AppInfoUtils.getAppName(Utils.getContext())
        var title = "尊敬的${appName}用户：\n\n"
        title += content
        title += "\n\n若您同意协议内容，请点击“同意”，感谢您的支持与理解。\n\n"
        view.findViewById<TextView>(R.id.tv_content)?.text = title
        view.findViewById<TagsTextViewNoSkin>(R.id.tv_privacy)?.run {
            setSpannableText("点击查看《用户协议》和《${appName}隐私政策》\n\n")
            // Each TagBinder label must match a substring of the text set just above, including
            // appName, for its tap handler to attach to that span.
            val bindList =
                arrayOf(
                    TagsTextViewNoSkin.TagBinder("《用户协议》") {
                        // A null or blank URL makes the tag do nothing. Errors from opening the
                        // browser are printed and not rethrown, so a bad URL cannot crash the
                        // dialog.
                        if (CalneTorCloud.userAgreementUrl.isNullOrBlank()) return@TagBinder
                        try {
                            PrivacyBrowseUtils.openBrowserByUrl(context, CalneTorCloud.userAgreementUrl)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    },
                    TagsTextViewNoSkin.TagBinder("《${appName}隐私政策》") {
                        if (CalneTorCloud.privacyPolicyUrl.isNullOrBlank()) return@TagBinder
                        try {
                            PrivacyBrowseUtils.openBrowserByUrl(context, CalneTorCloud.privacyPolicyUrl)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                )
            setClickableTags(*bindList)
        }
        initBtn(view)
    }

    private fun initBtn(contentView: View) {
        // The scroll area is held to 40% of the screen height, for example 0.4 × 2000 px = 800 px,
        // so the buttons stay on screen under long tips.
        contentView.findViewById<ScrollView>(R.id.scrollView).layoutParams.height = (ScreenUtils.getScreenHeight(context) * 0.4).toInt()

        contentView.findViewById<View>(R.id.btnAgree)?.setOnClickListener {
            dismissAllowingStateLoss()
            // The version is read at click time. A missing argument gives 0, and 0 is what gets
            // stored.
            val newVerInfo = arguments?.getInt("version") ?: 0
            PrivacyUpdateHelper.restoreNewVersion(newVerInfo)
            afterAgreeBlock.invoke()
        }

        contentView.findViewById<View>(R.id.btnDisagree)?.let { btnDisagree ->
            RxJavaUtils.viewClick(btnDisagree) {
                val activity = activity
                // With no attached activity, no retain dialog is shown, but this dialog is still
                // dismissed below.
                if (activity != null) {
                    val newVerInfo = arguments?.getInt("version") ?: 0
                    // The callback goes to the retain dialog through its constructor, and the
                    // version goes in its arguments, which is the only part that survives
                    // recreation.
                    PrivacyRetainDialog(afterAgreeBlock).apply {
                        arguments = Bundle().apply {
                            putInt("version", newVerInfo)
                        }
                    }.also { dialog ->
                        dialog.show(activity.supportFragmentManager, "PrivacyUpdateDialog")
                    }
                }
                dismissAllowingStateLoss()
            }
        }
    }
}
