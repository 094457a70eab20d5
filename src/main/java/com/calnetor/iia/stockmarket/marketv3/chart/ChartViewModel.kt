/*
 * Holds the chart state for one security (ticker, type, name) and feeds the chart views through
 * LiveData: intraday time-sharing, five-day time-sharing, K-line per period with incremental
 * refresh and paging, dividend and institutional-holding markers, and range statistics. start()
 * stores the security and runs a polling timer whose ticks call requestKlineRequest and the
 * time-sharing requests chosen by the flags that setCurChartType sets; stop() ends it. K-line
 * results are cached in one LiveData per EKlineType, so a later request reuses the cached
 * KlineChartData and asks only for bars after its last one, unless the ex-rights setting has
 * changed. Dividend and holding-date lists are fetched alongside K-line loads, and both mark
 * matching KLineBean dates, either on beans already loaded or, through mapKlineBean, on beans
 * mapped later.
 */
package com.calnetor.iia.stockmarket.marketv3.chart

import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_chart_v2.controller_calnetor.kline.KLineBean
import com.calnetor.common_chart_v2.controller_calnetor.kline.KlineChartData
import com.calnetor.common_chart_v2.controller_calnetor.timesharing.TimeSharingChartData
import com.calnetor.common_cloud.user.User
import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.common_utils.text.RichTextUtils
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver
import com.calnetor.iia.module_common.base.rxjava.observer.NextObserver
import com.calnetor.iia.module_common.manager.time.IiaTimeManager
import com.calnetor.iia.module_common.manager.time.interval.TimerInterval
import com.calnetor.iia.module_common.utils.NumberFormatUtils
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.module_common.utils.TimeUtils
import com.calnetor.iia.stockmarket.common.f10service.F10ServiceImpl
import com.calnetor.iia.stockmarket.common.f10service.bean.BonusTransferItemBean
import com.calnetor.iia.stockmarket.common.f10service.bean.OrgHoldSharesBean
import com.calnetor.iia.stockmarket.common.bean.response.OrgHoldResponseBean
import com.calnetor.iia.stockmarket.marketv3.chart.timesharing.TimeSharingDataHelper
import com.calnetor.iia.stockmarket.marketv3.chart.timesharing.model.FiveDaysTimeSharingChartModel
import com.calnetor.iia.stockmarket.marketv3.chart.timesharing.model.RestTimeSharingChartModel
import com.calnetor.iia.stockmarket.marketv3.chart.timesharing.model.StockTimeSharingChartModel
import com.calnetor.iia.stockmarket.utils.MarketViewUtils
import com.calnetor.irr.rrp_api.servicestock.IStockKlineService
import com.calnetor.irr.rrp_api.servicestock.setting.KLineSettingsService
import com.calnetor.irr.rrp_api.servicestock.type.EKlineType
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch

class ChartViewModel : ViewModel() {

    /**
     * Polling timer created on first use by start(). Its predicate returns true on the first tick
     * (value 0), during trade time, or during the call auction when isOpenAuction() allows it. The
     * onNext handler in start() repeats the same three-way check to decide what to refresh.
     */
    private val timeInterval by lazy {
        val shouldPollingPredicate:(t: Long) -> Boolean = { interval -> interval == 0L || TimeUtils.isTradeTime() || TimeUtils.checkInAuction() && isOpenAuction() }
        TimerInterval(0, 2500, TimeUnit.MILLISECONDS, false, shouldPollingPredicate)
    }

    /**
     * Period of the K-line on screen; null means a time-sharing chart is shown.
     * getKlineTabPosition and requestOrgHoldDate read it, and requestKlineRequest does nothing
     * while it is null.
     */
    var curKlineType: EKlineType? = null
    var isOnTimeSharing: Boolean = true
    private var isOnFiveTimeSharing: Boolean = false
    /**
     * Both counts are passed to every new KlineChartData. CHART_REQUEST_COUNT is computed once at
     * construction (60 * 3 + 20 = 200), so later changes to CHART_MAX_COUNT do not update it.
     */
    var CHART_MAX_COUNT = 60
    var CHART_REQUEST_COUNT = CHART_MAX_COUNT * 3 + 20

