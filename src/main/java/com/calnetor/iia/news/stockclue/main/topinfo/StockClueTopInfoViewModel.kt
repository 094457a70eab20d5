/*
 * Loads the tag summary for one ticker and period on the IO dispatcher, fills the bean's display
 * strings and tag colours, then posts the bean to info for observers. curTime holds the selected
 * period, starting at 1. ticker keeps the last ticker passed to refresh, so changeCurTime can
 * re-request with only a new period. refresh must therefore be called with a ticker before
 * changeCurTime, or the request goes out with an empty ticker. A failed request or a null data
 * payload leaves info unchanged.
 */
package com.calnetor.iia.news.stockclue.main.topinfo

import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnetor.common_cloud.user.User
import com.calnetor.common_utils.Utils
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.utils.NumberFormatUtils
import com.calnetor.iia.news.R
import com.calnetor.iia.news.common.bean.StockFeedTagsBean
import com.calnetor.iia.news.common.net.IServiceKt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StockClueTopInfoViewModel : ViewModel() {
    /**
     * Built lazily on first access, which happens inside the first refresh coroutine.
     */
    private val service : IServiceKt by lazy {
        IServiceCreator.create(IServiceKt::class.java)
    }
    /**
     * Writes to value must happen on the main thread, so changeCurTime and refresh must be called
     * from it.
     */
    val curTime: MutableLiveData<Int> =  MutableLiveData(1)
    val info = MutableLiveData<StockFeedTagsBean>(StockFeedTagsBean())
    private var ticker :String = ""
    fun changeCurTime(time: Int){
        curTime.value = time
        refresh(ticker, curTime.value)
    }
    fun refresh(ticker: String, time: Int?) {
        this.ticker = ticker
        // Writes only when the period differs, so curTime observers are not notified again for the
        // same value. A null time keeps the current period.
        if (time!=null&&curTime.value != time) {
            curTime.value = time
        }
        viewModelScope.launch(Dispatchers.IO){
            try {
                // Falls back to period 1 if curTime has no value.
                val re = service.fetchFeedStockTags(CommonConfig.INSTANCE.rrpInfoSubUrl, ticker, curTime.value ?: 1)
                val data: StockFeedTagsBean? =re.data as StockFeedTagsBean?
                if(data!= null) {
                    // The label is chosen from the time argument, not curTime, so a null or
                    // out-of-range time leaves the period word empty before the comparison text.
                    val timeDesc = when(time){
                        1->  "昨日"
                        2-> "上周"
                        3-> "上月"
                        4-> "上季"
                        else -> ""
                    }
                    if (data.stockCount > 0) {
                        data.stockCountStr = "正在监控您的${data.stockCount}只自选股"
                        data.stockCountAddBtnStr ="查看"
                    } else {
                        data.stockCountStr = "一个自选都没有"
                        // With no watchlist stocks, the button text depends on login state.
                        data.stockCountAddBtnStr = if (User.isLogin()) "加自选" else "去登陆"
                    }
                    // Missing ratios and amounts are formatted as 0.0, not left blank.
                    data.marketDodStr = "${timeDesc}同比${NumberFormatUtils.anyNumber2StringWithPercent(data.marketNon ?: 0.0, true)}"
                    data.marketValueStr = NumberFormatUtils.anyNumber2StringWithUnit(data.marketValue ?: 0.0)
                    data.moneyDodStr = "${timeDesc}同比${NumberFormatUtils.anyNumber2StringWithPercent(data.moneyNon ?: 0.0, true)}"
                    data.moneyFlowStr = "主力资金流入\n${NumberFormatUtils.anyNumber2StringWithUnit(data.moneyFlow ?: 0.0)}"
                    data.tags?.forEach {
                        // Sentiment 1 and 2 get their own colours; any other value gets color_W1.
                        it.color = when(it.sentiment){
                            1-> ContextCompat.getColor(Utils.getContext(),R.color.color_R7)
                            2-> ContextCompat.getColor(Utils.getContext(),R.color.color_G3)
                            else -> ContextCompat.getColor(Utils.getContext(),R.color.color_W1)
                        }
                    }
                    // postValue is used because this runs off the main thread. The bean was
                    // changed in place before posting.
                    info.postValue(data)
                }
            } catch (e:Exception){
                // Any exception, including a failed cast of re.data, is only printed, so observers
                // keep the previous info.
                e.printStackTrace()
            }
        }
    }
}
