/*
 * Base FrameLayout that shows an intraday price chart above a trading sub-chart and keeps the
 * price, average, volume and date labels in step with them. Subclasses supply the root view, the
 * quotation views and the LiveData source; init() must run before initLiveData() because it
 * creates the chart controllers and the sub-chart switch that the observer uses. Touching either
 * chart shows the selected bean's values, and letting go falls back to the controller's latest
 * bean. The chosen sub-chart type is stored in the settings service and read back on attach and
 * after every data update.
 */
package com.calnetor.iia.stockmarket.marketv3.chart.timesharing

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.calnetor.common_chart_v2.controller_calnetor.timesharing.TimeSharingBean
import com.calnetor.common_chart_v2.controller_calnetor.timesharing.TimeSharingChartController
import com.calnetor.common_chart_v2.controller_calnetor.timesharing.TimeSharingChartData
import com.calnetor.common_chart_v2.controller_calnetor.trading.TradingChartController
import com.calnetor.common_chart_v2.utils.SkinColorUtils
import com.calnetor.common_chart_v2.wrapper.CombinedTouchWrapper
import com.calnetor.iia.module_common.utils.NumberFormatUtils
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.module_common.utils.ShapeUtils
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.marketv3.common.wrapper.KLineSubChartEnum
import com.calnetor.iia.stockmarket.marketv3.common.wrapper.SubChartSwitchDialogWrapper
import com.calnetor.irr.rrp_api.servicestock.IStockTableService
import com.calnetor.irr.rrp_api.servicestock.setting.EKlineSubChart
import com.calnetor.irr.rrp_api.servicestock.setting.KLineSettingsService
import com.calnetor.irr.rrp_api.servicestock.superpose.TimeShareSuperposeService
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

import skin.support.utils.SkinPreference

abstract class BaseTimeSharingChartWrapper: FrameLayout {

    /**
     * Holds the saved sub-chart type; init and refreshSubChartType read it, and the switch dialog
     * callback writes it.
     */
    private val settingService by lazy { KLineSettingsService.getService() }
    protected val superposeService by lazy { TimeShareSuperposeService.getService() }
    protected val stockService by lazy { IStockTableService.getService() }

    /**
     * Each lazy lookup runs findViewById on first access and caches that result, so createRootView
     * must already have placed the layout in this view.
     */
    val btnComposition: TextView? by lazy { findViewById<TextView>(R.id.btn_timesharing_composition) }
    private val tvStatus by lazy { findViewById<TextView>(R.id.tv_status) }

    private val btnTrading by lazy { findViewById<TextView>(R.id.btn_trading) }
    protected val tvCurrentPrice by lazy { findViewById<TextView>(R.id.tv_time_sharing_current_price) }
    private val tvAveragePrice by lazy { findViewById<TextView>(R.id.tv_time_sharing_average_price) }
    private val tvComparingName by lazy { findViewById<TextView>(R.id.tv_time_sharing_comparing_name) }
    private val tvComparingValue by lazy { findViewById<TextView>(R.id.tv_time_sharing_comparing_value) }

    private val tvMaxTrading by lazy { findViewById<TextView>(R.id.tv_trading_max) }
    protected val tvTrading by lazy { findViewById<TextView>(R.id.tv_time_sharing_trading) }
    private val tvHighLightDate by lazy { findViewById<TextView>(R.id.tv_current_date) }

    /**
     * Both controllers stay null until init; callers reach them through safe calls, so data that
     * arrives before init is skipped.
     */
    protected var timeSharingChartController: TimeSharingChartController? = null
    protected var tradingChartController: TradingChartController? = null

