/*
 * Builds chart data for several stock-diagnosis cards from response beans: candlesticks with a
 * target-price range, a line chart paired with a bar chart of daily inflow, a bar-and-line chart
 * of holding ratio against price, and a price line flagged on holding-change days. Each public
 * getter returns null when its source list is missing or empty. Otherwise it uses each item's list
 * position as its x value and writes formatted display strings back onto the beans as a side
 * effect. Two mutable fields steer the output, so callers must set them before calling the getter
 * that reads them.
 */
package com.calnetor.iia.stockmarket.stockdiagnose.v2.detail.cards.point

import android.graphics.Color
import android.graphics.Paint
import android.util.ArrayMap
import androidx.core.content.ContextCompat
import com.calnetor.common_chart_v2.controller_calnetor.barline.BarWithLineData
import com.calnetor.common_chart_v2.data.BaseBarDataSet
import com.calnetor.common_chart_v2.data.BaseCandleDataSet
import com.calnetor.common_chart_v2.data.BaseCombinedData
import com.calnetor.common_chart_v2.data.BaseLineDataSet
import com.calnetor.common_chart_v2.data.CommonBarEntry
import com.calnetor.common_chart_v2.data.CommonFlagLineEntry
import com.calnetor.common_chart_v2.data.CommonLineEntry
import com.calnetor.common_chart_v2.data.DyCandleEntry
import com.calnetor.common_utils.Utils
import com.calnetor.iia.module_common.manager.time.IiaTimeManager
import com.calnetor.iia.module_common.utils.NumberFormatUtils
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.common.bean.Chart
import com.calnetor.iia.stockmarket.common.bean.DiagnoseGradeBean
import com.calnetor.iia.stockmarket.common.bean.DiagnoseNorthBean
import com.calnetor.iia.stockmarket.common.bean.DiagnoseOrgHoldBean
import com.calnetor.iia.stockmarket.common.bean.DiagnoseTopOrgBean
import com.calnetor.iia.stockmarket.common.bean.MktEqud
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CandleData
import com.github.mikephil.charting.data.CandleDataSet
import com.github.mikephil.charting.data.CandleEntry
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import java.util.Locale

class DiagnosePointCardChartModel {

    /**
     * When false, getNorthChart leaves the cost-price series empty even if rows carry cost prices.
     */
    var hasAuth = false

    /**
     * Position in orgHoldList read by getTopBrokerChartData; an out-of-range value yields no
     * flags, because the lookup uses getOrNull.
     */
    var topBrokerSelectIndex = 0

    /**
     * 个股诊断v2 评级详情卡片chartList
     */
    fun getAnalystChart(bean: DiagnoseGradeBean): CombinedData? {
        val kline = bean.kline
        if (kline.isNullOrEmpty()) {
            return null
        }
        val candleEntries = arrayListOf<CandleEntry>()
        for ((index, item) in kline.withIndex()) {
            // Each missing high, low or open value falls back to the close, then to 0, so a row
            // with only a close of 12.5 draws a flat candle at 12.5.
            val entry =
                DyCandleEntry(
                    index.toFloat(),
                    item.highestPriceNoZero?.toFloat() ?: item.closePrice?.toFloat() ?: 0f,
                    item.lowestPriceNoZero?.toFloat() ?: item.closePrice?.toFloat() ?: 0f,
                    item.openPriceNoZero?.toFloat() ?: item.closePrice?.toFloat() ?: 0f,
                    item.closePrice?.toFloat() ?: 0f,
                    item
                )
            // The x string is the raw trade date and the y string is the rounded close with a 元
            // suffix.
            entry.setxStr(item.tradeDate ?: "")
            entry.setyStr("${NumberFormatUtils.number2Round(item.closePrice?.toFloat() ?: 0f)}元")
            candleEntries.add(entry)
        }
        val candleDataSet = BaseCandleDataSet(candleEntries, "当前价")
        candleDataSet.setDrawValues(false)
        candleDataSet.valueTextColor =
            ContextCompat.getColor(Utils.getContext(), R.color.chart_market_default_light)
        candleDataSet.setDrawIcons(false)
        candleDataSet.valueTextSize = 10f
        candleDataSet.increasingColor =
            ContextCompat.getColor(Utils.getContext(), R.color.chart_market_red_light)
        // Candles whose open equals close take the same color as rising candles.
        candleDataSet.neutralColor = candleDataSet.increasingColor
        // Rising candles are drawn hollow and falling ones filled; shadows follow each candle's
        // color.
        candleDataSet.increasingPaintStyle = Paint.Style.STROKE
        candleDataSet.decreasingColor =
            ContextCompat.getColor(Utils.getContext(), R.color.chart_market_green_light)
        candleDataSet.decreasingPaintStyle = Paint.Style.FILL
        candleDataSet.shadowColorSameAsCandle = true
        candleDataSet.highLightColor = Color.parseColor("#7e7e7e")
        candleDataSet.axisDependencyIndex = 0

        val combinedData = BaseCombinedData()
        combinedData.setData(CandleData(candleDataSet))
        // Must run after the data set is built, because it reads yMin and yMax from the finished
        // candle set.
        analystChartMinMax(bean, candleDataSet)
        return combinedData
    }

