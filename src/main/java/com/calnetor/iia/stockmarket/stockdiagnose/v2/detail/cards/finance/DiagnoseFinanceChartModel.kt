/*
 * Turns a DiagnoseFinanceBean into chart data for a finance diagnosis card. The caller first sets
 * reportType, indexType, indexName and isMutableBar, then calls onNetAnalysisChart or
 * analysisChart with a tab type. analysisChart picks a builder by tab, and each builder looks up
 * one or more FinanceData series by apiKey. It turns their items into bar entries (plain, grouped
 * by quarter, or four quarter sets) and line entries (year-on-year or raw values). The result is a
 * BarWithLineData, a MultipleBarData or a line-only BaseCombinedData. Every builder uses an item's
 * index in its series as the x value, so bars and lines built from the same items line up.
 */
package com.calnetor.iia.stockmarket.stockdiagnose.v2.detail.cards.finance

import android.graphics.Color
import androidx.core.content.ContextCompat
import com.calnetor.common_chart_v2.controller_calnetor.barline.BarWithLineData
import com.calnetor.common_chart_v2.controller_calnetor.barline.MultipleBarData
import com.calnetor.common_chart_v2.data.BaseBarDataSet
import com.calnetor.common_chart_v2.data.BaseCombinedData
import com.calnetor.common_chart_v2.data.BaseLineDataSet
import com.calnetor.common_chart_v2.data.CommonBarEntry
import com.calnetor.common_chart_v2.data.CommonLineEntry
import com.calnetor.common_utils.Utils
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.common.bean.DiagnoseFinanceBean
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.utils.Fill
import com.github.mikephil.charting.utils.ViewPortHandler

class DiagnoseFinanceChartModel {

    /**
     * Written by onNetAnalysisChart and read by analysisChart, which returns null while this is
     * still null.
     */
    var data: DiagnoseFinanceBean? = null
        set(value) {
            field = value
        }

    /**
     * When true and reportType is not "FORECAST", setChartBar draws grouped per-quarter bars
     * through getGroupYearBar instead of one bar per item.
     */
    var isMutableBar = false

    /**
     * Darkest color first: index 0 colors the grouped-bar value labels and the dashed border, and
     * index 3 fills the isConSec bars.
     */
    private val barColors = listOf(
        Color.parseColor("#3D7DFF"),
        Color.parseColor("#6F9FFF"),
        Color.parseColor("#A2C1FF"),
        Color.parseColor("#C9DBFF")
    )

    /**
     * The same four colors in reverse order, indexed by group position in analysisGroupYearBar, so
     * the first group is the lightest.
     */
    private val barColors2 = listOf(
        Color.parseColor("#C9DBFF"),
        Color.parseColor("#A2C1FF"),
        Color.parseColor("#6F9FFF"),
        Color.parseColor("#3D7DFF")
    )
    /**
     * Passed to every item getter; "SINGLE" switches net-profit charts to four quarter bar sets
     * with no line, and "FORECAST" turns off grouped bars.
     */
    var reportType = "LATEST"

    /**
     * apiKey of the series to chart; "nCapital" drops the "%" unit on the Bank tab, and "tLia"
     * switches the Debt tab to a debt-ratio line.
     */
    var indexType = ""
    /**
     * Label for the data sets built by getYearBar.
     */
    var indexName = ""

    fun onNetAnalysisChart(
        tabType: String,
        result: DiagnoseFinanceBean
    ): BaseCombinedData? {
        // Kept so analysisChart can later rebuild from the same bean without a new result.
        data = result
        return analysisChart(tabType)
    }

    fun analysisChart(tabType: String): BaseCombinedData? {
        // A local non-null copy shadows the property; there is no chart until data has been set.
        val data = this.data ?: return null
        // Unknown tab types fall to else and chart net profit with no unit; on "Bank" the unit is
        // "%" unless indexType is "nCapital".
        return when (tabType) {
            "Bank" -> {
                analysisNetProfit(data, if (indexType == "nCapital") "" else "%")
            }
            "Debt" -> {
                analysisProfitDebt(data)
            }
            "ProfitQuality" -> {
                analysisProfitQuality(data)
            }
            else -> {
                analysisNetProfit(data, "")
            }
        }
    }

    private fun getChartDataByType(bean: DiagnoseFinanceBean, type: String): DiagnoseFinanceBean.FinanceData? {
        // Returns the first matching series, or null when bean.data is null or nothing matches;
        // null items never match because their apiKey resolves to null.
        return bean.data?.firstOrNull {
            it?.apiKey == type
        }
    }

