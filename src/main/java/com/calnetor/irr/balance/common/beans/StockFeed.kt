package com.calnetor.irr.balance.common.beans

/**
 * A news feed related to a stock: its id and title.
 */
data class StockFeed(val id: Long, val title: String?)
