/*
 * Shows a card for the stocks picked by the most clues, with a tab per stock, a six-axis radar
 * chart, weekly stock and industry change, and up to three clue titles. onViewCreated binds the
 * layout, styles the chart and calls initData, which gets ClueExtractionViewModel from the hosting
 * context, observes its top-5 list and its per-stock info, and then requests the top-5 list. Each
 * top-5 emission rebuilds the tabs, and picking a tab requests that ticker's info. Each stock-info
 * emission refills the text, the click targets and the chart.
 */
package com.calnetor.irr.balance.clue.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_utils.Utils
import com.calnetor.iia.module_common.base.card.BaseStatusCardView
import com.calnetor.iia.module_common.utils.NumberFormatUtils
import com.calnetor.iia.module_common.utils.ShapeUtils
import com.calnetor.iia.module_common.utils.format2CommonTabList
import com.calnetor.irr.balance.R
import com.calnetor.irr.balance.clue.ClueExtractionViewModel
import com.calnetor.irr.balance.clue.bean.AIClueStockBean
import com.calnetor.irr.balance.clue.bean.AIClueStockDimenBean
import com.calnetor.irr.balance.databinding.BalanceClueTop5CardLayoutBinding
import com.calnetor.irr.rrp_api.feed.bean.FeedListBean
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener
import com.github.mikephil.charting.data.RadarData
import com.github.mikephil.charting.data.RadarDataSet
import com.github.mikephil.charting.data.RadarEntry
import java.lang.reflect.Field
import skin.support.flycotablayout.widget.SkinCommonTabLayout

class ClueTop5CardView constructor(context: Context, attrs: AttributeSet?) : BaseStatusCardView(context, attrs) {

    /**
     * Null until initData finds a ViewModelStoreOwner context. Every use is a safe call, so
     * without one the card requests and shows nothing.
     */
    private var viewModel: ClueExtractionViewModel? = null
    /**
     * Set only when ll_content is found in onViewCreated. If it isn't, every binding access below
     * is skipped.
     */
    private var binding: BalanceClueTop5CardLayoutBinding? = null

    /**
     * These colors are resolved once, on first use, from Utils.getContext() rather than from the
     * view's own context.
     */
    private val colorH20 by lazy {
        ContextCompat.getColor(Utils.getContext(), R.color.color_H20)
    }

    private val colorG3 by lazy {
        ContextCompat.getColor(Utils.getContext(), R.color.color_G3)
    }

    private val colorR by lazy {
        Color.parseColor("#DC0000")
    }

    override fun getLayout(): Int {
        return R.layout.balance_clue_top5_card_layout
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        val llContent = findViewById<View>(R.id.ll_content)
        llContent?.let {
            binding = BalanceClueTop5CardLayoutBinding.bind(it)
        }

        binding?.llStockFeedsContainer?.background = ShapeUtils.createRectRadius(R.color.color_FFF7EF, 4) as Drawable?

        binding?.chartView?.let {
            it.description?.isEnabled = false
            //设置蜘蛛网颜色
            it.webColor = Color.rgb(229, 229, 229)
            it.webLineWidth = 1f
            it.setWebColorInner(Color.rgb(229, 229, 229))
            //禁止旋转
            it.isRotationEnabled = false
            // Rotation is disabled, so this fixed start angle decides where the first axis
            // (diagnostic) is drawn.
            it.rotationAngle = 240f
            it.setNoDataTextColor(Color.rgb(199, 199, 199))
            it.setNoDataText("暂无数据")
            it.setNoDataTextSize(12)
            it.isHighlightPerTapEnabled = false
            it.setMinOffset(0f)

            val xAxis = it.xAxis
            val yAxis = it.yAxis
            //关闭图表图例
            it.legend?.isEnabled = false
            //取消描述
            it.description?.isEnabled = false
            //XY轴都不显示
            xAxis?.setDrawLabels(false)
            yAxis?.setDrawLabels(false)
            // Forcing exactly six y-axis steps sets the spacing of the web rings, while the labels
            // stay hidden.
            yAxis?.setLabelCount(6, true)
        }

        initData()
    }

