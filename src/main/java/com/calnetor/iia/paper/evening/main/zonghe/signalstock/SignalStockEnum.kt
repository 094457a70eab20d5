/*
 * Row kinds of the signal stock list and their layouts. SIGNAL_SECTION, STOCK_CONTENT and
 * STOCK_SECTION share one text layout but keep separate ordinals, so they stay distinct item
 * types.
 */
package com.calnetor.iia.paper.evening.main.zonghe.signalstock

import com.calnetor.iia.paper.R

/**
 * 信号选股列表的行类型（按 ordinal 作为 item type）与各自的布局。
 */
enum class SignalStockEnum(val itemResId: Int) {
    SIGNAL_SECTION(R.layout.paper_item_signal_text),
    STOCK_CONTENT(R.layout.paper_item_signal_text),
    STOCK_SECTION(R.layout.paper_item_signal_text),
    SIGNAL_CONTENT(R.layout.paper_item_signal_flex),
    DIVIDER(R.layout.paper_item_signal_divider)
}
