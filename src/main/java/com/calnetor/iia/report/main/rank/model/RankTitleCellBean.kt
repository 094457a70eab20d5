package com.calnetor.iia.report.main.rank.model

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * The title of a field in the ranking, with an optional tag.
 */
class RankTitleCellBean(val title: String, val tagStr: String = "") : MultiItemEntity {
    override fun getItemType() = ReportRankCellEnum.TITLE_CELL.ordinal
}
