/*
 * Fetches stock-index analytics for one secId and turns each response into display-ready text,
 * spans or chart entries, publishing each result through its own LiveData. fetchApiWithInterval
 * owns a single polling timer whose every tick re-requests five of the feeds; the remaining
 * fetches are called directly by the screen. Each fetch runs its request inside callNetwork, fills
 * formatted fields on the returned beans and posts the result with postValue, so work done off the
 * main thread can still publish. The chart feeds pad or cut their data to a fixed number of x
 * slots, using NaN for absent values.
 */
package com.calnetor.iia.stockmarket.foresight.main

import android.graphics.Typeface
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_chart_v2.data.BaseLineDataSet
import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.log.LogUtils
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.common_utils.text.RichTextUtils
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.ext.callNetwork
import com.calnetor.iia.module_common.manager.time.IiaTimeManager
import com.calnetor.iia.module_common.manager.time.interval.TimerInterval
import com.calnetor.iia.module_common.manager.time.interval.filter.MarketTimeFilter
import com.calnetor.iia.module_common.utils.NumberFormatUtils
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.common.IServiceKt
import com.calnetor.iia.stockmarket.foresight.common.bean.CrashWarningBean
import com.calnetor.iia.stockmarket.foresight.common.bean.IndexDirectionBean
import com.calnetor.iia.stockmarket.foresight.common.bean.IndexIncreaseBean
import com.calnetor.iia.stockmarket.foresight.common.bean.MarketHealthyBean
import com.calnetor.iia.stockmarket.foresight.common.bean.RelatedStockBean
import com.calnetor.iia.stockmarket.foresight.common.bean.TrendBean
import com.calnetor.iia.stockmarket.magictrend.TabParams
import com.calnetor.irr.rrp_api.index.prophet.IIndexProphetService
import com.calnetor.irr.rrp_api.index.prophet.bean.IndexChampionBean
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import io.reactivex.observers.DisposableObserver
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class MagicLampViewModel : ViewModel() {
    /**
     * Holds the selected tab; changeTab posts to it, so it can be called from any thread and
     * observers see only the latest value.
     */
    val tabResource by lazy { MutableLiveData<TabParams>() }

    fun changeTab(enum: TabParams) {
        tabResource.postValue(enum)
    }

    private var mTimerInterval: TimerInterval? = null

    /**
     * Stops and discards any running timer before creating a new one, so repeated calls with
     * different secIds never leave two timers polling at once.
     */
    fun fetchApiWithInterval(secId: String) {
        mTimerInterval?.apply {
            stop()
            mTimerInterval = null
        }

        // Arguments are an initial delay of 0 and a period of 5000 ms, so the first tick requests
        // data at once and then every five seconds, with ticks passed through MarketTimeFilter.
        mTimerInterval = TimerInterval(0L, 5L * 1000, TimeUnit.MILLISECONDS, false, MarketTimeFilter())

        mTimerInterval?.start(object : DisposableObserver<Long>() {
            // The five requests are launched one after another without waiting, so their results
            // can arrive and post in any order.
            override fun onNext(t: Long) {
                LogUtils.i("mTimerInterval next")
                fetchIndexIncrease(secId)
                fetchBullOrBearWarning(secId)
                fetchWindVane(secId)
                requestForeignInvestData()
                requestMarketHealthyData(secId)
            }

            override fun onError(e: Throwable) {
                LogUtils.i("mTimerInterval error")
            }

            override fun onComplete() {
                LogUtils.i("mTimerInterval error")
            }

        })
    }

    /**
     * Stops the timer but keeps the reference; a later fetchApiWithInterval stops it again before
     * replacing it.
     */
    fun stop() {
        mTimerInterval?.stop()
    }

    /**
     * Stops the timer and drops the reference when the view model is destroyed, so ticks do not
     * keep firing fetches for a gone screen.
     */
    override fun onCleared() {
        super.onCleared()
        mTimerInterval?.stop()
        mTimerInterval = null
    }

    private val api: IServiceKt by lazy {
        createApi()
    }

    /**
     * Shared by the wind vane and foreign-investment feeds, which label points by time of day
     * only.
     */
    private val timeFormatter by lazy {
        SimpleDateFormat("HH:mm", Locale.CHINA)
    }

    /**
     * Shared by the bull/bear and market-health feeds, whose points can span several days.
     */
    private val dateTimeFormatter by lazy {
        SimpleDateFormat("MM-dd HH:mm", Locale.CHINA)
    }

    val indexChampionResource by lazy {
        MutableLiveData<List<IndexChampionBean>?>()
    }

    /**
     * Resolved through ARouter on first use, from the IIndexProphetService interface rather than a
     * concrete class.
     */
    private val indexProphetService by lazy {
        ARouter.getInstance().navigation(IIndexProphetService::class.java)
    }

    /**
     * The error block posts null, so observers receive null on failure as well as on an empty
     * result.
     */
    fun fetchIndexChampionship() {
        callNetwork({
            indexChampionResource.postValue(indexProphetService.fetchIndexChampionshipKt())
        }, {
            indexChampionResource.postValue(null)
        })
    }

    val indexIncreaseResource by lazy {
        MutableLiveData<IndexIncreaseBean?>()
    }

    fun fetchIndexIncrease(secId: String) {
        callNetwork({
            val result = api.fetchIndexIncrease(CommonConfig.rrpMammonSubUrl, secId)
            val bean = result.data
            bean?.apply {
                // A missing percentage is formatted as 0.0, so it shows as a zero change rather
                // than a blank.
                chgPctStr = NumberFormatUtils.anyNumber2StringWithPercentCheckNull(chgPct ?: 0.0, true)
                chgPctMStr = NumberFormatUtils.anyNumber2StringWithPercentCheckNull(chgPctM ?: 0.0, true)
                chgPctQStr = NumberFormatUtils.anyNumber2StringWithPercentCheckNull(chgPctQ ?: 0.0, true)
                chgPctWStr = NumberFormatUtils.anyNumber2StringWithPercentCheckNull(chgPctW ?: 0.0, true)
                chgPctYStr = NumberFormatUtils.anyNumber2StringWithPercentCheckNull(chgPctY ?: 0.0, true)

                // The "0.##" pattern drops trailing zeros and HALF_DOWN rounds an exact tie down:
                // 3.125 becomes "3.12", 3.126 becomes "3.13" and 3.0 becomes "3".
                val priceFormat = DecimalFormat("0.##")
                priceFormat.roundingMode = RoundingMode.HALF_DOWN
                lastPriceStr = priceFormat.format(lastPrice ?: 0.0)
            }
            indexIncreaseResource.postValue(bean)
        }, {
            indexIncreaseResource.postValue(null)
        })
    }

    val indexDirectionResource by lazy {
        MutableLiveData<List<IndexDirectionBean>?>()
    }

    /**
     * Not polled by the timer; builds a two-part rich label (keyStr) and a coloured value
     * (valueStr) for each day, week or month row.
     */
    fun fetchIndexDirection(secId: String) {
        callNetwork({
            val result = api.fetchIndexDirection(CommonConfig.rrpMammonSubUrl, secId)
            val list = result.data
            list?.forEach {
                val dateFormat = IiaTimeManager.getDateFomat(Locale.CHINA, "MM/dd")
                // Maps the dimension to its title; any other dimension yields null, so keyStr is
                // built with no text and dateRange is left as the bean had it.
                val title = when (it.dimension) {
                    "day" -> {
                        // A daily row shows only its start date, for example "03/14".
                        val startTime = it.beginDate?.let { date -> dateFormat.format(date) } ?: ""
                        it.dateRange = startTime
                        "日度"
                    }
                    "week" -> {
                        val startTime = it.beginDate?.let { date -> dateFormat.format(date) } ?: ""
                        val endTime = it.endDate?.let { date -> dateFormat.format(date) } ?: ""
                        // The range is written only when both ends are known, for example
                        // "03/10～03/14"; otherwise dateRange keeps its earlier value.
                        if (startTime.isNotEmpty() && endTime.isNotEmpty()) {
                            it.dateRange = "${startTime}～$endTime"
                        }
                        "周度"
                    }
                    "month" -> {
                        val startTime = it.beginDate?.let { date -> dateFormat.format(date) } ?: ""
                        val endTime = it.endDate?.let { date -> dateFormat.format(date) } ?: ""
                        if (startTime.isNotEmpty() && endTime.isNotEmpty()) {
                            it.dateRange = "${startTime}～$endTime"
                        }
                        "月度"
                    }
                    else -> {
                        null
                    }
                }
                it.keyStr = RichTextUtils.MultiBuilder(Utils.getContext())
                    .apply {
                        title?.let { titleText ->
                            appendText(titleText)
                            // The grey 12sp range goes on a second line beneath the title and only
                            // when a title exists.
                            it.dateRange?.let { range ->
                                appendSpanList("\n$range",
                                    ForegroundColorSpan(ContextCompat.getColor(Utils.getContext(), R.color.color_H22)),
                                    AbsoluteSizeSpan(ScreenUtils.sp2px(12f))
                                )
                            }
                        }
                    }
                    .build()
                it.valueStr = RichTextUtils.MultiBuilder(Utils.getContext())
                    .apply {
                        // A missing conclusion shows "--", coloured by MagicLampUtils from the
                        // row's changeType.
                        appendColorSpan(it.conclusion ?: "--", MagicLampUtils.getIndexDirectionColor(it.changeType))
                        // The risk text is appended only to daily rows and only when it is
                        // non-empty.
                        if (it.dimension == "day" && !it.riskDescribe.isNullOrEmpty()) {
                            appendSpanList("\n${it.riskDescribe}",
                                ForegroundColorSpan(ContextCompat.getColor(Utils.getContext(), R.color.color_H22)),
                                AbsoluteSizeSpan(ScreenUtils.sp2px(12f)),
                                StyleSpan(Typeface.NORMAL)
                            )
                        }
                    }
                    .build()
            }
            indexDirectionResource.postValue(list)
        }, {
            indexDirectionResource.postValue(null)
        })
    }

    val crashWarningResource by lazy {
        MutableLiveData<CrashWarningBean?>()
    }

    fun fetchCrashWarning(secId: String) {
        callNetwork({
            val result = api.fetchCrashWarning(CommonConfig.rrpMammonSubUrl, secId)
            val bean = result.data
            bean?.apply {
                // Unlike the increase figures, this percentage is formatted with false as the
                // second argument.
                slumpProbStr = NumberFormatUtils.anyNumber2StringWithPercentCheckNull(slumpProb ?: 0.0, false)
            }
            crashWarningResource.postValue(bean)
        }, {
            crashWarningResource.postValue(null)
        })
    }

    val relatedStockResource by lazy {
        MutableLiveData<List<RelatedStockBean>?>()
    }

    fun fetchRelatedStock(secId: String) {
        callNetwork({
            val result = api.fetchRelatedStock(CommonConfig.rrpMammonSubUrl, secId)
            val list = result.data
            list?.forEach {
                // Same "0.##" HALF_DOWN rounding as the index price: a coefficient of 0.875 shows
                // as "0.87", and a missing one as "0".
                val priceFormat = DecimalFormat("0.##")
                priceFormat.roundingMode = RoundingMode.HALF_DOWN
                val price = priceFormat.format(it.coefficient ?: 0.0)
                // The label is grey, 12sp and normal weight, followed by the value in default
                // styling.
                it.coefficientStr = RichTextUtils.MultiBuilder(Utils.getContext())
                    .appendSpanList("相关系数：",
                        ForegroundColorSpan(ContextCompat.getColor(Utils.getContext(), R.color.color_H22)),
                        AbsoluteSizeSpan(ScreenUtils.sp2px(12f)),
                        StyleSpan(Typeface.NORMAL)
                    )
                    .appendText(price)
                    .build()
            }
            relatedStockResource.postValue(list)
        }, {
            relatedStockResource.postValue(null)
        })
    }

    val bullOrBearResource by lazy {
        MutableLiveData<List<TrendBean>?>()
    }

    fun fetchBullOrBearWarning(secId: String) {
        callNetwork({
            // Sends the holder's last barTime, or an empty string when none is cached, along with
            // an empty fourth argument.
            val result = api.fetchBullOrBearWarning(CommonConfig.rrpMammonSubUrl, secId, BullOrBearDataHolder.barTime ?: "", "")
            val list = result.data
            // The holder is refreshed with the list before formatTime and formatValue are filled
            // in on its items.
            BullOrBearDataHolder.refreshCachedChartData(list)
            list?.forEach {
                it.barTime?.apply {
                    it.formatTime = dateTimeFormatter.format(Date(this))
                }
                it.value?.apply {
                    // 0.0001 is added before rounding, so a value of 1.2345 is passed as 1.2346.
                    it.formatValue = NumberFormatUtils.number2Round(this + 0.0001)
                }
            }
            bullOrBearResource.postValue(list)
        }, {
            bullOrBearResource.postValue(null)
        })
    }

    val windVaneResource by lazy {
        MutableLiveData<MutableList<Entry>?>()
    }

    fun fetchWindVane(secId: String) {
        callNetwork({
            val result = api.fetchWindVane(CommonConfig.rrpMammonSubUrl, secId)
            val list = result.data
            val dataList = ArrayList<Entry>()
            // Always produces 241 entries: indices past the end of the response, or all of them if
            // the list is null, get NaN y values with null data.
            for (i in 0 until 241) {
                val data = list?.getOrNull(i)
                data?.apply {
                    data.barTime?.run {
                        data.formatTime = timeFormatter.format(Date(this))
                    }
                }
                data?.apply {
                    value?.apply {
                        data.formatValue = NumberFormatUtils.number2Round(this)
                    }
                }
                // values are shifted by 50 so the chart is centred on zero
                dataList.add(Entry(i.toFloat(), data?.value?.let { it.toFloat() - 50 } ?: Float.NaN, data))
            }
            windVaneResource.postValue(dataList)
        }, {
            windVaneResource.postValue(null)
        })
    }

    val foreignInvestResource by lazy {
        MutableLiveData<CombinedData?>()
    }

    /**
     * The error block only prints the stack trace and posts nothing, so the chart keeps its last
     * value on failure.
     */
    fun requestForeignInvestData() {
        callNetwork({
            val response = api.fetchForeignInvestChangeData(CommonConfig.rrpMammonSubUrl)
            val list = response.data
            val foreignInvestList = ArrayList<Entry>()
            // Same fixed 241-slot layout and minus-50 shift as the wind vane, so a value of 62
            // plots at 12 and 50 plots at 0.
            for (i in 0 until 241) {
                val data = list?.getOrNull(i)
                data?.apply {
                    data.barTime?.run {
                        data.formatTime = timeFormatter.format(Date(this))
                    }
                }
                data?.apply {
                    value?.apply {
                        data.formatValue = NumberFormatUtils.number2Round(this)
                    }
                }
                foreignInvestList.add(Entry(i.toFloat(), data?.value?.let { it.toFloat() - 50 } ?: Float.NaN, data))
            }
            val lineData = CombinedData()
            // Wrapped as one line in a CombinedData so the view can take the same type as the
            // market-health chart.
            val set1 = BaseLineDataSet(foreignInvestList, "外资波动变化")
            set1.color = ContextCompat.getColor(Utils.getContext(), R.color.color_B13)
            lineData.setData(LineData(set1))
            foreignInvestResource.postValue(lineData)
        }, {
            it.printStackTrace()
        })
    }

    val healthyChartResource by lazy {
        MutableLiveData<CombinedData?>()
    }

    /**
     * Builds three parallel 964-slot series from one response; like the foreign-investment feed, a
     * failure only prints the trace.
     */
    fun requestMarketHealthyData(secId: String) {
        callNetwork({
            val moneyFlowList = ArrayList<Entry>()
            val marketConditionList = ArrayList<Entry>()
            val healthValueList = ArrayList<Entry>()
            val response = api.fetchMarketHealthyInfo(CommonConfig.rrpMammonSubUrl, secId)
            val list = response.data
            var formatTime = ""
            // Slot i on every line refers to the same bean, so one highlight can show all three
            // formatted values.
            for (i in 0 until 964) {
                // missing points reuse the last known time so the chart keeps its full length
                val data: MarketHealthyBean = list?.getOrNull(i) ?: MarketHealthyBean(null, null, null, null).apply { this.formatTime = formatTime }

                // Updating formatTime here is what later placeholders inherit.
                data.barTime?.apply {
                    val time = dateTimeFormatter.format(Date(this))
                    data.formatTime = time
                    formatTime = time
                }
                data.health?.apply { data.formatHealth = NumberFormatUtils.number2Round(this) }
                data.emotion?.apply { data.formatEmotion = NumberFormatUtils.number2Round(this) }
                data.equityFlow?.apply { data.formatFlow = NumberFormatUtils.number2Round(this) }

                // A null field plots as NaN on its own line only, so one series can have a gap
                // while the other two still draw that slot.
                moneyFlowList.add(Entry(i.toFloat(), data.equityFlow?.toFloat() ?: Float.NaN, data))
                marketConditionList.add(Entry(i.toFloat(), data.emotion?.toFloat() ?: Float.NaN, data))
                healthValueList.add(Entry(i.toFloat(), data.health?.toFloat() ?: Float.NaN, data))
            }
            val combinedData = CombinedData()

            val line1 = BaseLineDataSet(moneyFlowList, "大单净流入变动")
            line1.color = ContextCompat.getColor(Utils.getContext(), R.color.color_B13)
            val line2 = BaseLineDataSet(marketConditionList, "市场情绪变化")
            line2.color =  ContextCompat.getColor(Utils.getContext(), R.color.color_R7)
            val line3 = BaseLineDataSet(healthValueList, "健康值")
            line3.color =  ContextCompat.getColor(Utils.getContext(), R.color.color_FF8900)
            // Line order is money flow, emotion, then health, coloured B13, R7 and FF8900
            // respectively.
            combinedData.setData(LineData(line1, line2, line3))

            healthyChartResource.postValue(combinedData)
        }, {
            it.printStackTrace()
        })
    }

}
