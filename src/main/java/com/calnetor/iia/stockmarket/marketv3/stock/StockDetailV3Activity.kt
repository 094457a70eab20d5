/*
 * Shows the detail page of one stock, which onCreate resolves once from the routed id or ticker
 * through the stock table service. The resulting StockBean, possibly null, goes to the title bar,
 * chart pager, tab, bottom and history time-sharing wrappers and to StockDetailViewModel. Live
 * loading runs between onResume and onPause through TransactionTrendViewModel and the chart pager.
 * Page tracking starts only once the first non-null transaction-trend value arrives.
 */
package com.calnetor.iia.stockmarket.marketv3.stock

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common.tracking.annontations.PageTracking
import com.calnetor.common_view.utils.SkinColorUtils
import com.calnetor.iia.module_common.base.BaseActivity
import com.calnetor.iia.module_common.toast.BottomBlueToast
import com.calnetor.iia.servicestock_api.IStockTableService
import com.calnetor.iia.servicestock_api.bean.StockBean
import com.calnetor.iia.servicestock_api.type.TimeSharingTypeEnum
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.marketv3.chart.ChartViewModel
import com.calnetor.iia.stockmarket.marketv3.chart.timesharing.history.HistoryTimeSharingWrapper
import com.calnetor.iia.stockmarket.marketv3.common.DetailPageEnum
import com.calnetor.iia.stockmarket.marketv3.common.TransactionTrendViewModel
import com.calnetor.iia.stockmarket.marketv3.common.view.TransactionTrendView
import com.calnetor.iia.stockmarket.marketv3.common.wrapper.DetailTitleBarWrapper
import com.calnetor.iia.stockmarket.marketv3.stock.wrapper.StockDetailBottomWrapper
import com.calnetor.iia.stockmarket.marketv3.stock.wrapper.StockDetailChartPagerWrapper
import com.calnetor.iia.stockmarket.marketv3.stock.wrapper.StockDetailTabWrapper
import com.calnetor.iia.stockmarket.utils.StockMarketTrackUtils
import com.calnetor.irr.rrp_api.track.bean.PageTrackingInfo
import kotlin.jvm.JvmField

/**
 * 个股行情页
 */
@PageTracking(pageId = 1L, moduleId = 8L, pageName = "个股行情页", hasSubPage = true)
@Route(path = "/stock/detail")
class StockDetailV3Activity : BaseActivity() {

    /**
     * These are style arguments that onResume passes unchanged to chartPagerWrapper.start.
     */
    companion object {
        private const val STYLE_SUB = 0
        private const val STYLE_TRADE = -1

    }

    /**
     * Routed as "id". When it contains a dot after its first character, the text before the first
     * dot replaces ticker.
     */
    @JvmField
    @Autowired(name = "id")
    var stockId: String? = null

    @JvmField
    @Autowired(name = "ticker")
    var ticker: String? = null

    /**
     * Set in initView, which runs from onCreate, so onResume and onPause can use it without a null
     * check.
     */
    private lateinit var chartPagerWrapper: StockDetailChartPagerWrapper

    private val chartViewModel: ChartViewModel by lazy {
        ViewModelProvider(this).get(ChartViewModel::class.java)
    }

    private val viewModel: StockDetailViewModel by lazy {
        ViewModelProvider(this).get(StockDetailViewModel::class.java)
    }

    private val transactionViewMode: TransactionTrendViewModel by lazy {
        ViewModelProvider(this).get(TransactionTrendViewModel::class.java)
    }

    private var titleBarWrapper: DetailTitleBarWrapper? = null

    private var tabWrapper: StockDetailTabWrapper? = null

    private var stockBean: StockBean? = null

    /**
     * Kept so that onResumeTrack can remove the previous observer before it adds a new one.
     */
    private var pageTrackObserver: Observer<TransactionTrendView.DataBean?>? = null

    private val stockTableService: IStockTableService? by lazy {
        ARouter.getInstance().navigation(IStockTableService::class.java)
    }

