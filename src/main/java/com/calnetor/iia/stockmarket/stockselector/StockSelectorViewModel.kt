package com.calnetor.iia.stockmarket.stockselector

import androidx.lifecycle.MutableLiveData
import com.calnetor.common_view.inter.view.ISortView
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver
import com.calnetor.iia.module_common.base.viewmodel.BasePageViewModel
import com.calnetor.iia.module_common.net.ApiServiceGenerator
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.stockmarket.common.IService
import com.calnetor.iia.stockmarket.common.bean.response.StockInfoNetBean
import com.calnetor.irr.rrp_api.base.BaseRoboBean
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

/**
 * The stocks a selection (id, or the given tickers and custom keys) picked, in one page; the
 * first stock's first factor names the dynamic column (dynamicKeyLiveData).
 */
class StockSelectorViewModel : BasePageViewModel<StockInfoNetBean>() {

    var id = -1L
    var tickers = ""
    var cstmKeys = ""

    val dynamicKeyLiveData = MutableLiveData<String>()

    /** The stocks in the order the server gave them. */
    private var received: List<StockInfoNetBean> = emptyList()

    private val api by lazy { ApiServiceGenerator.createService(IService::class.java) }

    override fun startRequest(page: Int) {
        curPage = page
        val json = JSONObject()
            .put("id", id)
            .put("tickers", JSONArray(tickers.split(",").filter { it.isNotBlank() }))
            .put("cstmKeys", JSONArray(cstmKeys.split(",").filter { it.isNotBlank() }))
        val body = json.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        api.fetchClueStockInfo(CommonConfig.intelligenceSubUrl, body)
            .compose(RxJavaUtils.observableIoToMain())
            .subscribe(object : NextErrorObserver<BaseRoboBean<List<StockInfoNetBean>>>() {
                override fun onNext(t: BaseRoboBean<List<StockInfoNetBean>>) {
                    val list = t.data
                    if (t.code != 1 || list.isNullOrEmpty()) {
                        onNoData()
                        return
                    }
                    list.firstOrNull()?.factorList?.firstOrNull()?.factorName?.let { dynamicKeyLiveData.value = it }
                    received = list
                    onNewDataList(list, list.size)
                }

                override fun onError(e: Throwable) {
                    onFail()
                }
            })
    }

    /**
     * Sorts the shown list by the column headed sortText (price, change, month change, else the
     * dynamic factor): REVERSE high to low, POSITIVE low to high, NORMAL in the order received;
     * missing values go last.
     */
    fun sortField(list: List<StockInfoNetBean>, sortText: String, sort: ISortView.ESort) {
        val value: (StockInfoNetBean) -> Double? = when {
            sortText == dynamicKeyLiveData.value -> { it -> it.factorList?.firstOrNull()?.factorValue }
            sortText.contains("月") -> { it -> it.monthChangePct }
            sortText.contains("涨跌") -> { it -> it.changePct }
            sortText.contains("价") -> { it -> it.lastPrice }
            else -> { it -> it.factorList?.firstOrNull()?.factorValue }
        }
        val sorted = when (sort) {
            ISortView.ESort.REVERSE -> list.sortedWith(compareBy<StockInfoNetBean, Double?>(nullsFirst()) { value(it) }.reversed())
            ISortView.ESort.POSITIVE -> list.sortedWith(compareBy<StockInfoNetBean, Double?>(nullsLast()) { value(it) })
            else -> received
        }
        setList(sorted, sorted.size)
    }
}
