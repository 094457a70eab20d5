package com.calnetor.irr.rrp_api.robotmarket.bean

/**
 * A stock change message as a row shows it.
 */
class StockChangeCellBean(msg: MsgBean) {
    val time: String? = msg.t
    val name: String? = msg.n
    val ticker: String? = msg.c
    val desc: String? = msg.sd
    var value: String? = msg.v
}
