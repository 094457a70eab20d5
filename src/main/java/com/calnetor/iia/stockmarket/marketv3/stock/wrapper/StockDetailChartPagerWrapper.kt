/*
 * Runs the chart area of a stock detail screen. A ViewPager2 shows one StockDetailChartEnum chart
 * per page, a CommonTabLayout holds the fixed charts, and a "more" button opens
 * MoreChartTabWrapper to place one extra chart on the page right after the fixed ones. Tab clicks,
 * "more" picks and start() all move the pager and then pass the new chart type to chartViewModel.
 * level2ViewModel is started only for the first page and is told to check stopping on the others.
 * The owner sets the view-model fields before attach(), then calls start(), stop() and
 * cleanView(); each page reads the view models once, when it is created.
 */
package com.calnetor.iia.stockmarket.marketv3.stock.wrapper

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_storage.SPUtils
import com.calnetor.common_view.utils.SkinColorUtils
import com.calnetor.iia.forecast.limitupclue.TabEntity
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.StockMarket
import com.calnetor.iia.stockmarket.marketv3.chart.ChartViewModel
import com.calnetor.iia.stockmarket.marketv3.chart.stockkline.OrgHoldWrapper
import com.calnetor.iia.stockmarket.marketv3.chart.stockkline.StockKlineChart
import com.calnetor.iia.stockmarket.marketv3.chart.timesharing.FiveDaysTimeSharingChartWrapper
import com.calnetor.iia.stockmarket.marketv3.chart.timesharing.StockTimeSharingChartWrapper
import com.calnetor.iia.stockmarket.marketv3.chart.timesharing.history.HistoryTimeSharingViewModel
import com.calnetor.iia.stockmarket.marketv3.common.StockDetailChartEnum
import com.calnetor.iia.stockmarket.marketv3.common.TransactionTrendViewModel
import com.calnetor.iia.stockmarket.marketv3.common.behavior.FixAppBarLayoutBehavior
import com.calnetor.iia.stockmarket.marketv3.common.wrapper.KLineFloatViewWrapper
import com.calnetor.iia.stockmarket.marketv3.common.wrapper.MoreChartTabWrapper
import com.calnetor.iia.stockmarket.marketv3.stock.level2.Level2ViewModel
import com.calnetor.iia.stockmarket.marketv4.StockDetailV4ViewModel
import com.calnetor.irr.rrp_api.servicestock.bean.StockBean
import com.calnetor.irr.rrp_api.servicestock.type.EKlineType
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.google.android.material.appbar.AppBarLayout
import skin.support.widget.SkinCompatImageView
import skin.support.widget.SkinCompatTextView

/**
 * showMoreTab and onCreateChartHolder are open, so a subclass can change how the "more" menu opens
 * and which view each chart page gets.
 */
open class StockDetailChartPagerWrapper(private val root: View) {

    /**
     * These stay null until the owner assigns them. Every use in this class goes through a safe
     * call or is passed on as nullable, so a missing view model only skips that step.
     */
    var v4ViewModel: StockDetailV4ViewModel? = null
    var level2ViewModel: Level2ViewModel? = null
    var chartViewModel: ChartViewModel? = null

    var historyTimeSharingViewModel: HistoryTimeSharingViewModel? = null
    var viewModel: TransactionTrendViewModel? = null

    /**
     * The fixed list is copied into a new ArrayList, so adding the "more" chart to dataList leaves
     * the shared fixedList unchanged.
     */
    private val chartPagerAdapter by lazy { ChartPageAdapter(ArrayList(StockDetailChartEnum.fixedList)) }
    val chartMoreTabWrapper by lazy {
        MoreChartTabWrapper(root.context, tvChartMore, more@{ picked ->
            // nothing picked yet: the popup was closed without a choice
            val chartEnum = picked ?: return@more
            // the chart picked from the "more" menu occupies the page after the fixed tabs
            val dataList = chartPagerAdapter.dataList
            // With five fixed charts, the extra chart always sits at index 5. A second pick
            // overwrites that slot instead of adding a sixth page.
            val fixedSize = StockDetailChartEnum.fixedList.size
            if (dataList.size > fixedSize) {
                dataList[fixedSize] = chartEnum
                // getItemViewType now returns the new chart's ordinal, so the changed item gets a
                // holder built for that chart type.
                chartPagerAdapter.notifyItemChanged(fixedSize)
            } else {
                dataList.add(chartEnum)
                chartPagerAdapter.notifyItemInserted(fixedSize)
            }
            // Passing false jumps straight to the page with no smooth-scroll animation.
            vpChart?.setCurrentItem(fixedSize, false)
            tvChartMore?.text = chartEnum.chartName
            // The highlight moves from the tab strip to the "more" button.
            enableChartTabBuff(false)
            onChartTypeChanged(false, false, StockDetailChartEnum.klineTransform(chartEnum.ordinal))
            level2ViewModel?.checkLevel2TabStop()
        }, { _ ->
            // the already selected "more" chart was picked again
            vpChart?.setCurrentItem(chartPagerAdapter.dataList.size - 1, false)
            enableChartTabBuff(false)
        })
    }
    /**
     * This is true while the tab strip shows the highlight and false while the "more" button has
     * it. onTabSelect reads it to decide whether to switch the highlight back.
     */
    private var chartTabEnable = true
    private var stockBean: StockBean? = null
    private var orgHoldWrapper: OrgHoldWrapper? = null

