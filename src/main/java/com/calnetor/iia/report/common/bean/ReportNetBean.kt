package com.calnetor.iia.report.common.bean

/**
 * Recommended stock reports: the stock, the report's title, its target change and labels.
 */
class ReportNetBean(val code: Int = 0, val message: String? = null, val data: List<DataBean>? = null) {
    class DataBean(
        val reportId: Long = 0,
        val stockNM: String? = null,
        val ticker: String? = null,
        val reportTitle: String? = null,
        val targetChgPct: Double? = null,
        val labelList: List<LabelListBean>? = null
    ) {
        class LabelListBean(val labelNM: String? = null)
    }
}