    /**
     * Widens the y range so the target prices fit beside the candles, and stores formatted min,
     * max, avg and current strings on targetPrice.
     */
    private fun analystChartMinMax(bean: DiagnoseGradeBean, candleDataSet: CandleDataSet) {
        val targetPrice = bean.targetPrice
        val yMin = candleDataSet.yMin
        val yMax = candleDataSet.yMax
        val min = targetPrice?.min?.toFloat() ?: 0f
        val cur = targetPrice?.cur?.toFloat() ?: 0f
        // A missing max defaults to 100, while a missing min or current value defaults to 0.
        val max = targetPrice?.max?.toFloat() ?: 100f
        val avg = targetPrice?.avg ?: 0.0
        targetPrice?.minStr = "${NumberFormatUtils.number2RoundCheckNull(min.toDouble())}元"
        targetPrice?.maxStr = "${NumberFormatUtils.number2RoundCheckNull(max.toDouble())}元"
        targetPrice?.avgStr = "${NumberFormatUtils.number2RoundCheckNull(avg)}元"
        targetPrice?.curStr = "${NumberFormatUtils.number2RoundCheckNull(cur.toDouble())}元"
        // Example: candles spanning 10 to 15 with target min 8, current 12 and max 20 give
        // chartMin 8 and chartMax 20 before padding.
        targetPrice?.chartMin = yMin.coerceAtMost(min).coerceAtMost(cur)
        targetPrice?.chartMax = yMax.coerceAtLeast(max).coerceAtLeast(cur)
        // When targetPrice is null, the safe-call assignments above do nothing and no padding
        // applies.
        if (targetPrice == null) return
        // Padding applies only when a target lies below the lowest candle, so in the example
        // chartMin becomes 7.2.
        if (targetPrice.chartMin!! < yMin) {
            targetPrice.chartMin = targetPrice.chartMin!! * 0.9f
        }
        // chartMax is never below yMax, so this branch always runs; in the example chartMax
        // becomes 22.
        if (targetPrice.chartMax!! >= yMax) {
            targetPrice.chartMax = targetPrice.chartMax!! * 1.1f
        }
    }

