/*
 * Turns theme-tracking network records into display-ready rows: setModel walks the input list once
 * and, for each record, builds a CellBean whose four constructor fields are copied as they are and
 * whose other fields are filled with formatted strings and color ints. Each percent field is
 * formatted through NumberFormatUtils and gets its color from MarketViewUtils using the same raw
 * value. Flows, market values and volume become volume strings, and counts become plain text. Null
 * inflows, market values, counts and volume become the placeholder "--".
 */
package com.calnetor.iia.stockmarket.theme.track.bean

import com.calnetor.iia.module_common.utils.NumberFormatUtils
import com.calnetor.iia.stockmarket.utils.MarketViewUtils

object Model {
    /**
     * Returns a new list with one row per input item, in input order; an empty input gives an
     * empty list.
     */
    fun setModel(list: List<ThemeHotTrackSortNetBean>): List<CellBean> {
        val cellBeans = arrayListOf<CellBean>()
        for (item in list) {
            val cellBean = CellBean(themeId = item.themeId, themeName = item.themeName, ticker = item.ticker, shortNM = item.secShortName).apply {
                // Each percent text and its color read the same raw field, so the sign shown and
                // the color cannot come from different values.
                stockChgPct =  NumberFormatUtils.anyNumber2StringWithPercentCheckNull(item.stockChgPct, true)
                stockChgPctColor = MarketViewUtils.getMarketThemeColor(item.stockChgPct)
                chgPct =  NumberFormatUtils.anyNumber2StringWithPercentCheckNull(item.chgPct, true)
                chgPctColor = MarketViewUtils.getMarketThemeColor(item.chgPct)
                chgPct5 =  NumberFormatUtils.anyNumber2StringWithPercentCheckNull(item.chgPct5, true)
                chgPct5Color = MarketViewUtils.getMarketThemeColor(item.chgPct5)
                chgPct10 =  NumberFormatUtils.anyNumber2StringWithPercentCheckNull(item.chgPct10, true)
                chgPct10Color = MarketViewUtils.getMarketThemeColor(item.chgPct10)
                chgPct20 =  NumberFormatUtils.anyNumber2StringWithPercentCheckNull(item.chgPct20, true)
                chgPct20Color = MarketViewUtils.getMarketThemeColor(item.chgPct20)
                chgPct60 =  NumberFormatUtils.anyNumber2StringWithPercentCheckNull(item.chgPct60, true)
                chgPct60Color = MarketViewUtils.getMarketThemeColor(item.chgPct60)
                chgPctFY =  NumberFormatUtils.anyNumber2StringWithPercentCheckNull(item.chgPctFY, true)
                chgPctFyColor = MarketViewUtils.getMarketThemeColor(item.chgPctFY)
                // The sign is handled here: a negative amount is negated, truncated to a Long,
                // formatted, then prefixed with "-". For example, -1500 is formatted as 1500 and
                // shown with a leading "-"; a null amount falls through to "--".
                netInflows = item.netInflow?.run {
                    if (this < 0) {
                        "-${NumberFormatUtils.number2VolumeString(-this.toLong())}"
                    } else {
                        NumberFormatUtils.number2VolumeString(this.toLong())
                    }
                } ?:"--"
                netMainInflow = item.netMainInflow?.run {
                    if (this < 0) {
                        "-${NumberFormatUtils.number2VolumeString(-this.toLong())}"
                    } else {
                        NumberFormatUtils.number2VolumeString(this.toLong())
                    }
                } ?:"--"
                // Market values take no sign branch, so the raw value is truncated with toLong and
                // formatted directly.
                mtkValue = item.mtkValue?.run {
                    NumberFormatUtils.number2VolumeString(this.toLong())
                } ?:"--"
                negMktValue = item.negMktValue?.run {
                    NumberFormatUtils.number2VolumeString(this.toLong())
                } ?:"--"
                event = item.event
                feed = item.feed
                // Counts are shown as their plain toString text, with "--" when absent.
                upCount = item.upCount?.run {
                    this.toString()
                } ?:"--"
                downCount = item.downCount?.run {
                    this.toString()
                } ?:"--"
                // Appends a fixed suffix to the count, so 3 becomes "3" followed by that suffix.
                upLimitCount = item.upLimitCount?.run {
                    "${this}个涨停"
                }?:"--"
                // volume is given in shares; shown in lots of 100
                volume = item.volume?.run {
                    // Integer division truncates, so 12,345 shares become 123 before formatting.
                    NumberFormatUtils.number2VolumeString(this.toLong() / 100)
                } ?:"--"
                // These two fields have no "--" fallback of their own; null input is left to the
                // NumberFormatUtils helpers.
                value =   NumberFormatUtils.anyNumber2StringWithUnitCheckNull(item.value)
                turnoverRate =   NumberFormatUtils.anyNumber2StringWithPercentCheckNull(item.turnoverRate)

            }
            cellBeans.add(cellBean)
        }
        return cellBeans
    }

    /**
     * As a data class, equals, hashCode and copy use only the four constructor properties, so two
     * rows with the same identity but different figures compare equal.
     */
    data class CellBean(
        val themeId: Long?,
        val themeName: String?,
        val ticker: String?,
        val shortNM: String?
    ) {
        var stockChgPct: String? = null
        /**
         * Color ints stay 0 until setModel assigns them from MarketViewUtils.
         */
        var stockChgPctColor : Int = 0
        var chgPct:String? = null
        var chgPctColor: Int = 0
        var chgPct5:String? = null
        var chgPct5Color: Int = 0
        var chgPct10:String? = null
        var chgPct10Color: Int = 0
        var chgPct20:String? =null
        var chgPct20Color: Int = 0
        var chgPct60:String? = null
        var chgPct60Color: Int = 0
        var chgPctFY:String? = null
        var chgPctFyColor: Int = 0
        var netInflows:String? = null
        var netMainInflow: String?= null
        var mtkValue: String?=null
        var negMktValue: String?=null
        var event: String? = null
        var feed: ThemeHotTrackSortNetBean.FeedBean? =null
        var upCount: String? = null
        var downCount: String? = null
        var upLimitCount: String? =null
        var value :String? =null
        var turnoverRate: String? =null
        var volume: String? = null
    }
}
