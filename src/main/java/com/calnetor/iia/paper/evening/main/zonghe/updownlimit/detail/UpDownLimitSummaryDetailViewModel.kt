/*
 * Fetches one page of the up-limit or down-limit list for a date on the IO dispatcher and turns
 * each entry into a display-ready DataBean. The result is reported through the BasePageViewModel
 * callbacks: onFail, onNoData, or onNewDataList. index and date must be set before startRequest,
 * which the fragment does in onVisible. Index 0 selects "up" with red colour and up-limit wording;
 * any other value selects "down" with green colour and down-limit wording.
 */
package com.calnetor.iia.paper.evening.main.zonghe.updownlimit.detail

import androidx.lifecycle.viewModelScope
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.viewmodel.BasePageViewModel
import com.calnetor.iia.module_common.manager.time.IiaTimeManager
import com.calnetor.iia.module_common.utils.NumberFormatUtils
import com.calnetor.iia.paper.R
import com.calnetor.common.net.RoboNetCore
import com.calnetor.iia.paper.evening.common.IService
import com.calnetor.iia.paper.evening.main.zonghe.updownlimit.view.UpDownLimitItemView.DataBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Locale

class UpDownLimitSummaryDetailViewModel : BasePageViewModel<DataBean>() {

    /**
     * 0 means the up list and any other value means the down list; the default of 0 is replaced by
     * the fragment's argument.
     */
    var index = 0

    private val service by lazy {
        RoboNetCore.create(IService::class.java)
    }

    /**
     * Evaluated once, when the view model is constructed, from the server timestamp.
     */
    var date: String = IiaTimeManager.INSTANCE.format(Locale.CHINA, "yyyyMMdd", IiaTimeManager.INSTANCE.serverTimeStamp)

    override fun startRequest(page: Int) {
        // loading() is called only for page 1; later pages go straight to the fetch.
        if (page == 1) {
            loading()
        }
        fetchData(index, page)
    }


    private fun fetchData(index: Int, page: Int) {
        // Runs the network call off the main thread, so the result callbacks below are invoked
        // from an IO-dispatcher thread.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Page size is fixed at 20, and the direction string comes only from index.
                val result = service.fetchUpDownLimitList(CommonConfig.INSTANCE.adventureSubUrl, date, page, 20, if (index == 0) "up" else "down")
                when {
                    // A failed answer shows the failed state on page 1; a later page is asked
                    // again on the next load.
                    result.code != 1 || result.data == null -> {
                        onFail()
                    }
                    // A successful answer with no result object, or with an empty list, is
                    // reported as no data rather than as a failure.
                    result.data.result == null
                            || result.data.result.list.isEmpty() -> {
                        onNoData()
                    }
                    else -> {
                        // An entry may be null; its text fields then become "--" and its sentiment
                        // becomes 0.0.
                        val beans = ArrayList<DataBean>()
                        result.data.result.list.forEach {
                            val bean = DataBean(
                                index == 0,
                                result.data.isHasGoodsAuth,
                                "当日消息情感：${getSentimentLabel(it?.sentiment)}",
                                "封板类型：${it?.limitType ?: "--"}",
                                it?.sentiment ?: 0.0,
                                it?.secShortName ?: "--",
                                it?.ticker ?: "--",
                                NumberFormatUtils.anyNumber2StringWithPercentCheckNull(it?.chgPct),
                                if (index == 0) R.color.color_R7 else R.color.color_G3,
                                if (index == 0) "下一交易日涨停概率" else "下一交易日跌停概率",
                                NumberFormatUtils.anyNumber2StringWithPercentCheckNull(it?.predProb),
                                NumberFormatUtils.anyNumber2StringWithUnitCheckNull(it?.bidVolume),
                                NumberFormatUtils.anyNumber2StringWithPercentCheckNull(it?.sealingRatio),
                                it?.firstLimit ?: "--",
                                "${it?.limitNum ?: "--"}连板",
                                NumberFormatUtils.anyNumber2StringWithUnitCheckNull(it?.bidValue),
                                "${it?.openLimitTimes ?: "--"}次",
                                it?.lastLimit ?: "--",
                                NumberFormatUtils.anyNumber2StringWithUnitCheckNull(it?.negMarketValue))
                            beans.add(bean)
                        }

                        // The count passed is the size of this page only, for example 20 for a
                        // full page, not an overall total.
                        onNewDataList(beans, beans.size)
                    }
                }
            } catch (e: Exception) {
                // Any exception, including a network or parsing error, ends in onFail just like a
                // non-1 code.
                e.printStackTrace()
                onFail()
            }
        }
    }

    /**
     * Only the sign of the value matters: 0.3 gives 利好, -0.1 gives 利空, 0.0 gives 中性, and null
     * gives "--".
     */
    private fun getSentimentLabel(sentiment: Double?): String {
        return when {
            sentiment == null -> "--"
            sentiment > 0 -> "利好"
            sentiment < 0 -> "利空"
            else -> "中性"
        }
    }
}
