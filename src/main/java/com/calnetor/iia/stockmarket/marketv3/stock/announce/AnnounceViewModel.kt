/*
 * Fetches a stock's announcements in pages of 20 for the ticker the fragment sets. Each request
 * goes through the adventure sub-url path segment, and each reply's page and total are handed to
 * the paging base class.
 */
package com.calnetor.iia.stockmarket.marketv3.stock.announce

import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.viewmodel.BasePageViewModel
import com.calnetor.iia.module_common.net.ApiServiceGenerator
import com.calnetor.irr.rrp_api.base.BaseRoboBean
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** One announcement of a stock. */
class StockAnnounceBean(val id: Long = 0, val title: String? = null, val typeName: String? = null, val publishTime: Long = 0)

/** A page of a stock's announcements and how many there are in all. */
class StockAnnounceListBean(val total: Int = 0, val list: List<StockAnnounceBean>? = null)

interface AnnounceRequest {
    @GET("{sub}/whitelist/announcement/stock")
    suspend fun fetchStockAnnouncements(
        @Path(value = "sub", encoded = true) sub: String,
        @Query("ticker") ticker: String,
        @Query("pageNow") pageNow: Int,
        @Query("pageSize") pageSize: Int
    ): BaseRoboBean<StockAnnounceListBean>
}

/** The stock's announcements page by page. */
class AnnounceViewModel : BasePageViewModel<StockAnnounceBean>() {
    private val request: AnnounceRequest by lazy { ApiServiceGenerator.createService(AnnounceRequest::class.java) }

    var ticker = ""

    override suspend fun fetchData(pageNow: Int) {
        val result = request.fetchStockAnnouncements(CommonConfig.INSTANCE.adventureSubUrl, ticker, pageNow, PAGE_SIZE)
        val data = result.data
        // Three cases end in onNoData: any code other than 1, a null body, or an empty page.
        // Otherwise the page is passed on together with the server's total count.
        if (result.code == 1 && data != null && !data.list.isNullOrEmpty()) {
            onNewDataList(data.list, data.total)
        } else {
            onNoData()
        }
    }

    companion object {
        private const val PAGE_SIZE = 20
    }
}
