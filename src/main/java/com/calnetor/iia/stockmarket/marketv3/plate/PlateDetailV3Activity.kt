/*
 * Hosts the plate detail screen. ARouter fills the id, type and market extras. onCreate then
 * themes the window and wires the title bar, chart pager and trend view to one shared
 * TransactionTrendViewModel. The chart and history view models are also activity-scoped, so the
 * wrappers and this activity use the same instances. Loading follows the lifecycle: onResume
 * starts the chart wrapper and trend model when id and type are present, and onPause stops both. A
 * two-tab pager shows the constituent stocks and the news for the plate.
 */
package com.calnetor.iia.stockmarket.marketv3.plate

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common.tracking.annontations.PageTracking
import com.calnetor.common_view.utils.SkinColorUtils
import com.calnetor.iia.module_common.base.BaseActivity
import com.calnetor.iia.module_common.base.BaseTabWrapper
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.marketv3.chart.ChartViewModel
import com.calnetor.iia.stockmarket.marketv3.chart.timesharing.history.HistoryTimeSharingViewModel
import com.calnetor.iia.stockmarket.marketv3.common.DetailPageEnum
import com.calnetor.iia.stockmarket.marketv3.common.TransactionTrendViewModel
import com.calnetor.iia.stockmarket.marketv3.common.view.transaction.TransactionTrendDetailView
import com.calnetor.iia.stockmarket.marketv3.common.wrapper.DetailTitleBarWrapper
import com.calnetor.iia.stockmarket.marketv3.plate.news.AreaNewsFragment
import com.calnetor.iia.stockmarket.marketv3.plate.stock.AreaStockFragment
import com.calnetor.iia.stockmarket.marketv3.plate.wrapper.PlateDetailChartPagerWrapper
import com.calnetor.iia.stockmarket.utils.StockMarketTrackUtils
import com.calnetor.irr.rrp_api.track.bean.PageTrackingInfo
import skin.support.annotation.Skinable

@Skinable
@PageTracking(moduleId = 10L, pageId = 1L, pageName = "板块行情页", hasSubPage = true)
class PlateDetailV3Activity : BaseActivity() {
    /**
     * Injected from the "id" extra. It is used in the title, in tracking, in the start calls and
     * by both tab fragments.
     */
    @JvmField
    @Autowired(name = "id")
    var plateId: String? = null

    @JvmField
    @Autowired(name = "type")
    var plateType: String? = null

    /**
     * Filled from the "market" extra, yet it is shown as the name in the title and passed to both
     * start calls.
     */
    @JvmField
    @Autowired(name = "market")
    var plateName: String? = null

    /**
     * Obtained through ViewModelProvider(this), so it lives as long as the activity and is shared
     * by every wrapper it is handed to.
     */
    private val transactionViewMode: TransactionTrendViewModel by lazy {
        ViewModelProvider(this).get(TransactionTrendViewModel::class.java)
    }

    private val chartViewModel by lazy {
        ViewModelProvider(this).get(ChartViewModel::class.java)
    }

    private val historyTimeSharingViewModel by lazy {
        ViewModelProvider(this).get(HistoryTimeSharingViewModel::class.java)
    }

    private var tabWrapper: PlateDetailTabWrapper? = null
    private lateinit var chartTabWrapper: PlateDetailChartPagerWrapper
    private lateinit var titleBarWrapper: DetailTitleBarWrapper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before initView, which reads plateId and plateName for the title.
        ARouter.getInstance().inject(this)
        initSkin()
        initView()
    }

    override fun getContentLayoutRes() = R.layout.stockmarket_plate_detail_v3_activity

    private fun initView() {
        // Missing values show as "--". For example, a null name and the id "A1" give "--(A1)".
        val title = "${plateName ?: "--"}(${plateId ?: "--"})"
        // attach returns the wrapper, so apply sets the shared view model on the instance kept
        // here.
        titleBarWrapper = DetailTitleBarWrapper(rootView, DetailPageEnum.PLATE_DETAIL, title).attach(null).apply {
            viewModel = transactionViewMode
        }

        chartTabWrapper = PlateDetailChartPagerWrapper(rootView).apply {
            viewModel = transactionViewMode
            chartViewModel = this@PlateDetailV3Activity.chartViewModel
            historyTimeSharingViewModel = this@PlateDetailV3Activity.historyTimeSharingViewModel
        }
        chartTabWrapper.attach()

        // This is an inner class instance, so its fragments read plateId and plateType from this
        // activity when each page is created.
        tabWrapper = PlateDetailTabWrapper(this, supportFragmentManager, rootView)
        // Because of the safe call, if the layout has no marketInfoView, no view model is
        // assigned.
        findViewById<TransactionTrendDetailView>(R.id.marketInfoView)
                ?.viewModel = transactionViewMode

    }

    private fun initSkin() {
        updateSkinStatusBar()
        // The window background comes from the current skin's "background" color, and the app
        // bar's own background is removed.
        window.decorView.setBackgroundColor(SkinColorUtils.getSkinColor(this, "background"))
        findViewById<View>(R.id.appBarLayout).background = null
    }

    override fun createPageTracking(pLevel: Int): PageTrackingInfo? {
        // A missing id is tracked as an empty string.
        return StockMarketTrackUtils.createTrackHelper(pLevel, plateId ?: "")
    }

    override fun onResume() {
        super.onResume()
        // Both id and type are required. Without either, nothing starts, but onPause still calls
        // stop on both.
        if (!TextUtils.isEmpty(plateId) && !TextUtils.isEmpty(plateType)) {
            chartTabWrapper.start(plateId!!, plateType!!, plateName)
            transactionViewMode.start(plateId!!, plateType!!, plateName)
        }
    }

    override fun onPause() {
        // The stops run before super.onPause, mirroring the starts that run after super.onResume.
        chartTabWrapper.stop()
        transactionViewMode.stop()
        super.onPause()
    }


    inner class PlateDetailTabWrapper(context: Context, fm: FragmentManager, rootView: View)
        : BaseTabWrapper(context, fm, rootView) {

        init {
            viewPager?.offscreenPageLimit = 1
        }

        override fun getTitleList(): MutableList<String> {
            return mutableListOf("成份股", "资讯")
        }

        override fun getFragment(position: Int): Fragment {
            // Any position other than 0 gives the news page.
            if (position == 0) return AreaStockFragment.newInstance(plateId, plateType)
            return AreaNewsFragment.newInstance(plateId, plateType)
        }

    }
}
