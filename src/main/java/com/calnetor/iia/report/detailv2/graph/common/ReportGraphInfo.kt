/*
 * Holds a report id together with its list of graph items; both fields stay reassignable.
 */
package com.calnetor.iia.report.detailv2.graph.common

import com.calnetor.iia.report.common.bean.ReportGraphListBean

data class ReportGraphInfo(
    var reportId: Long,
    var graphList: List<ReportGraphListBean.GraphItemBean>
)
