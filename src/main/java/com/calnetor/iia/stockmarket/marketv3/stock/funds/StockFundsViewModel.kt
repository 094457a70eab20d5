/*
 * Backs a stock's funds screen. It requests real-time funds flow, an intraday funds-flow chart, a
 * margin trading summary and chart, rank board data and block trade data from IMarketV3Service on
 * IO coroutines. Each result is turned into display strings and colors and posted to its own
 * MutableLiveData; a failed call posts null or a fallback pair. The intraday chart sets are kept
 * in fundsFlowList and the margin chart sets in marginTradeList, so showFundsFlowChart and
 * showFinSecBalance can post other series combinations without a new request. ticker must be set
 * before any fetch, and startIntervalRequest repeats the two funds-flow requests every 3 seconds
 * until stopIntervalRequest is called.
 */
package com.calnetor.iia.stockmarket.marketv3.stock.funds

import android.graphics.Color

import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.calnetor.common_chart_v2.data.BaseLineDataSet
import com.calnetor.common_chart_v2.data.CommonLineEntry
import com.calnetor.common_utils.Utils
import com.calnetor.common_view.utils.SkinColorUtils
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.utils.NumberFormatUtils
import com.calnetor.iia.module_common.utils.TimeUtils
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.marketv3.common.IMarketV3Service
import com.calnetor.iia.stockmarket.marketv3.common.view.SimplePieChartView
import com.calnetor.iia.stockmarket.marketv3.stock.funds.cards.BlockTradeInfo
import com.calnetor.iia.stockmarket.marketv3.stock.funds.cards.FundsFlowEnum
import com.calnetor.iia.stockmarket.marketv3.stock.funds.cards.FundsFlowEnum.MAIN_IN_FLOW
import com.calnetor.iia.stockmarket.marketv3.stock.funds.cards.FundsFlowEnum.MAIN_NET_FLOW
import com.calnetor.iia.stockmarket.marketv3.stock.funds.cards.FundsFlowEnum.MAIN_OUT_FLOW
import com.calnetor.iia.stockmarket.marketv3.stock.funds.cards.FundsFlowEnum.STOCK_PRICE
import com.calnetor.iia.stockmarket.marketv3.stock.funds.cards.RankBoardInfo
import com.calnetor.iia.stockmarket.marketv3.stock.funds.cards.RealTimeFundsBean
import com.calnetor.iia.stockmarket.marketv3.stock.funds.enums.FundsFlowTypeEnum
import com.calnetor.iia.stockmarket.marketv3.stock.funds.margintrade.TargetStatusEnum
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Open so that subclasses can override refreshFundsFlowData and doIntervalTask; the protected
 * color fields and formatters are shared with them.
 */
open class StockFundsViewModel : ViewModel() {

    /**
     * Only the value "light" swaps the three colors for the light resource colors; any other value
     * keeps whatever colors are current, including light ones set earlier. The colors are read
     * when a result is formatted, so only requests made after this assignment pick up the change.
     */
    var theme: String? = null
        set(value) {
            field = value
            if (value == "light") {
                colorNeg = ContextCompat.getColor(
                    Utils.getContext(),
                    R.color.tc_market_die_light
                )
                colorPos = ContextCompat.getColor(
                    Utils.getContext(),
                    R.color.tc_market_zhang_light
                )
                colorNor = ContextCompat.getColor(
                    Utils.getContext(),
                    R.color.tc_market_default_light
                )
            }
        }

    /**
     * Holds the polling loop started by startIntervalRequest; intervalCount counts finished ticks
     * so the first tick runs whatever the market state is.
     */
    private var job: Job? = null
    private var intervalCount = 0

    /**
     * 请求输入参数
     */
    var ticker: String? = null
        get() = field ?: ""
    /**
     * The getter turns a stored null into an empty string, so callers never read null.
     */
    var name: String? = null
        get() = field ?: ""

    /**
     * The setter triggers refreshFundsFlowData only when the value actually changes, so assigning
     * the current value sends no request; value is passed as a request parameter to both
     * funds-flow calls.
     */
    var fundsFlowType: FundsFlowTypeEnum = FundsFlowTypeEnum.STD
        set(value) {
            if (field != value) {
                field = value
                refreshFundsFlowData()
            }
        }