    protected var subChartSwitchWrapper: SubChartSwitchDialogWrapper? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Order matters: the root view is created first so the lazy views can resolve, then the
     * controllers, the touch listener and the sub-chart switch.
     */
    open fun init() {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        val context = getContext()
        val view = createRootView(context)
        // Only the skin named "light" gets the light fills; every other skin name gets the dark
        // ones.
        if ("light" == SkinPreference.getInstance().skinName) {
            btnTrading.background = ShapeUtils.createRectRadius(R.color.color_H2, 1)
            tvHighLightDate.background = ShapeUtils.createRectRadius(R.color.chart_hightligt_block_light, 1)
        } else {
            btnTrading.background = ShapeUtils.createRectRadius(R.color.color_10W1, 1)
            tvHighLightDate.background = ShapeUtils.createRectRadius(R.color.chart_hightligt_block, 1)
        }
        // 数据信息
        initQuotations(context, view)
        //构造器
        val timeSharingChart = view.findViewById<CombinedChart>(R.id.time_sharing_chart)
        timeSharingChartController = TimeSharingChartController(timeSharingChart)
        val tradingChart = view.findViewById<CombinedChart>(R.id.trading_chart)
        tradingChartController = TradingChartController(tradingChart)
        //监听器
        val wrapper = CombinedTouchWrapper()
        // One listener serves both charts through the touch wrapper, so a selection on either
        // chart updates the same header labels.
        wrapper.setOnValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry?, h: Highlight) {
                // Only entries whose payload is a TimeSharingBean update the labels; any other
                // entry is ignored.
                if (e != null && e.data is TimeSharingBean) {
                    refreshHighLightDate(timeSharingChart, e.data as TimeSharingBean, h)
                    setTimeSharingView(e.data as TimeSharingBean)
                    // Passing true makes setTradingView show the bean's own cumulative figure
                    // instead of the controller's total.
                    setTradingView(e.data as TimeSharingBean, true)
                }
            }

