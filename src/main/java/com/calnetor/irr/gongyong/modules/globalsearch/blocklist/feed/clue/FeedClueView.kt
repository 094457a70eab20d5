/*
 * Builds the list cells for the feed clue box with no header view. Each FeedClueViewHolder gets
 * tracking info made of its position, clue id and requestId; a null bean gives a null id and
 * requestId.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.feed.clue

import android.content.Context
import android.view.View

import com.calnetor.irr.gongyong.modules.globalsearch.blocklist.feed.common.beans.FeedClueViewBean
import com.calnetor.irr.gongyong.modules.globalsearch.common.view.base.BaseClickListView
import com.calnetor.irr.gongyong.modules.globalsearch.track.BlockCellTrackInfo

class FeedClueView(private val context: Context) : BaseClickListView<FeedClueViewBean, FeedClueViewHolder>(context) {

    override fun createHeadView(): View? = null

    override fun createCellViewHold(postion: Int, data: FeedClueViewBean?): FeedClueViewHolder {
        return FeedClueViewHolder(context).apply {
            injectSearchInfo(BlockCellTrackInfo(postion, data?.clueId?.toString(), data?.requestId))
        }
    }

    override fun afterCellViewHoldCreated(viewHold: FeedClueViewHolder?) {}
}
