/*
 * Holds one goods or order record as an immutable data class: identifiers, prices, a start and end
 * time, status and trade text, plus order-detail amounts. Being a data class, it gets equality and
 * copy() from all constructor fields.
 */
package com.calnetor.irr.balance_api.beans

/**
 * Only the ids defaulting to -1, the Float amounts and the trailing strings may be omitted when
 * constructing. Every other field must be passed, and symbol and payType are the only nullable
 * ones.
 */
data class Goods(
        val endTime: Long,
        val expired: Boolean,
        val goodsActId: Int = -1,
        val goodsId: Int = -1,
        val goodsPriceId: Int,
        val goodsType: String,
        val id: Int,
        val imgUrl: String,
        val num: String,
        val payTime: Long,
        val price: Int,
        val referPrice: Int,
        val source: String,
        val startTime: Long,
        val status: String,
        val timeUnit: String,
        val tradeDesc: String,
        val tradeName: String,
        val uuid: String,
        val symbol: String?,

        // 订单详情字段
        val netPrice: Float = 0F, // 实际价格
        val summary: String = "", // 描述说明

        val actualPayment: Float = 0F, // 最终支付
        val depositDeduction: Float = 0F, // 保证金抵扣
        val couponDeduction: Float = 0F, // 优惠券抵扣
        val pointDeduction: Float = 0F, // 积分抵扣


        val payType: String? = "",
        val description: String = ""
)
