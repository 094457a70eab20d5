/*
 * Each flow direction carries two labels and a short direction code.
 */
package com.calnetor.iia.stockmarket.marketv2.hk.funds

enum class HkFundsFlowEnum(val intro: String, val compareIntro: String, val direction: String) {
    NORTH("北向资金", "上证指数", "NB"),
    SOUTH("南向资金", "恒生指数", "SB")
}