    /**
     * 资金流实时数据
     */
    val realTimeFundsResource: MutableLiveData<RealTimeFundsBean> by lazy {
        // Receives a RealTimeFundsBean, or null when the request throws, returns a code other than
        // 1 or returns no data.
        MutableLiveData()
    }

    /**
     * 资金流实时图
     */
    val realTimeFundsChartResource: MutableLiveData<CombinedData> by lazy {
        // Receives null when the chart request fails or returns nothing; otherwise it is filled
        // only through showFundsFlowChart.
        MutableLiveData()
    }

    /**
     * Holds the four intraday line sets from the last successful chart request. Every access is
     * wrapped in synchronized on this map, because the fetch writes it on an IO thread while
     * showFundsFlowChart may be called from the UI.
     */
    private val fundsFlowList: MutableMap<FundsFlowEnum, BaseLineDataSet> by lazy {
        mutableMapOf()
    }

    /**
     * 融资融券
     */
    val marginTradeSummaryResource: MutableLiveData<Pair<TargetStatusEnum, String?>> by lazy {
        // First is the status and second is the message to show; for IS_TARGET_AND_HAS_DATA the
        // message may be null.
        MutableLiveData()
    }

    /**
     * 融资融券
     */
    val marginTradingChartResource: MutableLiveData<CombinedData> by lazy {
        // A successful request posts only the first two margin sets; showFinSecBalance can re-post
        // with all three.
        MutableLiveData()
    }


    /**
     * Order matters: index 0 is the trade difference, 1 the price and 2 the financing balance, and
     * subList(0, 2) in both requestMarginTradeData and showFinSecBalance depends on it.
     */
    private val marginTradeList: MutableList<BaseLineDataSet> by lazy {
        mutableListOf()
    }

    /**
     * 龙虎榜
     */
    val rankBoardResource: MutableLiveData<RankBoardInfo> by lazy {
        // Receives null when the request fails or returns no data.
        MutableLiveData()
    }

    /**
     * 大宗交易
     */
    val blockTradeResource: MutableLiveData<BlockTradeInfo> by lazy {
        // Receives null when the request fails or returns no data.
        MutableLiveData()
    }

    /**
     * 接口
     */
    val apiService: IMarketV3Service by lazy {
        // Built lazily on the first request.
        MarketV3ServiceFactory.create()
    }

    /**
     * Default colors come from the current skin; setting theme to "light" overwrites all three.
     */
    protected var colorNeg = SkinColorUtils.getSkinColor(Utils.getContext(), "tc_market_die")
    protected var colorPos = SkinColorUtils.getSkinColor(Utils.getContext(), "tc_market_zhang")
    protected var colorNor = SkinColorUtils.getSkinColor(Utils.getContext(), "tc_market_default")

    /**
     * Called by the fundsFlowType setter so both the numbers and the chart are requested again for
     * the new type.
     */
    protected open fun refreshFundsFlowData() {
        fetchRealTimeFundsData()
        fetchFundsFlowChartData()
    }

    /**
     * Runs on Dispatchers.Default. The first pass always runs; on every later pass the loop ends
     * once TimeUtils.judgeInOPenMarket() returns false. Each pass waits 3000 ms after
     * doIntervalTask returns.
     */
    fun startIntervalRequest() {
        job = viewModelScope.launch(Dispatchers.Default) {
            while (true) {
                // Example: with intervalCount 0 the check is skipped and one tick runs even with
                // the market closed; from the second pass on, the count is 1 or more and the
                // market check decides.
                if (intervalCount != 0 && !TimeUtils.judgeInOPenMarket()) {
                    break
                }
                // doIntervalTask only launches IO coroutines and returns at once, so the 3-second
                // delay is measured from the launch, not from the responses.
                doIntervalTask()
                intervalCount++

                delay(3000)
            }
        }
    }

    /**
     * Resetting intervalCount means the next startIntervalRequest again runs its first tick
     * without the market check.
     */
    fun stopIntervalRequest() {
        job?.cancel()
        job = null
        intervalCount = 0
    }

    /**
     * Overridable body of one polling tick; by default it repeats the same two requests as
     * refreshFundsFlowData.
     */
    protected open fun doIntervalTask() {
        fetchRealTimeFundsData()
        fetchFundsFlowChartData()
    }

    /**
     * Cancels the polling job unless it is already cancelled; with a null job the safe call does
     * nothing. viewModelScope is also cancelled by the ViewModel framework when it is cleared.
     */
    override fun onCleared() {
        if (job == null || job?.isCancelled == false) {
            job?.cancel()
        }
    }

