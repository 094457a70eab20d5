/*
 * A card that shows one theme: its name, change, label, a small line chart of closing prices, one
 * linked news clue and a list of related stocks. onViewCreated looks up the child views, builds
 * the chart controller and sets up the click routes. refreshData then fills the views from a
 * ThemeTuyereBean and keeps that bean in mData, which the click handlers and notifyDataChange read
 * later. The chart is redrawn on every refresh, but the stock list is rebuilt only when its
 * tickers differ. notifyDataChange patches mData in place, so it has no effect on the chart until
 * a first refresh has stored a bean.
 */
package com.calnetor.iia.news.theme.tuyere.item

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_chart_v2.chart.DyCombinedChart
import com.calnetor.common_chart_v2.controller_calnetor.simple.SmallChartController
import com.calnetor.common_chart_v2.data.BaseLineDataSet
import com.calnetor.common_utils.log.LogUtils
import com.calnetor.iia.module_common.base.card.BaseStatusCardView
import com.calnetor.iia.news.R
import com.calnetor.irr.rrp_api.theme.bean.tuyere.KlineData
import com.calnetor.irr.rrp_api.theme.bean.tuyere.ThemeTuyereBean
import com.github.mikephil.charting.data.Entry
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

open class BaseTuyereCard : BaseStatusCardView {

