/*
 * Draws the money-flow combined chart for whichever index tab is current in the
 * MarketMoneyFlowViewModel, which is shared through the hosting FragmentActivity. Two observers
 * drive it: a tab change rebuilds the chart, and each chartLiveData emission pushes the data into
 * the MoneyFlowChartController, redraws it and rewrites the header (update time and legend
 * labels). A skin change also triggers the same rebuild. resetChart does nothing until
 * onViewCreated has found the chart view.
 */
package com.calnetor.iia.stockmarket.marketv2.moneyflow.card

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.calnetor.common_chart_v2.controller_calnetor.moneyflow.MoneyFlowChartController
import com.calnetor.common_chart_v2.controller_calnetor.moneyflow.MoneyFlowData
import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.common_view.utils.SkinColorUtils
import com.calnetor.iia.module_common.base.card.BaseStatusCardView
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.marketv2.moneyflow.MarketMoneyFlowViewModel
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.data.CombinedData
import skin.support.SkinCompatManager
import skin.support.widget.SkinCompatSupportable

@SuppressLint("ViewConstructor")
class ChartCard(context: Context, attrs: AttributeSet?) : BaseStatusCardView(context, attrs), SkinCompatSupportable {
    /**
     * Scoped to the activity, so it is the same instance as for any other card in that activity;
     * the cast throws if the context is not a FragmentActivity.
     */
    private val viewModel: MarketMoneyFlowViewModel by lazy { ViewModelProvider(context as FragmentActivity)[MarketMoneyFlowViewModel::class.java] }
    private var chart: CombinedChart? = null
    private var tvZhishi0: TextView? = null
    private var tvZhishi1: TextView? = null
    private var tvZhishi2: TextView? = null

    private var chartController: MoneyFlowChartController? = null

    private var tvChartDesc: TextView? = null


    init {
        SkinCompatManager.addSkinView(context, this)
        resetChart()
        //切换图表
        viewModel.curChartTab.observe(context as FragmentActivity) {
            resetChart()
        }
        viewModel.chartLiveData.observe(context as LifecycleOwner) {
            // Any exception from the controller is printed and dropped, so a bad payload leaves
            // the previous chart on screen instead of crashing.
            try {
                chartController?.data = it
                chartController?.refresh()
                refreshChartHead()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun getLayout(): Int {
        return R.layout.stockmarket_market_v2_money_flow_chart
    }

    override fun onViewCreated(view: View) {
        chart = view.findViewById(R.id.cc_combinded_chart)
        tvChartDesc = view.findViewById(R.id.tv_chart_desc)
        tvZhishi0 = view.findViewById(R.id.tv_chart_zhishi_0)
        // setCompoundDrawables needs the drawable's bounds, which getColorDrawable sets. The
        // colour keys pair label 1 with chart_line_2 and label 2 with chart_line_1.
        tvZhishi0?.setCompoundDrawables(getColorDrawable("chart_line_0"), null, null, null)
        tvZhishi1 = view.findViewById(R.id.tv_chart_zhishi_1)
        tvZhishi1?.setCompoundDrawables(getColorDrawable("chart_line_2"), null, null, null)
        tvZhishi2 = view.findViewById(R.id.tv_chart_zhishi_2)
        tvZhishi2?.setCompoundDrawables(getColorDrawable("chart_line_1"), null, null, null)
    }

    /**
     * Tabs 0, 1 and 2 map to an index name; a null or other tab leaves it empty, so the third
     * label reads just "指数". The update time stays "--" unless the latest bar has a non-empty
     * barTime.
     */
    private fun refreshChartHead() {
        var describe = ""
        when (viewModel.curChartTab.value) {
            0 -> {
                describe = "上证"
            }
            1 -> {
                describe = "深证"
            }
            2 -> {
                describe = "创业板"
            }
        }
        tvChartDesc?.visibility = VISIBLE
        tvZhishi0?.visibility = VISIBLE
        tvZhishi1?.visibility = VISIBLE
        tvChartDesc?.text = "更新时间: --"
        val chartLiveData = viewModel.chartLiveData.value
        if (chartLiveData != null) {
            val lastBarBean = chartLiveData.getLastBean()
            if (lastBarBean != null && !TextUtils.isEmpty(lastBarBean.barTime)) {
                tvChartDesc?.text = "更新时间: " + lastBarBean.barTime
            }
        }
        tvZhishi0?.text = "资金净流入"
        tvZhishi1?.text = "主力资金净流入"
        tvZhishi2?.text = "${describe}指数"
    }

    /**
     * Releases nothing; the observers are bound to the activity's lifecycle.
     */
    override fun destroy() {

    }

    /**
     * Called on a skin change because init registered this view with SkinCompatManager.
     */
    override fun applySkin() {
        resetChart()
    }

    /**
     * The first successful call binds a new controller to the chart. Later calls reset the
     * controller's series and replay the current chartLiveData value, so a tab or skin switch
     * redraws existing data without waiting for a new emission.
     */
    private fun resetChart() {
        if (chart == null) return
        chart!!.clear()
        if (chartController == null) {
            chartController = MoneyFlowChartController(chart!!)
            chart!!.getAxisLeft(0).setDrawGridLines(true)
        } else {
            chartController!!.resetSet()
            chart!!.getAxisLeft(0).setDrawGridLines(true)
            viewModel.chartLiveData.value?.let {
                chartController!!.data = it
                chartController!!.refresh()
            }

        }
    }

    /**
     * Builds a rounded legend swatch. The bounds are 28 by 6 raw pixels, while the corner radius
     * is 2dp converted. The colour is read from the active skin once, so the swatches set in
     * onViewCreated are not recoloured by applySkin.
     */
    private fun getColorDrawable(color: String): Drawable {
        val gradientDrawable = GradientDrawable()
        gradientDrawable.shape = GradientDrawable.RECTANGLE
        val skinColor = SkinColorUtils.getSkinColor(Utils.getContext(), color)
        gradientDrawable.setColor(skinColor)
        gradientDrawable.cornerRadius = ScreenUtils.dp2px(2f).toFloat()
        gradientDrawable.setBounds(0, 0, 28, 6)
        return gradientDrawable
    }
}
