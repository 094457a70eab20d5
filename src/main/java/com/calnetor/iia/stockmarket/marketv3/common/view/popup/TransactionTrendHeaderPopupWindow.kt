/*
 * Shows a full-screen dimmed popup that holds a HeaderContentView and passes a header bean to it.
 * The init block sets the size, background, focus and animation. It then inflates the layout as
 * the content and caches the content view, so setData can be called at any time after
 * construction.
 */
package com.calnetor.iia.stockmarket.marketv3.common.view.popup

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.calnetor.common_view.widget.popup.PositionFixPopupWindow
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.marketv3.common.view.popup.content.HeaderContentView

class TransactionTrendHeaderPopupWindow(context: Context) : PositionFixPopupWindow(context) {
    private var headerContentView: HeaderContentView? = null

    init {
        height = WindowManager.LayoutParams.MATCH_PARENT
        width = WindowManager.LayoutParams.MATCH_PARENT
        setBackgroundDrawable(ContextCompat.getDrawable(context, R.color.color_40Black))
        isFocusable = true
        isOutsideTouchable = false
        animationStyle = R.style.popupAnimation
        val rootView = LayoutInflater.from(context).inflate(R.layout.stockmarket_popup_transaction_trend_header, null)
        contentView = rootView

        val viewOutside = rootView.findViewById<View>(R.id.view_outside)
        headerContentView = rootView.findViewById(R.id.content)

        // Because isOutsideTouchable is off and the window is MATCH_PARENT, this listener on
        // view_outside handles tap-to-close.
        viewOutside.setOnClickListener {dismiss()}
    }

    fun setData(dataBean: HeaderContentView.DataBean) {
        headerContentView?.setData(dataBean)
    }
}
