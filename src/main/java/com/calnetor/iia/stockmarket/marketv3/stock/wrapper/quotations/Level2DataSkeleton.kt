/*
 * Keeps two fixed 26-row cell lists for a Level2 quote panel, one expanded and one collapsed, and
 * fills them from order-book depth and trade-by-trade data. Both lists are built once with title
 * rows and "--" placeholder cells. Each public refresh method then rewrites the matching rows in
 * both lists, so either list returned by getList already holds the latest data. Row positions come
 * from the EXPANDED and COLLAPSED constant holders: sell rows sit above a compare row, buy rows
 * sit below it, and a title and the trade rows follow. Sell and buy rows carry volumePct, which is
 * scaled to the largest volume among the rows of that side.
 */
package com.calnetor.iia.stockmarket.marketv3.stock.wrapper.quotations

import com.calnetor.iia.stockmarket.marketv3.stock.level2.common.CellBean
import com.calnetor.iia.stockmarket.marketv3.stock.level2.common.CellTypeEnum
import com.calnetor.iia.stockmarket.marketv3.stock.level2.common.TitleTypeEnum
import com.calnetor.irr.rrp_api.stock.level2.bean.DealListBean
import com.calnetor.irr.rrp_api.stock.level2.bean.FiftyPricesBean

class Level2DataSkeleton {
    /**
     * Expanded layout: rows 0 and 22 are titles, 1–10 are sell, 11 is compare, 12–21 are buy and
     * 23–25 are trades. Every index of the 26 rows falls into one of these branches, and each
     * non-title cell starts as a "--" placeholder with zero price, base and volume.
     */
    private val mExpandedList: MutableList<CellBean> = MutableList(TOTAL_SIZE) { position ->
        when (position) {
            EXPANDED.TOP_TITLE_POSITION -> {
                CellBean(
                    "全景Level2",
                    0.0,
                    0.0,
                    0,
                    CellTypeEnum.TITLE,
                    TitleTypeEnum.TO_LEVEL2
                )
            }
            in EXPANDED.SELL_START_POSITION..EXPANDED.SELL_END_POSITION -> {
                CellBean(
                    "--",
                    0.0,
                    0.0,
                    0,
                    CellTypeEnum.ITEM_SELL
                )
            }
            EXPANDED.COMPARE_POSITION -> {
                CellBean(
                    "--",
                    0.0,
                    0.0,
                    0,
                    CellTypeEnum.COMPARE
                )
            }
            in EXPANDED.BUY_START_POSITION..EXPANDED.BUY_END_POSITION -> {
                CellBean(
                    "--",
                    0.0,
                    0.0,
                    0,
                    CellTypeEnum.ITEM_BUY
                )
            }
            EXPANDED.MID_TITLE_POSITION -> {
                CellBean(
                    "逐笔成交",
                    0.0,
                    0.0,
                    0,
                    CellTypeEnum.TITLE,
                    TitleTypeEnum.DEAL_BY_HAND_UP
                )
            }
            in EXPANDED.TRADE_START_POSITION..EXPANDED.TRADE_END_POSITION -> {
                CellBean(
                    "--",
                    0.0,
                    0.0,
                    0,
                    CellTypeEnum.ITEM
                )
            }
            else -> {
                CellBean(
                    "--",
                    0.0,
                    0.0,
                    0,
                    CellTypeEnum.ITEM
                )
            }
        }
    }
    /**
     * The collapsed layout keeps one sell row and one buy row, 20 trade rows at 5–24 and an extra
     * title at 25 with CHECK_MORE_LEVEL2. Its middle title uses DEAL_BY_HAND_DOWN where the
     * expanded list uses DEAL_BY_HAND_UP.
     */
    private val mCollapsedList: MutableList<CellBean> = MutableList(TOTAL_SIZE) { position ->
        when (position) {
            COLLAPSED.TOP_TITLE_POSITION -> {
                CellBean(
                    "全景Level2",
                    0.0,
                    0.0,
                    0,
                    CellTypeEnum.TITLE,
                    TitleTypeEnum.TO_LEVEL2
                )
            }
            in COLLAPSED.SELL_START_POSITION..COLLAPSED.SELL_END_POSITION -> {
                CellBean(
                    "--",
                    0.0,
                    0.0,
                    0,
                    CellTypeEnum.ITEM_SELL
                )
            }
            COLLAPSED.COMPARE_POSITION -> {
                CellBean(
                    "--",
                    0.0,
                    0.0,
                    0,
                    CellTypeEnum.COMPARE
                )
            }
            in COLLAPSED.BUY_START_POSITION..COLLAPSED.BUY_END_POSITION -> {
                CellBean(
                    "--",
                    0.0,
                    0.0,
                    0,
                    CellTypeEnum.ITEM_BUY
                )
            }
            COLLAPSED.MID_TITLE_POSITION -> {
                CellBean(
                    "逐笔成交",
                    0.0,
                    0.0,
                    0,
                    CellTypeEnum.TITLE,
                    TitleTypeEnum.DEAL_BY_HAND_DOWN
                )
            }
            in COLLAPSED.TRADE_START_POSITION..COLLAPSED.TRADE_END_POSITION -> {
                CellBean(
                    "--",
                    0.0,
                    0.0,
                    0,
                    CellTypeEnum.ITEM
                )
            }
            COLLAPSED.BOTTOM_TITLE_POSITION -> {
                CellBean(
                    "查看更多",
                    0.0,
                    0.0,
                    0,
                    CellTypeEnum.TITLE,
                    TitleTypeEnum.CHECK_MORE_LEVEL2
                )
            }
            else -> {
                CellBean(
                    "--",
                    0.0,
                    0.0,
                    0,
                    CellTypeEnum.ITEM
                )
            }
        }
    }