    /**
     * Both services are looked up through ARouter on first access, so the matching providers must
     * be registered before the first request or settings read.
     */
    private val klineService by lazy {
        ARouter.getInstance().navigation(IStockKlineService::class.java)
    }

    internal val settingService by lazy {
         ARouter.getInstance().navigation(KLineSettingsService::class.java)
    }

    private val f10Service by lazy {
        F10ServiceImpl()
    }

    val stockTimeSharingChartModel by lazy {
        StockTimeSharingChartModel()
    }

    val restTimeSharingChartModel by lazy {
        RestTimeSharingChartModel()
    }

    private val fiveDaysTimeSharingChartModel by lazy {
        FiveDaysTimeSharingChartModel()
    }

    /**
     * Used as a pair by covertDate: dateFormat1 parses the K-line's yyyy-MM-dd date, and
     * dateFormat2 writes the dd-MM-yyyy form that getOrgHoldDate receives.
     */
    private val dateFormat1 by lazy {
        SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
    }

    private val dateFormat2 by lazy {
        SimpleDateFormat("dd-MM-yyyy", Locale.CHINA)
    }

    /**
     * Set by start() and read by every request and by goToLandscape; type "stock" and "index"
     * select dedicated paths, and any other value is treated as a plate.
     */
    var ticker: String = ""
    var type: String = ""
    var name: String = ""

    /**
     * The constructor holds the raw range figures. The mutable String, CharSequence and color
     * fields are the display forms, filled in only by calculateAreaStatisticsAnalysis.
     */
    data class AreaStatisticsBean(val high: Double?, val low: Double?, val value: Double?, val turnover: Double?, val chgPct: Double?, val fromDate: String?, val fromTime: String?, val toDate: String?, val toTime: String?, val points: Int?) {
        var highStr: String? = null
        var lowStr: String? = null
        var valueStr: String? = null
        var turnoverStr: String? = null
        var chgPctStr: CharSequence? = null
        var highColor: Int = 0
        var lowColor: Int = 0
        var dateRange: String? = null
    }

    val areaStatisticsRes by lazy {
        MutableLiveData<AreaStatisticsBean>()
    }
    /**
     * setCurChartType posts false here on every chart switch.
     */
    val areaStatisticsSwitch = MutableLiveData<Boolean>()
    val kLineHighlightData = MutableLiveData<KLineBean>()
    /**
     * Written once per ViewModel by requestFenHongData. Its non-null value both blocks further
     * requests and lets mapKlineBean mark ex-rights days on newly mapped bars.
     */
    val kLineFenHongData = MutableLiveData<List<BonusTransferItemBean>>()
    val kLineOrgHoldDateList = MutableLiveData<List<OrgHoldSharesBean>>()

    val curOrgHoldDay = MutableLiveData<KLineBean>() //关联跳转到观点列表的日期
    val kLineOrgHoldList = MutableLiveData<OrgHoldResponseBean>()
    /**
     * One cache per EKlineType, chosen by getKlineData. Each holds the full KlineChartData that
     * klineNew reuses for incremental refreshes.
     */
    private val klineDayData by lazy {
        MutableLiveData<KlineChartData>()
    }
    private val klineWeekData by lazy {
        MutableLiveData<KlineChartData>()
    }
    private val klineMonthData by lazy {
        MutableLiveData<KlineChartData>()
    }
    private val klineSeasonData by lazy {
        MutableLiveData<KlineChartData>()
    }
    private val klineYearData by lazy {
        MutableLiveData<KlineChartData>()
    }

    private val klineMin1Data by lazy {
        MutableLiveData<KlineChartData>()
    }
    private val klineMin5Data by lazy {
        MutableLiveData<KlineChartData>()
    }
    private val klineMin15Data by lazy {
        MutableLiveData<KlineChartData>()
    }
    private val klineMin30Data by lazy {
        MutableLiveData<KlineChartData>()
    }
    private val klineMin60Data by lazy {
        MutableLiveData<KlineChartData>()
    }
    private val klineMin120Data by lazy {
        MutableLiveData<KlineChartData>()
    }

