/*
 * Builds the intraday time-sharing chart panel for a single stock on top of
 * BaseTimeSharingChartWrapper, wiring it to view models that callers assign through public
 * properties. init sets up the landscape button, the overlay picker with its label, the chart's
 * live data and a fling gesture that pages through v4ViewModel. The overlay name flows through
 * chartViewModel.timeShareTextData into comparingName and the button text, and setTextComparing
 * later reads comparingName to decide whether to show the overlay's change. chartViewModel is
 * dereferenced with !! in initDieJiaViews and currentLiveData, so it must be set before those run.
 */
package com.calnetor.iia.stockmarket.marketv3.chart.timesharing

import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.calnetor.common_chart_v2.controller_calnetor.timesharing.TimeSharingBean
import com.calnetor.common_chart_v2.controller_calnetor.timesharing.TimeSharingChartData
import com.calnetor.common_utils.Utils
import com.calnetor.common_view.utils.SkinColorUtils
import com.calnetor.iia.module_common.base.BaseActivity
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver
import com.calnetor.iia.module_common.utils.NumberFormatUtils
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.marketv3.chart.ChartViewModel
import com.calnetor.iia.stockmarket.marketv3.common.TransactionTrendViewModel
import com.calnetor.iia.stockmarket.marketv3.common.wrapper.KLineSubChartEnum
import com.calnetor.iia.stockmarket.marketv3.stock.level2.Level2ViewModel
import com.calnetor.iia.stockmarket.marketv3.stock.wrapper.quotations.QuotationsRvWrapper
import com.calnetor.iia.stockmarket.marketv3.superpose.dialog.TimeShareSuperposeDialog
import com.calnetor.iia.stockmarket.marketv4.StockDetailV4ViewModel
import com.calnetor.irr.rrp_api.servicestock.MarketEnum
import com.calnetor.irr.rrp_api.servicestock.bean.StockBean
import skin.support.widget.SkinCompatTextView
import com.calnetor.common_chart_v2.utils.SkinColorUtils as ChartSkinColorUtils

open class StockTimeSharingChartWrapper(context: Context) : BaseTimeSharingChartWrapper(context) {
    private var superposeDialog: TimeShareSuperposeDialog? = null

    var viewModel: TransactionTrendViewModel? = null
    var v4ViewModel: StockDetailV4ViewModel? = null
    var level2ViewModel: Level2ViewModel? = null
    var chartViewModel: ChartViewModel? = null

    var btnLandscape: View? = null   //横屏按钮

    private var comparingName: String? = null
    /**
     * Refreshed from stockTimeSharingChartModel on every setTextComparing call while an overlay
     * name is set.
     */
    private var comparingPrevClosePrice: Double? = null  // 叠加标的的昨收
    /**
     * These three colors are looked up once when the wrapper is built and reused by
     * setTextComparing, while setTimeSharingView looks its colors up on every call.
     */
    private val zhangColor = SkinColorUtils.getSkinColor(Utils.getContext(), "tc_market_zhang")
    private val dieColor = SkinColorUtils.getSkinColor(Utils.getContext(), "tc_market_die")
    private val normalColor = SkinColorUtils.getSkinColor(Utils.getContext(), "tc_market_default")
    private var tvComparingName: SkinCompatTextView? = null
    private var tvComparingValue: SkinCompatTextView? = null

    /**
     * super.init runs first, then the steps below; initDieJiaViews reads chartViewModel with !!,
     * so a missing view model fails here.
     */
    override fun init() {
        super.init()

        initLandscape()
        initDieJiaViews()
        initLiveData() // init chart data
        initChartTouch()
    }

    override fun createRootView(context: Context): View {
        return LayoutInflater.from(context)
            .inflate(R.layout.stockmarket_view_stock_time_sharing_chart, this, true)
    }

    /**
     * Throws if chartViewModel has not been assigned.
     */
    override fun currentLiveData(): MutableLiveData<TimeSharingChartData>? {
        return chartViewModel!!.timeSharingData
    }

    private fun initLandscape() {
        btnLandscape = findViewById<View>(R.id.iv_detail_land)
        btnLandscape?.setOnClickListener {
            chartViewModel?.goToLandscape()
        }
    }

    override fun initQuotations(context: Context, view: View) {
        tvComparingName = view.findViewById<SkinCompatTextView>(R.id.tv_comparing_name)
        tvComparingValue = view.findViewById<SkinCompatTextView>(R.id.tv_comparing_value)
        // Needs the context to be a BaseActivity, or the cast throws. Inside apply, the
        // unqualified names on the left refer to QuotationsRvWrapper's own properties, so the
        // label is needed to read this wrapper's v4ViewModel. Both view models are read at this
        // moment, so later assignments do not reach it.
        QuotationsRvWrapper(context, view, (context as BaseActivity).bindToLifecycle()).apply {
            viewModel = level2ViewModel
            v4ViewModel = this@StockTimeSharingChartWrapper.v4ViewModel
        }
    }