    /**
     * Returns the backing mutable list itself, so a caller holding it sees later refreshes,
     * including cells replaced at their positions.
     */
    fun getList(expanded: Boolean): List<CellBean> {
        return if (expanded) {
            mExpandedList
        } else {
            mCollapsedList
        }
    }

    /**
     * Writes the same values into both layouts. compare goes into volumeBuy and max into
     * volumeSell of a fresh COMPARE cell.
     */
    fun refreshCompare(compare: Int, max: Int) {
        refreshCompare(compare, max, false)
        refreshCompare(compare, max, true)
    }

    private fun refreshCompare(compare: Int, max: Int, isExpanded: Boolean) {
        val position: Int
        if (isExpanded) {
            position = EXPANDED.COMPARE_POSITION
        } else {
            position = COLLAPSED.COMPARE_POSITION
        }
        // A new cell replaces the old one rather than mutating it, so a reference a caller took to
        // the previous compare cell keeps the old values.
        val mCell = CellBean(
            "--",
            0.0,
            0.0,
            0,
            CellTypeEnum.COMPARE
        )
        mCell.volumeBuy = compare
        mCell.volumeSell = max
        if (isExpanded) {
            mExpandedList[position] = mCell
        } else {
            mCollapsedList[position] = mCell
        }
    }

    /**
     * Updates both layouts from the same depth list, treating depthList[0] as sell 1. The expanded
     * layout takes up to 10 levels and the collapsed one only the first.
     */
    fun refreshSellList(depthList: List<FiftyPricesBean>, preclose: Double) {
        refreshSellList(depthList, preclose, true)
        refreshSellList(depthList, preclose, false)
    }

