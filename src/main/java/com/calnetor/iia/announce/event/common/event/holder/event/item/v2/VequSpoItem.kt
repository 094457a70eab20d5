/*
 * Renders an additional-issuance event as three rows: issue price, issue volume and raised funds.
 * When the event asks for a background, EventItemUtils chooses the drawable from eventProcedure
 * and the inherited theme.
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
 * 增发展示项
 */
class VequSpoItem(context: Context) : BaseV2Item(context) {

    override fun addContentView(event: ListBean, oneItemContent: LinearLayout) {
        if (event.isShouldRenderBackground) {
            oneItemContent.background = ContextCompat.getDrawable(context,
                EventItemUtils.getBackgroundByDesc(event.eventProcedure, mThemeColor))
        }
        oneItemContent.addView(EventItemView(context)
                .setItem("增发价格：", EventItemUtils.checkNumber(event.issuePrice) + "元")
                .setKeyColor(getKeyColor(mThemeColor))
                .setValueColor(getValueColor(mThemeColor)))
        // The volume and proceeds rows both pass 10000.0 to checkNumber; the price row does not.
        oneItemContent.addView(EventItemView(context)
                .setItem("发行数量：", EventItemUtils.checkNumber(event.issueVol, 10000.0) + "股")
                .setKeyColor(getKeyColor(mThemeColor))
                .setValueColor(getValueColor(mThemeColor)))
        // Proceeds are read through getSNIProceeds() rather than a property, so any logic in that
        // getter runs on every addContentView call.
        oneItemContent.addView(EventItemView(context)
                .setItem("募集资金：", EventItemUtils.checkNumber(event.getSNIProceeds(), 10000.0) + "元")
                .setKeyColor(getKeyColor(mThemeColor))
                .setValueColor(getValueColor(mThemeColor)))
    }
}
