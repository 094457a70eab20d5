/*
 * Keeps two pre-filled lists of 26 display cells, one per layout, and overwrites fixed slots in
 * them as quote data arrives. The nested constant holders give each layout's slot indices for
 * these blocks: a top title, sell levels, a compare cell, buy levels, a mid title, a trade block
 * and a bottom title. Each public refresh call writes both lists through a private overload keyed
 * by isExpanded, so getList can switch layout without waiting for new data. Cells stay
 * placeholders until refreshed. Refreshes replace cells by index, while the title methods edit the
 * top title cell in place.
 */
package com.calnetor.iia.stockmarket.marketv3.stock.wrapper.quotations

import com.calnetor.iia.stockmarket.common.bean.response.BookBean
import com.calnetor.iia.stockmarket.common.bean.response.TradeDetailBean
import com.calnetor.iia.stockmarket.marketv3.stock.level2.common.CellBean
import com.calnetor.iia.stockmarket.marketv3.stock.level2.common.CellTypeEnum
import com.calnetor.iia.stockmarket.marketv3.stock.level2.common.TitleTypeEnum

/**
 * Fixed-size cell layout for level-1 quotations, kept in an expanded and a collapsed variant.
 */
class Level1DataSkeleton {

    /**
     * Slot indices for the expanded layout: five sell levels at 1..5, compare at 6, five buy
     * levels at 7..11, and twelve trade rows at 13..24.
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
            /**
             * Counts inclusive ranges: 5 - 1 + 1 = 5 depth levels per side, and the trade block
             * gives 24 - 13 + 1 = 12 rows.
             */
            const val TOP_LIST_SIZE = SELL_END_POSITION - SELL_START_POSITION + 1
            const val BOTTOM_LIST_SIZE = TRADE_END_POSITION - TRADE_START_POSITION + 1
        }
    }

    /**
     * The collapsed layout keeps one level per side, so the compare cell and mid title move up.
     * The trade block then starts at 5 but still ends at 24, which keeps the bottom title at 25 as
     * in the expanded layout.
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
            /**
             * Here 1 - 1 + 1 = 1 level per side and 24 - 5 + 1 = 20 trade rows, so both layouts
             * cover indices 0..25.
             */
            const val TOP_LIST_SIZE = SELL_END_POSITION - SELL_START_POSITION + 1
            const val BOTTOM_LIST_SIZE = TRADE_END_POSITION - TRADE_START_POSITION + 1
        }
    }

    companion object {
        /**
         * Both layouts fill exactly indices 0..25, so each list holds this many cells and every
         * index constant must stay below it.
         */
        const val TOTAL_SIZE = 26
    }

    /**
     * Built once per instance with "--" placeholders. Refreshes later overwrite these slots by
     * index, so the list size never changes.
     */
    private val expandedList: MutableList<CellBean> = ArrayList<CellBean>(TOTAL_SIZE).apply {
        for (position in 0 until TOTAL_SIZE) {
            add(when {
                position == EXPANDED.TOP_TITLE_POSITION ->
                    CellBean(title = TitleTypeEnum.UPDATE_LEVEL2.key, type = CellTypeEnum.TITLE, titleType = TitleTypeEnum.UPDATE_LEVEL2)
                position in EXPANDED.SELL_START_POSITION..EXPANDED.SELL_END_POSITION ->
                    CellBean("--", type = CellTypeEnum.ITEM_SELL)
                position == EXPANDED.COMPARE_POSITION ->
                    CellBean("--", type = CellTypeEnum.COMPARE)
                position in EXPANDED.BUY_START_POSITION..EXPANDED.BUY_END_POSITION ->
                    CellBean("--", type = CellTypeEnum.ITEM_BUY)
                // The expanded list shows DEAL_BY_TIME_UP here, while the collapsed list uses
                // DEAL_BY_TIME_DOWN at its mid title.
                position == EXPANDED.MID_TITLE_POSITION ->
                    CellBean(title = TitleTypeEnum.DEAL_BY_TIME_UP.key, type = CellTypeEnum.TITLE, titleType = TitleTypeEnum.DEAL_BY_TIME_UP)
                position in EXPANDED.TRADE_START_POSITION..EXPANDED.TRADE_END_POSITION ->
                    CellBean("--", type = CellTypeEnum.ITEM)
                position == EXPANDED.BOTTOM_TITLE_POSITION ->
                    CellBean(title = TitleTypeEnum.CHECK_MORE_LEVEL1.key, type = CellTypeEnum.TITLE, titleType = TitleTypeEnum.CHECK_MORE_LEVEL1)
                else -> CellBean("--", type = CellTypeEnum.ITEM)
            })
        }
    }

    /**
     * Same construction as expandedList, but driven by the collapsed indices.
     */
    private val collapsedList: MutableList<CellBean> = ArrayList<CellBean>(TOTAL_SIZE).apply {
        for (position in 0 until TOTAL_SIZE) {
            add(when {
                position == COLLAPSED.TOP_TITLE_POSITION ->
                    CellBean(TitleTypeEnum.UPDATE_LEVEL2.key, type = CellTypeEnum.TITLE, titleType = TitleTypeEnum.UPDATE_LEVEL2)
                position in COLLAPSED.SELL_START_POSITION..COLLAPSED.SELL_END_POSITION ->
                    CellBean("--", type = CellTypeEnum.ITEM_SELL)
                position == COLLAPSED.COMPARE_POSITION ->
                    CellBean("--", type = CellTypeEnum.COMPARE)
                position in COLLAPSED.BUY_START_POSITION..COLLAPSED.BUY_END_POSITION ->
                    CellBean("--", type = CellTypeEnum.ITEM_BUY)
                position == COLLAPSED.MID_TITLE_POSITION ->
                    CellBean(TitleTypeEnum.DEAL_BY_TIME_DOWN.key, type = CellTypeEnum.TITLE, titleType = TitleTypeEnum.DEAL_BY_TIME_DOWN)
                position in COLLAPSED.TRADE_START_POSITION..COLLAPSED.TRADE_END_POSITION ->
                    CellBean("--", type = CellTypeEnum.ITEM)
                position == COLLAPSED.BOTTOM_TITLE_POSITION ->
                    CellBean(title = TitleTypeEnum.CHECK_MORE_LEVEL1.key, type = CellTypeEnum.TITLE, titleType = TitleTypeEnum.CHECK_MORE_LEVEL1)
                else -> CellBean("--", type = CellTypeEnum.ITEM)
            })
        }
    }

    /**
     * Returns the live list, not a copy, so a caller holding it sees later refreshes and title
     * edits without calling again.
     */
    fun getList(isExpanded: Boolean) = if (isExpanded) expandedList else collapsedList

    /**
     * Replaces the compare cell in both layouts with a fresh CellBean carrying the buy and sell
     * totals.
     */
    fun refreshCompare(buy: Int, sell: Int) {
        refreshCompare(buy, sell, true)
        refreshCompare(buy, sell, false)
    }

    private fun refreshCompare(buy: Int, sell: Int, isExpanded: Boolean) {
        val position = if (isExpanded) EXPANDED.COMPARE_POSITION else COLLAPSED.COMPARE_POSITION
        // A new cell is stored instead of editing the old one, so any other field set on the
        // previous compare cell is dropped.
        val item = CellBean(title = "--", type = CellTypeEnum.COMPARE).apply {
            volumeBuy = buy
            volumeSell = sell
        }
        if (isExpanded) expandedList[position] = item else collapsedList[position] = item
    }

    /**
     * Edits the existing top title cell of each list in place, setting a fixed literal title and
     * clearing titleType. restoreTitle undoes both changes.
     */
    fun changeTitleToFive() {
        expandedList[EXPANDED.TOP_TITLE_POSITION].run {
            title = "五档"
            titleType = null
        }
        collapsedList[COLLAPSED.TOP_TITLE_POSITION].run {
            title = "五档"
            titleType = null
        }
    }

    /**
     * Puts back the UPDATE_LEVEL2 key and type that construction gave the top title cell.
     */
    fun restoreTitle() {
        expandedList[EXPANDED.TOP_TITLE_POSITION].run {
            title = TitleTypeEnum.UPDATE_LEVEL2.key
            titleType = TitleTypeEnum.UPDATE_LEVEL2
        }
        collapsedList[COLLAPSED.TOP_TITLE_POSITION].run {
            title = TitleTypeEnum.UPDATE_LEVEL2.key
            titleType = TitleTypeEnum.UPDATE_LEVEL2
        }
    }

    /**
     * Writes sell levels into both layouts. The collapsed one only takes items[0], because its
     * TOP_LIST_SIZE is 1.
     */
    fun refreshSellList(items: List<BookBean>, prevClosePrice: Double) {
        refreshSellList(items, prevClosePrice, true)
        refreshSellList(items, prevClosePrice, false)
    }

    private fun refreshSellList(items: List<BookBean>, prevClosePrice: Double, isExpanded: Boolean) {
        // Running maximum over the levels written so far in this call. It grows as the loop moves
        // toward level 1.
        var maxVolume = 0
        val listSize = if (isExpanded) EXPANDED.TOP_LIST_SIZE else COLLAPSED.TOP_LIST_SIZE
        var position = if (isExpanded) EXPANDED.SELL_START_POSITION else COLLAPSED.SELL_START_POSITION
        var sellBean: BookBean
        // Walks from the deepest level up, so 卖5 lands in the top slot and 卖1 sits just above the
        // compare cell. A missing level still advances position, so 卖1 stays just above the
        // compare cell and the slots of missing levels are reset to placeholders.
        for (i in listSize - 1 downTo 0) {
            // Index i holds level i + 1. A three-item list, for example, fills 卖1..卖3 at expanded
            // slots 5..3, and slots 1 and 2 become placeholders.
            if (items.size > i) {
                sellBean = items[i]
                if (maxVolume < sellBean.volume) {
                    maxVolume = sellBean.volume
                }
                if (isExpanded) {
                    val item = CellBean(title = "卖${i + 1}", price = sellBean.price, prevClosePrice = prevClosePrice, volume = sellBean.volume, type = CellTypeEnum.ITEM_SELL)
                            .apply {
                                priceStr = sellBean.priceStr
                            }
                    expandedList[position++] = item
                    // Recomputes volumePct for every ITEM_SELL cell after each write, as an
                    // integer share of maxVolume, so the last pass uses the maximum over all
                    // supplied levels. Example: volumes 50 and 200 give 25 and 100, and 33 against
                    // 200 gives 16 after truncation.
                    expandedList.map { it.takeIf { it.type == CellTypeEnum.ITEM_SELL }?.run {
                        it.volumePct = if (maxVolume != 0) it.volume * 100 / maxVolume else 0
                    }}
                } else {
                    val item = CellBean(title = "卖${i + 1}", price = sellBean.price, prevClosePrice = prevClosePrice, volume = sellBean.volume, type = CellTypeEnum.ITEM_SELL)
                            .apply {
                                priceStr = sellBean.priceStr
                            }
                    collapsedList[position++] = item
                    collapsedList.map { it.takeIf { it.type == CellTypeEnum.ITEM_SELL }?.run {
                        it.volumePct = if (maxVolume != 0) it.volume * 100 / maxVolume else 0
                    }}
                }
            } else {
                // Fresh placeholder for a level not present in items.
                val emptyCell = CellBean("--", type = CellTypeEnum.ITEM_SELL)
                if (isExpanded) expandedList[position++] = emptyCell else collapsedList[position++] = emptyCell
            }
        }
    }

    /**
     * Buy-side counterpart of refreshSellList, writing both layouts.
     */
    fun refreshBuyList(items: List<BookBean>, prevClosePrice: Double) {
        refreshBuyList(items, prevClosePrice, true)
        refreshBuyList(items, prevClosePrice, false)
    }

    private fun refreshBuyList(items: List<BookBean>, prevClosePrice: Double, isExpanded: Boolean) {
        var maxVolume = 0
        val listSize = if (isExpanded) EXPANDED.TOP_LIST_SIZE else COLLAPSED.TOP_LIST_SIZE
        var position = if (isExpanded) EXPANDED.BUY_START_POSITION else COLLAPSED.BUY_START_POSITION
        var buyBean: BookBean
        // Walks from level 1 upward, so 买1 sits just below the compare cell and deeper levels
        // follow. Unlike the sell side, a missing level writes nothing, so slots past items.size
        // keep whatever they held before.
        for (i in 0 until listSize) {
            if (items.size > i) {
                buyBean = items[i]
                if (maxVolume < buyBean.volume) {
                    maxVolume = buyBean.volume
                }
                if (isExpanded) {
                    val item = CellBean(title = "买${i + 1}", price = buyBean.price, prevClosePrice = prevClosePrice, volume = buyBean.volume, type = CellTypeEnum.ITEM_BUY)
                            .apply {
                                priceStr = buyBean.priceStr
                            }
                    expandedList[position++] = item
                    // Same percentage pass as the sell side, limited to ITEM_BUY cells and using
                    // the buy-side maximum.
                    expandedList.map { it.takeIf { it.type == CellTypeEnum.ITEM_BUY }?.run {
                        it.volumePct = if (maxVolume != 0) it.volume * 100 / maxVolume else 0
                    }}
                } else {
                    val item = CellBean(title = "买${i + 1}", price = buyBean.price, prevClosePrice = prevClosePrice, volume = buyBean.volume, type = CellTypeEnum.ITEM_BUY)
                            .apply {
                                priceStr = buyBean.priceStr
                            }
                    collapsedList[position++] = item
                    collapsedList.map { it.takeIf { it.type == CellTypeEnum.ITEM_BUY }?.run {
                        it.volumePct = if (maxVolume != 0) it.volume * 100 / maxVolume else 0
                    }}
                }
            }
        }
    }

    /**
     * Fills the trade block of both layouts: up to 12 rows when expanded and 20 when collapsed.
     */
    fun refreshTradeList(items: List<TradeDetailBean.DataBean.MemberData>, prevClosePrice: Double) {
        refreshTradeList(items, prevClosePrice, true)
        refreshTradeList(items, prevClosePrice, false)
    }

    private fun refreshTradeList(items: List<TradeDetailBean.DataBean.MemberData>, prevClosePrice: Double, isExpanded: Boolean) {
        val listSize = if (isExpanded) EXPANDED.BOTTOM_LIST_SIZE else COLLAPSED.BOTTOM_LIST_SIZE
        var position = if (isExpanded) EXPANDED.TRADE_START_POSITION else COLLAPSED.TRADE_START_POSITION
        // Keeps only the final listSize entries of items, in their given order. With fewer
        // entries, the rows after them are left untouched.
        val lastTrades = items.takeLast(listSize)
        // Each row's title is datatime cut before its last colon, so "09:30:15" becomes "09:30". A
        // datatime without a colon makes lastIndexOf return -1, and substring then throws.
        lastTrades.forEachIndexed { index, memberData ->
            val item = CellBean(title = memberData.datatime.substring(0, memberData.datatime.lastIndexOf(":")),
                    price = memberData.price, volume = memberData.volume,
                    prevClosePrice = prevClosePrice, type = CellTypeEnum.ITEM).apply {
                priceStr = memberData.priceStr
                // comparePrice is the previous kept entry's price, so the first row in the window
                // gets none, even when an earlier trade exists in items.
                lastTrades.getOrNull(index - 1)?.let {
                    comparePrice = it.price
                }
            }
            // position advances one slot per trade from TRADE_START_POSITION and never passes
            // TRADE_END_POSITION, because takeLast caps the count at listSize.
            if (isExpanded) expandedList[position++] = item else collapsedList[position++] = item
        }
    }
}
