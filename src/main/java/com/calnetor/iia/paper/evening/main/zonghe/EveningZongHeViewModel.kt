/*
 * Backs an evening market-review screen in which each card fills itself independently. Every
 * public fetch method starts a coroutine on Dispatchers.IO in viewModelScope and calls IService
 * with CommonConfig.adventureSubUrl and the current `date`. It then turns the response into
 * display strings or list items and hands them to the card's LiveData with postValue. Signal
 * stocks, energy performance and similar K-line results are cached in private maps, so switching
 * tabs after the first load needs no new request; the clean methods empty those caches to force a
 * reload. Failures are caught and printed, and some methods then post an empty list so the card
 * can show its empty state.
 */
package com.calnetor.iia.paper.evening.main.zonghe

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.Utils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.calnetor.common.net.RoboNetCore
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.utils.NumberFormatUtils
import com.calnetor.iia.paper.R
import com.calnetor.iia.paper.evening.common.IService
import com.calnetor.iia.paper.evening.common.bean.EveningBestPerformanceBean
import com.calnetor.iia.paper.evening.common.bean.EveningDailyBannerBean
import com.calnetor.iia.paper.evening.common.bean.EveningDailyPromoteBean
import com.calnetor.iia.paper.evening.common.bean.EventEnergyPerformanceNetBean
import com.calnetor.iia.paper.evening.common.bean.MainFundsFlowBean
import com.calnetor.iia.paper.evening.common.bean.SimilarKLineNetBean
import com.calnetor.iia.paper.evening.main.zonghe.allstatus.AllStatusData
import com.calnetor.iia.paper.evening.main.zonghe.energyperformance.EnergyPerformanceCellBean
import com.calnetor.iia.paper.evening.main.zonghe.energyperformance.EnergyPerformanceEnum
import com.calnetor.iia.paper.evening.main.zonghe.fundsreview.FundsFlowInfo
import com.calnetor.iia.paper.evening.main.zonghe.fundsreview.FundsIncomeInfo
import com.calnetor.iia.paper.evening.main.zonghe.fundsreview.RankBoardContentInfo
import com.calnetor.iia.paper.evening.main.zonghe.fundsreview.RankBoardEnum
import com.calnetor.iia.paper.evening.main.zonghe.fundsreview.RankBoardNormalInfo
import com.calnetor.iia.paper.evening.main.zonghe.signalstock.DividerInfo
import com.calnetor.iia.paper.evening.main.zonghe.signalstock.SignalContentInfo
import com.calnetor.iia.paper.evening.main.zonghe.signalstock.SignalSectionInfo
import com.calnetor.iia.paper.evening.main.zonghe.signalstock.StockItemInfo
import com.calnetor.iia.paper.evening.main.zonghe.signalstock.StockSectionInfo
import com.calnetor.iia.paper.evening.main.zonghe.similarkline.SimilarKLineCellBean
import com.calnetor.iia.paper.evening.main.zonghe.similarkline.SimilarKLineEnum
import com.calnetor.iia.paper.evening.main.zonghe.stockchange.StockChangeItemInfo
import com.calnetor.iia.paper.evening.main.zonghe.updownlimit.UpDownLimitSummaryCardBean
import com.calnetor.iia.paper.evening.main.zonghe.updownlimit.view.UpDownLimitItemView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlin.math.abs

/**
 * The fetch methods share only `date` and the caches, so they can be called in any order. Each one
 * reads `date` when its coroutine runs, so `date` must be assigned before the first fetch.
 */
class EveningZongHeViewModel : ViewModel() {

    /**
     * The network service is created once, on the first fetch that needs it, through
     * RoboNetCore.create.
     */
    private val service by lazy {
        RoboNetCore.create(IService::class.java)
    }

    /**
     * This is a resolved color int, not a resource id. It is used only by the stock-change card.
     * The similar K-line and up/down-limit cards pass R.color ids instead, so the two kinds of
     * value must not be mixed.
     */
    private val colorR7 by lazy {
        Utils.getApp().resources.getColor(R.color.color_R7)
    }

    /**
     * This is the resolved color int for falling values in the stock-change card, paired with
     * colorR7.
     */
    private val colorG3 by lazy {
        Utils.getApp().resources.getColor(R.color.color_G3)
    }

    //收盘简报
    val bestPerformanceData by lazy { MutableLiveData<EveningBestPerformanceBean>() }

    /**
     * Holds summary text with inline [name](link) stock links, built by handleMainFundsSummary.
     */
    val fundsReviewSummaryResource by lazy { MutableLiveData<String>() }

    /**
     * Holds the in-flow top-3 rows followed by the out-flow top-3 rows. An empty list is posted on
     * any failure of the funds-flow request.
     */
    val fundsFlowResource by lazy { MutableLiveData<List<FundsFlowInfo>>() }

    /**
     * Holds one row per stock with three-day change and ratio, filled from the same response as
     * the funds-flow list.
     */
    val fundsIncomeResource by lazy { MutableLiveData<List<FundsIncomeInfo>>() }

