package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.feed.clue

import android.content.Context

import com.calnetor.irr.gongyong.comm.model.inter.IBoxModelInterfaces
import com.calnetor.irr.gongyong.modules.globalsearch.blocklist.feed.common.beans.FeedClueViewBean
import com.calnetor.irr.gongyong.modules.globalsearch.model.BaseModel

/**
 * The clue box's list: the clues of the latest search. The title is the search block's; "more"
 * opens the clue tab.
 */
class FeedClueModel(context: Context) : BaseModel(context), IBoxModelInterfaces.IBoxListModel<FeedClueViewBean> {

    var clueSearchData: MutableList<FeedClueViewBean>? = null

    override fun getInfoList(): MutableList<FeedClueViewBean> = clueSearchData ?: ArrayList()

    override fun getMoreEnable(): Boolean = true
}
