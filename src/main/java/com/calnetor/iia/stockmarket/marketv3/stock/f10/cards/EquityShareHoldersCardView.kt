/*
 * Shows a stock's equity and shareholder card: text figures for float share ratio, unlock date,
 * holder count, average holding price and top-ten ratio, plus a combined chart that switches
 * between a fund-holding series and a shareholder-count series. The host calls attach with the
 * stock, view model and lifecycle owner, which subscribes to two LiveData sources. The first
 * visible call then asks the view model for both datasets. Each observer caches its list in a
 * field, and switchData rebuilds chart points from the cached list for the selected tab, resets
 * both axis formatters and pushes the data to the chart controller.
 */
package com.calnetor.iia.stockmarket.marketv3.stock.f10.cards

import androidx.core.view.isVisible
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_chart_v2.chart.DyCombinedChart
import com.calnetor.common_chart_v2.controller_calnetor.f10.F10FinancialChartController
import com.calnetor.common_chart_v2.controller_calnetor.f10.F10FinancialData
import com.calnetor.common_chart_v2.controller_calnetor.f10.Point
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.card.BaseStatusCardView
import com.calnetor.iia.module_common.manager.time.IiaTimeManager
import com.calnetor.iia.module_common.utils.NumberFormatUtils
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.common.f10service.bean.EquityShareholdersBean
import com.calnetor.iia.stockmarket.common.f10service.bean.F10OrgShareHolderNetBean
import com.calnetor.iia.stockmarket.marketv2.common.view.TitleMoreView
import com.calnetor.iia.stockmarket.marketv3.stock.f10.F10BriefViewModel
import com.calnetor.iia.stockmarket.utils.StockMarketTrackUtils
import com.calnetor.irr.rrp_api.servicestock.bean.StockBean
import com.flyco.tablayout.listener.OnTabSelectListener
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import skin.support.flycotablayout.widget.SkinSegmentTabLayout
import skin.support.widget.SkinCompatTextView
import java.util.Locale

class EquityShareHoldersCardView(context: Context, attrs: AttributeSet) : BaseStatusCardView(context, attrs) {

    /**
     * Its code is the ticker passed to both view-model requests and to the header link; it is set
     * only by attach.
     */
    private var stockBean: StockBean? = null

    /**
     * Both stay null until attach; initSubscribe and fetchNetData do nothing while either one they
     * need is null.
     */
    private var viewModel: F10BriefViewModel? = null
    private var lifecycleOwner: LifecycleOwner? = null

    // data
    private var equShareHolderData: List<EquityShareholdersBean.EquShNum>? = null
    /**
     * Cached so that a tab switch can redraw the chart without asking the view model again.
     */
    private var orgShareHolderData: List<F10OrgShareHolderNetBean>? = null

    /**
     * Set after the first visible call even when stockBean or viewModel was still null, so attach
     * must run before that call or the requests are never sent.
     */
    private var alreadyRequest = false

    /**
     * Tab position 0 selects the fund-holding series; switchData treats every other position as
     * the shareholder-count series.
     */
    private var tlSegment: SkinSegmentTabLayout? = null
    private var chartWrapper: DyCombinedChart? = null
    /**
     * Created only when the chart view is found in the layout; every chart call in this class goes
     * through it with ?., so without it only the text views update.
     */
    private var chartController: F10FinancialChartController? = null

    private var tvStockPctValue: SkinCompatTextView? = null
    private var tvReleaseValue: SkinCompatTextView? = null
    private var tvHoldersValue: SkinCompatTextView? = null
    private var tvMoneyValue: SkinCompatTextView? = null
    private var tvTop10PctValue: SkinCompatTextView? = null
    private var tvLegend01: SkinCompatTextView? = null
    private var tvLegend02: SkinCompatTextView? = null
    private var titleEquityShareholder: TitleMoreView? = null

    override fun getLayout(): Int {
        return R.layout.stockmarket_f10_equity_shareholders_layout
    }

