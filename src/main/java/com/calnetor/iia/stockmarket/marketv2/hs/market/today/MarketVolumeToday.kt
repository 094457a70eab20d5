/*
 * Shows today's market turnover: actual and forecast totals, the change against the previous
 * trading day, and an intraday line of percentage values. The view model comes from the hosting
 * activity, so other views in that activity share it. Selecting a tab starts a Timer that asks the
 * view model for that tab's forecast once a minute. The view model's forecastVolumeData then
 * delivers BarDataBean lists, which the observer turns into text and chart entries for the chart
 * controller. The timer is the shared state: each tab selection replaces it, and it is cancelled
 * when a bar at 15:00 arrives or when destroy is called.
 */
package com.calnetor.iia.stockmarket.marketv2.hs.market.today

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

import com.calnetor.common_chart_v2.data.BaseLineDataSet
import com.calnetor.common_utils.Utils
import com.calnetor.common_view.widget.DYTabLayout
import com.calnetor.iia.module_common.utils.NumberFormatUtils
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.marketv2.hs.market.MarketVolumeTabEnum
import com.calnetor.iia.stockmarket.marketv2.hs.market.MarketVolumeViewModel
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IFillFormatter

import java.util.Timer
import java.util.TimerTask

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

import skin.support.widget.SkinCompatRelativeLayout
import skin.support.widget.SkinCompatTextView

/**
 * 主页-大盘成交额-今日当前图表
 */
