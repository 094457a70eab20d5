/*
 * Shows a popup telling the user they lack access. The layout is set in init, and onViewCreated
 * attaches the click listeners afterwards. The close button only dismisses the popup, while the
 * subscribe button also opens the trace goods page.
 */
package com.calnetor.iia.news.trace.stock.widget

import android.content.Context
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_view.widget.popup.eazy.base.BasePopupWindow
import com.calnetor.iia.news.R
import com.calnetor.irr.rrp_api.trace.ISmartTraceService

class TraceNoAuthPromptPopup(ctx: Context) : BasePopupWindow(ctx) {

    init {
        setContentView(R.layout.news_popup_trace_no_auth_prompt)
    }

    override fun onViewCreated(contentView: View) {
        // Because of the safe call, a view missing from the layout just gets no listener.
        findViewById<View>(R.id.news_iv_btn_1)?.setOnClickListener {
            dismiss()
        }

        // Navigation starts before the popup is dismissed.
        findViewById<View>(R.id.news_tv_subscribe_btn)?.setOnClickListener {
            ARouter.getInstance().navigation(ISmartTraceService::class.java)
                .jumpTraceGoodsPage()
            dismiss()
        }
    }
}
