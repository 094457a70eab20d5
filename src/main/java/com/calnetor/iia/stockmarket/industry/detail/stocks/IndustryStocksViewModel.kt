/*
 * Fetches one industry's constituent stocks and turns each returned list into rows for the page's
 * cards. startRequest runs the fetch on an IO coroutine, and only an answer with code 1 and
 * non-null data reaches post. post formats every list and hands it to its own LiveData with
 * postValue, because it runs off the main thread. yi, percent, colorOf, changeRow and scoreRow
 * give every card the same number formats, colours and "--" placeholders. A failed or refused
 * request posts nothing, so each card keeps the rows it showed before.
 */
package com.calnetor.iia.stockmarket.industry.detail.stocks

import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnetor.common_utils.Utils
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.utils.NumberFormatUtils
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.industry.common.Service
import com.calnetor.iia.stockmarket.industry.common.bean.IndustryStocksBean
import com.calnetor.iia.stockmarket.industry.common.bean.IndustryStocksBean.Stock
import com.calnetor.iia.stockmarket.industry.detail.stocks.cards.CellContentBean
import com.calnetor.iia.stockmarket.industry.detail.stocks.cards.SectionBean
import com.calnetor.iia.stockmarket.industry.detail.stocks.cards.TableHeaderBean
import com.calnetor.iia.stockmarket.industry.detail.stocks.common.Column2Info
import com.calnetor.iia.stockmarket.industry.detail.stocks.common.Column3Info
import com.chad.library.adapter.base.entity.MultiItemEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Loads an industry's constituent stocks and turns each list into its card's rows: amounts in
 * 亿, changes in % coloured by sign (a gain or 0 red, a loss green), "--" for a missing value.
 */
class IndustryStocksViewModel : ViewModel() {

    /**
     * Built on the first request, on the IO thread, and reused by later requests.
     */
    private val service: Service by lazy { Service.createApiService() }

    val marketValueResource = MutableLiveData<List<Column3Info>>()
    /** Keys: 0 the 5-day, 1 the month's, 2 the year's change, each beside the last day's. */
    val stockChangeResource = MutableLiveData<Map<Int, List<Column3Info>>>()
    /** Keys: 0 the annual, 1 the latest period's revenue and its growth. */
    val revenueResource = MutableLiveData<Map<Int, List<Column3Info>>>()
    val incomeSpeedResource = MutableLiveData<List<Column2Info>>()
    val diagnoseScoreResource = MutableLiveData<List<Column3Info>>()
    val newsScoreResource = MutableLiveData<List<Column3Info>>()
    val profitEventResource = MutableLiveData<List<MultiItemEntity>>()
    val recommendStockResource = MutableLiveData<List<Column3Info>>()

    /**
     * Resolved from the application context on first use, which is inside post on the IO thread.
     */
    private val colorDefault by lazy { ContextCompat.getColor(Utils.getContext(), R.color.color_H20) }
    private val colorUp by lazy { ContextCompat.getColor(Utils.getContext(), R.color.color_R7) }
    private val colorDown by lazy { ContextCompat.getColor(Utils.getContext(), R.color.color_G3) }

    fun startRequest(ticker: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Sends the configured sub-path together with the industry ticker.
                val bean = service.fetchIndustryStocks(CommonConfig.INSTANCE.rrpMammonSubUrl, ticker)
                val data = bean.data
                // Any other code, or a null data, leaves every LiveData unchanged.
                if (bean.code == 1 && data != null) post(data)
            } catch (e: Exception) {
                // A network or parsing error is printed and swallowed, so the cards keep their old
                // rows.
                e.printStackTrace()
            }
        }
    }

    /**
     * A null list becomes an empty one, so its card is cleared rather than kept stale.
     */
    private fun post(data: IndustryStocksBean) {
        marketValueResource.postValue(data.marketValueList.orEmpty().map {
            Column3Info(it.name, yi(it.totalValue), yi(it.floatValue), colorDefault, colorDefault, it.ticker)
        })
        val change = data.changeList.orEmpty()
        // The three period tabs reuse one list, and each row pairs that period's change with
        // prevChgPct in the second column.
        stockChangeResource.postValue(mapOf(
            0 to change.map { changeRow(it, it.chgPct5D) },
            1 to change.map { changeRow(it, it.chgPct1M) },
            2 to change.map { changeRow(it, it.chgPctYTD) }
        ))
        val revenue = data.revenueList.orEmpty()
        revenueResource.postValue(mapOf(
            0 to revenue.map { Column3Info(it.name, yi(it.revenueYear), percent(it.revenueYearYoy), colorDefault, colorOf(it.revenueYearYoy), it.ticker) },
            1 to revenue.map { Column3Info(it.name, yi(it.revenueLatest), percent(it.revenueLatestYoy), colorDefault, colorOf(it.revenueLatestYoy), it.ticker) }
        ))
        incomeSpeedResource.postValue(data.incomeSpeedList.orEmpty().map {
            Column2Info(it.name, percent(it.forecastGrowth), it.ticker)
        })
        diagnoseScoreResource.postValue(data.diagnoseList.orEmpty().map(::scoreRow))
        newsScoreResource.postValue(data.newsScoreList.orEmpty().map(::scoreRow))
        // Each event becomes a title row, a header row, then one row per stock. An event with 3
        // stocks gives 5 rows, and only its second stock (index 1) is shaded.
        profitEventResource.postValue(data.profitEventList.orEmpty().flatMap { event ->
            val rows = mutableListOf<MultiItemEntity>(SectionBean(event.title), TableHeaderBean("股票", "净利润(亿)"))
            event.stocks.orEmpty().forEachIndexed { index, stock ->
                rows.add(CellContentBean(stock.name, yi(stock.profit), stock.ticker, index % 2 == 1))
            }
            rows
        })
        recommendStockResource.postValue(data.recommendList.orEmpty().map {
            // A missing report count or rating shows "--".
            Column3Info(it.name, it.reportCount?.toString() ?: "--", it.rating ?: "--", colorDefault, colorDefault, it.ticker)
        })
    }

    private fun changeRow(stock: Stock, chgPct: Double?) =
        Column3Info(stock.name, percent(chgPct), percent(stock.prevChgPct), colorOf(chgPct), colorOf(stock.prevChgPct), stock.ticker)

    /**
     * The score is rounded to 0 decimals, and the rank is shown as plain integer text.
     */
    private fun scoreRow(stock: Stock) = Column3Info(
        stock.name,
        stock.score?.let { NumberFormatUtils.number2Round(it, 0) } ?: "--",
        stock.scoreRank?.toString() ?: "--",
        colorDefault, colorDefault, stock.ticker
    )

    /**
     * Converts yuan to 亿 by dividing by 1e8 before rounding. For example, 2.5e9 becomes 25.
     */
    private fun yi(value: Double?) = value?.let { NumberFormatUtils.number2Round(it / 1e8) } ?: "--"

    private fun percent(value: Double?) = value?.let { NumberFormatUtils.anyNumber2StringWithPercent(it, true) } ?: "--"

    /**
     * A null value keeps the default colour, which matches its "--" text.
     */
    private fun colorOf(value: Double?) = when {
        value == null -> colorDefault
        value >= 0 -> colorUp
        else -> colorDown
    }
}
