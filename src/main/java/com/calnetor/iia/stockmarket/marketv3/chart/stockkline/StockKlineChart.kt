/*
 * Builds a candlestick chart view with a main chart and a sub chart, and feeds both from the view
 * model's LiveData. init() must be called once after construction: it inflates the layout, creates
 * the controllers and touch handling, then registers observers that pass each full data set or
 * loaded-more page to the main controller, the sub controller and the touch wrapper. An
 * area-statistics ruler can be switched on and off. While it is on, main-chart gestures feed a
 * debounced flow that re-attaches the ruler, and dragging its edges sends the candles between them
 * to the view model. areaStatisticsScope holds the producer of the one active gesture flow, so it
 * can be cancelled.
 */
package com.calnetor.iia.stockmarket.marketv3.chart.stockkline

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_chart_v2.chart.DyCombinedChart
import com.calnetor.common_chart_v2.controller_calnetor.kline.CombinedKlineAxisWrapper
import com.calnetor.common_chart_v2.controller_calnetor.kline.KLineBean
import com.calnetor.common_chart_v2.controller_calnetor.kline.KlineAxisController
import com.calnetor.common_chart_v2.controller_calnetor.kline.KlineChartData
import com.calnetor.common_chart_v2.controller_calnetor.kline.kline.KlineController
import com.calnetor.common_chart_v2.controller_calnetor.kline.subkline.KlineSubController
import com.calnetor.common_utils.log.LogUtils
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.marketv3.chart.ChartViewModel
import com.calnetor.iia.stockmarket.marketv3.chart.timesharing.history.HistoryTimeSharingViewModel
import com.calnetor.iia.stockmarket.widget.DragScaleView
import com.calnetor.irr.rrp_api.servicestock.setting.KLineSettingsService
import com.calnetor.irr.rrp_api.servicestock.type.EKlineType
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.ChartData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.ChartTouchListener
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce

/**
 * KLine图表，包含主图和子图
 */
