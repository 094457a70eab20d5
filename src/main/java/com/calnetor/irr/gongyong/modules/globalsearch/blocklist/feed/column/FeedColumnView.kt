/*
 * Builds the cells of the column block, giving each FeedColumnViewHolder its tracking info at
 * creation and using no header view.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.feed.column

import android.content.Context
import android.view.View
import com.calnetor.irr.gongyong.modules.globalsearch.blocklist.feed.common.beans.FeedColumnViewBean
import com.calnetor.irr.gongyong.modules.globalsearch.common.view.base.BaseClickListView
import com.calnetor.irr.gongyong.modules.globalsearch.track.BlockCellTrackInfo

class FeedColumnView(private val context: Context) : BaseClickListView<FeedColumnViewBean, FeedColumnViewHolder>(context) {

    override fun createCellViewHold(postion: Int, data: FeedColumnViewBean?): FeedColumnViewHolder {
        return FeedColumnViewHolder(context).apply {
            // Column id and request id become null when data is null; the holder stores this info
            // and later sets it as its root view tag.
            injectSearchInfo(BlockCellTrackInfo(postion, data?.columnId?.toString(), data?.requestId))
        }
    }

    override fun afterCellViewHoldCreated(view_hold: FeedColumnViewHolder?) {

    }

    override fun createHeadView(): View? {
        return null
    }

}