    /**
     * Paging results, one per EKlineType and chosen by getKlineLoadMoreData. klineMore sets them
     * with the same KlineChartData instance that the matching getKlineData LiveData holds.
     */
    private val klineDayLoadMoreData by lazy {
        MutableLiveData<KlineChartData>()
    }
    private val klineWeekLoadMoreData by lazy {
        MutableLiveData<KlineChartData>()
    }
    private val klineMonthLoadMoreData by lazy {
        MutableLiveData<KlineChartData>()
    }
    private val klineSeasonLoadMoreData by lazy {
        MutableLiveData<KlineChartData>()
    }
    private val klineYearLoadMoreData by lazy {
        MutableLiveData<KlineChartData>()
    }
    private val klineMin1LoadMoreData by lazy {
        MutableLiveData<KlineChartData>()
    }
    private val klineMin5LoadMoreData by lazy {
        MutableLiveData<KlineChartData>()
    }
    private val klineMin15LoadMoreData by lazy {
        MutableLiveData<KlineChartData>()
    }
    private val klineMin30LoadMoreData by lazy {
        MutableLiveData<KlineChartData>()
    }
    private val klineMin60LoadMoreData by lazy {
        MutableLiveData<KlineChartData>()
    }
    private val klineMin120LoadMoreData by lazy {
        MutableLiveData<KlineChartData>()
    }
    /**
     * Set while a page request from klineMore is in flight. requestMoreKline itself does not check
     * it, so callers must.
     */
    var isKlineMoreOnRequest = false
    /**
     * Guards klineNew: requestKlineRequest skips while it is true, and every branch and onError of
     * klineNew resets it.
     */
    internal var isKlineOnRequest = false
    val timeSharingData = MutableLiveData<TimeSharingChartData>()

    val fiveDaysTimeSharingData = MutableLiveData<TimeSharingChartData>()

    val timeShareTextData = MutableLiveData<String>()

    /**
     * Ticks arrive only when the timer predicate passes. On tick 0 or in trade time, the K-line
     * and whichever time-sharing charts are enabled are refreshed; in the auction window, only the
     * intraday time-sharing chart is refreshed.
     */
    fun start(code: String, type: String, name: String) {
        this.ticker = code
        this.type = type
        this.name = name
        timeInterval.start(object : NextObserver<Long>() {
            override fun onNext(t: Long) {
                if (t == 0L || TimeUtils.isTradeTime()) {
                    requestKlineRequest()
                    if (isOnTimeSharing) {
                        requestTimeSharingData()
                    }
                    if (isOnFiveTimeSharing) {
                        requestFiveDaysTimeSharingData()
                    }
                } else if (TimeUtils.checkInAuction() && isOpenAuction()) {
                    //集合竞价时间段开启分时图，返回false时不进行数据更新
                    if (isOnTimeSharing) {
                        requestTimeSharingData()
                    }
                }
            }
        })
    }

    fun stop() {
        timeInterval.stop()
    }

    /**
     * Maps the call-auction setting text to a yes/no: the first value always enables, the second
     * asks TimeSharingDataHelper.judgeInCallAuction(), and the third and any unknown text disable.
     */
    private fun isOpenAuction(): Boolean {
        return when (settingService.callAuctionSettings.intro) {
            "保持开启" -> true
            "智能开启" -> TimeSharingDataHelper.judgeInCallAuction()
            "保持关闭" -> false
            else -> false
        }
    }

    /**
     * 切换图表类型
     */
    fun setCurChartType(timeSharing: Boolean, fiveTimeSharing: Boolean, klineType: EKlineType?, request: Boolean = true) {
        // Each flag is stored before its request, so the next polling tick sees the new mode.
        // request = false switches state without fetching. klineNew is called directly here and so
        // bypasses the isKlineOnRequest guard that requestKlineRequest applies.
        isOnTimeSharing = timeSharing
        if (timeSharing && request) {
            requestTimeSharingData()
        }
        isOnFiveTimeSharing = fiveTimeSharing
        if (fiveTimeSharing && request) {
            requestFiveDaysTimeSharingData()
        }
        curKlineType = klineType
        klineType?.let {
            if (request) {
                klineNew(it)
            }
        }
        areaStatisticsSwitch.postValue(false)
    }


