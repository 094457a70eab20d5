/*
 * Binds recommended clues to item views through BaseQuickAdapter, one clue per item. convert sets
 * the time and title, hides the spacer on the first item and the VIP icon on free clues, and sets
 * a click handler. That handler runs the optional track block, navigates to the clue, and records
 * click tracking.
 */
package com.calnetor.irr.home.main.clue.common.cards.only1

import android.net.Uri
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.calnetor.irr.home.R
import com.calnetor.irr.home.utils.HomeTrackUtils
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

internal class RecClueRvAdapter(
    clueList: List<RecClueNormalBean>,
    private val itemTrackBlock:(()->Unit)? = null
) : BaseQuickAdapter<RecClueNormalBean, BaseViewHolder>(
    R.layout.home_item_recommend_clue_layout,
    clueList
) {
    override fun convert(helper: BaseViewHolder, item: RecClueNormalBean) {
        // indexOf returns the first match, so the position comes from the data list rather than
        // from the holder. If the same object appears twice, both copies get the first copy's
        // index.
        val position = data.indexOf(item)
        helper.setText(R.id.tvTime, item.timeStr)
            .setText(R.id.tvClueTitle, item.title)
            .setGone(R.id.spacer, position == 0)
            .setGone(R.id.home_iv_vip, !item.free)
            .setOnClickListener(R.id.sl_container) { view ->
                itemTrackBlock?.invoke()
                // Routing matches HomeTopClueCard.openClue: with no router, use the feed detail
                // route with the id; otherwise parse the router as a URI and only print any
                // failure.
                if (item.router.isNullOrBlank()) {
                    ARouter.getInstance().build("/feed/detail")
                        .withLong("id", item.id)
                        .navigation()
                } else {
                    try {
                        ARouter.getInstance().build(Uri.parse(item.router)).navigation()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                HomeTrackUtils.clickClueOnly1HotTrack(item.id)
                ViewClickHookAop.trackViewOnClick(view)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)

            }
    }

}
