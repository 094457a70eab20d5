/*
 * Holds one institution and one of its operations; every server field may be null. tagsStr,
 * predictRetStr and position are display fields kept apart from them, and position starts at 0.
 */
package com.calnetor.iia.fund.common.beans

/**
 * 一家机构与它的一笔操作：机构信息、所操作的股票（fundName、tickerSymbol）与预计盈亏
 * （tagsStr、predictRetStr、position 由页面填写）。
 */
class OrgBean {
    var orgId: String? = null
    var orgName: String? = null
    var avatar: String? = null
    var fresh: Boolean? = null
    var tags: List<String>? = null
    var description: String? = null
    var operation: String? = null
    var fundName: String? = null
    var tickerSymbol: String? = null
    var predictRet: Double? = null
    var tradeDate: String? = null

    var tagsStr: String? = null
    var predictRetStr: String? = null
    var position: Int = 0
}
