/*
 * Gson model for a list of fund items, each holding a fund's code, name, themes, type, returns,
 * net value data and money-fund figures.
 */
package com.calnetor.irr.rrp_api.fund.bean

import com.google.gson.annotations.SerializedName

data class FundListBean(
    @SerializedName("fundItems") val fundItems: List<FundInfoBean>
) {
    data class FundInfoBean(
        // 基金代码
        @SerializedName("fundCode") val fundCode: String?,
        //基金名称
        @SerializedName("fundName") val fundName: String?,
        @SerializedName("fundTheme") val fundTheme: List<String>?,
        // 基金类型
        @SerializedName("fundType") val fundType: String?,
        // 近1年涨跌幅
        @SerializedName("increaseRecentYear") val increaseRecentYear: Double?,
        // 中证红利点评是否显示
        @SerializedName("isClassics") val isClassics: Boolean?,
        // 最新净值日增长率
        @SerializedName("latestIncreaseValue") val latestIncreaseValue: Double?,
        // 基金最新单位净值
        @SerializedName("latestNetValue") val latestNetValue: Double?,
        // 最新净值数据日期
        @SerializedName("tradeDate") val tradeDate: String?,
        // 是否货币基金
        val monetary: Boolean?,

        // 单日净值（元）
        val dailyProfit: Double?,
        // 七日年化（%）
        val weeklyYield: Double?,
        // (ETF/LOF)
        val etfLof: String?
    )

    /**
     * Each constant carries a label string equal to its own name.
     */
    enum class ETFLOF(val value: String) { ETF("ETF"), LOF("LOF") }
}
