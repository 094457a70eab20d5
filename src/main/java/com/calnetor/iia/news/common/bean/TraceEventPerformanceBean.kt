/*
 * Holds one stock's event-performance figures, plus body fields for display text left out of
 * data-class equality.
 */
package com.calnetor.iia.news.common.bean

data class TraceEventPerformanceBean(
    val bearishRatio: Float?,
    val bullishRatio: Float?,
    val excessRet: Double?,
    val score: Int?,
    val secShortName: String?,
    val ticker: String?,
    val winRatio: Double?,
) {
    var performanceStr: CharSequence? = null
    var scoreStr: CharSequence? = null
}
