/*
 * Holds one hot stock clue row as plain mutable fields; ticker and stockName start as empty
 * strings, and the other text fields may stay null.
 */
package com.calnetor.iia.stockmarket.stockdiagnose.model

/**
 * 诊断入口页“线索热股”的一行：pct 为带符号的涨跌幅文字，chgColor 为颜色值（不是资源 id）。
 */
class ClueStockInfoBean {
    var clueId: Long = 0L
    var ticker: String = ""
    var stockName: String = ""
    var pct: String? = null
    var chgColor: Int = 0
    var score: String? = null
    var info: String? = null
    var timeStr: String? = null
    var tags: List<String>? = null
}
