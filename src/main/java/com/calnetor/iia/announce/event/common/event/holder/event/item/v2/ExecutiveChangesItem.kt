/*
 * Renders an executive change item. It sets an optional background chosen from the position and
 * status text. It then adds rows for change type, name, start date and departure date.
 */
package com.calnetor.iia.announce.event.common.event.holder.event.item.v2

import android.content.Context
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.calnetor.iia.announce.event.common.event.EventItemUtils
import com.calnetor.iia.announce.event.common.event.EventItemView
import com.calnetor.iia.announce.event.common.event.holder.event.BaseV2Item
import com.calnetor.irr.rrp_api.announce.bean.event.ListBean

class ExecutiveChangesItem(context: Context) : BaseV2Item(context) {
    override fun addContentView(event: ListBean, oneItemContent: LinearLayout) {
        // The background key is event.position + event.status, so it varies with both fields
        // together, not with status alone.
        if (event.isShouldRenderBackground) {
            oneItemContent.background = ContextCompat.getDrawable(context, EventItemUtils.getBackgroundByDesc(event.position + event.status, mThemeColor))
        }
        // The type row shows status, the same field that feeds the background key.
        oneItemContent.addView(
            EventItemView(context)
                .setItem("类型：", EventItemUtils.checkString(event.status))
                .setKeyColor(getKeyColor(mThemeColor))
                .setValueColor(getValueColor(mThemeColor))
        )
        oneItemContent.addView(
            EventItemView(context)
                .setItem("姓名：", EventItemUtils.checkString(event.manageName))
                .setKeyColor(getKeyColor(mThemeColor))
                .setValueColor(getValueColor(mThemeColor))
        )
        // Both dates pass true as checkDate's second argument, unlike the one-argument checkDate
        // calls in the sibling items.
        oneItemContent.addView(
            EventItemView(context)
                .setItem("任职时间：", EventItemUtils.checkDate(event.beginDate, true))
                .setKeyColor(getKeyColor(mThemeColor))
                .setValueColor(getValueColor(mThemeColor))
        )
        oneItemContent.addView(
            EventItemView(context)
                .setItem("离职时间：", EventItemUtils.checkDate(event.departureDate, true))
                .setKeyColor(getKeyColor(mThemeColor))
                .setValueColor(getValueColor(mThemeColor))
        )
    }
}