    /**
     * 营收 - 净利润等
     */
    private fun analysisNetProfit(bean: DiagnoseFinanceBean, unit: String): BaseCombinedData {
        val chartData = getChartDataByType(bean, indexType)
        // Any report type other than "SINGLE" gets bars plus a year-on-year line; "SINGLE" gets
        // four quarter bar sets and no line.
        return if (reportType != "SINGLE") {
            val barWithLineData = BarWithLineData()
            setChartLine(barWithLineData, chartData)
            setChartBar(barWithLineData, chartData, unit)
            barWithLineData
        } else {
            val multipleBarData = MultipleBarData()
            setSingleBarDataSet(multipleBarData, chartData, unit)
            multipleBarData
        }
    }

    private fun setChartLine(barWithLineData: BarWithLineData, chartData: DiagnoseFinanceBean.FinanceData?) {
        // analysisProfitDebt calls this regardless of reportType, so under "SINGLE" the Debt tab
        // gets bars but no line.
        if (reportType != "SINGLE") {
            val lineDataSets = getLineDatSet(chartData)
            if (lineDataSets.size > 1) {
                barWithLineData.setLineData(lineDataSets[0], lineDataSets[1])
                lineDataSets[0].color = Color.parseColor("#ff4439")
                lineDataSets[0].setCircleHoleColor(lineDataSets[0].color)
                lineDataSets[1].color = lineDataSets[0].color
                lineDataSets[1].setCircleHoleColor(lineDataSets[0].color)
            } else {
                // getLineDatSet always adds one set, so index 0 exists even when chartData is
                // null; the set is then empty.
                barWithLineData.setLineData(lineDataSets[0])
                lineDataSets[0].color = Color.parseColor("#ff4439")
                lineDataSets[0].setCircleHoleColor(lineDataSets[0].color)
            }
        }
    }

    private fun setChartBar(barWithLineData: BarWithLineData, chartData: DiagnoseFinanceBean.FinanceData?, unit: String) {
        // Grouped mode needs both isMutableBar and a report type other than "FORECAST".
        if (isMutableBar && reportType != "FORECAST") {
            getGroupYearBar(barWithLineData, chartData, unit)
        } else {
            val barDataSets = getYearBar(chartData, unit)
            // getYearBar returns an empty list when every value is NaN, and then no bar data is
            // set at all.
            if (barDataSets.isNotEmpty()) {
                if (barDataSets.size > 1) {
                    barWithLineData.setBarData(barDataSets[0], barDataSets[1])
                } else {
                    barWithLineData.setBarData(barDataSets[0])
                }
            }
        }

    }

    private fun getGroupYearBar(barWithLineData: BarWithLineData, chartData: DiagnoseFinanceBean.FinanceData?, unit: String) {
        // barList[k] collects the k-th pair of every item. Example: item 0 has 3 pairs and item 1
        // has 4, so barList has 4 lists and barList[3] holds only item 1's entry at x=1.
        val barList = mutableListOf<MutableList<CommonBarEntry>>()
        chartData?.data?.forEachIndexed { i, it ->
            if (it?.quarterlyData != null) {

                val yearDataList = it.getMutValueByType(reportType)
                val isOnlyA = it.isMutValueOnlyA(reportType)
                yearDataList.forEachIndexed { index, pair ->
                    val entries = if (barList.size > index) {
                        barList[index]
                    } else {
                        val list = mutableListOf<CommonBarEntry>()
                        barList.add(list)
                        list
                    }
                    // Bar height is pair.second. totalString, shown above the first group, formats
                    // pair.first, or reads "--" when isMutValueOnlyA is true.
                    entries.add(
                        GroupYearBarEntry(
                            i.toFloat(),
                            pair.second,
                            "",
                            it.getIntervalByType(reportType),
                            if (isOnlyA) "--" else it.getValueStr(pair.first, unit),
                            it.getValueStr(pair.second, unit)
                        )
                    )
                }
            }
        }
        analysisGroupYearBar(barWithLineData, barList)
    }

    private fun analysisGroupYearBar(barWithLineData: BarWithLineData, barList: List<MutableList<CommonBarEntry>>) {
        val dataSets = mutableListOf<IBarDataSet>()
        val groupSize = 0.25f
        val size = barList.size
        barList.forEachIndexed { index, mutableList ->
            val index5 = index + 4 - size
            val description = when (index5) {
                0 -> "Q4"
                1 -> "Q3"
                2 -> "Q2"
                else -> {
                    "Q1"
                }
            }
            val barDataSet = BaseBarDataSet(mutableList.toList(), description)
            barDataSet.color = barColors2[index]
            // Only the first data set draws values, through getGroupYearValFormatter, so each x
            // shows a single totalString label.
            if (index == 0) {
                barDataSet.setDrawValues(true)
                barDataSet.valueTextColor = barColors[0]
                barDataSet.valueTextSize = 9f

                barDataSet.valueFormatter = getGroupYearValFormatter()
            } else {
                barDataSet.setDrawValues(false)
            }
            dataSets.add(barDataSet)
        }
        val barData = BarData(dataSets)
        // Each bar is 0.25 wide in x units.
        barData.barWidth = groupSize
        barWithLineData.setBarData(barData)
    }

