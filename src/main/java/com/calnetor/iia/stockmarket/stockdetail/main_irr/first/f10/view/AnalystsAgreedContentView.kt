/*
 * Shows analyst consensus figures for up to five years as a combined bar and line chart plus a row
 * of labels, switchable between a profit view and an income view by two toggle buttons. Data comes
 * from the activity-scoped F10BriefViewModel's consensusData LiveData; the observer caches the
 * list in dataBeans and calls switchData with the currently selected type. switchData turns the
 * cached list into five Point entries, formats the header, key and value strings through the
 * companion helpers, packs them into a DataBean and hands it to setData, which writes the
 * TextViews and refreshes the chart. Button clicks reuse the cached list, so switching type needs
 * no new data delivery. The host context must be a FragmentActivity.
 */
package com.calnetor.iia.stockmarket.stockdetail.main_irr.first.f10.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.calnetor.common_chart_v2.chart.DyCombinedChart
import com.calnetor.common_chart_v2.controller_calnetor.f10.F10FinancialChartController
import com.calnetor.common_chart_v2.controller_calnetor.f10.F10FinancialData
import com.calnetor.common_chart_v2.controller_calnetor.f10.F10FinancialDataBean
import com.calnetor.common_chart_v2.controller_calnetor.f10.Point
import com.calnetor.common_utils.Utils
import com.calnetor.common_view.utils.SkinColorUtils
import com.calnetor.iia.module_common.utils.NumberFormatUtils
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.common.f10service.bean.F10ConsensusNetBean
import com.calnetor.iia.stockmarket.stockdetail.main_irr.first.f10.F10BriefViewModel
import skin.support.widget.SkinCompatLinearLayout

/**
 * The three constructors repeat the same setup, so any change to inflation, view lookup, listeners
 * or observer registration has to be made in all of them.
 */
class AnalystsAgreedContentView : SkinCompatLinearLayout {
    private val viewModel: F10BriefViewModel
    /**
     * Skin colors are read once when the view is built and kept in vals, so a skin change after
     * construction does not recolor later percentages; zhangColor marks positive values, dieColor
     * negative ones and normalColor zero.
     */
    private val zhangColor: Int = SkinColorUtils.getSkinColor(Utils.getContext(), "tc_market_zhang")
    private val dieColor: Int = SkinColorUtils.getSkinColor(Utils.getContext(), "tc_market_die")
    private val normalColor: Int = SkinColorUtils.getSkinColor(Utils.getContext(), "tc_market_default")

    /**
     * Last list delivered by consensusData, null until the first delivery; it is kept so the
     * toggle buttons can re-render without waiting for new data.
     */
    private var dataBeans: List<F10ConsensusNetBean>? = null

    /**
     * Runs on each consensusData change: stores the list, which may be null, and re-renders with
     * type 1 when the second button is selected, otherwise with type 0.
     */
    private val consensusObserver = Observer<List<F10ConsensusNetBean>?> {
        this@AnalystsAgreedContentView.dataBeans = it
        this@AnalystsAgreedContentView.switchData(if (radioBtn1.isSelected) 1 else 0)
    }

    /**
     * Ready-to-display snapshot for one type: header key and value, two legend labels, chart
     * points, five year keys, five formatted bar values (value01..05) and five colored
     * year-on-year strings (value11..15), where each index matches one chart slot.
     */
    data class DataBean(
            val netRevenueKey: String,
            val netRevenueValue: SpannableStringBuilder,
            val legend01: String,
            val legend02: String,
            val chartData: F10FinancialDataBean,
            val key1: String,
            val key2: String,
            val key3: String,
            val key4: String,
            val key5: String,
            val value01: String,
            val value02: String,
            val value03: String,
            val value04: String,
            val value05: String,
            val value11: SpannableStringBuilder,
            val value12: SpannableStringBuilder,
            val value13: SpannableStringBuilder,
            val value14: SpannableStringBuilder,
            val value15: SpannableStringBuilder
    )

    /**
     * radioBtn0 selects type 0 (profit fields) and radioBtn1 type 1 (income fields); the click
     * handlers keep exactly one of them selected.
     */
    private val radioBtn0: TextView
    private val radioBtn1: TextView
    private val tvLegend01: TextView
    private val tvLegend02: TextView
    private val tvNetRevenueKey: TextView
    private val tvNetRevenueValue: TextView
    private val tvKey01: TextView
    private val tvKey02: TextView
    private val tvKey03: TextView
    private val tvKey04: TextView
    private val tvKey05: TextView
    private val tvValue01: TextView
    private val tvValue02: TextView
    private val tvValue03: TextView
    private val tvValue04: TextView
    private val tvValue05: TextView
    private val tvValue11: TextView
    private val tvValue12: TextView
    private val tvValue13: TextView
    private val tvValue14: TextView
    private val tvValue15: TextView
    private val tvEmpty: TextView

