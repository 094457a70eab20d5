/*
 * Lists the funds figures the switch popup offers, each with a request parameter, a display label
 * and an explanatory text.
 */
package com.calnetor.iia.stockmarket.marketv2.hk.funds

enum class HkFundsTypeEnum(val paramName: String, val intro: String, val desc: String) {
    TOTAL_TURNOVER(paramName = "NET_TURNOVER", intro = "成交总额", desc = "目前不再公布北上资金的买入净额和资金净流入，仅公布总成交额，仅供投资参考"),
    NET_TURNOVER(paramName = "NET_TURNOVER", intro = "成交净买额", desc = "成交净买额=买入成交额-卖出成交额，成交净买额不包含当日申报但为成交的买单金额")
}
