/*
 * Immutable record of one goods entry, with ids, prices, a start and end time window, status and
 * trade text; RoboStoreOrdersBean holds a list of these.
 */
package com.calnetor.irr.home.common.bean

/**
 * imgUrl is typed Any, so a reader must check its runtime type before using it.
 */
data class Goods(
        val endTime: Long,
        val expired: Boolean,
        val goodsActId: Int,
        val goodsId: Int,
        val goodsPriceId: Int,
        val goodsType: String,
        val id: Int,
        val imgUrl: Any,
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
        val uuid: String
)
