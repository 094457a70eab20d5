/*
 * Holds the fund manager list. Each manager's numbers default to 0.0, and their Str display texts,
 * set separately, default to null.
 */
package com.calnetor.iia.fund.common.beans

/**
 * 基金经理列表。
 */
class FundsManagerBean {
    var fundManagers: List<FundManager>? = null

    /** 一位基金经理：管理规模、代表基金近一年涨跌幅、任职年化回报（*Str 为显示文字） */
    class FundManager {
        var managerId: String? = null
        var name: String? = null
        var fundAsset: Double = 0.0
        var repFundYearlyChg: Double = 0.0
        var careerAnnualReturn: Double = 0.0
        var fundAssetStr: String? = null
        var yearChgPctStr: String? = null
        var careerAnnualReturnStr: String? = null
    }
}
