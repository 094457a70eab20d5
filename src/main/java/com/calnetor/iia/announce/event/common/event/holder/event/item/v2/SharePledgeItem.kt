/*
 * Renders a share-pledge event as four rows: pledgee, pledged shares, pledge period and release
 * date. The background depends only on the inherited theme: LIGHT maps to the g4 drawable and
 * anything else to 36884f. Rows appear in the order they are appended.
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
 * 股份质押展示项
 */
class SharePledgeItem(context: Context) : BaseV2Item(context) {

    override fun addContentView(event: ListBean, oneItemContent: LinearLayout) {
        if (event.isShouldRenderBackground) {
            oneItemContent.background = ContextCompat.getDrawable(context,
                if (mThemeColor == EThemeColor.LIGHT) R.drawable.announce_rect_solid_g4_corner_4
                else R.drawable.announce_rect_solid_36884f_corner_4)
        }
        oneItemContent.addView(EventItemView(context)
                .setItem("质押方：", EventItemUtils.checkString(event.orgName))
                .setKeyColor(getKeyColor(mThemeColor))
                .setValueColor(getValueColor(mThemeColor)))
        // The share count passes 10000.0 to checkNumber as its second argument.
        oneItemContent.addView(EventItemView(context)
                .setItem("质押股数：", EventItemUtils.checkNumber(event.involvesum, 10000.0) + "股")
                .setKeyColor(getKeyColor(mThemeColor))
                .setValueColor(getValueColor(mThemeColor)))
        // The start and end dates are formatted separately and then joined with ~, so checkDate
        // handles each side on its own.
        oneItemContent.addView(
            EventItemView(context)
                .setItem("质押起止日：", EventItemUtils.checkDate(event.beginDate) + "~" + EventItemUtils.checkDate(event.endDate))
                .setKeyColor(getKeyColor(mThemeColor))
                .setValueColor(getValueColor(mThemeColor))
        )
        // Only the release date passes true as checkDate's second argument, so it may be handled
        // differently from the dates above.
        oneItemContent.addView(
            EventItemView(context)
                .setItem("解押日期：", EventItemUtils.checkDate(event.thawDate, true))
                .setKeyColor(getKeyColor(mThemeColor))
                .setValueColor(getValueColor(mThemeColor))
        )
    }

}
