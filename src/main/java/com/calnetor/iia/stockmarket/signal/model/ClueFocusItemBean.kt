package com.calnetor.iia.stockmarket.signal.model

/**
 * One row of a clue focus tab: when, which stock, what happened, the shown change, the sign
 * that colours it (signalType) and the server id that paging continues after (null for a push).
 */
data class ClueFocusItemBean(
    val timeStr: String?,
    val tickerName: String?,
    val ticker: String?,
    val desc: String?,
    val changeRatio: String?,
    val signalType: Double,
    val id: Long?
)
