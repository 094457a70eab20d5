/*
 * Builds the funding flow card: a DyCombinedChart driven by a ReportOrgChartController created
 * with false, two legend labels with bar markers, and a date caption. init inflates the layout,
 * builds the controller and styles the labels. setChartData passes IndustryRelativeIndexChartData
 * to the controller, updates the caption from the left series and refreshes the chart.
 */
package com.calnetor.iia.stockmarket.industry.detail.analysis.cards

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.calnetor.common_chart_v2.chart.DyCombinedChart
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.iia.module_common.utils.ShapeUtils
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.industry.detail.analysis.charts.IndustryRelativeIndexChartData
import com.calnetor.iia.stockmarket.industry.detail.analysis.charts.ReportOrgChartController

/**
 * 资金面——资金流向
 */
class FundingSideFlowWrapper(context: Context, attr: AttributeSet): FrameLayout(context, attr) {
    private var fundsChart: DyCombinedChart? = null
    private var tvChartLeftLabel: AppCompatTextView? = null
    private var tvChartRightLabel: AppCompatTextView? = null

    /**
     * This stays null when the layout has no fundsChart, and then every chart call is skipped.
     */
    private var chartController: ReportOrgChartController? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.stockmarket_item_funding_side_flow_layout, this).also {
            fundsChart = it?.findViewById(R.id.fundsChart)
            tvChartLeftLabel = it?.findViewById(R.id.tvChartLeftLabel)
            tvChartRightLabel = it?.findViewById(R.id.tvChartRightLabel)

            fundsChart?.also { chart ->
               chartController = ReportOrgChartController(chart, false)
            }
            initView()
        }
    }

    private fun initView() {
        // Both markers are 4 by 1 units of 2dp (8dp by 2dp) and differ only in color, one for each
        // label.
        val size = ScreenUtils.dp2px(2f)
        ShapeUtils.createRectRadius(R.color.color_B13, 1).also { drawable ->
            val width = size.times(4)
            drawable.setSize(width, size)
            // Bounds must be set for setCompoundDrawables to draw the marker.
            drawable.setBounds(0, 0, width, size)
            tvChartLeftLabel?.setCompoundDrawables(drawable, null, null, null)
        }
        ShapeUtils.createRectRadius(R.color.color_FF950A, 1).also { drawable ->
            val width = size.times(4)
            drawable.setSize(width, size)
            drawable.setBounds(0, 0, width, size)
            tvChartRightLabel?.setCompoundDrawables(drawable, null, null, null)
        }
    }

    fun setChartData(data: IndustryRelativeIndexChartData?) {
        // Null data shows the no-data state and keeps the previous date caption.
        if(data == null) {
            chartController?.showNoData()
        } else {
            chartController?.setData(data)

            data.leftDataList?.also { list ->
                if(list.isNotEmpty()) {
                    // The caption uses the first components of the first and last left entries. A
                    // null or empty list leaves it unchanged.
                    val date1 =  list.first().first
                    val date2 = list.last().first

                    findViewById<TextView>(R.id.tvFinanceDate)?.also { tv ->
                        tv.text = "$date1~$date2 (自然日)"
                    }
                }
            }
        }
        // Called after either branch so the chart redraws.
        chartController?.refresh()
    }
}
