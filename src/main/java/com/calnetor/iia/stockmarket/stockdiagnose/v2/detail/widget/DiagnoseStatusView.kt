package com.calnetor.iia.stockmarket.stockdiagnose.v2.detail.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.iia.stockmarket.R

/**
 * What a diagnosis chart shows in its place while it has no data: a centred "暂无相关数据".
 */
class DiagnoseStatusView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    init {
        gravity = Gravity.CENTER
        textSize = 14f
        setTextColor(ContextCompat.getColor(context, R.color.color_999999))
        minHeight = ScreenUtils.dp2px(120f)
        if (text.isNullOrEmpty()) {
            text = "暂无相关数据"
        }
    }
}
