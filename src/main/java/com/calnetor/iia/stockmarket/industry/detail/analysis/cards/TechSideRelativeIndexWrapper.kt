/*
 * Builds a card that draws a relative-index chart with two colored legend labels and a "more" link
 * to the industry's plate detail page. The constructor inflates the layout, looks up the child
 * views, wraps the chart in a controller and then runs initView, which styles the legends and
 * wires the click. Industry name and ticker come from the IndustryDetailViewModel scoped to the
 * hosting context, and chart content arrives later through setChartData.
 */
package com.calnetor.iia.stockmarket.industry.detail.analysis.cards

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_chart_v2.chart.DyCombinedChart
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.common_utils.toast.ToastUtils
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.module_common.utils.ShapeUtils
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.industry.detail.IndustryDetailViewModel
import com.calnetor.iia.stockmarket.industry.detail.analysis.charts.IndustryRelativeIndexChartController
import com.calnetor.iia.stockmarket.industry.detail.analysis.charts.IndustryRelativeIndexChartData

class TechSideRelativeIndexWrapper(context: Context, attr: AttributeSet) : FrameLayout(context, attr) {

    /**
     * Resolves only when the context is a ViewModelStoreOwner, returning the instance scoped to
     * that owner; otherwise it stays null, the label shows "--" and every "more" click shows the
     * error toast.
     */
    private val viewModel: IndustryDetailViewModel? by lazy {
        (context as? ViewModelStoreOwner)?.let {
            ViewModelProvider(it).get(IndustryDetailViewModel::class.java)
        }
    }

    private var chartView: DyCombinedChart? = null
    private var tvIndustryLabel: AppCompatTextView? = null
    private var tvHs300Label: AppCompatTextView? = null
    private var tvMore: AppCompatTextView? = null

    private var chartController: IndustryRelativeIndexChartController? = null
    init {
        // Passing this as root attaches the inflated layout to the card, so the lookups below
        // search the card's own children.
        val view = LayoutInflater.from(context).inflate(R.layout.stockmarket_item_tech_side_relative_index_layout, this)
        chartView = view?.findViewById(R.id.chartView)
        tvIndustryLabel = view?.findViewById(R.id.tvIndustryLabel)
        tvHs300Label = view?.findViewById(R.id.tvHs300Label)
        tvMore = view?.findViewById(R.id.tvMore)

        // When the layout has no chart view the controller stays null and setChartData does
        // nothing.
        chartView?.let {
            chartController = IndustryRelativeIndexChartController(it)
        }

        initView()
    }

    private fun initView() {
        // Each legend marker is a bar size*4 wide and size tall, i.e. 8dp by 2dp.
        val size = ScreenUtils.dp2px(2f)
        var drawable = ShapeUtils.createRectRadius(R.color.color_B13, 1)
        drawable.setSize(size * 4, size)
        // setCompoundDrawables draws with the drawable's existing bounds, so without setBounds the
        // marker would not appear.
        drawable.setBounds(0, 0, size * 4, size)
        tvIndustryLabel?.setCompoundDrawables(drawable, null, null, null)

        drawable = ShapeUtils.createRectRadius(R.color.color_FF950A, 1)
        drawable.setSize(size * 4, size)
        drawable.setBounds(0, 0, size * 4, size)
        tvHs300Label?.setCompoundDrawables(drawable, null, null, null)

        // Read once at construction and not observed, so a later change to the industry name does
        // not update this label.
        val industry = viewModel?.industryResource?.value ?: "--"
        tvIndustryLabel?.text = industry

        tvMore?.let {
            RxJavaUtils.viewClick(it) {
                // Navigation needs a non-empty ticker id; the industry name is sent as "market",
                // with a fixed fallback when it is null.
                if (!viewModel?.tickerResource?.value.isNullOrEmpty()) {
                    val industry = viewModel?.industryResource?.value ?: "行业"
                    ARouter.getInstance()
                            .build("/market/plate/detail")
                            .withString("id", viewModel?.tickerResource?.value)
                            .withString("type", "industry")
                            .withString("market", industry)
                            .navigation()
                } else {
                    ToastUtils.showShortToast(context, "数据异常")
                }
            }
        }
    }

    /**
     * A null argument switches the chart to its no-data state instead of keeping old data, and
     * refresh runs in both cases so the change is redrawn.
     */
    fun setChartData(data: IndustryRelativeIndexChartData?) {
        if (data == null) {
            chartController?.showNoData()
        } else {
            chartController?.setChartData(data)
        }
        chartController?.refresh()
    }
}
