package com.calnetor.iia.report.common.bean

/**
 * The report types the report search filters by: reportType is the key sent, reportTypeAlias its
 * name shown.
 */
data class ReportTypeListBean(val reportTypeList: List<ReportTypeBean>? = null) {
    data class ReportTypeBean(val reportType: String, val reportTypeAlias: String)
}
