/*
 * Each jump opens a page and returns nothing; only the stock detail jump needs arguments, a stock
 * code and a market code.
 */
package com.calnetor.irr.rrp_api.securities.platform

/**
 * Page jumps of one broker's trade pages.
 */
interface ISecuritiesJump {
    fun jumpOpenAccountPage()
    fun jumpLoginPage()
    fun jumpBuyInPage()
    fun jumpSoldPage()
    fun jumpCancelOrderPage()
    fun jumpHoldSharesPage()
    fun jumpStockDetailPage(stockCode: String, marketCode: String)
    /**
     * The block may be null.
     */
    fun registerStockChangeListener(block: ((stockCode: String, marketCode: String) -> Unit)?)
    fun unregisterStockChangeListener()
}