    /**
     * Draws the five points on the combined chart and is given a fresh F10FinancialData in
     * setData.
     */
    private val chartController: F10FinancialChartController

    /**
     * Inflates the layout into this view, selects type 0 by default, wires the toggles and
     * registers the observer last; the registration can deliver the current value at once, which
     * runs switchData, so every field it touches must already be assigned.
     */
    constructor(context: Context) : super(context) {
        val view = View.inflate(context, R.layout.stockmarket_view_f10_analysts_agreed_expand, this)
        radioBtn0 = view.findViewById(R.id.rb_button_01)
        radioBtn0.isSelected = true
        radioBtn1 = view.findViewById(R.id.rb_button_02)
        radioBtn0.setOnClickListener {
            // Taps on the already-selected button are ignored so the same data is not rebuilt;
            // otherwise both flags are flipped before switchData, so later observer deliveries
            // read the same selection that is shown.
            if (!radioBtn0.isSelected) {
                radioBtn0.isSelected = true
                radioBtn1.isSelected = false
                switchData(0)
            }
        }
        radioBtn1.setOnClickListener {
            if (!radioBtn1.isSelected) {
                radioBtn1.isSelected = true
                radioBtn0.isSelected = false
                switchData(1)
            }
        }
        tvLegend01 = view.findViewById(R.id.tv_legend_01)
        tvLegend02 = view.findViewById(R.id.tv_legend_02)
        tvNetRevenueKey = view.findViewById(R.id.tv_net_revenue_key)
        tvNetRevenueValue = view.findViewById(R.id.tv_net_revenue_value)
        tvKey01 = view.findViewById(R.id.tv_key_1)
        tvKey02 = view.findViewById(R.id.tv_key_2)
        tvKey03 = view.findViewById(R.id.tv_key_3)
        tvKey04 = view.findViewById(R.id.tv_key_4)
        tvKey05 = view.findViewById(R.id.tv_key_5)
        tvValue01 = view.findViewById(R.id.tv_value_01)
        tvValue02 = view.findViewById(R.id.tv_value_02)
        tvValue03 = view.findViewById(R.id.tv_value_03)
        tvValue04 = view.findViewById(R.id.tv_value_04)
        tvValue05 = view.findViewById(R.id.tv_value_05)
        tvValue11 = view.findViewById(R.id.tv_value_11)
        tvValue12 = view.findViewById(R.id.tv_value_12)
        tvValue13 = view.findViewById(R.id.tv_value_13)
        tvValue14 = view.findViewById(R.id.tv_value_14)
        tvValue15 = view.findViewById(R.id.tv_value_15)
        tvEmpty = view.findViewById(R.id.tv_empty)
        val combinedChart: DyCombinedChart = view.findViewById(R.id.chart_wrapper)
        chartController = F10FinancialChartController(combinedChart, false)
        // Casting context to FragmentActivity throws ClassCastException for any other context; the
        // ViewModel returned is the same instance for everything that asks with this activity.
        this.viewModel = ViewModelProviders.of(context as FragmentActivity).get(F10BriefViewModel::class.java)
        // The observer is bound to the activity's lifecycle and is also removed while the view
        // is detached, then added again when it is attached.
        this.viewModel.consensusData.observe(context as FragmentActivity, consensusObserver)
    }