    /**
     * 个股诊断v2 港资持仓卡片chartList
     */
    fun getNorthChart(bean: DiagnoseNorthBean): Pair<CombinedData, CombinedData>? {
        // Returns null when hkCapitalKline or historyLine is null, as well as when the list is
        // empty.
        val kline = bean.hkCapitalKline?.historyLine ?: return null
        if (kline.isNullOrEmpty()) {
            return null
        }
        val accNetInflowList = arrayListOf<Entry>()
        val priceList = arrayListOf<Entry>()
        val costPriceList = arrayListOf<Entry>()
        val netInflowLineList = arrayListOf<Entry>()
        val netInflowBarList = arrayListOf<BarEntry>()
        // Every row feeds up to five parallel lists at x = index, and it gets its date and value
        // strings written onto it first.
        for ((index, line) in kline.withIndex()) {
            line.dateStr = IiaTimeManager.format(
                Locale.CHINESE, "yyyy-MM-dd", line.date ?: 0L
            )
            val netInflow = line.netInflow ?: 0.0
            val accNetInflow = line.accNetInflow ?: 0.0
            val closePrice = line.closePrice ?: 0.0
            // A missing cost defaults to NaN rather than 0, so the check below can skip it instead
            // of plotting a zero.
            val costPrice = line.costPrice ?: Double.NaN
            line.closePriceStr = NumberFormatUtils.number2RoundCheckNull(line.closePrice)
            line.costPriceStr = NumberFormatUtils.number2RoundCheckNull(costPrice)
            line.netInflowStr = NumberFormatUtils.anyNumber2StringWithUnit(netInflow, false)
            line.accNetInflowStr = NumberFormatUtils.anyNumber2StringWithUnit(accNetInflow, false)
            accNetInflowList.add(
                CommonLineEntry(
                    index.toFloat(),
                    accNetInflow.toFloat(),
                    line,
                    line.dateStr,
                    "${line.accNetInflowStr}元"
                )
            )
            priceList.add(
                CommonLineEntry(
                    index.toFloat(),
                    closePrice.toFloat(),
                    line,
                    line.dateStr,
                    "${line.closePriceStr}元"
                )
            )
            // Cost points are added only when the cost is positive and hasAuth is true, so this
            // series can have gaps in x or be empty.
            if (!costPrice.isNaN() && costPrice > 0 && hasAuth) {
                costPriceList.add(
                    CommonLineEntry(
                        index.toFloat(),
                        costPrice.toFloat(),
                        line,
                        line.dateStr,
                        "${line.costPriceStr}元"
                    )
                )
            }
            netInflowLineList.add(
                CommonLineEntry(
                    index.toFloat(),
                    netInflow.toFloat(),
                    line,
                    line.dateStr,
                    "${line.netInflowStr}元"
                )
            )
            // The bars repeat the same net inflow values as the net inflow line, at matching x
            // positions.
            netInflowBarList.add(BarEntry(index.toFloat(), netInflow.toFloat(), line))
        }
        return getNorthChartData(
            accNetInflowList, priceList, netInflowLineList, costPriceList, netInflowBarList
        )
    }

