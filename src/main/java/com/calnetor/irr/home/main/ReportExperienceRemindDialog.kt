/*
 * Shows a full-screen reminder dialog with a title, body text and a link, all read from fragment
 * arguments in onViewCreated before the click listeners exist. Missing arguments fall back to
 * empty strings. The close button only dismisses. The action button opens the link and then
 * dismisses. Both buttons report the click to the two click-tracking helpers.
 */
package com.calnetor.irr.home.main

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.module_common.base.BaseFullScreenDialogFragment
import com.calnetor.irr.home.R
import com.calnetor.servicethirdparty.ServiceThirdParty
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class ReportExperienceRemindDialog : BaseFullScreenDialogFragment()  {
    private lateinit var remindTitle: String
    private lateinit var remindContent: CharSequence
    private lateinit var remindLink: String

    companion object {
        const val KEY_REMIND_TITLE = "key_remind_title"
        const val KEY_REMIND_CONTENT = "key_remind_content"
        const val KEY_REMIND_LINK = "key_remind_link"
    }

    override fun getLayoutResId(): Int = R.layout.home_dialog_report_experience_remind

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        remindTitle = arguments?.getString(KEY_REMIND_TITLE) ?: ""
        remindContent = arguments?.getCharSequence(KEY_REMIND_CONTENT) ?: ""
        // With no link argument, remindLink is "" and the action button goes through the ARouter
        // branch.
        remindLink = arguments?.getString(KEY_REMIND_LINK) ?: ""
        view.findViewById<View>(R.id.ivClose)?.let {
            it.setOnClickListener { _ ->
                dismissAllowingStateLoss()
                ViewClickHookAop.trackViewOnClick(it)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }

        view.findViewById<View>(R.id.btn1)?.let {
            it.setOnClickListener { _ ->
                try {
                    // "pages/h5/index?id=1" opens as a mini-program page; any other value, such as
                    // "/report/detail", is parsed as a Uri and routed through ARouter.
                    if (remindLink.startsWith("pages/h5/index")) {
                        ServiceThirdParty.wxMiniProgram.openProgram(remindLink)
                    } else {
                        ARouter.getInstance().build(Uri.parse(remindLink)).navigation()
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                dismissAllowingStateLoss()
                ViewClickHookAop.trackViewOnClick(it)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }

        // The title and body views are filled after the listeners; a view missing from the layout
        // is skipped through the safe call.
        view.findViewById<AppCompatTextView>(R.id.tv_title)?.let {
            it.text = remindTitle
        }

        view.findViewById<AppCompatTextView>(R.id.tv_remind)?.let {
            it.text = remindContent
        }

    }

}
