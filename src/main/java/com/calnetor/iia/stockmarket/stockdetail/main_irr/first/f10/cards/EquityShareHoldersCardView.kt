/*
 * Shows one stock's share-capital and shareholder figures as text, plus a chart that switches
 * between two data sets via a segment tab. onViewCreated sets up the tabs, the chart controller
 * and the header link. attach stores the stock, view model and lifecycle owner and subscribes to
 * two LiveData streams. visible asks the view model to load both data sets once. Each observer
 * fills the text fields, caches its list, and redraws the chart only when its own tab is selected.
 * attach must come before the first visible, because the fetch reads stockBean and never runs
 * again.
 */
package com.calnetor.iia.stockmarket.stockdetail.main_irr.first.f10.cards

import android.annotation.SuppressLint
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
import com.calnetor.iia.servicestock_api.bean.StockBean
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.common.f10service.bean.EquityShareholdersBean
import com.calnetor.iia.stockmarket.common.f10service.bean.F10OrgShareHolderNetBean
import com.calnetor.iia.stockmarket.marketv2.common.view.TitleMoreView
import com.calnetor.iia.stockmarket.stockdetail.main_irr.first.f10.F10BriefViewModel
import com.calnetor.iia.stockmarket.utils.StockMarketTrackUtils
import com.flyco.tablayout.listener.OnTabSelectListener
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import java.util.Locale
import skin.support.flycotablayout.widget.SkinSegmentTabLayout
import skin.support.widget.SkinCompatTextView

/**
 * 股本股东
 */

class EquityShareHoldersCardView : BaseStatusCardView {

    /**
     * Set by attach; its code is used for the header link and for both requests.
     */
    private var stockBean: StockBean? = null

    private var viewModel: F10BriefViewModel? = null

    private var lifecycleOwner: LifecycleOwner? = null

    /**
     * Created in onViewCreated; every chart call uses ?. so calls before then do nothing.
     */
    private var chartController: F10FinancialChartController? = null

    /**
     * Becomes true on the first visible call, whether or not stockBean was set, so later calls
     * never fetch again.
     */
    private var alreadyRequest = false

    /**
     * Cached list behind tab 1; switchData(1) reads it, so switching tabs redraws without a new
     * request.
     */
    private var equShareHolderData: List<EquityShareholdersBean.EquShNum>? = null

    /**
     * Cached list behind tab 0, read by switchData(0).
     */
    private var orgShareHolderData: List<F10OrgShareHolderNetBean>? = null

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun getLayout(): Int {
        return R.layout.stockmarket_f10_equity_shareholders_layout
    }

    override fun onViewCreated(view: View?) {
        view?.run {
            //股本还是股东
            val tabLayout: SkinSegmentTabLayout? = findViewById(R.id.tlSegment)
            tabLayout?.run {
                // Tab titles follow the enum's order, and the selected position goes straight to
                // switchData as its type, so 0 is the fund-holding chart and any other position is
                // the shareholder-count chart.
                val tabEntityList = EquitySHEnum.values()
                setTabData(tabEntityList.map { it.intro }.toTypedArray())
                setOnTabSelectListener(object : OnTabSelectListener{
                    override fun onTabSelect(position: Int) {
                        switchData(position)
                    }

                    override fun onTabReselect(position: Int) {

                    }
                })
                currentTab = 0
            }

            //图表初始化
            val chart: DyCombinedChart = findViewById(R.id.chart_wrapper)
            chartController = F10FinancialChartController(chart, true)

            val moreView: TitleMoreView? = findViewById(R.id.title_equity_shareholder)
            moreView?.run{
                RxJavaUtils.viewClick(this, View.OnClickListener {
                    // Builds the detail link from the configured base URL and the stock code.
                    val url = CommonConfig.mRobotWebBaseUrl + "/stockf/holder?tab=equity&ticker=" + stockBean?.code
                    ARouter.getInstance().build(Uri.parse(url)).navigation()

                    //埋点
                    StockMarketTrackUtils.clickF10CardHeaderTrack("股本股东")
                })
            }
        }
    }

    /**
     * Call once per bind; each call runs initSubscribe again and adds another pair of observers.
     */
    fun attach(stockBean: StockBean?, viewModel: F10BriefViewModel?, lifecycleOwner: LifecycleOwner?) {
        this.stockBean = stockBean
        this.viewModel = viewModel
        this.lifecycleOwner = lifecycleOwner
        initSubscribe()
    }

