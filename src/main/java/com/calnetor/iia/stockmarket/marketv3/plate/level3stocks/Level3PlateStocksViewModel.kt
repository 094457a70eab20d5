package com.calnetor.iia.stockmarket.marketv3.plate.level3stocks

import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.viewmodel.BasePageViewModel
import com.calnetor.iia.module_common.net.ApiServiceGenerator
import com.calnetor.iia.module_common.utils.NumberFormatUtils
import com.calnetor.iia.stockmarket.common.bean.StocksCollection
import com.calnetor.irr.rrp_api.base.BaseRoboBean
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The constituent stocks of a plate or index, one page at a time.
 */
class Level3PlateStocksViewModel : BasePageViewModel<StocksCollection?>() {

    private val service by lazy { ApiServiceGenerator.createService(Service::class.java) }
    private var plateId: String? = null

    /** Loads the first page of this plate's stocks; a null id shows no data. */
    fun start(plateId: String?) {
        this.plateId = plateId
        if (plateId.isNullOrEmpty()) {
            onNoData()
        } else {
            onRefresh()
        }
    }

    /** Requests in flight still deliver; nothing is polled. */
    fun stop() {
    }

    override suspend fun fetchData(pageNow: Int) {
        val id = plateId ?: return onNoData()
        val result = service.fetchPlateStocks(CommonConfig.INSTANCE.marketAdvSubUrl, id, pageNow, PAGE_SIZE)
        val list = result.data
        // The rows show the price and change as text.
        list?.filterNotNull()?.forEach {
            it.lastPriceStr = NumberFormatUtils.number2RoundCheckNull(it.lastPrice, 2)
            it.chgPctStr = NumberFormatUtils.anyNumber2StringWithPercentCheckNull(it.chgPct, true)
        }
        when {
            result.code < 0 -> onFail()
            list.isNullOrEmpty() -> onNoData()
            // A full page means there may be more.
            else -> onNewDataList(list, if (list.size < PAGE_SIZE) getList().size + list.size else Int.MAX_VALUE)
        }
    }

    interface Service {
        @GET("{sub}/plate/stocks")
        suspend fun fetchPlateStocks(@Path(value = "sub", encoded = true) sub: String, @Query("id") id: String,
                                     @Query("pageNow") pageNow: Int, @Query("pageSize") pageSize: Int): BaseRoboBean<List<StocksCollection?>?>
    }

    companion object {
        const val PAGE_SIZE = 30
    }
}
