/*
 * Holds one list cell's data: constructor values are fixed at creation, while the mutable extras
 * start at zero or empty defaults and are filled in afterwards.
 */
package com.calnetor.iia.stockmarket.stockdetail.level2.common

data class CellBean constructor(
    val title: String,
    val price: Double,
    val prevClosePrice: Double,
    val volume: Int,
    val type: CellTypeEnum = CellTypeEnum.ITEM,
    val titleType: TitleTypeEnum = TitleTypeEnum.LEVEL2
) {
    var comparePrice = 0.0
    var volumeBuy = 0
    var volumePct = 0
    var volumeSell = 0
    var side = 3
    var priceStr = ""
}