    /**
     * Only the first visible call fetches; the exposure event is sent on each call while the view
     * is visible.
     */
    override fun visible() {
        super.visible()
        if (!alreadyRequest) {
            fetchNetData()
            alreadyRequest = true
        }

        //埋点
        if (isVisible) {
            StockMarketTrackUtils.exposureF10CardTrack("股本股东")
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initSubscribe() {
        lifecycleOwner?.run {
            // Observers are bound to lifecycleOwner, so LiveData stops delivering once that owner
            // is destroyed.
            viewModel?.equityShareHoldersResource?.observe(this, Observer{
                it?.run {
                    //流通股比例
                    val stockCapitalValue: SkinCompatTextView? = findViewById(R.id.tvStockPctValue)
                    stockCapitalValue?.text =
                            "${NumberFormatUtils.number2Round(it.floatSharesRatio)}%"

                    // 限售条件描述
                    val formatDesc = IiaTimeManager.format(Locale.CHINA, "yyyy-MM-dd", it.floatDate)
                    val releaseStockValue: SkinCompatTextView? = findViewById(R.id.tvReleaseValue)
                    releaseStockValue?.text = "${formatDesc}解禁${it.floatNum}"

                    //股东人数
                    val richShChgValue =
                        if (!it.shNumChgPct.isNullOrEmpty()) {
                            // A leading "-" gets the first font colour and is shown as is; any
                            // other value gets the second colour and a "+" prefix. For example
                            // "3.2" becomes "shNum(+3.2)" and "-3.2" becomes "shNum(-3.2)".
                            if (it.shNumChgPct!!.startsWith("-")) {
                                "${it.shNum}<font color=#17b449>(${it.shNumChgPct})</font>"
                            } else {
                                "${it.shNum}<font color=#FF4439>(+${it.shNumChgPct})</font>"
                            }
                        } else {
                            it.shNum
                        }
                    // If both the change and shNum are null or empty, the text view keeps its old
                    // text.
                    if (!richShChgValue.isNullOrEmpty()) {
                        val richShValue: SkinCompatTextView? = findViewById(R.id.tvHoldersValue)
                        richShValue?.text = HtmlCompat.fromHtml(richShChgValue, HtmlCompat.FROM_HTML_MODE_COMPACT)
                    }

                    //户均持股金额
                    val holdMoneyValue: SkinCompatTextView? = findViewById(R.id.tvMoneyValue)
                    holdMoneyValue?.text = it.avgHoldPrice

                    //前十大流通股占比
                    val top10Value: SkinCompatTextView? = findViewById(R.id.tvTop10PctValue)
                    top10Value?.text = it.equFloatShTenRatio

                    //股东数据
                    this@EquityShareHoldersCardView.equShareHolderData = it.equShNumList
                    // Redraws only if the shareholder-count tab is showing; with no tab layout,
                    // tab 0 is assumed and nothing is redrawn.
                    if ((findViewById<SkinSegmentTabLayout>(R.id.tlSegment)?.currentTab ?: 0) != 0) {
                        switchData(1)
                    }
                }
            })

            // The stored value can be null; switchData then plots an empty list.
            viewModel?.orgShareHoldersResource?.observe(this, Observer{
                orgShareHolderData = it

                //更新图表
                if ((findViewById<SkinSegmentTabLayout>(R.id.tlSegment)?.currentTab ?: 0) == 0) {
                    switchData(0)
                }
            })
        }
    }

    /**
     * Sets the legends, builds one Point per cached entry, sets the axis formatters for the chosen
     * tab, then replaces the chart data and refreshes it. Type 0 means fund holdings and any other
     * value means shareholder count.
     */
    private fun switchData(type: Int) {
        val dataPoints = mutableListOf<Point>()
        if (type == 0) {
            val legend01: SkinCompatTextView? = findViewById(R.id.tv_legend_01)
            legend01?.text = "基金持股比例"

            val legend02: SkinCompatTextView? = findViewById(R.id.tv_legend_02)
            legend02?.text = "股价"

            // Plots the list in reverse order, so the last entry is drawn first. A null list gives
            // an empty chart rather than an error.
            val values = (orgShareHolderData?.reversed() ?: emptyList())
            values.forEach {
                dataPoints.add(Point(it.reportPeriod, it.totalRatio,it.prices, false))
            }

            //坐标轴格式化
            chartController?.getAxisLeft(0)?.run {
                // Divides by 100 before percent formatting, which treats totalRatio as a whole
                // percent. For example, an axis value of 12.5 is passed on as 0.125.
                valueFormatter = IAxisValueFormatter { value, _ ->
                    NumberFormatUtils.anyNumber2StringWithPercent(value.toDouble() / 100)
                }
            }

            chartController?.getAxisRight(0)?.run {
                valueFormatter = IAxisValueFormatter { value, _ ->
                    NumberFormatUtils.anyNumber2StringWithUnit(value)
                }
            }
        } else {
            val legend01: SkinCompatTextView? = findViewById(R.id.tv_legend_01)
            legend01?.text = "股东人数(万户)"

            val legend02: SkinCompatTextView? = findViewById(R.id.tv_legend_02)
            legend02?.text = "股价"

            val values = (equShareHolderData?.reversed() ?: emptyList())
            values.forEach {
                // Shortens endDate to "yy/MM" for the x label; shNum and price are converted to
                // Double for the two series.
                dataPoints.add(Point(IiaTimeManager.format(Locale.CHINA, "yy/MM", it.endDate), it.shNum.toDouble(), it.price.toDouble(), false))
            }

            //坐标轴格式化
            chartController?.getAxisLeft(0)?.run {
                valueFormatter = IAxisValueFormatter { value, _ ->
                    NumberFormatUtils.anyNumber2StringWithUnit(value)
                }
            }

            chartController?.getAxisRight(0)?.run {
                valueFormatter = IAxisValueFormatter { value, _ ->
                    NumberFormatUtils.anyNumber2StringWithUnit(value)
                }
            }
        }

        // Each call builds new F10FinancialData, so the other tab's points are not kept.
        chartController?.setData(F10FinancialData().apply {
            initData(dataPoints, false, false)
        })

        chartController?.refresh()
    }

    /**
     * Both requests require a non-null code because of the !! calls; with no stockBean, nothing is
     * requested.
     */
    private fun fetchNetData() {
        stockBean?.run {
            viewModel?.requestEquitySHInfo(code!!)
            viewModel?.requestOrgSHInfo(code!!)
        }
    }


    /**
     * Does nothing; the observers are released through the lifecycle owner instead.
     */
    override fun destroy() {

    }

}
