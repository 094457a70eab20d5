/*
 * Keeps two fixed lists of 26 display cells for a Level2 quote panel, one laid out for the
 * expanded view and one for the collapsed view, and rewrites their cells as sell levels, buy
 * levels, volume totals and trades arrive. Both lists are built once in init from the position
 * constants of EXPANDED and COLLAPSED. Each public refresh method writes the same input into both
 * lists, so switching views through getList shows current data at once. The two layouts share one
 * section order (title, sell rows, compare row, buy rows, trade title, trade rows, "more" title)
 * and differ in the row count per section and the trade title type.
 */
package com.calnetor.iia.stockmarket.stockdetail.main_irr.first.quotations

import com.calnetor.iia.stockmarket.stockdetail.level2.common.CellBean
import com.calnetor.iia.stockmarket.stockdetail.level2.common.CellTypeEnum
import com.calnetor.iia.stockmarket.stockdetail.level2.common.TitleTypeEnum
import com.calnetor.irr.rrp_api.stock.level2.bean.DealListBean
import com.calnetor.irr.rrp_api.stock.level2.bean.FiftyPricesBean

// data skeleton for collapsed and expanded view
class Level2DataSkeleton {
    /**
     * Holds TOTAL_SIZE cells after init; the refresh methods only replace or mutate entries by
     * index and never add or remove, so positions stay fixed.
     */
    private val expandedList = ArrayList<CellBean>(TOTAL_SIZE)
    private val collapsedList = ArrayList<CellBean>(TOTAL_SIZE)

    init {
        // With the EXPANDED ranges every index gets one branch: 0 title, 1–10 sell, 11 compare,
        // 12–21 buy, 22 trade title, 23–24 trades, 25 "more" title.
        for (i in 0 until TOTAL_SIZE) {
            val cell: CellBean = when {
                i == EXPANDED.TOP_TITLE_POSITION -> CellBean("全景Level2", 0.0, 0.0, 0, CellTypeEnum.TITLE, TitleTypeEnum.TO_LEVEL2)
                i in EXPANDED.SELL_START_POSITION..EXPANDED.SELL_END_POSITION -> CellBean("--", 0.0, 0.0, 0, CellTypeEnum.ITEM_SELL) // sell position
                i == EXPANDED.COMPARE_POSITION -> CellBean("--", 0.0, 0.0, 0, CellTypeEnum.COMPARE) // sell/buy volume position
                i in EXPANDED.BUY_START_POSITION..EXPANDED.BUY_END_POSITION -> CellBean("--", 0.0, 0.0, 0, CellTypeEnum.ITEM_BUY) // buy position
                i == EXPANDED.MID_TITLE_POSITION -> CellBean("逐笔成交", 0.0, 0.0, 0, CellTypeEnum.TITLE, TitleTypeEnum.DEAL_BY_HAND_UP) // trade by hand title position
                i in EXPANDED.TRADE_START_POSITION..EXPANDED.TRADE_END_POSITION -> CellBean("--", 0.0, 0.0, 0, CellTypeEnum.ITEM) // trade by hand position
                i == EXPANDED.BOTTOM_TITLE_POSITION -> CellBean("查看更多", 0.0, 0.0, 0, CellTypeEnum.TITLE, TitleTypeEnum.CHECK_MORE_LEVEL2)// trade by hand market more (Bottom title) position
                else -> CellBean("--", 0.0, 0.0, 0, CellTypeEnum.ITEM) // default position
            }
            expandedList.add(cell)
        }

        // With the COLLAPSED ranges: 0 title, 1 sell, 2 compare, 3 buy, 4 trade title, 5–24
        // trades, 25 "more" title.
        for (i in 0 until TOTAL_SIZE) {
            val cell: CellBean = when {
                i == COLLAPSED.TOP_TITLE_POSITION -> CellBean("全景Level2", 0.0, 0.0, 0, CellTypeEnum.TITLE, TitleTypeEnum.TO_LEVEL2)
                i in COLLAPSED.SELL_START_POSITION..COLLAPSED.SELL_END_POSITION -> CellBean("--", 0.0, 0.0, 0, CellTypeEnum.ITEM_SELL) // sell position
                i == COLLAPSED.COMPARE_POSITION -> CellBean("--", 0.0, 0.0, 0, CellTypeEnum.COMPARE) // sell/buy volume position
                i in COLLAPSED.BUY_START_POSITION..COLLAPSED.BUY_END_POSITION -> CellBean("--", 0.0, 0.0, 0, CellTypeEnum.ITEM_BUY) // buy position
                // The trade title is the one cell that differs in type from the expanded pass:
                // DEAL_BY_HAND_DOWN here, DEAL_BY_HAND_UP there.
                i == COLLAPSED.MID_TITLE_POSITION -> CellBean("逐笔成交", 0.0, 0.0, 0, CellTypeEnum.TITLE, TitleTypeEnum.DEAL_BY_HAND_DOWN) // trade by hand title position
                i in COLLAPSED.TRADE_START_POSITION..COLLAPSED.TRADE_END_POSITION -> CellBean("--", 0.0, 0.0, 0, CellTypeEnum.ITEM) // trade by hand position
                i == COLLAPSED.BOTTOM_TITLE_POSITION -> CellBean("查看更多", 0.0, 0.0, 0, CellTypeEnum.TITLE, TitleTypeEnum.CHECK_MORE_LEVEL2)// trade by hand market more (Bottom title) position
                else -> CellBean("--", 0.0, 0.0, 0, CellTypeEnum.ITEM) // default position
            }
            collapsedList.add(cell)
        }
    }