    private fun initTabView(tabs: List<String>) {
        binding?.tabLayout?.let {
            it.setTabData(tabs.format2CommonTabList())
            it.setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    // Emphasis is restyled before the request, so the selected tab turns bold even
                    // if no matching bean is found.
                    refreshTabView(it, position)
                    // Tab position is used as an index into the top5StockResource entries that
                    // have a secShortName, matching the titles built with mapNotNull.
                    viewModel?.top5StockResource?.value?.filter { bean -> bean?.secShortName != null }?.getOrNull(position)?.ticker?.let { ticker ->
                        viewModel?.requestTop5StocksInfo(ticker)
                    }
                }

                override fun onTabReselect(position: Int) {
                }

            })
            // Runs on every non-empty top-5 emission, so the tab data and listener are replaced
            // each time. The emphasis goes back to the first tab without requesting its info.
            refreshTabView(it, 0)
        }
    }

    private fun initData() {
        val contextTemp = context
        if (contextTemp is ViewModelStoreOwner) {
            viewModel = ViewModelProvider(contextTemp).get(ClueExtractionViewModel::class.java)
            if (contextTemp is LifecycleOwner) {
                // A null or empty list keeps the title without a count and leaves the old tabs in
                // place. Otherwise the title count is the full list size, which includes entries
                // without secShortName that get no tab.
                viewModel?.top5StockResource?.observe(contextTemp, { top5Stocks ->
                    if (top5Stocks.isNullOrEmpty()){
                        binding?.tvTitle?.text = "入选线索最多个股"
                    } else {
                        initTabView(top5Stocks.mapNotNull { bean -> bean?.secShortName })
                        binding?.tvTitle?.text = "入选线索最多个股TOP${top5Stocks.size}"
                    }
                })
                viewModel?.stockInfoResource?.observe(contextTemp, { stockInfo ->
                    setContentData(stockInfo)
                    setRadarChartData(stockInfo?.dimenInfo)
                })
            }
        }
        // This runs whether or not the observers were registered. With a null viewModel it is
        // skipped.
        viewModel?.requestTop5StocksInfo()
    }

    /**
     * Builds six entries in a fixed axis order. A null bean or field becomes 0f, so a missing
     * dimenInfo draws a collapsed shape instead of the no-data text.
     */
    private fun setRadarChartData(dataInfo: AIClueStockDimenBean?) {
        binding?.chartView?.let {
            val list = arrayListOf<RadarEntry>()
            list.add(RadarEntry(dataInfo?.diagnostic?.toFloat()?:0f))
            list.add(RadarEntry(dataInfo?.forumHot?.toFloat()?:0f))
            list.add(RadarEntry(dataInfo?.sentiment?.toFloat()?:0f))
            list.add(RadarEntry(dataInfo?.prosperity?.toFloat()?:0f))
            list.add(RadarEntry(dataInfo?.chgStrength?.toFloat()?:0f))
            list.add(RadarEntry(dataInfo?.netFlowStrength?.toFloat()?:0f))
            val set = RadarDataSet(list, "").apply {
                setDrawValues(false)
                color = Color.rgb(102, 102, 6)
                fillColor = Color.rgb(255, 118, 104)
                setDrawFilled(true)
                color = Color.rgb(228, 0, 0)
                lineWidth = 1f
                setDrawIcons(true)
            }

            // Swapping in new data and invalidating redraws the chart for the current stock.
            it.data = RadarData(set)
            it.invalidate()
        }
    }

    /**
     * Null shows "--" and exactly 0.0 shows "0.0%", both in colorH20. Any other value goes through
     * NumberFormatUtils with 2 decimals: for example 1.5 is red (colorR), and -0.8 is colorG3. A
     * null view is ignored.
     */
    private fun setChgValue(view: TextView?, chgPcg: Double?) {
        if (view != null) {
            if (chgPcg == null) {
                view.setTextColor(colorH20)
                view.text = "--"
            } else {
                if (chgPcg.compareTo(0.0) == 0) {
                    view.setTextColor(colorH20)
                    view.text = "0.0%"
                } else {
                    val chgPctStr = NumberFormatUtils.anyNumber2StringWithPercent(chgPcg, true, 2)
                    view.text = chgPctStr
                    if (chgPcg > 0.0) {
                        view.setTextColor(colorR)
                    } else {
                        view.setTextColor(colorG3)
                    }
                }
            }
        }
    }

    private fun setContentData(stockInfo: AIClueStockBean?) {
        // Missing values fall back to "--". feedCount fills both the clue count and the container
        // title.
        binding?.tvStock?.text = stockInfo?.secShortName ?: "--"
        binding?.tvClueCount?.let {
            it.text = "入选 ${stockInfo?.dimenInfo?.feedCount ?: "--"} 条线索"
        }
        setChgValue(binding?.tvStockChange, stockInfo?.dimenInfo?.chgPctW)

        binding?.tvIndustry?.text = stockInfo?.dimenInfo?.industryName ?: "--"
        setChgValue(binding?.tvIndustryChange, stockInfo?.dimenInfo?.induChgPctW)

        binding?.tvStockFeedContainerTitle?.text = "入选线索${stockInfo?.dimenInfo?.feedCount ?: "--"}条"

        // Only the first three clues are shown. getOrNull returns null past the list end, which
        // hides the matching row.
        val clue0 = stockInfo?.clueList?.getOrNull(0)
        val clue1 = stockInfo?.clueList?.getOrNull(1)
        val clue2 = stockInfo?.clueList?.getOrNull(2)
        // Shows or hides one clue row. A visible title opens the clue detail route, passing the
        // feed id as a long.
        fun clueSetBlock(feed: FeedListBean.DataBean.ListBean?, view: View?, tv: TextView?) {
            if (feed != null) {
                view?.visibility = View.VISIBLE
                tv?.let {
                    it.text = feed.title
                    it.setOnClickListener {
                        ARouter.getInstance().build("/news/clue/detail").withLong("id", feed.id).navigation()
                    }
                }
            } else {
                view?.visibility = View.GONE
            }
        }
        clueSetBlock(clue0, binding?.llStockFeedContainer0, binding?.tvFeedTitle0)
        clueSetBlock(clue1, binding?.llStockFeedContainer1, binding?.tvFeedTitle1)
        clueSetBlock(clue2, binding?.llStockFeedContainer2, binding?.tvFeedTitle2)

        // The click listeners are replaced on each call and capture this stockInfo. A null ticker
        // or industrySymbol makes the click do nothing.
        binding?.tvStock?.setOnClickListener {
            if (stockInfo?.ticker != null) {
                ARouter.getInstance().build("/stock/detail")
                    .withString("ticker", stockInfo?.ticker)
                    .navigation()
            }
        }
        binding?.tvIndustry?.setOnClickListener {
            if (stockInfo?.dimenInfo?.industrySymbol != null) {
                // The plate detail route gets the industry symbol as id and the industry name as
                // market, with type fixed to "industry".
                ARouter.getInstance().build("/market/plate/detail")
                    .withString("id", stockInfo?.dimenInfo?.industrySymbol ?: "")
                    .withString("type", "industry")
                    .withString("market", stockInfo?.dimenInfo?.industryName ?: "")
                    .navigation()
            }
        }

        binding?.btnCheckAllFeedList?.setOnClickListener {
            if (stockInfo?.ticker != null) {
                // Opens the full clue list for this ticker, with the period fixed to lastW.
                ARouter.getInstance().build("/stockfeed/list")
                    .withString("ticker", stockInfo?.ticker)
                    .withString("period", "lastW")
                    .navigation()
            }
        }
    }

    override fun destroy() {
    }

    /**
     * Enlarges and bolds the tab at position (16 sp) and resets the others to 14 sp regular. Other
     * CommonTabLayout types are left as they are.
     */
    private fun refreshTabView(tabLayout: CommonTabLayout, position: Int) {
        try {
            if (tabLayout is SkinCommonTabLayout) {
                // The private fields are declared on the parent class of SkinCommonTabLayout, so
                // reflection has to look them up there rather than on the runtime class.
                val clzz = tabLayout::class.java.superclass!!
                var f: Field
                f = clzz.getDeclaredField("mTabCount")
                f.isAccessible = true
                val tabCount = f.getInt(tabLayout)
                f = clzz.getDeclaredField("mTabsContainer")
                f.isAccessible = true
                val mTabsContainer = f.get(tabLayout) as LinearLayout
                // mTabCount limits the loop, so children beyond it are never touched.
                for (i in 0 until tabCount) {
                    val tabView: TextView = mTabsContainer.getChildAt(i).findViewById(com.flyco.tablayout.R.id.tv_tab_title)
                    if (i == position) {
                        tabView.textSize = 16f
                        tabView.typeface = Typeface.DEFAULT_BOLD
                    } else {
                        tabView.textSize = 14f
                        tabView.typeface = Typeface.DEFAULT
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