    /**
     * Each lookup is nullable, so a layout that lacks one of these views only disables the code
     * that uses it.
     */
    private val tvChartMore: SkinCompatTextView? = root.findViewById(R.id.tvChartMore)
    private val ivChartSettings = root.findViewById<SkinCompatImageView?>(R.id.ivChartSettings)
    private val ivMoreIndicator = root.findViewById<AppCompatImageView?>(R.id.ivMoreIndicator)
    internal val vpChart = root.findViewById<ViewPager2?>(R.id.vpChart)
    private val tlChart = root.findViewById<CommonTabLayout?>(R.id.tlChart)
    private val appBarLayout = root.findViewById<AppBarLayout?>(R.id.appBarLayout)

    /**
     * This sets the initial tab only on the first call, while stockBean is still null. Later calls
     * keep the page the user is on and just restart the view models for the new bean.
     */
    fun start(bean: StockBean, type: String, tab: Int, level2RefreshTab: Int = 0) {
        if (stockBean == null && tab > 0) {
            // Indexes above 4 are "more" charts. The one taken from values() is appended as page 5
            // and marked as the popup's selected tab, so a later tap on the "more" button returns
            // to it.
            if (tab > 4) {
                val sdce = StockDetailChartEnum.values()[tab]
                chartPagerAdapter.dataList.add(sdce)
                chartPagerAdapter.notifyItemInserted(5)
                vpChart?.setCurrentItem(5, false)
                tvChartMore?.text = sdce.chartName
                chartMoreTabWrapper.selectedTab = sdce
                enableChartTabBuff(false)
            } else {
                tlChart?.currentTab = tab
                vpChart?.setCurrentItem(tab, false)
            }

            // For tab 2 this sends (false, false, klineTransform(2), false). Request is passed as
            // false here, and chartViewModel.start follows at the end of the method.
            onChartTypeChanged(tab == 0, tab == 1, StockDetailChartEnum.klineTransform(tab), false)
        }
        level2ViewModel?.level2RefreshTab = level2RefreshTab
        // Level-2 data is started only while the pager shows the first, minute-line page.
        if (vpChart?.currentItem == 0) {
            level2ViewModel?.start(bean.secid)
        }
        chartViewModel?.start(bean.code, type, bean.name)
        // stockBean is stored last, so the tab setup above sees null on the first call only.
        stockBean = bean
    }

    fun stop() {
        chartViewModel?.stop()
        level2ViewModel?.stop()
    }