    //龙虎榜爬虎榜
    val rankBoardSummaryResource by lazy { MutableLiveData<String>() }

    /**
     * Holds a HEADER row, then one content row per stock, then an optional MORE row. An empty list
     * means the empty state.
     */
    val rankBoardResource by lazy { MutableLiveData<List<MultiItemEntity>>() }

    //日期
    var date: String = ""

    //自选股行情变动卡片-net
    val stockChangeResource = MutableLiveData<List<StockChangeItemInfo>>()

    //信号个股-缓存
    val signalStockResource = MutableLiveData<List<MultiItemEntity>>()
    /**
     * Caches item lists per tab index. An empty list is treated as not loaded, so a tab that came
     * back empty is requested again on the next call.
     */
    private val signalStockMap = mutableMapOf<Int, MutableList<MultiItemEntity>>()

    //放量表现卡片
    var currentEnergyPerformanceData = MutableLiveData<List<EnergyPerformanceCellBean>>()
    /**
     * Visibility, default tab and "check more" are posted only when the energy data is actually
     * loaded, not on cache hits.
     */
    var energyPerformanceCardVisible = MutableLiveData<Boolean>()
    /**
     * The tab index follows the order LARGE_UP=0, LARGE_DOWN=1, REDUCE_UP=2, REDUCE_DOWN=3,
     * matching the defaultTab selection below.
     */
    var energyPerformanceDefaultTab = MutableLiveData<Int>()
    /**
     * This is true when at least one of the four lists has more than 10 items.
     */
    var energyPerformanceCheckMore = MutableLiveData<Boolean>()
    /**
     * All four keys are filled together from one response. The map being empty is the only signal
     * that triggers a reload, and it keeps the lists at full length.
     */
    private val energyPerformanceMap = mutableMapOf<EnergyPerformanceEnum, List<EnergyPerformanceCellBean>>()

    //相似K线卡片
    var currentSimilarKLineData = MutableLiveData<List<SimilarKLineCellBean>>()
    /**
     * Visibility, default tab and "check more" are set only when similar K-line data is loaded.
     */
    var similarKLineCardVisible = MutableLiveData<Boolean>()
    /**
     * Tab 0 is UP and tab 1 is DOWN.
     */
    var similarKLineDefaultTab = MutableLiveData<Int>()
    /**
     * This is computed from the untruncated up and down lists, so it can be true even though the
     * map stores only 10 items per side.
     */
    var similarKLineCheckMore = MutableLiveData<Boolean>()

    /**
     * Stores at most 10 items per direction.
     */
    private val similarKLineMap = mutableMapOf<SimilarKLineEnum, List<SimilarKLineCellBean>>()
    //每日推荐
    val dailyPromoteData by lazy { MutableLiveData<Pair<EveningDailyPromoteBean, EveningDailyBannerBean>>()}

    //全市场涨跌状态卡片
    var allStatusData = MutableLiveData<AllStatusData>()

    //涨跌停详情卡片
    var upDownLimitData = MutableLiveData<UpDownLimitSummaryCardBean>()
    /**
     * Mirrors the response's isHasGoodsAuth flag, which is also copied into every row bean.
     */
    var upDownLimitAuthData = MutableLiveData<Boolean>()
    /**
     * The card is shown when either side has at least one row; it is hidden on a non-1 response
     * code.
     */
    var upDownLimitCardVisible = MutableLiveData<Boolean>()
    /**
     * `first` is true when the limit-up list has more than 3 entries; `second` is the same for the
     * limit-down list.
     */
    var upDownLimitCheckMore = MutableLiveData<Pair<Boolean, Boolean>>()

