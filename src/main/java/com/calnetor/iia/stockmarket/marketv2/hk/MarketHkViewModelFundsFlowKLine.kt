/*
 * Builds the daily K-line chart for one funds-flow direction and emits it into a LiveData scope.
 * Only the K_LINE period fetches, through the view model's apiService with the model's fundsType
 * as a parameter. Each day becomes a flow bar and an index-price line point at the same x index.
 * The bar data and index line share one CombinedData, with the index line on the right axis. Empty
 * data or any exception emits null.
 */
package com.calnetor.iia.stockmarket.marketv2.hk

import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveDataScope
import com.calnetor.common_chart_v2.data.BaseBarDataSet
import com.calnetor.common_chart_v2.data.BaseLineDataSet
import com.calnetor.common_chart_v2.data.CommonBarEntry
import com.calnetor.common_chart_v2.data.CommonLineEntry
import com.calnetor.common_utils.Utils
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.utils.NumberFormatUtils
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.marketv2.hk.funds.HkFundsFlowEnum
import com.calnetor.iia.stockmarket.marketv2.hk.funds.HkFundsPeriodEnum
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import kotlin.Pair

internal suspend fun LiveDataScope<CombinedData?>.emitFundsFlowKLine(
    dirAndPeriod: Pair<HkFundsFlowEnum, HkFundsPeriodEnum>?,
    model: MarketHkViewModel
) {
    // A null pair or null direction returns without emitting, so the LiveData keeps its last
    // value; a period other than K_LINE does the same below.
    val dir = dirAndPeriod?.first ?: return
    if (dirAndPeriod.second != HkFundsPeriodEnum.K_LINE) {
        return
    }
    try {
        val response = model.apiService.fetchFundsFlowDayKLine(
            CommonConfig.INSTANCE.marketAdvSubUrl,
            dir.direction,
            model.fundsType.paramName
        )
        // Null elements are dropped before indexing, so x positions count only the kept days.
        val data = response.data?.filterNotNull()
        if (data.isNullOrEmpty()) {
            emit(null)
        } else {
            val barEntryList = arrayListOf<BarEntry>()
            val lineEntryList = arrayListOf<Entry>()
            val lineIndexEntryList = arrayListOf<Entry>()
            data.forEachIndexed { index, bean ->
                val mIndex = index.toFloat()
                // Only ten-character dates are reformatted; for a yyyy-MM-dd value, substring(5,
                // 10) keeps MM-dd and the dash swap gives MM/dd.
                bean.tradeDate?.takeIf { it.isNotEmpty() && it.length == 10 }?.let {
                    bean.formatDate = it.substring(5, 10).replace("-", "/")
                }
                // NORTH plots totalValue and every other direction plots netValue; a missing value
                // becomes NaN rather than zero.
                val yValue = if (dir.direction == HkFundsFlowEnum.NORTH.direction) {
                    bean.totalValue?.toFloat() ?: Float.NaN
                } else {
                    bean.netValue?.toFloat() ?: Float.NaN
                }
                val yValueStr = NumberFormatUtils.anyNumber2StringWithUnit(yValue)
                // Each entry carries the bean, the raw trade date and the formatted label along
                // with its x and y.
                barEntryList.add(CommonBarEntry(mIndex, yValue, bean, bean.tradeDate, yValueStr))
                lineEntryList.add(CommonLineEntry(mIndex, yValue, bean, bean.tradeDate, yValueStr))

                // A missing index price plots as NaN with a "--" label; a present price is rounded
                // to two places for its label.
                val indexPrice = bean.indexPrice?.toFloat() ?: Float.NaN
                val indexPriceStr =
                    bean.indexPrice?.let { NumberFormatUtils.number2Round(it, 2) } ?: "--"
                lineIndexEntryList.add(
                    CommonLineEntry(
                        mIndex,
                        indexPrice,
                        bean,
                        bean.tradeDate,
                        indexPriceStr
                    )
                )
            }
            val combinedData = CombinedData()
            // The flow bars take dir.intro as their label and draw no value text.
            combinedData.setData(BarData(BaseBarDataSet(barEntryList, dir.intro).apply {
                color = ContextCompat.getColor(Utils.getContext(), R.color.color_B13)
                setDrawValues(false)
            }))
            combinedData.setData(LineData(BaseLineDataSet(lineIndexEntryList, dir.compareIntro).apply {
                color = ContextCompat.getColor(Utils.getContext(), R.color.color_R7)
                // Plotting the index on the right axis keeps its scale apart from the flow values
                // on the left.
                axisDependency = YAxis.AxisDependency.RIGHT
                mode = LineDataSet.Mode.LINEAR
            }))
            emit(combinedData)
        }
    } catch (e: Exception) {
        // Any failure, including a network error, emits null, the same result as empty data.
        emit(null)
    }
}
