/*
 * Loads valuation data for one ticker and the selected valuation tab, then turns it into a
 * description, a time-filter selection and chart lines that are exposed through LiveData. Setting
 * ticker or changing the tab starts a network request, which calls refreshData on success.
 * refreshData stores the bean and then builds the chart through refreshChart and
 * analysisChartList. A sequence counter shared by startRequest and its callbacks drops results
 * from requests that a newer one has replaced. refreshCurData repeats the refresh on the stored
 * bean without a new request, such as after curTimeFilter changes.
 */
package com.calnetor.iia.stockmarket.stockdiagnose.v2.detail.cards.valuation

import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calnetor.common_chart_v2.data.BaseCombinedData
import com.calnetor.common_chart_v2.data.BaseLineDataSet
import com.calnetor.common_chart_v2.data.CommonLineEntry
import com.calnetor.common_cloud.net.ApiServiceGenerator
import com.calnetor.common_utils.Utils
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.ext.callNetwork
import com.calnetor.iia.module_common.manager.time.IiaTimeManager
import com.calnetor.iia.module_common.utils.NumberFormatUtils
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.common.IServiceKt
import com.calnetor.iia.stockmarket.common.bean.DiagnoseValBean
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import java.util.Locale

/**
 * The tab, filter and industry state lives here, so the callers must set curTimeFilter and
 * curIndustry before triggering a request or refresh for them to take effect.
 */
class DiagnoseValuationCardViewModel : ViewModel() {

    /**
     * Created on first use, so no service is built until the first request runs.
     */
    private val service: IServiceKt by lazy {
        ApiServiceGenerator.INSTANCE.createService(IServiceKt::class.java)
    }

    var ticker: String = ""
        set(value) {
            field = value
            // Every assignment starts a request, including re-assigning the same ticker, so assign
            // it only after curIndustry and the tab are set.
            startRequest()
        }

    /**
     * 0 AI估值
     * 1 市盈率
     * 2 市净率或者PEV估值
     * 3 市销率
     */
    val curTabData = MutableLiveData(0)

    /**
     * Holds the bean for the current tab, or null when the request returned no data or the error
     * block ran.
     */
    val valuationData = MutableLiveData<DiagnoseValBean?>()

    /**
     * Null means there is nothing to draw: no bean, no non-NaN value points, or a failed request.
     */
    val chartData = MutableLiveData<CombinedData?>()

    /**
     * Index into timeFilterList. The default 2 picks the third entry. If the index falls outside
     * the list, refreshData resets it to 0.
     */
    var curTimeFilter = 2

    /**
     * Replaced by the bean's menuTab whenever fresh data arrives, so these defaults only apply
     * before the first response.
     */
    var timeFilterList: List<String> = listOf("近一年", "近三年", "近五年")

    /**
     * Tab 2 compares this against "II" to pick between two endpoints, two descriptions and two
     * series names.
     */
    var curIndustry = ""

    /**
     * Each request captures the value after incrementing it; a callback whose captured value no
     * longer matches returns without posting.
     */
    @Volatile
    private var requestSeq = 0

    fun changeTab(pos: Int) {
        // Selecting the tab that is already active does nothing, so a repeated tap triggers no
        // extra request.
        if (curTabData.value == null || curTabData.value != pos) {
            curTabData.value = pos
            startRequest()
        }
    }

    fun startRequest() {
        val seq = ++requestSeq
        callNetwork({
            // The tab is read inside the request block, so it reflects curTabData at the moment
            // the block runs.
            val curPos = curTabData.value ?: 0
            val curRequestData: DiagnoseValBean? = when (curPos) {
                0 -> service.fetchDiagnoseAi(CommonConfig.INSTANCE.intelligenceSubUrl, ticker).data
                1 -> service.fetchDiagnosePe(CommonConfig.INSTANCE.intelligenceSubUrl, ticker).data
                2 -> {
                    // Tab 2 uses one of two endpoints depending on curIndustry; all four tabs pass
                    // the same sub-URL and ticker.
                    if (curIndustry == "II") {
                        service.fetchDiagnoseInPe(CommonConfig.INSTANCE.intelligenceSubUrl, ticker).data
                    } else {
                        service.fetchDiagnosePb(CommonConfig.INSTANCE.intelligenceSubUrl, ticker).data
                    }
                }
                3 -> service.fetchDiagnosePs(CommonConfig.INSTANCE.intelligenceSubUrl, ticker).data
                else -> null
            }
            // For example, with two quick tab changes the first request captures 1 and the second
            // captures 2. When the first response arrives, requestSeq is already 2, so the
            // response is discarded.
            if (seq != requestSeq) return@callNetwork

            // An unknown tab index or a missing data field both clear the card rather than keeping
            // the old tab's bean.
            if (curRequestData != null) {
                refreshData(curPos, curRequestData)
            } else {
                valuationData.postValue(null)
                chartData.postValue(null)
            }

        }, {
            // The second block passed to callNetwork also checks the sequence, so a stale failure
            // cannot clear newer data.
            if (seq != requestSeq) return@callNetwork
            valuationData.postValue(null)
            chartData.postValue(null)
        })
    }