    /**
     * The last non-null bean given to refreshData, or null before that. Click handlers read it at
     * click time, so they always route to the theme shown most recently.
     */
    protected var mData: ThemeTuyereBean? = null
    protected var themeStockName: AppCompatTextView? = null
    private var themeStockChg: AppCompatTextView? = null
    private var themeStockLabel: AppCompatTextView? = null
    private var themeStockChart: DyCombinedChart? = null
    protected var clueContent: AppCompatTextView? = null
    private var clueTime: AppCompatTextView? = null
    private var clueRead: AppCompatTextView? = null
    private var clueArea: View? = null
    private var newsRvStockList: RecyclerView? = null
    /**
     * Built in initChart around themeStockChart. Until onViewCreated has run it is null, and
     * drawChart draws nothing.
     */
    private var chartController : SmallChartController? = null
    /**
     * A value of 1 selects the first line colour and fill in drawChart; any other value selects
     * the second. It is protected so subclasses can set it.
     */
    protected var style = 0

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * If view is null, every view field stays null. refreshData then sets no text but still stores
     * the bean.
     */
    override fun onViewCreated(view: View?) {
        if(null != view) {
            themeStockName = view.findViewById(R.id.news_tv_title)
            themeStockChg = view.findViewById(R.id.news_tv_desc)
            themeStockLabel = view.findViewById(R.id.news_tv_label)
            themeStockChart = view.findViewById(R.id.news_theme_chart)
            clueContent = view.findViewById(R.id.news_tv_clue)
            clueTime = view.findViewById(R.id.news_tv_time)
            clueRead = view.findViewById(R.id.news_tv_read)
            clueArea = view.findViewById(R.id.news_v_clue_area)
            newsRvStockList = view.findViewById(R.id.news_rv_stock_list)
            // This must come after themeStockChart is looked up, because the controller wraps that
            // view.
            initChart()
            // With no data yet, the detail page is opened with id 0.
            view.setOnClickListener {
                ARouter.getInstance()
                    .build("/news/theme/detail")
                    .withLong("id", mData?.themeId?.toLong() ?: 0L)
                    .navigation()
                ViewClickHookAop.trackViewOnClick(it)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }

            // Uses the feed id of the current bean, or 0 when there is no feed.
            clueArea?.setOnClickListener {
                ARouter.getInstance()
                    .build("/news/clue/detail")
                    .withLong("id", mData?.feed?.feedId ?: 0L)
                    .navigation()
                ViewClickHookAop.trackViewOnClick(it)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
    }

    /**
     * A null bean is ignored and the old content stays. Missing strings show "--", except
     * themeName, which has no fallback.
     */
    open fun refreshData(bean: ThemeTuyereBean?) {
        if (null != bean) {
            themeStockName?.text = bean.themeName
            themeStockChg?.text = bean.chgPctStr ?: "--"
            themeStockLabel?.text = bean.surgeNumStr ?: "--"
            clueContent?.text = bean.feed?.title ?: "--"
            clueTime?.text = bean.feed?.timeStr ?: "--"
            clueRead?.text = bean.feed?.readNumStr ?: "--"
            // Missing kLines give an empty data set, which clears the chart rather than keeping
            // the old line.
            drawChart(bean.kLines ?: emptyList(), style)
            // 只有数据变化时，才刷新
            if (compareDataChange(mData, bean)) {
                refreshStockList(bean)
            }
            // This is stored only after the comparison, so compareDataChange sees the previous
            // bean.
            mData = bean
        }
    }

    /**
     * Compares the ordered ticker lists with null tickers dropped, so other changes such as chgPct
     * alone do not trigger a rebuild. Example: [A,B] against [B,A] differs and returns true. Two
     * null stockLists count as equal, but a null list against an empty list counts as a change.
     */
    private fun compareDataChange(oldData: ThemeTuyereBean?, newData: ThemeTuyereBean?): Boolean {
        if (null == oldData) {
            return true
        }
        val tickersOld = oldData.stockList?.mapNotNull { it.ticker }
        val tickersNew = newData?.stockList?.mapNotNull { it.ticker }
        return !(tickersOld == tickersNew)
    }

    override fun visible() {
        super.visible()
        LogUtils.i("visible")
    }

    /**
     * A null or empty list clears an existing adapter and does nothing if none exists yet. The
     * adapter is created on the first non-empty list, together with its stock-detail click route.
     * Later calls reuse it.
     */
    private fun refreshStockList(bean: ThemeTuyereBean?) {
        val stockList = bean?.stockList
        if (stockList.isNullOrEmpty()) {
            (newsRvStockList?.adapter as StockListAdapter?)?.replaceData(emptyList())
        } else {
            if (newsRvStockList?.adapter == null) {
                newsRvStockList?.apply {
                    val adapter = StockListAdapter()
                    adapter.replaceData(bean?.stockList ?: emptyList())
                    adapter.setOnStockItemClickListener {
                        ARouter.getInstance()
                            .build("/stock/detail")
                            .withString("ticker", it.ticker)
                            .navigation()
                    }
                    newsRvStockList?.adapter = adapter
                }
            } else {
                (newsRvStockList?.adapter as StockListAdapter).replaceData(bean?.stockList ?: emptyList())
            }
        }
    }

    override fun destroy() {

    }

    override fun inVisible() {
        super.inVisible()
        LogUtils.i("inVisible")
    }

    private fun initChart() {
        chartController = SmallChartController(themeStockChart)
    }

    /**
     * Points with a null closePrice are dropped before indexing, so x is the position among the
     * kept points. For example, closes [10, null, 12] give (0,10) and (1,12). Each entry carries
     * its KlineData.
     */
    private fun drawChart(dataList: List<KlineData>, style: Int) {
        val dataFilter = dataList.filter {
            null != it.closePrice
        }

        val values = mutableListOf<Entry>()
        dataFilter.forEachIndexed { index, klineData ->
            val item = Entry(index.toFloat(), klineData.closePrice!!.toFloat(), klineData)
            values.add(item)
        }

        val dataSet = BaseLineDataSet(values, "")

        // Both branches fill under the line with a gradient that fades from the top to transparent
        // at the bottom.
        if(style == 1) {
            chartController?.setChartData(
                dataSet,
                Color.parseColor("#FA6161"),
                GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(
                        Color.parseColor("#36ff9268"),
                        Color.TRANSPARENT
                    )
                )
            )
        } else {
            chartController?.setChartData(
                dataSet,
                ContextCompat.getColor(context,R.color.color_B13),
                GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(
                        Color.parseColor("#3670b4ff"),
                        Color.TRANSPARENT
                    )
                )
            )
        }
    }

    /**
     * 板块涨跌幅、领涨股涨跌幅或板块K线有更新时通知
     */
    fun notifyDataChange(themeChg: CharSequence? = null, chg: CharSequence? = null, kLine: MutableList<KlineData>? = null) {
        // The text is set even when mData is null, but then the new value is not kept, and the
        // next refreshData overwrites it.
        themeChg?.let {
            mData?.chgPctStr = it
            themeStockChg?.text = themeChg
        }
        // This is only stored on the bean; no view in this class shows headStock.
        chg?.let {
            mData?.headStock?.chgPctStr = chg
        }

        kLine?.let {
            // The new bars are added after a copy of the old ones, without matching them against
            // existing entries. For example, 30 stored bars plus 1 gives 31. When there are no old
            // bars, the given list itself is stored.
            mData?.kLines = mData?.kLines?.toList()?.plus(kLine)?.toMutableList() ?: kLine
            mData?.kLines?.let {
                drawChart(it, style)
            }
        }
    }
}