    /**
     * Returns the backing list itself, not a copy, so later refresh calls change what a holder of
     * this reference sees.
     */
    fun getList(isExpanded: Boolean): List<CellBean> {
        return if (isExpanded) expandedList else collapsedList
    }

    /**
     * Both layouts get the same totals; the two calls touch different lists, so their order does
     * not matter.
     */
    fun refreshCompare(buy: Int, sell: Int) {
        refreshCompare(buy, sell, false)
        refreshCompare(buy, sell, true)
    }

    private fun refreshCompare(buy: Int, sell: Int, isExpanded: Boolean) {
        val index = if (isExpanded) EXPANDED.COMPARE_POSITION else COLLAPSED.COMPARE_POSITION
        // A new cell replaces the old one instead of mutating it, so a holder of the previous
        // CellBean instance keeps the old volumes.
        CellBean("--", 0.0, 0.0, 0, CellTypeEnum.COMPARE).apply {
            volumeBuy = buy
            volumeSell = sell
        }.also {
            if (isExpanded) {
                expandedList[index] = it
            } else {
                collapsedList[index] = it
            }
        }
    }

    fun refreshSellList(items: List<FiftyPricesBean>, prevClosePrice: Double) {
        refreshSellList(items, prevClosePrice, true)
        refreshSellList(items, prevClosePrice, false)
    }

