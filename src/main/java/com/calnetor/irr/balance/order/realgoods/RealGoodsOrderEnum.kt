package com.calnetor.irr.balance.order.realgoods

/**
 * The real-goods order list's tabs; the list is fetched whole, so all orders.
 */
enum class RealGoodsOrderEnum(val intro: String) {
    ALL("全部")
}