    /**
     * Only code 1 counts as success. On success, one response feeds three outputs in order: the
     * summary text, the top-3 bars and the three-day list. On failure or an exception, only
     * fundsFlowResource is reset to empty; the summary and income LiveData keep whatever they held
     * before.
     */
    fun fetchMainFundsFlowInfo() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Uses the current `date`, so a date change needs a new call to this method.
                val response = service.fetchMainFundsFlowData(CommonConfig.adventureSubUrl, date)
                // Any code other than 1 is treated as failure.
                if (response.code == 1) {
                    with(response.data) {
                        handleMainFundsSummary(content)
                        handleTop3FundsFlow(inFlowTop3, outFlowTop3)
                        handleRecent3DayFlow(flowCont3Days)
                    }
                } else {
                    fundsFlowResource.postValue(mutableListOf())
                }
            } catch (e: Exception) {
                e.printStackTrace()
                fundsFlowResource.postValue(mutableListOf())
            }
        }

    }

    /**
     * Builds the summary text in two parts. The first part appears only when firstContent is true:
     * it lists up to three stocks from entries shaped "ticker_name". The second part is always
     * appended and names the single stock with the highest one-day inflow. Every stock becomes a
     * link to appBaseUrl/stock/detail?ticker=... with the name as its text. Any exception skips
     * the post, so the previous summary stays.
     */
    private fun handleMainFundsSummary(contentInfo: MainFundsFlowBean.ContentBean) {
        try {
            val summary = StringBuilder()
            if (contentInfo.firstContent) {
                summary.append("在${contentInfo.stockCount}只自选股中，")
                val firstStockCellBeanList = mutableListOf<String>()
                val stockNumber = contentInfo.firstContentStocks.size
                // Caps the shown names at three. For example, four entries show the first three,
                // and the closing sentence then adds "等".
                if (stockNumber > 3) {
                    firstStockCellBeanList.addAll(contentInfo.firstContentStocks.subList(0, 3))
                } else {
                    firstStockCellBeanList.addAll(contentInfo.firstContentStocks)
                }
                firstStockCellBeanList.forEachIndexed { index, s ->
                    val nameList = s.split("_")
                    // The part before "_" is used as the ticker and the part after it as the name.
                    // An entry without both parts adds nothing to the text.
                    if (nameList.size >= 2) {
                        summary.append("[${nameList[1]}](${CommonConfig.appBaseUrl}/stock/detail?ticker=${nameList[0]})")
                        if (index != firstStockCellBeanList.size - 1) {
                            summary.append("、")
                        }
                    }
                }
                //归纳
                if (stockNumber > 1) {
                    // With more than one stock, a generic closing sentence is used, and "等" is
                    // added only when the list was cut to three. With 0 or 1 stock, the branch
                    // below appends that stock's ratio and market rank instead.
                    summary.append(if (stockNumber > 3) "等" else "").append("连续三日主力资金净流入，主力资金较为看好。")
                } else {
                    // This branch is also taken when firstContentStocks is empty, because
                    // stockNumber 0 is not greater than 1.
                    summary.append("连续三日主力资金净流入，主力资金较为看好，三日累计净流入占流通市值比例")
                        .append(NumberFormatUtils.number2StringWithPercent(contentInfo.firstContentRatio))
                        .append("，市场排名第").append(contentInfo.firstContentRank)
                        .append("。")
                }

            }

            // Uses the same "ticker_name" format; when malformed, no link is written but the
            // inflow sentence still follows.
            val secondStockNameList = contentInfo.secondContentStock.split("_")
            if(secondStockNameList.size >= 2){
                summary.append("[${secondStockNameList[1]}](${CommonConfig.appBaseUrl}/stock/detail?ticker=${secondStockNameList[0]})")
            }

            // Elements 0 and 1 of the returned array are appended back to back. If the array had
            // fewer than two entries, the exception would be caught below and no summary would be
            // posted.
            val firstLineValue = NumberFormatUtils.number2StringArray(contentInfo.secondContentFlow)
            summary.append("净流入").append(firstLineValue[0]).append(firstLineValue[1])
                .append("，为自选股中单日净流入最高个股，流入金额在所属申万二级行业排名第")
                .append(contentInfo.secondContentRank).append("。")

            // Posted only after the whole text has been built without an exception.
            fundsReviewSummaryResource.postValue(summary.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Each bar's length is its absolute main flow divided by the largest absolute main flow across
     * both lists. For example, in-flows 5e8 and 2e8 with an out-flow of −8e8 give flowMax 8e8 and
     * fractions 0.625, 0.25 and 1.0. When both lists are empty, maxByOrNull returns null and an
     * empty list is posted.
     */
    private fun handleTop3FundsFlow(inFlowTop3: List<MainFundsFlowBean.ItemFlowBean>,
                                    outFlowTop3: List<MainFundsFlowBean.ItemFlowBean>) {
        (inFlowTop3 + outFlowTop3).maxByOrNull {
            abs(it.mainFlow)
        }?.let { itemFlowBean ->
            val flowMax = abs(itemFlowBean.mainFlow)
            // In-flow rows are added first, then out-flow rows, so list order decides display
            // order.
            val fundsFlowList = mutableListOf<FundsFlowInfo>()

            // In-flow rows use the constructor's default for the last argument; out-flow rows
            // below pass 1.
            inFlowTop3.forEach {
                fundsFlowList.add(
                    FundsFlowInfo(
                        it.stockName,
                        it.ticker,
                        "(昨:${NumberFormatUtils.number2Round(it.preMainFlow / 100000000)})",
                        NumberFormatUtils.number2Round(it.mainFlow / 100000000).toString(),
                        "${it.rank}/${it.allCount}",
                        abs(it.mainFlow) / flowMax)
                )

            }

            // The trailing argument 1 is the only difference from the in-flow rows.
            outFlowTop3.forEach {
                fundsFlowList.add(
                    FundsFlowInfo(
                        it.stockName,
                        it.ticker,
                        "(昨:${NumberFormatUtils.number2Round(it.preMainFlow / 100000000)})",
                        NumberFormatUtils.number2Round(it.mainFlow / 100000000).toString(),
                        "${it.rank}/${it.allCount}",
                        abs(it.mainFlow) / flowMax, 1)
                )

            }
            fundsFlowResource.postValue(fundsFlowList)
        } ?: run {
            fundsFlowResource.postValue(mutableListOf())
        }
    }

    /**
     * Maps each three-day entry to a row holding both the formatted change and the raw chgPct3Day,
     * so the view can also use the raw number. If an exception occurs, nothing is posted.
     */
    private fun handleRecent3DayFlow(flowCont3Days: List<MainFundsFlowBean.FlowCont3Day>) {
        try {
            val fundsIncomeList = mutableListOf<FundsIncomeInfo>()
            flowCont3Days.forEach {
                fundsIncomeList.add(
                    FundsIncomeInfo(
                        it.stockName,
                        it.ticker,
                        NumberFormatUtils.anyNumber2StringWithPercent(it.chgPct3Day, true),
                        it.chgPct3Day,
                        NumberFormatUtils.number2StringWithPercent(it.ratio)
                    )
                )
            }
            fundsIncomeResource.postValue(fundsIncomeList)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Requests the list with the argument 10, while the total count comes separately in `count`.
     * The summary names at most three stocks, adds stocks on the list for three days in a row, and
     * is posted before the table rows. On a non-1 code, an exception or an empty rankList, only
     * the table is reset to empty; the summary keeps its previous value.
     */
    fun fetchRankBoardData() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = service.fetchRankBoardList(CommonConfig.adventureSubUrl, date, 10)
                if (response.code == 1) {
                    with(response.data) {
                        // A null or empty rankList leads to the empty state without posting a
                        // summary.
                        if (null != this.rankList && this.rankList.isNotEmpty()) {

                            val summary = StringBuilder()
                            summary.append("龙虎榜共有${this.total}只个股，您的自选中，有${this.count}只上榜，分别为")

                            // With five stocks, the first three are joined by "、" and "..."
                            // follows.
                            if (this.rankList.size > 3) {
                                this.rankList.subList(0, 3)
                                    .forEachIndexed { index, stockBoardBean ->
                                        summary.append("[${stockBoardBean.secShortName}](${CommonConfig.appBaseUrl}/stock/detail?ticker=${stockBoardBean.ticker})")
                                        // The sublist always has exactly three entries, so index 2
                                        // is the last one.
                                        if (index != 2) {
                                            summary.append("、")
                                        }
                                    }
                                summary.append("...")
                            } else {
                                this.rankList.forEachIndexed { index, stockBoardBean ->
                                    summary.append("[${stockBoardBean.secShortName}](${CommonConfig.appBaseUrl}/stock/detail?ticker=${stockBoardBean.ticker})")
                                    if (index != this.rankList.size - 1) {
                                        summary.append("、")
                                    }
                                }
                            }
                            // The serial list is named in full, without a cap. When it is empty,
                            // the sentence simply ends with "。".
                            if (!this.serialRankList.isNullOrEmpty()) {
                                summary.append("，其中")
                                this.serialRankList.forEachIndexed { index, stockBoardBean ->
                                    summary.append("[${stockBoardBean.secShortName}](${CommonConfig.appBaseUrl}/stock/detail?ticker=${stockBoardBean.ticker})")
                                    if (index != this.serialRankList.size - 1) {
                                        summary.append("、")
                                    }
                                }
                                summary.append("连续3日上榜。")
                            } else {
                                summary.append("。")
                            }
                            rankBoardSummaryResource.postValue(summary.toString())
                            val rankBoardList = mutableListOf<MultiItemEntity>()
                            rankBoardList.add(RankBoardNormalInfo(RankBoardEnum.HEADER))
                            this.rankList.forEach {
                                // Formats the absolute value and adds the "-" sign by hand, so a
                                // net buy of −1.5e8 is shown as "-" followed by the formatted
                                // 1.5e8.
                                val netBuyInfo = NumberFormatUtils.number2StringArray(abs(it.netBuyMoney))
                                rankBoardList.add(
                                    RankBoardContentInfo(
                                        it.secShortName,
                                        it.ticker,
                                        "${if (it.netBuyMoney < 0) "-" else ""}${netBuyInfo[0]}${netBuyInfo[1]}",
                                        it.sideB.toString(),
                                        it.sideS.toString())
                                )
                            }
                            // MORE depends on the server's total `count`, not on how many rows
                            // arrived. A count of 12 adds MORE even if only 10 rows are shown.
                            if (this.count > 10) {
                                rankBoardList.add(RankBoardNormalInfo(RankBoardEnum.MORE))
                            }
                            rankBoardResource.postValue(rankBoardList)
                        } else {
                            //空状态
                            rankBoardResource.postValue(mutableListOf())
                        }
                    }
                } else {
                    rankBoardResource.postValue(mutableListOf())
                }
            } catch (e: Exception) {
                e.printStackTrace()
                rankBoardResource.postValue(mutableListOf())
            }
        }
    }

    /**
     * A non-1 code posts the empty list created before the request. An exception posts nothing, so
     * the card keeps its previous content.
     */
    fun fetchStockChangeData() {
        viewModelScope.launch(Dispatchers.IO) {
            val stockChangeList = mutableListOf<StockChangeItemInfo>()
            try {
                val response = service.fetchStockWatchMsgTop3(CommonConfig.adventureSubUrl, date)
                if (response.code == 1) {
                    response.data?.forEach {
                        val tagList = mutableListOf<Pair<String, Int>>()
                        // Keeps at most five tags and adds a "..." tag. Flag > 0 uses colorR7,
                        // flag < 0 uses colorG3, and flag 0 as well as "..." carry −1 instead of a
                        // resolved color.
                        if (it.messages.size > 5) {
                            it.messages.subList(0, 5).forEach { messageBean ->
                                tagList.add(
                                    Pair(
                                        messageBean.name,
                                        if (messageBean.flag > 0) colorR7 else if (messageBean.flag == 0) -1 else colorG3)
                                )
                            }
                            tagList.add(Pair("...", -1))
                        } else {
                            it.messages.forEach { messageBean ->
                                tagList.add(
                                    Pair(
                                        messageBean.name,
                                        if (messageBean.flag > 0) colorR7 else if (messageBean.flag == 0) -1 else colorG3)
                                )
                            }
                        }
                        stockChangeList.add(
                            StockChangeItemInfo(
                                it.stockName,
                                it.ticker,
                                NumberFormatUtils.anyNumber2StringWithPercent(it.chgPct, true),
                                if ((it.chgPct?.toDouble() ?: 0.0) < 0.0) colorG3 else colorR7,
                                tagList
                            )
                        )
                    }
                }
                stockChangeResource.postValue(stockChangeList)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Serves a tab from the cache when its list is non-empty; otherwise it requests it, sending
     * tab + 1 to the server (tab 0 is sent as 1). Tab 1 builds section-and-content groups, and all
     * other tabs build section headers with one row per stock. Every group ends with a
     * DividerInfo.
     */
    fun fetchSignalStockData(tab: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // getOrElse returns the cached list itself, or a new one for an unseen tab, and
                // the items below are appended into it.
                val result = signalStockMap.getOrElse(tab, { mutableListOf() })
                if (result.isEmpty()) {
                    val response = service.fetchSignalStockData(
                        CommonConfig.adventureSubUrl,
                        date,
                        tab + 1)
                    if (response.code == 1) {
                        response.data?.let {
                            if (it.isNotEmpty()) {
                                //tab为1时有特殊处理逻辑
                                if (tab == 1) {
                                    it.forEach { signalStockBean ->
                                        val nameArray = signalStockBean.name.split("_")
                                        if (nameArray.size >= 2) {
                                            result.add(StockSectionInfo(nameArray[1], nameArray[0]))
                                            if (signalStockBean.list.size > 10) {
                                                val tempList = signalStockBean.list.subList(0, 10).toMutableList()
                                                tempList.add("...")
                                                result.add(SignalContentInfo(tempList))
                                            } else {
                                                result.add(SignalContentInfo(signalStockBean.list.toMutableList()))
                                            }
                                        }
                                        result.add(DividerInfo())
                                    }
                                } else {
                                    // In other tabs, the group name is used as it is, and each
                                    // list string "ticker_name" becomes one stock row; strings
                                    // without both parts are dropped. With 12 entries, the rows
                                    // are 10 stocks, a "..." row with an empty ticker, and a
                                    // divider.
                                    it.forEach { signalBean ->
                                        result.add(SignalSectionInfo(signalBean.name))
                                        if (signalBean.list.size > 10) {
                                            signalBean.list.subList(0, 10).forEach { str ->
                                                val nameArray = str.split("_")
                                                if (nameArray.size >= 2) {
                                                    result.add(StockItemInfo(nameArray[1], nameArray[0]))
                                                }
                                            }
                                            result.add(StockItemInfo("...", ""))
                                        } else {
                                            signalBean.list.forEach { str ->
                                                val nameArray = str.split("_")
                                                if (nameArray.size >= 2) {
                                                    result.add(StockItemInfo(nameArray[1], nameArray[0]))
                                                }
                                            }
                                        }
                                        result.add(DividerInfo())
                                    }
                                }
                            }
                        }
                    }
                    // The list is stored even when it is empty, for example after a non-1 code.
                    // Because an empty list is not treated as loaded, the next call sends the
                    // request again.
                    signalStockMap[tab] = result
                }
                signalStockResource.postValue(result)
            } catch (e: Exception) {
                e.printStackTrace()
                // On an exception, an empty list is posted and the cache for this tab is left
                // unchanged.
                signalStockResource.postValue(mutableListOf())
            }
        }
    }

    /**
     * Emptying the map makes the next getCurrentEnergyPerformanceData call load from the network
     * again, for example after `date` changes.
     */
    fun cleanEnergyPerformanceMap() {
        energyPerformanceMap.clear()
    }

    /**
     * Loads all four lists only when the cache is empty, then posts the list for the requested
     * tab. A null epe, or a failed load, posts null, because the map lookup finds no key. The
     * visible, default-tab and check-more values are posted only during a successful load.
     */
    fun getCurrentEnergyPerformanceData(epe: EnergyPerformanceEnum?) {
        viewModelScope.launch(Dispatchers.IO) {
            if (energyPerformanceMap.isEmpty()) {
                try {
                    val response = service.fetchEnergyPerformance(CommonConfig.adventureSubUrl, date)
                    if (response.code == 1 && null != response.data) {
                        response.data?.let {
                            val itemLargeUp = generateEnergyPerformanceItems(it.capacityUp)
                            val itemLargeDown = generateEnergyPerformanceItems(it.capacityDown)
                            val itemReduceUp = generateEnergyPerformanceItems(it.shrinkingUp)
                            val itemReduceDown = generateEnergyPerformanceItems(it.shrinkingDown)

                            energyPerformanceMap[EnergyPerformanceEnum.LARGE_UP] = itemLargeUp
                            energyPerformanceMap[EnergyPerformanceEnum.LARGE_DOWN] = itemLargeDown
                            energyPerformanceMap[EnergyPerformanceEnum.REDUCE_UP] = itemReduceUp
                            energyPerformanceMap[EnergyPerformanceEnum.REDUCE_DOWN] = itemReduceDown

                            // The card is shown when any of the four lists has at least one item.
                            energyPerformanceCardVisible.postValue(itemLargeUp.size + itemLargeDown.size + itemReduceUp.size + itemReduceDown.size > 0)

                            // Chooses the first non-empty list in enum order. With LARGE_UP empty
                            // and LARGE_DOWN holding 3 items, the tab is 1; with all lists empty,
                            // it falls back to 0.
                            val defaultTab =
                                if (itemLargeUp.isNotEmpty()) 0
                                else if (itemLargeDown.isNotEmpty()) 1
                                else if (itemReduceUp.isNotEmpty()) 2
                                else if (itemReduceDown.isNotEmpty()) 3
                                else 0

                            energyPerformanceDefaultTab.postValue(defaultTab)

                            val needMore = itemLargeUp.isNotEmpty() && itemLargeUp.size > 10 ||
                                    itemLargeDown.isNotEmpty() && itemLargeDown.size > 10 ||
                                    itemReduceUp.isNotEmpty() && itemReduceUp.size > 10 ||
                                    itemReduceDown.isNotEmpty() && itemReduceDown.size > 10
                            energyPerformanceCheckMore.postValue(needMore)
                        }
                    } else {
                        energyPerformanceCardVisible.postValue(false)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Runs after the load attempt whether it worked or not, so tab switches after a
            // successful load are served from the map alone.
            currentEnergyPerformanceData.postValue(energyPerformanceMap[epe])
        }
    }

    /**
     * Returns an empty list for a null or empty input. Otherwise it maps each bean in order to
     * display strings with the CheckNull formatters, so null numbers in a bean are handed to those
     * formatters rather than converted here.
     */
    private fun generateEnergyPerformanceItems(dataList: List<EventEnergyPerformanceNetBean.Bean>?): List<EnergyPerformanceCellBean> {
        val items = mutableListOf<EnergyPerformanceCellBean>()
        if (null != dataList && dataList.isNotEmpty()) {
            dataList.forEach {
                items.add(
                    EnergyPerformanceCellBean(it.ticker,
                        it.secShortName,
                        NumberFormatUtils.anyNumber2StringWithUnitCheckNull(it.corr),
                        NumberFormatUtils.anyNumber2StringWithPercentCheckNull(it.chgPct),
                        NumberFormatUtils.anyNumber2StringWithPercentCheckNull(it.chgPct10))
                )
            }
        }


        return items
    }

    /**
     * Empties the cache so that the next getCurrentSimilarKLineData call sends a new request.
     */
    fun cleanSimlarKLineMap(){
        similarKLineMap.clear()
    }

    /**
     * Splits one response into UP and DOWN by 10-day change, caches both at most 10 long, and
     * posts the requested side. A null skle or a failed load posts null. The card flags are posted
     * only when data is loaded.
     */
    fun getCurrentSimilarKLineData(skle: SimilarKLineEnum?) {
        viewModelScope.launch(Dispatchers.IO) {
            if (similarKLineMap.isEmpty()) {
                try {
                    val response = service.fetchSimilarKLine(CommonConfig.adventureSubUrl, date)
                    if (response.code == 1 && null != response.data) {
                        response.data?.let {
                            val itemUp = generateSimilarKLineItems(it, true)
                            val itemDown = generateSimilarKLineItems(it, false)

                            // With 14 up items and 3 down items, UP stores 10 and DOWN stores 3.
                            // The default tab is 0, and checkMore is true because it uses the
                            // untruncated size 14.
                            similarKLineMap[SimilarKLineEnum.UP] = if(itemUp.size > 10) itemUp.subList(0, 10) else itemUp
                            similarKLineMap[SimilarKLineEnum.DOWN] = if(itemDown.size > 10) itemDown.subList(0, 10) else itemDown

                            similarKLineCardVisible.postValue(itemUp.size + itemDown.size > 0)

                            val defaultTab =
                                if (itemUp.isNotEmpty()) 0
                                else if (itemDown.isNotEmpty()) 1
                                else 0

                            similarKLineDefaultTab.postValue(defaultTab)

                            val needMore = itemUp.isNotEmpty() && itemUp.size > 10 ||
                                    itemDown.isNotEmpty() && itemDown.size > 10
                            similarKLineCheckMore.postValue(needMore)
                        }
                    } else {
                        similarKLineCardVisible.postValue(false)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            currentSimilarKLineData.postValue(similarKLineMap[skle])
        }
    }

    /**
     * isUp keeps chgPct10Day > 0 and otherwise keeps <= 0, so a change of exactly 0 goes to DOWN
     * and each entry lands in exactly one list. Colors are resource ids: positive gives R7,
     * negative gives G3, zero gives W1.
     */
    private fun generateSimilarKLineItems(dataList: List<SimilarKLineNetBean>?, isUp: Boolean): List<SimilarKLineCellBean> {
        val items = mutableListOf<SimilarKLineCellBean>()
        if (null != dataList && dataList.isNotEmpty()) {
            dataList.forEach {
                if (if (isUp) it.chgPct10Day > 0.0 else it.chgPct10Day <= 0.0) {
                    items.add(
                        SimilarKLineCellBean(it.ticker,
                            it.stockName,
                            NumberFormatUtils.anyNumber2StringWithPercentCheckNull(it.chgPct),
                            (if (it.chgPct > 0.0) R.color.color_R7 else if (it.chgPct < 0.0) R.color.color_G3 else R.color.color_W1),
                            NumberFormatUtils.anyNumber2StringWithPercentCheckNull(it.chgPct10Day),
                            if (it.chgPct10Day > 0.0) R.color.color_R7 else if (it.chgPct10Day < 0.0) R.color.color_G3 else R.color.color_W1)
                    )
                }
            }
        }
        return items
    }

    /**
     * Unlike the other fetches, success here is any code >= 0 with non-null data. The bean's
     * string fields are filled in place before the same object is posted. Any other result posts
     * nothing.
     */
    fun fetchBestPerformance() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                with(service.fetchBestPerformance(CommonConfig.adventureSubUrl, date)) {
                    if (this.code >= 0 && null != this.data) {
                        this.data?.apply {
                            chgPctStr = NumberFormatUtils.anyNumber2StringWithPercent(chgPct, true)
                            chgPctUntilAddStr = NumberFormatUtils.anyNumber2StringWithPercent(chgPctUntilAdd, true)
                            bestPerformanceData.postValue(this)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Runs the promote and banner requests side by side with async and waits for both. It posts
     * only when both results are non-null, and it uses only the first banner item. An empty banner
     * list makes get(0) throw, and the catch then swallows it, so nothing is posted.
     */
    fun fetchDailyPromote() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val resultPromote = async { service.fetchDailyPromote(CommonConfig.adventureSubUrl, date, 1, 1).data }
                val resultBanner = async { service.banner(CommonConfig.adventureSubUrl, 2).data?.bannerItems }

                val promote = resultPromote.await()
                val banner = resultBanner.await()?.get(0)
                if(null != promote && null != banner){
                    dailyPromoteData.postValue(Pair(promote, banner))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Posts the five market counts on code 1 with data; any other result leaves the card's
     * previous value untouched.
     */
    fun getAllStatusData_2(){
        viewModelScope.launch(Dispatchers.IO){
            try{
                val response = service.fetchAllStatus(CommonConfig.adventureSubUrl, date)
                if(response.code == 1 && null != response.data){
                    response.data?.apply {
                        allStatusData.postValue(AllStatusData(this.all, this.rise, this.flat, this.suspension, this.fall))
                    }
                }

            }catch (e: Exception){
                e.printStackTrace()
            }
        }
    }

    /**
     * Shows at most three rows per side, while check-more uses the full lists. The card is hidden
     * on a non-1 code. An exception posts nothing, so every related LiveData keeps its previous
     * value.
     */
    fun getUpDownLimitData_2(){
        viewModelScope.launch(Dispatchers.IO){
            try{
                val response = service.fetchUpDownLimit(CommonConfig.adventureSubUrl, date)
                if(response.code == 1 && null != response.data){
                    response.data?.apply {
                        // subList returns a view of the response list, which is enough here
                        // because it is mapped straight away.
                        val upLimitList = if(this.upLimitList.size > 3) this.upLimitList.subList(0, 3) else this.upLimitList
                        val downLimitList = if(this.downLimitList.size > 3) this.downLimitList.subList(0, 3) else this.downLimitList

                        upDownLimitAuthData.postValue(this.isHasGoodsAuth)
                        upDownLimitCardVisible.postValue(upLimitList.size + downLimitList.size > 0)

                        // List elements may be null; each missing field falls back to "--", or to
                        // 0.0 for sentiment. Up rows get color id R7 and the limit-up probability
                        // label.
                        val upDownLimitUpList = upLimitList.map {
                            UpDownLimitItemView.DataBean(true,
                                this.isHasGoodsAuth,
                                "当日消息情感：" + getSentimentLabel(it?.sentiment),
                                "封板类型：" + (it?.limitType ?: "--"),
                                it?.sentiment ?: 0.0,
                                it?.secShortName ?: "--",
                                it?.ticker ?: "--",
                                NumberFormatUtils.anyNumber2StringWithPercentCheckNull(it?.chgPct),
                                R.color.color_R7,
                                "下一交易日涨停概率",
                                NumberFormatUtils.anyNumber2StringWithPercentCheckNull(it?.predProb),
                                NumberFormatUtils.anyNumber2StringWithUnitCheckNull(it?.bidVolume),
                                NumberFormatUtils.anyNumber2StringWithPercentCheckNull(it?.sealingRatio),
                                it?.firstLimit ?: "--",
                                (it?.limitNum ?: "--").toString() +"连板",
                                NumberFormatUtils.anyNumber2StringWithUnitCheckNull(it?.bidValue),
                                (it?.openLimitTimes ?: "--").toString() + '次',
                                it?.lastLimit ?: "--",
                                NumberFormatUtils.anyNumber2StringWithUnitCheckNull(it?.negMarketValue))
                        }

                        // Mirrors the up mapping with `false`, color id G3 and the limit-down
                        // probability label.
                        val upDownLimitDownList = downLimitList.map {
                            UpDownLimitItemView.DataBean(false,
                                this.isHasGoodsAuth,
                                "当日消息情感：" + getSentimentLabel(it?.sentiment),
                                "封板类型：" + (it?.limitType ?: "--"),
                                it?.sentiment ?: 0.0,
                                it?.secShortName ?: "--",
                                it?.ticker ?: "--",
                                NumberFormatUtils.anyNumber2StringWithPercentCheckNull(it?.chgPct),
                                R.color.color_G3,
                                "下一交易日跌停概率",
                                NumberFormatUtils.anyNumber2StringWithPercentCheckNull(it?.predProb),
                                NumberFormatUtils.anyNumber2StringWithUnitCheckNull(it?.bidVolume),
                                NumberFormatUtils.anyNumber2StringWithPercentCheckNull(it?.sealingRatio),
                                it?.firstLimit ?: "--",
                                (it?.limitNum ?: "--").toString() +"连板",
                                NumberFormatUtils.anyNumber2StringWithUnitCheckNull(it?.bidValue),
                                (it?.openLimitTimes ?: "--").toString() + '次',
                                it?.lastLimit ?: "--",
                                NumberFormatUtils.anyNumber2StringWithUnitCheckNull(it?.negMarketValue))
                        }


                        // Shows the market-wide ratio range as "lower～upper", both formatted as
                        // percentages.
                        val upStockNum = "今日全市场封流比上下限值：" + NumberFormatUtils.anyNumber2StringWithPercentCheckNull(this.lowerLimitRatio) +"～" +
                                NumberFormatUtils.anyNumber2StringWithPercentCheckNull(this.topLimitRatio)
                        val upStockCost = "(涨停数：" + this.upLimitNum  +"只)"
                        val downStockCost = "(跌停数：" + this.downLimitNum +"只)"

                        val upDownData = UpDownLimitSummaryCardBean(upStockNum, upStockCost, downStockCost, upDownLimitUpList, upDownLimitDownList)
                        upDownLimitData.postValue(upDownData)

                        // Uses the untruncated lists. With five limit-up stocks and two limit-down
                        // stocks, the pair is (true, false).
                        val needUpMore = this.upLimitList.isNotEmpty() && this.upLimitList.size > 3
                        val needDownMore = this.downLimitList.isNotEmpty() && this.downLimitList.size > 3

                        upDownLimitCheckMore.postValue(Pair(needUpMore, needDownMore))

                    }
                } else {
                    upDownLimitCardVisible.postValue(false)
                }

            }catch (e: Exception){
                e.printStackTrace()
            }
        }
    }

    /**
     * Maps a sentiment to a label: null gives "--", 0.3 gives 利好, −0.2 gives 利空, and exactly 0
     * gives 中性.
     */
    private fun getSentimentLabel(sentiment: Double?) = when {
        sentiment == null -> "--"
        sentiment > 0 -> "利好"
        sentiment < 0 -> "利空"
        else -> "中性"
    }
}
