/*
 * Provides the ticker row and theme colours shared by the v2 announcement event items. The ticker
 * row shows the formatted stock info as a bold linked key; tapping the key opens the stock detail
 * page and records the tap. The subclasses' content rows reuse the key and value colour getters.
 */
package com.calnetor.iia.announce.event.common.event.holder.event

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common.tracking.Tracking.INSTANCE as Tracking
import com.calnetor.common.tracking.bean.ClickTrackInfo
import com.calnetor.iia.announce.R
import com.calnetor.iia.announce.event.common.event.EventItemView
import com.calnetor.iia.module_common.view.EThemeColor
import com.calnetor.irr.rrp_api.announce.bean.event.ListBean
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import java.io.Serializable

abstract class BaseV2Item(context: Context) : BaseItem(context) {
    /**
     * The container must be non-null or the !! throws; a null event still adds a row, with an
     * empty value text.
     */
    override fun addTickerView(event: ListBean?, oneItemContent: LinearLayout?) {
        // The cast needs getStockId to return a non-null Serializable, or the tap throws before
        // navigating.
        oneItemContent!!.addView(
            EventItemView(context)
                .setKey(getFormattedStockInfo(event))
                .setKeyColor(getLinkedKeyColor(mThemeColor))
                .setKeyBold(true)
                .setValue(event?.eventProcedure ?: "")
                .setOnKeyClickListener { view: View? ->
                    ARouter.getInstance()
                        .build("/stock/detail")
                        .withSerializable("ticker", getStockId(event) as Serializable)
                        .navigation()
                    // The click id is 4 only when mPageId is 2; any other page, e.g. 1, gives 3.
                    val info = ClickTrackInfo.Builder()
                        .setModuleId(mModuleId)
                        .setPageId(mPageId)
                        .setClickId(if (mPageId == 2L) 4L else 3L)
                        .setName("公告事件股票点击")
                        .build()
                    Tracking.getHelper().clickTrack(info)
                    ViewClickHookAop.trackViewOnClick(view)
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
        )
    }

    /**
     * Only DARK picks the dark colour; LIGHT and null both get color_H20, and getValueColor
     * follows the same rule.
     */
    override fun getKeyColor(themeColor: EThemeColor?): Int {
        return if (themeColor == EThemeColor.DARK) ContextCompat.getColor(context, R.color.color_80W1) else ContextCompat.getColor(context, R.color.color_H20)
    }

    override fun getValueColor(themeColor: EThemeColor?): Int {
        return if (themeColor == EThemeColor.DARK) ContextCompat.getColor(context, R.color.color_W1) else ContextCompat.getColor(context, R.color.color_Black)
    }
}
