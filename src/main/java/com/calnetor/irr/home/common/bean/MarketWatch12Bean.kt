/*
 * Holds the market-watch card's breadth counts and an index snapshot; counts and prices default to
 * zero and the snapshot to null.
 */
package com.calnetor.irr.home.common.bean

/**
 * 小A看盘卡片内容：涨跌家数、涨跌停家数与指数快照。
 */
data class MarketWatch12Bean(
    var summary: String? = null,
    var upNum: Int = 0,
    var downNum: Int = 0,
    var upLimitNum: Int = 0,
    var downLimitNum: Int = 0,
    var snapshotDTO: SnapshotDTOBean? = null
) {
    data class SnapshotDTOBean(
        var lastPrice: Double = 0.0,
        var change: Double = 0.0,
        var changePct: Double = 0.0
    )
}
