/*
 * Mutable purchase holder where every field starts null and isPurchase starts false.
 */
package com.calnetor.irr.balance_api.beans

class PurchaseBean {
    var goodsId: Long? = null

    var goodsName: String? = null

    var expireDate: Long? = null

    var discount: Double? = null

    var isPurchase = false
}
