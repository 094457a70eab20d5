/*
 * Renders an equity-change event as three rows: reason, change ratio and holder name. changeReason
 * does double duty: EventItemUtils maps it, together with the inherited theme, to the background
 * drawable, and it is also shown as the first row's value.
 */
package com.calnetor.iia.announce.event.common.event.holder.event.item.v2

import android.content.Context
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.calnetor.iia.announce.event.common.event.EventItemUtils
import com.calnetor.iia.announce.event.common.event.EventItemView
import com.calnetor.iia.announce.event.common.event.holder.event.BaseV2Item
import com.calnetor.irr.rrp_api.announce.bean.event.ListBean

/**
 * 权益变动展示项
 */
class RightsChangeItem(context: Context) : BaseV2Item(context) {

    override fun addContentView(event: ListBean, oneItemContent: LinearLayout) {
        // When this is skipped, the container keeps whatever background it already had, because
        // this method never clears it.
        if (event.isShouldRenderBackground) {
            oneItemContent.background = ContextCompat.getDrawable(context,
                EventItemUtils.getBackgroundByDesc(event.changeReason, mThemeColor))
        }
        oneItemContent.addView(EventItemView(context)
                .setItem("变动原因：", EventItemUtils.checkString(event.changeReason))
                .setKeyColor(getKeyColor(mThemeColor))
                .setValueColor(getValueColor(mThemeColor)))
        oneItemContent.addView(EventItemView(context)
                .setItem("变动比例：", EventItemUtils.checkNumber(event.sharePcntChange) + "%")
                .setKeyColor(getKeyColor(mThemeColor))
                .setValueColor(getValueColor(mThemeColor)))
        // The holder name goes through checkString, so it is handled like the reason text rather
        // than formatted as a number.
        oneItemContent.addView(EventItemView(context)
                .setItem("股东名称：", EventItemUtils.checkString(event.holderName))
                .setKeyColor(getKeyColor(mThemeColor))
                .setValueColor(getValueColor(mThemeColor)))

    }
}
