/*
 * Plots the given data in a DyCombinedChart through a ReportOrgChartController, with legend
 * markers beside the two labels and a date-range caption. init inflates the layout, creates the
 * controller with true and styles the labels. setChartData then passes the data to the controller,
 * updates the caption from the left series and refreshes the chart. The more link reads the
 * industry held in the shared IndustryDetailViewModel and opens global search with it.
 */
package com.calnetor.iia.stockmarket.industry.detail.analysis.cards

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_chart_v2.chart.DyCombinedChart
import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.module_common.utils.ShapeUtils
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.industry.detail.IndustryDetailViewModel
import com.calnetor.iia.stockmarket.industry.detail.analysis.charts.ReportOrgChartController
import com.calnetor.iia.stockmarket.industry.detail.analysis.charts.ReportOrgChartData

/**
 * 研报、机构数量
 */
class FundamentalReportOrgWrapper(context: Context, attr: AttributeSet): FrameLayout(context, attr) {
    private var chartView: DyCombinedChart? = null
    private var tvReportCountLabel: AppCompatTextView? = null
    private var tvOrgCountLabel: AppCompatTextView? = null
    private var tvMore: AppCompatTextView? = null

    /**
     * This is null when the layout has no chartView, and then setChartData changes only the
     * caption.
     */
    private var chartController: ReportOrgChartController? = null

    /**
     * Only a FragmentActivity context yields a view model; with any other context the more link
     * does nothing. It is resolved on the first tap.
     */
    private val viewModel by lazy {
        (context as? FragmentActivity)?.let { owner ->
            ViewModelProvider(owner).get(IndustryDetailViewModel::class.java)
        }
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.stockmarket_item_fundamental_report_org_layout, this).also {
            chartView = it?.findViewById(R.id.chartView)
            tvMore = it?.findViewById(R.id.tvMore)
            tvReportCountLabel = it?.findViewById(R.id.tvReportCountLabel)
            tvOrgCountLabel = it?.findViewById(R.id.tvOrgCountLabel)

            chartView?.also { chart ->
                chartController = ReportOrgChartController(chart, true)
            }
            initView()
        }
    }

    private fun initView() {
        // The base unit is 2dp in pixels. The bar marker is 4 units wide and 1 unit tall (8dp by
        // 2dp), and the second marker is 3 units square (6dp).
        val size = ScreenUtils.dp2px(2f)
        ShapeUtils.createRectRadius(R.color.color_B13, 1).also { drawable ->
            val width = size.times(4)
            drawable.setSize(width, size)
            // setCompoundDrawables draws using the drawable's bounds rather than its intrinsic
            // size, so the bounds are set explicitly here.
            drawable.setBounds(0, 0, width, size)
            tvReportCountLabel?.setCompoundDrawables(drawable, null, null, null)
        }

        val circleColor = ContextCompat.getColor(Utils.getContext(), R.color.color_FF950A)
        val circleSize = size.times(3)
        ShapeUtils.createRectShape(circleColor, circleSize, circleSize).also { drawable ->
            tvOrgCountLabel?.setCompoundDrawables(drawable, null, null, null)
        }

        tvMore?.also { tv ->
            RxJavaUtils.viewClick(tv) {
                // Navigates only when industryResource holds a value. It passes that value as the
                // search key, together with a fixed report search type.
                viewModel?.industryResource?.value?.also { key ->
                    ARouter.getInstance().build("/rrphome/search/global_search")
                        .withString("searchkey", key)
                        .withString("searchType", "券商研报")
                        .navigation()
                }
            }
        }
    }

    fun setChartData(data: ReportOrgChartData?) {
        // Null data shows the no-data state but leaves the date caption as it was.
        if(data == null) {
            chartController?.showNoData()
        } else {
            chartController?.setData(data)

            data.leftDataList?.also { list ->
                if(list.isNotEmpty()) {
                    // The caption uses the first components of the first and last entries of the
                    // left series: first A and last B give "A~B (自然日)". A null or empty list
                    // leaves the caption unchanged.
                    val date1 =  list.first().first
                    val date2 = list.last().first

                    findViewById<TextView>(R.id.tvReportOrgLabel)?.also { tv ->
                        tv.text = "$date1~$date2 (自然日)"
                    }
                }
            }
        }
        // Runs after both branches, so either the no-data state or the new data is redrawn.
        chartController?.refresh()
    }
}
