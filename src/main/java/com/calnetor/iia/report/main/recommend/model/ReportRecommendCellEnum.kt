package com.calnetor.iia.report.main.recommend.model

import com.calnetor.iia.report.R
import com.calnetor.iia.report.common.bean.HotStockBean
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * The cells of the recommended reports; the ordinal is the view type.
 */
enum class ReportRecommendCellEnum(val itemLayoutRes: Int) {
    REPORT(R.layout.rrp_report_search_result_item),
    HOT_STOCK(R.layout.rrp_report_item_hot_stock)
}

/** The stocks most written about, shown above the reports. */
class HotStockCellBean(val stocks: List<HotStockBean>) : MultiItemEntity {
    override fun getItemType() = ReportRecommendCellEnum.HOT_STOCK.ordinal
}
