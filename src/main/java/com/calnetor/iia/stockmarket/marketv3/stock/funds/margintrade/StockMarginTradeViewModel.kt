/*
 * Supplies the 融资融券 page with three LiveData streams. requestFinSecTargetInfo classifies the stock
 * as not a target, a target without data, or a target with a summary. loadInitData builds the
 * table rows, and doIntervalTask refreshes the quote summary. Each request catches its own
 * exceptions, and ticker is read with !! inside those try blocks. A null ticker therefore ends as
 * not a target, a null table, or no update.
 */
package com.calnetor.iia.stockmarket.marketv3.stock.funds.margintrade

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.utils.NumberFormatUtils
import com.calnetor.iia.stockmarket.common.bean.FundsMoneyFlowHkBean
import com.calnetor.iia.stockmarket.marketv3.stock.funds.StockFundsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 融资融券 page: the stock's quote summary, whether it is a margin trading target, and the daily
 * margin trading table.
 */
class StockMarginTradeViewModel : StockFundsViewModel() {

    /**
     * Filled only by doIntervalTask.
     */
    val fundsMoneyFlowData = MutableLiveData<FundsMoneyFlowHkBean>()

    /** The target state and, for a target with data, its summary text. */
    val marginTradeTargetResource = MutableLiveData<Pair<TargetStatusEnum, Any?>>()

    /** A header row (type 0) followed by one row a day, newest first. */
    val marginTradeListResource = MutableLiveData<List<MultiItemEntity>?>()

    fun requestFinSecTargetInfo() {
        viewModelScope.launch(Dispatchers.IO) {
            // Every path ends in exactly one post, including the exception path.
            val pair: Pair<TargetStatusEnum, Any?> = try {
                val result = apiService.fetchMarginTradeSummary(CommonConfig.INSTANCE.marketAdvSubUrl, ticker!!)
                val bean = result.data
                when {
                    // A failed code, a missing bean or any isTarget value other than 1 all count
                    // as not a target.
                    result.code != 1 || bean == null || bean.isTarget != 1 -> Pair(TargetStatusEnum.IS_NOT_TARGET, null)
                    // Only this state carries a payload: the summary, or "" when it is null.
                    bean.hasData -> Pair(TargetStatusEnum.IS_TARGET_AND_HAS_DATA, bean.summary ?: "")
                    else -> Pair(TargetStatusEnum.IS_TARGET_WITHOUT_DATA, null)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // An exception is reported as not a target, the same as a negative answer.
                Pair(TargetStatusEnum.IS_NOT_TARGET, null)
            }
            marginTradeTargetResource.postValue(pair)
        }
    }

    /** Loads the table; called on an IO coroutine. */
    suspend fun loadInitData(showLoading: Boolean) {
        try {
            // Not launched here, so it runs on whichever coroutine the caller uses.
            val result = apiService.fetchMarginTradeInfo(CommonConfig.INSTANCE.marketAdvSubUrl, ticker!!)
            val list = result.takeIf { it.code == 1 }?.data
            // A code other than 1, or null data, posts null rather than a header with no rows.
            marginTradeListResource.postValue(list?.let { beans ->
                mutableListOf<MultiItemEntity>(MultiItemEntity { 0 }).apply {
                    beans.forEach {
                        add(MarginTradeItemInfo(
                            it.tradeDate,
                            NumberFormatUtils.anyNumber2StringWithUnit(it.tradeVal),
                            NumberFormatUtils.anyNumber2StringWithPercentCheckNull(it.tradeValPct, false),
                            NumberFormatUtils.anyNumber2StringWithUnit(it.finVal),
                            NumberFormatUtils.anyNumber2StringWithUnit(it.secVol),
                            NumberFormatUtils.anyNumber2StringWithUnit(it.tradeDiff)
                        ))
                    }
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
            // A failure posts null, the same as a bad code, so the observer can show the empty
            // state.
            marginTradeListResource.postValue(null)
        }
    }

    /**
     * Runs each time the base class calls it, and posts nothing when the request fails.
     */
    override fun doIntervalTask() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val result = apiService.getFundsMoneyFlowHk(CommonConfig.INSTANCE.marketAdvSubUrl, ticker!!)
                // Accepts any code of 0 or more, as StockFundsHkViewModel does for the same
                // endpoint.
                result.data?.takeIf { result.code >= 0 }?.let {
                    it.chgPctStr = NumberFormatUtils.anyNumber2StringWithPercentCheckNull(it.chgPct, true)
                    // The last price is rounded to two decimal places for display.
                    it.lastPriceStr = NumberFormatUtils.number2RoundCheckNull(it.lastPrice, 2)
                    fundsMoneyFlowData.postValue(it)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
