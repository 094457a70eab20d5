package com.calnetor.iia.report.main.rank.model

import com.calnetor.iia.report.R

/**
 * The cells of the analyst ranking; the ordinal is the view type.
 */
enum class ReportRankCellEnum(val itemResLayout: Int) {
    TITLE_CELL(R.layout.rrp_report_item_rank_title),
    ANALYST_CELL(R.layout.rrp_report_item_rank_analyst),
    DIVIDER_CELL(R.layout.rrp_report_item_rank_divider)
}
