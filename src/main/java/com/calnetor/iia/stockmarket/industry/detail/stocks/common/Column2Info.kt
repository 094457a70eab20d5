package com.calnetor.iia.stockmarket.industry.detail.stocks.common

/** A row of a two-column stock table: the stock's name and ticker, and its value. */
data class Column2Info(val name: String, val value: String, val ticker: String)
