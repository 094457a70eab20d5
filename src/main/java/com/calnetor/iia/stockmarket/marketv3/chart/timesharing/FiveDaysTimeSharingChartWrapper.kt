/*
 * Shows a five-day intraday price chart with a trading sub-chart beneath it, plus text rows for
 * the latest price, the average price, the traded amount and the sub-chart maximum. Data arrives
 * through chartViewModel.fiveDaysTimeSharingData. Each emission is pushed into the main and
 * sub-chart controllers first, and the text rows are then filled from those controllers. Touching
 * either chart shows the selected point's values and a date label; releasing reverts the rows to
 * the controller's latestBean. The sub-chart type is stored in KLineSettingsService and re-read on
 * attach, so the selected tab and button text follow the stored setting.
 */
package com.calnetor.iia.stockmarket.marketv3.chart.timesharing

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_chart_v2.controller_calnetor.fivedays.FiveDaysChartController
import com.calnetor.common_chart_v2.controller_calnetor.fivedays.FiveDaysSubChartController
import com.calnetor.common_chart_v2.controller_calnetor.timesharing.TimeSharingBean
import com.calnetor.common_chart_v2.controller_calnetor.trading.TradingData
import com.calnetor.common_chart_v2.utils.SkinColorUtils
import com.calnetor.common_chart_v2.wrapper.CombinedTouchWrapper
import com.calnetor.iia.module_common.utils.NumberFormatUtils
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.module_common.utils.ShapeUtils
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.marketv3.chart.ChartViewModel
import com.calnetor.iia.stockmarket.marketv3.common.wrapper.KLineSubChartEnum
import com.calnetor.iia.stockmarket.marketv3.common.wrapper.SubChartSwitchDialogWrapper
import com.calnetor.iia.stockmarket.marketv4.StockDetailV4ViewModel
import com.calnetor.irr.rrp_api.servicestock.setting.EKlineSubChart
import com.calnetor.irr.rrp_api.servicestock.setting.KLineSettingsService
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import skin.support.utils.SkinPreference

/**
 *  5日分时图，包括主图和副图
 */
open class FiveDaysTimeSharingChartWrapper(context: Context, private val chartViewModel: ChartViewModel?) : FrameLayout(context) {
    /**
     * The controllers are created once in init and never reset to null, so the null checks below
     * only guard use during construction.
     */
    private var fiveDaysChartController: FiveDaysChartController? = null
    private var fiveDaysSubChartController: FiveDaysSubChartController? = null

    /**
     * Resolved through ARouter on first use; it stores which sub-chart type the five-day view
     * shows across instances.
     */
    private val settingService by lazy { ARouter.getInstance().navigation(KLineSettingsService::class.java) }

    /**
     * 副图切换（成交量、成交额）
     */
    private var subChartSwitchWrapper: SubChartSwitchDialogWrapper? = null

    /**
     * 十字线日期
     */
    private val tvHighLightDate: TextView by lazy { findViewById<AppCompatTextView>(R.id.tv_highlight_date) }

    /**
     * 最新价（含涨跌额、涨跌幅）、均价
     */
    private val tvCurrentPrice by lazy { findViewById<TextView>(R.id.tv_current_price) }
    private val tvAveragePrice by lazy { findViewById<TextView>(R.id.tv_average_price) }

    /**
     * 最大成交量
     */
    private val tvMaxTrading by lazy { findViewById<TextView>(R.id.tv_max_trading) }

    /**
     * TextView--选中后的成交量、成交额
     */
    private val tvTrading by lazy { findViewById<TextView>(R.id.tv_trading) }

    /**
     * 副图的切换选项
     */
    private val btnTrading by lazy { findViewById<TextView>(R.id.btn_trading) }
    /**
     * Only shown once hideLoading runs, so the landscape entry stays hidden until the first data
     * emission.
     */
    var btnLandscape: View? = null

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        // Attaching to this FrameLayout is what lets the lazy findViewById fields below resolve
        // against the inflated layout.
        val view = LayoutInflater.from(context).inflate(R.layout.stockmarket_view_five_days_chart, this, true)
        val fiveDaysChart: CombinedChart = view.findViewById(R.id.five_days_chart)
        fiveDaysChartController = FiveDaysChartController(fiveDaysChart)
        val tradingChart: CombinedChart = view.findViewById(R.id.trading_chart)
        fiveDaysSubChartController = FiveDaysSubChartController(tradingChart)

