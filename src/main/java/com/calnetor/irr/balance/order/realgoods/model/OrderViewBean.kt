package com.calnetor.irr.balance.order.realgoods.model

/**
 * One real-goods order as its row shows it: number, picture, name, deductions, summary, price,
 * status text, and whether the pay and cancel buttons show (with what they do).
 */
data class OrderViewBean(
    val orderNum: String?,
    val coverUrl: String?,
    val name: String?,
    val deductStr: String,
    val intro: String?,
    val price: String,
    val statusStr: String?,
    val showOperateBtn: Boolean
) {
    var payBlock: (() -> Unit)? = null
    var cancelBlock: (() -> Unit)? = null
}
