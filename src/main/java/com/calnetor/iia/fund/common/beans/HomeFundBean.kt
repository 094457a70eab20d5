/*
 * Holds one group of home page funds. Its defaults are non-null: an empty tag and empty lists, so
 * a missing group or missing points read as empty.
 */
package com.calnetor.iia.fund.common.beans

/**
 * 首页的一组基金（精选、AI 推荐的一个标签）：tag 为组名，funds 为组内基金。
 */
class HomeFundBean {
    var tag: String = ""
    var funds: List<ItemFund> = emptyList()

    /**
     * 一只基金：代码、名称、类型、亮点，近一年与近一季涨跌幅，和画小图的净值点。
     */
    class ItemFund {
        var fundCode: String = ""
        var fundName: String? = null
        var fundType: String? = null
        var fundHighlight: String? = null
        var yearlyChg: Double = 0.0
        var quarterChg: Double = 0.0
        var klineData: List<KlineData> = emptyList()

        /** 近一年涨跌幅的显示文字 */
        var yearChgPctStr: String? = null
        // Stays null until it is set; isYearPositive returns it unchanged, null included.
        var yearPositive: Boolean? = null
        val isYearPositive: Boolean? get() = yearPositive

        /** 一个净值点 */
        class KlineData {
            var tradeDate: String? = null
            var value: Double = 0.0
        }
    }
}
