package com.calnetor.irr.rrp_api.robotmarket.bean

/**
 * The filter of a page of messages: the kinds f, and l, the id after which the page starts
 * (0 for the first page); e, i, sc and t narrow it further when set.
 */
class NewMsgRequestBody {
    var e: String? = null
    var i: String? = null
    var sc: String? = null
    var t: String? = null
    var f: MutableList<String>? = null
    var l: Long = 0
}
