/*
 * Supplies the news block's rows to the list base class. There is no header view, and each
 * position gets a new RelativeNewsViewHolder injected with BlockCellTrackInfo built from the
 * position, the bean's id and the requestId that the presenter copied from the search response.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.none.news

import android.content.Context
import android.view.View

import com.calnetor.irr.gongyong.modules.globalsearch.blocklist.none.RelativeAnnounceAndNewBean
import com.calnetor.irr.gongyong.modules.globalsearch.common.view.base.BaseClickListView
import com.calnetor.irr.gongyong.modules.globalsearch.track.BlockCellTrackInfo

class RelativeNewsView(private val context: Context) : BaseClickListView<RelativeAnnounceAndNewBean, RelativeNewsViewHolder>(context) {
    override fun afterCellViewHoldCreated(view_hold: RelativeNewsViewHolder?) {

    }

    override fun createHeadView(): View? {
        return null
    }

    override fun createCellViewHold(postion: Int, data: RelativeAnnounceAndNewBean?): RelativeNewsViewHolder {
        return RelativeNewsViewHolder(context).apply {
            injectSearchInfo(BlockCellTrackInfo(postion, data?.id?.toString(), data?.requestId))
        }
    }
}