        // Both charts are added to the same CombinedTouchWrapper whose listener is set here, so a
        // selection on either chart drives the same header texts.
        CombinedTouchWrapper().apply {
            setOnValueSelectedListener(object : OnChartValueSelectedListener {
                override fun onValueSelected(entry: Entry?, h: Highlight) {
                    entry?.also {
                        // Entries whose data is not a TimeSharingBean are ignored, leaving the
                        // labels unchanged.
                        if (it.data is TimeSharingBean) {
                            refreshHighLightDate(fiveDaysChart, (it.data as TimeSharingBean), h)
                            setTimeSharingView(it.data as TimeSharingBean?)
                            setTradingView(it.data as TimeSharingBean?, true)
                        }
                    }
                }

                // On release, the date label is hidden and the rows fall back to the newest bean;
                // the trading text returns to the whole-period total rather than a single point.
                override fun onNothingSelected() {
                    tvHighLightDate.visibility = View.GONE
                    val bean = fiveDaysChartController?.latestBean
                    setTimeSharingView(bean)
                    setTradingView(bean, false)
                }
            })
            addChart(fiveDaysChart)
            addChart(tradingChart)
        }

        initLandscape()

        // Any skin name other than "light" takes the dark-skin backgrounds.
        if(SkinPreference.getInstance().skinName == "light"){
            btnTrading.setBackground(ShapeUtils.createRectRadius(R.color.color_H2, 1))
            tvHighLightDate.setBackground(ShapeUtils.createRectRadius(R.color.chart_hightligt_block_light, 1))
        }else{
            btnTrading.setBackground(ShapeUtils.createRectRadius(R.color.color_10W1, 1))
            tvHighLightDate.setBackground(ShapeUtils.createRectRadius(R.color.chart_hightligt_block, 1))
        }

        // 5日线 副图选项
        subChartSwitchWrapper = SubChartSwitchDialogWrapper(context, btnTrading, {
            // The tab is matched by its display text, and the choice is written back to
            // settingService (VOLUME or VALUE) so later instances and refreshSubChartType start
            // from it.
            when (it.typeName) {
                "成交量" -> {
                    fiveDaysSubChartController?.also { controller ->
                        controller.switchData(0)
                        if (controller.chart.data is TradingData) {
                            controller.chart.data
                        }
                    }
                    settingService.cur5TimeSharingSubChartType = EKlineSubChart.VOLUME
                }
                "成交额" -> {
                    fiveDaysSubChartController?.also { controller ->
                        controller.switchData(10)
                        if (controller.chart.data is TradingData) {
                            controller.chart.data
                        }
                    }
                    settingService.cur5TimeSharingSubChartType = EKlineSubChart.VALUE
                }
                else -> { }
            }
            // Runs after the switch so the total, the maximum and the button label match the newly
            // chosen tab.
            refreshChartTradingView()
        }, false)
        // The initial tab comes from the stored setting before any data arrives, so the first
        // refreshChartTradingView labels the button correctly.
        subChartSwitchWrapper!!.selectedTab = KLineSubChartEnum.translateEnum(settingService.cur5TimeSharingSubChartType)

        // The dialog opens through RxJavaUtils.viewClick rather than a plain click listener.
        RxJavaUtils.viewClick(btnTrading) {
            subChartSwitchWrapper?.show()
        }

