/*
 * Holds one row of a Level2 price ladder for LevelHolder: title, price against previous close for
 * colouring, volume, and display fields set after construction.
 */
package com.calnetor.iia.stockmarket.marketv3.stock.level2.common

data class CellBean(

    /**
     * 标题
     */
    var title: String,
    /**
     * 价格
     */
    val price: Double = 0.0,
    val prevClosePrice: Double = 0.0,

    val volume: Int = 0,
    val type: CellTypeEnum = CellTypeEnum.ITEM,
    var titleType: TitleTypeEnum? = TitleTypeEnum.LEVEL2
) {

    // 比较的价格值
    var comparePrice = 0.0

    var volumeBuy: Int = 0
    var volumeSell: Int = 0
    var side: Int = 3
    /**
     * LevelHolder reads this as a percent of the volume container width.
     */
    var volumePct: Int = 0
    var priceStr: String = ""
}
