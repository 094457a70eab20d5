/*
 * Turns ranking column labels into server sort-field keys, and a sort state into string or numeric
 * direction codes.
 */
package com.calnetor.iia.stockmarket.market.hs.hsrank

import com.calnetor.common_view.inter.view.ISortView

object RankSortKeyUtils {
    /**
     * Exact labels are checked first. Then any label containing 成交额 or 涨速 matches by substring.
     * Every other non-empty label falls back to CHANGE_PCT_RISE.
     */
    fun getSortKey(desc: String): String = when (desc) {
        "" -> ""
        "市盈" -> "PE_TTM"
        "成交量" -> "VOLUME"
        "换手率" -> "TURNOVER_RATE"
        "量比" -> "VR"
        "总市值" -> "MARKET_VALUE"
        "流通市值" -> "NEG_MARKET_VALUE"
        "评分" -> "SCORE"
        "涨跌幅" -> "CHANGE_PCT_RISE"
        else -> when {
            desc.contains("成交额") -> "VALUE"
            desc.contains("涨速") -> "CHANGE_SPEED"
            else -> "CHANGE_PCT_RISE" // 涨跌幅
        }
    }

    fun getSortType(eSort: ISortView.ESort): String {
        // Only REVERSE gives "D" here or 1 below. Every other ESort gives "U" or 2.
        return if (ISortView.ESort.REVERSE == eSort)
            "D" else "U"
    }

    fun getSortTypeInt(eSort: ISortView.ESort): Int {
        return if (ISortView.ESort.REVERSE == eSort)
            1 else 2
    }
}