        // 5 日分时数据
        chartViewModel?.fiveDaysTimeSharingData?.observe((context as FragmentActivity), {
            // Every emission, even a null one, shows the view and removes the loading indicator.
            visibility = View.VISIBLE
            hideLoading()
            it?.also { data ->
                data.timeSharingData?.also { timeSharingData ->
                    fiveDaysChartController?.price = data.price
                    fiveDaysChartController?.setData(timeSharingData)
                    fiveDaysChartController?.refresh()
                    setTimeSharingView(fiveDaysChartController?.latestBean)
                }

                // Main and sub data are applied independently, so an emission with only one of
                // them leaves the other chart as it was.
                data.tradingData?.also { tradingData ->
                    fiveDaysSubChartController?.setData(tradingData)
                    fiveDaysSubChartController?.refresh()
                }

                // Called after both controllers are refreshed, so the totals and maximum read the
                // new data.
                refreshChartTradingView()
                view.findViewById<View>(R.id.ll_middle).visibility = View.VISIBLE

                // Re-applies the stored type in case it changed while data was loading.
                refreshSubChartType()
            }
        })
    }

    private fun initLandscape() {
        btnLandscape = findViewById(R.id.iv_detail_land)
        btnLandscape?.setOnClickListener {
            chartViewModel?.goToLandscape()
        }
    }

    /**
     * Re-syncs the tab on each attach, picking up a setting changed while this view was detached.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        refreshSubChartType()
    }

    /**
     * Updates and redraws only when the stored type differs from the current tab, so repeated
     * calls with no change do nothing.
     */
    fun refreshSubChartType() {
        val type = settingService.cur5TimeSharingSubChartType
        val tab = KLineSubChartEnum.translateEnum(type)

        if (subChartSwitchWrapper != null && tab != subChartSwitchWrapper!!.selectedTab) {
            subChartSwitchWrapper!!.selectedTab = tab
            refreshChartTradingView()
        }
    }

    /**
     * 刷新副图的成交数据、最大值和切换按钮文字
     */
    private fun refreshChartTradingView() {
        // Does nothing until both the sub-chart controller and the switch wrapper exist, which
        // covers calls made during init before the wrapper is assigned.
        if (fiveDaysSubChartController != null && subChartSwitchWrapper != null) {
            setTradingView(fiveDaysSubChartController?.latestBean, false)
            setMaxTradingView()
            btnTrading.text = subChartSwitchWrapper!!.selectedTab.typeName
        }
    }

    /**
     * The gesture listener goes on the main five-day chart only; the trading chart gets none here.
     */
    fun initChartTouchPage(v4ViewModel: StockDetailV4ViewModel) {
        fiveDaysChartController?.chart?.onChartGestureListener = ChartGestureListener(v4ViewModel)
    }

    /**
     * 分时 最新价、均价、涨跌、涨幅
     */
    private fun setTimeSharingView(bean: TimeSharingBean?) {
        // When the controller's price is null, only the average-price line is written.
        val price = fiveDaysChartController?.price
        if (bean != null) {
            price?.also { pr ->
                val prev = bean.preClose

                val priceText = bean.closePrice
                // Example: preClose 10.0 and closePrice 10.5 give updown 0.5 and percent 0.05,
                // which is passed to the percent formatter as a fraction.
                val updown: Double = priceText - prev
                // A zero previous close yields 0 instead of dividing by zero.
                val percent = if (prev == 0.0) {
                    0.0
                } else {
                    updown / prev
                }

                val newPrice = String.format("最新：%s %s %s", NumberFormatUtils.anyNumber2StringWithUnitCheckNull(bean.closePrice), NumberFormatUtils.anyNumber2StringWithUnitCheckNull(updown, true), NumberFormatUtils.anyNumber2StringWithPercentCheckNull(percent, true))
                tvCurrentPrice.text = newPrice

                var color = SkinColorUtils.getSkinColor(context, "tc_market_default")
                // The colour compares against the controller's price.prevClosePrice, not the
                // bean's preClose used for the change figures above.
                if (bean.closePrice > pr.prevClosePrice) {
                    color = SkinColorUtils.getSkinColor(context, "tc_market_zhang")
                } else if (bean.closePrice < pr.prevClosePrice) {
                    color = SkinColorUtils.getSkinColor(context, "tc_market_die")
                }
                tvCurrentPrice.setTextColor(color)
            }
            tvAveragePrice.text = String.format("均价：%s", NumberFormatUtils.number2RoundCheckNull(bean.average))
            tvAveragePrice.setTextColor(SkinColorUtils.getSkinColor(context, "chart_line_2"))
        }
    }

    /**
     * 最大成交量
     */
    private fun setMaxTradingView() {
        // Leaves the previous text in place when maxData is null.
        fiveDaysSubChartController?.maxData?.also { data ->
            val maxText = when (subChartSwitchWrapper?.selectedTab) {
                KLineSubChartEnum.VOLUME -> {
                    if (data <= 0) {
                        ""
                    } else {
                        // Example: maxData 2,500,000 gives 25,000, above 10000, so the unit
                        // formatter is used plus "手"; 800,000 gives 8,000 and shows "8000手". A
                        // non-positive maximum shows an empty string instead.
                        val value = data / 100
                        if (value > 10000) {
                            NumberFormatUtils.anyNumber2StringWithUnitCheckNull(value) + "手"
                        } else {
                            value.toInt().toString() + "手"
                        }
                    }
                }
                // Any other tab, or a missing wrapper, leaves the label empty.
                KLineSubChartEnum.TURNOVER -> {
                    if (data <= 0) {
                        ""
                    } else {
                        NumberFormatUtils.anyNumber2StringWithUnitCheckNull(data)
                    }
                }
                else -> ""
            }
            tvMaxTrading.text = maxText
        }
    }

    /**
     * 分时成交量、成交额
     */
    private fun setTradingView(bean: TimeSharingBean?, highLight: Boolean) {
        // Without a highlight, the controller's whole-period totals are shown; with one, the
        // selected bean's own values are shown.
        if (!highLight) {
            val str = when (subChartSwitchWrapper?.selectedTab) {
                KLineSubChartEnum.VOLUME -> {
                    val totalVol = fiveDaysSubChartController?.totalVolume
                    // A null total volume sets the text to null and clears the label, while a
                    // missing turnover total is shown as 0.0.
                    if (totalVol == null) {
                       null
                    } else {
                        val value = totalVol / 100
                        if (value > 10000) {
                            NumberFormatUtils.anyNumber2StringWithUnitCheckNull(value) + "手"
                        } else {
                            value.toInt().toString() + "手"
                        }
                    }
                }
                KLineSubChartEnum.TURNOVER -> {
                    val totalVal = fiveDaysSubChartController?.totalValue ?: 0.0
                    NumberFormatUtils.anyNumber2StringWithUnitCheckNull(totalVal)
                }
                else -> ""
            }
            tvTrading.text = str
        } else {
            // A highlight without a bean keeps the previous text.
            if (bean == null) {
                return
            }

            val str = when (subChartSwitchWrapper?.selectedTab) {
                KLineSubChartEnum.VOLUME -> {
                    // Uses the same divide-by-100 and 10000 threshold as the maximum label, so
                    // both rows agree in units.
                    val value = bean.totalVolume / 100
                    if (value > 10000) {
                        NumberFormatUtils.anyNumber2StringWithUnitCheckNull(value) + "手"
                    } else {
                        value.toInt().toString() + "手"
                    }
                }
                KLineSubChartEnum.TURNOVER -> {
                    NumberFormatUtils.anyNumber2StringWithUnitCheckNull(bean.totalValue)
                }
                else -> ""
            }
            tvTrading.text = str
        }
    }

    /**
     * 十字线 日期
     */
    private fun refreshHighLightDate(chart: Chart<*>, bean: TimeSharingBean, h: Highlight) {
        tvHighLightDate.visibility = VISIBLE
        tvHighLightDate.text = bean.time

        // The label may still be unmeasured, since it was GONE until this call, so it is measured
        // unconstrained to get its width for positioning.
        if (tvHighLightDate.measuredWidth == 0) {
            tvHighLightDate.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        }
        // Centres the label on the highlight x and clamps it between 0 and chart width minus label
        // width; e.g. xPx 20 with a width of 120 gives -40, which is moved to 0.
        val left = h.xPx - tvHighLightDate.measuredWidth / 2
        val right = chart.width - tvHighLightDate.measuredWidth
        var x = left
        if (x < 0) {
            x = 0f
        }
        if (x > right) {
            x = right.toFloat()
        }
        tvHighLightDate.x = x
    }

    /**
     * Open so subclasses can change how loading ends.
     */
    open fun hideLoading() {
        val loadingView = findViewById<View>(R.id.pb_loading)
        if (loadingView != null) {
            // Removing the indicator from its parent makes later calls find nothing, so only the
            // first call has any effect on it.
            if (loadingView.parent != null) {
                (loadingView.parent as ViewGroup).removeView(loadingView)
            }
        }
        // The landscape button is revealed with the first data emission, together with the removal
        // of the loading indicator.
        btnLandscape?.visibility = View.VISIBLE
    }

}
