package com.calnetor.iia.stockmarket.marketv3.common

/**
 * The kind of detail page a shared wrapper (title bar, charts) is shown on.
 */
enum class DetailPageEnum {
    STOCK_DETAIL,
    INDEX_DETAIL,
    PLATE_DETAIL
}
