/*
 * Shows analyst consensus forecasts as a combined bar and line chart, with five year columns and a
 * headline figure. A button pair switches between net profit (type 0) and revenue (type 1).
 * Setting viewModel observes its consensusData; each list is stored in dataBeans and redrawn
 * through switchData. switchData turns up to five entries into chart Points and display strings,
 * packs them into a DataBean and hands it to setData, which fills the TextViews and the chart
 * controller. The selected type lives only in the two buttons' isSelected flags, and the observer
 * stays registered only while the view is attached to a window.
 */
package com.calnetor.iia.stockmarket.marketv3.stock.f10.view

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer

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
import com.calnetor.iia.stockmarket.marketv3.stock.f10.F10BriefViewModel
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import skin.support.widget.SkinCompatLinearLayout

/**
 * 分析师盈利预测图表布局
 */
class AnalystsAgreedContentView : SkinCompatLinearLayout {

    /**
     * Inflates the layout into this view, wires the two type buttons and caches every child view.
     * The three constructors repeat the same body, so a change to one must be copied into the
     * other two, or views built from XML and from code will behave differently.
     */
    constructor(context: Context): super(context){
        val view = View.inflate(context, R.layout.stockmarket_view_f10_analysts_agreed_expand, this)
        radioBtn0 = view.findViewById(R.id.rb_button_01)
        // The initial selection matches switchData's default type 0.
        radioBtn0.isSelected = true
        radioBtn1 = view.findViewById(R.id.rb_button_02)
        // A tap on the button that is already selected does not redraw, but the two tracking calls
        // below run on every tap. switchData() with no argument uses the default type 0 (net
        // profit).
        radioBtn0.setOnClickListener { clicked ->
            if(!radioBtn0.isSelected) {
                radioBtn0.isSelected = true
                radioBtn1.isSelected = false
                switchData()
            }
            ViewClickHookAop.trackViewOnClick(clicked)
            SensorsDataAutoTrackHelper.trackViewOnClick(clicked)
        }
        // Selecting the second button redraws with type 1, so both switchData and getLegendLabel01
        // show revenue fields and labels.
        radioBtn1.setOnClickListener { clicked ->
            if(!radioBtn1.isSelected) {
                radioBtn1.isSelected = true
                radioBtn0.isSelected = false
                switchData(1)
            }
            ViewClickHookAop.trackViewOnClick(clicked)
            SensorsDataAutoTrackHelper.trackViewOnClick(clicked)
        }
        // The key and value fields map to the five chart columns left to right: tvKey0n holds the
        // year label, tvValue0n the bar amount, and tvValue1n the coloured year-on-year change.
        tvLegend01 = view.findViewById(R.id.tv_legend_01)
        tvLegend02 = view.findViewById(R.id.tv_legend_02)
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
        // The chart is used only to build chartController, and all later drawing goes through that
        // controller.
        val chart: DyCombinedChart = view.findViewById(R.id.chart_wrapper)
        chartController = F10FinancialChartController(chart, false)
    }

    /**
     * Same setup as the single-argument constructor, used when the view is inflated from XML.
     */
    constructor(context: Context, attrs: AttributeSet): super(context, attrs){
        val view = View.inflate(context, R.layout.stockmarket_view_f10_analysts_agreed_expand, this)
        radioBtn0 = view.findViewById(R.id.rb_button_01)
        radioBtn0.isSelected = true
        radioBtn1 = view.findViewById(R.id.rb_button_02)
        radioBtn0.setOnClickListener { clicked ->
            if(!radioBtn0.isSelected) {
                radioBtn0.isSelected = true
                radioBtn1.isSelected = false
                switchData()
            }
            ViewClickHookAop.trackViewOnClick(clicked)
            SensorsDataAutoTrackHelper.trackViewOnClick(clicked)
        }
        radioBtn1.setOnClickListener { clicked ->
            if(!radioBtn1.isSelected) {
                radioBtn1.isSelected = true
                radioBtn0.isSelected = false
                switchData(1)
            }
            ViewClickHookAop.trackViewOnClick(clicked)
            SensorsDataAutoTrackHelper.trackViewOnClick(clicked)
        }
        tvLegend01 = view.findViewById(R.id.tv_legend_01)
        tvLegend02 = view.findViewById(R.id.tv_legend_02)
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
        val chart: DyCombinedChart = view.findViewById(R.id.chart_wrapper)
        chartController = F10FinancialChartController(chart, false)
    }

