/*
 * Fetches institutional position data and turns it into display-ready beans plus a CombinedData of
 * bars and lines, emitted through a LiveData that runs on the IO dispatcher. Each bean first gets
 * formatted strings and a short axis label, so the chart entries built afterwards can carry them.
 * A null or empty response, or any thrown Exception, emits null instead. Every call to
 * requestOrgPositionData creates a new LiveData and a new request.
 */
package com.calnetor.iia.stockmarket.renownedorg.northfund.position

import android.graphics.Color

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData

import com.calnetor.common_chart_v2.data.BaseBarDataSet
import com.calnetor.common_chart_v2.data.BaseLineDataSet
import com.calnetor.common_chart_v2.data.CommonBarEntry
import com.calnetor.common_chart_v2.data.CommonLineEntry
import com.calnetor.common_utils.Utils
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.net.RetrofitManager
import com.calnetor.iia.module_common.utils.NumberFormatUtils
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.common.IServiceKt
import com.calnetor.iia.stockmarket.common.bean.response.OrgPositionBean
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet

import kotlinx.coroutines.Dispatchers

class OrgPositionViewModel : ViewModel() {
    /**
     * Created lazily, so the Retrofit service is built on the first request.
     */
    private val apiService : IServiceKt by lazy {
        RetrofitManager.create(IServiceKt::class.java)
    }

    fun requestOrgPositionData() = liveData(Dispatchers.IO) {
        try {
            // Null items are dropped and each bean is mutated in place, so the list emitted later
            // holds these same objects with their new string fields. The 6 matches the six table
            // cells the fragment fills.
            val data = apiService.fetchOrgPositionData(CommonConfig.INSTANCE.marketAdvSubUrl, 6).data?.filterNotNull()?.map {
                it.apply {
                    avgPosition?.let {
                        avgPositionStr = NumberFormatUtils.number2StringWithPercent(it, 1)
                    }
                    indexPrice?.let {
                        indexPriceStr = NumberFormatUtils.number2Round(it)
                    }
                    // Uses the last two digits of a four-digit year followed by the period, e.g.
                    // year 2023 and period 4 give "234"; any other year length, or a null year or
                    // period, gives "".
                    axisLabel = if (year != null && "$year".length == 4 && period != null) {
                        "${"$year".substring(2, 4)}$period"
                    } else {
                        ""
                    }
                }
            }
            if (data.isNullOrEmpty()) {
                emit(null)
                return@liveData
            }

            val barEntries = ArrayList<BarEntry>()
            val lineEntries = ArrayList<Entry>()
            val indexPriceEntries = ArrayList<Entry>()
            for ((index, item) in data.withIndex()) {
                // A missing value becomes NaN rather than being skipped, so each x position still
                // equals the bean's index and stays aligned with the table and labels.
                val value = item.avgPosition?.toFloat() ?: Float.NaN
                barEntries.add(CommonBarEntry(index.toFloat(), value, item, item.axisLabel, item.avgPositionStr))
                lineEntries.add(CommonLineEntry(index.toFloat(), value, item, item.axisLabel, item.avgPositionStr))
                val indexPriceValue = item.indexPrice?.toFloat() ?: Float.NaN
                indexPriceEntries.add(CommonLineEntry(index.toFloat(), indexPriceValue, item, item.axisLabel,item.indexPriceStr))
            }

            val barDataSet = BaseBarDataSet(barEntries, "顶流机构股票平均仓位")
            barDataSet.color = ContextCompat.getColor(Utils.getContext(), R.color.color_B13)
            barDataSet.axisDependency = YAxis.AxisDependency.LEFT

            // Holds the same values as the bars on the left axis; it is kept invisible by
            // isVisible = false below.
            val lineDataSet = BaseLineDataSet(lineEntries, "顶流机构股票平均仓位")
            lineDataSet.color = ContextCompat.getColor(Utils.getContext(), R.color.color_B13)
            lineDataSet.axisDependency = YAxis.AxisDependency.LEFT
            lineDataSet.isVisible = false
            lineDataSet.mode = LineDataSet.Mode.LINEAR

            val indexPriceLineDataSet = BaseLineDataSet(indexPriceEntries, "沪深300")
            indexPriceLineDataSet.color = Color.rgb(242, 148, 25)
            // Index prices use the right axis, so their scale is separate from the position values
            // on the left.
            indexPriceLineDataSet.axisDependency = YAxis.AxisDependency.RIGHT
            indexPriceLineDataSet.mode = LineDataSet.Mode.LINEAR

            val combinedData = CombinedData()

            val barData = BarData(barDataSet)
            barData.setDrawValues(false)
            // Entries are 1 apart on x, so a width of 0.5 leaves gaps equal to the bar width.
            barData.barWidth = 0.5f
            combinedData.setData(barData)
            val lineData = LineData(lineDataSet, indexPriceLineDataSet)
            combinedData.setData(lineData)

            val result = data to combinedData
            emit(result)
        } catch (e: Exception) {
            emit(null)
        }
    }
}
