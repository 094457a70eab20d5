/*
 * Keeps two fixed 26-row layouts of CellBean rows for a quote panel. The expanded layout shows
 * five sell levels, five buy levels and twelve trade rows. The collapsed layout shows one level on
 * each side and twenty trade rows. The init block builds both from placeholders at positions taken
 * from EXPANDED and COLLAPSED. Later refreshes replace rows by index and never add or remove, so
 * both lists stay at TOTAL_SIZE. Each public refresh runs its private twin once per layout, so
 * whichever list getList hands out already holds the latest data.
 */
package com.calnetor.iia.stockmarket.stockdetail.main_irr.first.quotations

import com.calnetor.iia.stockmarket.common.bean.response.BookBean
import com.calnetor.iia.stockmarket.common.bean.response.TradeDetailBean
import com.calnetor.iia.stockmarket.stockdetail.level2.common.CellBean
import com.calnetor.iia.stockmarket.stockdetail.level2.common.CellTypeEnum
import com.calnetor.iia.stockmarket.stockdetail.level2.common.TitleTypeEnum

class Level1DataSkeleton {

    /**
     * Indexed by EXPANDED positions and written in place, so a list obtained from getList(true)
     * sees later refreshes.
     */
    private val expandedList = ArrayList<CellBean>(TOTAL_SIZE)
    private val collapsedList = ArrayList<CellBean>(TOTAL_SIZE)

    /**
     * Fills both layouts with placeholder rows; the row positions are defined in EXPANDED and COLLAPSED.
     */
    init {
        // Each branch adds exactly one row, so row i lands at index i, and the indexed adds at 0
        // and 25 act as plain appends. The else branch is not reached while the ranges cover 0 to
        // 25 with no gap.
        for (i in 0 until TOTAL_SIZE) {
            when (i) {
                0 -> {
                    expandedList.add(EXPANDED.TOP_TITLE_POSITION, CellBean(TitleTypeEnum.UPDATE_LEVEL2.key, 0.0, 0.0, 0, CellTypeEnum.TITLE, TitleTypeEnum.UPDATE_LEVEL2))
                }
                in EXPANDED.SELL_START_POSITION..EXPANDED.SELL_END_POSITION -> expandedList.add(CellBean ("--", 0.0, 0.0, 0, CellTypeEnum.ITEM_SELL))
                EXPANDED.COMPARE_POSITION -> expandedList.add(CellBean("--", 0.0, 0.0, 0, CellTypeEnum.COMPARE))
                in EXPANDED.BUY_START_POSITION..EXPANDED.BUY_END_POSITION -> expandedList.add(CellBean("--", 0.0, 0.0, 0, CellTypeEnum.ITEM_BUY))
                EXPANDED.MID_TITLE_POSITION -> expandedList.add(CellBean(TitleTypeEnum.DEAL_BY_TIME_UP.key, 0.0, 0.0, 0, CellTypeEnum.TITLE, TitleTypeEnum.DEAL_BY_TIME_UP))
                in EXPANDED.TRADE_START_POSITION..EXPANDED.TRADE_END_POSITION -> expandedList.add(CellBean ("--", 0.0, 0.0, 0, CellTypeEnum.ITEM))
                EXPANDED.BOTTOM_TITLE_POSITION -> expandedList.add(EXPANDED.BOTTOM_TITLE_POSITION, CellBean(TitleTypeEnum.CHECK_MORE_LEVEL1.key, 0.0, 0.0, 0, CellTypeEnum.TITLE, TitleTypeEnum.CHECK_MORE_LEVEL1))
                else -> expandedList.add(CellBean ("--", 0.0, 0.0, 0, CellTypeEnum.ITEM))
            }
        }

        for (i in 0 until TOTAL_SIZE) {
            when (i) {
                0 -> {
                    collapsedList.add(COLLAPSED.TOP_TITLE_POSITION, CellBean(TitleTypeEnum.UPDATE_LEVEL2.key, 0.0, 0.0, 0, CellTypeEnum.TITLE, TitleTypeEnum.UPDATE_LEVEL2))
                }
                in COLLAPSED.SELL_START_POSITION..COLLAPSED.SELL_END_POSITION -> collapsedList.add(CellBean ("--", 0.0, 0.0, 0, CellTypeEnum.ITEM_SELL))
                COLLAPSED.COMPARE_POSITION -> collapsedList.add(CellBean("--", 0.0, 0.0, 0, CellTypeEnum.COMPARE))
                in COLLAPSED.BUY_START_POSITION..COLLAPSED.BUY_END_POSITION -> collapsedList.add(CellBean("--", 0.0, 0.0, 0, CellTypeEnum.ITEM_BUY))
                // Here the collapsed layout uses the DEAL_BY_TIME_DOWN title where the expanded
                // one uses DEAL_BY_TIME_UP.
                COLLAPSED.MID_TITLE_POSITION -> collapsedList.add(CellBean(TitleTypeEnum.DEAL_BY_TIME_DOWN.key, 0.0, 0.0, 0, CellTypeEnum.TITLE, TitleTypeEnum.DEAL_BY_TIME_DOWN))
                in COLLAPSED.TRADE_START_POSITION..COLLAPSED.TRADE_END_POSITION -> collapsedList.add(CellBean ("--", 0.0, 0.0, 0, CellTypeEnum.ITEM))
                COLLAPSED.BOTTOM_TITLE_POSITION -> collapsedList.add(COLLAPSED.BOTTOM_TITLE_POSITION, CellBean(TitleTypeEnum.CHECK_MORE_LEVEL1.key, 0.0, 0.0, 0, CellTypeEnum.TITLE, TitleTypeEnum.CHECK_MORE_LEVEL1))
                else -> collapsedList.add(CellBean ("--", 0.0, 0.0, 0, CellTypeEnum.ITEM))
            }
        }
    }

