/*
 * Full-screen dialog with two actions: the close button only dismisses it, while tapping the
 * background image copies a fixed web address to the clipboard, shows a short toast and then
 * dismisses. Both actions use dismissAllowingStateLoss, so dismissal is not refused after the host
 * state has been saved.
 */
package com.calnetor.irr.balance.points.dialog

import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.calnetor.common_utils.Utils
import com.calnetor.iia.module_common.base.BaseFullScreenDialogFragment
import com.calnetor.iia.module_common.utils.ClipboardUtils
import com.calnetor.irr.balance.R

/**
 * 研报购买权益提示
 */
class PdfRightPromptDialog : BaseFullScreenDialogFragment() {
    override fun getLayoutResId(): Int = R.layout.balance_pdf_right_prompt_dialog

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.btn_close)?.setOnClickListener {
            dismissAllowingStateLoss()
        }
        view.findViewById<View>(R.id.iv_bg)?.setOnClickListener {
            ClipboardUtils.copyToClipboard(Utils.getContext(),"https://app.example/v2/selection")
            Toast.makeText(Utils.getContext(),"复制成功",Toast.LENGTH_SHORT).show()
            dismissAllowingStateLoss()
        }
    }
}