    /**
     * Same setup as the other constructors, with a default style attribute passed to the
     * superclass.
     */
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int): super(context, attrs, defStyleAttr){
        val view = View.inflate(context, R.layout.stockmarket_view_f10_analysts_agreed_expand, this)
        radioBtn0 = view.findViewById(R.id.rb_button_01)
        radioBtn0.isSelected = true
        radioBtn1 = view.findViewById(R.id.rb_button_02)
        radioBtn0.setOnClickListener { clicked ->
            if(!radioBtn0.isSelected) {
                radioBtn0.isSelected = true
                radioBtn1.isSelected = false
                switchData()
            }
            ViewClickHookAop.trackViewOnClick(clicked)
            SensorsDataAutoTrackHelper.trackViewOnClick(clicked)
        }
        radioBtn1.setOnClickListener { clicked ->
            if(!radioBtn1.isSelected) {
                radioBtn1.isSelected = true
                radioBtn0.isSelected = false
                switchData(1)
            }
            ViewClickHookAop.trackViewOnClick(clicked)
            SensorsDataAutoTrackHelper.trackViewOnClick(clicked)
        }
        tvLegend01 = view.findViewById(R.id.tv_legend_01)
        tvLegend02 = view.findViewById(R.id.tv_legend_02)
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
        val chart: DyCombinedChart = view.findViewById(R.id.chart_wrapper)
        chartController = F10FinancialChartController(chart, false)
    }

    /** 原始的数据集合 */
    private var dataBeans: List<F10ConsensusNetBean>? = null

    /**
     * These colours are read once, when the view is created. getColorSpannableString uses them for
     * positive, negative and zero change values.
     */
    private val zhangColor: Int = SkinColorUtils.getSkinColor(Utils.getContext(), "tc_market_zhang")
    private val dieColor: Int = SkinColorUtils.getSkinColor(Utils.getContext(), "tc_market_die")
    private val normalColor: Int = SkinColorUtils.getSkinColor(Utils.getContext(), "tc_market_default")

    /**
     * The isSelected states of these two buttons are the only record of the chosen type. The
     * observer reads radioBtn1.isSelected to redraw with the same type.
     */
    private val radioBtn0: TextView
    private val radioBtn1: TextView
    private val tvLegend01: TextView
    private val tvLegend02: TextView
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
    private val chartController: F10FinancialChartController

    /**
     * Assigning a model registers consensusObserver at once, using the activity as lifecycle
     * owner. LiveData ignores a second observe call with the same observer and owner, so the later
     * call in onAttachedToWindow does not add a duplicate.
     */
    var viewModel: F10BriefViewModel? = null
        set(viewModel) {
            field = viewModel
            // The view's context must be a FragmentActivity, or this cast throws. Each new list is
            // redrawn with the currently selected type.
            viewModel?.consensusData?.observe(context as FragmentActivity, consensusObserver)
        }

    /**
     * A null list is accepted and stored. switchData then shows the empty text instead of drawing.
     */
    private val consensusObserver = Observer<List<F10ConsensusNetBean>?> { dataBeans ->
        this.dataBeans = dataBeans
        // The list is stored before this call because switchData reads the field, not the lambda
        // argument.
        switchData(if (radioBtn1.isSelected) 1 else 0)
    }

    // The observer is bound to the activity's lifecycle, so it is removed while this view is
    // detached and added again when it is attached.
    override fun onAttachedToWindow() {
        // Registering again after reattaching makes LiveData deliver its latest value once the
        // owner is active, which redraws the view.
        super.onAttachedToWindow()
        viewModel?.consensusData?.observe(context as FragmentActivity, consensusObserver)
    }

    override fun onDetachedFromWindow() {
        // Removal comes before the superclass call, so no update reaches the view after it leaves
        // the window.
        viewModel?.consensusData?.removeObserver(consensusObserver)
        super.onDetachedFromWindow()
    }

    /**
     * 切换数据
     * @param type 0 净利润, 1 营业收入
     */
    private fun switchData(type: Int = 0) {
        // When the list is null or empty, only tvEmpty is changed and the method returns. The
        // chart and texts keep whatever they last showed.
        dataBeans?.let {
            if (it.isEmpty()) {
                tvEmpty.visibility = VISIBLE
                return
            }
        }?: run {
            tvEmpty.visibility = VISIBLE
            return
        }
        // From here on, dataBeans is known to be non-null and non-empty.
        tvEmpty.visibility = GONE
        val dataSeries = ArrayList<Point>()
        // 最多显示5条数据, 不足的显示空白即可
        for (i in 0 until TOTAL_SIZE) {
            // Indexes past the end of the list give null. For example, a list of 3 fills indexes 3
            // and 4 with empty Points, which later show "--".
            val bean = dataBeans?.let {
                if (it.size>i) {
                    it[i]
                } else {
                    null
                }
            }
            if (bean != null) {
                // The label is the year with a suffix: a predicted entry with year N gives "NE",
                // and an actual one gives "N年报".
                val typeDesc = bean.year.toString() + getPredictKey(bean.isIsPredict)
                val barValue = getBarValue(bean, type)
                val lineValue = getLineValue(bean, type)
                val isPredict = bean.isIsPredict
                dataSeries.add(Point(typeDesc, barValue, lineValue, isPredict))
            } else {
                dataSeries.add(Point(null, null, null, false))
            }
        }
        // The headline uses the last entry of the whole list, not the fifth column. With 7 entries
        // it shows entry 6, which has no column. The earlier early return keeps this !! from
        // failing.
        val last = dataBeans!!.last()
        val netRevenueKey = getRevenueKey(type, last)
        val netRevenueValue = getRevenueValue(netRevenueKey, type, last)
        val legend01 = getLegendLabel01(type)
        val legend02 = getLegendLabel02(type)
        val dataBean = F10FinancialDataBean(dataSeries)
        // dataSeries always holds exactly TOTAL_SIZE entries, so indexes 0 to 4 are valid only
        // while TOTAL_SIZE is at least 5.
        val key1 = dataSeries[0].typeDesc ?: "--"
        val key2 = dataSeries[1].typeDesc ?: "--"
        val key3 = dataSeries[2].typeDesc ?: "--"
        val key4 = dataSeries[3].typeDesc ?: "--"
        val key5 = dataSeries[4].typeDesc ?: "--"
        // The bar values have already been multiplied by 10000 in getBarValue. A null value from
        // an empty slot goes to the formatter unchanged.
        val value01: String = NumberFormatUtils.anyNumber2StringWithUnitCheckNull(dataSeries[0].barValue)
        val value02: String = NumberFormatUtils.anyNumber2StringWithUnitCheckNull(dataSeries[1].barValue)
        val value03: String = NumberFormatUtils.anyNumber2StringWithUnitCheckNull(dataSeries[2].barValue)
        val value04: String = NumberFormatUtils.anyNumber2StringWithUnitCheckNull(dataSeries[3].barValue)
        val value05: String = NumberFormatUtils.anyNumber2StringWithUnitCheckNull(dataSeries[4].barValue)
        // A missing year-on-year value gives an uncoloured "--". Otherwise the percentage is
        // coloured by its sign.
        val value11 = dataSeries[0].lineValue.getColorSpannableString()
        val value12 = dataSeries[1].lineValue.getColorSpannableString()
        val value13 = dataSeries[2].lineValue.getColorSpannableString()
        val value14 = dataSeries[3].lineValue.getColorSpannableString()
        val value15 = dataSeries[4].lineValue.getColorSpannableString()
        // set data
        val dataBeans = DataBean(netRevenueKey, netRevenueValue, legend01, legend02, dataBean, key1, key2, key3, key4, key5,
                value01, value02, value03, value04, value05, value11, value12, value13, value14, value15)
        // The local named dataBeans shadows the field and holds only this one display bundle.
        setData(dataBeans)
    }

    /**
     * Public, so a caller can push a prepared DataBean directly. If chartData.points is null, the
     * chart is not touched and keeps its previous data, while all the texts are still replaced.
     */
    fun setData(dataBean: DataBean) {
        tvNetRevenueValue.text = dataBean.netRevenueValue
        tvLegend01.text = dataBean.legend01
        tvLegend02.text = dataBean.legend02
        dataBean.chartData.points?.let { points->
            val data = F10FinancialData()
            // A fresh F10FinancialData is built on each call, so the chart never merges old and
            // new points.
            data.initData(points, false)
            // refresh is called after setData so the controller redraws with the new data.
            chartController.setData(data)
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
     * Holds fully formatted display values for one type. netRevenueValue already contains the
     * label, amount and coloured change. The SpannableStringBuilder fields carry colour spans.
     */
    data class DataBean(val netRevenueKey: String,
                        val netRevenueValue: SpannedString,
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
                        val value15: SpannableStringBuilder)

    /**
     * 获取颜色 SpannableString
     * @receiver 数值, 为空时显示 "--"
     * @return SpannableString
     */
    private fun Double?.getColorSpannableString(): SpannableStringBuilder {
        /**
         * Null returns plain "--" with no span, so a missing change is never coloured.
         */
        this?: return SpannableStringBuilder("--")
        val text: String = NumberFormatUtils.anyNumber2StringWithPercentCheckNull(this)
        val spannableString = SpannableStringBuilder(text)
        /**
         * The colour comes from the raw number, not the formatted text: 12.5 gives zhangColor,
         * -3.0 gives dieColor, and 0.0 gives normalColor. NaN fails both comparisons and also gets
         * normalColor.
         */
        val span = ForegroundColorSpan(
                when {
                    this > 0 -> zhangColor
                    this < 0 -> dieColor
                    else -> normalColor
                })
        /**
         * The span covers the whole formatted text. The exclusive flags keep text appended later
         * around it uncoloured, as getRevenueValue relies on.
         */
        spannableString.setSpan(span, 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    /**
     * Builds "key amount(change)", for example "净利润(NE) <amount>(<coloured %>)". The same scaled
     * bar value and change as the chart are used. Appending the SpannableStringBuilder keeps its
     * colour span, and SpannedString returns an immutable copy.
     */
    private fun getRevenueValue(key: String, type: Int, last: F10ConsensusNetBean): SpannedString {
        val value = SpannableStringBuilder()
        value.append(key)
        value.append(" ")
        value.append(NumberFormatUtils.anyNumber2StringWithUnitCheckNull(getBarValue(last, type)))
        value.append("(")
        value.append(getLineValue(last, type).getColorSpannableString())
        value.append(")")
        return SpannedString(value)
    }

    companion object {
        /**
         * The number of chart columns and text slots. switchData and DataBean both assume five.
         */
        private const val TOTAL_SIZE = 5

        /**
         * Any type other than 0 is treated as revenue.
         */
        private fun getLegendLabel01(type: Int): String {
            return if (type == 0) "净利润" else "营业收入"
        }

        /**
         * The second legend label is the same for every type, so the argument is ignored.
         */
        private fun getLegendLabel02(type: Int): String {
            return "同比"
        }

        /**
         * Every year label uses the same suffix rule, so the headline and the columns read the
         * same way.
         */
        private fun getPredictKey(isPredict: Boolean): String {
            return if (isPredict) "E" else "年报"
        }

        /**
         * The headline key is the first legend label plus the year and suffix of the given entry,
         * for example "营业收入(N年报)" for an actual entry with type 1.
         */
        private fun getRevenueKey(type: Int, last: F10ConsensusNetBean): String {
            return getLegendLabel01(type) + "(" + last.year + getPredictKey(last.isIsPredict) + ")"
        }

        /**
         * 判空否则 *10000
         */
        private fun checkNull(value: Double?): Double? {
            // Null stays null, so an empty slot still shows as missing. Otherwise the value is
            // multiplied, for example 1.5 becomes 15000.0 before formatting with a unit.
            return value?.let { it * 10000 }
        }

        /**
         * Picks one of four fields: isIsPredict chooses the predicted or actual pair, and type
         * chooses profit (0) or income (any other value). For example, a predicted entry with type
         * 1 reads predictIncome.
         */
        private fun getBarValue(bean: F10ConsensusNetBean, type: Int): Double? {
            return if (bean.isIsPredict) {
                if (type == 0) {
                    checkNull(bean.predictProfit)
                } else {
                    checkNull(bean.predictIncome)
                }
            } else {
                if (type == 0) {
                    checkNull(bean.profit)
                } else {
                    checkNull(bean.income)
                }
            }
        }

        /**
         * Uses the same two-way choice as getBarValue but reads the year-on-year fields. These are
         * not scaled and go straight to the percent formatter.
         */
        private fun getLineValue(bean: F10ConsensusNetBean, type: Int): Double? {
            return if (bean.isIsPredict) {
                if (type == 0) {
                    bean.predictProfitYoy
                } else {
                    bean.predictIncomeYoy
                }
            } else {
                if (type == 0) {
                    bean.profitYoy
                } else {
                    bean.incomeYoy
                }
            }
        }
    }

}