    ///去横屏
    fun goToLandscape() {
        // Does nothing until start() has supplied a ticker and type. The route and its argument
        // names depend on type, and all three routes receive the tab from getKlineTabPosition.
        if (ticker.isNotEmpty() && type.isNotEmpty()) {
            val tab = getKlineTabPosition()
            if (type == "stock") {
                ARouter.getInstance().build("/stock/detail/land")
                        .withSerializable("ticker", ticker)
                        .withInt("tab", tab)
                        .navigation()
            } else if (type == "index") {
                //指数
                ARouter.getInstance().build("/stock/index/detail/land")
                        .withString("secId", "$ticker.ZICN")
                        .withInt("tab", tab)
                        .navigation()
            } else {
                //板块
                ARouter.getInstance().build("/market/plate/detail/land")
                        .withString("id", ticker)
                        .withString("type", type)
                        .withString("market", name)
                        .withInt("tab", tab)
                        .navigation()
            }
        }
    }

    /**
     * Returns 1 while the five-day chart is on, and 0 for the intraday chart (curKlineType null).
     * Otherwise it maps DAY..MIN_120 to 1..11, shifted by one for stocks. Example: a stock on WEEK
     * gives 2 + 1 = 3.
     */
    private fun getKlineTabPosition(): Int {
        var position = 1
        if (!isOnFiveTimeSharing) {
            val klineType = curKlineType
            if (klineType != null) {
                position = when (klineType) {
                    EKlineType.DAY -> 1
                    EKlineType.WEEK -> 2
                    EKlineType.MONTH -> 3
                    EKlineType.QUARTER -> 4
                    EKlineType.YEAR -> 5
                    EKlineType.MIN_1 -> 6
                    EKlineType.MIN_5 -> 7
                    EKlineType.MIN_15 -> 8
                    EKlineType.MIN_30 -> 9
                    EKlineType.MIN_60 -> 10
                    EKlineType.MIN_120 -> 11
                }

                if (type == "stock") {
                    //个股的tab位置后移一位
                    position++
                }
            } else {
                position = 0
            }
        }
        return position
    }

    //请求分时数据
    fun requestTimeSharingData() {
        // Stocks go through stockTimeSharingChartModel and every other type through
        // restTimeSharingChartModel. Both post null on error, so observers of timeSharingData must
        // accept null.
        if (type == "stock") {
            //个股
            stockTimeSharingChartModel.requestData(ticker, type)
                    .subscribe(object : NextErrorObserver<TimeSharingChartData>() {
                        override fun onError(e: Throwable) {
                            timeSharingData.postValue(null)
                        }

                        override fun onNext(t: TimeSharingChartData) {
                            timeSharingData.postValue(t)

                        }
                    })
        } else {
            //其他用一路数据接口
            restTimeSharingChartModel.requestData(ticker, type)
                    .subscribe(object : NextErrorObserver<TimeSharingChartData>() {
                        override fun onError(e: Throwable) {
                            timeSharingData.postValue(null)
                        }

                        override fun onNext(t: TimeSharingChartData) {
                            timeSharingData.postValue(t)
                        }
                    })
        }
    }

    //请求五日分时
    fun requestFiveDaysTimeSharingData() {
        // Posts null on error, like the intraday request. postValue lets the result arrive from
        // any thread.
        fiveDaysTimeSharingChartModel.requestFiveDaysData(ticker, type)
                .subscribe(object : NextErrorObserver<TimeSharingChartData>() {
                    override fun onError(e: Throwable) {
                        fiveDaysTimeSharingData.postValue(null)
                    }

                    override fun onNext(t: TimeSharingChartData) {
                        fiveDaysTimeSharingData.postValue(t)
                    }
                })
    }

    //请求k线更多
    fun requestMoreKline(date: String) {
        // Pages the current period only. With no cached data for that period, klineMore does
        // nothing.
        curKlineType?.let {
            klineMore(it, date)
        }
    }

    //请求k线
    fun requestKlineRequest() {
        // Entry point for polling. It skips while a previous klineNew call is unfinished, so slow
        // responses do not stack up.
        curKlineType?.let {
            if (!isKlineOnRequest) {
                klineNew(it)
            }
        }
    }