    private fun getYearBar(chartData: DiagnoseFinanceBean.FinanceData?, unit: String): MutableList<BaseBarDataSet> {
        val barDataSets = mutableListOf<BaseBarDataSet>()
        val barEntries = mutableListOf<CommonBarEntry>()

        // Created only when some item has isConSec set.
        var barEntries2: MutableList<CommonBarEntry>? = null
        // stays true while every value is NaN
        var hasNaN = true
        chartData?.data?.forEachIndexed { i, it ->
            val value = it?.getValueByType(reportType) ?: Float.NaN
            if (hasNaN && !value.isNaN()) {
                hasNaN = false
            }
            val entry = CommonBarEntry(
                i.toFloat(),
                value,
                "",
                it?.getIntervalByType(reportType),
                it?.getValueStr(value, unit)
            )
            // isConSec items go into a second data set styled with a light fill, a dashed border
            // and a darker border color.
            if (it?.isConSec == true) {
                if (barEntries2 == null) {
                    barEntries2 = mutableListOf()
                }
                barEntries2?.add(entry)
            } else {
                barEntries.add(entry)
            }
        }

        // When the series is null, empty or all NaN, the list stays empty.
        if (!hasNaN) {
            barDataSets.add(BaseBarDataSet(barEntries.toList(), indexName))
            if (barEntries2?.isNotEmpty() == true) {
                // The check above ensures the list is non-null; !! is needed because a var
                // captured by the lambda cannot be smart-cast.
                val barDataSet2 = BaseBarDataSet(barEntries2!!.toList(), indexName)
                barDataSet2.fills = listOf(Fill(barColors[3]))
                barDataSet2.enableDashedLine(8f, 4f, 0f)
                barDataSet2.barBorderWidth = 1f
                barDataSet2.formLineDashEffect
                barDataSet2.barBorderColor = barColors[0]
                barDataSets.add(barDataSet2)
            }
        }
        return barDataSets
    }

    private fun setSingleBarDataSet(multipleBarData: MultipleBarData, chartData: DiagnoseFinanceBean.FinanceData?, unit: String) {
        // One list per quarter. Each item with quarterlyData adds one entry to every list; a
        // missing quarter gives y 0 and text "--".
        val barN1List = mutableListOf<CommonBarEntry>()
        val barList = mutableListOf<CommonBarEntry>()
        val barList2 = mutableListOf<CommonBarEntry>()
        val barList3 = mutableListOf<CommonBarEntry>()
        // Items without quarterlyData add nothing, but their index is still used as x, which
        // leaves a gap on the axis.
        chartData?.data?.forEachIndexed { i, it ->
            it?.quarterlyData?.let { q ->
                barN1List.add(
                    CommonBarEntry(
                        i.toFloat(),
                        q.Q1?.value ?: 0f,
                        "",
                        it.getIntervalByType("Q1"),
                        q.Q1?.getDesc(false, unit) ?: "--"
                    )
                )
                barList.add(
                    CommonBarEntry(
                        i.toFloat(),
                        q.Q2?.value ?: 0f,
                        "",
                        it.getIntervalByType("Q2"),
                        q.Q2?.getDesc(false, unit) ?: "--"
                    )
                )
                barList2.add(
                    CommonBarEntry(
                        i.toFloat(),
                        q.Q3?.value ?: 0f,
                        "",
                        it.getIntervalByType("Q3"),
                        q.Q3?.getDesc(false, unit) ?: "--"
                    )
                )
                barList3.add(
                    CommonBarEntry(
                        i.toFloat(),
                        q.Q4?.value ?: 0f,
                        "",
                        it.getIntervalByType("Q4"),
                        q.Q4?.getDesc(false, unit) ?: "--"
                    )
                )
            }
        }
        val barDataN1 = BaseBarDataSet(barN1List.toList(), "Q1")
        val barData = BaseBarDataSet(barList.toList(), "Q2")
        val barData2 = BaseBarDataSet(barList2.toList(), "Q3")
        val barData3 = BaseBarDataSet(barList3.toList(), "Q4")
        // Data sets are passed in quarter order Q1 to Q4.
        multipleBarData.setBarData(3f, 0.1f, barDataN1, barData, barData2, barData3)
    }

