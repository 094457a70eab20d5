package com.calnetor.iia.stockmarket.marketv3.stock.funds

import com.calnetor.iia.module_common.net.ApiServiceGenerator
import com.calnetor.iia.stockmarket.marketv3.common.IMarketV3Service

/**
 * Makes the stock page's money request service on the gateway's client.
 */
object MarketV3ServiceFactory {
    fun create(): IMarketV3Service = ApiServiceGenerator.createService(IMarketV3Service::class.java)
}
