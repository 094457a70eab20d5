package com.calnetor.iia.stockmarket.marketv2.moneyflow

import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.stockmarket.marketv2.common.IApiService
import com.calnetor.iia.stockmarket.marketv2.kc.ApiServiceManager
import com.calnetor.iia.stockmarket.marketv2.moneyflow.bean.IndexMoneyFlowNetBean
import com.calnetor.iia.stockmarket.marketv2.moneyflow.common.MoneyFlowItemData

/**
 * Requests of the money flow page; an answer whose code is not 1 gives null.
 */
class Request {
    private val apiService: IApiService get() = ApiServiceManager.getInstance().apiService()

    /** The money flow of the index secId; null when the request fails. */
    suspend fun getIndexData(secId: String): IndexMoneyFlowNetBean? = try {
        apiService.fetchIndexMoneyFlow(CommonConfig.INSTANCE.marketAdvSubUrl, secId)
            .takeIf { it.code == 1 }?.data
    } catch (e: Exception) {
        null
    }

    /** Segments by net flow: type 0 the concept (theme) segments, else the industry ones. */
    suspend fun getSegmentData(type: Int): MoneyFlowItemData? =
        apiService.fetchSegmentMoneyFlow(CommonConfig.INSTANCE.marketAdvSubUrl, if (type == 0) "theme" else "industry")
            .takeIf { it.code == 1 }?.data

    /** Stocks by net flow. */
    suspend fun getStockData(): MoneyFlowItemData? =
        apiService.fetchStockMoneyFlow(CommonConfig.INSTANCE.marketAdvSubUrl)
            .takeIf { it.code == 1 }?.data
}