    /**
     * Decides a status and message from the summary response and posts exactly one pair, whatever
     * branch is taken.
     */
    fun fetchMarginTradeData() {
        viewModelScope.launch(Dispatchers.IO) {
            var pairValue: Pair<TargetStatusEnum, String?>
            try {
                val summaryBeanBaseRoboBean =
                    apiService.fetchMarginTradeSummary(CommonConfig.INSTANCE.marketAdvSubUrl, ticker!!)
                val summaryBean = summaryBeanBaseRoboBean.data
                // Code 1 with data, isTarget 1 and hasData gives IS_TARGET_AND_HAS_DATA; isTarget
                // 1 without data and any other isTarget give IS_NOT_TARGET with the same message;
                // a code other than 1 or null data gives IS_NOT_TARGET with the other message.
                pairValue = if (summaryBeanBaseRoboBean.code == 1 && summaryBean != null) {
                    if (summaryBean.isTarget == 1) {
                        if (summaryBean.hasData) {
                            // A null or blank summary becomes null, so the observer receives
                            // either text or null and never an empty string.
                            val summary = summaryBean.summary
                            Pair(
                                TargetStatusEnum.IS_TARGET_AND_HAS_DATA,
                                if (summary.isNullOrBlank()) null else summary
                            )
                        } else {
                            Pair(
                                TargetStatusEnum.IS_NOT_TARGET,
                                "非融资融券标的"
                            )
                        }
                    } else {
                        Pair(
                            TargetStatusEnum.IS_NOT_TARGET,
                            "非融资融券标的"
                        )
                    }
                } else {
                    Pair(
                        TargetStatusEnum.IS_NOT_TARGET,
                        "暂无数据"
                    )
                }
            } catch (ex: Exception) {
                // A thrown request gives the same pair as a failed response code.
                ex.printStackTrace()
                pairValue = Pair(
                    TargetStatusEnum.IS_NOT_TARGET,
                    "暂无数据"
                )
            }
            marginTradeSummaryResource.postValue(pairValue)
        }
    }

    /**
     * Builds three margin series and posts the first two as a CombinedData; on failure it posts
     * null.
     */
    fun requestMarginTradeData() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val marginTradeResult =
                    apiService.fetchMarginTradeInfo(CommonConfig.INSTANCE.marketAdvSubUrl, ticker!!)
                val marginTradeInfo = marginTradeResult.data
                // Returns before marginTradeList is touched, so sets from an earlier successful
                // request stay available to showFinSecBalance.
                if (marginTradeResult.code != 1 || marginTradeInfo.isNullOrEmpty()) {
                    marginTradingChartResource.postValue(null)
                    return@launch
                }
                val tradeValEntryList = mutableListOf<Entry>()
                val closePriceEntryList = mutableListOf<Entry>()
                val finValEntryList = mutableListOf<Entry>()
                // The response is walked in reverse, so x = 0 belongs to the last item of the list
                // the service returned.
                marginTradeInfo
                    .reversed().forEachIndexed { index, marginTradeBean ->
                        val closePrice =
                            marginTradeBean.closePrice?.let { NumberFormatUtils.number2Round(it) }
                                ?: "--"
                        val tradeDiff =
                            NumberFormatUtils.anyNumber2StringWithUnit(marginTradeBean.tradeDiff)
                        val finVal = NumberFormatUtils.anyNumber2StringWithUnit(marginTradeBean.finVal)

                        // The y value is the raw value divided by 100000000, for example a
                        // tradeDiff of 250000000 plots at 2.5, while the label keeps the
                        // unit-formatted raw value.
                        tradeValEntryList.add(
                            CommonLineEntry(
                                index.toFloat(),
                                marginTradeBean.tradeDiff.toFloat() / 100000000f,
                                marginTradeBean,
                                marginTradeBean.tradeDate,
                                tradeDiff
                            )
                        )
                        closePriceEntryList.add(
                            CommonLineEntry(
                                index.toFloat(),
                                marginTradeBean.closePrice?.toFloat() ?: Float.NaN,
                                marginTradeBean,
                                marginTradeBean.tradeDate,
                                closePrice
                            )
                        )
                        finValEntryList.add(
                            CommonLineEntry(
                                index.toFloat(),
                                marginTradeBean.finVal.toFloat() / 100000000f,
                                marginTradeBean,
                                marginTradeBean.tradeDate,
                                finVal
                            )
                        )
                    }
                // Clearing before adding keeps the list at exactly three sets in the order that
                // subList relies on.
                if (marginTradeList.isNotEmpty()) {
                    marginTradeList.clear()
                }
                // Trade difference and financing balance use the left axis; the price set below
                // uses the right axis.
                marginTradeList.add(BaseLineDataSet(tradeValEntryList, "融资融券差值").apply {
                    color = ContextCompat.getColor(Utils.getContext(), R.color.color_B13)
                    this.axisDependency = YAxis.AxisDependency.LEFT
                    mode = LineDataSet.Mode.LINEAR
                })

