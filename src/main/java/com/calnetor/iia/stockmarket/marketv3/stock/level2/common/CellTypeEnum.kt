/*
 * Enumerates the kinds of list cells, pairing each label with an integer code.
 */
package com.calnetor.iia.stockmarket.marketv3.stock.level2.common

enum class CellTypeEnum constructor(val key: String, val value: Int) {
    TITLE("标题", 0),
    ITEM_SELL("卖盘列表项", 1),
    ITEM_BUY("买盘列表项", 2),
    ITEM("通用列表项", 3),
    COMPARE("对比条", 4),
    DIVIDER("分隔", 10000);
}