    private fun initDieJiaViews() {
        btnComposition?.setOnClickListener {
            initSuperposeDialog()
            // The isAdded check stops the same dialog fragment from being shown twice. Any
            // exception from show is caught and only printed, so the tap then does nothing.
            if (superposeDialog?.isAdded != true && context is FragmentActivity) {
                try {
                    superposeDialog?.code = chartViewModel?.ticker ?: ""
                    superposeDialog?.type = chartViewModel?.type ?: ""
                    superposeDialog?.show((context as FragmentActivity).supportFragmentManager, "TimeShareSuperposeDialog")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        if (context is FragmentActivity) {
            // A null or empty name restores the default "叠加" label. Any other name replaces it and
            // is kept in comparingName for setTextComparing.
            chartViewModel?.timeShareTextData?.observe(context as FragmentActivity, Observer {
                comparingName = it
                if (it?.isNotEmpty() == true) {
                    btnComposition?.text = it
                } else {
                    btnComposition?.text = "叠加"
                }
            })
        }


        // Restores a saved overlay for this ticker; the pair's first value is used as a code and
        // its second as a market type. When a stock is overlaid with an industry, the name comes
        // from the trend data's industryName. Otherwise the overlay is fetched by code and type.
        val superposeInfo = superposeService?.getSuperposeInfo(chartViewModel!!.ticker, chartViewModel!!.type)
        if (superposeInfo != null) {
            if (chartViewModel?.type == MarketEnum.STOCK.type && superposeInfo.second == MarketEnum.INDUSTRY.type) {
                if (context is FragmentActivity) {
                    viewModel?.transactionTrendLiveData?.observe(context as FragmentActivity, Observer { data ->
                        if (data != null) {
                            chartViewModel?.timeShareTextData?.value = data.headerData?.industryName
                        }
                    })
                }
            } else {
                stockService?.getStockInfoByType(superposeInfo.first, MarketEnum.typeOf(superposeInfo.second))
                    ?.subscribe(object : NextErrorObserver<StockBean>() {
                        override fun onError(e: Throwable) {
                            // postValue is used because the callback thread is not fixed; posting
                            // null makes the observer above fall back to "叠加".
                            chartViewModel?.timeShareTextData?.postValue(null)
                        }

                        override fun onNext(value: StockBean) {
                            chartViewModel?.timeShareTextData?.postValue(value.name)
                        }

                    })
            }
        }
    }

    private fun initSuperposeDialog() {
        if (superposeDialog == null) {
            // The dialog is created once and reused. When it is dismissed, the chosen name updates
            // the label, and the time-sharing data is requested again so the new overlay series is
            // loaded.
            superposeDialog = TimeShareSuperposeDialog.newInstance().also {
                it.dismissBlock = { _, _, name ->
                    comparingName = name
                    if (name.isNotEmpty()) {
                        btnComposition?.text = name
                    } else {
                        btnComposition?.text = "叠加"
                    }
                    chartViewModel?.requestTimeSharingData()
                }
            }
            // Set only when the dialog is created, so a later change to this.viewModel does not
            // reach an existing dialog.
            superposeDialog?.viewModel = this.viewModel
        }
    }

    override fun setTextComparing(bean: TimeSharingBean?) {
        if (bean != null) {
            // With no overlay name, both comparison labels are cleared.
            if (comparingName.isNullOrEmpty()) {
                tvComparingName?.text = ""
                tvComparingValue?.text = ""
            } else {
                comparingPrevClosePrice = chartViewModel?.stockTimeSharingChartModel?.comparingPrevClosePrice
                tvComparingName?.text = "$comparingName："
                // The overlay's change ratio against its own previous close. For example, a
                // previous close of 10.0 and comparingValue 10.5 give 0.05, which shows in the
                // rise color. If either value is null, scale is null, the normal color is used and
                // the formatter receives null.
                val scale = if (comparingPrevClosePrice == null || bean.comparingValue == null) null else (bean.comparingValue!! - comparingPrevClosePrice!!) / (comparingPrevClosePrice!!)
                if (scale == null) {
                    tvComparingValue?.setTextColor(normalColor)
                } else if (scale > 0) {
                    tvComparingValue?.setTextColor(zhangColor)
                } else if (scale < 0) {
                    tvComparingValue?.setTextColor(dieColor)
                } else {
                    tvComparingValue?.setTextColor(normalColor)
                }
                tvComparingValue?.text = NumberFormatUtils.anyNumber2StringWithPercentCheckNull(scale)
            }
        }
    }

    override fun setTimeSharingView(bean: TimeSharingBean?) {
        // The price line is updated only when the controller has a price, but the average and
        // comparison labels below still update for any non-null bean.
        val price = timeSharingChartController?.price
        if (bean != null) {
            if (price != null) {
                val close = bean.closePrice
                val preClose = bean.preClose
                val change = close - preClose
                // A zero previous close yields 0.0 instead of dividing. For example, close 10.2
                // and preClose 10.0 give change 0.2 and scale 0.02.
                val scale = if (preClose == 0.0) 0.0 else (change / preClose)
                tvCurrentPrice?.text = "${getLabel()}" +
                        "${NumberFormatUtils.number2RoundCheckNull(close)} " +
                        "${NumberFormatUtils.anyNumber2StringWithUnitCheckNull(change, true)}" +
                        " ${NumberFormatUtils.anyNumber2StringWithPercentCheckNull(scale, true)}"

                // The color is judged against the controller's prevClosePrice, not bean.preClose
                // used for the numbers above.
                tvCurrentPrice?.setTextColor(
                    if (bean.closePrice > price.prevClosePrice) ChartSkinColorUtils.getSkinColor(context, "tc_market_zhang")
                    else if (bean.closePrice < price.prevClosePrice) ChartSkinColorUtils.getSkinColor(context, "tc_market_die")
                    else ChartSkinColorUtils.getSkinColor(context, "tc_market_default"))
            }
            // 设置均价
            setTextAveragePrice(bean)
            // 设置对比值
            setTextComparing(bean)
        }
    }

    override fun setTradingView(bean: TimeSharingBean?, isHighlight: Boolean) {
        // When not highlighted, the totals come from the trading chart controller, or the
        // call-auction figures while an auction is running. Volume is divided by 100 and shown in
        // 手. For example, 2,500,000 becomes 25,000, which is above 10000 and goes through the unit
        // formatter. 800,000 becomes "8000手", since toInt truncates any fraction.
        if (!isHighlight) {
            tvTrading?.text = when (subChartSwitchWrapper?.selectedTab) {
                KLineSubChartEnum.VOLUME -> {
                    val d = getVolume()?.div(100)
                    if (d == null) {
                        null
                    } else if (d > 10000.0) {
                        "${NumberFormatUtils.anyNumber2StringWithUnitCheckNull(d)}手"
                    } else {
                        "${d.toInt()}手"
                    }
                }
                KLineSubChartEnum.TURNOVER -> {
                    // A missing turnover is shown as 0 rather than left blank.
                    NumberFormatUtils.anyNumber2StringWithUnitCheckNull(getValue() ?: 0.0)
                }
                else -> ""
            }
        } else {
            // When highlighted, the figures come from the bean at the touched point; a null bean
            // leaves the text unchanged.
            if (bean != null) {
                tvTrading?.text = when (subChartSwitchWrapper?.selectedTab) {
                    KLineSubChartEnum.VOLUME -> {
                        val d = bean.totalVolume.div(100)
                        if (d > 10000.0) {
                            "${NumberFormatUtils.anyNumber2StringWithUnitCheckNull(d)}手"
                        } else {
                            "${d.toInt()}手"
                        }
                    }
                    KLineSubChartEnum.TURNOVER -> {
                        NumberFormatUtils.anyNumber2StringWithUnitCheckNull(bean.totalValue)
                    }
                    else -> ""
                }
            }
        }
    }

    private fun getLabel(): String {
        // Prefix for the price line, which switches while TimeSharingDataHelper reports a call
        // auction.
        return if (TimeSharingDataHelper.judgeInCallAuction()) {
            "集合竞价最新："
        } else {
            "最新："
        }
    }

    private fun getVolume(): Double? {
        return if (TimeSharingDataHelper.judgeInCallAuction()) {
            tradingChartController?.callAuctionVolume
        } else {
            tradingChartController?.totalVolume
        }
    }

    private fun getValue(): Double? {
        return if (TimeSharingDataHelper.judgeInCallAuction()) {
            tradingChartController?.callAuctionValue
        } else {
            tradingChartController?.totalValue
        }
    }

    override fun hideLoading() {
        super.hideLoading()
        // The landscape button appears only once loading has finished.
        btnLandscape?.visibility = View.VISIBLE
    }

    private fun initChartTouch() {
        timeSharingChartController?.chart?.let {
            it.onChartGestureListener = object : TimeSharingChartGestureListener() {
                override fun onChartFling(
                    me1: MotionEvent?,
                    me2: MotionEvent?,
                    velocityX: Float,
                    velocityY: Float
                ) {
                    // A positive horizontal velocity, a rightward fling, goes to the previous
                    // page; zero or negative velocity goes to the next page.
                    if (velocityX > 0) {
                        v4ViewModel?.prePage()
                    } else {
                        v4ViewModel?.nextPage()
                    }
                }
            }

        }
    }
}
