/*
 * Shows a plate's charts in a full-screen landscape screen with a close button. onCreate injects
 * the route arguments and builds a chart pager wrapper. Its holders are a rest time-sharing chart
 * for the minute-line view type and a landscape K-line chart for any other type. The activity's
 * ChartViewModel and TransactionTrendViewModel are shared by the pager, every holder and the
 * transaction trend wrapper. onResume starts the pager and the transaction model only when id and
 * type are non-empty; onPause stops both, so initView must have run first because chartTabWrapper
 * is lateinit.
 */
package com.calnetor.iia.stockmarket.marketv3.plate

import android.os.Bundle
import android.text.TextUtils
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
import com.calnetor.iia.stockmarket.marketv3.plate.wrapper.PlateDetailChartPagerWrapper
import com.calnetor.iia.stockmarket.marketv3.stock.wrapper.LandTransactionTrendWrapper
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import skin.support.annotation.Skinable

@Skinable
class PlateDetailV3LandActivity : BaseActivity() {

    @JvmField
    @Autowired(name = "id")
    var plateId: String? = null

    /**
     * Bound from the "market" route key and passed on as the plate name to both start calls.
     */
    @JvmField
    @Autowired(name = "market")
    var plateName: String? = null

    @JvmField
    @Autowired(name = "type")
    var plateType: String? = null

    /**
     * Has no key name, so it binds under its own name; it is only handed to chartTabWrapper.start.
     */
    @JvmField
    @Autowired
    var tab: Int = 0

    /**
     * Built on the first resume that has a valid id and type, then kept, so later resumes do not
     * create a second wrapper over the same rootView.
     */
    private var transactionTrendWrapper: LandTransactionTrendWrapper? = null

    private lateinit var chartTabWrapper: PlateDetailChartPagerWrapper

    /**
     * ViewModelProvider(this) returns one instance per activity, so each holder and wrapper given
     * this property works on the same model.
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
        // Fills the @Autowired fields from the launch extras; without it plateId and plateType
        // stay null and onResume starts nothing.
        ARouter.getInstance().inject(this)
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        window.decorView.setBackgroundColor(SkinColorUtils.getSkinColor(this, "background"))
        initView()
    }

    private fun initView() {
        findViewById<View>(R.id.iv_close).setOnClickListener {
            finish()
            // finish() only schedules the close, so the tracking calls after it still record this
            // click.
            ViewClickHookAop.trackViewOnClick(it)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        chartTabWrapper = object : PlateDetailChartPagerWrapper(rootView) {
            override fun onCreateChartHolder(
                parent: ViewGroup,
                viewType: Int
            ): RecyclerView.ViewHolder {
                // Only the minute-line ordinal gets the time-sharing chart; every other view type
                // is mapped by klineTransform to a K-line type.
                return if (viewType == StockDetailChartEnum.MINUTE_LINE.ordinal) {
                    object : RestTimeSharingChartWrapper(parent.context) {
                        override fun hideLoading() {
                            super.hideLoading()
                            // Hidden again after every load, not only once when the holder is
                            // created.
                            btnLandscape?.visibility = View.GONE
                        }
                    }.apply {
                        btnComposition?.visibility = View.GONE
                        chartViewModel = chartViewMode
                        viewModel = transactionViewMode
                        // Runs only after both view models are assigned, so init already sees
                        // them.
                        init()
                    }.let {
                        object : RecyclerView.ViewHolder(it) {}
                    }
                } else {
                    LandStockKlineChart(
                        parent.context,
                        StockDetailChartEnum.klineTransform(viewType),
                        chartViewMode
                    ).let {
                        it.init()
                        object : RecyclerView.ViewHolder(it) {}
                    }
                }
            }
        }.also {
            // Both models are set before attach(), which is the last call on the wrapper.
            it.viewModel = transactionViewMode
            it.chartViewModel = chartViewMode
            it.attach()
        }
    }

    override fun onResume() {
        // If either id or type is null or empty, no chart or transaction data is started at all.
        if (!TextUtils.isEmpty(plateId) && !TextUtils.isEmpty(plateType)) {
            chartTabWrapper.start(plateId!!, plateType!!,
                plateName, tab)
            transactionViewMode.start(plateId!!, plateType!!, plateName)
            if (transactionTrendWrapper == null) {
                transactionTrendWrapper = LandTransactionTrendWrapper(this, rootView).apply {
                    viewModel = transactionViewMode
                    chartViewModel = chartViewMode
                }
            }
        }
        // super.onResume runs after the data has been started.
        super.onResume()
    }

    override fun onPause() {
        // Runs on every pause, even when onResume skipped the start for missing arguments.
        chartTabWrapper.stop()
        transactionViewMode.stop()
        super.onPause()
    }
}
