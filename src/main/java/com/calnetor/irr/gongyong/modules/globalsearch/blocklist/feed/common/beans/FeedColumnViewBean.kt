/*
 * Carries the display data for one feed column cell, which always reports itself as clickable.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.feed.common.beans

import com.calnetor.irr.gongyong.comm.model.inter.IBoxModelInterfaces
import com.calnetor.irr.rrp_api.feed.bean.LecturerBean

data class FeedColumnViewBean(
        val columnId: Long,
        val avatar: String,
        val columnName: CharSequence,
        val intro: CharSequence,
        var isFollow: Boolean,
        val goodsLink: String? = null) : IBoxModelInterfaces.IBoxClickCellBean {
    /**
     * Declared in the body, so requestId and lecturer are left out of the data class's equals,
     * hashCode and copy.
     */
    var requestId: String? = null
    var lecturer: LecturerBean? = null

    override fun clickEnable() = true
}
