/*
 * Shows two pie charts on a card, one splitting successful against failed predictions and one
 * splitting positive against negative counts, each paired with text views for the percentage
 * strings. Once the layout is inflated, both charts are styled. The card then takes the examine
 * ViewModel from its host context and observes its stock score data. Each non-null bean rebuilds
 * both charts and the four labels, so until the first one arrives the charts show their no-data
 * text.
 */
package com.calnetor.irr.balance.blindbox.main.discover.examine.scorepie

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.calnetor.iia.module_common.base.card.BaseStatusCardView
import com.calnetor.irr.balance.R
import com.calnetor.irr.balance.blindbox.main.discover.examine.ExamineStockViewModel
import com.calnetor.irr.balance.common.beans.MagicStockScoreBean
import com.calnetor.irr.balance.databinding.BalanceStockDalyScorePieCardBinding
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry

/**
 * 预测成功/失败次数及正负向次数饼图
 */
class StockDalyScorePieCard(context: Context, attrs: AttributeSet?) :
    BaseStatusCardView(context, attrs) {

    /**
     * Stays null if the inflated view has no content container; all later uses go through safe
     * calls, so updates are then skipped.
     */
    private var binding: BalanceStockDalyScorePieCardBinding? = null
    /**
     * Set only when the context is a ViewModelStoreOwner; ViewModelProvider returns the same
     * instance to any code asking that owner for this class.
     */
    private var viewModel: ExamineStockViewModel? = null

    override fun getLayout(): Int {
        return R.layout.balance_stock_daly_score_pie_card
    }

    override fun onViewCreated(view: View?) {
        binding = view?.findViewById<View>(R.id.cl_content)?.let {
            BalanceStockDalyScorePieCardBinding.bind(it)
        }
        initPieChart(binding?.chartLeft)
        initPieChart(binding?.chartRight)

        val owner = context
        if (owner is ViewModelStoreOwner) {
            viewModel = ViewModelProvider(owner).get(ExamineStockViewModel::class.java)
            if (owner is LifecycleOwner) {
                // Observing also needs the context to be a LifecycleOwner; a store owner that is
                // not one gets the ViewModel but never receives data.
                viewModel?.stockScoreResource?.observe(owner, Observer<MagicStockScoreBean?> {
                    // A null bean leaves the charts and labels unchanged, while null counts inside
                    // a bean become 0f.
                    if (it != null) {
                        setPieChartData(
                            binding?.chartLeft,
                            listOf(
                                PieEntry(it.successPredictionNum?.toFloat() ?: 0f),
                                PieEntry(it.failPredictionNum?.toFloat() ?: 0f)
                            )
                        )
                        binding?.tvSuccessValue?.text = it.successPctStr
                        binding?.tvFailValue?.text = it.failPctStr

                        // Passing true picks the second color pair, whose colors follow the
                        // positive-then-negative entry order.
                        setPieChartData(
                            binding?.chartRight,
                            listOf(
                                PieEntry(it.positiveNum?.toFloat() ?: 0f),
                                PieEntry(it.negativeNum?.toFloat() ?: 0f)
                            ),
                            true
                        )
                        binding?.tvPositiveValue?.text = it.positivePctStr
                        binding?.tvNegativeValue?.text = it.negativePctStr
                    }
                })
            }
        }
    }

    override fun destroy() {

    }

    /**
     * Leaves only bare slices on the chart and sets the text shown before any data is set.
     */
    private fun initPieChart(chart: PieChart?) {
        chart?.run {
            this.description?.isEnabled = false
            this.setDrawCenterText(false)
            this.setRotationEnabled(false)
            this.legend?.isEnabled = false
            this.setDrawEntryLabels(false)
            this.setNoDataText("暂无数据")
            this.setNoDataTextColor(ContextCompat.getColor(this.context, R.color.color_H3))
            this.setNoDataTextSize(12f)

        }
    }

    private fun setPieChartData(chart: PieChart?, data: List<PieEntry>, isPositive: Boolean = false) {
        chart?.run {
            // An empty list keeps the chart's current data instead of clearing it.
            if (data.isNotEmpty()) {
                val dataSet = PieDataSet(data, "")
                dataSet.colors = if (isPositive) {
                    listOf(
                        Color.rgb(255, 68, 57),
                        Color.rgb(23, 180, 73),
                    )
                } else {
                    listOf(
                        Color.rgb(230, 91, 0),
                        Color.rgb(255, 184, 29)
                    )
                }
                // Slice values are hidden because the percentages appear in separate text views.
                dataSet.setDrawValues(false)
                // With no selection shift, a tapped slice stays in place, and slices touch without
                // gaps.
                dataSet.selectionShift = 0f
                dataSet.sliceSpace = 0f
                val pieData = PieData(dataSet)
                this.data = pieData
                invalidate()
            }
        }
    }

}
