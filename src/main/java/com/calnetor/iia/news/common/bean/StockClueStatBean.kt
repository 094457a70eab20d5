/*
 * Three clue counts, each null when the response omits it.
 */
package com.calnetor.iia.news.common.bean

/**
 * 个股近一周/一月/三月的线索数
 */
class StockClueStatBean {
    var clueNumInWeek: Int? = null
    var clueNumInMonth: Int? = null
    var clueNumInQuarter: Int? = null
}