    /**
     * This resets to the first tab with the tab strip highlighted and hides every view inside the
     * pager's first child. Any exception is printed and swallowed, so a reset that fails halfway
     * leaves the views partly reset.
     */
    fun cleanView() {
        try {
            tlChart?.currentTab = 0
            vpChart?.setCurrentItem(0)
            enableChartTabBuff(true)
            onChartTypeChanged(true, false, null, false)
            // The cast assumes the pager's first child is a ViewGroup. Skipping the step when
            // there are no children avoids getChildAt returning null.
            if ((vpChart?.childCount ?: 0) > 0) {
                (vpChart?.getChildAt(0) as ViewGroup).children.forEach { it.visibility = View.INVISIBLE }
            }
            orgHoldWrapper?.hideView()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * request defaults to true. start() and cleanView() pass false.
     */
    fun onChartTypeChanged(timeSharing: Boolean, fiveTimeSharing: Boolean, klineType: EKlineType?, request: Boolean = true) {
        chartViewModel?.setCurChartType(timeSharing, fiveTimeSharing, klineType, request)
    }

    /**
     * This wires the pager, tabs, "more" button, settings button and app-bar observer, and returns
     * this so the call can be chained. The view models must already be set, because the helpers
     * built here receive them now.
     */
    fun attach(): StockDetailChartPagerWrapper {
        vpChart?.apply {
            adapter = chartPagerAdapter
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // The "more" page has no tab, so landing on it leaves the tab strip's current
                    // tab unchanged.
                    if (position < StockDetailChartEnum.fixedList.size) {
                        tlChart?.currentTab = position
                    }
                }
            })
            // Swiping is disabled, so the page changes only through the tabs, the "more" button
            // and start().
            isUserInputEnabled = false
        }
        tlChart?.apply {
            setTabData(ArrayList<CustomTabEntity>().apply {
                StockDetailChartEnum.fixedList.forEach {
                    add(TabEntity(it.chartName))
                }
            })
            currentTab = 0
            setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    vpChart?.setCurrentItem(position, false)
                    // Position maps to chart type: 0 is minute line with level-2 started, 1 is
                    // five-day, and any higher index is a K-line from klineTransform(position).
                    when (position) {
                        0 -> {
                            stockBean?.let {
                                level2ViewModel?.start(it.secid)
                                onChartTypeChanged(true, false, null)
                            }
                        }
                        1 -> {
                            onChartTypeChanged(false, true, null)
                            level2ViewModel?.checkLevel2TabStop()
                        }
                        else -> {
                            onChartTypeChanged(false, false, StockDetailChartEnum.klineTransform(position))
                            level2ViewModel?.checkLevel2TabStop()
                        }
                    }
                    // Choosing a fixed tab while the "more" chart is highlighted moves the
                    // highlight back to the tab strip.
                    if (!chartTabEnable) {
                        enableChartTabBuff(true)
                    }
                }