class MarketVolumeToday : SkinCompatRelativeLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private var viewModel: MarketVolumeViewModel? = null
    private var tvVolumeValueActual: SkinCompatTextView? = null
    private var tvVolumeValueForecast: SkinCompatTextView? = null
    private var tvVolumeTips: SkinCompatTextView? = null
    private var tvTotal: SkinCompatTextView? = null
    private var timer: Timer? = null
    private var chartController: MarketVolumeTodayChartController? = null

    init {
        initView()
    }

    private fun initView() {
        if (viewModel == null) {
            // The context must be a FragmentActivity or this cast throws; scoping to the activity
            // returns the same view model instance each time.
            viewModel = ViewModelProvider(context as FragmentActivity).get(MarketVolumeViewModel::class.java)
        }
        val view = LayoutInflater.from(getContext()).inflate(R.layout.stockmarket_view_v2_market_volume_today, this)
        view?.let {
            val tabLayout = it.findViewById<DYTabLayout>(R.id.tab_layout)
            tvVolumeValueActual = it.findViewById(R.id.tv_volume_value_actual)
            tvVolumeValueForecast = it.findViewById(R.id.tv_volume_value_forecast)
            tvVolumeTips = it.findViewById(R.id.tv_volume_tips)
            tvTotal = it.findViewById(R.id.tv_total)

            // Titles are added in enum order, and onTabSelected maps a position back through the
            // same order, so the two must stay in step.
            tabLayout.setTitles(MarketVolumeTabEnum.values().map { tab -> tab.title })
            tabLayout.setOnTabSelectedListener(object : DYTabLayout.OnTabSelectedListener {
                override fun onTabSelected(position: Int) {
                    val tabTitle = MarketVolumeTabEnum.values()[position].title
                    // A cancelled Timer cannot be rescheduled, so the old one is stopped and a new
                    // one created; otherwise each tab switch would add another repeating fetch.
                    timer?.cancel()
                    timer = Timer()
                    // 每分钟刷新一次预测数据
                    timer!!.scheduleAtFixedRate(object : TimerTask() {
                        override fun run() {
                            // This runs on the Timer's background thread, not the main thread.
                            viewModel?.fetchForecastVolume(tabTitle)
                        }
                    }, 0L, 60 * 1000L)
                }

                override fun onTabUnselected(position: Int) {
                }
            })
            setChartData(it)
        }
    }

    /**
     * The last bar carries the running totals, so every text comes from it alone; a null bar
     * leaves the texts unchanged.
     */
    private fun updateText(lastBarData: BarDataBean?) {
        if (lastBarData != null) {
            //到15:00停止刷新
            if (lastBarData.bartime == "15:00") {
                timer?.cancel()
                timer = null
            }
            tvVolumeValueActual?.text = NumberFormatUtils.anyNumber2StringWithUnit(lastBarData.valueRealized.toDouble())
            tvVolumeValueForecast?.text = NumberFormatUtils.anyNumber2StringWithUnit(lastBarData.valueDailyPredict.toDouble())
            // Example: predict 1.2e12 and yesterday 1.0e12 give an increase of 2e11 and a ratio of
            // 0.2, shown with a leading "+". A zero increase gets no sign, and a zero yesterday
            // value makes the Float ratio infinite or NaN instead of throwing.
            val increase = lastBarData.valueDailyPredict - lastBarData.valueYesterday
            val text = "较上一交易日增量" + NumberFormatUtils.anyNumber2StringWithUnit(increase.toDouble()) + "(" +
                    (if (increase > 0) "+" else "") +
                    NumberFormatUtils.anyNumber2StringWithPercent(increase.toDouble() / lastBarData.valueYesterday) + ")"
            tvVolumeTips?.text = text
            tvTotal?.text = "昨日总量能" + NumberFormatUtils.anyNumber2StringWithUnit(lastBarData.valueYesterday.toDouble())
        }
    }

    fun setChartData(view: View) {
        val combinedChart = view.findViewById<CombinedChart>(R.id.cc_chart)
        if (chartController == null) {
            chartController = MarketVolumeTodayChartController(combinedChart)
        }

        // The activity is the lifecycle owner, so updates stop when the activity is destroyed
        // rather than when this view is detached.
        viewModel?.forecastVolumeData?.observe(context as FragmentActivity, { dataList ->
            if (dataList.isNullOrEmpty()) return@observe
            val combinedData = CombinedData()
            val list1 = ArrayList<Entry>()
            val list2 = ArrayList<Entry>()
            updateText(dataList.last())

            // The list index becomes the x value, from 0 to 240, so bars past index 240 are not
            // plotted. list2 still gets a NaN point at every x so that the axis covers the whole
            // range.
            for (i in 0..240) {
                val data = dataList.getOrNull(i)
                if (data != null) {
                    list1.add(Entry(i.toFloat(), data.valuePercentage, data))
                }
                list2.add(Entry(i.toFloat(), Float.NaN))
            }
            // The range is taken from the whole list and is also passed to the chart controller.
            val minValue = dataList.minOf { it.valuePercentage }
            val maxValue = dataList.maxOf { it.valuePercentage }
            val lineDataSet1 = BaseLineDataSet(list1, "量能").apply {
                color = ContextCompat.getColor(Utils.getContext(), R.color.color_B13)
                setMode(LineDataSet.Mode.LINEAR)
                setDrawFilled(true)
                setFillColor(ContextCompat.getColor(Utils.getContext(), R.color.color_B13))
                // The fill reaches down to the negative of the largest magnitude. For example, min
                // -0.05 and max 0.1 fill down to -0.1.
                fillFormatter = IFillFormatter { _, _ ->
                    min(-max(abs(minValue), abs(maxValue)), 0f)
                }
            }
            //空一条线 坐标点不会消失（连续性
            val lineDataSet2 = BaseLineDataSet(list2, "").apply {
                color = Color.TRANSPARENT
            }
            combinedData.setData(LineData(lineDataSet1, lineDataSet2))
            chartController?.setData(combinedData, minValue, maxValue)
            chartController?.refresh()
        })
    }

    /**
     * Only the timer is stopped here. Without this call, a started Timer keeps its thread alive
     * and keeps fetching every minute.
     */
    fun destroy() {
        timer?.cancel()
        timer = null
    }

}
