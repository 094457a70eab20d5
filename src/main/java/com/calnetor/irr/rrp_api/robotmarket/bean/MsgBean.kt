package com.calnetor.irr.rrp_api.robotmarket.bean

/**
 * A stock change message: time t, name n and ticker c of the stock, the change's kind (sct, bt)
 * and words sd, its value v, its direction f (below 0 down, 0 flat, above 0 up) and change pc as
 * a fraction.
 */
class MsgBean {
    var t: String? = null
    var n: String? = null
    var c: String? = null
    var sct: String? = null
    var bt: Int = 0
    var sd: String? = null
    var v: String? = null
    var f: Int = 0
    var pc: Double = 0.0
}
