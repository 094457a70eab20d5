/*
 * A full-screen dialog whose copy button copies fixed text to the clipboard, shows a toast, closes
 * the dialog and reports the click to two tracking helpers. Showing goes through a transaction
 * that tolerates state loss, and the one-argument show skips the call if the fragment is already
 * added.
 */
package com.calnetor.iia.paper.common.notify

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.toast.ToastDsl
import com.calnetor.common_utils.toast.ToastUtils
import com.calnetor.iia.module_common.base.BaseFullScreenDialogFragment
import com.calnetor.iia.module_common.utils.ClipboardUtils
import com.calnetor.iia.paper.R
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class FollowWeChartDialog : BaseFullScreenDialogFragment(){

    override fun getLayoutResId(): Int {
        return R.layout.paper_follow_wechart_dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.tv_copy).setOnClickListener {
            ClipboardUtils.copyToClipboard(Utils.getContext(),"示例应用APP")
            val dsl = ToastDsl()
            dsl.text = "复制成功，请在微信中搜索"
            // A freshly built ToastDsl may carry no context, so the application context is used
            // instead.
            val con = dsl.con ?: Utils.getContext()
            val text = dsl.text
            val res = dsl.res
            // 优先显示文字，否则显示资源文案
            if (!text.isNullOrEmpty()) {
                ToastUtils.showShortToastSafe(con, text)
            } else if (res != -1) {
                ToastUtils.showShortToastSafe(con, res)
            }
            dismiss()
            ViewClickHookAop.trackViewOnClick(it)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    /**
     * The tag argument is ignored and a fixed tag is always used. commitAllowingStateLoss avoids
     * an exception after the host has saved state, but the add may be lost on restore.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        manager.beginTransaction().apply {
            add(this@FollowWeChartDialog, "FollowWeChartDialog")
            commitAllowingStateLoss()
        }
    }

    fun show(fm: FragmentManager) {
        // Adding a fragment that is already added would throw, so repeated calls are ignored.
        if(isAdded) return
        show(fm, "FollowWeChartDialog")
    }

}
