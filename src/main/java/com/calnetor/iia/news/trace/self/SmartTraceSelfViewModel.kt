/*
 * Loads the user's trace subscriptions for a paged list screen and sends a request to change a
 * subscription's stocks. startRequest fetches every subscription in one call and fills display
 * fields on each bean: a formatted end-date text, percent-change strings and the list position. It
 * then passes the whole list to onNewDataList, or calls onFail on error. fetchTraceChangeStock
 * posts the server response to traceChangeStockRes, or null when the call fails.
 */
package com.calnetor.iia.news.trace.self

import androidx.lifecycle.MutableLiveData
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.viewmodel.BasePageViewModel
import com.calnetor.iia.module_common.ext.callNetwork
import com.calnetor.iia.module_common.manager.time.IiaTimeManager
import com.calnetor.iia.module_common.net.ApiServiceGenerator
import com.calnetor.iia.module_common.utils.NumberFormatUtils
import com.calnetor.iia.news.common.bean.SmartTraceUserChoiceBean
import com.calnetor.iia.news.common.net.IServiceKt
import com.calnetor.iia.news.trace.bean.request.TraceChangeStockBean
import com.calnetor.irr.rrp_api.base.BaseRoboBean
import java.util.Locale

class SmartTraceSelfViewModel : BasePageViewModel<SmartTraceUserChoiceBean>() {

    private val service by lazy { ApiServiceGenerator.createService(IServiceKt::class.java) }

    val traceChangeStockRes by lazy { MutableLiveData<BaseRoboBean<Any>?>() }

    override fun startRequest(page: Int) {
        // The loading state shows only while no items are held, so a refresh keeps the current
        // list on screen.
        if (list.isNullOrEmpty()) {
            loading()
        }

        callNetwork({
            // The page argument is not sent, so every subscription comes back in this one request.
            val response = service.getUserTraceSubscribeList(CommonConfig.intelligenceSubUrl)

            // A null data field becomes an empty list, so onNewDataList still runs and reports
            // zero items.
            val userChoiceList = response.data?.toMutableList()
                ?: mutableListOf<SmartTraceUserChoiceBean>()

            // Null entries skip every assignment below; a missing endTime is formatted as epoch 0.
            userChoiceList.forEachIndexed { index, bean ->
                val time = IiaTimeManager.format(
                    Locale.CHINA,
                    "yyyy/MM/dd",
                    bean?.endTime ?: 0L
                )
                // A duration equal to "M" selects the first text; any other value, including null,
                // selects the second.
                bean?.timeStr = if (bean?.duration == "M") {
                    "有效期至$time  |  过期续订一次可换一次订阅股票"
                } else {
                    "有效期至$time  |  每个月可更换一次订阅的股票"
                }
                bean?.stockList?.forEach {
                    // A missing chg is shown as 0.0 with a percent sign.
                    it.chgStr = NumberFormatUtils.anyNumber2StringWithPercent(it.chg ?: 0.0, true)
                }
                bean?.index = index
            }
            // The total passed equals the list length, because the full list arrives in one
            // response.
            onNewDataList(userChoiceList, userChoiceList.size)


        }, {
            onFail()
        })
    }

    fun fetchTraceChangeStock(goodsId: Int, tickerList: List<String>) {
        callNetwork({
            traceChangeStockRes.postValue(service.putTraceChangeStock(CommonConfig.intelligenceSubUrl, TraceChangeStockBean(goodsId, tickerList)))
        }, {
            // Null lets observers tell a failed request apart from any server response.
            traceChangeStockRes.postValue(null)
        })
    }
}
