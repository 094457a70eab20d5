package com.calnetor.iia.module_common.span

import android.graphics.Color
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * Link-style span with a default blue, optional underline (off by default) and optional bold. A click runs the block and
 * then reports the widget to both trackers.
 */
class ClickSpan constructor(
        val clickBlock : () -> Unit,
        val colorInt: Int = Color.rgb(61, 125, 255),
        val bold: Boolean = true,
        val underline: Boolean = false,
) :ClickableSpan(){
    override fun onClick(widget: View) {
        clickBlock.invoke()
        ViewClickHookAop.trackViewOnClick(widget)
        SensorsDataAutoTrackHelper.trackViewOnClick(widget)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = colorInt
        ds.isUnderlineText = underline
        if(bold){
            ds.typeface = Typeface.DEFAULT_BOLD
        }
    }
}
