package com.calnetor.iia.news.common.bean

/**
 * 自选线索状态：today's clue count of the tickers and when it was updated
 */
class SelfClueStatusBean {
    var clueCount: Int? = null
    var updateTime: String? = null
}