    /**
     * First triggers the one-off dividend and holding-date fetches. A cached KlineChartData is
     * reused only when its curFuQuan matches the current ex-rights setting. Otherwise a fresh
     * chart is requested, ending at the current server time. When reused, only bars after the last
     * cached bar are requested.
     */
    private fun klineNew(klineType: EKlineType) {
        requestFenHongData()
        requestOrgHoldDate()
        isKlineOnRequest = true
        val data = getKlineData(klineType)
        val value = data.value
        val dataValue = value.takeIf {
            it?.curFuQuan == settingService.chufuquanSettings
        }

        if (dataValue == null) {
            // Fresh load: the shared klineChartIndex is incremented only here, and the new value
            // is passed with this and every later refresh or page request.
            val newKlineData = KlineChartData(CHART_MAX_COUNT, CHART_REQUEST_COUNT, 60)
            klineChartIndex++
            klineService.getStockKlineData(ticker, klineType, newKlineData.requestCount, 1, getCurTimeStr(), type, klineChartIndex)
                    .map {
                        // Runs in map before the result reaches the main thread. It records
                        // whether the server reports that the start of history has been reached,
                        // which paging relies on.
                        newKlineData.setDataAllLoaded(it.isStart)
                        mapKlineBean(it.kline)
                    }
                    .compose(RxJavaUtils.observableIoToMain())
                    .subscribe(object : NextObserver<List<KLineBean>>() {
                        override fun onNext(t: List<KLineBean>) {
                            val avgLineSettings = settingService.avgLineSettings
                            // The MA settings are checked and applied again on each result, so a
                            // settings change takes effect on the next refresh. Assigning
                            // data.value is safe here because observableIoToMain delivers onNext
                            // on the main thread.
                            newKlineData.checkMaSettingAndReset(avgLineSettings)
                            newKlineData.refreshData(t, avgLineSettings)
                            data.value = newKlineData
                            isKlineOnRequest = false
                        }

                        override fun onError(e: Throwable) {
                            isKlineOnRequest = false
                            super.onError(e)
                        }
                    })

        } else if (!dataValue.kLineBeans.isNullOrEmpty()) {
            // Incremental refresh from the last cached bar. Its date and barTime are joined and
            // stripped of '-' and ':' into one digit string; an empty barTime is padded with six
            // zeros so the string stays full length.
            val dataBean = dataValue.kLineBeans!!.last()
            var dateEndTime = dataBean.barTime
            if (TextUtils.isEmpty(dateEndTime)){
                dateEndTime = "000000"
            }
            val dateEnd = (dataBean.date + dateEndTime).replace("-", "").replace(":", "")
            //更新数据，返回最新的数据
            klineService.getStockKlineData(ticker, klineType, dataValue.requestCount, 0,
                    dateEnd, type, klineChartIndex)
                    .map {
                        mapKlineBean(it.kline)
                    }
                    .compose(RxJavaUtils.observableIoToMain())
                    .subscribe(object : NextObserver<List<KLineBean>>() {
                        override fun onNext(t: List<KLineBean>) {
                            // An empty reply leaves the cache and its observers untouched; the
                            // in-flight flag is still cleared.
                            if (t.isNotEmpty()) {
                                val avgLineSettings = settingService.avgLineSettings
                                dataValue.checkMaSettingAndReset(avgLineSettings)
                                dataValue.refreshData(t, avgLineSettings)
                                data.value = dataValue
                            }
                            isKlineOnRequest = false
                        }

                        override fun onError(e: Throwable) {
                            isKlineOnRequest = false
                            super.onError(e)
                        }
                    })
        } else {
            // Cached data with no bars: nothing is requested, and the flag is released so the next
            // tick can try again.
            isKlineOnRequest = false
        }
    }

    private fun klineMore(klineType: EKlineType, date: String) {
        val data = getKlineData(klineType)

        // Pages only when the period already has data. The result is appended to that same
        // chartData, and setDataAllLoaded records whether the server reached the start of history.
        data.value?.let { chartData ->
            isKlineMoreOnRequest = true
            klineService.loadMoreStockKlineData(ticker, klineType, chartData.requestCount, date, type, klineChartIndex)
                    .map {
                        chartData.setDataAllLoaded(it.isStart)
                        mapKlineBean(it.kline)
                    }
                    .compose(RxJavaUtils.observableIoToMain())
                    .subscribe(object : NextObserver<List<KLineBean>>() {
                        override fun onNext(t: List<KLineBean>) {
                            chartData.loadMoreData(t, settingService.avgLineSettings)
                            getKlineLoadMoreData(klineType).value = chartData
                            isKlineMoreOnRequest = false
                        }

                        override fun onError(e: Throwable) {
                            isKlineMoreOnRequest = false
                            super.onError(e)
                        }
                    })
        }
    }