    /**
     * Re-applies the current filter and tab to the stored bean, with no network call.
     */
    fun refreshCurData() {
        refreshData(curTabData.value ?: 0, null)
    }

    private fun refreshData(curTab: Int, inData: DiagnoseValBean? = null) {
        // With no new bean, it falls back to the one last stored in valuationData; if that is
        // null, only the chart step is skipped and null is posted.
        val data = if (inData == null) {
            valuationData.value
        } else {
            inData
        }

        // Only a fresh bean replaces the filter labels; a plain refresh keeps the current list.
        if (inData != null) {
            timeFilterList = inData.menuTab
        }


        // When the selection is outside the list, the filter falls back to index 0, so a stale
        // selection such as 2 cannot point past the list.
        if (curTimeFilter !in timeFilterList.indices) {
            curTimeFilter = 0
        }

        // Passes the selected label, or an empty string if the list is empty, so that the bean can
        // pick its period.
        data?.refreshCurTime(
            (timeFilterList.getOrNull(curTimeFilter)) ?: ""
        )
        // Runs after refreshCurTime so it works on the period just selected.
        data?.initTabTime()

        // Sets the text on the selected period, so it must run after initTabTime has set
        // curTabTime.
        getValuationDesc(curTab, data)

        // The bean is posted before the chart is built, so observers may see the card text before
        // the chart.
        valuationData.postValue(data)

        refreshChart(data)
    }

    private fun refreshChart(inData: DiagnoseValBean? = null) {
        // When data is null, the method posts nothing, and chartData keeps its previous value.
        val data = inData ?: (valuationData.value)

        if (data != null) {
            // Selects the period again, so this also holds when refreshChart gets a bean that
            // refreshData did not prepare.
            data.refreshCurTime(
                (timeFilterList.getOrNull(curTimeFilter)) ?: ""
            )
            val curTab = curTabData.value

            //chart
            val valueList = mutableListOf<Entry>()
            val valueCenterList = mutableListOf<Entry>()
            val valueMidList = mutableListOf<Entry>()
            val valueLowerList = mutableListOf<Entry>()

            // Fills the four lists in place and returns the index range for the background band;
            // the result is (-1, -1) if no band start was found.
            val (xMin, xMax) = analysisChartList(
                data.curTabTime,
                valueList,
                valueCenterList,
                valueMidList,
                valueLowerList
            )


            // The chart depends only on whether the value series has points; the bound lines alone
            // do not produce a chart.
            if (valueList.isNotEmpty()) {
                val combinedData = BaseCombinedData()
                // The band runs from the first point that has a bound but no value to the last
                // index.
                combinedData.setBgStartX(xMin.toFloat())
                combinedData.setBgEndX(xMax.toFloat())
                combinedData.setBackGroundColor(Color.parseColor("#12FF4439"))

                // The series name comes from the current tab, as given by getValueName.
                val baseLineDataSet = BaseLineDataSet(valueList.toList(), getValueName())
                baseLineDataSet.setColor(
                    ContextCompat.getColor(
                        Utils.getContext(),
                        R.color.color_B13
                    )
                )
                baseLineDataSet.setMode(LineDataSet.Mode.LINEAR)
                val highLineDataSet = BaseLineDataSet(valueCenterList.toList(), "估值上限")
                highLineDataSet.setColor(
                    ContextCompat.getColor(
                        Utils.getContext(),
                        R.color.color_R7
                    )
                )
                val midLineDataSet = BaseLineDataSet(valueMidList.toList(), "估值中枢")
                midLineDataSet.setColor(
                    ContextCompat.getColor(
                        Utils.getContext(),
                        R.color.color_Y4
                    )
                )
                val lowLineDataSet = BaseLineDataSet(valueLowerList.toList(), "估值下限")
                lowLineDataSet.setColor(
                    ContextCompat.getColor(
                        Utils.getContext(),
                        R.color.color_9E00FF
                    )
                )

                // Tabs other than 0, including a null tab, get a filled value line with a fixed
                // colour and dashed bound lines; tab 0 keeps the solid resource colours.
                if (curTab == null || curTab != 0) {
                    baseLineDataSet.setDrawFilled(true)
                    baseLineDataSet.setColor(Color.parseColor("#9ACAE3"))
                    baseLineDataSet.fillColor = baseLineDataSet.color

                    highLineDataSet.enableDashedLine(8f, 4f, 0f)
                    midLineDataSet.enableDashedLine(8f, 4f, 0f)
                    lowLineDataSet.enableDashedLine(8f, 4f, 0f)
                }

                // The value series is passed after the three bound series.
                combinedData.setLineData(
                    highLineDataSet,
                    midLineDataSet,
                    lowLineDataSet,
                    baseLineDataSet
                )

                // postValue is used because this can run inside the network block as well as from
                // the main thread.
                chartData.postValue(combinedData)
            } else {

                chartData.postValue(null)
            }
        }
    }

