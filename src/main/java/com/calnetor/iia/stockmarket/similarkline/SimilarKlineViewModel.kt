package com.calnetor.iia.stockmarket.similarkline

import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.viewmodel.BasePageViewModel
import com.calnetor.iia.module_common.net.ApiServiceGenerator
import com.calnetor.irr.rrp_api.base.BaseRoboBean
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * One match of a similar k-line search: the security and period whose k-line resembles the
 * recent one, how similar it is (0..1) and how it moved in the days after that period.
 */
class SimilarKlineBean(
    val ticker: String? = null,
    val name: String? = null,
    val startDate: String? = null,
    val endDate: String? = null,
    val similarity: Double? = null,
    val laterChgPct: Double? = null
)

/**
 * The matches for one security (by its ticker), or for the market index when none is given, all
 * in one answer, most similar first as the server sends them.
 */
class SimilarKlineViewModel : BasePageViewModel<SimilarKlineBean>() {

    private val service by lazy { ApiServiceGenerator.createService(Service::class.java) }
    private var securityId: String? = null

    fun start(securityId: String?) {
        this.securityId = securityId
        onRefresh(true)
    }

    override suspend fun fetchData(pageNow: Int) {
        val sub = CommonConfig.INSTANCE.marketAdvSubUrl
        val id = securityId
        val result = if (id.isNullOrEmpty()) service.fetchIndexSimilarKline(sub) else service.fetchSimilarKline(sub, id)
        val list = result.data
        when {
            result.code < 0 -> onFail()
            list.isNullOrEmpty() -> onNoData()
            else -> onNewDataList(list, list.size)
        }
    }

    interface Service {
        @GET("{sub}/similarKline/stock")
        suspend fun fetchSimilarKline(@Path(value = "sub", encoded = true) sub: String,
                                      @Query("securityId") securityId: String): BaseRoboBean<List<SimilarKlineBean>?>

        @GET("{sub}/similarKline/index")
        suspend fun fetchIndexSimilarKline(@Path(value = "sub", encoded = true) sub: String): BaseRoboBean<List<SimilarKlineBean>?>
    }
}
