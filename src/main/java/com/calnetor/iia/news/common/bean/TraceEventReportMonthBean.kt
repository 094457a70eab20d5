/*
 * Pairs a month comment with its timestamp; dateStr holds formatted text.
 */
package com.calnetor.iia.news.common.bean

data class TraceEventReportMonthBean(
    val comment: String?,
    val date: Long?,
) {
    var dateStr: String? = null
}
