package com.calnetor.iia.report.main.follow.model

import com.calnetor.iia.report.R
import com.calnetor.iia.report.common.bean.AnalystNetBean
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * The cells of the followed page; the ordinal is the view type.
 */
enum class ReportFollowCellEnum(val itemLayoutRes: Int) {
    REPORT(R.layout.rrp_report_search_result_item),
    ANALYST_HEADER(R.layout.rrp_report_item_follow_analyst_header),
    EMPTY_ANALYST(R.layout.rrp_report_item_follow_empty)
}

/** The analysts the user follows, above their reports. */
class AnalystHeaderCellBean(val analystList: List<AnalystNetBean.ItemBean>) : MultiItemEntity {
    override fun getItemType() = ReportFollowCellEnum.ANALYST_HEADER.ordinal
}
