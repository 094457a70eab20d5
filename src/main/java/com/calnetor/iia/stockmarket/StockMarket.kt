package com.calnetor.iia.stockmarket

import android.app.Application
import android.net.Uri
import com.calnetor.common.net.Environment
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.IModule

/**
 * The stock market module: its own storage space and its settings: which optional features the
 * app offers and where its web pages live.
 */
object StockMarket : IModule {

    override fun init(application: Application, environment: Environment, debug: Boolean) {
    }

    override fun getName(): String = "module_stockmarket"

    /** Whether the market pages offer the light/dark skin switch. */
    var supportSkinChange = true

    /** Whether a self-selected stock's group can be changed from the stock detail page. */
    var supportChangeGroup = true

    /** Base address of the trade web pages; follows the app's web base unless set. */
    var sunKongTrade: String = ""
        get() = field.ifEmpty { CommonConfig.appBaseUrl }

    fun isSupportSkinChange(): Boolean = supportSkinChange

    fun isSupportChangeGroup(): Boolean = supportChangeGroup

    /** The diagnosis web page of one stock, read back by the diagnosis page from its query. */
    fun getIiaStockDiagnoseUrl(ticker: String?, stockName: String?): String =
        "${CommonConfig.appBaseUrl}/stockDiagnose?stockId=${Uri.encode(ticker ?: "")}" +
                "&stockName=${Uri.encode(stockName ?: "")}"
}
