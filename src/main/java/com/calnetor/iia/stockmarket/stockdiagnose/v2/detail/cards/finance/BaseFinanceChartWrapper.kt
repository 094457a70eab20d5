/*
 * Drives the filter controls and legend of a finance chart card whose layout and chart data belong
 * to a shared view model. The index and time filter lists are stored in the view model. Picking an
 * item in a dropdown updates the selected index, the legend text and the bar mode, then asks the
 * view model to redraw or reload. The bar-type toggle icons flip the same `isMutableBar` flag,
 * which is copied into the view model before each refresh. When the view model's current tab
 * equals `type`, the description is cleared and the subclass's `resetView` runs.
 */
package com.calnetor.iia.stockmarket.stockdiagnose.v2.detail.cards.finance

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.calnetor.common_chart_v2.controller_calnetor.commonline.LightLineChartController
import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.iia.module_common.view.dialog.swtich.CommonFilterPopup
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.databinding.StockmarketDiagnoseFinanceCardBinding

abstract class BaseFinanceChartWrapper(
    val binding: StockmarketDiagnoseFinanceCardBinding?,
    val viewModel: DiagnoseFinanceCardViewModel?,
    val chart: LightLineChartController?,
    val type: String
) {

    /**
     * Both popups are created lazily on first click and then reused. Each reports the chosen
     * position back through its callback.
     */
    private var timeFilterDialog: CommonFilterPopup? = null
    private var indexFilterDialog: CommonFilterPopup? = null
    /**
     * Selected positions in the time and index filter lists. Index 0 is the default choice and is
     * drawn unemphasised by the refreshLegendFilter methods.
     */
    protected var timeType = 0
    protected var indexType = 0

    /**
     * Whether bars are drawn in the multi-bar mode. It is copied into `viewModel.mutableBar`
     * whenever it changes or the bar type is refreshed.
     */
    var isMutableBar = true

    /**
     * Returns null while the binding or its context is missing, so click handlers must check for
     * null before showing the popup.
     */
    private fun getTimeFilterDialog(): CommonFilterPopup? {
        val context = binding?.root?.context
        if (timeFilterDialog == null && context != null) {
            timeFilterDialog = CommonFilterPopup(context) { _, i -> onTimeFilterSelected(i) }
        }
        return timeFilterDialog
    }

    private fun getIndexFilterDialog(): CommonFilterPopup? {
        val context = binding?.root?.context
        if (indexFilterDialog == null && context != null) {
            indexFilterDialog = CommonFilterPopup(context) { _, i -> onIndexFilterSelected(i) }
        }
        return indexFilterDialog
    }

    /**
     * Keeps the current `indexType` rather than resetting it, so the legend shows the name at that
     * position. If the position is out of range, the legend is blank.
     */
    fun setIndexFilter(names: List<String>, values: List<String>) {
        try {
            viewModel?.indexFilterList = names.toMutableList()
            viewModel?.indexFilterListValue = values.toMutableList()
            viewModel?.indexType = indexType
            setTvLegend0(names.getOrNull(indexType) ?: "", R.color.color_B13)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Maps each raw report code to a display label and stores both lists in the same order, so a
     * position selects matching label and code. Unknown codes get an empty label.
     */
    fun setTimeFilter(list: List<String>) {
        val timeValue: MutableList<String> = ArrayList()
        for (s in list) {
            val label = when (s) {
                "Q1" -> "一季报"
                "S1" -> "中报"
                "CQ3" -> "三季报"
                "A" -> "年报"
                "SINGLE" -> "单季度"
                "LATEST" -> "最新"
                "FORECAST" -> "盈利预测"
                else -> ""

            }
            timeValue.add(label)
        }
        viewModel?.timeFilterList = timeValue
        viewModel?.timeFilterListValue = list
        // Example: with list ["A","Q1"] and timeType 0, reportType becomes "A". With an empty list
        // it becomes "".
        viewModel?.reportType = viewModel?.timeFilterListValue?.getOrNull(timeType) ?: ""
    }

    /**
     * Open so subclasses can extend it. Any exception during the refresh is printed and swallowed.
     */
    open fun onIndexFilterSelected(index: Int) {
        try {
            indexType = index
            viewModel?.indexType = indexType
            val labelName = viewModel?.indexFilterList?.getOrNull(indexType) ?: ""
            setTvLegend0(labelName, R.color.color_B13)
            viewModel?.refreshChart()
            refreshLegendFilter0()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun onTimeFilterSelected(index: Int) {
        timeType = index
        // Captured before being overwritten so that leaving FORECAST is detected below, as well as
        // entering it.
        val oldReportType = viewModel?.reportType
        val newReportTime = viewModel?.timeFilterListValue?.getOrNull(timeType) ?: ""
        // reportType must be set before refreshChartBarType, which reads it to decide whether the
        // toggles are shown.
        viewModel?.reportType = newReportTime
        refreshLegendFilter1()

        // Annual reports force the single-bar mode. SINGLE and FORECAST hide the toggles, so the
        // flag is left as it was. Every other period switches back to multi-bar.
        when (newReportTime) {
            "A" -> isMutableBar = false
            "SINGLE", "FORECAST" -> {
                // keep the current bar mode
            }
            else -> isMutableBar = true
        }
        refreshChartBarType()

        // Switching into or out of FORECAST needs different data. The chart is cleared and a new
        // request starts. Other switches only redraw the data already held.
        if (newReportTime == "FORECAST" || oldReportType == "FORECAST") {
            chart?.data = null
            chart?.chart?.setNoDataText("Loading...")
            viewModel?.startRequest()
        } else {
            viewModel?.refreshChart()
        }
    }


    private fun setTvLegend0(name: String, color: Int) {
        binding?.apply {
            tvLegend0.text = name
            // The bar icon is only replaced when the view model supplies a drawable, so a null
            // result leaves the old icon in place.
            viewModel?.getLegendBarDrawable(color)?.let {
                tvLegend0.setCompoundDrawables(it, null, null, null)
            }
        }
    }

    fun setTvLegend2(name: String, color: Int) {
        binding?.apply {
            tvLegend2.text = name
            val srcDrawable: Drawable? = ContextCompat.getDrawable(
                Utils.getContext(),
                R.drawable.stockmarket_diagnose_chart_group_legeng_y
            )
            // Bounds are set to the drawable's minimum size because setCompoundDrawables draws
            // with the bounds already on the drawable.
            srcDrawable?.setBounds(0, 0, srcDrawable.minimumWidth, srcDrawable.minimumHeight)
            tvLegend2.setCompoundDrawables(srcDrawable, null, null, null)
        }
    }

    /**
     * 显示两个筛选
     */
    fun showAllFilter(timeIndex: Int) {
        refreshLegendFilter0()
        refreshLegendFilter1()

        binding?.tvLegendFilter0?.visibility = View.VISIBLE
        binding?.vFilterMiddle?.visibility = View.VISIBLE

        // Each click resets the popup list to the current selection before showing it, so the
        // highlighted item matches the state.
        binding?.tvLegendFilter0?.setOnClickListener {
            val dialog = getIndexFilterDialog()
            if (dialog != null) {
                val filterList = viewModel?.indexFilterList ?: ArrayList()
                dialog.resetList(indexType, filterList)
                // This x offset is in raw pixels, while the time dropdown below converts its
                // offset from dp.
                dialog.showAsDropDown(it, -10, 0, Gravity.BOTTOM)
            }
        }
        binding?.tvLegendFilter1?.setOnClickListener {
            val dialog = getTimeFilterDialog()
            if (dialog != null) {
                val filterList = viewModel?.timeFilterList ?: ArrayList()
                dialog.resetList(timeType, filterList)
                dialog.showAsDropDown(
                    binding!!.tvLegendFilter1,
                    ScreenUtils.dp2px(-49f),
                    0,
                    Gravity.BOTTOM
                )
            }
        }
    }

    /**
     * 显示单个筛选
     */
    fun showSingleFilter(timeIndex: Int) {
        // Single mode hides the index filter and its divider, leaving only the time filter active.
        binding?.tvLegendFilter0?.visibility = View.GONE
        binding?.vFilterMiddle?.visibility = View.GONE

        refreshLegendFilter1()

        binding?.tvLegendFilter1?.setOnClickListener {
            val dialog = getTimeFilterDialog()
            if (dialog != null) {
                val filterList = viewModel?.timeFilterList ?: ArrayList()
                dialog.resetList(timeType, filterList)
                dialog.showAsDropDown(
                    binding!!.tvLegendFilter1,
                    ScreenUtils.dp2px(-49f),
                    0,
                    Gravity.BOTTOM
                )
            }
        }
    }

    /**
     * 刷新筛选文字颜色
     */
    private fun refreshLegendFilter0() {
        // Also forces the view visible. Index 0 gets the default grey style, and any other choice
        // is bold in the highlight colour.
        binding?.tvLegendFilter0?.let {
            it.visibility = View.VISIBLE
            if (indexType == 0) {
                it.setTypeface(Typeface.DEFAULT)
                it.setTextColor(Color.parseColor("#666666"))
            } else {
                it.setTypeface(Typeface.DEFAULT_BOLD)
                it.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.color_H20))
            }
        }
    }

    private fun refreshLegendFilter1() {
        binding?.tvLegendFilter1?.let {
            it.visibility = View.VISIBLE
            val indexName = viewModel?.timeFilterList?.getOrNull(timeType)
            // Shows the label at the selected position, or nothing if the position is outside the
            // list.
            it.text = indexName
            if (timeType == 0) {
                it.setTypeface(Typeface.DEFAULT)
                it.setTextColor(Color.parseColor("#666666"))
            } else {
                it.setTypeface(Typeface.DEFAULT_BOLD)
                it.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.color_H20))
            }
        }
        // The secondary legend is hidden for single-quarter periods and shown for all other
        // periods.
        binding?.tvLegend2?.let {
            val periodType = viewModel?.timeFilterListValue?.getOrNull(timeType)
            if (periodType == "SINGLE") {
                it.visibility = View.GONE
            } else {
                it.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 隐藏图标柱状图切换
     */
    fun hideChartBarType() {
        // Both the local flag and the view model are set false, so a later refresh draws single
        // bars.
        binding?.ivChartBarType0?.visibility = View.GONE
        binding?.ivChartBarType1?.visibility = View.GONE
        binding?.tvLegend1?.visibility = View.GONE
        isMutableBar = false
        viewModel?.mutableBar = false
    }

    /**
     * 初始化图标柱状图切换
     */
    fun initChartBarType() {
        // Both icons toggle the same flag, so tapping either one switches the mode.
        binding?.ivChartBarType0?.apply {
            visibility = View.VISIBLE
            setOnClickListener {
                isMutableBar = !isMutableBar
                // The view model is updated before the refresh calls so that the redraw uses the
                // new mode.
                viewModel?.mutableBar = isMutableBar

                refreshChartBarType()
                viewModel?.refreshChartCheck()
            }
        }
        binding?.ivChartBarType1?.apply {
            visibility = View.VISIBLE
            setOnClickListener {
                isMutableBar = !isMutableBar
                viewModel?.mutableBar = isMutableBar

                refreshChartBarType()
                viewModel?.refreshChartCheck()
            }
        }
    }

    open fun refreshChartBarType() {
        val type = viewModel?.reportType
        // Bar-type toggles do not apply to single-quarter or forecast data, so the icons and their
        // legend are hidden.
        if (type == "SINGLE" || type == "FORECAST") {
            binding?.ivChartBarType0?.visibility = View.GONE
            binding?.ivChartBarType1?.visibility = View.GONE
            binding?.tvLegend1?.visibility = View.GONE
        } else {
            viewModel?.mutableBar = isMutableBar
            binding?.ivChartBarType0?.visibility = View.VISIBLE
            binding?.ivChartBarType1?.visibility = View.VISIBLE
            binding?.ivChartBarType0?.setImageDrawable(viewModel?.mutableBarDrawable)
            binding?.ivChartBarType1?.setImageDrawable(viewModel?.singleBarDrawable)
            binding?.tvLegend1?.run {
                text = "1-4季度"
                // In this branch reportType is never SINGLE, so visibility depends only on the
                // multi-bar mode. Example: mutableBar false hides the "1-4" legend.
                val isShown = viewModel?.mutableBar == true
                        || viewModel?.reportType == "SINGLE"
                if (isShown) {
                    val srcDrawable: Drawable? = ContextCompat.getDrawable(
                        Utils.getContext(),
                        R.drawable.stockmarket_diagnose_chart_group_legeng
                    )
                    srcDrawable?.setBounds(0, 0, srcDrawable.minimumWidth, srcDrawable.minimumHeight)
                    setCompoundDrawables(srcDrawable, null, null, null)
                    visibility = View.VISIBLE
                } else {
                    visibility = View.GONE
                }
            }
        }
    }

    /**
     * Called on the main thread whenever the card's tab becomes current. Subclasses restore their
     * views here.
     */
    abstract fun resetView()

    init {
        val context = binding?.root?.context
        // The tab is observed only when the binding's context is a LifecycleOwner. Otherwise the
        // card never resets itself, and the observer's lifetime follows that owner.
        if (context is LifecycleOwner) {
            // Registered after construction so that subclass fields are set when resetView() runs.
            Handler(Looper.getMainLooper()).post {
                viewModel?.curTabData?.observe(context as LifecycleOwner) {
                    // Only updates for this wrapper's own `type` trigger a reset. The description
                    // text is cleared before `resetView` runs.
                    if (it == type) {
                        binding?.tvFinanceDesc?.text = ""
                        resetView()
                    }
                }
            }
        }
    }

}
