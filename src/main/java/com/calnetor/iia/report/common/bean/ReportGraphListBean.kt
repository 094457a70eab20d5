package com.calnetor.iia.report.common.bean

/**
 * The charts extracted from one report.
 */
data class ReportGraphListBean(val list: List<GraphItemBean>? = null) {
    /** One chart: its title, image and the 0-based page of the report it stands on. */
    data class GraphItemBean(val id: Long = 0, val title: String = "", val imgUrl: String = "", val pageIndex: Int = 0)
}