    override fun onViewCreated(contentView: View?) {
        if (contentView == null) return
        tlSegment = contentView?.findViewById(R.id.tlSegment)
        // 图表
        chartWrapper = contentView?.findViewById(R.id.chart_wrapper)
        // 标题更多
        titleEquityShareholder = contentView?.findViewById(R.id.title_equity_shareholder)

        // 数据
        tvStockPctValue = contentView?.findViewById(R.id.tvStockPctValue)
        tvReleaseValue = contentView?.findViewById(R.id.tvReleaseValue)
        tvHoldersValue = contentView?.findViewById(R.id.tvHoldersValue)
        tvMoneyValue = contentView?.findViewById(R.id.tvMoneyValue)
        tvTop10PctValue = contentView?.findViewById(R.id.tvTop10PctValue)

        // 图表标签
        tvLegend01 = contentView?.findViewById(R.id.tv_legend_01)
        tvLegend02 = contentView?.findViewById(R.id.tv_legend_02)

        // 股东切换标签
        tlSegment?.setTabData(EquitySHEnum.values().map { it.intro }.toTypedArray())
        // Reselecting the current tab does nothing, so the chart is redrawn only on a real tab
        // change or when new data arrives.
        tlSegment?.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                switchData(position)
            }

            override fun onTabReselect(position: Int) {}
        })
        // The chart controller is created after this line, so a redraw reached before then would
        // change only the legend texts.
        tlSegment?.currentTab = 0

        // 图表controller
        chartWrapper?.let {
            chartController = F10FinancialChartController(it, true)
        }
        // 开启图表信息浮窗
        chartController?.openMarker()

        titleEquityShareholder?.let {
            // Opens the holder page in the equity tab for the current ticker, then records the
            // card-header click and reports it to both click trackers.
            RxJavaUtils.viewClick(it) { view ->
                // 跳转
                val baseUrl = CommonConfig.mRobotWebBaseUrl
                val webUrl = "$baseUrl/stockf/holder?tab=equity&ticker=${stockBean?.code}"
                ARouter.getInstance().build(Uri.parse(webUrl)).navigation()
                StockMarketTrackUtils.clickF10CardHeaderTrack("股本股东")
                ViewClickHookAop.trackViewOnClick(view)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }
    }

    /**
     * Must be called after the view is inflated and before the first visible call; each call
     * registers another pair of observers on the view model.
     */
    fun attach(stockBean: StockBean?, viewModel: F10BriefViewModel?, lifecycleOwner: LifecycleOwner?) {
        this.stockBean = stockBean
        this.viewModel = viewModel
        this.lifecycleOwner = lifecycleOwner
        initSubscribe()
    }

    // 卡片可见
    override fun visible() {
        // The base class runs first, then the one-time fetch; exposure is tracked on every call
        // while the view itself is visible.
        super.visible()
        if (!alreadyRequest) {
            fetchNetData()
            alreadyRequest = true
        }
        if (isVisible) {
            StockMarketTrackUtils.exposureF10CardTrack("股本股东")
        }
    }

    override fun destroy() {
        // do nothing
    }

    private fun initSubscribe() {
        lifecycleOwner?.let { owner ->
            viewModel?.let { model ->
                model.equityShareHoldersResource?.observe(owner, Observer { bean ->
                    bean?.also {
                        // The ratio is rounded and a percent sign appended; the unlock line joins
                        // the formatted date, the fixed label and the unlocked amount.
                        tvStockPctValue?.text =
                                NumberFormatUtils.number2Round(it.floatSharesRatio) + "%"
                        val day = IiaTimeManager.format(Locale.CHINA, "yyyy-MM-dd", it.floatDate)
                        tvReleaseValue?.text = "${day}解禁${it.floatNum}"

                        val shNumChgPct = it.shNumChgPct
                        // Builds an HTML string: an empty or null change leaves just the count, a
                        // change of "-3.2" with count "5.1" gives "5.1(-3.2)" in one font color,
                        // and "2.5" gives "(+2.5)" in the other.
                        val holder = if (shNumChgPct.isNullOrEmpty()) {
                            it.shNum
                        } else {
                            if (shNumChgPct.startsWith("-")) {
                                it.shNum + "<font color=#17b449>" + "(" + it.shNumChgPct + ")" + "</font>"
                            } else {
                                it.shNum + "<font color=#FF4439>" + "(+" + it.shNumChgPct + ")" + "</font>"
                            }
                        }
                        // When holder is null or empty the view keeps its previous text instead of
                        // being cleared.
                        if (!holder.isNullOrEmpty()) {
                            tvHoldersValue?.text = HtmlCompat.fromHtml(
                                    holder, HtmlCompat.FROM_HTML_MODE_COMPACT
                            )
                        }
                        tvMoneyValue?.text = it.avgHoldPrice
                        tvTop10PctValue?.text = it.equFloatShTenRatio

                        // Stored here and redrawn when the shareholder-count tab is selected.
                        equShareHolderData = it.equShNumList
                        // A null tab layout counts as tab 0, so no redraw happens here in that
                        // case.
                        if ((tlSegment?.currentTab ?: 0) != 0) {
                            switchData(1)
                        }
                    }
                })

                model.orgShareHoldersResource?.observe(owner, Observer {
                    orgShareHolderData = it
                    // Redraws the chart with the tab-0 (fund) series when this data arrives and
                    // tab 0 is selected.
                    if ((tlSegment?.currentTab ?: 0) == 0) {
                        switchData(0)
                    }
                })
            }
        }
    }

    /**
     * Builds the point list for the tab, sets matching legend texts and axis formatters, then
     * hands everything to the controller in one setData and refresh.
     */
    private fun switchData(index: Int) {
        val list = mutableListOf<Point>()
        if (index == 0) {
            tvLegend01?.text = "基金持股比例"
            tvLegend02?.text = "股价"

            // 倒序排序
            orgShareHolderData?.reversed()?.forEach { bean ->
                bean.run {
                    // reversed() walks a copy from the end, so a cached list [C, B, A] is plotted
                    // as A, B, C.
                    list.add(Point(reportPeriod, totalRatio, prices, false))
                }
            }

            // 左轴显示百分比
            chartController?.getAxisLeft(0)?.valueFormatter =
                    object : IAxisValueFormatter {
                        override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                            // The value is divided by 100 before percent formatting, so a plotted
                            // 12.5 reaches the formatter as 0.125.
                            return NumberFormatUtils.anyNumber2StringWithPercent(value.toDouble() / 100)
                        }
                    }

            // 右轴显示数量单位
            chartController?.getAxisRight(0)?.valueFormatter =
                    object : IAxisValueFormatter {
                        override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                            return NumberFormatUtils.anyNumber2StringWithUnit(value)
                        }
                    }
        } else {
            tvLegend01?.text = "股东人数(万户)"
            tvLegend02?.text = "股价"

            // 倒序排序
            equShareHolderData?.reversed()?.forEach { bean ->
                bean.run {
                    // The end date is shortened to a two-digit year and month label before it
                    // becomes the point's label.
                    list.add(
                            Point(
                                    IiaTimeManager.format(Locale.CHINA, "yy/MM", endDate),
                                    shNum,
                                    price,
                                    false
                            )
                    )
                }
            }

            // 左轴显示数量单位
            chartController?.getAxisLeft(0)?.valueFormatter =
                    object : IAxisValueFormatter {
                        override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                            return NumberFormatUtils.anyNumber2StringWithUnit(value)
                        }
                    }

            // 右轴显示数量单位
            chartController?.getAxisRight(0)?.valueFormatter =
                    object : IAxisValueFormatter {
                        override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                            return NumberFormatUtils.anyNumber2StringWithUnit(value)
                        }
                    }
        }

        // The legend texts set above are read back as the series names, so chart labels always
        // match the legends of the tab just drawn.
        chartController?.setData(
                F10FinancialData().apply {
                    initData(
                            list,
                            false,
                            false,
                            tvLegend01?.text.toString(),
                            tvLegend02?.text.toString()
                    )
                }
        )
        // setData alone does not redraw; refresh is what makes the new points and formatters
        // appear.
        chartController?.refresh()
    }

    /**
     * Nothing is returned here: both results come back through the observers registered in
     * initSubscribe, and nothing is sent when stockBean is null.
     */
    private fun fetchNetData() {
        stockBean?.run {
            viewModel?.requestEquitySHInfo(code)
            viewModel?.requestOrgSHInfo(code)
        }
    }
}
