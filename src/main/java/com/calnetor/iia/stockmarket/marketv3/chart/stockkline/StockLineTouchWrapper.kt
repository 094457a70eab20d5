/*
 * Keeps the kline chart's text legends, sub-chart selector button, price-adjustment label and
 * area-statistics toggle in step with chart data and touch gestures. Data arrives through
 * onNewData and onLoadMoreData. The gesture callbacks switch the legends between the newest bar
 * and the touched bar, while the mask wrapper shows the detail panel for the touched bar. The
 * current sub-chart type lives in both settingService and the chart's subController, so the paths
 * that change it write both before redrawing. Scrolling near the start of the data asks the view
 * model for older bars, keyed by the first bar's date and time.
 */
package com.calnetor.iia.stockmarket.marketv3.chart.stockkline

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.CheckedTextView
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_chart_v2.controller_calnetor.kline.CombinedKlineAxisWrapper
import com.calnetor.common_chart_v2.controller_calnetor.kline.KLineBean
import com.calnetor.common_chart_v2.controller_calnetor.kline.KlineChartData
import com.calnetor.common_chart_v2.controller_calnetor.kline.KlineUtils
import com.calnetor.iia.module_common.utils.ShapeUtils
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.marketv3.chart.timesharing.history.HistoryTimeSharingViewModel
import com.calnetor.iia.stockmarket.marketv3.common.wrapper.KLineSubChartEnum
import com.calnetor.iia.stockmarket.marketv3.common.wrapper.SubChartSwitchDialogWrapper
import com.calnetor.irr.rrp_api.servicestock.setting.AvgLineEnum
import com.calnetor.irr.rrp_api.servicestock.setting.ChufuquanEnum
import com.calnetor.irr.rrp_api.servicestock.setting.EKlineSubChart
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.data.ChartData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import skin.support.utils.SkinPreference

/**
 * Must be built after the chart has inflated its child views, because the constructor looks up the
 * legend, button and label views by id at once.
 */
class StockLineTouchWrapper(private val klineChart: StockKlineChart) : CombinedKlineAxisWrapper.IKlineGestureListener {

    /**
     * Must be assigned before historyTimeSharingWrapper is first used in onAttachedToWindow or
     * onChartGestureEnd, because that lazy wrapper reads this value only once, when it is created.
     */
    var historyViewModel: HistoryTimeSharingViewModel? = null
    /**
     * The init block creates the mask wrapper from this property, which evaluates it during
     * construction, so the view model is fixed from then on.
     */
    private val viewModel by lazy { klineChart.viewModel }
    private val settingService by lazy { klineChart.settingService }
    private val tvMaTop: TextView = klineChart.findViewById(R.id.tv_ma_top)
    private val tvSubDes: TextView = klineChart.findViewById(R.id.tv_sub_des)
    private val btnChangeSubType: TextView = klineChart.findViewById(R.id.btn_change_sub_type)
    private var tvFuQuanType: TextView? = klineChart.findViewById(R.id.tv_fuQuan_type)
    private var tvAreaStatistics: CheckedTextView? = klineChart.findViewById(R.id.tv_area_statistics)
    private val historyTimeSharingWrapper by lazy {
        StockKlineHistoryTimeSharingWrapper(klineChart.context, historyViewModel, klineChart.data, klineChart.combinedWrapper)
    }
    /**
     * Holds the chart's data container; its current value is read on each use, so the legends see
     * the latest loaded data.
     */
    private val data by lazy { klineChart.data }
    private val maskWrapper: StockKlineMaskWrapper
    private var subChartSwitchDialog: SubChartSwitchDialogWrapper? = null

    init {
        // The button background colour depends on the active skin: one resource for the "light"
        // skin and another for every other skin.
        if ("light" == SkinPreference.getInstance().skinName) {
            btnChangeSubType.background = ShapeUtils.createRectRadius(R.color.color_H2, 1) as Drawable
        } else {
            btnChangeSubType.background = ShapeUtils.createRectRadius(R.color.color_10W1, 1) as Drawable
        }
        maskWrapper = StockKlineMaskWrapper(klineChart, viewModel)
        tvFuQuanType?.setOnClickListener { onFuQuanClick(it) }
        tvAreaStatistics?.setOnClickListener { onAreaStatisticsClick(it) }
    }

    private fun onFuQuanClick(view: View) {
        ARouter.getInstance().build("/stockmarket/kline/settings")
                .withString("type", viewModel?.type ?: "")
                .navigation()
    }

