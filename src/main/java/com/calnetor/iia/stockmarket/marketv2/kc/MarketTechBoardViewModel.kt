/*
 * Loads the sci-tech board rank list and IPO status as LiveData driven by two event LiveDatas.
 * Setting sortKeyEvent to a key starts a new request through switchMap, which drops the previous
 * one. The response is rebuilt into new beans that hold display strings and skin color names.
 * Setting the key to null emits a null list. onVisible and onInvisible are the entry points. A
 * permanent observer keeps type equal to the last non-null key, so showing the board again repeats
 * the last sort.
 */
package com.calnetor.iia.stockmarket.marketv2.kc

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.calnetor.common_chart_v2.utils.NumberFormatUtils
import com.calnetor.iia.stockmarket.common.bean.HsMarketRankNetBean
import com.calnetor.iia.stockmarket.common.bean.KcIPOStatusBean
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.stockmarket.marketv2.common.IApiService
import com.calnetor.iia.stockmarket.marketv2.common.MarketTabEnum
import com.calnetor.iia.stockmarket.marketv2.kc.common.StockSortEnum
import kotlinx.coroutines.CancellationException

/**
 * 科技板 viewModel
 */
class MarketTechBoardViewModel : ViewModel() {

    /**
     * The service is created on first use, not when the view model is built.
     */
    private val apiService: IApiService by lazy { ApiServiceManager.getInstance().apiService() }

    /**
     * 当前排行榜的类型：默认按涨速排序
     */
    var type: StockSortEnum = StockSortEnum.CHANGE_SPEED

    /**
     * 科创板排行榜请求事件，value为排行类型，null表示不请求
     */
    val sortKeyEvent: MutableLiveData<StockSortEnum?>

    /**
     * Any value set here triggers one IPO status fetch; the value itself is not used.
     */
    private val ipoStatusEvent = MutableLiveData<Boolean?>()

    /**
     * A failed request emits nothing, so observers keep the last status. Cancellation is rethrown
     * so the coroutine can stop when the block is replaced.
     */
    val ipoStatusResource: LiveData<KcIPOStatusBean?> = Transformations.switchMap(ipoStatusEvent) { _ ->
        val block: suspend LiveDataScope<KcIPOStatusBean?>.() -> Unit = {
            try {
                emit(apiService.fetchIPOStatus(CommonConfig.INSTANCE.marketAdvSubUrl).data)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Keep the current value when the request fails.
            }
        }
        liveData(block = block)
    }

    /**
     * This emits null while the request is off; otherwise it emits the mapped list of up to 30
     * rows.
     */
    val stockRankResource: LiveData<List<HsMarketRankNetBean.DataBean?>?>

    init {
        // observeForever has no owner, so it stays registered for the view model's whole life.
        // Null is skipped, so hiding does not reset the chosen type.
        sortKeyEvent = MutableLiveData()
        // 注意保留当前的type参数
        sortKeyEvent.observeForever { sortKey ->
            sortKey?.also { type = it }
        }

        // Each new sortKeyEvent value swaps in a new liveData block, and the old one is no longer
        // observed.
        stockRankResource = Transformations.switchMap(sortKeyEvent) { sortKey ->
            if (sortKey == null) {
                // 清空数据
                return@switchMap liveData<List<HsMarketRankNetBean.DataBean?>?> {
                    emit(null)
                }
            }
            // These local helpers capture sortKey, so each row is formatted for the key this
            // request was made with.
            fun HsMarketRankNetBean.isValid(): Boolean {
                // A response counts only when code is 1 and the list is not null.
                return code == 1 && data?.list != null
            }

            fun HsMarketRankNetBean.map(): List<HsMarketRankNetBean.DataBean?> {
                return this.data.list.map {
                    val value1: String
                    val value2: String
                    // Both change-percent keys show the signed percent first and the price second,
                    // which is the reverse of the change-speed layout.
                    when (sortKey) {
                        StockSortEnum.CHANGE_SPEED -> {
                            value1 = NumberFormatUtils.number2Round(it.lastPrice)
                            value2 = formatValue(it.changeSpeed)
                        }
                        StockSortEnum.CHANGE_PCT, StockSortEnum.CHANGE_PCT_RISE -> {
                            value1 = formatValue(it.changePct)
                            value2 = NumberFormatUtils.number2Round(it.lastPrice)
                        }
                        StockSortEnum.TURNOVER_RATE -> {
                            value1 = formatValue(it.changePct)
                            value2 = NumberFormatUtils.number2StringWithPercent(it.turnoverRate)
                        }
                        StockSortEnum.EXCHANGE_VALUE -> {
                            value1 = formatValue(it.changePct)
                            value2 = NumberFormatUtils.number2StringWithUnit(it.value)
                        }
                    }

                    // A new bean is built holding only the shown fields, so the response beans are
                    // left unchanged.
                    HsMarketRankNetBean.DataBean().also { stockBean ->
                        stockBean.value1 = value1
                        stockBean.value2 = value2
                        // Both colors follow changePct, even when value2 shows turnover or value;
                        // for example, changePct 2.1 gives "tc_market_zhang" for both.
                        stockBean.themeColor1 = getUpDownStopColor(it.changePct)
                        stockBean.themeColor2 = getUpDownStopColor(it.changePct)
                        stockBean.isIsNew = it.isIsNew
                        stockBean.ticker = it.ticker
                        stockBean.name = it.name
                    }
                }
            }

            // The request asks for rows 0 to 30, sorted by the enum name with sort type "D".
            liveData {
                try {
                    apiService.fetchStockRankList(
                            CommonConfig.INSTANCE.marketAdvSubUrl,
                            sortKey = sortKey.name,
                            sortType = "D",
                            start = 0,
                            end = 30,
                            type = MarketTabEnum.KC.type
                    ).also {
                        // An invalid response emits nothing, so the previous list stays.
                        if (it.isValid()) {
                            emit(it.map())
                        }
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    // Keep the current list when the request fails.
                }
            }
        }
    }

    /**
     * 科创板处于可见状态的回调
     */
    fun onVisible(isFirstVisible: Boolean) {
        // IPO status is fetched only on the first display.
        if (isFirstVisible) {
            ipoStatusEvent.value = true
        }
        // 每次可见，都要触发科创板排行榜请求
        sortKeyEvent.value = type
    }

    /**
     * 科创板处于不可见状态的回调
     */
    fun onInvisible() {
        // 不可见就别请求了
        sortKeyEvent.value = null
    }

    /**
     * Only positive values get "+"; 0.0 is formatted with no sign.
     */
    private fun formatValue(value: Double): String {
        return if (value > 0) "+" + NumberFormatUtils.number2StringWithPercent(value) else NumberFormatUtils.number2StringWithPercent(value)
    }

    /**
     * 根据涨跌值获取对应的颜色
     */
    private fun getUpDownStopColor(upDownStop: Double): String {
        // For example, 0.8 gives "tc_market_zhang", -0.5 gives "tc_market_die", and exactly 0.0
        // gives the default color.
        return when {
            upDownStop > 0.0 -> "tc_market_zhang"
            upDownStop < 0.0 -> "tc_market_die"
            else -> "tc_market_default"
        }
    }

}
