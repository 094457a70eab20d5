package com.calnetor.irr.rrp_api.servicestock.type

/**
 * Exchanges of the stock table: Shanghai, Shenzhen, or both.
 */
enum class EStockMarket {
    XSHG,
    XSHE,
    XSHE_XSHG
}
