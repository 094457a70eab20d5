/*
 * A card that shows Hong Kong Connect capital flows: a northbound/southbound tab bar, a period
 * segment control, a funds type popup, two summary columns and one shared chart. Selections are
 * written to the activity-scoped MarketHkViewModel as capitalFlowType, periodIndex and fundsType,
 * and hkFundsFlowEvent and capitalFlowEvent are posted. Observers registered in onViewCreated then
 * render hkFundsFlowResource into the columns, and capitalFlowResource or fundsFlowKLineResource
 * into chartView. A sub tab requested before setup is held in pendingSubTab until the view model
 * and tab layout exist. applySkin redraws the chart with whichever controller matches the current
 * period.
 */
package com.calnetor.iia.stockmarket.marketv2.hk.funds

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.common_view.utils.SkinColorUtils
import com.calnetor.iia.module_common.base.card.BaseStatusCardView
import com.calnetor.iia.module_common.utils.format2CommonTabList
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.common.bean.HkFundsFlowSnapshotBean
import com.calnetor.iia.stockmarket.common.bean.response.FundsFlowKLineBean
import com.calnetor.iia.stockmarket.marketv2.hk.MarketHkViewModel
import com.calnetor.iia.stockmarket.marketv2.hk.funds.chart.FundsChartController
import com.calnetor.iia.stockmarket.marketv2.hk.funds.chart.FundsFlowKLineChartController
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.SegmentTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.LineDataSet
import kotlin.Pair
import skin.support.SkinCompatManager
import skin.support.widget.SkinCompatSupportable

