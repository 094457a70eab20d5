/*
 * The outer class has no fields; each report is a nested DataBean, and its labels are
 * LabelListBean items that carry only a name.
 */
package com.calnetor.irr.home.common.bean

/**
 * 研报列表卡片的研报：股票、目标涨幅、标题与标签。
 */
class ReportNetBean {
    data class DataBean(
        var reportId: Long = 0,
        var ticker: String? = null,
        var stockNM: String? = null,
        var targetChgPct: Double? = null,
        var reportTitle: String? = null,
        var labelList: List<LabelListBean>? = null
    ) {
        data class LabelListBean(var labelNM: String? = null)
    }
}