    /**
     * Returns the live list itself rather than a snapshot, so its contents change with every later
     * refresh call.
     */
    fun getList(isExpanded: Boolean): List<CellBean> = if (isExpanded) expandedList else collapsedList

    fun refreshCompare(buy: Int, sell: Int) {
        refreshCompare(buy, sell, true)
        refreshCompare(buy, sell, false)
    }

    /**
     * Swaps in a new COMPARE bean instead of editing the old one, so anyone holding the old row
     * object keeps the old volumes.
     */
    private fun refreshCompare(buyVolume: Int, sellVolume: Int, isExpanded: Boolean) {
        val index = if (isExpanded) EXPANDED.COMPARE_POSITION else COLLAPSED.COMPARE_POSITION
        val bean = CellBean("--", 0.0, 0.0, 0, CellTypeEnum.COMPARE)
        bean.volumeBuy = buyVolume
        bean.volumeSell = sellVolume
        if (isExpanded) {
            expandedList[index] = bean
        } else {
            collapsedList[index] = bean
        }
    }

    fun refreshSellList(items: List<BookBean>, prevClosePrice: Double) {
        refreshSellList(items, prevClosePrice, true)
        refreshSellList(items, prevClosePrice, false)
    }

    private fun refreshSellList(bookList: List<BookBean>, preClose: Double, isExpanded: Boolean) {
        val size = if (isExpanded) EXPANDED.TOP_LIST_SIZE else COLLAPSED.TOP_LIST_SIZE
        var startPosition = if (isExpanded) EXPANDED.SELL_START_POSITION else COLLAPSED.SELL_START_POSITION
        var max = 0
        // In the collapsed layout size is 1, so only i = 0 runs and 卖1 goes into row 1.
        for (i in (size - 1) downTo 0) {
            if (bookList.size > i) {
                val book = bookList[i]
                // max is a running maximum, and i = 0 is handled last. So whenever bookList is
                // non-empty, the final percentage pass scales against the largest volume among the
                // shown levels.
                if (max < book.volume) {
                    max = book.volume
                }
                if (isExpanded) {
                    // Rows are written from the deepest level down, so the top sell row holds 卖5
                    // and the row just above the compare row holds 卖1. With fewer entries than
                    // rows, the top rows are reset to placeholders: 3 entries write 卖3, 卖2, 卖1
                    // into rows 3 to 5.
                    expandedList[startPosition++] = CellBean("卖${i + 1}", book.price, preClose, book.volume, CellTypeEnum.ITEM_SELL).apply { priceStr = book.priceStr }
                    // map is used only for its side effect on every ITEM_SELL row, in integer
                    // math. For example, volume 30 against max 120 gives 25. Placeholder rows have
                    // volume 0 and get 0, and max 0 yields 0 instead of a division by zero.
                    expandedList.map { if (it.type == CellTypeEnum.ITEM_SELL) it.volumePct = if (max == 0) 0 else it.volume * 100 / max }
                } else {
                    collapsedList[startPosition++] =  CellBean("卖${i + 1}", book.price, preClose, book.volume, CellTypeEnum.ITEM_SELL).apply { priceStr = book.priceStr }
                    collapsedList.map { if (it.type == CellTypeEnum.ITEM_SELL) it.volumePct = if (max == 0) 0 else it.volume * 100 / max }
                }
            } else {
                // A missing level overwrites its row with a fresh placeholder, so a shorter book
                // clears rows left over from an earlier, longer one.
                val emptyCell = CellBean("--", 0.0, 0.0, 0, CellTypeEnum.ITEM_SELL)
                if (isExpanded) expandedList[startPosition++] = emptyCell else collapsedList[startPosition++] = emptyCell
            }
        }
    }

    fun refreshBuyList(items: List<BookBean>, prevClosePrice: Double) {
        refreshBuyList(items, prevClosePrice, true)
        refreshBuyList(items, prevClosePrice, false)
    }