            override fun onNothingSelected() {
                tvHighLightDate.visibility = GONE
                // With no selection, the labels go back to the newest bean held by the price
                // controller.
                val latestBean = timeSharingChartController?.latestBean
                setTimeSharingView(latestBean)
                setTradingView(latestBean, false)
            }
        })
        wrapper.addChart(timeSharingChart)
        wrapper.addChart(tradingChart)
        // 扩展指数
        btnComposition?.setTextColor(ContextCompat.getColor(context, R.color.color_B13))
        btnComposition?.setBackgroundColor(SkinColorUtils.getSkinColor(context, "tc_3w1_10_3D7DFF"))

        // The callback passes 0 or 10 to switchData, depending on the tab name; any other name
        // changes no data but still refreshes the labels.
        subChartSwitchWrapper = SubChartSwitchDialogWrapper(context, btnTrading, {
            when (it.typeName) {
                "成交量" -> {
                    tradingChartController?.let { trading ->
                        trading.switchData(0)
                    }
                    // Saving the choice here lets refreshSubChartType restore the same tab later.
                    settingService.curTimeSharingSubChartType = EKlineSubChart.VOLUME
                }
                "成交额" -> {
                    tradingChartController?.let { trading ->
                        trading.switchData(10)
                    }
                    settingService.curTimeSharingSubChartType = EKlineSubChart.VALUE
                }
                else -> {}
            }
            refreshChartTradingView()
        }, false)

        // Start on the saved tab so the dialog and the labels agree before any data arrives.
        subChartSwitchWrapper?.selectedTab = KLineSubChartEnum.translateEnum(settingService.curTimeSharingSubChartType)

        RxJavaUtils.viewClick(btnTrading) {
            subChartSwitchWrapper?.show()
        }
        initOtherViews(view)
    }

    /**
     * The context is cast to FragmentActivity and used as the lifecycle owner, so this view must
     * sit in a FragmentActivity.
     */
    protected fun initLiveData() {
        // 数据感知
        currentLiveData()?.observe(context as FragmentActivity, Observer { data ->
            // 添加数据
            visibility = VISIBLE
            // Every emission shows the view and removes the loading bar, even when the data is
            // null.
            hideLoading()
            data?.let { chartData ->
                // 设置时分数据
                chartData.timeSharingData?.let { timeSharingData ->
                    timeSharingChartController?.status = chartData.status
                    // Status, price and the auction flag are set before data and refresh(), so the
                    // redraw uses them.
                    timeSharingChartController?.price = chartData.price
                    timeSharingChartController?.setHasAuction(chartData.hasAuction)
                    timeSharingChartController?.data = timeSharingData
                    timeSharingChartController?.refresh()
                    // After a refresh the header shows the newest bean.
                    setTimeSharingView(timeSharingChartController?.latestBean)
                }
                // 设置成交数据
                chartData.tradingData?.let { tradingData ->
                    tradingChartController?.status = chartData.status
                    tradingChartController?.setHasAuction(chartData.hasAuction)
                    tradingChartController?.data = tradingData
                    tradingChartController?.refresh()
                }
                // 设置成交量，最大成交量
                refreshChartTradingView()
                // 设置状态
                if (chartData.status == "停牌" || chartData.status == "已退市") {
                    tvCurrentPrice.text = "最新：--"
                    tvAveragePrice.text = "均价：--"
                    tvStatus.text = chartData.status
                    tvStatus.setTextColor(SkinColorUtils.getSkinColor(context, "tc_50w1_a5a5a5"))
                    tvStatus.visibility = VISIBLE
                } else {
                    findViewById<View>(R.id.ll_middle).visibility = VISIBLE
                    tvStatus.visibility = GONE
                }
                // Each data update also re-syncs the tab with the saved setting.
                refreshSubChartType()
            }
        })
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Picks up any change to the saved type made while this view was detached.
        refreshSubChartType()
    }

    // 同步设置中保存的副图类型
    fun refreshSubChartType() {
        val subChartType = KLineSubChartEnum.translateEnum(settingService.curTimeSharingSubChartType)
        if (subChartSwitchWrapper != null) {
            // The tab and labels change only when the saved type differs, so repeated calls do
            // nothing.
            if (subChartType != subChartSwitchWrapper!!.selectedTab) {
                subChartSwitchWrapper!!.selectedTab = subChartType
                refreshChartTradingView()
            }
        }
    }

    /**
     * Non-null tradingChartController implies init ran, and init also created
     * subChartSwitchWrapper, which is dereferenced below.
     */
    private fun refreshChartTradingView() {
        if (tradingChartController != null) {
            setTradingView(tradingChartController?.latestBean, false)
            setMaxTradingView()
            btnTrading.text = subChartSwitchWrapper!!.selectedTab.typeName
        }
    }

    abstract fun createRootView(context: Context): View
    abstract fun initQuotations(context: Context, view: View)
    open fun initOtherViews(view: View) {}
    abstract fun currentLiveData(): MutableLiveData<TimeSharingChartData>?

    protected open fun setTextComparing(data: TimeSharingBean?) {}
    /**
     * Change and percent come from the bean's close and preClose: close 10.5 and preClose 10 give
     * diff 0.5 and percent 0.05. A preClose of 0 gives a percent of 0 rather than dividing by
     * zero. The colour instead compares against the controller price's prevClosePrice. Without a
     * controller price only the average and comparing texts update.
     */
    protected open fun setTimeSharingView(latestBean: TimeSharingBean?) {
        val timeSharingData = timeSharingChartController?.price
        if (latestBean != null) {
            if (timeSharingData != null) {
                val latestBeanClosePrice = latestBean.closePrice
                val latestBeanPreClosePrice = latestBean.preClose
                val diff: Double = latestBeanClosePrice - latestBeanPreClosePrice
                val percent = if (latestBeanPreClosePrice != 0.0) diff / latestBeanPreClosePrice else 0.0
                tvCurrentPrice.text = "最新：" + NumberFormatUtils.number2RoundCheckNull(latestBeanClosePrice) +
                        " " + NumberFormatUtils.anyNumber2StringWithUnitCheckNull(diff, true) +
                        " " + NumberFormatUtils.anyNumber2StringWithPercentCheckNull(percent, true)

                tvCurrentPrice.setTextColor(
                        when {
                            // Above the previous close uses the rise colour, below it the fall
                            // colour, and equal uses the default colour.
                            latestBean.closePrice > timeSharingData.prevClosePrice -> {
                                SkinColorUtils.getSkinColor(context, "tc_market_zhang")
                            }
                            latestBean.closePrice < timeSharingData.prevClosePrice -> {
                                SkinColorUtils.getSkinColor(context, "tc_market_die")
                            }
                            else -> {
                                SkinColorUtils.getSkinColor(context, "tc_market_default")
                            }
                        }
                )
            }
            setTextAveragePrice(latestBean)
            setTextComparing(latestBean)
        }
    }

    protected open fun setTextAveragePrice(latestBean: TimeSharingBean?) {
        latestBean?.let {
            val sb = StringBuilder()
            sb.append("均价：").append(NumberFormatUtils.number2RoundCheckNull(it.average))
            tvAveragePrice.text = sb.toString()
            tvAveragePrice.setTextColor(SkinColorUtils.getSkinColor(context, "chart_line_2"))
        }
    }

    /**
     * A non-positive maximum gives an empty label. On the volume tab the value is divided by 100
     * and labelled 手. Above 10000 it goes through the unit formatter, otherwise it is truncated to
     * an integer: 350000 becomes "3500手". On the turnover tab the value is formatted unchanged.
     */
    private fun setMaxTradingView() {
        tradingChartController?.maxData?.let { maxVolume ->
            val volumeStr = when {
                maxVolume <= 0.0 -> {
                    ""
                }
                else -> {
                    when (subChartSwitchWrapper?.selectedTab) {
                        KLineSubChartEnum.VOLUME -> {
                            val afterConverted = maxVolume / 100
                            if (afterConverted > 10000.0) {
                                NumberFormatUtils.anyNumber2StringWithUnitCheckNull(afterConverted) + "手"
                            } else {
                                "${afterConverted.toInt()}手"
                            }
                        }
                        KLineSubChartEnum.TURNOVER -> {
                            NumberFormatUtils.anyNumber2StringWithUnitCheckNull(maxVolume)
                        }
                        else -> { "" }
                    }
                }
            }
            tvMaxTrading.text = volumeStr
        }
    }

    /**
     * When not highlighting, the label shows the controller's running total. A null volume total
     * sets the text to null, and a missing turnover total counts as 0.0. When highlighting, it
     * shows the selected bean's own totals, and a null bean leaves the text unchanged.
     */
    open fun setTradingView(latestBean: TimeSharingBean?, isHighlight: Boolean) {
        if(!isHighlight){
            val totalVolumeStr = when (subChartSwitchWrapper?.selectedTab) {
                KLineSubChartEnum.VOLUME -> {
                    val totalVolume = tradingChartController?.totalVolume
                    if(totalVolume != null){
                        val afterConverted = totalVolume / 100
                        // For example, a total of 2500000 becomes 25000 after dividing by 100,
                        // which exceeds 10000 and so is unit-formatted.
                        if (afterConverted > 10000.0) {
                            NumberFormatUtils.anyNumber2StringWithUnitCheckNull(afterConverted) + "手"
                        } else {
                            "${afterConverted.toInt()}手"
                        }
                    } else {
                        null
                    }
                }
                KLineSubChartEnum.TURNOVER -> {
                    val totalValue = tradingChartController?.totalValue ?: 0.0
                    NumberFormatUtils.anyNumber2StringWithUnitCheckNull(totalValue)
                }
                else -> { "" }
            }
            tvTrading.text = totalVolumeStr
        } else {
            latestBean?.let {
                // Any tab other than volume or turnover gives an empty label.
                val str =  when (subChartSwitchWrapper?.selectedTab) {
                    KLineSubChartEnum.VOLUME -> {
                        val afterConverted = it.totalVolume / 100
                        if (afterConverted > 10000.0) {
                            NumberFormatUtils.anyNumber2StringWithUnitCheckNull(afterConverted) + "手"
                        } else {
                            "${afterConverted.toInt()}手"
                        }
                    }
                    KLineSubChartEnum.TURNOVER -> {
                        NumberFormatUtils.anyNumber2StringWithUnitCheckNull(it.totalValue)
                    }
                    else -> { "" }
                }
                tvTrading.text = str
            }
        }
    }

    /**
     * Centres the date label on the highlight's x position, clamped to between 0 and the chart
     * width minus the label width.
     */
    private fun refreshHighLightDate(chart: Chart<*>, data: TimeSharingBean, h: Highlight) {
        tvHighLightDate.visibility = VISIBLE
        tvHighLightDate.text = data.time
        // Before the first layout the measured width is 0, so the label is measured unconstrained
        // to get a width for the clamp. Later text changes reuse that first width.
        if (tvHighLightDate.measuredWidth == 0) {
            tvHighLightDate.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        }
        // With a label 80 wide, xPx 20 gives -20, which clamps to 0. On a 400-wide chart, xPx 390
        // gives 350, which clamps to 320.
        var left = h.xPx - tvHighLightDate.measuredWidth/2
        val right = chart.width - tvHighLightDate.measuredWidth
        if (left < 0f) {
            left = 0f
        }
        if (left > right) {
            left = right.toFloat()
        }
        tvHighLightDate.x = left
    }

    open fun hideLoading() {
        // The loading bar is removed from its parent, so later calls find nothing and do nothing.
        val loadingView = findViewById<View>(R.id.pb_loading)
        if (loadingView != null && loadingView.parent != null) {
            (loadingView.parent as ViewGroup).removeView(loadingView)
        }
    }
}
