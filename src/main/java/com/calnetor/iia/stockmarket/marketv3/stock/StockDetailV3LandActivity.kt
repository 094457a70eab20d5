/*
 * Shows one stock's charts and transaction trend full-screen in landscape. The stock is resolved
 * from router-injected extras: onCreate injects them, derives a ticker, looks the stock up in the
 * stock table service and builds a chart pager whose pages are minute, five-day or K-line charts.
 * Chart and trend updates run only between onResume and onPause, and only when a stock was found.
 */
package com.calnetor.iia.stockmarket.marketv3.stock

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_view.utils.SkinColorUtils
import com.calnetor.iia.module_common.base.BaseActivity
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.marketv3.chart.ChartViewModel
import com.calnetor.iia.stockmarket.marketv3.chart.stockkline.LandStockKlineChart
import com.calnetor.iia.stockmarket.marketv3.chart.timesharing.FiveDaysTimeSharingChartWrapper
import com.calnetor.iia.stockmarket.marketv3.chart.timesharing.StockTimeSharingChartWrapper
import com.calnetor.iia.stockmarket.marketv3.common.StockDetailChartEnum
import com.calnetor.iia.stockmarket.marketv3.common.TransactionTrendViewModel
import com.calnetor.iia.stockmarket.marketv3.stock.level2.Level2ViewModel
import com.calnetor.iia.stockmarket.marketv3.stock.wrapper.LandTransactionTrendWrapper
import com.calnetor.iia.stockmarket.marketv3.stock.wrapper.StockDetailChartPagerWrapper
import com.calnetor.irr.rrp_api.servicestock.IStockTableService
import com.calnetor.irr.rrp_api.servicestock.bean.StockBean

import skin.support.annotation.Skinable

@Skinable
class StockDetailV3LandActivity : BaseActivity() {

    /**
     * Router-injected id; when it contains a dot, the ticker is taken from it.
     */
    @JvmField
    var id_2: String? = null

    /**
     * Chart tab to open, passed to the pager on every resume.
     */
    @JvmField
    var tab = 0

    /**
     * Router-injected ticker; replaced only when id_2 holds a usable dotted id.
     */
    @JvmField
    var ticker: String? = null
    /**
     * Null when the ticker is blank, the service is absent or the query finds nothing; every chart
     * and trend start is then skipped.
     */
    private var stockBean: StockBean? = null
    private val transactionViewMode by lazy { ViewModelProvider(this).get(TransactionTrendViewModel::class.java) }
    private val chartViewMode by lazy { ViewModelProvider(this).get(ChartViewModel::class.java) }
    private val stockTableService by lazy<IStockTableService?> { ARouter.getInstance().navigation(IStockTableService::class.java) }
    private val level2ViewModel by lazy { ViewModelProvider(this).get(Level2ViewModel::class.java) }
    private lateinit var chartPagerWrapper: StockDetailChartPagerWrapper
    private var transactionTrendWrapper: LandTransactionTrendWrapper? = null
    override fun getContentLayoutRes(): Int {
        return R.layout.stockmarket_stock_detail_v3_land_activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        window.decorView.setBackgroundColor(SkinColorUtils.getSkinColor(this, "background"))

        // Injection must run before initStockInfo, which reads id_2 and ticker.
        ARouter.getInstance().inject(this)
        initStockInfo()
        initView()
    }

    private fun initStockInfo() {
        // The ticker is the part of the id before the first dot
        if (!id_2.isNullOrBlank()) {
            // A dot at index 0 is rejected, so ".XY" leaves ticker unchanged, while "ABC.XY"
            // splits into ["ABC", "XY"] and sets ticker to "ABC".
            if (id_2!!.indexOf(".") > 0) {
                val list = id_2!!.split(".")
                if (list.size >= 2) {
                    ticker = list[0]
                }
            }
        }

        stockBean = if (ticker.isNullOrBlank()) {
            null
        } else {
            stockTableService?.queryStock(ticker!!, null)
        }
    }

    private fun initView() {
        findViewById<View?>(R.id.iv_close)?.setOnClickListener {
            finish()
        }
        // Inside this object, chartViewModel and level2ViewModel are the wrapper's own properties,
        // distinct from the activity's chartViewMode field; they are assigned right after
        // construction, before attach().
        chartPagerWrapper = object : StockDetailChartPagerWrapper(getRootView()) {
            override fun onCreateChartHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                 // View types are StockDetailChartEnum ordinals; minute and five-day get
                 // time-sharing charts, and every other type is mapped to a K-line period by
                 // klineTransform.
                 return if (viewType == StockDetailChartEnum.MINUTE_LINE.ordinal) {
                     val minuteChartWrapper = object : StockTimeSharingChartWrapper(parent.context) {
                         // The landscape button is hidden each time loading ends, since this
                         // screen is already landscape.
                         override fun hideLoading() {
                             super.hideLoading()
                             btnLandscape?.visibility = View.GONE
                         }
                     }
                     // The minute chart also hides its composition button and needs both view
                     // models before init().
                     minuteChartWrapper.btnComposition?.visibility = View.GONE
                     minuteChartWrapper.chartViewModel = chartViewModel
                     minuteChartWrapper.level2ViewModel = level2ViewModel
                     minuteChartWrapper.init()
                     object : RecyclerView.ViewHolder(minuteChartWrapper) {}
                 } else if (viewType == StockDetailChartEnum.FIVE_DAY.ordinal) {
                     val fiveDayWrapper = object : FiveDaysTimeSharingChartWrapper(parent.context, chartViewModel) {
                         override fun hideLoading() {
                             super.hideLoading()
                             btnLandscape?.visibility = View.GONE
                         }
                     }
                     object : RecyclerView.ViewHolder(fiveDayWrapper) {}
                 } else {
                     val klineChart = LandStockKlineChart(parent.context, StockDetailChartEnum.klineTransform(viewType), chartViewModel)
                     klineChart.init()
                     object : RecyclerView.ViewHolder(klineChart) {}
                 }
            }

            override fun showMoreTab() {
                chartMoreTabWrapper.show(true)
            }
        }
        chartPagerWrapper.chartViewModel = chartViewMode
        chartPagerWrapper.level2ViewModel = level2ViewModel
        chartPagerWrapper.attach()
    }

    override fun onResume() {
        super.onResume()
        // Both starts run on each resume, undoing the stops in onPause.
        if (stockBean != null) {
            transactionViewMode.start(stockBean!!.code, "stock", stockBean!!.name)
            chartPagerWrapper.start(stockBean!!, "stock", tab)

            // Built only on the first resume with a stock, so later resumes reuse one wrapper and
            // its view model bindings.
            if (transactionTrendWrapper == null) {
                transactionTrendWrapper = LandTransactionTrendWrapper(this, getRootView())
                transactionTrendWrapper?.viewModel = transactionViewMode
                transactionTrendWrapper?.chartViewModel = chartViewMode
            }
        }
    }


    /**
     * Updates stop before super.onPause(), so the charts and trend do not update while the screen
     * is paused.
     */
    override fun onPause() {
        chartPagerWrapper.stop()
        transactionViewMode.stop()
        super.onPause()
    }
}
