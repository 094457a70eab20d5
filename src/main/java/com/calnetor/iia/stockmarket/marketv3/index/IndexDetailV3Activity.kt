/*
 * Index detail screen: it resolves the index's StockBean from a routed secId and wires title bar,
 * chart pager, tabs, transaction view and history time-sharing wrappers around shared
 * activity-scoped view models. onCreate must inject before resolving, since resolution reads the
 * injected id. Live data is started in onResume and stopped in onPause, so updates run only while
 * the page is visible. When no bean resolves, a toast is shown and the activity finishes.
 */
package com.calnetor.iia.stockmarket.marketv3.index

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common.tracking.annontations.PageTracking
import com.calnetor.common_utils.toast.ToastUtils
import com.calnetor.common_view.utils.SkinColorUtils
import com.calnetor.iia.module_common.base.BaseActivity
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.marketv3.chart.ChartViewModel
import com.calnetor.iia.stockmarket.marketv3.chart.timesharing.history.HistoryTimeSharingViewModel
import com.calnetor.iia.stockmarket.marketv3.chart.timesharing.history.HistoryTimeSharingWrapper
import com.calnetor.iia.stockmarket.marketv3.common.DetailPageEnum
import com.calnetor.iia.stockmarket.marketv3.common.TransactionTrendViewModel
import com.calnetor.iia.stockmarket.marketv3.common.view.transaction.TransactionTrendDetailView
import com.calnetor.iia.stockmarket.marketv3.common.wrapper.DetailTitleBarWrapper
import com.calnetor.iia.stockmarket.marketv3.index.wrapper.IndexDetailChartPagerWrapper
import com.calnetor.iia.stockmarket.marketv3.index.wrapper.IndexDetailTabWrapper
import com.calnetor.iia.stockmarket.utils.StockMarketTrackUtils
import com.calnetor.irr.rrp_api.servicestock.IStockTableService
import com.calnetor.irr.rrp_api.servicestock.bean.StockBean
import com.calnetor.irr.rrp_api.servicestock.type.TimeSharingTypeEnum
import com.calnetor.irr.rrp_api.track.bean.PageTrackingInfo
import skin.support.annotation.Skinable

@Skinable
@PageTracking(pageId = 1L, pageName = "指数行情页", moduleId = 9L, hasSubPage = true)
class IndexDetailV3Activity : BaseActivity() {


    @JvmField
    @Autowired(name = "secId")
    var indexSecId: String? = null

    /**
     * May be null, in which case parseIndexBean returns null and the page finishes.
     */
    private val stockTableService by lazy {
        ARouter.getInstance().navigation(IStockTableService::class.java)
    }

    /**
     * Activity-scoped, so the title bar, chart pager and market info view all observe the same
     * instance.
     */
    private val transactionViewMode by lazy {
        ViewModelProvider(this).get(TransactionTrendViewModel::class.java)
    }

    private val chartViewModel by lazy {
        ViewModelProvider(this).get(ChartViewModel::class.java)
    }

    private val historyTimeSharingViewModel by lazy {
        ViewModelProvider(this).get(HistoryTimeSharingViewModel::class.java)
    }
    private var innerTabWrapper: IndexDetailTabWrapper? = null

    private var indexBean: StockBean? = null

    /**
     * Assigned in initView; onResume and onPause use chartPagerWrapper, so initView must have run
     * first.
     */
    private lateinit var titleBarWrapper: DetailTitleBarWrapper
    private lateinit var chartPagerWrapper: IndexDetailChartPagerWrapper


    override fun getContentLayoutRes(): Int {
        return R.layout.stockmarket_index_detail_v3_activity
    }

    /**
     * Injection must precede initIndexInfo, because parseIndexBean reads indexSecId.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initSkin()
        ARouter.getInstance().inject(this)
        initIndexInfo()
        initView()
    }

    private fun initIndexInfo() {
        indexBean = parseIndexBean(indexSecId, intent)
        if (indexBean == null) {
            ToastUtils.showShortToast(this, "指数信息不正确")
            finish()
            return
        }
    }

    private fun initView() {
        // attach returns the wrapper itself, which lets the view model be set on the result.
        titleBarWrapper = DetailTitleBarWrapper(rootView, DetailPageEnum.INDEX_DETAIL)
                .attach(indexBean)
        titleBarWrapper.viewModel = transactionViewMode

        chartPagerWrapper = IndexDetailChartPagerWrapper(rootView).apply {
            chartViewModel = this@IndexDetailV3Activity.chartViewModel
            viewModel = transactionViewMode
            historyTimeSharingViewModel = this@IndexDetailV3Activity.historyTimeSharingViewModel
            attach()
        }

        // Only the index whose secid is "000001.ZICN" gets the third "盯盘" tab; all others get two
        // tabs.
        innerTabWrapper = IndexDetailTabWrapper(this, supportFragmentManager, rootView, indexBean).apply {
            val tabList = if (indexBean?.secid == "000001.ZICN") {
                mutableListOf("成份股", "资讯", "盯盘")
            } else {
                mutableListOf("成份股", "资讯")
            }
            setTitleList(tabList)
        }

        // Safe calls let layouts without marketInfoView skip this step.
        val marketInfoView = findViewById<TransactionTrendDetailView>(R.id.marketInfoView)
        marketInfoView?.viewModel = transactionViewMode
        marketInfoView?.enableExpandDetail()

        // Not kept in a field; setting stockBean after attach hands the bean to the attached
        // wrapper.
        HistoryTimeSharingWrapper(rootView, TimeSharingTypeEnum.INDEX, historyTimeSharingViewModel)
                .attach()
                .stockBean = indexBean
    }

    private fun initSkin() {
        updateSkinStatusBar()
        window.decorView.setBackgroundColor(SkinColorUtils.getSkinColor(this, "background"))
        findViewById<View>(R.id.appBarLayout).background = null
    }

    /**
     * Starts only with a resolved bean; the chart pager gets the whole bean, while the transaction
     * view model gets code, the "index" type tag and name.
     */
    override fun onResume() {
        super.onResume()
        indexBean?.let {
            chartPagerWrapper.start(it, "index")
            transactionViewMode.start(it.code, "index", it.name)
        }

    }

    /**
     * Stopped before super.onPause, mirroring the start in onResume.
     */
    override fun onPause() {
        chartPagerWrapper.stop()
        transactionViewMode.stop()
        super.onPause()
    }


    /**
     * The injected id wins; a null or blank one falls back to the intent's "secId" extra. If both
     * are blank, no query is made and null is returned.
     */
    private fun parseIndexBean(secId: String?, intent: Intent): StockBean? {
        var secID = secId
        if (secID.isNullOrBlank()) {
            secID = intent.getStringExtra("secId")
        }
        return if (!secID.isNullOrBlank()) {
            stockTableService?.query(secID)
        } else {
            null
        }
    }


    /**
     * Tracking uses the injected id, not the resolved bean.
     */
    override fun createPageTracking(pLevel: Int): PageTrackingInfo {
        return StockMarketTrackUtils.createTrackHelper(pLevel, indexSecId ?: "")
    }
}
