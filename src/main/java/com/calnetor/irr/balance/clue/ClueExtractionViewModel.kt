package com.calnetor.irr.balance.clue

import androidx.lifecycle.MutableLiveData
import com.calnetor.common.net.ApiServiceGenerator
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.viewmodel.BasePageViewModel
import com.calnetor.iia.module_common.utils.NumberFormatUtils
import com.calnetor.irr.balance.clue.bean.AIClueStockBean
import com.calnetor.irr.balance.clue.bean.ClueColumnBean
import com.calnetor.irr.balance.clue.bean.RankListItemBean
import com.calnetor.irr.balance.common.ApiService
import com.calnetor.irr.rrp_api.base.BaseRoboBean
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The AI clue page's data, shared by its cards: the clue columns (paged for the page of all
 * columns), the weekly rank list, and the top five stocks by clues with the chosen one's detail.
 */
class ClueExtractionViewModel : BasePageViewModel<ClueColumnBean>() {

    /** The AI clue requests. */
    interface ClueApi {
        @GET("{sub}/clue/column/list")
        suspend fun fetchClueColumns(@Path("sub", encoded = true) sub: String, @Query("page") page: Int): BaseRoboBean<ApiService.PageList<ClueColumnBean>?>

        @GET("{sub}/clue/rank/weekly")
        suspend fun fetchWeeklyRankList(@Path("sub", encoded = true) sub: String): BaseRoboBean<MutableList<RankListItemBean>?>

        @GET("{sub}/clue/stock/top5")
        suspend fun fetchTop5Stocks(@Path("sub", encoded = true) sub: String): BaseRoboBean<List<AIClueStockBean?>?>

        @GET("{sub}/clue/stock/info")
        suspend fun fetchStockInfo(@Path("sub", encoded = true) sub: String, @Query("ticker") ticker: String): BaseRoboBean<AIClueStockBean?>
    }

    private val api: ClueApi by lazy { ApiServiceGenerator.createService(ClueApi::class.java) }

    val clueColumnResource = MutableLiveData<MutableList<ClueColumnBean>?>()
    val rankListResource = MutableLiveData<MutableList<RankListItemBean>?>()
    val top5StockResource = MutableLiveData<List<AIClueStockBean?>?>()
    val stockInfoResource = MutableLiveData<AIClueStockBean?>()

    /** One page of all the columns. */
    override fun startRequest(page: Int) {
        curPage = page
        callNetwork({
            val list = api.fetchClueColumns(CommonConfig.rrpMammonSubUrl, page).data?.list
            if (list.isNullOrEmpty()) onNoData() else onNewDataList(list, Int.MAX_VALUE)
        }, { onFail() })
    }

    /** The first page of columns, for the column card. */
    fun fetchAIClueColumn() {
        callNetwork({
            clueColumnResource.postValue(api.fetchClueColumns(CommonConfig.rrpMammonSubUrl, 1).data?.list)
        }, { clueColumnResource.postValue(null) })
    }

    fun fetchAIWeeklyRankList() {
        callNetwork({
            val list = api.fetchWeeklyRankList(CommonConfig.rrpMammonSubUrl).data
            list?.forEach {
                it.abnormalWinRateStr = percent(it.abnormalWinRate)
                it.abnormalReturnStr = percent(it.abnormalReturn)
                it.bullsRatioStr = percent(it.bullsRatio)
                it.hotValueStr = it.hotValue?.let { hot -> NumberFormatUtils.anyNumber2StringWithUnit(hot) } ?: "--"
            }
            rankListResource.postValue(list)
        }, { rankListResource.postValue(null) })
    }

    /**
     * The detail of [ticker]; without one, the top five first, then the detail of the first of
     * them with a short name, the first tab.
     */
    fun requestTop5StocksInfo(ticker: String? = null) {
        callNetwork({
            var code = ticker
            if (code == null) {
                val top5 = api.fetchTop5Stocks(CommonConfig.rrpMammonSubUrl).data
                top5StockResource.postValue(top5)
                code = (top5?.firstOrNull { it?.secShortName != null } ?: top5?.firstOrNull())?.ticker
            }
            stockInfoResource.postValue(code?.let { api.fetchStockInfo(CommonConfig.rrpMammonSubUrl, it).data })
        }, { stockInfoResource.postValue(null) })
    }

    private fun percent(value: Double?): String =
        value?.let { NumberFormatUtils.anyNumber2StringWithPercent(it, false, 2) } ?: "--"
}