    /**
     * At most TOP_LIST_SIZE entries (10 expanded, 1 collapsed) are shown; unused rows above are
     * reset to placeholders. Index 0 is level 1.
     */
    private fun refreshSellList(items: List<FiftyPricesBean>, prevClosePrice: Double, isExpanded: Boolean) {
        val size = if (isExpanded) EXPANDED.TOP_LIST_SIZE else COLLAPSED.TOP_LIST_SIZE
        val realSize = if (size > items.size) items.size else size
        val startPos = if (isExpanded) EXPANDED.SELL_START_POSITION else COLLAPSED.SELL_START_POSITION
        // index is where the first real level goes, so real levels always end at SELL_END_POSITION
        // next to the compare row. Example: expanded with 3 items gives realSize 3 and index 1 +
        // 10 - 3 = 8; rows 1–7 become placeholders and rows 8, 9, 10 get 卖3, 卖2, 卖1.
        var index = startPos + size - realSize
        for (p in startPos until index) {
            val emptyCell = CellBean("--", 0.0, 0.0, 0, CellTypeEnum.ITEM_SELL)
            if (isExpanded) expandedList[p] = emptyCell else collapsedList[p] = emptyCell
        }
        // maxVolume is a running maximum; after each placed level all ITEM_SELL cells are rescaled
        // against it, so only the last pass, holding the maximum over all shown levels, decides
        // the final bars.
        var maxVolume = 0
        // sell levels are shown from the highest level down to level 1
        for (i in realSize - 1 downTo 0) {
            val item = items[i]
            if (maxVolume < item.volume) maxVolume = item.volume
            if (isExpanded) {
                expandedList[index++] = CellBean("卖${i + 1}", item.price, prevClosePrice, item.volume, CellTypeEnum.ITEM_SELL)
                expandedList.map {
                    if (it.type == CellTypeEnum.ITEM_SELL) {
                        // Integer percent of the largest shown volume: volumes 50 and 200 give 25
                        // and 100; placeholder cells carry volume 0 and get 0. map serves here
                        // only to mutate each matching cell in place.
                        it.volumePct = if (maxVolume != 0) (it.volume * 100 / maxVolume) else 0
                    }
                }
            } else {
                collapsedList[index++] = CellBean("卖${i + 1}", item.price, prevClosePrice, item.volume, CellTypeEnum.ITEM_SELL)
                collapsedList.map {
                    if (it.type == CellTypeEnum.ITEM_SELL) {
                        it.volumePct = if (maxVolume != 0) (it.volume * 100 / maxVolume) else 0
                    }
                }
            }
        }
    }

    fun refreshBuyList(items: List<FiftyPricesBean>, prevClosePrice: Double) {
        refreshBuyList(items, prevClosePrice, true)
        refreshBuyList(items, prevClosePrice, false)
    }

    /**
     * The count is not clamped to items.size: items must hold at least TOP_LIST_SIZE entries (10
     * expanded, 1 collapsed), or items[i] throws IndexOutOfBoundsException. Level 1 goes at
     * BUY_START_POSITION, right under the compare row, and higher levels follow downward.
     */
    private fun refreshBuyList(items: List<FiftyPricesBean>, prevClosePrice: Double, isExpanded: Boolean) {
        val size = if (isExpanded) EXPANDED.TOP_LIST_SIZE else COLLAPSED.TOP_LIST_SIZE
        var index = if (isExpanded) EXPANDED.BUY_START_POSITION else COLLAPSED.BUY_START_POSITION
        var maxVolume = 0
        for (i in 0 until size) {
            val item = items[i]
            if (maxVolume < item.volume) maxVolume = item.volume
            if (isExpanded) {
                expandedList[index++] = CellBean("买${i + 1}", item.price, prevClosePrice, item.volume, CellTypeEnum.ITEM_BUY)
                expandedList.map {
                    if (it.type == CellTypeEnum.ITEM_BUY) {
                        // Same scaling as the sell side but over ITEM_BUY cells only, so each
                        // side's bars are relative to that side's largest volume.
                        it.volumePct = if (maxVolume != 0) (it.volume * 100 / maxVolume) else 0
                    }
                }
            } else {
                collapsedList[index++] = CellBean("买${i + 1}", item.price, prevClosePrice, item.volume, CellTypeEnum.ITEM_BUY)
                collapsedList.map {
                    if (it.type == CellTypeEnum.ITEM_BUY) {
                        it.volumePct = if (maxVolume != 0) (it.volume * 100 / maxVolume) else 0
                    }
                }
            }
        }
    }

    fun refreshTradeList(items: List<DealListBean>, prevClosePrice: Double) {
        refreshTradeList(items, prevClosePrice, true)
        refreshTradeList(items, prevClosePrice, false)
    }

