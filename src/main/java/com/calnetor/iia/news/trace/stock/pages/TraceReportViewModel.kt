/*
 * Loads four independent kinds of trace data for one ticker and exposes each through its own
 * LiveData. start fires four network calls through callNetwork. Each success handler reshapes its
 * response before posting it: the trend response gets chart data, the monthly report gets a month
 * label, and the performance response gets styled text. Each failure handler posts null. The
 * trend, monthly report and performance success paths also post to contentStatus whether their
 * body was non-null, so contentStatus holds whichever of those three finished last.
 */
package com.calnetor.iia.news.trace.stock.pages

import android.graphics.Color
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import com.calnetor.common_chart_v2.data.BaseCombinedData
import com.calnetor.common_chart_v2.data.BaseLineDataSet
import com.calnetor.common_chart_v2.data.CommonLineEntry
import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.text.RichTextUtils
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.ext.callNetwork
import com.calnetor.iia.module_common.manager.time.IiaTimeManager
import com.calnetor.iia.module_common.net.ApiServiceGenerator
import com.calnetor.iia.module_common.utils.NumberFormatUtils
import com.calnetor.iia.news.common.bean.TraceAttentionTrendBean
import com.calnetor.iia.news.common.bean.TraceEventPerformanceBean
import com.calnetor.iia.news.common.bean.TraceEventReportMonthBean
import com.calnetor.iia.news.common.bean.TraceTickerAuthBean
import com.calnetor.iia.news.common.net.IServiceKt
import com.calnetor.iia.news.utils.StockUtils
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import java.util.Locale

class TraceReportViewModel(val ticker: String, val stockName: String) : ViewModel() {

    /**
     * Created lazily, so the service is first built when start issues its first request.
     */
    private val api by lazy {
        ApiServiceGenerator.createService(IServiceKt::class.java)
    }

    /**
     * postValue lets these be set from any thread, but if several posts land before the main
     * thread runs, observers only receive the latest value.
     */
    val contentStatus = MediatorLiveData<Boolean>()

    val traceTickerAuthRes = MediatorLiveData<TraceTickerAuthBean?>()
    val traceAttentionTrendRes = MediatorLiveData<TraceAttentionTrendBean?>()
    val traceEventReportMonthRes = MediatorLiveData<TraceEventReportMonthBean?>()
    val traceEventPerformanceRes = MediatorLiveData<TraceEventPerformanceBean?>()

    /**
     * Formats each trend item's date as yyyy-MM-dd for the chart entry labels.
     */
    private val dateFormat = IiaTimeManager.getSafeDateFomat(Locale.CHINA, "yyyy-MM-dd")

    /**
     * The four requests are launched back to back without waiting on each other, so their results
     * can arrive in any order. Calling start again re-requests all four.
     */
    fun start() {
        requestTraceTickerAuth()
        requestTraceAttentionTrend()
        requestTraceEventReportOnMonth()
        requestTraceEventPerformance()
    }

    private fun requestTraceTickerAuth() {
        callNetwork({
            val res = api.fetchTraceTickerAuth(
                CommonConfig.INSTANCE.intelligenceSubUrl,
                ticker
            ).data
            // The ticker auth result never touches contentStatus; only its own LiveData changes.
            traceTickerAuthRes.postValue(res)
        }, {
            traceTickerAuthRes.postValue(null)
        })
    }

    private fun requestTraceAttentionTrend() {
        callNetwork({
            val res = api.fetchTraceAttentionTrend(
                CommonConfig.INSTANCE.intelligenceSubUrl,
                ticker
            ).data
            res?.let {
                // The chart data is attached before posting, so observers receive a response whose
                // combinedData is already built.
                it.combinedData = analysisAttentionTrend(it.dataItems)
            }
            contentStatus.postValue(res != null)
            traceAttentionTrendRes.postValue(res)
        }, {
            // Failures leave contentStatus untouched, so it keeps whatever an earlier or parallel
            // request posted.
            traceAttentionTrendRes.postValue(null)
        })
    }

