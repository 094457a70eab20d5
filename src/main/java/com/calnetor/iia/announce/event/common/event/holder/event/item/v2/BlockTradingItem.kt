/*
 * Adds five block-trade rows under the ticker row, each coloured by the inherited theme getters:
 * trade price, volume, share of turnover, and change relative to the previous close and to the
 * close.
 */
package com.calnetor.iia.announce.event.common.event.holder.event.item.v2

import android.content.Context
import android.widget.LinearLayout
import com.calnetor.iia.announce.event.common.event.EventItemUtils
import com.calnetor.iia.announce.event.common.event.EventItemView
import com.calnetor.iia.announce.event.common.event.holder.event.BaseV2Item
import com.calnetor.irr.rrp_api.announce.bean.event.ListBean

class BlockTradingItem(context: Context) : BaseV2Item(context) {
    /**
     * Rows appear in the order they are added. Each unit suffix is concatenated after the helper's
     * result, so the suffix is appended to whatever string checkNumber returns.
     */
    override fun addContentView(event: ListBean, oneItemContent: LinearLayout) {
        oneItemContent.addView(
            EventItemView(context)
                .setItem("成交价：", EventItemUtils.checkNumber(event.tradePrice) + "元")
                .setKeyColor(getKeyColor(mThemeColor))
                .setValueColor(getValueColor(mThemeColor))
        )
        // Volume is the only row here that passes a second argument (1E4) to checkNumber, so
        // changing its scale leaves the other rows untouched.
        oneItemContent.addView(
            EventItemView(context)
                .setItem("成交量：", EventItemUtils.checkNumber(event.tradeVol, 1E4) + "股")
                .setKeyColor(getKeyColor(mThemeColor))
                .setValueColor(getValueColor(mThemeColor))
        )
        oneItemContent.addView(
            EventItemView(context)
                .setItem("成交额占比：", EventItemUtils.checkNumber(event.tradeValRate) + "%")
                .setKeyColor(getKeyColor(mThemeColor))
                .setValueColor(getValueColor(mThemeColor))
        )
        oneItemContent.addView(
            EventItemView(context)
                .setItem("相对前收：", EventItemUtils.checkNumber(event.preCloseRate) + "%")
                .setKeyColor(getKeyColor(mThemeColor))
                .setValueColor(getValueColor(mThemeColor))
        )
        oneItemContent.addView(
            EventItemView(context)
                .setItem("相对收盘：", EventItemUtils.checkNumber(event.closeRate) + "%")
                .setKeyColor(getKeyColor(mThemeColor))
                .setValueColor(getValueColor(mThemeColor))
        )
    }
}
