/*
 * Renders a board-meeting announcement item with rows for proposal type and meeting date. A tap
 * handler on the whole item opens the announcement detail page when the event carries an
 * announcement id. Otherwise it shows a short toast saying that jumping to the original text for
 * this kind of announcement will come later. Only the navigation branch sends a custom click
 * record; the auto-track hooks run on every tap.
 */
package com.calnetor.iia.announce.event.common.event.holder.event.item.v2

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common.tracking.Tracking.INSTANCE as Tracking
import com.calnetor.common.tracking.bean.ClickTrackInfo
import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.toast.ToastDsl
import com.calnetor.common_utils.toast.ToastUtils
import com.calnetor.iia.announce.event.common.event.EventItemUtils
import com.calnetor.iia.announce.event.common.event.EventItemView
import com.calnetor.iia.announce.event.common.event.holder.event.BaseV2Item
import com.calnetor.irr.rrp_api.announce.bean.event.ListBean
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class BoardNoticeItem(context: Context) : BaseV2Item(context) {
    override fun addItemClickListener(event: ListBean, oneItemContent: LinearLayout) {
        oneItemContent.setOnClickListener { view: View? ->
            if (event.annoId != 0) {
                ARouter.getInstance()
                    .build("/information/detail")
                    .withInt("type", 1)
                    .withString("id", event.annoId.toString())
                    .navigation()
                // Click id 2 marks a tap on the whole item, distinct from the ticker key's ids 3
                // and 4 set in BaseV2Item.
                val trackInfo = ClickTrackInfo.Builder()
                    .setModuleId(mModuleId)
                    .setPageId(mPageId)
                    .setName("公告事件Cell点击")
                    .setClickId(2L)
                    .build()
                Tracking.getHelper().clickTrack(trackInfo)
            } else {
                val dsl = ToastDsl()
                dsl.text = "不好意思，我们后续会陆续实现此类公告的原文跳转..."
                // The context falls back to Utils.getContext() when the DSL carries none.
                val con = dsl.con ?: Utils.getContext()
                val text = dsl.text
                val res = dsl.res
                // Prefer the text; fall back to the string resource if no text is set
                if (!text.isNullOrEmpty()) {
                    ToastUtils.showShortToastSafe(con, text)
                } else if (res != -1) {
                    ToastUtils.showShortToastSafe(con, res)
                }
            }
            // These run in both branches, after either navigation or the toast.
            ViewClickHookAop.trackViewOnClick(view)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    override fun addContentView(event: ListBean, oneItemContent: LinearLayout) {
        oneItemContent.addView(
            EventItemView(context)
                .setItem("议案类型：", EventItemUtils.checkString(event.propType))
                .setKeyColor(getKeyColor(mThemeColor))
                .setValueColor(getValueColor(mThemeColor))
        )
        oneItemContent.addView(
            EventItemView(context)
                .setItem("会议时间：", EventItemUtils.checkDate(event.meetDate))
                .setKeyColor(getKeyColor(mThemeColor))
                .setValueColor(getValueColor(mThemeColor))
        )
    }
}