                marginTradeList.add(BaseLineDataSet(closePriceEntryList, "股价").apply {
                    color = ContextCompat.getColor(Utils.getContext(), R.color.color_999999)
                    this.axisDependency = YAxis.AxisDependency.RIGHT
                    mode = LineDataSet.Mode.LINEAR
                })

                marginTradeList.add(BaseLineDataSet(finValEntryList, "融资余额").apply {
                    color = ContextCompat.getColor(Utils.getContext(), R.color.color_R7)
                    this.axisDependency = YAxis.AxisDependency.LEFT
                    mode = LineDataSet.Mode.LINEAR
                })

                // Only the trade difference and price are shown at first; the financing balance
                // appears after showFinSecBalance(true).
                marginTradingChartResource.postValue(CombinedData().apply {
                    setData(LineData(marginTradeList.subList(0, 2).toList()))
                })
            } catch (ex: Exception) {
                ex.printStackTrace()
                marginTradingChartResource.postValue(null)
            }
        }
    }

    /**
     * Posts a RankBoardInfo, or null when the call throws or returns no data.
     */
    fun fetchRankBoardData() {
        viewModelScope.launch(Dispatchers.IO) {
            val info: RankBoardInfo? = try {
                val infoBeanBaseRoboBean =
                    apiService.fetchRankBoardInfo(CommonConfig.INSTANCE.marketAdvSubUrl, ticker!!)
                val rankBoardBean = infoBeanBaseRoboBean.data
                if (infoBeanBaseRoboBean.code == 1 && rankBoardBean != null) {
                    val summary = rankBoardBean.summary
                    // When latestItem is null the inner info is null, but the second let still
                    // builds a RankBoardInfo whose flag is countInMonth > 0; the positional Pair
                    // holds the change percent text and its color.
                    rankBoardBean.latestItem?.let {
                        RankBoardInfo.InnerInfo(
                            summary = summary,
                            date = it.tradeDate,
                            Pair(
                                NumberFormatUtils.anyNumber2StringWithPercent(it.changePct),
                                formatValueColor(it.changePct)
                            ),
                            reason = it.firstReason,
                            amountTraded = Pair(
                                formatValueStr(it.total),
                                formatValueColor(it.total)
                            ),
                            inflow = formatValueStr(it.totalBuy),
                            outflow = formatValueStr(it.totalSell)
                        )
                    }.let { innerInfo ->
                        RankBoardInfo(
                            rankBoardBean.countInMonth > 0,
                            innerInfo
                        )
                    }
                } else {
                    // A code other than 1 or null data posts null, the same as an exception.
                    null
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
                null
            }

            rankBoardResource.postValue(info)
        }
    }


    /**
     * Posts a BlockTradeInfo built from latestItem, or null when the call throws or returns no
     * data.
     */
    fun fetchBlockTradeData() {
        viewModelScope.launch(Dispatchers.IO) {
            val info: BlockTradeInfo? = try {
                val infoBeanBaseRoboBean =
                    apiService.fetchBlockTradeInfo(CommonConfig.INSTANCE.marketAdvSubUrl, ticker!!)
                val blockTradeBean = infoBeanBaseRoboBean.data
                if (infoBeanBaseRoboBean.code == 1 && blockTradeBean != null) {
                    val summary = blockTradeBean.summary
                    // run is not a safe call, so latestItem is used as if it is always present.
                    blockTradeBean.latestItem.run {
                        BlockTradeInfo(
                            summary = summary,
                            date = this.tradeDate,
                            changePct = Pair(
                                NumberFormatUtils.anyNumber2StringWithPercent(this.changePct),
                                formatValueColor(this.changePct)
                            ),
                            buyer = this.buyerBD,
                            seller = this.sellerBD,
                            amountTraded = Pair(
                                formatValueStr(this.tradeVal * 10000),
                                formatValueColor(this.tradeVal)
                            ),
                            transactionPrice = NumberFormatUtils.number2Round(this.tradePrice),
                            premium = Pair(
                                NumberFormatUtils.anyNumber2StringWithPercent(this.overFlowRate),
                                formatValueColor(this.overFlowRate)
                            )
                        )
                    }
                } else {
                    // A code other than 1 or null data posts null, the same as an exception.
                    null
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
                null
            }
            blockTradeResource.postValue(info)
        }
    }

    /**
     * 资金实时数据
     */
    private fun fetchRealTimeFundsData() {
        // Requests the real-time numbers for the current ticker and fundsFlowType, builds the pie
        // slices and the formatted text pairs, and posts a RealTimeFundsBean or null.
        viewModelScope.launch(Dispatchers.IO) {
            val info = try {
                val result = apiService.fetchRealTimeFundsFlowData(
                    CommonConfig.INSTANCE.marketAdvSubUrl,
                    ticker!!,
                    fundsFlowType.value
                )
                val data = result.data
                if (result.code == 1 && data != null) {
                    val mainInFlowRatio = data.mainInFlowRatio
                    val smallInFlowRatio = data.smallInFlowRatio
                    val smallOutFlowRatio = data.smallOutFlowRatio
                    val mainOutFlowRatio = data.mainOutFlowRatio
                    // The pie model list is null only when all four ratios are null; then pieData
                    // is null as well.
                    val models = if (mainInFlowRatio == null && smallInFlowRatio == null
                        && smallOutFlowRatio == null && mainOutFlowRatio == null
                    ) {
                        null
                    } else {
                        mutableListOf<SimplePieChartView.PieChartModel>()
                    }
                    models?.run {
                        // Only positive ratios are counted, so a null or negative ratio adds 0 to
                        // inSum and outSum.
                        val inSum =
                            (if ((mainInFlowRatio ?: 0.0) > 0) mainInFlowRatio!! else 0.0) +
                                    (if ((smallInFlowRatio ?: 0.0) > 0) smallInFlowRatio!! else 0.0)
                        val outSum = (if ((smallOutFlowRatio ?: 0.0) > 0) smallOutFlowRatio!! else 0.0) +
                                (if ((mainOutFlowRatio ?: 0.0) > 0) mainOutFlowRatio!! else 0.0)

                        // Each positive inflow ratio gets ratio * 0.5 / inSum so the inflow slices
                        // together fill half the pie. Example: main 0.3 and small 0.1 give inSum
                        // 0.4 and slices 0.375 and 0.125, which sum to 0.5.
                        if ((mainInFlowRatio ?: 0.0) > 0) {
                            val scal = (data.mainInFlowRatio!! * 0.5 / inSum).toFloat()
                            val color = Color.parseColor("#FF736B")
                            add(SimplePieChartView.PieChartModel(scal, color))
                        }

                        if ((smallInFlowRatio ?: 0.0) > 0) {
                            val scal = (data.smallInFlowRatio!! * 0.5 / inSum).toFloat()
                            val color = Color.parseColor("#FF4439")
                            add(SimplePieChartView.PieChartModel(scal, color))
                        }

                        // no inflow: fill the inflow half with a neutral color
                        if ((mainInFlowRatio ?: 0.0) <= 0 && (smallInFlowRatio ?: 0.0) <= 0) {
                            // The neutral color follows SkinColorUtils.isLight(), not the theme
                            // property.
                            val color = if (SkinColorUtils.isLight()) {
                                Color.parseColor("#E1E1E1")
                            } else {
                                Color.parseColor("#50FFFFFF")
                            }
                            add(SimplePieChartView.PieChartModel(0.5f, color))
                        }

                        // The outflow half is scaled the same way by outSum. Slices are added in
                        // the order main in, small in, small out, main out, with a neutral 0.5
                        // slice in place of a half that has no positive ratio.
                        if ((smallOutFlowRatio ?: 0.0) > 0) {
                            val scal = (data.smallOutFlowRatio!! * 0.5 / outSum).toFloat()
                            val color = Color.parseColor("#45de76")
                            add(SimplePieChartView.PieChartModel(scal, color))
                        }

                        if ((mainOutFlowRatio ?: 0.0) > 0) {
                            val scal = (data.mainOutFlowRatio!! * 0.5 / outSum).toFloat()
                            val color = Color.parseColor("#17B449")
                            add(SimplePieChartView.PieChartModel(scal, color))
                        }

                        // no outflow: fill the outflow half with a neutral color
                        if ((smallOutFlowRatio ?: 0.0) <= 0 && (mainOutFlowRatio ?: 0.0) <= 0) {
                            val color = if (SkinColorUtils.isLight()) {
                                Color.parseColor("#E1E1E1")
                            } else {
                                Color.parseColor("#50FFFFFF")
                            }
                            add(SimplePieChartView.PieChartModel(0.5f, color))
                        }
                    }

                    // Totals are rounded to one digit and given the suffix through consColon,
                    // while the per-order-size values are not. The main outflow color uses the
                    // negated value, so a positive outflow gets colorNeg.
                    RealTimeFundsBean(
                        mainNetFlow = Pair(
                            formatValueStr(data.mainNetFlow, 1, consColon = true),
                            formatValueColor(data.mainNetFlow)
                        ),
                        mainInFlow = Pair(
                            formatValueStr(data.mainInFlow, 1, consColon = true),
                            formatValueColor(data.mainInFlow)
                        ),
                        mainOutFlow = Pair(
                            formatValueStr(data.mainOutFlow, 1, consColon = true),
                            formatValueColor(data.mainOutFlow?.let { -it })
                        ),
                        retailNetFlow = Pair(
                            formatValueStr(data.smallNetFlow, 1, consColon = true),
                            formatValueColor(data.smallNetFlow)
                        ),
                        superOrder = Pair(
                            formatValueStr(data.mainNetFlowXL, 1),
                            formatValueColor(data.mainNetFlowXL)
                        ),
                        bigOrder = Pair(
                            formatValueStr(data.mainNetFlowL, 1),
                            formatValueColor(data.mainNetFlowL)
                        ),
                        middleOrder = Pair(
                            formatValueStr(data.smallNetFlowM, 1),
                            formatValueColor(data.smallNetFlowM)
                        ),
                        smallOrder = Pair(
                            formatValueStr(data.smallNetFlowS, 1),
                            formatValueColor(data.smallNetFlowS)
                        ),
                        mainIn = formatPieChgData(
                            data.mainInFlow,
                            data.mainInFlowRatio
                        ),
                        retailIn = formatPieChgData(
                            data.smallInFlow,
                            data.smallInFlowRatio
                        ),
                        retailOut = formatPieChgData(
                            data.smallOutFlow,
                            data.smallOutFlowRatio
                        ),
                        mainOut = formatPieChgData(
                            data.mainOutFlow,
                            data.mainOutFlowRatio
                        ),
                        pieData = models
                    )
                } else {
                    null
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
                null
            }
            // postValue is used because this runs on an IO thread.
            realTimeFundsResource.postValue(info)
        }
    }

    /**
     * Returns null only when both values are null; otherwise a missing side shows "--". Example:
     * flow null and pct 0.25 give ("--", the percent text of 25).
     */
    private fun formatPieChgData(flow: Double?, flowPct: Double?): Pair<String, String>? {
        if (flow == null && flowPct == null) {
            return null
        }
        return Pair(
            formatValueStr(flow, 1),
            formatPercentValue(flowPct)
        )
    }

    /**
     * 资金流分时图
     */
    private fun fetchFundsFlowChartData() {
        // Builds four intraday series for the current ticker and fundsFlowType, stores them in
        // fundsFlowList and posts the chart with the last chosen inflow and outflow toggles.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val result = apiService.fetchFundsFlowTimeSharing(
                    CommonConfig.INSTANCE.marketAdvSubUrl,
                    ticker!!,
                    fundsFlowType.value
                )
                val data = result.data
                // Returns before fundsFlowList is touched, so the sets from the last successful
                // request stay available to showFundsFlowChart.
                if (result.code != 1 || data.isNullOrEmpty()) {
                    realTimeFundsChartResource.postValue(null)
                    return@launch
                }
                // Maps each chart series to its entry list; the lists are created on the first
                // pass and reused after that.
                val allEntryList = mutableMapOf<FundsFlowEnum, MutableList<CommonLineEntry>>()
                // one trading day of minute bars
                repeat(241) {
                    // getOrNull pads missing minutes, so each series always has exactly 241
                    // entries. Example: with 100 bars, x 100 to 240 get NaN entries, and any bars
                    // beyond index 240 are ignored.
                    val timeSharingBean = data.getOrNull(it)

                    // On the first pass the map is empty and a new list is made; the null checks
                    // after the entries are added store it, and later passes find it again.
                    val stockPriceList =
                        allEntryList[STOCK_PRICE] ?: mutableListOf()
                    val mainNetFlowList =
                        allEntryList[MAIN_NET_FLOW] ?: mutableListOf()
                    val mainInFlowList =
                        allEntryList[MAIN_IN_FLOW] ?: mutableListOf()
                    val mainOutFlowList =
                        allEntryList[MAIN_OUT_FLOW] ?: mutableListOf()

                    if (timeSharingBean != null) {
                        val price =
                            NumberFormatUtils.number2Round(timeSharingBean.lastPrice)
                        val mainNetFlow =
                            NumberFormatUtils.anyNumber2StringWithUnit(timeSharingBean.mainNetFlow)
                        val mainInFlow =
                            NumberFormatUtils.anyNumber2StringWithUnit(timeSharingBean.mainInFlow)
                        val mainOutFlow =
                            NumberFormatUtils.anyNumber2StringWithUnit(timeSharingBean.mainOutFlow)
                        stockPriceList.add(
                            CommonLineEntry(
                                it.toFloat(),
                                timeSharingBean.lastPrice.toFloat(),
                                timeSharingBean,
                                timeSharingBean.barTime,
                                price
                            )
                        )
                        mainNetFlowList.add(
                            CommonLineEntry(
                                it.toFloat(),
                                timeSharingBean.mainNetFlow.toFloat(),
                                timeSharingBean,
                                timeSharingBean.barTime,
                                mainNetFlow
                            )
                        )
                        mainInFlowList.add(
                            CommonLineEntry(
                                it.toFloat(),
                                timeSharingBean.mainInFlow.toFloat(),
                                timeSharingBean,
                                timeSharingBean.barTime,
                                mainInFlow
                            )
                        )
                        mainOutFlowList.add(
                            CommonLineEntry(
                                it.toFloat(),
                                timeSharingBean.mainOutFlow.toFloat(),
                                timeSharingBean,
                                timeSharingBean.barTime,
                                mainOutFlow
                            )
                        )
                    } else {
                        // NaN entries carry no bean or label, so missing minutes are plotted as
                        // gaps.
                        stockPriceList.add(CommonLineEntry(it.toFloat(), Float.NaN))
                        mainNetFlowList.add(CommonLineEntry(it.toFloat(), Float.NaN))
                        mainInFlowList.add(CommonLineEntry(it.toFloat(), Float.NaN))
                        mainOutFlowList.add(CommonLineEntry(it.toFloat(), Float.NaN))
                    }
                    // Stores each list only once, on the first pass.
                    if (allEntryList[STOCK_PRICE] == null) {
                        allEntryList[STOCK_PRICE] = stockPriceList
                    }
                    if (allEntryList[MAIN_NET_FLOW] == null) {
                        allEntryList[MAIN_NET_FLOW] = mainNetFlowList
                    }
                    if (allEntryList[MAIN_IN_FLOW] == null) {
                        allEntryList[MAIN_IN_FLOW] = mainInFlowList
                    }
                    if (allEntryList[MAIN_OUT_FLOW] == null) {
                        allEntryList[MAIN_OUT_FLOW] = mainOutFlowList
                    }
                }

                // The four sets are replaced and the chart is posted under one lock; calling
                // showFundsFlowChart inside works because the same thread re-enters the monitor it
                // already holds.
                synchronized(fundsFlowList) {
                fundsFlowList[MAIN_NET_FLOW] =
                    BaseLineDataSet(
                        allEntryList[MAIN_NET_FLOW],
                        "主力净流入"
                    ).apply {
                        // Main net flow, main inflow and main outflow use the right axis, and the
                        // price uses the left axis.
                        color = Color.parseColor("#3D7DFF")
                        axisDependency = YAxis.AxisDependency.RIGHT
                        mode = LineDataSet.Mode.LINEAR
                    }

                fundsFlowList[STOCK_PRICE] =
                    BaseLineDataSet(
                        allEntryList[STOCK_PRICE],
                        "股价"
                    ).apply {
                        color = Color.parseColor("#999999")
                        axisDependency = YAxis.AxisDependency.LEFT
                        mode = LineDataSet.Mode.LINEAR
                    }

                fundsFlowList[MAIN_IN_FLOW] =
                    BaseLineDataSet(
                        allEntryList[MAIN_IN_FLOW],
                        "主力流入"
                    ).apply {
                        // Inflow and outflow take colorPos and colorNeg as they are at build time,
                        // so a later theme change shows only after the next fetch.
                        color = colorPos
                        axisDependency = YAxis.AxisDependency.RIGHT
                        mode = LineDataSet.Mode.LINEAR
                    }

                fundsFlowList[MAIN_OUT_FLOW] =
                    BaseLineDataSet(
                        allEntryList[MAIN_OUT_FLOW],
                        "主力流出"
                    ).apply {
                        color = colorNeg
                        axisDependency = YAxis.AxisDependency.RIGHT
                        mode = LineDataSet.Mode.LINEAR
                    }
                // Reapplies the toggles the user last chose, so a refresh keeps the visible
                // series.
                showFundsFlowChart(mainInFlowStatus, mainOutFlowStatus)
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
                realTimeFundsChartResource.postValue(null)
            }
        }

    }

    /**
     * Returns "--" for null and the literal "0.0" for zero; any other value goes through
     * anyNumber2StringWithUnit with false and round, and consColon appends the suffix to whichever
     * text is returned.
     */
    private fun formatValueStr(
        value: Double?,
        round: Int = 2,
        consColon: Boolean = false
    ): String = if (value == null) {
        "--"
    } else {
        (if (value == 0.0) {
            "0.0"
        } else {
            NumberFormatUtils.anyNumber2StringWithUnit(
                value,
                false,
                round
            )
        }).run {
            if (consColon) {
                "${this}元"
            } else {
                this
            }
        }
    }

    /**
     * Zero, null and NaN all get colorNor, because NaN is neither greater nor less than 0.
     */
    protected fun formatValueColor(value: Double?) = if (value == null) {
        colorNor
    } else if (value > 0) {
        colorPos
    } else if (value < 0) {
        colorNeg
    } else {
        colorNor
    }

    protected fun formatPercentValue(value: Double?): String {
        // Scales a ratio to percent and rounds to 0 digits, for example 0.256 becomes
        // number2Round(25.6, 0) plus "%"; null gives "--".
        return value?.let { "${NumberFormatUtils.number2Round(it * 100, 0)}%" } ?: "--"
    }

    /**
     * Does nothing until a margin request has stored all three sets; true posts all three and
     * false posts only the trade difference and price.
     */
    fun showFinSecBalance(status: Boolean) {
        if (marginTradeList.size > 2) {
            marginTradingChartResource.postValue(CombinedData().apply {
                val sub =
                    if (status) {
                        marginTradeList.toList()
                    } else {
                        marginTradeList.subList(0, 2).toList()
                    }
                val lineData = LineData(sub)
                setData(lineData)
            })
        }
    }

    /**
     * Both default to false, so only the net flow and price series are shown at first; the chart
     * fetch reads them to keep the last choice.
     */
    private var mainInFlowStatus = false
    private var mainOutFlowStatus = false
    /**
     * The toggles are stored before the empty check, so a call made before any chart data arrives
     * still applies to the first chart posted.
     */
    fun showFundsFlowChart(inStatus: Boolean, outStatus: Boolean) {
        mainInFlowStatus = inStatus
        mainOutFlowStatus = outStatus
        synchronized(fundsFlowList) {
        if (fundsFlowList.isEmpty()) {
            return
        }
        realTimeFundsChartResource.postValue(CombinedData().apply {
            // Net flow and price are always included; the inflow and then the outflow set are
            // added only when their toggle is true.
            val lineDataSet = LineData(
                fundsFlowList[MAIN_NET_FLOW],
                fundsFlowList[STOCK_PRICE]
            )

            if (inStatus) {
                lineDataSet.addDataSet(fundsFlowList[MAIN_IN_FLOW])
            }

            if (outStatus) {
                lineDataSet.addDataSet(fundsFlowList[MAIN_OUT_FLOW])
            }

            setData(lineDataSet)
        })
        }
    }
}