open class StockKlineChart constructor(
        context: Context,
        private val klineType: EKlineType,
        val viewModel: ChartViewModel?,
        private val initCount: Int = 60,
        private val requestCount: Int = 200
) : FrameLayout(context) {
    /**
     * Set in init from the view model for this chart's klineType; stays null when viewModel is
     * null.
     */
    var data: MutableLiveData<KlineChartData>? = null

    /**
     * Read only inside init, where it is copied into touchWrapper, so it has to be assigned before
     * init to take effect.
     */
    var historyTimeSharingViewModel: HistoryTimeSharingViewModel? = null

    private var mainChart: DyCombinedChart? = null
    var subChart: DyCombinedChart? = null

    @JvmField
    var mainController: KlineController? = null

    var subController: KlineSubController? = null

    @JvmField
    var dragScaleView: DragScaleView? = null

    /**
     * k线控制栏
     */
    private var klineControllerBar: StockKlineControlBarWrapper? = null

    /**
     * k线触摸事件监听
     */
    var touchWrapper: StockLineTouchWrapper? = null

    /**
     * 主图和子图的联动控制辅助类
     */
    var combinedWrapper: CombinedKlineAxisWrapper? = null

    /**
     * Producer of the currently collected gesture flow. It is cancelled whenever the switch
     * changes, and the flow's own close handler clears it only if it still points at that
     * producer.
     */
    private var areaStatisticsScope: ProducerScope<Any?>? = null

    /**
     * Resolved through ARouter on first access, which is normally the sub chart type lookup in
     * init.
     */
    val settingService: KLineSettingsService by lazy {
        ARouter.getInstance().navigation(KLineSettingsService::class.java)
    }

    /**
     * Order matters here. The counts go to the view model before the LiveData is fetched, the
     * layout is inflated before any findViewById, and touchWrapper exists before
     * initBtnChangeSubType and initChartWrapper use it. combinedWrapper is built before the
     * control bar receives it.
     */
    open fun init() {
        viewModel?.CHART_MAX_COUNT = initCount
        viewModel?.CHART_REQUEST_COUNT = requestCount

        data = viewModel?.getKlineData(klineType)

        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        LayoutInflater.from(context).inflate(getChartLayout(), this, true)

        mainChart = findViewById(R.id.kline_main_chart)
        mainController = KlineController(mainChart, initCount)

        subChart = findViewById(R.id.kline_sub_chart)
        subController = KlineSubController(subChart, initCount)
        // The sub chart starts with the sub chart type saved in settings.
        subController?.curChartType = settingService.getCurKlineSubChartType()

        touchWrapper = StockLineTouchWrapper(this)
        touchWrapper?.historyViewModel = historyTimeSharingViewModel

        initAreaStatistics()
        initBtnChangeSubType()
        initChartWrapper()

        klineControllerBar = StockKlineControlBarWrapper(this, viewModel, combinedWrapper)

        // Every observer casts context to FragmentActivity, so this view must be created with an
        // activity context, or the cast throws ClassCastException.
        data?.observe(context as FragmentActivity) { bean ->
            visibility = View.VISIBLE
            // Runs on every emission. After the first call the progress bar has been removed, so
            // later calls only show the control bar again.
            hideLoading()

            bean?.let {
                mainController?.setData(bean.klineData, settingService.getChufuquanSettings())
                subController?.setData(bean, settingService.chufuquanSettings)
                touchWrapper?.onNewData(bean)
            }
        }

        // Load-more pages go to the dedicated load-more entry points of each consumer instead of
        // replacing the full data set.
        viewModel?.getKlineLoadMoreData(klineType)?.observe(context as FragmentActivity) {
            it?.let {
                mainController?.loadMoreData = it.klineData
                subController?.onLoadMore(it)
                touchWrapper?.onLoadMoreData(it)
            }
        }

        // Dividend and holding-date lists only trigger a redraw of the main chart.
        viewModel?.kLineFenHongData?.observe(context as FragmentActivity) {
            mainController?.refresh()
        }
        viewModel?.kLineOrgHoldDateList?.observe(context as FragmentActivity) {
            mainController?.refresh()
        }

        viewModel?.areaStatisticsSwitch?.observe(context as FragmentActivity) { open ->
            settingService.setAreaStatisticsOpen(open)
            touchWrapper?.changeAreaStatisticsChecked(open)

            dragScaleView?.apply {
                visibility = if (open) {
                    // Any earlier gesture flow is cancelled first, so only one outer listener is
                    // collecting at a time.
                    areaStatisticsScope?.cancel()
                    viewModel.test {
                        test().collect {
                            LogUtils.i("-------------collect-------------")
                            // The emitted value is ignored; each debounced event just re-attaches
                            // the ruler to the chart.
                            dragScaleView?.attach2View()
                        }
                    }
                    View.VISIBLE
                } else {
                    // Posting null clears the last area result before the ruler is hidden.
                    viewModel.areaStatisticsRes.postValue(null)
                    areaStatisticsScope?.cancel()
                    areaStatisticsScope = null
                    View.GONE
                }
            }
        }
    }

    /**
     * Subclasses can supply another layout. It must contain kline_main_chart, kline_sub_chart and
     * pb_loading, while stockmarket_dsv is looked up with a safe call.
     */
    open fun getChartLayout(): Int {
        return R.layout.stockmarket_detail_v3_kline_chart
    }

    /**
     * 监听主图的手势变化，防抖后发出事件
     */
    internal suspend fun test(): Flow<Any?> = callbackFlow<Any?> {
        // Translation sends dx, and moves, zooms and new data send -1. Every emission only signals
        // that the ruler needs repositioning.
        val outerListener = object : KlineAxisController.OuterKLineChartGestureListener {
            override fun onChartTranslate(chart: Chart<out ChartData<*>>?, transX: Float, dx: Float) {
                trySend(dx)
            }

            override fun moveLeft() {
                trySend(-1)
            }

            override fun moveRight() {
                trySend(-1)
            }

            override fun zoomIn() {
                trySend(-1)
            }

            override fun zoomOut() {
                trySend(-1)
            }

            override fun newData() {
                trySend(-1)
            }

            override fun loadMore() {
            }

            override fun onChartDoublePointEnd(chart: Chart<out ChartData<*>>?) {
            }

            override fun onChartGestureEnd(chart: Chart<out ChartData<*>>?, gesture: ChartTouchListener.ChartGesture?) {
            }

            override fun onChartGestureStart(chart: Chart<out ChartData<*>>?, gesture: ChartTouchListener.ChartGesture?) {
            }

            override fun onChartScale(chart: Chart<out ChartData<*>>?, scaleX: Float, tranX: Float) {
            }

            override fun onChartSingleTapped(chart: Chart<out ChartData<*>>?) {
            }

            override fun onHighlightHide(chart: Chart<out ChartData<*>>?) {
            }

            override fun onHighlightSelected(chart: Chart<out ChartData<*>>?, h: Highlight?) {
            }
        }
        // Assigning replaces any listener already on the axis controller, so the main chart
        // reports to one listener at a time.
        mainController?.axisController?.outerGestureListener = outerListener
        areaStatisticsScope = this

        // The first emission makes the ruler attach once, 300 ms after collection starts, even if
        // no gesture happens.
        trySend(-1)
        awaitClose {
            LogUtils.i("awaitClose=========================")
            // The identity checks keep an older flow from removing a newer flow's listener or
            // scope when it closes late.
            if (mainController?.axisController?.outerGestureListener === outerListener) {
                mainController?.axisController?.outerGestureListener = null
            }
            if (areaStatisticsScope === this) {
                areaStatisticsScope = null
            }
        }
    }.buffer(Channel.CONFLATED).debounce(300)

    /**
     * 初始化拖尺
     */
    private fun initAreaStatistics() {
        dragScaleView = findViewById<DragScaleView>(R.id.stockmarket_dsv)?.apply {
            buttonListener = {
                viewModel?.areaStatisticsSwitch?.postValue(false)
            }

            // Each edge snaps to the pixel x of the candle under it. Then the candles whose x
            // index lies between the two edges are collected. For example, edges on candles 10 and
            // 15 send six KLineBeans. If no candle lies under the left edge, the range starts at
            // Float.MAX_VALUE and the list is empty.
            moveListener = { view, leftX, topY, rightX, bottomY ->
                val leftPair = calculateDstX(leftX)
                view.leftMoveTo(leftPair?.first)

                val rightPair = calculateDstX(rightX)
                view.rightMoveTo(rightPair?.first)

                val klineDataSet = mainController!!.chart.lineData?.getDataSetByIndex(0) as? LineDataSet
                val leftIndex = leftPair?.second?.x ?: Float.MAX_VALUE
                val rightIndex = rightPair?.second?.x ?: Float.MIN_VALUE
                val klineBeanList = klineDataSet?.entries
                        ?.filter { it.x in leftIndex..rightIndex }
                        ?.mapNotNull { it.data as? KLineBean }

                viewModel?.calculateAreaStatisticsAnalysis(klineBeanList)
            }
        }
    }

    /**
     * The null guard builds the wrapper only once, linking the main and sub axis controllers so
     * both charts share touch handling through touchWrapper.
     */
    private fun initChartWrapper() {
        if (combinedWrapper == null) {
            combinedWrapper = CombinedKlineAxisWrapper(touchWrapper)
            combinedWrapper?.addChart(mainController?.axisController)
            combinedWrapper?.addChart(subController?.axisController)
        }
    }

    /**
     * Attach and detach events are forwarded to touchWrapper after the framework handling.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        touchWrapper?.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        touchWrapper?.onDetachedFromWindow()
    }

    open fun initBtnChangeSubType() {
        touchWrapper?.initBtnChangeSubType()
    }

    open fun refreshSubDes(klineBean: KLineBean) {
        touchWrapper?.refreshSubDes(klineBean)
    }

    /**
     * Removes the progress bar from its parent and then shows the control bar.
     */
    open fun hideLoading() {
        val view = findViewById<View>(R.id.pb_loading)
        if (view?.parent != null) {
            (view.parent as ViewGroup).removeView(view)
        }
        klineControllerBar?.show()
    }

    /**
     * 计算拖拽的位置
     *
     * @return first：x的位置，second 蜡烛点对象
     */
    private fun calculateDstX(touchPosX: Float): Pair<Int, Entry?>? {
        // The lookup uses only the touch x, with y fixed at 0. It returns null when no entry lies
        // under the touch point.
        val dataEntry = mainController!!.chart.getEntryByTouchPoint(touchPosX, 0f)
        val index = dataEntry?.let { entry ->
            val transformer = mainController!!.chart.getTransformer(YAxis.AxisDependency.LEFT, 0)
            // The entry's own x and y are converted back to pixels, so the first value is the
            // candle's pixel position, not the raw touch x.
            transformer.getPixelForValues(entry.x, entry.y).x.toInt()
        }

        return index?.let {
            Pair(index, dataEntry)
        }
    }

}