    private fun refreshSellList(depthList: List<FiftyPricesBean>, preclose: Double, isExpanded: Boolean) {
        val size: Int
        val startPos: Int
        if (isExpanded) {
            size = EXPANDED.TOP_LIST_SIZE
            startPos = EXPANDED.SELL_START_POSITION
        } else {
            size = COLLAPSED.TOP_LIST_SIZE
            startPos = COLLAPSED.SELL_START_POSITION
        }
        val realSize = if (size > depthList.size) depthList.size else size
        // realSize is min(size, depthList.size), and posit is the first row to fill, so the filled
        // rows always end at SELL_END_POSITION. Example, expanded with 4 levels: posit = 1 + 10 -
        // 4 = 7, rows 1–6 are reset, and rows 7–10 get 卖4 down to 卖1. With an empty list posit is
        // 11 (2 when collapsed), so every sell row is reset and the loop below does nothing.
        var posit = startPos + size - realSize
        for (p in startPos until posit) {
            val emptyCell = CellBean("--", 0.0, 0.0, 0, CellTypeEnum.ITEM_SELL)
            if (isExpanded) mExpandedList[p] = emptyCell else mCollapsedList[p] = emptyCell
        }
        // Running largest volume seen so far in this call.
        var max = 0
        // Sell levels are shown from the highest level down to sell 1
        var i = realSize - 1
        // Walking down from the deepest level puts "卖{realSize}" first and "卖1" last, just
        // above the compare row; unused rows above are reset to placeholders.
        while (i > -1) {
            val b = depthList[i]
            if (max < b.volume) {
                max = b.volume
            }
            val sellCell = CellBean(
                "卖${i + 1}",
                b.price,
                preclose,
                b.volume,
                CellTypeEnum.ITEM_SELL
            )
            if (isExpanded) {
                mExpandedList[posit++] = sellCell
                // Every ITEM_SELL row, placeholders included, is rescaled after each insert.
                // Because the last pass runs with the final max, all percentages end up relative
                // to the largest volume. Integer division truncates: volume 150 with max 400 gives
                // 15000 / 400 = 37, and placeholders with volume 0 get 0.
                mExpandedList.asSequence().filter { bean -> bean.type === CellTypeEnum.ITEM_SELL }.forEach {
                    it.volumePct = if (max != 0) it.volume * 100 / max else 0
                }
            } else {
                mCollapsedList[posit++] = sellCell
                // Same rescaling for the collapsed list, where the single sell row ends at 100
                // whenever its volume is positive.
                mCollapsedList.asSequence().filter { bean -> bean.type === CellTypeEnum.ITEM_SELL }.forEach {
                    it.volumePct = if (max != 0) it.volume * 100 / max else 0
                }
            }
            i--
        }
    }

    /**
     * Updates both layouts. Buy levels are written in list order, so depthList[0] becomes 买1
     * directly below the compare row.
     */
    fun refreshBuyList(depthList: List<FiftyPricesBean>, preclose: Double) {
        refreshBuyList(depthList, preclose, true)
        refreshBuyList(depthList, preclose, false)
    }

    private fun refreshBuyList(depthList: List<FiftyPricesBean>, preclose: Double, isExpanded: Boolean) {
        val size = if (isExpanded) EXPANDED.TOP_LIST_SIZE else COLLAPSED.TOP_LIST_SIZE
        val realSize = if (size > depthList.size) depthList.size else size
        var posit = if (isExpanded) EXPANDED.BUY_START_POSITION else COLLAPSED.BUY_START_POSITION
        var max = 0
        // Example, expanded with 3 levels: depthList[0..2] go to rows 12, 13 and 14 as 买1 to 买3.
        for (i in 0 until realSize) {
            val b = depthList[i]
            if (max < b.volume) {
                max = b.volume
            }
            val buyCell = CellBean(
                "买${i + 1}",
                b.price,
                preclose,
                b.volume,
                CellTypeEnum.ITEM_BUY
            )
            if (isExpanded) {
                mExpandedList[posit++] = buyCell
                // Rescales every ITEM_BUY row with the running max, as in the sell list. The final
                // iteration leaves all percentages relative to the largest buy volume, or 0 when
                // max is 0.
                mExpandedList.asSequence()
                        .filter { bean -> bean.type === CellTypeEnum.ITEM_BUY }
                        .forEach { bean ->
                            bean.volumePct = if (max != 0) bean.volume * 100 / max else 0
                        }
            } else {
                mCollapsedList[posit++] = buyCell
                mCollapsedList.asSequence()
                        .filter { bean -> bean.type === CellTypeEnum.ITEM_BUY }
                        .forEach { bean ->
                            bean.volumePct = if (max != 0) bean.volume * 100 / max else 0
                        }
            }
        }
    }

