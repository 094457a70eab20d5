/*
 * Renders one performance-forecast event as four label/value rows in a container, and makes that
 * container open a stock-detail screen when tapped. Both methods override BaseV2Item hooks and
 * read the inherited mThemeColor, so the theme must be set before they run. addContentView fills
 * the view from the ListBean, and addItemClickListener only registers the navigation.
 */
package com.calnetor.iia.announce.event.common.event.holder.event.item.v2

import android.content.Context
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.announce.event.common.event.EventItemUtils
import com.calnetor.iia.announce.event.common.event.EventItemView
import com.calnetor.iia.announce.event.common.event.holder.event.BaseV2Item
import com.calnetor.irr.rrp_api.announce.bean.event.ListBean

/**
 * 业绩预告展示项
 */
class PerformanceNoticeItem(context: Context) : BaseV2Item(context) {

    override fun addContentView(event: ListBean, oneItemContent: LinearLayout) {
        // The background is optional per event; when drawn, EventItemUtils picks its drawable from
        // reportType together with the current theme.
        if (event.isShouldRenderBackground) {
            oneItemContent.background = ContextCompat.getDrawable(context,
                EventItemUtils.getBackgroundByDesc(event.reportType, mThemeColor))
        }
        // Rows appear in the order they are appended: report period, forecast profit, change
        // ratio, prior-year figure.
        oneItemContent.addView(EventItemView(context)
                .setItem("报告期：", EventItemUtils.checkDate(event.endDate))
                .setKeyColor(getKeyColor(mThemeColor))
                .setValueColor(getValueColor(mThemeColor)))
        oneItemContent.addView(EventItemView(context)
                .setItem("预告归母净利润：", EventItemUtils.checkString(event.expnIncome) + "万元")
                .setKeyColor(getKeyColor(mThemeColor))
                .setValueColor(getValueColor(mThemeColor)))
        oneItemContent.addView(EventItemView(context)
                .setItem("变化幅度：", EventItemUtils.checkString(event.incomeChgr) + "%")
                .setKeyColor(getKeyColor(mThemeColor))
                .setValueColor(getValueColor(mThemeColor)))
        oneItemContent.addView(EventItemView(context)
                .setItem("上年同期：", EventItemUtils.checkNumber(event.lastIncome, 10000.0) + "元")
                .setKeyColor(getKeyColor(mThemeColor))
                .setValueColor(getValueColor(mThemeColor)))
    }

    override fun addItemClickListener(event: ListBean?, oneItemContent: LinearLayout) {
        // A view holds one click listener, so this replaces any earlier one on the container.
        // getStockId(event) runs at tap time, and event may be null here.
        oneItemContent.setOnClickListener {
            ARouter.getInstance().build("/announce/event/category/stockdetail")
                .withString("ticker", getStockId(event)).navigation()
        }
    }
}