    /**
     * Returns the line data first and the bar data second; callers depend on this order.
     */
    private fun getNorthChartData(
        accNetInflowList: MutableList<Entry>,
        priceList: MutableList<Entry>,
        netInflowLineList: MutableList<Entry>,
        costPriceList: MutableList<Entry>,
        netInflowBarList: MutableList<BarEntry>
    ): Pair<CombinedData, CombinedData> {
        //bar
        val barCombinedData = BaseCombinedData()
        val netInflowBarDataSet = BaseBarDataSet(netInflowBarList, "当日净流入")
        netInflowBarDataSet.color =
            ContextCompat.getColor(Utils.getContext(), R.color.color_B13)
        netInflowBarDataSet.setDrawValues(false)
        barCombinedData.setData(BarData(netInflowBarDataSet))

        //line
        val lineCombinedData = BaseCombinedData()
        //港资净流向
        val accNetInflowDataSet = BaseLineDataSet(accNetInflowList, "港资净流向")
        // The accumulated inflow and the cost series use the left axis, and price uses the right
        // axis; the cost series also sets axisDependencyIndex to 1.
        accNetInflowDataSet.mode = LineDataSet.Mode.LINEAR
        accNetInflowDataSet.color =
            ContextCompat.getColor(Utils.getContext(), R.color.color_F5A623)
        accNetInflowDataSet.axisDependency = YAxis.AxisDependency.LEFT
        //股价
        val priceDataSet = BaseLineDataSet(priceList, "股价")
        priceDataSet.mode = LineDataSet.Mode.LINEAR
        priceDataSet.color = ContextCompat.getColor(Utils.getContext(), R.color.color_R7)
        priceDataSet.axisDependency = YAxis.AxisDependency.RIGHT
        //港资成本
        val costPriceDataSet = BaseLineDataSet(costPriceList, "持仓成本")
        costPriceDataSet.mode = LineDataSet.Mode.LINEAR
        costPriceDataSet.color =
            ContextCompat.getColor(Utils.getContext(), R.color.color_9E00FF)
        costPriceDataSet.axisDependency = YAxis.AxisDependency.LEFT
        costPriceDataSet.axisDependencyIndex = 1
        //当日净流入（不显示）
        val netInflowLineDataSet = BaseLineDataSet(netInflowLineList, "当日净流入")
        // Hidden, so the net inflow values sit in the line data alongside the other series without
        // being drawn.
        netInflowLineDataSet.isVisible = false
        netInflowLineDataSet.color = ContextCompat.getColor(Utils.getContext(), R.color.color_B13)

        lineCombinedData.setData(
            LineData(accNetInflowDataSet, priceDataSet, costPriceDataSet, netInflowLineDataSet)
        )

        return Pair(lineCombinedData, barCombinedData)
    }

    /**
     * 个股诊断v2 券商持股卡片chartList
     */
    fun getBrokerChart(bean: DiagnoseOrgHoldBean): CombinedData? {
        // Only the price list decides the null return; an empty or missing ratio list still yields
        // a chart with an empty bar set.
        val chartPriceList = bean.chartDisplay?.price
        if (chartPriceList.isNullOrEmpty()) {
            return null
        }
        val chartData = BarWithLineData()

        val lineEntries = mutableListOf<Entry>()
        val barEntries = mutableListOf<BarEntry>()
        // The x label has its "-12", "-06", "-03" and "-09" substrings replaced in turn with
        // report-period names, so a label of a year followed by "-06" becomes that year followed
        // by 中报.
        bean.chartDisplay?.price?.withIndex()?.forEach { (index, pricePoint) ->
            val yValue = pricePoint.y ?: 0f
            val xStr = pricePoint.x ?: ""
            lineEntries.add(
                CommonLineEntry(
                    index.toFloat(),
                    yValue,
                    pricePoint,
                    xStr.replace("-12", "年报").replace("-06", "中报").replace("-03", "一季报")
                        .replace("-09", "三季报"),
                    "${NumberFormatUtils.number2Round(yValue)}元"
                )
            )
        }
        // Bars come from the ratio list and are matched to price points only by list position.
        bean.chartDisplay?.ratio?.withIndex()?.forEach { (index, pricePoint) ->
            val yValue = pricePoint.y ?: 0f
            val xStr = pricePoint.x ?: ""
            barEntries.add(
                CommonBarEntry(
                    index.toFloat(),
                    yValue,
                    pricePoint,
                    xStr.replace("-12", "年报").replace("-06", "中报").replace("-03", "一季报")
                        .replace("-09", "三季报"),
                    "${NumberFormatUtils.number2Round(yValue)}%"
                )
            )
        }
        val barDataSet = BaseBarDataSet(barEntries, "机构持股比例")
        val lineDataSet = BaseLineDataSet(lineEntries, "股价")
        chartData.setBarData(*arrayOf<BarDataSet>(barDataSet))
        chartData.setLineData(lineDataSet)

        // Runs after the chart is built and fills bean.newDesc as a side effect.
        initBrokerNewDesc(bean)
        return chartData
    }

