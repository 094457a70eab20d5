/*
 * Renders a rights-issue event as four label/value rows: price, ratio, expected share count and
 * listing date. Unlike items whose background depends on event text, this background depends only
 * on the inherited theme. Key and value colours come from the inherited getKeyColor/getValueColor
 * for that same theme.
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
 * 配股展示项
 */
class RationedSharesItem(context: Context) : BaseV2Item(context) {

    override fun addContentView(event: ListBean, oneItemContent: LinearLayout) {
        if (event.isShouldRenderBackground) {
            // The LIGHT theme selects the g4 drawable; every other theme value falls through to
            // the 36884f one.
            oneItemContent.background = ContextCompat.getDrawable(context,
                if (mThemeColor == EThemeColor.LIGHT) R.drawable.announce_rect_solid_g4_corner_4
                else R.drawable.announce_rect_solid_36884f_corner_4)
        }
        oneItemContent.addView(EventItemView(context)
                .setItem("配股价格：", EventItemUtils.checkNumber(event.allotmentPrice) + "元")
                .setKeyColor(getKeyColor(mThemeColor))
                .setValueColor(getValueColor(mThemeColor)))
        // The ratio row has no unit suffix, unlike the price and share-count rows.
        oneItemContent.addView(EventItemView(context)
                .setItem("配股比例：", EventItemUtils.checkNumber(event.allotmentRatio))
                .setKeyColor(getKeyColor(mThemeColor))
                .setValueColor(getValueColor(mThemeColor)))
        oneItemContent.addView(EventItemView(context)
                .setItem("预计配股数：", EventItemUtils.checkNumber(event.prePlaShareNum) + "股")
                .setKeyColor(getKeyColor(mThemeColor))
                .setValueColor(getValueColor(mThemeColor)))
        // The listing date goes through checkDate, while the other rows go through checkNumber.
        oneItemContent.addView(EventItemView(context)
                .setItem("配股上市日：", EventItemUtils.checkDate(event.listDate))
                .setKeyColor(getKeyColor(mThemeColor))
                .setValueColor(getValueColor(mThemeColor)))
    }
}
