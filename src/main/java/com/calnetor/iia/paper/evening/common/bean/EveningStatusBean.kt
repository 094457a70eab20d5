/*
 * Holds the paper's trade date and watchlist situation flags, plus a formatted date string added
 * after construction.
 */
package com.calnetor.iia.paper.evening.common.bean

/**
 * 晚报的状态：交易日（毫秒，tradeDateStr 为其 "yyyyMMdd"，拿到后填），以及自选股的情形：
 * 没有自选、不足三只、都没有利好、全部跌停、全部停牌。
 */
class EveningStatusBean(
    var tradeDate: Long = 0,
    var none: Boolean = false,
    var lessThree: Boolean = false,
    var noneGood: Boolean = false,
    var allLimitDown: Boolean = false,
    var allSuspension: Boolean = false
) {
    var tradeDateStr: String? = null
}
