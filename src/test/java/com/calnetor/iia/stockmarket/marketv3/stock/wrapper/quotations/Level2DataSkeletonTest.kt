/*
 * Feeds a Level2DataSkeleton one sell level and two deals against a previous close of 10.0, then
 * reads both the expanded and the collapsed row list. In each list, the sell row sits just before
 * the COMPARE row. The deal rows come out oldest first, 10.47 then 10.52, each titled with the
 * minute 10:31 taken from its time.
 */
package com.calnetor.iia.stockmarket.marketv3.stock.wrapper.quotations

import com.calnetor.irr.rrp_api.stock.level2.bean.DealListBean
import com.calnetor.irr.rrp_api.stock.level2.bean.FiftyPricesBean
import com.calnetor.iia.stockmarket.marketv3.stock.level2.common.CellTypeEnum
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The order-book rows of the quote list, as the quote wrapper fills them from the Level-2 pushes.
 */
class Level2DataSkeletonTest {

    @Test
    fun shortBookAndDealListsFillFewerRowsNextToTheCompareRow() {
        val skeleton = Level2DataSkeleton()
        skeleton.refreshSellList(listOf(FiftyPricesBean().apply { price = 10.53; volume = 500 }), 10.0)
        skeleton.refreshTradeList(listOf(
            DealListBean().apply { time = "10:31:05"; price = 10.52; volume = 300 },
            DealListBean().apply { time = "10:31:02"; price = 10.47; volume = 1200 }), 10.0)

        for (expanded in listOf(true, false)) {
            val rows = skeleton.getList(expanded)
            // With no COMPARE row, indexOfFirst gives -1, and rows[-2] then throws instead of
            // failing an assert.
            val compare = rows.indexOfFirst { it.type == CellTypeEnum.COMPARE }
            assertEquals("卖1", rows[compare - 1].title)
            val deals = rows.filter { it.title == "10:31" }
            assertEquals(listOf(10.47, 10.52), deals.map { it.price })
            // The newer deal's comparePrice is the older deal's price, 10.47, not the previous
            // close of 10.0.
            assertEquals(10.47, deals[1].comparePrice, 0.0)
        }
    }
}