    /**
     * Exhaustive when over EKlineType, so adding an enum value forces a new cache entry here and
     * in getKlineLoadMoreData.
     */
    fun getKlineData(klineType: EKlineType): MutableLiveData<KlineChartData> {
        return when (klineType) {
            EKlineType.DAY -> klineDayData
            EKlineType.WEEK -> klineWeekData
            EKlineType.MONTH -> klineMonthData
            EKlineType.QUARTER -> klineSeasonData
            EKlineType.YEAR -> klineYearData
            EKlineType.MIN_1 -> klineMin1Data
            EKlineType.MIN_5 -> klineMin5Data
            EKlineType.MIN_15 -> klineMin15Data
            EKlineType.MIN_30 -> klineMin30Data
            EKlineType.MIN_60 -> klineMin60Data
            EKlineType.MIN_120 -> klineMin120Data
        }
    }

    fun getKlineLoadMoreData(klineType: EKlineType): MutableLiveData<KlineChartData> {
        return when (klineType) {
            EKlineType.DAY -> klineDayLoadMoreData
            EKlineType.WEEK -> klineWeekLoadMoreData
            EKlineType.MONTH -> klineMonthLoadMoreData
            EKlineType.QUARTER -> klineSeasonLoadMoreData
            EKlineType.YEAR -> klineYearLoadMoreData
            EKlineType.MIN_1 -> klineMin1LoadMoreData
            EKlineType.MIN_5 -> klineMin5LoadMoreData
            EKlineType.MIN_15 -> klineMin15LoadMoreData
            EKlineType.MIN_30 -> klineMin30LoadMoreData
            EKlineType.MIN_60 -> klineMin60LoadMoreData
            EKlineType.MIN_120 -> klineMin120LoadMoreData
        }
    }

    /**
     * Runs only for stocks and only until a list is stored. An empty reply posts nothing, so the
     * value stays null and the next klineNew asks again. On a non-empty reply, any day-chart bar
     * whose date is in the list is flagged, and refreshKlineFuQuan is called on that chart.
     */
    private fun requestFenHongData() {
        //只有个股才请求分红数据
        if (type != "stock" || kLineFenHongData.value != null) {
            return
        }

        f10Service.getBonusTransferData(ticker, "ALL", 100)
                .subscribe(object : NextObserver<List<BonusTransferItemBean>>() {
                    override fun onNext(t: List<BonusTransferItemBean>) {
                        if (t.isNotEmpty()) {
                            val chartData = getKlineData(EKlineType.DAY).value
                            chartData?.kLineBeans?.takeIf { it.isNotEmpty() }?.let { beans ->
                                beans.forEach { kLineBean ->
                                    t.firstOrNull { it.date == kLineBean.date }?.let {
                                        kLineBean.setFuQuan(true)
                                    }
                                }

                                chartData.refreshKlineFuQuan()
                            }

                            kLineFenHongData.postValue(t)
                        }
                    }
                })
    }

