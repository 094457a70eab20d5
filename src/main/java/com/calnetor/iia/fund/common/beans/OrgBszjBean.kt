/*
 * Holds the dated northbound flow; netTurnover and its display text are both nullable and set
 * separately.
 */
package com.calnetor.iia.fund.common.beans

/**
 * 北上资金：数据日期与当日净流入（content 为页面写的说明）。
 */
class OrgBszjBean {
    var dataDate: String? = null
    var northCapital: NorthCapital? = null
    var content: String? = null

    class NorthCapital {
        var netTurnover: Double? = null
        var netTurnoverStr: String? = null
    }
}
