package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.feed.common.beans

import com.calnetor.irr.gongyong.comm.model.inter.IBoxModelInterfaces

/**
 * One clue cell: highlighted title and summary, image, publish time, and its stock and keyword
 * chips, each a pair of the plain name (sent on click) and the chip's target.
 */
data class FeedClueViewBean(
        val clueId: Long,
        val clueTitle: CharSequence,
        val feedSummary: CharSequence,
        val clueImg: String?,
        val stockList: List<Pair<String, TargetViewBean>>,
        val keywordList: List<Pair<String, TargetViewBean>>,
        val columnLogo: String?,
        val columnName: String?,
        val timeStr: String,
        val contentType: Int) : IBoxModelInterfaces.IBoxClickCellBean {

    var requestId: String? = null

    override fun clickEnable() = true

    /** A chip's target; targetName is the highlighted name shown on the chip. */
    data class TargetViewBean(val tag: String?, val type: Int?, val targetId: String, val targetName: CharSequence)
}
