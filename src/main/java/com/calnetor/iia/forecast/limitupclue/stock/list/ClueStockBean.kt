package com.calnetor.iia.forecast.limitupclue.stock.list

/**
 * A row of the clue stocks list: type 1 the comment, 2 a prediction, 3 the risk warning,
 * 4 a divider; data is the row's bean.
 */
data class ClueStockBean(val type: Int, val data: Any?, val isPurchase: Boolean = false, val nextTradeDate: Long = 0)