    /**
     * Runs only for logged-in users. It requests when the type is stock, the current period is
     * DAY, and no list is stored. Any case that fails that check, including a list already
     * present, posts null, so the following call requests again. The date range comes from the
     * first and last cached day bars; with no bars, both dates become empty strings.
     */
    private fun requestOrgHoldDate() {
        if (!User.isLogin()) {
            return
        }
        //只有日k才有机构持股
        if (type == "stock" && curKlineType == EKlineType.DAY && kLineOrgHoldDateList.value == null) {

            val klineDayData = getKlineData(EKlineType.DAY)
            val dataBeanList = klineDayData.value?.kLineBeans
            val start = dataBeanList?.getOrNull(0)?.date.orEmpty()
            val startDate = covertDate(start)

            val end = dataBeanList?.lastOrNull()?.date.orEmpty()
            val endDate = covertDate(end)

            f10Service.getOrgHoldDate(ticker, startDate, endDate)
                    .subscribe(object : NextErrorObserver<List<OrgHoldSharesBean>>() {
                        override fun onNext(t: List<OrgHoldSharesBean>) {
                            // Marks the bar list captured when the request was made, not any list
                            // loaded since. Bars mapped later are marked by mapKlineBean from the
                            // posted list.
                            dataBeanList?.forEach { kLineBean ->
                                t.firstOrNull { it.date == kLineBean.date }?.let {
                                    kLineBean.setOrgHold(true)
                                }
                            }
                            kLineOrgHoldDateList.postValue(t)
                        }

                        override fun onError(e: Throwable) {
                            kLineOrgHoldDateList.postValue(null)
                        }
                    })
        } else {
            kLineOrgHoldDateList.postValue(null)
        }
    }