    /**
     * Updates both layouts from the same trade list. The expanded layout shows up to 3 trades and
     * the collapsed one up to 20.
     */
    fun refreshTradeList(depthList: List<DealListBean>, preclose: Double) {
        refreshTradeList(depthList, preclose, true)
        refreshTradeList(depthList, preclose, false)
    }

    private fun refreshTradeList(depthList: List<DealListBean>, preclose: Double, isExpanded: Boolean) {
        val size: Int
        var posit: Int
        if (isExpanded) {
            size = EXPANDED.BOTTOM_LIST_SIZE
            posit = EXPANDED.TRADE_START_POSITION
        } else {
            size = COLLAPSED.BOTTOM_LIST_SIZE
            posit = COLLAPSED.TRADE_START_POSITION
        }
        // An empty trade list leaves all trade rows unchanged.
        if (depthList.isNotEmpty()) {
            val realSize = if (size > depthList.size) depthList.size else size
            // Reads depthList[realSize - 1] down to depthList[0], with realSize capped at size
            // (3 expanded, 20 collapsed), so a shorter list fills fewer rows. depthList[realSize - 1]
            // lands on TRADE_START_POSITION and depthList[0] on the last filled trade row.
            for (i in realSize - 1 downTo 0) {
                // Each time must contain a ':'. Otherwise lastIndexOf returns -1 and substring(0,
                // -1) throws. A time of "09:30:15" becomes "09:30".
                val b = depthList[i]
                // Drop the seconds part of the trade time
                val tradeCell = CellBean(
                    b.time.substring(0, b.time.lastIndexOf(":")),
                    b.price,
                    preclose,
                    b.volume,
                    CellTypeEnum.ITEM
                )
                tradeCell.side = (b.side)
                // comparePrice comes from the entry one index higher, which was written to the row
                // just above. Example with realSize 3: row 23 (depthList[2]) gets none, row 24
                // compares with depthList[2].price, and row 25 compares with depthList[1].price.
                // Since i is never negative, the test only checks i + 1 < realSize.
                if (i + 1 in 0 until realSize) {
                    tradeCell.comparePrice = (depthList[i + 1].price)
                }
                if (isExpanded) {
                    mExpandedList[posit++] = tradeCell
                } else {
                    mCollapsedList[posit++] = tradeCell
                }
            }
        }
    }

    companion object {
        /**
         * Row count of both lists. The lists are only written by index and never grow, so every
         * position constant in EXPANDED and COLLAPSED must stay below it.
         */
        const val TOTAL_SIZE = 26
    }

    /**
     * Expanded row map: 1 + 10 + 1 + 10 + 1 + 3 = 26 rows. TOP_LIST_SIZE must match the width of
     * the sell and buy ranges, and BOTTOM_LIST_SIZE the width of the trade range, because the
     * refresh methods count rows from the start positions using these sizes.
     */
    class EXPANDED {
        companion object {
            const val TOP_TITLE_POSITION = 0
            const val SELL_START_POSITION = 1
            const val SELL_END_POSITION = 10
            const val COMPARE_POSITION = 11
            const val BUY_START_POSITION = 12
            const val BUY_END_POSITION = 21
            const val MID_TITLE_POSITION = 22
            const val TRADE_START_POSITION = 23
            const val TRADE_END_POSITION = 25
            const val TOP_LIST_SIZE = 10
            const val BOTTOM_LIST_SIZE = 3
        }
    }

    /**
     * Collapsed row map: 1 + 1 + 1 + 1 + 1 + 20 + 1 = 26 rows. Sell and buy each have one row, so
     * their start and end positions coincide and TOP_LIST_SIZE is 1.
     */
    class COLLAPSED {
        companion object {
            const val TOP_TITLE_POSITION = 0
            const val SELL_START_POSITION = 1
            const val SELL_END_POSITION = 1
            const val COMPARE_POSITION = 2
            const val BUY_START_POSITION = 3
            const val BUY_END_POSITION = 3
            const val MID_TITLE_POSITION = 4
            const val TRADE_START_POSITION = 5
            const val TRADE_END_POSITION = 24
            const val BOTTOM_TITLE_POSITION = 25
            const val TOP_LIST_SIZE = 1
            const val BOTTOM_LIST_SIZE = 20
        }
    }
}
