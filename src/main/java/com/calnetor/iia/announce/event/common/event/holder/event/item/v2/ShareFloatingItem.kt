/*
 * Renders a lock-up expiry event as four rows: date, share count, market value and share of total
 * capital. The background ignores event data and is chosen from the inherited theme alone. Every
 * row takes its key and value colours from the inherited getKeyColor/getValueColor.
 */
package com.calnetor.iia.announce.event.common.event.holder.event.item.v2

import android.content.Context
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.calnetor.iia.announce.R
import com.calnetor.iia.announce.event.common.event.EventItemUtils
import com.calnetor.iia.announce.event.common.event.EventItemView
import com.calnetor.iia.announce.event.common.event.holder.event.BaseV2Item
import com.calnetor.iia.module_common.view.EThemeColor
import com.calnetor.irr.rrp_api.announce.bean.event.ListBean

/**
 * 限售解禁展示项
 */
class ShareFloatingItem(context: Context) : BaseV2Item(context) {

    override fun addContentView(event: ListBean, oneItemContent: LinearLayout) {
        if (event.isShouldRenderBackground) {
            oneItemContent.background = ContextCompat.getDrawable(context,
                if (mThemeColor == EThemeColor.LIGHT) R.drawable.announce_rect_solid_g4_corner_4
                else R.drawable.announce_rect_solid_36884f_corner_4)
        }
        // The unlock date is passed through checkString, not checkDate, so the string helper
        // handles it.
        oneItemContent.addView(EventItemView(context)
                .setItem("解禁日期：", EventItemUtils.checkString(event.floatDate))
                .setKeyColor(getKeyColor(mThemeColor))
                .setValueColor(getValueColor(mThemeColor)))
        // The count and value rows pass 10000.0 as a second argument to checkNumber, while the
        // percentage row does not. The suffix appended afterwards is only the base unit.
        oneItemContent.addView(EventItemView(context)
                .setItem("解禁股数：", EventItemUtils.checkNumber(event.floatNum, 10000.0) + "股")
                .setKeyColor(getKeyColor(mThemeColor))
                .setValueColor(getValueColor(mThemeColor)))
        oneItemContent.addView(EventItemView(context)
                .setItem("解禁市值：", EventItemUtils.checkNumber(event.floatValue, 10000.0) + "元")
                .setKeyColor(getKeyColor(mThemeColor))
                .setValueColor(getValueColor(mThemeColor)))
        oneItemContent.addView(EventItemView(context)
                .setItem("占总股本：", EventItemUtils.checkNumber(event.capitalRatio) + "%")
                .setKeyColor(getKeyColor(mThemeColor))
                .setValueColor(getValueColor(mThemeColor)))
    }
}
