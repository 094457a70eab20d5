/*
 * Shows a full-screen reminder dialog whose text and link come from the fragment arguments.
 * onViewCreated reads the arguments first, so the lateinit fields are set before either button can
 * be clicked. The close button only dismisses. The action button opens the link and then
 * dismisses. Both buttons report the click to the two click-tracking helpers after dismissing.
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

class OrderExpireRemindDialog : BaseFullScreenDialogFragment() {

    private lateinit var url: String
    private lateinit var remindTxt: CharSequence

    companion object {
        const val KEY_EXPIRE_URL = "key_expire_url"
        const val KEY_EXPIRE_REMIND = "key_expire_remind"
    }

    override fun getLayoutResId(): Int = R.layout.home_dialog_order_expire_remind

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing key or a missing arguments bundle falls back to "", so the lateinit fields are
        // always initialized here.
        url = arguments?.getString(KEY_EXPIRE_URL) ?: ""
        remindTxt = arguments?.getCharSequence(KEY_EXPIRE_REMIND) ?: ""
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
                    // The prefix picks the route: "pages/h5/index?id=1" opens as a mini-program
                    // page, while "/home/detail" is parsed as a Uri and handed to ARouter.
                    if (url.startsWith("pages/h5/index")) {
                        ServiceThirdParty.wxMiniProgram.openProgram(url)
                    } else {
                        ARouter.getInstance().build(Uri.parse(url)).navigation()
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                dismissAllowingStateLoss()
                ViewClickHookAop.trackViewOnClick(it)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }

        view.findViewById<AppCompatTextView>(R.id.tv_remind)?.let {
            it.text = remindTxt
        }
    }
}