    /**
     * An empty list leaves the previous trade cells untouched. At most BOTTOM_LIST_SIZE entries
     * (2 expanded, 20 collapsed) are shown; a shorter list fills fewer rows.
     */
    private fun refreshTradeList(items: List<DealListBean>, prevClosePrice: Double, isExpanded: Boolean) {
        var index = if (isExpanded) EXPANDED.TRADE_START_POSITION else COLLAPSED.TRADE_START_POSITION
        val size = if (isExpanded) EXPANDED.BOTTOM_LIST_SIZE else COLLAPSED.BOTTOM_LIST_SIZE
        if (items.isNotEmpty()) {
            // Rows past realSize keep their earlier cells instead of being reset to placeholders:
            // collapsed with 5 items fills rows 5–9 and leaves rows 10–24 as before. Each time
            // must contain ':', since the substring below cuts at its last occurrence; "09:30:15"
            // becomes "09:30".
            val realSize = if (size > items.size) items.size else size
            (0 until realSize).forEach { i ->
                val item = items[i]
                // drop the seconds part of the trade time
                val time = item.run { "${this.time.substring(0, time.lastIndexOf(":"))}" }
                val cell = CellBean(time, item.price, prevClosePrice, item.volume, CellTypeEnum.ITEM).apply {
                    priceStr = item.priceStr
                    side = item.side
                    // comparePrice is set when the next shown entry exists, i + 1 < realSize.
                    if (i + 1 in 0 until realSize) {
                        // Only entries inside the shown range are compared: with realSize 2, entry
                        // 0 gets items[1].price and entry 1 gets none, even when items holds a
                        // third trade.
                        comparePrice = items[i + 1].price
                    }
                }
                if (isExpanded) {
                    expandedList[index++] = cell
                } else {
                    collapsedList[index++] = cell
                }
            }
        }
    }

    /**
     * Each section starts right after the previous one, so the layout ends at
     * BOTTOM_TITLE_POSITION 25; it must stay below TOTAL_SIZE, since init builds only that many
     * cells.
     */
    class EXPANDED {
        companion object {
            const val TOP_TITLE_POSITION = 0
            const val TOP_LIST_SIZE = 10
            const val SELL_START_POSITION = 1
            const val SELL_END_POSITION = SELL_START_POSITION + TOP_LIST_SIZE - 1
            const val COMPARE_POSITION = SELL_END_POSITION + 1
            const val BUY_START_POSITION = COMPARE_POSITION + 1
            const val BUY_END_POSITION = BUY_START_POSITION + TOP_LIST_SIZE - 1
            const val MID_TITLE_POSITION = BUY_END_POSITION + 1
            const val BOTTOM_LIST_SIZE = 2
            const val TRADE_START_POSITION = MID_TITLE_POSITION + 1
            const val TRADE_END_POSITION = TRADE_START_POSITION + BOTTOM_LIST_SIZE - 1
            const val BOTTOM_TITLE_POSITION = TRADE_END_POSITION + 1
        }
    }

    /**
     * Same chain as EXPANDED but with one sell level, one buy level and twenty trade rows, also
     * ending at 25.
     */
    class COLLAPSED {
        companion object {
            const val TOP_TITLE_POSITION = 0
            const val TOP_LIST_SIZE = 1
            const val SELL_START_POSITION = 1
            const val SELL_END_POSITION = SELL_START_POSITION + TOP_LIST_SIZE - 1
            const val COMPARE_POSITION = SELL_END_POSITION + 1
            const val BUY_START_POSITION = COMPARE_POSITION + 1
            const val BUY_END_POSITION = BUY_START_POSITION + TOP_LIST_SIZE - 1
            const val MID_TITLE_POSITION = BUY_END_POSITION + 1
            const val BOTTOM_LIST_SIZE = 20
            const val TRADE_START_POSITION = MID_TITLE_POSITION + 1
            const val TRADE_END_POSITION = TRADE_START_POSITION + BOTTOM_LIST_SIZE - 1
            const val BOTTOM_TITLE_POSITION = TRADE_END_POSITION + 1
        }
    }

    companion object {
        /**
         * Both layouts sum to exactly 26 cells (1 + 10 + 1 + 10 + 1 + 2 + 1 and 1 + 1 + 1 + 1 + 1
         * + 20 + 1); changing any list size needs this value or the other sizes adjusted to match.
         */
        const val TOTAL_SIZE = 26
    }
}