    private fun onAreaStatisticsClick(view: View) {
        // Only the LiveData gets the new value; the check mark itself changes through
        // changeAreaStatisticsChecked.
        val checked = !tvAreaStatistics!!.isChecked
        viewModel?.areaStatisticsSwitch?.postValue(checked)
    }

    fun changeAreaStatisticsChecked(isChecked: Boolean) {
        tvAreaStatistics?.isChecked = isChecked
    }

    // --------------------------------------- 副 图 ---------------------------------------
    fun initBtnChangeSubType() {
        val chartSubType = klineChart.context

        // Picking an entry in the dialog goes to changeSubType, which stores the type and redraws
        // the legends.
        subChartSwitchDialog = SubChartSwitchDialogWrapper(chartSubType, btnChangeSubType, {
            changeSubType(it)
        })

        btnChangeSubType.setOnClickListener { subChartSwitchDialog?.show() }
        refreshBtnSubType()
    }

    fun onNewData(it: KlineChartData) {
        // While the mask is shown, the legends describe the highlighted bar, so new data must not
        // replace them with the newest bar.
        if (!maskWrapper.isShow) {
            refreshAllDes(it)
        }
        refreshSubChartType()
        refreshFuQuanTypeView()
        refreshAreaStatistics()
    }

    fun onLoadMoreData(it: KlineChartData) {
        if (!maskWrapper.isShow) {
            refreshAllDes(it)
        }
    }

    fun onAttachedToWindow() {
        refreshSubChartType()
        historyTimeSharingWrapper.onAttachedToWindow()
    }

    fun onDetachedFromWindow() {
        historyTimeSharingWrapper.onDetachedFromWindow()
    }

    // --------------------------------------- 点 击 手 势 相 关 回 调 ---------------------------------------

    override fun onHighlightHide(chart: Chart<out ChartData<*>>?) {
        // Clearing the shared highlight first means onChartGestureEnd later passes null to the
        // history wrapper. The legends then go back to the newest bar.
        viewModel?.kLineHighlightData?.value = null
        maskWrapper.hide()

        data?.value?.let { refreshAllDes(it) }
    }

    override fun onHighlightSelected(chart: Chart<out ChartData<*>>, entry: Entry?, h: Highlight) {
        // Only entries that carry a KLineBean can fill the legends and the mask; any other tap is
        // ignored.
        if (entry == null || entry.data !is KLineBean) {
            return
        }
        viewModel?.kLineHighlightData?.value = entry.data as KLineBean
        maskWrapper.showMask(chart, entry.data as KLineBean, h)
        refreshAllDes(entry.data as KLineBean)
    }

    /**
     * Passes the bar kept by onHighlightSelected, or null after onHighlightHide.
     */
    override fun onChartGestureEnd(chart: Chart<out ChartData<*>>?) {
        val kLineBean = viewModel?.kLineHighlightData?.value
        historyTimeSharingWrapper.onChartGestureEnd(kLineBean)
    }

    override fun onChartSingleTapped(chart: Chart<out ChartData<*>>?) {
        // Only taps on the sub chart are handled. The sub controller picks the next type itself,
        // and this code stores that type so that refreshSubChartType does not undo it later.
        if (chart == klineChart.subChart && klineChart.subController != null) {
            klineChart.subController?.onChartSingleTapped()
            val chartType: EKlineSubChart = klineChart.subController!!.curChartType
            settingService.curKlineSubChartType = chartType
            refreshSubDes()
            refreshBtnSubType()
        }
    }

    // --------------------------------------- K线走势相关回调 ---------------------------------------

    override fun onKlinePosChanged(low: Float) {
        if (viewModel == null) {
            return
        }
        val chartData = data?.value
        // A request is sent only when the visible position is below the trigger count, more data
        // exists and no request is already running. This prevents duplicate requests while the
        // user keeps scrolling.
        if (chartData != null && low < chartData.loadMoreTriggerMinCount) { // 快到头了
            if (!chartData.isDataAllLoaded) { // 数据还没全部加载完
                val kLineBean = chartData.firstKLineBean
                if (kLineBean != null && !viewModel!!.isKlineMoreOnRequest) {
                    // An empty time becomes "000000" and colons are removed, so "09:30" becomes
                    // "0930". The offset is the date with its dashes removed, followed by these
                    // time digits.
                    var barTime = kLineBean.barTime ?: ""
                    if (TextUtils.isEmpty(barTime)) {
                        barTime = "000000"
                    }
                    if (barTime.contains(":")) {
                        barTime = barTime.replace(":", "")
                    }
                    val tradeTime = barTime
                    var tradeDate = kLineBean.date
                    // A null date on the first bar throws here.
                    tradeDate = tradeDate!!.replace("-", "")
                    val offset = "$tradeDate$tradeTime"
                    viewModel?.requestMoreKline(offset)
                }
            }
        }
    }

