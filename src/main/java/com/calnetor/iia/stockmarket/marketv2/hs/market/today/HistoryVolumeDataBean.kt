/*
 * Holds one trading day's realized turnover and its percentage change.
 */
package com.calnetor.iia.stockmarket.marketv2.hs.market.today

data class HistoryVolumeDataBean(
        val tradeDate: String, // 日期
        val turnOver: Float, //日实际成交额
        val turnOverChg: Float, //日百分比变化
)