    // 说明中含“更新中”时只保留第一个逗号前的部分
    private fun initBrokerNewDesc(bean: DiagnoseOrgHoldBean) {
        val comment = bean.chartDisplay?.comment ?: ""
        if (comment.isNotEmpty() && comment.contains("，") && comment.contains("更新中")) {
            // The comment is split on the full-width comma, so "A，B更新中" leaves "A"; any other
            // comment resets newDesc to empty.
            bean.newDesc = comment.split("，").getOrNull(0) ?: ""
        } else {
            bean.newDesc = ""
        }
    }

    /**
     * Draws the market close prices as a filled line and marks the days on which the selected
     * broker's records show a holding change.
     */
    fun getTopBrokerChartData(bean: DiagnoseTopOrgBean): CombinedData? {
        // Filled before the empty check, so chart records get dateStr written even when null is
        // returned; for records that format to the same date, the later one wins.
        val orgTimeList = ArrayMap<String, Chart>()
        bean.orgHoldList?.getOrNull(topBrokerSelectIndex)?.chart?.forEach {
            if (it != null) {
                val dateStr =
                    IiaTimeManager.format(Locale.CHINA, "yyyy-MM-dd", it.date ?: 0L)
                it.dateStr = dateStr
                orgTimeList[dateStr] = it
            }
        }
        val list = bean.mktEqudList
        if (list.isNullOrEmpty()) {
            return null
        }
        val data = BaseCombinedData()
        val lineEntries = arrayListOf<Entry>()
        // A fresh index list on every call, so flags from an earlier selection do not carry over.
        bean.orgHoldChartIndexes = ArrayList()
        bean.orgHoldChartIndexes?.clear()
        // Each market row becomes one point at its list index, and flagged points record that
        // index in orgHoldChartIndexes.
        bean.mktEqudList?.withIndex()?.forEach { (index, mktEqud) ->
            val entry = getTopBrokerChartEntry(orgTimeList, mktEqud, index.toFloat())
            lineEntries.add(entry)
            if (entry is CommonFlagLineEntry) {
                bean.orgHoldChartIndexes?.add(entry.x.toInt())
            }
        }
        val dataSet = BaseLineDataSet(lineEntries, "股价")
        dataSet.mode = LineDataSet.Mode.LINEAR
        dataSet.color = Color.parseColor("#BDD3FF")
        dataSet.fillColor = Color.parseColor("#BDD3FF")
        dataSet.setDrawFilled(true)
        data.setLineData(dataSet)
        return data
    }

    // 交易日有增减持记录时返回带标记的点，否则返回普通点
    private fun getTopBrokerChartEntry(
        orgTimeList: ArrayMap<String, Chart>,
        mktEqud: MktEqud,
        index: Float
    ): CommonLineEntry {
        // The match needs tradeDate to equal the yyyy-MM-dd string built above exactly; any other
        // format finds no record.
        val chart = orgTimeList[mktEqud.tradeDate ?: ""]
        val holdType = chart?.holdType ?: ""
        // A plain point is used when there is no record, when the hold type is empty or one
        // character long, or when it is "不变".
        if (chart == null || holdType.length <= 1 || holdType == "不变") {
            return CommonLineEntry(
                index,
                mktEqud.closePrice?.toFloat() ?: 0f,
                mktEqud,
                mktEqud.tradeDate ?: "",
                "${mktEqud.closePrice ?: 0}元"
            )
        }
        // "减持" is colored with color_G3, and any other qualifying hold type with color_R7.
        val flagColor = when {
            holdType == "减持" -> ContextCompat.getColor(Utils.getContext(), R.color.color_G3)
            else -> ContextCompat.getColor(Utils.getContext(), R.color.color_R7)
        }
        val priceDataSet =
            CommonFlagLineEntry(
                index,
                mktEqud.closePrice?.toFloat() ?: 0f,
                mktEqud,
                mktEqud.tradeDate ?: "",
                "${mktEqud.closePrice ?: 0}元"
            )
        // setFlag attaches the hold type text and color, and its result is the returned entry.
        return priceDataSet.setFlag(holdType, flagColor)
    }
}
