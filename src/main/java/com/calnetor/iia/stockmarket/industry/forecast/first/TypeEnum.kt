package com.calnetor.iia.stockmarket.industry.forecast.first

/** The row kinds of the industry forecast list; type is the row's view type. */
enum class TypeEnum(val type: Int) {
    TITLE(0),
    CONTENT(1),
    ANNOUNCE(2)
}