    //转换日期格式，失败时返回空串
    private fun covertDate(dateStr: String): String {
        // For example, a yyyy-MM-dd value comes back in dd-MM-yyyy order. Text that cannot be
        // parsed, including an empty string, ends in the catch and returns an empty string.
        return try {
            dateFormat2.format(dateFormat1.parse(dateStr)?.time)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }


    //机构持股列表
    fun requestOrgHold(tradeDate: String? = null, pageNow: Int? = null) {
        // Paged holding list for stocks only. Either argument may be null, and null is posted on
        // error.
        if (type == "stock") {
            f10Service.getOrgHold(ticker, tradeDate, pageNow)
                    .subscribe(object : NextErrorObserver<OrgHoldResponseBean>() {
                        override fun onNext(t: OrgHoldResponseBean) {
                            kLineOrgHoldList.postValue(t)
                        }

                        override fun onError(e: Throwable) {
                            kLineOrgHoldList.postValue(null)
                        }
                    })
        }
    }

    //K线数据相关
    private fun mapKlineBean(t: List<com.calnetor.irr.rrp_api.servicestock.bean.KLineBean.DataBean>): ArrayList<KLineBean> {
        // Snapshots of the dividend and holding-date lists taken once, before mapping, so every
        // bar in this batch is marked against the same lists.
        val value = kLineFenHongData.value
        val value2 = kLineOrgHoldDateList.value

        val res = ArrayList<KLineBean>(t.size)
        t.forEach {
            val kLineBean: KLineBean = KLineBean().apply {
                high = it.high
                low = it.low
                open = it.open
                close = it.close
                preClose = it.preClose
                chg = it.chg
                // A missing change percentage becomes 0, unlike the other fields, which are copied
                // as they are.
                chgPct = it.chgPct?.toFloat() ?: 0.0F
                volume = it.volume
                this.value = it.value


                //均线
                maIndex0 = it.maIndex0
                maIndex1 = it.maIndex1
                maIndex2 = it.maIndex2
                maIndex3 = it.maIndex3
                maIndex4 = it.maIndex4

                //成交量 5/10 均线
                maVolume5 = it.maVolume5
                maVolume10 = it.maVolume10

                //成交额 5/10 均线
                maValue5 = it.maValue5
                maValue10 = it.maValue10

                //macd 指标
                emaF = it.emaF
                emaS = it.emaS
                dea = it.dea
                diff = it.diff
                macd = it.macd

                // 时间
                date = it.date

                // 换手率
                turnover = it.turnover

                // 市盈率
                pettm = it.pettm

                // 总市值
                marketValue = it.marketValue

                // KDJ
                kdjK = it.kdjK
                kdjD = it.kdjD
                kdjJ = it.kdjJ

                //BOLL 指标
                bollM = it.bollM
                bollU = it.bollU
                bollL = it.bollL

                barTime = it.barTime

                value?.let {
                    it.find { fenHongBean ->
                        //找到的就是已经除权的
                        fenHongBean.date == date
                    }?.let {
                        //日期相同就有除权
                        setFuQuan(true)
                    }
                }

                value2?.let {
                    it.find { orgHoldBean ->
                        //找到的就是已经有机构持股的
                        orgHoldBean.date == date
                    }?.let {
                        //日期相同就有
                        setOrgHold(true)
                    }
                }
            }

            res.add(kLineBean)
        }

        return res
    }

    /**
     * Server time, not device time, formatted as yyyyMMddHHmmss, as the end point of a fresh
     * K-line load.
     */
    private fun getCurTimeStr(): String = IiaTimeManager.safeFormat(Locale.CHINA, "yyyyMMddHHmmss", IiaTimeManager.getServerTimeStamp())

    /**
     * Posts null when entries is null. Otherwise every entry must have non-null high, low,
     * turnover and value, or the !! throws. The loop keeps a running maximum of high and minimum
     * of low and sums turnover and value. chgPct compares the last close with the first: closes 10
     * and 12 give 12 / 10 - 1 = 0.2.
     */
    fun calculateAreaStatisticsAnalysis(entries: List<KLineBean>?) {
        var areaBean: AreaStatisticsBean? = null
        if (entries != null) {
            val first = entries.firstOrNull()
            val end = entries.lastOrNull()
            var high: Float? = null //高点
            var low: Float? = null //低点
            var value: Float = 0.0f //总额
            var turnOver: Float = 0F
            val chgPct: Float? = try {
                (end?.close ?: 0F) / (first?.close ?: 0F) - 1
            } catch (e: Exception) {
                null
            }

            for (p in entries) {
                val hightTmp = high ?: Float.MIN_VALUE
                val lowTmp = low ?: Float.MAX_VALUE
                if (p.high!! > hightTmp) {
                    high = p.high!!
                }
                if (p.low!! < lowTmp) {
                    low = p.low!!
                }
                turnOver += p.turnover!!
                value += p.value!!.toFloat()
            }

            val highTmp = high
            val lowTmp = low

            areaBean = AreaStatisticsBean(highTmp?.toDouble(),
                    lowTmp?.toDouble(),
                    value.toDouble(),
                    turnOver.toDouble(),
                    chgPct?.toDouble(),
                    first?.date, first?.barTime, end?.date, end?.barTime, entries.size).apply {
                //上述对象都在此处转换
                chgPctStr = RichTextUtils.MultiBuilder(Utils.getContext())
                        .appendSpanList(NumberFormatUtils.anyNumber2StringWithPercentCheckNull(this.chgPct, true),
                                ForegroundColorSpan(MarketViewUtils.getMarketThemeColor(this.chgPct)),
                                AbsoluteSizeSpan(ScreenUtils.sp2px(30f)))
                        .build()
                // The high and low always use the rising and falling theme colors (signs +1 and
                // -1), whatever their values. The total value is shown with the 亿 unit appended.
                highStr = NumberFormatUtils.anyNumber2StringWithUnitCheckNull(this.high, false, 2)
                highColor = MarketViewUtils.getMarketThemeColor(1.0)
                lowStr = NumberFormatUtils.anyNumber2StringWithUnitCheckNull(this.low, false, 2)
                lowColor = MarketViewUtils.getMarketThemeColor(-1.0)
                valueStr = NumberFormatUtils.anyNumber2StringWithUnitCheckNull(this.value, false) + "亿"
                turnoverStr = NumberFormatUtils.anyNumber2StringWithPercentCheckNull(this.turnover, false)

                // A time is shown only when the bar has one; substringBeforeLast(":00") drops
                // trailing seconds, so 09:35:00 becomes 09:35, and text without ":00" is left as
                // it is.
                val startTime = if (this.fromTime.isNullOrEmpty()) this.fromDate else "${this.fromDate} ${this.fromTime.substringBeforeLast(":00")}"
                val endTime = if (this.toTime.isNullOrEmpty()) this.toDate else "${this.toDate} ${this.toTime.substringBeforeLast(":00")}"

                dateRange = "${startTime}至${endTime}共${this.points}个周期"
            }
        }
        areaStatisticsRes.postValue(areaBean)
    }

    companion object {
        /**
         * Shared by every ChartViewModel instance through the companion object. It is incremented
         * by each fresh K-line load and passed with every K-line request.
         */
        var klineChartIndex = 0
    }


    /**
     * Runs the suspend block in viewModelScope, so it is cancelled when the ViewModel is cleared.
     */
    fun test(block: suspend () -> Unit) {
        viewModelScope.launch {
            block()
        }
    }
}
