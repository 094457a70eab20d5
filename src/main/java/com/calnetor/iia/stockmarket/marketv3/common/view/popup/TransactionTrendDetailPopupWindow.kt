/*
 * Shows a full-screen dimmed popup that holds a DetailContentView and passes data to it. The init
 * block sets the size, background, focus and animation. It then inflates the layout as the content
 * and looks up the content view once, so setData works at any time after construction.
 */
package com.calnetor.iia.stockmarket.marketv3.common.view.popup

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.calnetor.common_view.widget.popup.PositionFixPopupWindow
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.marketv3.common.view.popup.content.DetailContentView

class TransactionTrendDetailPopupWindow(context: Context) : PositionFixPopupWindow(context) {
    private var detailContentView: DetailContentView? = null

    init {
        height = WindowManager.LayoutParams.MATCH_PARENT
        width = WindowManager.LayoutParams.MATCH_PARENT
        setBackgroundDrawable(ContextCompat.getDrawable(context, R.color.color_40Black))
        isFocusable = true
        // Outside touches are off and the window fills the screen, so tapping to close depends on
        // the view_outside listener below.
        isOutsideTouchable = false
        animationStyle = R.style.popupAnimation
        val rootView = LayoutInflater.from(context).inflate(R.layout.stockmarket_popup_transaction_trend_detail, null)
        contentView = rootView

        val viewOutside = rootView.findViewById<View>(R.id.view_outside)
        detailContentView = rootView.findViewById(R.id.content)

        viewOutside.setOnClickListener {dismiss()}
    }

    fun setData(dataBean: DetailContentView.DataBean?) {
        detailContentView?.setData(dataBean)
    }
}
