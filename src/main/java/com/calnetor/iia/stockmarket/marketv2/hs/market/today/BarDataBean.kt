package com.calnetor.iia.stockmarket.marketv2.hs.market.today

/**
 * 分时数据bean
 */
data class BarDataBean(
        val bartime: String,   // 时间（09:30）
        val valueDailyPredict: Float,  // 预测值（原始）
        val valueRealized: Float,      // 实际值
        val valueYesterday: Float,     // 昨日值
        val valuePercentage: Float     // （预测值（原始）-昨日值）/昨日值
)