    /**
     * Converts each graph node into chart entries whose x is the node index. A series skips an
     * index where its value resolves to NaN, so the four lists can have different lengths.
     */
    private fun analysisChartList(
        curTabTime: DiagnoseValBean.TabTime?,
        list: MutableList<Entry>,
        highList: MutableList<Entry>,
        midList: MutableList<Entry>,
        lowList: MutableList<Entry>
    ): Pair<Int, Int> {
        // -1 marks that no band start has been found.
        var xMin = -1
        var xMax = -1
        // A null period or graph leaves all lists empty, and the result stays (-1, -1).
        curTabTime?.graph?.forEachIndexed { index: Int, node: DiagnoseValBean.Node ->
            val valuationCur = node.value?.toFloat() ?: Float.NaN
            // A node without its own bound falls back to the period-wide bound, which draws a flat
            // line; NaN appears only when both are missing.
            val valuationHigh =
                node.high?.toFloat() ?: (curTabTime.high?.toFloat() ?: Float.NaN)
            val valuationMid =
                node.mid?.toFloat() ?: (curTabTime.mid?.toFloat() ?: Float.NaN)
            val valuationLow =
                node.low?.toFloat() ?: (curTabTime.low?.toFloat() ?: Float.NaN)

            // Writes the formatted date back into the node, and a missing timestamp is formatted
            // as 0.
            node.timeStr =
                IiaTimeManager.format(Locale.CHINA, "yyyy-MM-dd", node.timeStamp ?: 0)

            // Only tab 0 labels carry a unit suffix; every other tab's labels are bare numbers.
            val unit = if (curTabData.value == 0) "元" else ""

            if (!valuationCur.isNaN()) {
                list.add(
                    CommonLineEntry(
                        index,
                        valuationCur,
                        node,
                        node.timeStr ?: "",
                        "${NumberFormatUtils.number2Round(valuationCur)}$unit"
                    )
                )
            }

            // Checked only against the high bound, so a point without a value and without a high
            // bound does not start the band.
            if (!valuationHigh.isNaN()) {
                // first point without a value starts the background range up to the last point
                if (valuationCur.isNaN() && xMin == -1) {
                    xMin = index
                    // For example, with 5 nodes of which indexes 0 to 2 have values and index 3
                    // has only a high bound, xMin is 3, and size 5 minus 1.0 gives 4.0, so xMax is
                    // 4.
                    xMax = (curTabTime.graph?.size)?.minus(1.0f)?.toInt() ?: -1
                }
                highList.add(
                    CommonLineEntry(
                        index,
                        valuationHigh,
                        node,
                        node.timeStr ?: "",
                        "${NumberFormatUtils.number2Round(valuationHigh)}$unit"
                    )
                )
            }

            if (!valuationMid.isNaN()) {
                midList.add(
                    CommonLineEntry(
                        index,
                        valuationMid,
                        node,
                        node.timeStr ?: "",
                        "${NumberFormatUtils.number2Round(valuationMid)}$unit"
                    )
                )
            }

            if (!valuationLow.isNaN()) {
                lowList.add(
                    CommonLineEntry(
                        index,
                        valuationLow,
                        node,
                        node.timeStr ?: "",
                        "${NumberFormatUtils.number2Round(valuationLow)}$unit"
                    )
                )
            }

        }

        // Returns the band range even when no value entries were added, but refreshChart checks
        // the value list before using the range.
        return Pair(xMin, xMax)
    }

    /**
     * Sets the description text for tabs 0 to 3, with an empty text for any other index; with null
     * data or no selected period, it does nothing.
     */
    private fun getValuationDesc(curTab: Int, data: DiagnoseValBean?) {
        data?.curTabTime?.setDesc(
            when (curTab) {
                0 -> "“PF”估值模型使用AI算法学习股价（Price)与公司历史基本面指标(Fundamentals)的关系，以Ai盈利预测的结果对未来股价的合理估值区间进行预测。"
                1 -> "估值区间根据历史平均市盈率，采用历史分位点划分正常估值区间。"
                2 -> {
                    if(curIndustry == "II"){
                        "估值区间根据历史平均PEV，采用历史分位点划分正常估值区间。"
                    }else{
                        "估值区间根据历史平均市净率，采用历史分位点划分正常估值区间。"
                    }
                }
                3 -> "估值区间根据历史平均市销率，采用历史分位点划分正常估值区间。"
                else -> ""
            }
        )
    }

    /**
     * Gives the name of the value series, following the same tab and curIndustry choice as the
     * request and the description; any other tab index gives an empty name.
     */
    fun getValueName(): String {
        return when (curTabData.value) {
            0 -> "股价"
            1 -> "市盈率"
            2 -> {
                if (curIndustry == "II") {
                    "PEV估值"
                } else {
                    "市净率"
                }
            }
            3 -> "市销率"
            else -> ""
        }
    }
}
