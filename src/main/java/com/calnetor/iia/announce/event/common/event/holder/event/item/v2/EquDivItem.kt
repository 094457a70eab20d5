/*
 * Renders a stock dividend and bonus-share item. It optionally tints the container by the bonus
 * ratio. It then adds rows for shares bonused or converted per 10, cash dividend per 10, record
 * date and payout date.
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

class EquDivItem(context: Context) : BaseV2Item(context) {
    override fun addContentView(event: ListBean, oneItemContent: LinearLayout) {
        // The background is touched only when the event asks for it; otherwise the container keeps
        // whatever background it already has.
        if (event.isShouldRenderBackground) {
            if (event.divRatio != null) {
                // Only a bonus ratio above 5.0 gets the solid color_R4 fill; e.g. 6.0 does, while
                // 5.0, lower values or a null ratio use the theme drawable.
                if (event.divRatio!! > 5.0) {
                    oneItemContent.setBackgroundColor(ContextCompat.getColor(context, R.color.color_R4))
                } else {
                    // LIGHT picks the transparent drawable; DARK and null both pick the other one.
                    oneItemContent.setBackgroundResource(
                        if (mThemeColor == EThemeColor.LIGHT) R.drawable.announce_rect_solid_transparent_corner_4
                        else R.drawable.announce_rect_solid_3961b1_corner_4
                    )
                }
            } else {
                oneItemContent.setBackgroundResource(
                    if (mThemeColor == EThemeColor.LIGHT) R.drawable.announce_rect_solid_transparent_corner_4
                    else R.drawable.announce_rect_solid_3961b1_corner_4
                )
            }
        }
        // divRatio wins over transRatio: with divRatio 3.0 and transRatio 5.0 the row uses the
        // 10送%s股 pattern, and only when both are null does it show the no_data string.
        val valueStr = if (event.divRatio != null) {
            EventItemUtils.checkNumber("10送%s股", event.divRatio)
        } else if (event.transRatio != null) {
            EventItemUtils.checkNumber("10转增%s股", event.transRatio)
        } else {
            context.getString(R.string.no_data)
        }
        oneItemContent.addView(
            EventItemView(context)
                .setItem("送转股数：", valueStr)
                .setKeyColor(getKeyColor(mThemeColor))
                .setValueColor(getValueColor(mThemeColor))
        )
        // The cash dividend always goes through checkNumber, so a missing cashDiv is left to that
        // helper.
        oneItemContent.addView(
            EventItemView(context)
                .setItem("分红派息：", EventItemUtils.checkNumber("10派%s元", event.cashDiv))
                .setKeyColor(getKeyColor(mThemeColor))
                .setValueColor(getValueColor(mThemeColor))
        )
        oneItemContent.addView(
            EventItemView(context)
                .setItem("登记日：", EventItemUtils.checkDate(event.recordDate))
                .setKeyColor(getKeyColor(mThemeColor))
                .setValueColor(getValueColor(mThemeColor))
        )
        oneItemContent.addView(
            EventItemView(context)
                .setItem("派息日：", EventItemUtils.checkDate(event.divDate))
                .setKeyColor(getKeyColor(mThemeColor))
                .setValueColor(getValueColor(mThemeColor))
        )
    }
}