    /**
     * Constructor used for XML inflation; it repeats the setup of the one-argument constructor.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val view = View.inflate(context, R.layout.stockmarket_view_f10_analysts_agreed_expand, this)
        radioBtn0 = view.findViewById(R.id.rb_button_01)
        radioBtn0.isSelected = true
        radioBtn1 = view.findViewById(R.id.rb_button_02)
        radioBtn0.setOnClickListener {
            if (!radioBtn0.isSelected) {
                radioBtn0.isSelected = true
                radioBtn1.isSelected = false
                switchData(0)
            }
        }
        radioBtn1.setOnClickListener {
            if (!radioBtn1.isSelected) {
                radioBtn1.isSelected = true
                radioBtn0.isSelected = false
                switchData(1)
            }
        }
        tvLegend01 = view.findViewById(R.id.tv_legend_01)
        tvLegend02 = view.findViewById(R.id.tv_legend_02)
        tvNetRevenueKey = view.findViewById(R.id.tv_net_revenue_key)
        tvNetRevenueValue = view.findViewById(R.id.tv_net_revenue_value)
        tvKey01 = view.findViewById(R.id.tv_key_1)
        tvKey02 = view.findViewById(R.id.tv_key_2)
        tvKey03 = view.findViewById(R.id.tv_key_3)
        tvKey04 = view.findViewById(R.id.tv_key_4)
        tvKey05 = view.findViewById(R.id.tv_key_5)
        tvValue01 = view.findViewById(R.id.tv_value_01)
        tvValue02 = view.findViewById(R.id.tv_value_02)
        tvValue03 = view.findViewById(R.id.tv_value_03)
        tvValue04 = view.findViewById(R.id.tv_value_04)
        tvValue05 = view.findViewById(R.id.tv_value_05)
        tvValue11 = view.findViewById(R.id.tv_value_11)
        tvValue12 = view.findViewById(R.id.tv_value_12)
        tvValue13 = view.findViewById(R.id.tv_value_13)
        tvValue14 = view.findViewById(R.id.tv_value_14)
        tvValue15 = view.findViewById(R.id.tv_value_15)
        tvEmpty = view.findViewById(R.id.tv_empty)
        val combinedChart: DyCombinedChart = view.findViewById(R.id.chart_wrapper)
        chartController = F10FinancialChartController(combinedChart, false)
        this.viewModel = ViewModelProviders.of(context as FragmentActivity).get(F10BriefViewModel::class.java)
        this.viewModel.consensusData.observe(context as FragmentActivity, consensusObserver)
    }

    /**
     * Same setup again, with the default style attribute passed on to the superclass.
     */
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val view = View.inflate(context, R.layout.stockmarket_view_f10_analysts_agreed_expand, this)
        radioBtn0 = view.findViewById(R.id.rb_button_01)
        radioBtn0.isSelected = true
        radioBtn1 = view.findViewById(R.id.rb_button_02)
        radioBtn0.setOnClickListener {
            if (!radioBtn0.isSelected) {
                radioBtn0.isSelected = true
                radioBtn1.isSelected = false
                switchData(0)
            }
        }
        radioBtn1.setOnClickListener {
            if (!radioBtn1.isSelected) {
                radioBtn1.isSelected = true
                radioBtn0.isSelected = false
                switchData(1)
            }
        }
        tvLegend01 = view.findViewById(R.id.tv_legend_01)
        tvLegend02 = view.findViewById(R.id.tv_legend_02)
        tvNetRevenueKey = view.findViewById(R.id.tv_net_revenue_key)
        tvNetRevenueValue = view.findViewById(R.id.tv_net_revenue_value)
        tvKey01 = view.findViewById(R.id.tv_key_1)
        tvKey02 = view.findViewById(R.id.tv_key_2)
        tvKey03 = view.findViewById(R.id.tv_key_3)
        tvKey04 = view.findViewById(R.id.tv_key_4)
        tvKey05 = view.findViewById(R.id.tv_key_5)
        tvValue01 = view.findViewById(R.id.tv_value_01)
        tvValue02 = view.findViewById(R.id.tv_value_02)
        tvValue03 = view.findViewById(R.id.tv_value_03)
        tvValue04 = view.findViewById(R.id.tv_value_04)
        tvValue05 = view.findViewById(R.id.tv_value_05)
        tvValue11 = view.findViewById(R.id.tv_value_11)
        tvValue12 = view.findViewById(R.id.tv_value_12)
        tvValue13 = view.findViewById(R.id.tv_value_13)
        tvValue14 = view.findViewById(R.id.tv_value_14)
        tvValue15 = view.findViewById(R.id.tv_value_15)
        tvEmpty = view.findViewById(R.id.tv_empty)
        val combinedChart: DyCombinedChart = view.findViewById(R.id.chart_wrapper)
        chartController = F10FinancialChartController(combinedChart, false)
        this.viewModel = ViewModelProviders.of(context as FragmentActivity).get(F10BriefViewModel::class.java)
        this.viewModel.consensusData.observe(context as FragmentActivity, consensusObserver)
    }

    /**
     * Registers the observer again after a detach removed it; if it is still registered with the
     * same activity, LiveData ignores the repeated call.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        this.viewModel.consensusData.observe(context as FragmentActivity, consensusObserver)
    }

    override fun onDetachedFromWindow() {
        // Removing the observer before calling super keeps a detached view from being updated
        // while the activity is still alive.
        this.viewModel.consensusData.removeObserver(consensusObserver)
        super.onDetachedFromWindow()
    }

    /**
     * Builds and shows a DataBean for type 0 (profit) or 1 (income) from dataBeans. A null or
     * empty list only makes tvEmpty visible and leaves the previously shown text and chart in
     * place.
     */
    private fun switchData(type: Int = 0) {
        this.dataBeans?.let {
            if (it.isNotEmpty()) {
                tvEmpty.visibility = View.GONE
                val points = mutableListOf<Point>()
                // Always produces exactly TOTAL_SIZE points so the fixed indices 0..4 below are
                // valid, and entries past the fifth are left out. With three beans, slots 0 to 2
                // hold data and slots 3 and 4 get an all-null placeholder.
                for (i in 0 until TOTAL_SIZE) {
                    val bean = if (dataBeans!!.size > i) {
                        dataBeans!![i]
                    } else {
                        null
                    }
                    if (bean != null) {
                        // The label is the year plus the getPredictKey suffix, so a predicted year
                        // ends in E; bar and line values are chosen by type and by the predict
                        // flag.
                        points.add(Point(
                                bean.year + getPredictKey(bean.isIsPredict),
                                getBarValue(bean, type),
                                getLineValue(bean, type),
                                bean.isIsPredict)
                        )
                    } else {
                        // The placeholder keeps the slot on the chart; its key falls back to --
                        // and its line value is shown as -- by getColorSpannableString.
                        points.add(Point(null, null, null, false))
                    }
                }
                // The header uses the final element of the whole list, which with more than five
                // entries is not one of the charted points.
                val last = dataBeans!!.last()
                val netRevenueKey = getRevenueKey(type, last)
                val netRevenueValue = getRevenueValue(type, last)
                val legend01 = getLegendLabel01(type)
                val legend02 = getLegendLabel02(type)
                val chartData = F10FinancialDataBean(points)
                // Missing labels fall back to --; bar values arrive already multiplied by 10000
                // and are then formatted with a unit.
                val key1 = points[0].typeDesc ?: "--"
                val key2 = points[1].typeDesc ?: "--"
                val key3 = points[2].typeDesc ?: "--"
                val key4 = points[3].typeDesc ?: "--"
                val key5 = points[4].typeDesc ?: "--"
                val value01 = NumberFormatUtils.anyNumber2StringWithUnitCheckNull(points[0].barValue)
                val value02 = NumberFormatUtils.anyNumber2StringWithUnitCheckNull(points[1].barValue)
                val value03 = NumberFormatUtils.anyNumber2StringWithUnitCheckNull(points[2].barValue)
                val value04 = NumberFormatUtils.anyNumber2StringWithUnitCheckNull(points[3].barValue)
                val value05 = NumberFormatUtils.anyNumber2StringWithUnitCheckNull(points[4].barValue)
                val value11 = getColorSpannableString(points[0].lineValue)
                val value12 = getColorSpannableString(points[1].lineValue)
                val value13 = getColorSpannableString(points[2].lineValue)
                val value14 = getColorSpannableString(points[3].lineValue)
                val value15 = getColorSpannableString(points[4].lineValue)
                setData(DataBean(
                        netRevenueKey,
                        netRevenueValue,
                        legend01,
                        legend02,
                        chartData,
                        key1, key2, key3, key4, key5,
                        value01, value02, value03, value04, value05,
                        value11, value12, value13, value14, value15)
                )
                // Returns early so the empty-state line below only runs for null or empty data.
                return
            }
        }
        tvEmpty.visibility = View.VISIBLE
    }

    /**
     * Public entry that writes a DataBean straight into the views; the text fields are always
     * overwritten, while the chart is rebuilt and refreshed only when points is non-null.
     */
    @SuppressLint("CheckResult")
    fun setData(dataBean: DataBean) {
        tvNetRevenueKey.text = dataBean.netRevenueKey
        tvNetRevenueValue.text = dataBean.netRevenueValue
        tvLegend01.text = dataBean.legend01
        tvLegend02.text = dataBean.legend02
        // A new F10FinancialData is filled from the points with false as the second argument, and
        // refresh is called after the assignment so the chart redraws with the new set.
        if (dataBean.chartData.points != null) {
            chartController.data = F10FinancialData().apply {
                initData(dataBean.chartData.points!!, false)
            }
            chartController.refresh()
        }
        tvKey01.text = dataBean.key1
        tvKey02.text = dataBean.key2
        tvKey03.text = dataBean.key3
        tvKey04.text = dataBean.key4
        tvKey05.text = dataBean.key5

        tvValue01.text = dataBean.value01
        tvValue02.text = dataBean.value02
        tvValue03.text = dataBean.value03
        tvValue04.text = dataBean.value04
        tvValue05.text = dataBean.value05

        tvValue11.text = dataBean.value11
        tvValue12.text = dataBean.value12
        tvValue13.text = dataBean.value13
        tvValue14.text = dataBean.value14
        tvValue15.text = dataBean.value15
    }

    /**
     * Null gives a plain -- with no color. Otherwise the percent-formatted text is colored over
     * its whole length by sign: 2.5 uses zhangColor, -1.0 dieColor and 0.0 normalColor.
     */
    private fun getColorSpannableString(value: Double?): SpannableStringBuilder {
        if (value == null) {
            return SpannableStringBuilder("--")
        }
        val string = NumberFormatUtils.anyNumber2StringWithPercentCheckNull(value)
        return SpannableStringBuilder(string).also {
            val color = when {
                value > 0 -> zhangColor
                value < 0 -> dieColor
                else -> normalColor
            }
            it.setSpan(ForegroundColorSpan(color), 0, string.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * Formatted bar value followed by the colored year-on-year percentage in parentheses;
     * appending the SpannableStringBuilder keeps its color span, so only the percentage is tinted.
     */
    private fun getRevenueValue(type: Int, last: F10ConsensusNetBean): SpannableStringBuilder {
        val revenueValueStr = NumberFormatUtils.anyNumber2StringWithUnitCheckNull(getBarValue(last, type))
        return SpannableStringBuilder(revenueValueStr)
                .append("(")
                .append(getColorSpannableString(getLineValue(last, type)))
                .append(")")
    }

    companion object {
        /**
         * Number of chart slots and key/value columns; the fixed indices 0..4 in switchData and
         * the five key and value views rely on it.
         */
        private const val TOTAL_SIZE = 5

        /**
         * Header key made of the first legend label followed by the year and predict suffix in
         * parentheses, so a predicted year Y gives label(YE).
         */
        private fun getRevenueKey(type: Int, last: F10ConsensusNetBean): String {
            return getLegendLabel01(type) + "(" + last.year + getPredictKey(last.isIsPredict) + ")"
        }

        /**
         * Predicted rows read predictProfit or predictIncome and actual rows read profit or
         * income, chosen by type; the value then goes through checkNull, so 12.5 becomes 125000.0.
         */
        private fun getBarValue(bean: F10ConsensusNetBean, type: Int): Double? {
            return if (bean.isIsPredict) {
                checkNull(if (type == 0) bean.predictProfit else bean.predictIncome)
            } else {
                checkNull(if (type == 0) bean.profit else bean.income)
            }
        }

        /**
         * Makes the same row and type choice as getBarValue, but passes the year-on-year values on
         * without scaling.
         */
        private fun getLineValue(bean: F10ConsensusNetBean, type: Int): Double? {
            return if (bean.isIsPredict) {
                if (type == 0) bean.predictProfitYoy else bean.predictIncomeYoy
            } else {
                if (type == 0) bean.profitYoy else bean.incomeYoy
            }
        }

        // Scales a non-null value by 10000; null stays null
        private fun checkNull(value: Double?): Double? {
            return value?.let {
                value * 10000
            } ?: value
        }

        /**
         * Type 0 gives the profit label and any other value the income label; it is used for the
         * first legend and inside the header key.
         */
        private fun getLegendLabel01(type: Int): String {
            return if (type == 0) "净利润" else "营业收入"
        }

        /**
         * Returns the same label for both types, and type is not read.
         */
        private fun getLegendLabel02(type: Int): String {
            return "同比"
        }

        /**
         * Suffix appended to a year in the chart labels, the key row and the header key: E for
         * predicted years, the other text for actual ones.
         */
        private fun getPredictKey(isPredict: Boolean): String {
            return if (isPredict) "E" else "年报"
        }
    }
}
