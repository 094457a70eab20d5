/*
 * Loads the clue feed for one ticker and publishes it two ways: a stock summary through stockData
 * and the feed list through the paging base class callbacks. start runs the request on the IO
 * dispatcher and formats the percent change. It then posts the summary and reports no data, a new
 * list or a failure. formatListData reads getters on each item so their display strings are built
 * before the list is passed on.
 */
package com.calnetor.irr.home.homev3.stockfeed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.viewmodel.BasePageViewModel
import com.calnetor.iia.module_common.net.ApiServiceGenerator
import com.calnetor.iia.module_common.utils.NumberFormatUtils
import com.calnetor.irr.rrp_api.feed.bean.FeedListBean
import com.calnetor.irr.home.common.IServiceKt
import com.calnetor.irr.home.common.bean.FeedStockListBean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StockFeedViewModel : BasePageViewModel<FeedListBean.DataBean.ListBean>() {

    private val requestService: IServiceKt by lazy {
        ApiServiceGenerator.createService(IServiceKt::class.java)
    }

    val stockData: MutableLiveData<FeedStockListBean> = MutableLiveData()

    /**
     * Page requests do nothing here; the list loads only through start.
     */
    override fun startRequest(page: Int) {
    }

    fun start(ticker: String?) {
        // A null or empty ticker returns before loading() is called, so the state does not change.
        if (ticker.isNullOrEmpty()) {
            return
        }
        loading()

        viewModelScope.launch (Dispatchers.IO){
            try {
                val rrp = requestService.getDiscoveryHotStockFeeds(CommonConfig.INSTANCE.rrpMammonSubUrl, ticker, 1, 20, "")
                // A negative code or null data is reported through onFail.
                if (rrp.code >= 0 && rrp.data != null){
                    rrp.data?.let {
                        it.chgPctStr = NumberFormatUtils.anyNumber2StringWithPercent(it.chgPct, true)
                        // postValue is used because this runs off the main thread.
                        stockData.postValue(it)

                        // The summary is already posted, so the header still fills when there are
                        // no feeds.
                        if (it.feeds.isNullOrEmpty()) {
                            onNoData()
                        }else{
                            formatListData(it.feeds!!)
                            onNewDataList(it.feeds!!.toMutableList(), it.feeds!!.size)
                        }
                    }
                } else {
                    onFail()
                }
            } catch (e: Exception) {
                // Any exception, including a network error, is reported through onFail.
                e.printStackTrace()
                onFail()
            }
        }
    }

    /**
     * Reads getters only for their formatting side effect. Only targets with type 1 have sChgPct
     * read.
     */
    private fun formatListData(list:List<FeedListBean.DataBean.ListBean>?){
        list?.forEach {
            it.sPublishTime  //触发内部格式化
            it.targetList?.forEach { targetBean ->
                if (targetBean.type == 1){
                    targetBean.sChgPct  //触发内部格式化

                }
            }
        }
    }

}
