/*
 * Holds one goods record whose properties all have defaults, so an instance can be built from any
 * subset of named values. Ids default to -1, numbers to zero and most strings to empty, while
 * vendor fields, dnLecturerId and params default to null.
 */
package com.calnetor.irr.rrp_api.balance.beans

/**
 * Only dnLecturerId and params are var, so they alone can change after construction.
 */
data class Goods(
    val endTime: Long = 0,
    val expired: Boolean = false,
    val goodsActId: Int = -1,
    val goodsId: Int = -1,
    val goodsPriceId: Int = -1,
    val goodsType: String = "",
    val id: Int = 0,
    val imgUrl: String = "",
    val num: String = "",
    val payTime: Long = 0,
    val price: Int = 0,
    val referPrice: Int = 0,
    val source: String = "",
    val startTime: Long = 0,
    val status: String = "",
    val timeUnit: String = "",
    val tradeDesc: String = "",
    val tradeName: String = "",
    val uuid: String = "",
    val symbol: String? = "",
    val netPrice: Float = 0F,
    val summary: String = "",
    val actualPayment: Float = 0F,
    val depositDeduction: Float = 0F,
    val couponDeduction: Float = 0F,
    val pointDeduction: Float = 0F,
    val payType: String? = "",
    val description: String = "",
    val vendorId: Long? = null,
    val vendorDomain: String? = null,
    val vendorUrl: String? = null,
    val goodsLink: String? = null,
    var dnLecturerId: Long? = null,
    var params: ParamsBean? = null,
    // The goods of a points record (PointUseBean.getGoods) carry their type and origin id.
    val type: String = "",
    val originId: Int = -1,

) {
    /**
     * serviceKey defaults to null, so ParamsBean() carries no key.
     */
    data class ParamsBean(
        val serviceKey: String? = null,
    )
}
