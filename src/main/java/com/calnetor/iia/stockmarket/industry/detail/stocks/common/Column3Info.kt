package com.calnetor.iia.stockmarket.industry.detail.stocks.common

/** A row of a three-column stock table: the stock's name and ticker, two values and their colours. */
data class Column3Info(
    val name: String,
    val value1: String,
    val value2: String,
    val color1: Int,
    val color2: Int,
    val ticker: String
)