    private fun refreshSubChartType() {
        // The list of allowed sub charts is set before the current type, so the type is applied
        // against the current settings.
        klineChart.subController?.setKlineSubCharts(settingService.klineSubChartSettings)

        val chartType = settingService.curKlineSubChartType
        // Enum constants are singletons, so this identity check is enough. Redrawing happens only
        // when the stored type differs from the one shown.
        if (klineChart.subController?.curChartType !== chartType) {
            klineChart.subController?.curChartType = chartType
            refreshSubDes()
            refreshBtnSubType()
        }
    }

    fun changeSubType(it: KLineSubChartEnum) {
        // Converts the dialog's enum into the chart's sub-chart type, then stores it in both the
        // settings and the controller.
        val curChartType = KLineSubChartEnum.map2KlineType(it)
        settingService.curKlineSubChartType = curChartType
        klineChart.subController?.curChartType = curChartType
        data?.value?.let { refreshAllDes(it) }
    }

    fun refreshBtnSubType() {
        val curChartType = klineChart.subController?.curChartType
        if (curChartType != null) {
            // Keeps the button text and the dialog's selected tab showing the same type.
            btnChangeSubType.text = KLineSubChartEnum.translateName(curChartType)
            subChartSwitchDialog?.selectedTab = KLineSubChartEnum.translateEnum(curChartType)
        }
    }

    private fun refreshAllDes(kLineBean: KLineBean) {
        btnChangeSubType.visibility = View.VISIBLE
        refreshMaTop(kLineBean)
        refreshSubDes(kLineBean)
    }

    @SuppressLint("SetTextI18n")
    private fun refreshMaTop(kLineBean: KLineBean) {
        // Builds an HTML string. Each enabled moving average adds a coloured "MA<minutes>:<value>"
        // span, and disabled ones add nothing.
        var sb = "均线:&nbsp;"
        sb += getMaStrByIndex(kLineBean.maIndex0, AvgLineEnum.AVG_LINE_1, "#F5A623")
        sb += getMaStrByIndex(kLineBean.maIndex1, AvgLineEnum.AVG_LINE_2, "#3D7DFF")
        sb += getMaStrByIndex(kLineBean.maIndex2, AvgLineEnum.AVG_LINE_3, "#C42C9C")
        sb += getMaStrByIndex(kLineBean.maIndex3, AvgLineEnum.AVG_LINE_4, "#66CEFD")
        sb += getMaStrByIndex(kLineBean.maIndex4, AvgLineEnum.AVG_LINE_5, "#FD796E")
        tvMaTop.text = Html.fromHtml(sb)
    }

    private fun getMaStrByIndex(value: Float?, maType: AvgLineEnum, color: String): String {
        val settingsMap = settingService.avgLineSettings
        val key = maType.name

        // An entry is shown only when its key is present and its settingsOff flag is true. A null
        // value prints "--".
        return if (settingsMap.containsKey(key) && settingsMap[key]!!.settingsOff) {
            val data = if (value != null) KlineUtils.formatPrice(value) else "--"
            return "<font color='$color'>MA" + settingsMap[key]!!.settingsMinute + ":" + data + "</font>&emsp;"
        } else ""
    }

    /**
     * Uses the newest bar, which is the last one in the list. Null data or an empty list leaves
     * the legends unchanged.
     */
    private fun refreshAllDes(chartData: KlineChartData?) {
        if (chartData != null) {
            val barList = chartData.kLineBeans
            if (!barList.isNullOrEmpty()) {
                val kLineBean = barList[barList.size - 1]
                refreshAllDes(kLineBean)
            }
        }
    }

