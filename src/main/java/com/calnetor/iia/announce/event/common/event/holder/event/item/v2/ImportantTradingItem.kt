/*
 * Renders a major shareholder trade item. The trade direction drives both an optional background
 * and the colour of the direction value. The item then adds rows for average price, total shares
 * changed, change ratio and holder name.
 */
package com.calnetor.iia.announce.event.common.event.holder.event.item.v2

import android.content.Context
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.calnetor.iia.announce.event.common.event.EventItemUtils
import com.calnetor.iia.announce.event.common.event.EventItemView
import com.calnetor.iia.announce.event.common.event.holder.event.BaseV2Item
import com.calnetor.irr.rrp_api.announce.bean.event.ListBean

class ImportantTradingItem(context: Context) : BaseV2Item(context) {

    override fun addContentView(event: ListBean, oneItemContent: LinearLayout) {
        // As in ExecutiveChangesItem, the drawable comes from EventItemUtils.getBackgroundByDesc,
        // here keyed by changeType alone.
        if (event.isShouldRenderBackground) {
            oneItemContent.background = ContextCompat.getDrawable(context, EventItemUtils.getBackgroundByDesc(event.changeType, mThemeColor))
        }
        // Only the direction row takes its value colour from getColorByDesc on the direction text
        // instead of the theme, so it ignores mThemeColor.
        oneItemContent.addView(
            EventItemView(context)
                .setItem("买卖方向：", EventItemUtils.checkString(event.changeType))
                .setValueColor(ContextCompat.getColor(context, EventItemUtils.getColorByDesc(event.changeType)))
                .setKeyColor(getKeyColor(mThemeColor))
        )
        oneItemContent.addView(
            EventItemView(context)
                .setItem("交易均价：", EventItemUtils.checkNumber(event.avgPrice) + "元")
                .setKeyColor(getKeyColor(mThemeColor))
                .setValueColor(getValueColor(mThemeColor))
        )
        // shareChanges goes through checkString rather than checkNumber, so it is handled as text
        // before the 万股 (ten thousand shares) suffix is added.
        oneItemContent.addView(
            EventItemView(context)
                .setItem("变动总股数：", EventItemUtils.checkString(event.shareChanges) + "万股")
                .setKeyColor(getKeyColor(mThemeColor))
                .setValueColor(getValueColor(mThemeColor))
        )
        // The ratio passes 0.1 as checkNumber's second argument, and % is appended to whatever
        // string comes back.
        oneItemContent.addView(
            EventItemView(context)
                .setItem("变动比例：", EventItemUtils.checkNumber(event.propChanges, 0.1) + "%")
                .setKeyColor(getKeyColor(mThemeColor))
                .setValueColor(getValueColor(mThemeColor))
        )
        oneItemContent.addView(
            EventItemView(context)
                .setItem("股东名称：", EventItemUtils.checkString(event.holderName))
                .setKeyColor(getKeyColor(mThemeColor))
                .setValueColor(getValueColor(mThemeColor))
        )
    }
}
