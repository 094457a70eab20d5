/*
 * Turns network rows for a market segment ranking into display-ready cells, where every number
 * becomes a formatted string and every change percentage gets a color. setModel reads the input
 * once, in order, and builds one CellBean per row: the constructor arguments come first, then the
 * body properties are filled in. Colors come from skin resources through Utils.getContext(), so
 * this has to run after that context is available. The output list keeps the input's order and
 * size.
 */
package com.calnetor.iia.stockmarket.marketv2.hs.segment.detail

import com.calnetor.common_utils.Utils
import com.calnetor.common_view.utils.SkinColorUtils
import com.calnetor.iia.module_common.utils.NumberFormatUtils
import com.calnetor.iia.stockmarket.common.bean.HsMarketSegmentSortNetBean
import com.calnetor.iia.stockmarket.utils.MarketViewUtils

object Model {
    /**
     * An empty input list returns an empty list.
     */
    fun setModel(list: List<HsMarketSegmentSortNetBean.ListBean>): List<CellBean> {
        val cellBeans = mutableListOf<CellBean>()
        for (bean in list) {
            // The arguments are positional and must follow CellBean's parameter order. The
            // netInflows slot gets "" here and is overwritten later, and changePctRate gets the
            // limit-up count followed by the text 个涨停. chgPct gets a "+" only when it is positive,
            // while zero and negative values are passed to the formatter unchanged. Colors go by
            // sign: above zero gives tc_market_zhang, below zero gives tc_market_die, and zero
            // gives stockmarket_text_color. Volume is cut to a long and then divided by 100 as an
            // integer, so 12345 becomes 123.
            val cellBean = CellBean(
                    bean.ticker,
                    bean.shortNM,
                    if (bean.chgPct > 0) "+" + NumberFormatUtils.anyNumber2StringWithPercent(bean.chgPct) else if (bean.chgPct < 0) NumberFormatUtils.anyNumber2StringWithPercent(bean.chgPct) else NumberFormatUtils.anyNumber2StringWithPercent(bean.chgPct),
                    bean.consTicker,
                    if (bean.consChgPct > 0) "+" + NumberFormatUtils.anyNumber2StringWithPercent(bean.consChgPct) else if (bean.consChgPct < 0) NumberFormatUtils.anyNumber2StringWithPercent(bean.consChgPct) else NumberFormatUtils.anyNumber2StringWithPercent(bean.consChgPct),
                    bean.tickerNM,
                    bean.upCount.toString(),
                    bean.downCount.toString(),
                    bean.upLimitCount.toString(),
                    bean.downLimitCount.toString(),
                    "",
                    NumberFormatUtils.anyNumber2StringWithPercent(bean.getTurnoverRate()),
                    NumberFormatUtils.number2VolumeString(bean.getVolume().toLong() / 100),
                    NumberFormatUtils.number2StringWithUnit(bean.getValue()),
                    "${bean.getUpLimitCount()}个涨停",
                    if (bean.chgPct > 0) SkinColorUtils.getSkinColor(Utils.getContext(), "tc_market_zhang") else if (bean.chgPct < 0) SkinColorUtils.getSkinColor(Utils.getContext(), "tc_market_die") else SkinColorUtils.getSkinColor(Utils.getContext(), "stockmarket_text_color"),
                    if (bean.consChgPct > 0) SkinColorUtils.getSkinColor(Utils.getContext(), "tc_market_zhang") else if (bean.consChgPct < 0) SkinColorUtils.getSkinColor(Utils.getContext(), "tc_market_die") else SkinColorUtils.getSkinColor(Utils.getContext(), "stockmarket_text_color")
            )

            // The multi-period changes use the formatter overload with true, and MarketViewUtils
            // picks their colors, instead of the explicit sign branches used above.
            cellBean.chgPct5 = NumberFormatUtils.anyNumber2StringWithPercent(bean.getChgPct5(), true)
            cellBean.chgPct5Color = MarketViewUtils.getMarketThemeColor(bean.getChgPct5())
            cellBean.chgPct10 = NumberFormatUtils.anyNumber2StringWithPercent(bean.chgPct10, true)
            cellBean.chgPct10Color = MarketViewUtils.getMarketThemeColor(bean.chgPct10)
            cellBean.chgPct20 = NumberFormatUtils.anyNumber2StringWithPercent(bean.chgPct20, true)
            cellBean.chgPct20Color = MarketViewUtils.getMarketThemeColor(bean.chgPct20)
            cellBean.chgPct60 = NumberFormatUtils.anyNumber2StringWithPercent(bean.chgPct60, true)
            cellBean.chgPct60Color = MarketViewUtils.getMarketThemeColor(bean.chgPct60)
            cellBean.chgPctFY = NumberFormatUtils.anyNumber2StringWithPercent(bean.getChgPctFY(), true)
            cellBean.chgPctFyColor = MarketViewUtils.getMarketThemeColor(bean.getChgPctFY())

            // The sign is taken off before formatting and put back as a "-" prefix, so
            // number2VolumeString only ever gets a non-negative long. toLong truncates toward
            // zero, so -2500.7 becomes "-" plus the formatted 2500.
            cellBean.netMainInflow = if (bean.netMainInflow < 0) "-" + NumberFormatUtils.number2VolumeString(-bean.netMainInflow.toLong()) else NumberFormatUtils.number2VolumeString(bean.netMainInflow.toLong())
            cellBean.netInflows = if (bean.getNetInflows() < 0) "-" + NumberFormatUtils.number2VolumeString(-bean.getNetInflows().toLong()) else NumberFormatUtils.number2VolumeString(bean.getNetInflows().toLong())
            // Market values go straight to the formatter, with no sign handling.
            cellBean.mktValue = NumberFormatUtils.number2VolumeString(bean.getMktValue().toLong())
            cellBean.negMktValue = NumberFormatUtils.number2VolumeString(bean.negMktValue.toLong())
            cellBean.event = bean.event


            cellBeans.add(cellBean)
        }
        return cellBeans
    }

    /**
     * Only the constructor parameters count in the generated equals, hashCode, toString and copy.
     * The body properties below are left out, so two cells that differ only in those compare as
     * equal.
     */
    data class CellBean(
        var ticker: String? = null,
        var shortNM: String? = null,
        var chgPct: String? = null,
        var consTicker: String?  = null,
        var consChgPct: String? = null,
        var tickerNM: String? = null,
        var upCount: String? = null,
        var downCount: String? = null,
        var upLimitCount: String? = null,
        var downLimitCount: String? = null,
        var netInflows: String? = null,
        var turnoverRate: String? = null,
        var volume: String? = null,
        var value: String? = null,
        var changePctRate: String? = null,
        var chgPctColor: Int = 0,
        var consChgPctColor: Int = 0
    ) {
        /**
         * These stay null or 0 until setModel assigns them after construction.
         */
        var chgPct5: String? = null
        var chgPct5Color: Int = 0
        var chgPct10: String? = null
        var chgPct10Color: Int = 0
        var chgPct20: String? = null
        var chgPct20Color: Int = 0
        var chgPct60: String? = null
        var chgPct60Color: Int = 0
        var chgPctFY: String? = null
        var chgPctFyColor: Int = 0
        var netMainInflow: String? = null
        var mktValue: String? = null
        var negMktValue: String? = null
        var event: String? = null
    }
}
