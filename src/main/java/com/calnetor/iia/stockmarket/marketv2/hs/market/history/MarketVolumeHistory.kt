/*
 * Shows historical market turnover as a bar chart, with a tab strip above it that picks the
 * category. initView takes the activity-scoped MarketVolumeViewModel, inflates the layout and
 * wires tab selection to fetchHistoryVolume. It then calls setChartData, which observes
 * historicalVolumeData and turns each emission into bars for MarketVolumeHistoryChartController.
 * The observer is kept as a pair of lambdas that window attach re-adds and detach removes. Every
 * constructor needs a context that is a FragmentActivity, because the cast is unchecked.
 */
package com.calnetor.iia.stockmarket.marketv2.hs.market.history

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.calnetor.common_chart_v2.data.BaseBarDataSet
import com.calnetor.common_chart_v2.data.CommonBarEntry
import com.calnetor.common_view.widget.DYTabLayout
import com.calnetor.iia.module_common.utils.NumberFormatUtils
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.marketv2.hs.market.MarketVolumeTabEnum
import com.calnetor.iia.stockmarket.marketv2.hs.market.MarketVolumeViewModel
import com.calnetor.iia.stockmarket.marketv2.hs.market.today.HistoryVolumeDataBean
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.CombinedData

import skin.support.widget.SkinCompatRelativeLayout

class MarketVolumeHistory: SkinCompatRelativeLayout {

    private var category: String? = null
    private var chartController: MarketVolumeHistoryChartController? = null
    private var viewModel: MarketVolumeViewModel? = null
    private var observeHistory: (() -> Unit)? = null
    private var stopObservingHistory: (() -> Unit)? = null

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initView()

    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        initView()

    }

    private fun initView() {
        if (viewModel == null) {
            // Using the activity as the owner means views in the same activity share one view
            // model. If the context is not a FragmentActivity, this cast throws.
            viewModel = ViewModelProvider(context as FragmentActivity).get(MarketVolumeViewModel::class.java)
        }
        LayoutInflater.from(context).inflate(R.layout.stockmarket_view_v2_market_volume_history, this)?.run {

            val tabLayout = findViewById<DYTabLayout>(R.id.tab_layout)
            // Titles follow enum declaration order, which lets a tab position map straight back to
            // values()[position].
            tabLayout.titles = MarketVolumeTabEnum.values().map { it.title }
            tabLayout.setOnTabSelectedListener(object : DYTabLayout.OnTabSelectedListener{
                override fun onTabSelected(position: Int) {
                    // category stays null until a tab is selected, so the dataset label set later
                    // can be null. A fetch does not return data here. Results arrive only through
                    // the historicalVolumeData observer.
                    category = MarketVolumeTabEnum.values()[position].title
                    viewModel?.fetchHistoryVolume(category!!)
                }
                override fun onTabUnselected(position: Int) {
                }
            })
            setChartData(this)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun setChartData(root: View) {

        val chart = root.findViewById<CombinedChart>(R.id.cc_chart)
        if (chartController == null) {
            chartController = MarketVolumeHistoryChartController(chart)
        }
        // The observer is tied to the activity's lifecycle and is also removed while this view is
        // detached. Each call to setChartData replaces the previous observer, and a null emission
        // is ignored.
        viewModel?.historicalVolumeData?.let { data -> observeHistoryData(data, Observer {
            if (it == null) {
                return@Observer
            }
            val combinedData = CombinedData()
            // Each element is cast to HistoryVolumeDataBean, and any other type throws. Bars are
            // placed by list index: three beans give x = 0, 1, 2, whatever their trade dates are.
            var set1 = it
                    .mapIndexed { index, any ->
                any as HistoryVolumeDataBean
                // The bean itself travels with the entry. The controller's x-axis formatter reads
                // it back to label bars by trade date.
                CommonBarEntry(
                        index.toFloat(),  //需要柱子等间距展示，不需要根据日期来
                        any.turnOver.toFloat(),
                        any,
                        any.tradeDate,
                        NumberFormatUtils.anyNumber2StringWithUnit(any.turnOver)
                )
            }.let {
                BaseBarDataSet(it, category)
            }
            set1.color = ContextCompat.getColor(chart.context, R.color.color_Y4)

            val barData = BarData(set1)
            combinedData.setData(barData)
            // Data is handed over first and the chart is refreshed after it, so the redraw uses
            // the new set.
            chartController?.setData(combinedData)
            chartController?.refresh()
        }) }
    }

    private fun <T> observeHistoryData(data: LiveData<T>, observer: Observer<T>) {
        // Dropping the observer from any earlier call keeps two observers from rendering the same
        // emission.
        stopObservingHistory?.invoke()
        val owner = context as FragmentActivity
        // These lambdas keep this exact observer, so attach and detach can re-add and remove it
        // after setChartData returns.
        observeHistory = { data.observe(owner, observer) }
        stopObservingHistory = { data.removeObserver(observer) }
        data.observe(owner, observer)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        observeHistory?.invoke()
    }

    override fun onDetachedFromWindow() {
        // The observer is removed before the base class detaches, so no update reaches the chart
        // while the view is off-window.
        stopObservingHistory?.invoke()
        super.onDetachedFromWindow()
    }
}
