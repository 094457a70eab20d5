package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.feed.column

import android.content.Context

import com.calnetor.irr.gongyong.comm.model.inter.IBoxModelInterfaces
import com.calnetor.irr.gongyong.modules.globalsearch.blocklist.feed.common.beans.FeedColumnViewBean
import com.calnetor.irr.gongyong.modules.globalsearch.model.BaseModel

/**
 * The column box's list: the columns of the latest search, kept so that their follow flags can be
 * read again when the box shows. The title is the search block's; the box has no "more".
 */
class FeedColumnModel(context: Context) : BaseModel(context), IBoxModelInterfaces.IBoxListModel<FeedColumnViewBean> {

    var columnList: MutableList<FeedColumnViewBean>? = null

    override fun getInfoList(): MutableList<FeedColumnViewBean> = columnList ?: ArrayList()

    override fun getMoreEnable(): Boolean = false
}