    private fun refreshSubDes() {
        val chartData = data?.value
        if (chartData != null) {
            val barList = chartData.kLineBeans
            if (!barList.isNullOrEmpty()) {
                val kLineBean = barList[barList.size - 1]
                refreshSubDes(kLineBean)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun refreshSubDes(klineBean: KLineBean) {
        // With no controller, or with a type that has no case below, the empty string clears the
        // sub legend.
        val chartType = klineChart.subController?.curChartType
        var csView = ""
        if (chartType != null) {
            when (chartType) {
                EKlineSubChart.VOLUME -> {
                    // Volume and its averages go through formatVolume, which picks the unit.
                    csView = "总手: " + formatVolume(klineBean.volume?.toFloat()) +
                            "&emsp;<font color='#F5A623'>MA5:" + formatVolume(klineBean.maVolume5) + "</font>" +
                            "&emsp;<font color='#3D7DFF'>10:" + formatVolume(klineBean.maVolume10) + "</font>"
                }
                EKlineSubChart.VALUE -> {
                    // Amounts are formatted as they are and given the 亿 suffix, with no scaling
                    // here.
                    csView = "总额: " + KlineUtils.formatPrice(klineBean.value?.toFloat()) + "亿" +
                            "&emsp;<font color='#F5A623'>MA5:" + KlineUtils.formatPrice(klineBean.maValue5) + "亿</font>" +
                            "&emsp;<font color='#3D7DFF'>10:" + KlineUtils.formatPrice(klineBean.maValue10) + "亿</font>"
                }
                EKlineSubChart.BOLL -> {
                    // The bracketed parameters are fixed label text; they are not read from any
                    // settings.
                    csView = " (20,2)" +
                            "&emsp;<font color='#3D7DFF'>MID:" + KlineUtils.formatPrice(klineBean.bollM) + "</font>" +
                            "&emsp;<font color='#F5A623'>UP:" + KlineUtils.formatPrice(klineBean.bollU) + "</font>" +
                            "&emsp;<font color='#C42C9C'>LOW:" + KlineUtils.formatPrice(klineBean.bollL) + "</font>"
                }
                EKlineSubChart.KDJ -> {
                    csView = " (9,3,3)" +
                            "&emsp;<font color='#F5A623'>K:" + KlineUtils.formatPrice(klineBean.kdjK) + "</font>" +
                            "&emsp;<font color='#3D7DFF'>D:" + KlineUtils.formatPrice(klineBean.kdjD) + "</font>" +
                            "&emsp;<font color='#C42C9C'>J:" + KlineUtils.formatPrice(klineBean.kdjJ) + "</font>"
                }
                EKlineSubChart.MACD -> {
                    csView = " (12,26,9)" +
                            "&emsp;MACD:" + KlineUtils.formatPrice(klineBean.macd) +
                            "&emsp;<font color='#F5A623'>DIF:" + KlineUtils.formatPrice(klineBean.diff) + "</font>" +
                            "&emsp;<font color='#3D7DFF'>DEA:" + KlineUtils.formatPrice(klineBean.dea) + "</font>"
                }
                EKlineSubChart.RSI -> {
                    csView = " (6,12,24)" +
                            "&emsp;<font color='#F5A623'>RSI6:" + KlineUtils.formatPrice(klineBean.rs6) + "</font>" +
                            "&emsp;<font color='#3D7DFF'>RSI12:" + KlineUtils.formatPrice(klineBean.rs12) + "</font>" +
                            "&emsp;<font color='#C42C9C'>RSI24:" + KlineUtils.formatPrice(klineBean.rs24) + "</font>"
                }
                EKlineSubChart.BIAS -> {
                    csView = " (6,12,24)" +
                            "&emsp;<font color='#F5A623'>BIAS6:" + KlineUtils.formatPrice(klineBean.bias6) + "</font>" +
                            "&emsp;<font color='#3D7DFF'>BIAS12:" + KlineUtils.formatPrice(klineBean.bias12) + "</font>" +
                            "&emsp;<font color='#C42C9C'>BIAS24:" + KlineUtils.formatPrice(klineBean.bias24) + "</font>"
                }
                else -> {
                }
            }
        }
        tvSubDes.text = Html.fromHtml(csView)
    }

    private fun refreshFuQuanTypeView() {
        if (tvFuQuanType != null) {
            // Any setting other than NONE or AFTER, including an unknown value, shows 前复权.
            val text = when (settingService.chufuquanSettings) {
                ChufuquanEnum.NONE -> "不复权"
                ChufuquanEnum.AFTER -> "后复权"
                else -> "前复权"
            }
            //有变化时，再设置文字，提升性能
            if (text != tvFuQuanType!!.text) {
                tvFuQuanType?.text = text
            }
        }
    }

    private fun refreshAreaStatistics() {
        tvAreaStatistics?.let {
            // Shown only when the setting allows area statistics and the view model's type is
            // "stock". A null view model hides it.
            it.visibility = if (settingService.areaStatisticsEnable() && viewModel?.type == "stock") View.VISIBLE else View.GONE
        }
    }

    /**
     * Values strictly above 10000 are divided by 10000 and shown with 亿手, so 25000 gives
     * formatPrice(2.5) + "亿手". A value of 10000 or less keeps 万手, and null gives "--".
     */
    private fun formatVolume(volume: Float?): String {
        return if (volume != null) {
            if (volume > 10000) KlineUtils.formatPrice(volume / 10000) + "亿手" else KlineUtils.formatPrice(volume) + "万手"
        } else "--"
    }
}
