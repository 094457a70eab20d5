/*
 * Lists the report sort orders, each pairing a display label with a sort field name.
 */
package com.calnetor.iia.report.dehydration.overview.filter.sort

enum class ReportSortFilter(val sortText: String, val sortField: String) {
    DEFAULT("默认智能排序", "qualityScore"),
    BY_TIME("按时间从近到远", "publishTime"),
    BY_PAGES("按页数从多到少", "pageCount")
}