    /**
     * Builds two line sets sharing x positions: change percentage on the left axis and attention
     * count on the right. A null or empty list yields LineData with no data sets.
     */
    private fun analysisAttentionTrend(dataItems: List<TraceAttentionTrendBean.DataItem>?): BaseCombinedData {
        val combinedData = BaseCombinedData()
        val dataSets = ArrayList<ILineDataSet?>()
        if (dataItems?.isNotEmpty() == true) {
            val chgPctYals: MutableList<CommonLineEntry?> = ArrayList()
            val countYals: MutableList<CommonLineEntry?> = ArrayList()
            // only items with a change percentage are plotted
            for ((index, dataItem) in dataItems.filter { it.chgPct != null }.withIndex()) {
                // The index comes from the filtered list, so x values stay consecutive. For chgPct
                // values 0.01, null, 0.02, the two kept items sit at x 0 and 1.
                val dateStr = dateFormat.format(dataItem.date)
                if (dataItem.chgPct != null) {
                    chgPctYals.add(
                        CommonLineEntry(
                            index,
                            dataItem.chgPctValue,
                            dataItem,
                            dateStr,
                            NumberFormatUtils.anyNumber2StringWithPercentCheckNull(dataItem.chgPct)
                        )
                    )
                }
                // Each count entry reuses the same index as its percentage entry, so both lines
                // line up per date. Its label rounds to zero decimals, and a null count shows as
                // 0.
                countYals.add(
                    CommonLineEntry(
                        index,
                        dataItem.countValue,
                        dataItem,
                        dateStr,
                        NumberFormatUtils.number2Round((dataItem.count ?: 0).toDouble(), 0)
                    )
                )
            }
            BaseLineDataSet(chgPctYals.toList(), "涨跌幅").apply {
                color = Color.parseColor("#2d70ff")
                mode = LineDataSet.Mode.LINEAR
                axisDependency = YAxis.AxisDependency.LEFT
                dataSets.add(this)
            }
            // This line is bound to the right axis, so counts get their own scale instead of
            // sharing the percentage scale.
            BaseLineDataSet(countYals.toList(), "关注趋势").apply {
                color = Color.parseColor("#ff9952")
                mode = LineDataSet.Mode.LINEAR
                axisDependency = YAxis.AxisDependency.RIGHT
                dataSets.add(this)
            }
        }
        combinedData.setData(LineData(dataSets))
        return combinedData
    }

    private fun requestTraceEventReportOnMonth() {
        callNetwork({
            val res = api.fetchTraceEventReportOnMonth(
                CommonConfig.INSTANCE.intelligenceSubUrl,
                ticker
            ).data
            // A missing date gives an empty label rather than null. Otherwise the date is passed
            // as a Long and formatted as the month number followed by 月.
            res?.dateStr = res?.date?.let {
                IiaTimeManager.format(
                    Locale.CHINA, "M月", it.toLong()
                )
            } ?: ""
            contentStatus.postValue(res != null)
            traceEventReportMonthRes.postValue(res)
        }, {
            traceEventReportMonthRes.postValue(null)
        })
    }

    private fun requestTraceEventPerformance() {
        callNetwork({
            val res = api.fetchTraceEventPerformance(
                CommonConfig.INSTANCE.intelligenceSubUrl,
                ticker
            ).data
            res?.apply {
                // A null excessRet counts as 0, so it is labelled 跑输. For example, 0.005 gives 跑赢
                // but still falls in the middle 表现尚可 band, because only values above 0.01 or below
                // -0.01 leave that band.
                val marketRet = if ((excessRet ?: 0.0) > 0.0) "跑赢" else "跑输"
                val excessRetStr = when {
                    (excessRet ?: 0.0) > 0.01 -> "表现不错"
                    (excessRet ?: 0.0) < -0.01 -> "表现一般"
                    else -> "表现尚可"
                }
                // The text is assembled in order: plain prefix, coloured return, comparison
                // against 中证500, coloured win ratio, then the verdict. Each colour comes from
                // StockUtils.getChgPctColor with that value.
                performanceStr = RichTextUtils.MultiBuilder(Utils.getContext())
                    .appendText("超额")
                    .appendColorSpan(
                        "收益" + NumberFormatUtils.anyNumber2StringWithPercentCheckNull(excessRet),
                        StockUtils.getChgPctColor(excessRet)
                    )
                    .appendText("，${marketRet}中证500；超额收益胜率")
                    .appendColorSpan(
                        NumberFormatUtils.anyNumber2StringWithPercentCheckNull(winRatio),
                        StockUtils.getChgPctColor(winRatio)
                    )
                    .appendText("，$excessRetStr")
                    .build()

                // The whole score text is coloured from index 0 to the end. The colour comes from
                // passing 1.0, -1.0 or null by the sign of score, and a null score displays as 0分.
                scoreStr = RichTextUtils.SingleBuilder(Utils.getContext(), "${score ?: 0}分")
                    .appendColorSpan2End(
                        0, when {
                            (score ?: 0) > 0 -> StockUtils.getChgPctColor(1.0)
                            (score ?: 0) < 0 -> StockUtils.getChgPctColor(-1.0)
                            else -> StockUtils.getChgPctColor(null)
                        }
                    ).build()
            }
            // Posted after the strings are filled, so observers get a complete bean.
            contentStatus.postValue(res != null)
            traceEventPerformanceRes.postValue(res)
        }, {
            traceEventPerformanceRes.postValue(null)
        })
    }
}
