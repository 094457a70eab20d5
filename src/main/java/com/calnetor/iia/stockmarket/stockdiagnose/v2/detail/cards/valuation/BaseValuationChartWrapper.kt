/*
 * Drives one valuation card's chart, legend and valuation-position bar from a shared view model,
 * with each subclass tied to the tab number in `type`. The init block paints the four legend
 * swatches. If the card's context is a LifecycleOwner, it also observes three LiveData streams. A
 * tab switch puts the chart into a loading state and calls resetView. Valuation data fills the
 * high/mid/low bar and the time filter, and chart data shows or hides the chart. Updates that
 * arrive while another tab is selected are ignored by comparing curTabData with `type`.
 */
package com.calnetor.iia.stockmarket.stockdiagnose.v2.detail.cards.valuation

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.Html
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.calnetor.common_chart_v2.controller_calnetor.commonline.LightLineChartController
import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.iia.module_common.utils.ShapeUtils
import com.calnetor.iia.module_common.view.dialog.swtich.CommonFilterPopup
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.common.bean.DiagnoseValBean
import com.calnetor.iia.stockmarket.databinding.StockmarketDiagnoseValuationCardBinding

abstract class BaseValuationChartWrapper (
    val binding: StockmarketDiagnoseValuationCardBinding?,
    val viewModel: DiagnoseValuationCardViewModel?,
    val chart: LightLineChartController?,
    val type: Int
){

    /**
     * Index into viewModel.timeFilterList. It starts at 1, is set by a popup selection and is
     * clamped to the list size in resetFilter.
     */
    protected var timeType = 1
    /**
     * Base unit for the legend swatches, which are dp6 wide, dp6/3 tall and have a corner radius
     * of dp6/6.
     */
    private val dp6 by lazy {
        ScreenUtils.dp2px(6f)
    }

    /**
     * Created on the first tap of the filter label, then reused for later taps.
     */
    private var timeFilterPopup: CommonFilterPopup? = null

    init {
        binding?.apply {
            val drawable0 = getLegendBarDrawable(R.color.color_B13)
            tvLegend0.setCompoundDrawables(drawable0, null, null, null)
            val drawable1 = getLegendBarDrawable(R.color.color_R7)
            tvLegend1.setCompoundDrawables(drawable1, null, null, null)
            val drawable2 = getLegendBarDrawable(R.color.color_Y4)
            tvLegend2.setCompoundDrawables(drawable2, null, null, null)
            val drawable3 = getLegendBarDrawable(R.color.color_9E00FF)
            tvLegend3.setCompoundDrawables(drawable3, null, null, null)
        }

        // The observers are registered only when the root view's context is a LifecycleOwner;
        // otherwise the card never receives data.
        val owner = binding?.root?.context
        (owner as? LifecycleOwner)?.let {
            viewModel?.curTabData?.observe(it) {
                if (it == type) {
                    binding?.chartStatusView?.visibility = View.GONE
                    chart?.chart?.visibility = View.VISIBLE
                    // Clears the previous tab's series, so the loading text shows until chartData
                    // delivers this tab's data.
                    chart?.setData(null)
                    chart?.chart?.setNoDataText("Loading...")
                    resetView()
                    binding?.tvLegend0?.text = viewModel.getValueName()
                }
            }
            viewModel?.valuationData?.observe(it) {
                // The selected tab is read when the value is delivered, because valuationData is
                // shared by all tabs.
                val selectedTabType = viewModel?.curTabData?.value
                if (selectedTabType != type) {
                    return@observe
                }
                refreshValLine(it?.curTabTime)
                resetFilter(it?.menuTab)
            }
            viewModel?.chartData?.observe(it) {
                val selectedTabType = viewModel?.curTabData?.value
                if (selectedTabType != type) {
                    return@observe
                }

                // A null value means there is no chart data: the status view is shown and the
                // chart is set INVISIBLE, so it keeps its layout space.
                if (it != null) {
                    binding?.chartStatusView?.visibility = View.GONE
                    this.chart?.chart?.visibility = View.VISIBLE
                    this.chart?.setDataWithAnimateY(it)
                } else {
                    binding?.chartStatusView?.visibility = View.VISIBLE
                    this.chart?.chart?.visibility = View.INVISIBLE
                    this.chart?.setData(null)
                }
            }
        }
    }

    /**
     * Called each time this wrapper's tab becomes the selected one, before the legend name is set.
     */
    abstract fun resetView()

    open fun refreshValLine(timeData: DiagnoseValBean.TabTime?) {
        if (timeData != null) {
            binding?.clValPositionContainer?.visibility = View.VISIBLE

            binding?.tvHighValue?.text = timeData.highStr
            binding?.tvMidValue?.text = timeData.midStr
            binding?.tvLowValue?.text = timeData.lowStr

            // The comment is parsed as HTML; when it is null, a fixed placeholder text is shown
            // instead.
            binding?.tvFinanceDesc?.text = Html.fromHtml(timeData.comment ?: "暂无相关数据")
            binding?.tvValuationDesc?.text = timeData.desc
            binding?.tvFinanceDesc?.visibility = View.VISIBLE
            binding?.tvValuationDesc?.visibility = View.VISIBLE

            // Any missing bound or value counts as 0.0 in the comparisons below.
            val max = timeData.max ?: 0.0
            val min = timeData.min ?: 0.0
            val mid = timeData.mid ?: 0.0
            val low = timeData.low ?: 0.0
            val high = timeData.high ?: 0.0
            val value = timeData.value ?: 0.0

            // each band (min-low, low-mid, mid-high, high-max) takes a quarter of the bar
            when {
                value < low && value > min -> {
                    setArrowPos((value - min) / (low - min) * 0.25)
                    return
                }
                value >= low && value < mid -> {
                    setArrowPos((value - low) / (mid - low) * 0.25 + 0.25)
                    return
                }
                value >= mid && value < high -> {
                    setArrowPos((value - mid) / (high - mid) * 0.25 + 0.5)
                    return
                }
                value >= high && value < max -> {
                    setArrowPos((value - high) / (max - high) * 0.25 + 0.75)
                    return
                }
            }
        } else {
            binding?.clValPositionContainer?.visibility = View.GONE
            binding?.tvHighValue?.text = "--"
            binding?.tvMidValue?.text = "--"
            binding?.tvLowValue?.text = "--"
            binding?.tvFinanceDesc?.visibility = View.GONE
            binding?.tvValuationDesc?.visibility = View.GONE
        }
    }

    /**
     * Returns null, and creates nothing, while the binding or its context is missing.
     */
    private fun getTimeFilterPopup(): CommonFilterPopup?{
        val context = binding?.root?.context
        if(timeFilterPopup == null && context != null){
            timeFilterPopup = CommonFilterPopup(context) { _, pos ->
               onTimeFilterSelected(pos)
            }
        }
        return timeFilterPopup
    }

    private fun onTimeFilterSelected(pos: Int){
        // The index is stored both here and in the view model before refreshCurData, so the reload
        // uses the new filter.
        timeType = pos
        viewModel?.curTimeFilter = timeType
        binding?.tvLegendFilter1?.apply {
            val legendFilterList = viewModel?.timeFilterList ?: arrayListOf()
            text = legendFilterList.getOrNull(timeType)
            // Index 0 gets plain grey text; any other index gets bold text in the accent colour.
            if(timeType == 0){
                setTypeface(Typeface.DEFAULT)
                setTextColor(Color.parseColor("#666666"))
            }else{
                setTypeface(Typeface.DEFAULT_BOLD)
                setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.color_H20))
            }
        }
        viewModel?.refreshCurData()
    }

    /**
     * Called after each valuationData update; a null menu list leaves the filter label and its
     * listener unchanged.
     */
    fun resetFilter(newList: List<String>?){
        if(newList == null){
            return
        }else{
            viewModel?.curTimeFilter = timeType
            val legendFilterList = viewModel?.timeFilterList ?: arrayListOf()
            // Example: with a one-item list and timeType 1, timeType becomes 0. An empty list
            // gives -1, so getOrNull leaves the label text null.
            if(legendFilterList.size <= timeType){
                timeType = legendFilterList.size -1
            }

            binding?.tvLegendFilter1?.text = viewModel?.timeFilterList?.getOrNull(timeType)

            // The listener is replaced on every call; the popup opens with the current timeType
            // selected, the latest list and a -32dp horizontal offset.
            binding?.tvLegendFilter1?.setOnClickListener {
                getTimeFilterPopup()?.let {
                    val pList = viewModel?.timeFilterList ?: arrayListOf()
                    it.resetList(timeType, pList)
                    it.showAsDropDown(binding?.tvLegendFilter1, ScreenUtils.dp2px(-32f), 0, Gravity.BOTTOM)
                }
            }
        }
    }

    fun getLegendBarDrawable(colorRes: Int, width: Int = dp6, height: Int = this.dp6/3): Drawable {
        val barColor = ContextCompat.getColor(Utils.getContext(), colorRes)
        val barDrawable = ShapeUtils.createRectShape(barColor, width, height)
        // setCompoundDrawables draws only within the drawable's own bounds, so they are set here
        // from its minimum size.
        barDrawable.setBounds(0, 0, barDrawable.minimumWidth, barDrawable.minimumHeight)
        if(barDrawable is GradientDrawable){
            barDrawable.cornerRadius = (dp6/6).toFloat()
        }
        return barDrawable
    }

    /**
     * per is a fraction of the parent's width. post defers the move until layout, so the measured
     * widths are known. Example: a 400px parent, per 0.625 and a 20px arrow give x = 250 - 10 =
     * 240.
     */
    private fun setArrowPos(per: Double){
        binding?.ivPosArrow?.let {
            it.visibility = View.VISIBLE
            val parent = it.parent as ViewGroup
            it.post {
                var pos = parent.measuredWidth * per.toFloat() - it.measuredWidth / 2
                // Only the left edge is clamped; a fraction near 1 can push the arrow past the
                // right edge.
                if (pos < 0) {
                    pos = 0f
                }
                it.x = pos
                it.visibility = View.VISIBLE
            }
        }
    }

}