                override fun onTabReselect(position: Int) {
                    // While the "more" page is shown, the strip still marks the last fixed tab.
                    // Tapping that tab counts as a reselect, so it is turned into a real selection
                    // here to switch the chart type back.
                    if ((vpChart?.currentItem ?: -1) >= StockDetailChartEnum.fixedList.size) {
                        onTabSelect(position)
                    }
                    enableChartTabBuff(true)
                    vpChart?.setCurrentItem(position, false)
                }
            })
        }
        KLineFloatViewWrapper(root.context, root, historyTimeSharingViewModel).apply {
            viewModel = chartViewModel
        }
        orgHoldWrapper = OrgHoldWrapper(root.findViewById(R.id.org_hold_layout), chartViewModel)

        tvChartMore?.let { moreView ->
            RxJavaUtils.viewClick(moreView) {
                // Without a selected "more" chart, or when that chart is already on screen, the
                // tap opens the popup. If a chart was picked earlier and a fixed page is showing,
                // the tap jumps to the last page. With five fixed pages and one extra, that is
                // index 5.
                enableChartTabBuff(false)
                val selectedTab = chartMoreTabWrapper.selectedTab
                val fixedList = StockDetailChartEnum.fixedList
                if (selectedTab != null) {
                    if ((vpChart?.currentItem ?: -1) < fixedList.size) {
                        val i = chartPagerAdapter.dataList.size - 1
                        vpChart?.setCurrentItem(i, false)
                        onChartTypeChanged(false, false, StockDetailChartEnum.klineTransform(selectedTab.ordinal))
                        level2ViewModel?.checkLevel2TabStop()
                    } else {
                        showMoreTab()
                    }
                } else {
                    showMoreTab()
                }
            }
        }
        ivChartSettings?.let { settingsView ->
            RxJavaUtils.viewClick(settingsView) {
                // If there is no chart view model, an empty type is sent.
                ARouter.getInstance().build("/stockmarket/kline/settings")
                        .withString("type", chartViewModel?.type ?: "")
                        .navigation()
            }
        }
        // This requires root.context to be a FragmentActivity, or the cast throws. It does nothing
        // unless the app bar uses FixAppBarLayoutBehavior.
        chartViewModel?.areaStatisticsSwitch?.observe(root.context as FragmentActivity, Observer<Boolean> {
            val params = appBarLayout?.layoutParams as? CoordinatorLayout.LayoutParams
            val behavior = params?.behavior
            if (behavior is FixAppBarLayoutBehavior) {
                // When the switch turns on, the offset is reset and the bar is fully expanded,
                // then the bar is locked. When it turns off, the bar can scroll again.
                if (it) {
                    behavior.setTopAndBottomOffset(0)
                    appBarLayout?.setExpanded(true, true)
                }
                behavior.setCanMove(!it)
            }
        })
        initStockChangeGuide()
        return this
    }

    open fun showMoreTab() {
        chartMoreTabWrapper.show()
    }

    /**
     * enable=true highlights the tab strip and makes the "more" button look unselected.
     * enable=false does the reverse: the selected tab takes the unselected colour, and the
     * indicator and arrow of the "more" button show the highlight.
     */
    internal fun enableChartTabBuff(enable: Boolean) {
        chartTabEnable = enable
        val skinColor = SkinColorUtils.getSkinColor(root.context, "tc_tab_select")
        val skinColor2 = SkinColorUtils.getSkinColor(root.context, "tc_tab_unselect")
        tlChart?.apply {
            if (enable) {
                setTextBold(1)
                setTextSelectColor(skinColor)
                setIndicatorColor(skinColor)
            } else {
                setTextBold(0)
                setTextSelectColor(skinColor2)
                // Setting the indicator colour to 0 makes it fully transparent, so no tab looks
                // selected.
                setIndicatorColor(0)
            }
        }
        tvChartMore?.apply {
            if (enable) {
                setTextColor(skinColor2)
                paint.isFakeBoldText = false
                val drawable = SkinColorUtils.getSkinDrawable(context, "stockmarket_ic_more_arrow_down_3")
                // setCompoundDrawables draws nothing until bounds are set, so the drawable's
                // minimum size is used for them.
                drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                setCompoundDrawables(null, null, drawable, null)
                ivMoreIndicator?.visibility = View.GONE
            } else {
                setTextColor(skinColor)
                paint.isFakeBoldText = true
                val drawable = ContextCompat.getDrawable(context, R.drawable.stockmarket_ic_more_arrow_blue_3)
                drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                setCompoundDrawables(null, null, drawable, null)
                ivMoreIndicator?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * viewType is the chart enum's ordinal. The minute-line page gets all four view models before
     * init(), the five-day page gets chartViewModel and v4ViewModel's touch handling, and every
     * other type becomes a StockKlineChart.
     */
    open fun onCreateChartHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == StockDetailChartEnum.MINUTE_LINE.ordinal) {
            val timeSharingChartWrapper = StockTimeSharingChartWrapper(parent.context).apply {
                chartViewModel = this@StockDetailChartPagerWrapper.chartViewModel
                level2ViewModel = this@StockDetailChartPagerWrapper.level2ViewModel
                viewModel = this@StockDetailChartPagerWrapper.viewModel
                v4ViewModel = this@StockDetailChartPagerWrapper.v4ViewModel
                init()
            }
            object : RecyclerView.ViewHolder(timeSharingChartWrapper) {}
        } else if (viewType == StockDetailChartEnum.FIVE_DAY.ordinal) {
            val fiveDaysWrapper = FiveDaysTimeSharingChartWrapper(parent.context, chartViewModel)
            v4ViewModel?.let { fiveDaysWrapper.initChartTouchPage(it) }
            object : RecyclerView.ViewHolder(fiveDaysWrapper) {}
        } else {
            // The ordinal is turned into the K-line type for that page, as the tab and "more"
            // handlers do.
            val type = StockDetailChartEnum.klineTransform(viewType)
            val chartView = StockKlineChart(parent.context, type, chartViewModel).also {
                it.historyTimeSharingViewModel = historyTimeSharingViewModel
                it.init()
            }
            object : RecyclerView.ViewHolder(chartView) {}
        }
    }

    private fun initStockChangeGuide() {
        try {
            // The stored value defaults to empty, and "1" is written the first time through, so
            // the guide is shown at most once per stored preferences.
            val oldStockChangeGuideStatus = SPUtils.getInstance().get(root.context, STOCK_CHANGE_GUIDE_SP_KEY, "", StockMarket) as String
            if (oldStockChangeGuideStatus.isEmpty()) {
                SPUtils.getInstance().put(root.context, STOCK_CHANGE_GUIDE_SP_KEY, "1", StockMarket)
                val view = root.findViewById<View>(R.id.tv_guide_change_stock)
                view?.apply {
                    visibility = View.VISIBLE
                    // The guide hides itself 3000 ms after it appears.
                    postDelayed({ visibility = View.GONE }, 3000)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * dataList is public and changed directly by the owner class, which sends the matching notify
     * calls itself.
     */
    inner class ChartPageAdapter(val dataList: MutableList<StockDetailChartEnum>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return onCreateChartHolder(parent, viewType)
        }

        /**
         * The view type is the ordinal, so the adapter creates one kind of holder per chart type.
         */
        override fun getItemViewType(position: Int): Int {
            return dataList[position].ordinal
        }

        override fun getItemCount(): Int {
            return dataList.size
        }

        /**
         * Nothing is bound by position. Each page's content is fixed when onCreateChartHolder
         * builds it.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        }
    }

    companion object {
        /**
         * This preference key records whether the stock-change guide has already been shown.
         */
        const val STOCK_CHANGE_GUIDE_SP_KEY = "STOCK_CHANGE_GUIDE_SP_KEY_v4"
    }
}