    private fun refreshBuyList(bookList: List<BookBean>, preClose: Double, isExpanded: Boolean) {
        var max = 0
        val size = if (isExpanded) EXPANDED.TOP_LIST_SIZE else COLLAPSED.TOP_LIST_SIZE
        var startPosition = if (isExpanded) EXPANDED.BUY_START_POSITION else COLLAPSED.BUY_START_POSITION
        // Buy rows follow book order, with 买1 at BUY_START_POSITION (row 7 expanded, row 3
        // collapsed). Rows beyond the last entry are not written and keep what they held before.
        for (i in 0 until size) {
            if (bookList.size > i) {
                val book = bookList[i]
                if (max < book.volume) {
                    max = book.volume
                }
                if (isExpanded) {
                    expandedList[startPosition++] = CellBean("买${i + 1}", book.price, preClose, book.volume, CellTypeEnum.ITEM_BUY).apply { priceStr = book.priceStr }
                    expandedList.map { if (it.type == CellTypeEnum.ITEM_BUY) it.volumePct = if (max == 0) 0 else it.volume * 100 / max }
                } else {
                    collapsedList[startPosition++] = CellBean("买${i + 1}", book.price, preClose, book.volume, CellTypeEnum.ITEM_BUY).apply { priceStr = book.priceStr }
                    collapsedList.map { if (it.type == CellTypeEnum.ITEM_BUY) it.volumePct = if (max == 0) 0 else it.volume * 100 / max }
                }
            }
        }
    }

    fun refreshTradeList(items: List<TradeDetailBean.DataBean.MemberData>, prevClosePrice: Double) {
        refreshTradeList(items, prevClosePrice, true)
        refreshTradeList(items, prevClosePrice, false)
    }

    private fun refreshTradeList(tradeList: List<TradeDetailBean.DataBean.MemberData>, preClose: Double, isExpanded: Boolean) {
        // Trade rows fill from TRADE_START_POSITION: 12 rows (13 to 24) expanded, 20 rows (5 to
        // 24) collapsed. Entries beyond that count are ignored, and rows past the last entry keep
        // their old content.
        val size = if (isExpanded) EXPANDED.BOTTOM_LIST_SIZE else COLLAPSED.BOTTOM_LIST_SIZE
        var startPosition = if (isExpanded) EXPANDED.TRADE_START_POSITION else COLLAPSED.TRADE_START_POSITION
        for (i in 0 until size) {
            if (tradeList.size > i) {
                val trade = tradeList[i]
                // The label is datatime cut before its last colon, so "09:30:15" becomes "09:30".
                // A datatime with no colon makes lastIndexOf return -1, and substring then throws.
                val tradeBean = CellBean(trade.datatime.substring(0, trade.datatime.lastIndexOf(":")), trade.price, preClose, trade.volume, CellTypeEnum.ITEM)
                tradeBean.priceStr = trade.priceStr
                // comparePrice is set only when i + 1 < size and a next trade exists. So the
                // last row of the block never gets one.
                if (0 <= i + 1 && size > i + 1 && tradeList.size > i + 1) {
                    // The comparison uses the price of the next entry in list order.
                    tradeBean.comparePrice = tradeList[i + 1].price
                }
                if (isExpanded) {
                    expandedList[startPosition++] = tradeBean
                } else {
                    collapsedList[startPosition++] = tradeBean
                }
            }
        }
    }

    /**
     * The ranges must be contiguous and cover 0 to TOTAL_SIZE - 1 for init to place rows
     * correctly. TOP_LIST_SIZE matches both the sell and buy range lengths (5 - 1 + 1 = 5).
     * BOTTOM_LIST_SIZE matches the trade range (24 - 13 + 1 = 12).
     */
    class EXPANDED {
        companion object {
            const val TOP_TITLE_POSITION = 0
            const val SELL_START_POSITION = 1
            const val SELL_END_POSITION = 5
            const val COMPARE_POSITION = 6
            const val BUY_START_POSITION = 7
            const val BUY_END_POSITION = 11
            const val MID_TITLE_POSITION = 12
            const val TRADE_START_POSITION = 13
            const val TRADE_END_POSITION = 24
            const val BOTTOM_TITLE_POSITION = 25
            const val TOP_LIST_SIZE = 5
            const val BOTTOM_LIST_SIZE = 12
        }
    }

    /**
     * The same rules hold with one-row sell and buy ranges (1 - 1 + 1 = 1) and 24 - 5 + 1 = 20
     * trade rows. The bottom title sits at 25 in both layouts.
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

    companion object {
        /**
         * Equals BOTTOM_TITLE_POSITION + 1 in both layouts and also sets the initial capacity of
         * both lists.
         */
        const val TOTAL_SIZE = 26
    }
}
