/*
 * Daily fund-flow record that Gson fills from the named JSON keys; every constructor field is
 * nullable.
 */
package com.calnetor.iia.stockmarket.common.bean.response

import com.google.gson.annotations.SerializedName

data class FundsFlowKLineBean(
    @SerializedName("tradeDate")
    var tradeDate: String?,// 日期
    @SerializedName("indexPrice")
    var indexPrice: Double?,// 上证指数收盘价
    @SerializedName("netValue")
    var netValue: Long?,// 当日净流入
    @SerializedName("totalValue")
    var totalValue: Long?,// 累计净流入

) {
    /**
     * Declared in the class body, so the data-class equals, copy and toString ignore it; it starts
     * empty until a caller sets it.
     */
    var formatDate = "" //格式化日期-用于展示
}
