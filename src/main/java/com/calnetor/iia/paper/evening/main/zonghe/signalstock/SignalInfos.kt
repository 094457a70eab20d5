/*
 * Row items of the signal stock list. Each class reports the ordinal of its SignalStockEnum entry
 * as item type, so an adapter that registers that enum by ordinal picks the right layout. The
 * classes hold only display data: names, tickers and signal texts.
 */
package com.calnetor.iia.paper.evening.main.zonghe.signalstock

import com.chad.library.adapter.base.entity.MultiItemEntity

/** 一个信号的标题行（按信号看股票时）。 */
class SignalSectionInfo(val signal: String?) : MultiItemEntity {
    override fun getItemType(): Int = SignalStockEnum.SIGNAL_SECTION.ordinal
}

/** 信号下的一只股票，一格；ticker 为空时（“...”）点了不跳转。 */
class StockItemInfo(val name: String, val ticker: String) : MultiItemEntity {
    override fun getItemType(): Int = SignalStockEnum.STOCK_CONTENT.ordinal
}

/** 一只股票的标题行（按股票看信号时）。 */
class StockSectionInfo(val name: String, val ticker: String) : MultiItemEntity {
    override fun getItemType(): Int = SignalStockEnum.STOCK_SECTION.ordinal
}

/** 一只股票的各个信号。 */
class SignalContentInfo(val signalList: MutableList<String>) : MultiItemEntity {
    override fun getItemType(): Int = SignalStockEnum.SIGNAL_CONTENT.ordinal
}

/** 分隔线。 */
class DividerInfo : MultiItemEntity {
    override fun getItemType(): Int = SignalStockEnum.DIVIDER.ordinal
}
