/*
 * Manages the chart area of an index detail screen: a tab strip paired with a ViewPager2 whose
 * pages are chart views. The tabs drive the pager and also switch the chart type through
 * ChartViewModel. Paging by swipe is disabled, so tab selection is the only way to change pages.
 * The view models are public fields that must be set before attach, because the page holders and
 * the float-view wrapper read them when they are created. start begins loading for a stock, and
 * stop ends it.
 */
package com.calnetor.iia.stockmarket.marketv3.index.wrapper

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.forecast.limitupclue.TabEntity
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.marketv3.chart.ChartViewModel
import com.calnetor.iia.stockmarket.marketv3.chart.stockkline.StockKlineChart
import com.calnetor.iia.stockmarket.marketv3.chart.timesharing.RestTimeSharingChartWrapper
import com.calnetor.iia.stockmarket.marketv3.chart.timesharing.history.HistoryTimeSharingViewModel
import com.calnetor.iia.stockmarket.marketv3.common.StockDetailChartEnum
import com.calnetor.iia.stockmarket.marketv3.common.TransactionTrendViewModel
import com.calnetor.iia.stockmarket.marketv3.common.wrapper.KLineFloatViewWrapper
import com.calnetor.irr.rrp_api.servicestock.bean.StockBean
import com.calnetor.irr.rrp_api.servicestock.type.EKlineType
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import skin.support.widget.SkinCompatImageView
import skin.support.widget.SkinCompatTextView

open class IndexDetailChartPagerWrapper(private val rootView: View) {

    /**
     * These lookups run in the constructor, so rootView must already contain the chart layout.
     * Missing views stay null and their setup is skipped.
     */
    private val tlChart: CommonTabLayout? = rootView.findViewById(R.id.tlChart)
    private val vpChart: ViewPager2? = rootView.findViewById(R.id.vpChart)
    private val tvChartMore: SkinCompatTextView? = rootView.findViewById(R.id.tvChartMore)
    private val ivMoreIndicator: AppCompatImageView? =
        rootView.findViewById(R.id.ivMoreIndicator)
    private val ivChartSettings =
        rootView.findViewById<SkinCompatImageView>(R.id.ivChartSettings)

    // Model
    var historyTimeSharingViewModel: HistoryTimeSharingViewModel? = null
    var viewModel: TransactionTrendViewModel? = null
    var chartViewModel: ChartViewModel? = null
    /**
     * Stays null until the first start. This is how start tells a first call apart from later
     * calls.
     */
    private var stockBean: StockBean? = null

    /**
     * 图表切换列表
     */
    private val chartTabList: List<StockDetailChartEnum> = StockDetailChartEnum.getIndexChartList()

    /**
     * 图表切换Holder
     */
    private val chartPagerAdapter by lazy { ChartPageAdapter(chartTabList) }

    /**
     * On the very first call with a non-zero tab, the tab and page are preselected and the chart
     * type is set without a request. The loading itself is left to chartViewModel.start. For
     * example, tab = 2 selects the third tab and passes klineTransform(3). Later calls only
     * restart loading for the new bean.
     */
    fun start(bean: StockBean, type: String, tab: Int = 0) {
        //首次并且tab>0，只切换图表类型，不请求数据
        if (this.stockBean == null && tab > 0) {
            tlChart?.currentTab = tab
            vpChart?.setCurrentItem(tab, false)
            onChartTypeChanged(tab == 0, false, StockDetailChartEnum.klineTransform(tab + 1), false)
        }
        chartViewModel?.start(bean.code, type, bean.name)
        this.stockBean = bean
    }

    fun stop() {
        chartViewModel?.stop()
    }

    /**
     * 切换图表类型
     * @param timeSharing 分时
     * @param fiveTimeSharing 五日
     * @param klineType KLine类型
     * @param request 是否请求数据
     */
    fun onChartTypeChanged(
        timeSharing: Boolean,
        fiveTimeSharing: Boolean,
        klineType: EKlineType?,
        request: Boolean = true) {
        // When request is false, the type is recorded without fetching data. start relies on this
        // so only one load happens.
        chartViewModel?.setCurChartType(timeSharing, fiveTimeSharing, klineType, request)
    }