class HkCapitalFlowCard(context: Context, attrs: AttributeSet) :
    BaseStatusCardView(context, attrs), SkinCompatSupportable {
    /**
     * Both controllers draw into the same chartView. chartController is built once in
     * onViewCreated; klineChartController is built lazily on the first K-line emission.
     */
    private var chartController: FundsChartController? = null
    private var klineChartController: FundsFlowKLineChartController? = null
    private var capitalOverview: LinearLayout? = null
    /**
     * Holds the funds type switch popup. It is built on the first click of btn_flow_type and
     * reused after that.
     */
    private var periodPopup: HkFundsTypeSwitchWrapper? = null
    /**
     * Holds "north" or "south" until consumePendingSubTabIfNeeded can apply it. Any other value is
     * dropped on the next consume.
     */
    private var pendingSubTab: String? = null
    var viewModel: MarketHkViewModel? = null
    /**
     * The index of the selected flow tab. An index of 0 makes createFlowTypeSelect return before
     * showing the popup.
     */
    private var currentPosition: Int? = 0

    init {
        // Registering with the skin manager is what makes applySkin run when the theme changes.
        SkinCompatManager.addSkinView(context, this)
        capitalOverview = findViewById(R.id.capital_overview)
    }

    override fun getLayout(): Int {
        return R.layout.stockmarket_hk_capital_flows_layout
    }

    /**
     * Only swaps which header is visible. capitalFlowType and the chart data are left as they are.
     */
    fun showOnlyNorthData(onlyNorth: Boolean) {
        val tlCapitalFlows = findViewById<View>(R.id.tlCapitalFlows)
        val title = findViewById<View>(R.id.tv_north_title)
        if (onlyNorth) {
            tlCapitalFlows?.visibility = View.GONE
            title?.visibility = View.VISIBLE
        } else {
            tlCapitalFlows?.visibility = View.VISIBLE
            title?.visibility = View.GONE
        }
    }

    /**
     * Position 0 selects period index 1 and hides the segment and the overview; position 1 selects
     * index 0 and shows them. Any other position keeps the current tab. For example,
     * initSegPeriod(0) sets periodIndex to HkFundsPeriodEnum.values()[1]. No event is posted here,
     * so callers follow with switchChartData. Each call replaces the previous tab listener.
     */
    fun initSegPeriod(position: Int) {
        val t = findViewById<SegmentTabLayout?>(R.id.segPeriod) ?: return
        val tabData = HkFundsPeriodEnum.values()
        when (position) {
            0 -> {
                t.currentTab = 1
                t.visibility = View.GONE
                capitalOverview?.visibility = View.GONE
            }
            1 -> {
                t.currentTab = 0
                t.visibility = View.VISIBLE
                capitalOverview?.visibility = View.VISIBLE
            }
        }
        t.setTabData(Array(tabData.size) { tabData[it].intro })
        // Reads the tab chosen above, so the view model period matches the highlighted segment
        // before any user tap.
        viewModel?.periodIndex = tabData[t.currentTab]
        t.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                viewModel?.periodIndex = tabData[position]
                switchChartData()
            }

            override fun onTabReselect(position: Int) {
            }
        })
    }

    private fun createFlowTypeSelect() {
        findViewById<TextView?>(R.id.btn_flow_type)?.setOnClickListener {
            if (periodPopup == null) {
                // Inside this lambda, `it` is the clicked view captured from the click listener,
                // because the lambda names its own parameter itemEnum.
                val function: (HkFundsTypeEnum) -> Unit = { itemEnum ->
                    if (it is TextView) {
                        it.text = itemEnum.intro
                        findViewById<TextView?>(R.id.tv_netflow_label_left)?.text = itemEnum.intro
                        findViewById<TextView?>(R.id.tv_netflow_label_right)?.text = itemEnum.intro
                        findViewById<TextView?>(R.id.tv_funds_hint)?.text = itemEnum.desc
                        viewModel?.fundsType = itemEnum
                        viewModel?.hkFundsFlowEvent?.postValue(true)
                        // Both events are posted asynchronously, so observers react after the
                        // current main-thread work finishes.
                        viewModel?.capitalFlowEvent?.postValue(Pair(viewModel?.capitalFlowType, viewModel?.periodIndex))
                    }
                }
                // The popup is still built on a click that then returns early on the first tab.
                periodPopup = HkFundsTypeSwitchWrapper(context, it, function)
            }
            // The funds type popup is not offered on the first (northbound) tab
            if (currentPosition != null && currentPosition!! == 0) return@setOnClickListener
            periodPopup?.show()
        }
    }

    fun switchFundsTab(tab: HkFundsTypeEnum) {
        // The rootView lookups search the whole window hierarchy, while findViewById searches only
        // inside this card.
        rootView?.findViewById<TextView>(R.id.btn_flow_type)?.text = tab.intro
        rootView?.findViewById<TextView>(R.id.tv_netflow_label_left)?.text = tab.intro
        rootView?.findViewById<TextView>(R.id.tv_netflow_label_right)?.text = tab.intro
        findViewById<TextView?>(R.id.tv_funds_hint)?.text = tab.desc
        // The chart description is hidden only for TOTAL_TURNOVER, which is the funds type the
        // northbound tab selects.
        findViewById<TextView>(R.id.tv_chart_desc).visibility = if (tab == HkFundsTypeEnum.TOTAL_TURNOVER) GONE else VISIBLE
        viewModel?.fundsType = tab
        viewModel?.hkFundsFlowEvent?.postValue(true)
        viewModel?.capitalFlowEvent?.postValue(Pair(viewModel?.capitalFlowType, viewModel?.periodIndex))
    }

    /**
     * Setup runs once, only when no view model is set yet and the context is a FragmentActivity.
     * The view model comes from the activity's ViewModelProvider, so other views in the same
     * activity share it.
     */
    override fun onViewCreated(v: View) {
        if (viewModel == null && context is FragmentActivity) {
            viewModel = ViewModelProvider(context as FragmentActivity).get(MarketHkViewModel::class.java)
            val chartDes = findViewById<TextView>(R.id.tv_chart_desc)
            chartDes?.visibility = GONE
            val updateTime = findViewById<TextView>(R.id.tv_updateTime)

            val tvLeftLabel = findViewById<TextView>(R.id.tvChartLeftLabel)
            tvLeftLabel?.text = "北向资金成交额（左）"
            tvLeftLabel?.setCompoundDrawables(getColorDrawable("chart_line_0"), null, null, null)
            val tvRightLabel = findViewById<TextView>(R.id.tvChartRightLabel)
            tvRightLabel?.text = "上证指数(右)"
            tvRightLabel?.setCompoundDrawables(getColorDrawable("chart_line_1"), null, null, null)
            // Sets periodIndex before the tab listener exists, so the first chart request has a
            // period.
            initSegPeriod(0)
            val tlCapitalFlows = findViewById<CommonTabLayout>(R.id.tlCapitalFlows)
            tlCapitalFlows?.apply {
                setTabData(listOf("北向资金", "南向资金").format2CommonTabList())
                currentTab = 0
                setOnTabSelectListener(object : OnTabSelectListener {
                    override fun onTabSelect(position: Int) {
                        selectCapitalFlowType(HkFundsFlowEnum.values()[position])
                    }

                    override fun onTabReselect(position: Int) {}
                })
            }
            // Called after the tab data and listener are set, so a sub tab requested earlier can
            // now be applied.
            consumePendingSubTabIfNeeded()

            val mChartView = findViewById<CombinedChart>(R.id.chartView)
            if (mChartView != null) {
                chartController = FundsChartController(mChartView)
            }

            // The activity is the LifecycleOwner, so these observers live as long as the activity,
            // not this card.
            viewModel?.hkFundsFlowResource?.observe(context as LifecycleOwner, {
                it?.apply {
                    // The "SH" entry fills the left column and the "SZ" entry fills the right one.
                    // A missing or differently typed entry leaves its column unchanged.
                    val hkData = get("SH") as? HkFundsFlowSnapshotBean
                    val szData = get("SZ") as? HkFundsFlowSnapshotBean
                    hkData?.run {
                        findViewById<TextView?>(R.id.tv_balance_value_left)?.apply {
                            text = balance ?: "--"
                        }

                        findViewById<TextView?>(R.id.tv_netflow_value_left)?.apply {
                            text = flowStr ?: "--"
                            setTextColor(color ?: SkinColorUtils.getSkinColor(context, "tc_market_default"))
                        }
                        findViewById<TextView?>(R.id.tv_chart_desc)?.apply {
                            // The north or south prefix is taken from capitalFlowType at the
                            // moment the data arrives.
                            text = "${if (viewModel?.capitalFlowType == HkFundsFlowEnum.SOUTH) "南向" else "北向"}更新于:" + "${tradeTime ?: "--"}"
                        }
                    }
                    szData?.run {
                        findViewById<TextView?>(R.id.tv_balance_value_right)?.apply {
                            text = balance ?: "--"
                        }

                        findViewById<TextView?>(R.id.tv_netflow_value_right)?.apply {
                            text = flowStr ?: "--"
                            setTextColor(color ?: SkinColorUtils.getSkinColor(context, "tc_market_default"))
                        }
                    }
                }
            })
            // A null value clears the chart and resets the update time to "--".
            viewModel?.capitalFlowResource?.observe(context as LifecycleOwner, {
                if (it != null) {
                    chartController?.setChartData(it)
                    chartController?.refresh()
                    if (it.lastTime != null) {
                        updateTime?.text = "更新时间: ${it.lastTime}"
                    } else {
                        updateTime?.text = "更新时间: --"
                    }
                } else {
                    chartController?.clear()
                    updateTime?.text = "更新时间: --"
                }
            })

            // This observer and the one above draw on the same chartView, so whichever resource
            // emits last is what is shown.
            viewModel?.fundsFlowKLineResource?.observe(context as LifecycleOwner, {
                findViewById<CombinedChart?>(R.id.chartView)?.apply {
                    if (klineChartController == null) {
                        klineChartController = FundsFlowKLineChartController(this)
                    }
                    klineChartController?.setData(it)
                    klineChartController?.refresh()
                    var date = "--"
                    // The date comes from the last entry of the first dataset, and only if that
                    // entry carries a FundsFlowKLineBean. The update time is written only when the
                    // dataset is a LineDataSet.
                    it?.lineData?.getDataSetByIndex(0)?.apply {
                        if (this is LineDataSet) {
                            val data = values?.lastOrNull()
                            if (data != null && data.data != null && data.data is FundsFlowKLineBean) {
                                date = (data.data as FundsFlowKLineBean).tradeDate ?: "--"
                            }
                            updateTime?.text = "更新时间: $date"
                        }
                    }
                }
            })
        }
    }

    fun selectHkConnectSubTab(subTab: String) {
        pendingSubTab = subTab
        consumePendingSubTabIfNeeded()
    }

    // Applies a requested sub tab once the view model and tab layout are ready
    private fun consumePendingSubTabIfNeeded() {
        // Maps the request to a flow type. Null or unknown strings clear the request and do
        // nothing.
        val targetFlowType = when (pendingSubTab) {
            "north" -> HkFundsFlowEnum.NORTH
            "south" -> HkFundsFlowEnum.SOUTH
            else -> null
        }
        if (targetFlowType == null) {
            pendingSubTab = null
            return
        }
        // The request stays pending until both the view model and the tab layout exist.
        if (viewModel == null || findViewById<View>(R.id.tlCapitalFlows) == null) {
            return
        }
        pendingSubTab = null
        selectCapitalFlowType(targetFlowType)
    }

    private fun selectCapitalFlowType(flowType: HkFundsFlowEnum) {
        // The enum order matches the tab order, because the tab listener passes
        // values()[position].
        val targetIndex = HkFundsFlowEnum.values().indexOf(flowType)
        if (targetIndex < 0) return

        val labelLeft = findViewById<TextView?>(R.id.tvChartLeftLabel)
        val labelRight = findViewById<TextView?>(R.id.tvChartRightLabel)
        val tlCapitalFlows = findViewById<CommonTabLayout>(R.id.tlCapitalFlows)
        if (tlCapitalFlows?.currentTab != targetIndex) {
            tlCapitalFlows?.currentTab = targetIndex
        }
        // This must run before capitalFlowType is assigned; otherwise the comparison would always
        // be false. It posts true only when the flow type actually changes.
        viewModel?.hkFundsFlowEvent?.postValue(viewModel?.capitalFlowType != flowType)
        viewModel?.capitalFlowType = flowType
        currentPosition = targetIndex
        // Each flow switch resets the period. NORTH (index 0) gets period index 1 with the segment
        // hidden; SOUTH (index 1) gets index 0 with it shown.
        initSegPeriod(targetIndex)

        if (flowType == HkFundsFlowEnum.NORTH) {
            labelLeft?.text = "北向资金成交额（左）"
            labelRight?.text = "上证指数(右)"
            rootView?.findViewById<TextView?>(R.id.tv_tag_left)?.apply {
                text = "北向"
                setBackgroundResource(R.drawable.common_rect_solid_b13_corners_2)
            }

            rootView?.findViewById<TextView?>(R.id.tv_tag_right)?.apply {
                text = "北向"
                setBackgroundResource(R.drawable.common_rect_solid_b13_corners_2)
            }

            rootView?.findViewById<TextView?>(R.id.tv_label_left)?.text = "沪股通"
            rootView?.findViewById<TextView?>(R.id.tv_label_right)?.text = "深股通"
            // switchFundsTab posts capitalFlowEvent. switchChartData below then sets it
            // synchronously, so observers see the new type and period right away and once more
            // when the posted value arrives.
            switchFundsTab(HkFundsTypeEnum.TOTAL_TURNOVER)
        } else {
            labelLeft?.text = "南向资金(左)"
            labelRight?.text = "恒生指数(右)"
            rootView?.findViewById<TextView?>(R.id.tv_tag_left)?.apply {
                text = "南向"
                setBackgroundResource(R.drawable.common_rect_solid_y4_corners_2)
            }
            rootView?.findViewById<TextView?>(R.id.tv_tag_right)?.apply {
                text = "南向"
                setBackgroundResource(R.drawable.common_rect_solid_y4_corners_2)
            }

            rootView?.findViewById<TextView?>(R.id.tv_label_left)?.text = "港股通(沪)"
            rootView?.findViewById<TextView?>(R.id.tv_label_right)?.text = "港股通(深)"
            switchFundsTab(HkFundsTypeEnum.NET_TURNOVER)

        }
        switchChartData()
    }

    private fun switchChartData() {
        // Uses setValue rather than postValue, so it must run on the main thread and observers are
        // notified immediately.
        viewModel?.capitalFlowEvent?.value = Pair(viewModel?.capitalFlowType, viewModel?.periodIndex)
    }
    override fun destroy() {

    }

    /**
     * The controller is chosen by the period in the last capitalFlowEvent: K_LINE uses the K-line
     * controller, and every other period uses chartController. After resetSet, the cached LiveData
     * value is fed back in, and grid lines on the first left axis are turned on again.
     */
    override fun applySkin() {
        if (viewModel?.capitalFlowEvent?.value?.second == HkFundsPeriodEnum.K_LINE) {
            klineChartController?.resetSet()
            findViewById<CombinedChart>(R.id.chartView).getAxisLeft(0).setDrawGridLines(true)
            viewModel?.fundsFlowKLineResource?.value?.let {
                klineChartController?.setData(it)
                klineChartController?.refresh()
            }
        } else {
            chartController?.resetSet()
            findViewById<CombinedChart>(R.id.chartView).getAxisLeft(0).setDrawGridLines(true)
            viewModel?.capitalFlowResource?.value?.let {
                chartController?.setChartData(it)
                chartController?.refresh()
            }
        }
    }

    /**
     * Builds a small rounded swatch in a skin color for the chart legend labels. The bounds must
     * be set because setCompoundDrawables uses the drawable's own bounds. Those bounds are raw
     * pixels (28 by 6), while the corner radius is converted from 2dp.
     */
    private fun getColorDrawable(color: String): Drawable {
        val d = GradientDrawable()
        d.shape = GradientDrawable.RECTANGLE
        d.setColor(SkinColorUtils.getSkinColor(context, color))
        d.cornerRadius = ScreenUtils.dp2px(2f).toFloat()
        d.setBounds(0, 0, 28, 6)
        return d
    }
}
