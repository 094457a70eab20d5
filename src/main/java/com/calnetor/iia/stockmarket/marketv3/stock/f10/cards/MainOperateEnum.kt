/*
 * Pairs each main-operation category with a display label and a numeric classify code.
 */
package com.calnetor.iia.stockmarket.marketv3.stock.f10.cards

/**
 * The classify codes do not follow declaration order: INDUSTRY is 1, PRODUCT is 2 and LOCATION is
 * 3.
 */
enum class MainOperateEnum(val desc: String, val classify: Int) {
    PRODUCT("产品", 2),
    INDUSTRY("行业", 1),
    LOCATION("地区", 3)
}
