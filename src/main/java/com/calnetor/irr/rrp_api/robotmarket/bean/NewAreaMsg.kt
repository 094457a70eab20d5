package com.calnetor.irr.rrp_api.robotmarket.bean

/**
 * The summary of the sectors' moves: its text, and the last move with the stocks it names.
 */
data class NewAreaMsg(val data: String? = null, val socketAreaMsg: SocketAreaMsg = SocketAreaMsg()) {
    data class SocketAreaMsg(val lastAbs: String? = null, val stockBeanAbsList: List<StockBeanAbs> = emptyList())
}
