/*
 * Full-screen confirmation dialog for syncing the account's stock names and codes into a watchlist
 * group. It also has a toggle row that flips a boolean flag. show() stores the caller's callback
 * and attaches the dialog to the activity from ActivityLifecycle.getLastActivity(). Confirm hands
 * the current flag to that callback and dismisses, while cancel only dismisses.
 * dismissAllowingStateLoss clears the callback, so each show() call needs its own, and every
 * button click is also reported to two click-tracking helpers.
 */
package com.calnetor.irr.balance.thirdpaird.shgsec.stocktrade

import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.calnetor.iia.module_common.base.ActivityLifecycle
import com.calnetor.iia.module_common.base.BaseFullScreenDialogFragment
import com.calnetor.irr.balance.R
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * 同步到自选确认弹窗
 */
class SunKongStockAttentionDialog : BaseFullScreenDialogFragment() {

    override fun getLayoutResId() = R.layout.balance_sun_kong_stock_attention_dialog

    /**
     * Starts true, so confirming without touching the toggle passes true to the callback.
     */
    private var isNotAttention = true
    private var confirmCallBack: ((Boolean) -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tv_sun_kong_desc)?.let {
            val descStr =
                "示例应用（示例公司）申请使用您证券账户的股票名称和代码，将其同步到自选股的“重点关注”分组下。" +
                        "<font color=#ff4439>如您的账户股票有变动，需要手动再次同步。</font>"
            // Html.fromHtml renders the font tag so the second sentence appears in red.
            it.text = Html.fromHtml(descStr)
        }
        view.findViewById<View>(R.id.tv_btn_confirm)?.setOnClickListener { v ->
            confirmCallBack?.invoke(isNotAttention)
            // Runs after the callback because the override below nulls confirmCallBack.
            dismissAllowingStateLoss()
            ViewClickHookAop.trackViewOnClick(v)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        view.findViewById<View>(R.id.tv_btn_cancel)?.setOnClickListener { v ->
            dismissAllowingStateLoss()
            ViewClickHookAop.trackViewOnClick(v)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        view.findViewById<View>(R.id.tv_not_attention)?.setOnClickListener { v ->
            isNotAttention = !isNotAttention
            refreshAttentionView()
            ViewClickHookAop.trackViewOnClick(v)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    override fun dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss()
        confirmCallBack = null
    }

    fun show(callBack: ((Boolean) -> Unit)?) {
        try {
            confirmCallBack = callBack
            // If the cast fails, the exception is caught and printed and the dialog is not shown.
            val activity = ActivityLifecycle.getLastActivity() as FragmentActivity
            if (!activity.isFinishing) {
                show(activity.supportFragmentManager, "SunKongStockAttentionDialog")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun refreshAttentionView() {
        view?.findViewById<TextView>(R.id.tv_not_attention)?.let { tv ->
            val resId = if (isNotAttention) R.drawable.common_ic_checkbox_selected else R.drawable.common_ic_checkbox
            val drawable = ContextCompat.getDrawable(tv.context, resId)
            // setCompoundDrawables uses the drawable's own bounds, so they are set to its minimum
            // size first.
            drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            tv.setCompoundDrawables(drawable, null, null, null)
        }
    }
}