    /**
     * Call once, after the view models are assigned. It returns this so calls can be chained.
     */
    fun attach(): IndexDetailChartPagerWrapper {
        tvChartMore?.visibility = View.GONE
        ivMoreIndicator?.visibility = View.GONE
        vpChart?.let { vp ->
            vp.adapter = chartPagerAdapter
            vp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // Page changes come only from tab clicks, so this only echoes the page back to the
                // tab strip, and only for indices inside StockDetailChartEnum.fixedList.
                override fun onPageSelected(position: Int) {
                    //如果在固定里面则选中对应的类型
                    if (position < StockDetailChartEnum.fixedList.size) {
                        tlChart?.setCurrentTab(position)
                    }
                }
            })
            vp.isUserInputEnabled = false
        }

        tlChart?.run {
            // Tab titles follow chartTabList order, so tab positions match adapter positions one
            // to one.
            val tabList = arrayListOf<CustomTabEntity>()
            chartTabList.forEach {
                tabList.add(TabEntity(it.chartName))
            }
            setTabData(tabList)
            currentTab = 0
            setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    //切换VP更新ChartView
                    vpChart?.setCurrentItem(position, false)
                    // Tab 0 is the time-sharing chart and passes no K-line type. Every other tab
                    // maps to klineTransform(position + 1), the same mapping that start uses.
                    if (position == 0) {
                        onChartTypeChanged(true, false, null)
                    } else {
                        onChartTypeChanged(false, false, StockDetailChartEnum.klineTransform(position + 1))
                    }
                }

                override fun onTabReselect(position: Int) {
                }
            })
        }

        //添加K线图点击View
        val kLineFloatViewWrapper =
            KLineFloatViewWrapper(rootView.context, rootView, historyTimeSharingViewModel)
        kLineFloatViewWrapper.viewModel = chartViewModel

        ivChartSettings?.let {
            RxJavaUtils.viewClick(it) {
                // Opens the K-line settings route for the current chart type, or with an empty
                // type when there is no chartViewModel.
                ARouter.getInstance().build("/stockmarket/kline/settings")
                    .withString("type", chartViewModel?.type ?: "")
                    .navigation()
            }
        }

        return this
    }

    /**
     * 由子类去处理不同类型的K线图显示
     */
    open fun onCreateChartHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is the enum ordinal from getItemViewType. MINUTE_LINE gets a time-sharing
        // chart, and every other value becomes a K-line chart of the type
        // klineTransform(viewType). The holders are anonymous because RecyclerView.ViewHolder is
        // abstract.
        return if (viewType == StockDetailChartEnum.MINUTE_LINE.ordinal){
            val restTimeSharingChartWrapper = RestTimeSharingChartWrapper(parent.context)
            restTimeSharingChartWrapper.chartViewModel = chartViewModel
            restTimeSharingChartWrapper.viewModel = viewModel
            restTimeSharingChartWrapper.init()
            object : RecyclerView.ViewHolder(restTimeSharingChartWrapper) {}
        } else {
            val stockKlineChart = StockKlineChart(
                parent.context, StockDetailChartEnum.klineTransform(viewType),
                chartViewModel)
            stockKlineChart.historyTimeSharingViewModel = historyTimeSharingViewModel
            stockKlineChart.init()
            object : RecyclerView.ViewHolder(stockKlineChart) {}
        }
    }

    inner class ChartPageAdapter(val dataList: List<StockDetailChartEnum>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return onCreateChartHolder(parent, viewType)
        }

        /**
         * Charts receive data through the view models injected at creation, so binding has nothing
         * to do.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        }

        /**
         * Using the ordinal gives each chart kind its own view type, so a holder is never reused
         * for a different chart.
         */
        override fun getItemViewType(position: Int): Int {
            return dataList[position].ordinal
        }

        override fun getItemCount(): Int {
            return dataList.size
        }
    }
}