    // 同比
    private fun getLineDatSet(chartData: DiagnoseFinanceBean.FinanceData?, isYoy: Boolean = true): MutableList<BaseLineDataSet> {
        // Always returns exactly one data set labelled "同比". With isYoy false it plots raw values
        // and adds "%" when the series valueType is "pct".
        val lineDataSet = mutableListOf<BaseLineDataSet>()
        val entries = mutableListOf<CommonLineEntry>()
        val isPct = chartData?.valueType == "pct"
        chartData?.data?.forEachIndexed { i, it ->
            val value = if (isYoy) {
                it?.getYoyByType(reportType) ?: Float.NaN
            } else {
                it?.getValueByType(reportType) ?: Float.NaN
            }
            entries.add(
                CommonLineEntry(
                    i.toFloat(),
                    value,
                    "",
                    it?.getIntervalByType(reportType),
                    if (isYoy) {
                        it?.getYoyDes(value)
                    } else {
                        it?.getValueStr(value, if (isPct) "%" else "")
                    }
                )
            )
        }
        lineDataSet.add(BaseLineDataSet(entries.toList(), "同比"))
        return lineDataSet
    }

    /**
     * Carries the totalString that getGroupYearValFormatter shows in place of the bar's own value.
     */
    class GroupYearBarEntry(
        x: Float,
        y: Float,
        data: Any?,
        xStr: String?,
        yStr: String?,
        val totalString: String
    ) : CommonBarEntry(x, y, data, xStr, yStr)

    private fun getGroupYearValFormatter(): IValueFormatter {
        return object : IValueFormatter {
            override fun getFormattedValue(
                value: Float,
                entry: Entry?,
                dataSetIndex: Int,
                viewPortHandler: ViewPortHandler?
            ): String? {
                // Entries of any other type get no value text.
                if (entry is GroupYearBarEntry) {
                    return entry.totalString
                }
                return null
            }
        }
    }

    /**
     * 负债
     */
    private fun analysisProfitDebt(bean: DiagnoseFinanceBean): BaseCombinedData {
        val chartData = getChartDataByType(bean, indexType)
        val barWithLineData = BarWithLineData()
        // For "tLia" the line comes from the "tLia/tAssets" series as raw values labelled 负债率, and
        // the bars come from tLia; other types get a year-on-year line. Both use an empty unit.
        if (indexType != "tLia") {
            setChartLine(barWithLineData, chartData)
            setChartBar(barWithLineData, chartData, "")
        } else {
            // Even when that series is missing, getLineDatSet returns one empty set, so index 0
            // exists.
            val lineDatSet = getLineDatSet(getChartDataByType(bean, "tLia/tAssets"), isYoy = false)
            lineDatSet[0].label = "负债率"
            barWithLineData.setLineData(lineDatSet[0])
            lineDatSet[0].color = Color.parseColor("#ff4439")
            lineDatSet[0].setCircleHoleColor(lineDatSet[0].color)

            setChartBar(barWithLineData, chartData, "")
        }
        return barWithLineData
    }

    /**
     * 盈利质量
     */
    private fun analysisProfitQuality(bean: DiagnoseFinanceBean): BaseCombinedData {
        // 毛利率
        val grossMarginChartData = getChartDataByType(bean, "grossMARgin")
        // 期间费用率
        val expTrChartData = getChartDataByType(bean, "periodExpTr")

        // 净利率
        val chartData = getChartDataByType(bean, "npMARgin")
        val lineDataSets = mutableListOf<ILineDataSet>()
        // Each of the three series is optional; a missing one yields null and is left out of the
        // chart.
        val grossProfitSet = if (grossMarginChartData?.data != null) {
            getLineDatSet(grossMarginChartData, false)[0]
        } else {
            null
        }
        grossProfitSet?.label = "毛利率"
        grossProfitSet?.color = ContextCompat.getColor(Utils.getContext(), R.color.color_B13)
        grossProfitSet?.mode = LineDataSet.Mode.LINEAR
        val barDataSet3 = if (chartData?.data != null) {
            getLineDatSet(chartData, false)[0]
        } else {
            null
        }
        barDataSet3?.label = "净利率"
        barDataSet3?.color = ContextCompat.getColor(Utils.getContext(), R.color.color_R7)
        barDataSet3?.mode = LineDataSet.Mode.LINEAR

        val periodExpRatioSet = if (expTrChartData?.data != null) {
            getLineDatSet(expTrChartData, false)[0]
        } else {
            null
        }
        periodExpRatioSet?.label = "期间费用率"
        periodExpRatioSet?.color = ContextCompat.getColor(Utils.getContext(), R.color.color_Y4)
        periodExpRatioSet?.mode = LineDataSet.Mode.LINEAR

        // Lines are added as 净利率, 毛利率, 期间费用率, whichever exist.
        barDataSet3?.let { lineDataSets.add(it) }
        grossProfitSet?.let { lineDataSets.add(it) }
        periodExpRatioSet?.let { lineDataSets.add(it) }

        // A plain BaseCombinedData holding only line data; this tab has no bars.
        val barWithLineData = BaseCombinedData()
        barWithLineData.setData(LineData(lineDataSets))
        return barWithLineData
    }
}
