package com.calnetor.irr.balance.common.beans

/**
 * The user's real-goods orders: code 0 with the orders in [content].
 */
data class RealGoodsOrderBean(val code: Int, val message: String?, val content: List<ContentBean>?) {

    /**
     * One order: amounts in cents, its state (OrderStateEnum's state) and the state's text in
     * [description].
     */
    data class ContentBean(
        val uuid: String?,
        val imgUrl: String?,
        val tradeName: String?,
        val summary: String?,
        val description: String?,
        val status: String?,
        val actualPayment: Long,
        val couponDeduction: Long,
        val pointDeduction: Long,
        val depositDeduction: Long
    )
}
