/*
 * The numbers default to 0 and their Str display texts to null; the two are set separately.
 */
package com.calnetor.iia.fund.common.beans

/**
 * 基金市场业绩概览：新发基金近一月、近一周涨跌幅与更新时间（*Str 为显示文字）。
 */
class FundMktStatBean {
    var updateTime: Long = 0
    var issueMonthChgPct: Double = 0.0
    var issueWeekChgPct: Double = 0.0
    var updateTimeStr: String? = null
    var issueMonthChgPctStr: String? = null
    var issueWeekChgPctStr: String? = null
}