    /**
     * Injection must come before initStockInfo, which reads stockId and ticker, and initStockInfo
     * must come before initView, which passes stockBean to every wrapper.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTrackCreateTime(true)
        initSkin()
        ARouter.getInstance().inject(this)
        initStockInfo()
        initView()
    }

    /**
     * Each call swaps in one fresh observer. It starts page tracking on the first non-null
     * DataBean and then removes itself, so tracking starts at most once per call even if more
     * values follow.
     */
    override fun onResumeTrack() {
        pageTrackObserver?.let { transactionViewMode.transactionTrendLiveData.removeObserver(it) }
        pageTrackObserver = Observer {
            if(it != null){
                doPageTrackingStart()
                transactionViewMode.transactionTrendLiveData.removeObserver(pageTrackObserver!!)
            }
        }
        transactionViewMode.transactionTrendLiveData.observe(this,pageTrackObserver!!)
    }

    override fun getContentLayoutRes(): Int {
        return R.layout.stockmarket_stock_detail_v3_activity
    }

    /**
     * Runs only while stockBean is null. For example, stockId "abc.def" gives index 3 and splits
     * into ["abc", "def"], so ticker becomes "abc". An id of ".def" has index 0 and leaves the
     * routed ticker as it was.
     */
    private fun initStockInfo() {
        if (stockBean == null) {
            if (!stockId.isNullOrBlank()) {
                val index = stockId?.indexOf(".")
                if (index != null && index > 0) {
                    val variableIds = stockId?.split(".")
                    if (variableIds != null && variableIds.size >= 2) {
                        ticker = variableIds[0]
                    }
                }
            }
            // A blank ticker or a missing service leaves stockBean null, and the wrappers then
            // receive null.
            stockBean = if (!ticker.isNullOrBlank()) {
                stockTableService?.queryStock(ticker, null)
            } else {
                null
            }
        }
    }

    /**
     * The titleBarWrapper check keeps the wrappers and the observer from being created twice.
     */
    private fun initView() {
        if (titleBarWrapper == null) {
            titleBarWrapper = DetailTitleBarWrapper(rootView as View, stockBean, DetailPageEnum.STOCK_DETAIL)
                .attach()

            chartPagerWrapper = StockDetailChartPagerWrapper(rootView as View).attach()


            tabWrapper = StockDetailTabWrapper(this, supportFragmentManager, rootView as View, stockBean)

            StockDetailBottomWrapper(rootView as View, stockBean).attach()
            HistoryTimeSharingWrapper(rootView as View, stockBean, TimeSharingTypeEnum.STOCK).attach()

            // An exception thrown while registering is only printed, so viewModel.start still
            // runs. Each emitted item shows a toast, turning a null title or url into empty text,
            // reports an exposure, and reports a click when tapped.
            try {
                viewModel.feedRemindData.observe(this, Observer {
                    BottomBlueToast.show(it.title ?: "", it.url ?: "") {
                        StockMarketTrackUtils.clickStockDetailBubble(it.url)
                    }
                    StockMarketTrackUtils.exposureStockDetailBubble(it.url)
                })
            } catch (e: Exception) {
                e.printStackTrace()
            }

            viewModel.start(stockBean)
        }
    }

    private fun initSkin() {
        updateSkinStatusBar()
        window.decorView.setBackgroundColor(SkinColorUtils.getSkinColor(this, "background"))
        findViewById<View>(R.id.appBarLayout)?.background = null
    }

    /**
     * Loading starts on every resume, but only when a stock was resolved. The code and name of
     * stockBean feed the trend, important-info and chart requests.
     */
    override fun onResume() {
        super.onResume()
        stockBean?.let {
            transactionViewMode.start(it.code, "stock", it.name)
            transactionViewMode.startImportantInfo(it.code)
            chartPagerWrapper.start(it, "stock", STYLE_SUB, STYLE_TRADE)
        }

    }

    /**
     * The stop calls run even when onResume started nothing because stockBean was null.
     */
    override fun onPause() {
        chartPagerWrapper.stop()
        transactionViewMode.stop()
        super.onPause()
    }

    /**
     * Uses ticker, which may already have been replaced by the part taken from stockId.
     */
    override fun createPageTracking(pLevel: Int): PageTrackingInfo? {
        return StockMarketTrackUtils.createTrackHelper(pLevel, ticker)
    }

    /**
     * After the activity's own handling, every result is forwarded to all fragments currently held
     * by the support fragment manager.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        supportFragmentManager.fragments.takeIf { it.isNotEmpty() }?.forEach { fragment ->
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }
}
