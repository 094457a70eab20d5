/*
 * Mutable holder pairing a goods id and type with an optional link.
 */
package com.calnetor.irr.balance_api.beans

class GoodsRoboInfo {
    var id : Long? = -1
    var type : String = ""
    var goodsLink: String? = null
}
