/*
 * Builds a landscape index screen from two view models, one for the quote and one for the charts,
 * both owned by this activity. onCreate injects the route arguments, resolves the index through
 * the stock table service and wires the chart pager with a holder factory. onResume starts the
 * pager on the routed tab and the quote for the index, and creates the landscape quote line once;
 * onPause stops both. Without a resolved index, onResume starts nothing and only the wiring done
 * in onCreate exists.
 */
package com.calnetor.iia.stockmarket.marketv3.index

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_view.utils.SkinColorUtils
import com.calnetor.iia.module_common.base.BaseActivity
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.marketv3.chart.ChartViewModel
import com.calnetor.iia.stockmarket.marketv3.chart.stockkline.LandStockKlineChart
import com.calnetor.iia.stockmarket.marketv3.chart.timesharing.RestTimeSharingChartWrapper
import com.calnetor.iia.stockmarket.marketv3.common.StockDetailChartEnum
import com.calnetor.iia.stockmarket.marketv3.common.TransactionTrendViewModel
import com.calnetor.iia.stockmarket.marketv3.index.wrapper.IndexDetailChartPagerWrapper
import com.calnetor.iia.stockmarket.marketv3.stock.wrapper.LandTransactionTrendWrapper
import com.calnetor.irr.rrp_api.servicestock.IStockTableService
import com.calnetor.irr.rrp_api.servicestock.bean.StockBean
import skin.support.annotation.Skinable

/**
 * An index's charts in landscape: the quote line on top and the chart pages, opened on the tab the
 * portrait page was showing. The route gives the sec id ("000001.ZICN") and the tab.
 */
@Skinable
class IndexDetailV3LandActivity : BaseActivity() {

    @JvmField
    @Autowired(name = "secId")
    var secId: String? = null

    /**
     * Stays 0 when the route gives no tab; the pager receives it as the starting page on every
     * resume.
     */
    @JvmField
    @Autowired(name = "tab")
    var tab: Int = 0

    private var indexBean: StockBean? = null
    private var transactionTrendWrapper: LandTransactionTrendWrapper? = null
    private lateinit var chartPagerWrapper: IndexDetailChartPagerWrapper

    /**
     * Both lazy view models come from this activity's provider, so the pager, its chart holders
     * and the quote line share one instance of each.
     */
    private val transactionViewMode by lazy {
        ViewModelProvider(this).get(TransactionTrendViewModel::class.java)
    }

    private val chartViewMode by lazy {
        ViewModelProvider(this).get(ChartViewModel::class.java)
    }

    override fun getContentLayoutRes(): Int = R.layout.stockmarket_stock_detail_v3_land_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before secId is read below; otherwise secId is still null and no index is
        // resolved.
        ARouter.getInstance().inject(this)
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        window.decorView.setBackgroundColor(SkinColorUtils.getSkinColor(this, "background"))
        // Null when the id is missing or the stock table does not know it; nothing is started then.
        indexBean = secId?.takeIf { it.isNotBlank() }?.let {
            ARouter.getInstance().navigation(IStockTableService::class.java)?.query(it)
        }
        findViewById<View>(R.id.iv_close)?.setOnClickListener { finish() }
        // Set on every path through onCreate, which is what lets onResume and onPause use the
        // lateinit field.
        chartPagerWrapper = object : IndexDetailChartPagerWrapper(rootView) {
            override fun onCreateChartHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                // Minute line as in portrait but without the landscape button; every other page is
                // the landscape k-line of its period.
                return if (viewType == StockDetailChartEnum.MINUTE_LINE.ordinal) {
                    // viewType is the page ordinal, so the minute line is picked out by comparing
                    // ordinals.
                    object : RestTimeSharingChartWrapper(parent.context) {
                        override fun hideLoading() {
                            super.hideLoading()
                            // Hidden after each run of the base hideLoading, so the button stays
                            // gone whenever loading ends.
                            btnLandscape?.visibility = View.GONE
                        }
                    }.apply {
                        chartViewModel = chartViewMode
                        viewModel = transactionViewMode
                        init()
                    }.let { object : RecyclerView.ViewHolder(it) {} }
                } else {
                    // klineTransform maps the ordinal to its period. The five-day ordinal gives
                    // day, as does any ordinal outside the enum.
                    LandStockKlineChart(parent.context, StockDetailChartEnum.klineTransform(viewType), chartViewMode).let {
                        it.init()
                        object : RecyclerView.ViewHolder(it) {}
                    }
                }
            }
        }.also {
            it.viewModel = transactionViewMode
            it.chartViewModel = chartViewMode
            // attach runs only after both view models are set on the wrapper.
            it.attach()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to the screen starts the pager and quote again
        // after onPause stopped them.
        indexBean?.let {
            // tab is the page the pager opens on, and "index" is the type string given to both the
            // pager and the quote model.
            chartPagerWrapper.start(it, "index", tab)
            transactionViewMode.start(it.code, "index", it.name)
            // The quote line is created on the first resume that has an index and is kept across
            // later resumes.
            if (transactionTrendWrapper == null) {
                transactionTrendWrapper = LandTransactionTrendWrapper(this, rootView).apply {
                    viewModel = transactionViewMode
                    chartViewModel = chartViewMode
                }
            }
        }
    }

    override fun onPause() {
        // Both are stopped before the base onPause; the next resume starts them again.
        chartPagerWrapper.stop()
        transactionViewMode.stop()
        super.onPause()
    }
}
