/*
 * Shows a time-sharing chart that can draw a second, superposed instrument and labels how far that
 * instrument has moved since its previous close. init calls the base init first, then wires the
 * landscape button, the superpose button and dialog, and the LiveData observers. chartViewModel
 * must be assigned before init and before currentLiveData, because both dereference it with !!.
 * The overlay name is kept in comparingName, which is set either by the timeShareTextData observer
 * or by the dialog's dismiss callback. setTextComparing reads that name together with the model's
 * comparing previous close to render a colored percentage.
 */
package com.calnetor.iia.stockmarket.marketv3.chart.timesharing

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.calnetor.common_chart_v2.controller_calnetor.timesharing.TimeSharingBean
import com.calnetor.common_chart_v2.controller_calnetor.timesharing.TimeSharingChartData
import com.calnetor.common_utils.Utils
import com.calnetor.common_view.utils.SkinColorUtils
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver
import com.calnetor.iia.module_common.utils.NumberFormatUtils
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.marketv3.chart.ChartViewModel
import com.calnetor.iia.stockmarket.marketv3.common.TransactionTrendViewModel
import com.calnetor.iia.stockmarket.marketv3.superpose.dialog.TimeShareSuperposeDialog
import com.calnetor.irr.rrp_api.servicestock.MarketEnum
import com.calnetor.irr.rrp_api.servicestock.bean.StockBean

import skin.support.widget.SkinCompatTextView

open class RestTimeSharingChartWrapper(context: Context) : BaseTimeSharingChartWrapper(context) {
    var chartViewModel: ChartViewModel? = null
    private var comparingName: String? = null
    private var comparingPrevClosePrice: Double? = null

    /**
     * These colors are resolved once, at construction: zhangColor marks a positive comparison
     * change, dieColor a negative one, and normalColor a zero or unknown change.
     */
    val zhangColor = SkinColorUtils.getSkinColor(Utils.getContext(), "tc_market_zhang")
    val dieColor = SkinColorUtils.getSkinColor(Utils.getContext(), "tc_market_die")
    val normalColor = SkinColorUtils.getSkinColor(Utils.getContext(), "tc_market_default")

    var viewModel: TransactionTrendViewModel? = null

    var btnLandscape: View? = null

    private var superposeDialog: TimeShareSuperposeDialog? = null

    override fun createRootView(context: Context): View {
        val view = LayoutInflater.from(context).inflate(R.layout.stockmarket_view_rest_time_sharing_chart, this, true)
        tvComparingName = view?.findViewById(R.id.tv_comparing_name)
        tvComparingValue = view?.findViewById(R.id.tv_comparing_value)
        return view
    }

    override fun init() {
        super.init()
        initLandscape()
        initDieJiaViews()
        initLiveData()
    }

    override fun initQuotations(context: Context, view: View) {

    }

    override fun currentLiveData(): MutableLiveData<TimeSharingChartData> {
        // Throws if chartViewModel has not been assigned yet.
        return chartViewModel!!.timeSharingData
    }

    protected override fun setTextComparing(data: TimeSharingBean?) {
        data ?: return
        // Without an overlay name, both labels are cleared and no percentage is computed.
        if (comparingName.isNullOrEmpty()) {
            tvComparingName?.setText("")
            tvComparingValue?.setText("")
            return
        }
        // The previous close is re-read from the model on every call, so a change of overlay is
        // picked up on the next bean.
        comparingPrevClosePrice = chartViewModel?.restTimeSharingChartModel?.comparingPrevClosePrice

        tvComparingName?.setText("${comparingName}：")
        val comparingValue = data.comparingValue

        // Worked example: comparingValue 10.5 with a previous close of 10.0 gives (10.5 - 10.0) /
        // 10.0 = 0.05, which is positive and so uses zhangColor. If either value is missing, the
        // result is null, the color is normalColor, and null is handed to the formatter.
        val percentValue: Double? =
            if (comparingPrevClosePrice == null || comparingValue == null) {
                null
            } else {
                (comparingValue - comparingPrevClosePrice!!) / comparingPrevClosePrice!!
            }
        if (percentValue == null) {
            tvComparingValue?.setTextColor(normalColor)
        } else {
            if (percentValue > 0) {
                tvComparingValue?.setTextColor(zhangColor)
            } else if (percentValue < 0) {
                tvComparingValue?.setTextColor(dieColor)
            } else {
                tvComparingValue?.setTextColor(normalColor)
            }
        }
        tvComparingValue?.setText(NumberFormatUtils.anyNumber2StringWithPercentCheckNull(percentValue))
    }


    private var tvComparingName: SkinCompatTextView? = null
    private var tvComparingValue: SkinCompatTextView? = null

    protected override fun setTextAveragePrice(data: TimeSharingBean?) {
    }

    private fun initLandscape() {
        btnLandscape = findViewById(R.id.iv_detail_land)
        // The click only forwards to the view model; the button stays hidden until hideLoading
        // runs.
        btnLandscape?.setOnClickListener {
            chartViewModel?.goToLandscape()
        }
    }

    override fun hideLoading() {
        super.hideLoading()
        btnLandscape?.visibility = View.VISIBLE
    }

    private fun initDieJiaViews() {
        // The dialog is created lazily and shown only when it is not already added and the context
        // is a FragmentActivity. A missing ticker or type is passed to it as an empty string, and
        // any exception thrown by show is printed rather than rethrown.
        btnComposition?.setOnClickListener {
            initSuperposeDialog()
            if (null != superposeDialog && null != context && !superposeDialog!!.isAdded && context is FragmentActivity) {
                try {
                    superposeDialog?.code = chartViewModel?.ticker ?: ""
                    superposeDialog?.type = chartViewModel?.type ?: ""
                    superposeDialog!!.show(
                        (context as FragmentActivity).supportFragmentManager,
                        "TimeShareSuperposeDialog"
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        if (context is FragmentActivity) {
            // The button label mirrors timeShareTextData, falling back to "叠加" when the name is
            // null or empty, and comparingName is updated in the same step.
            chartViewModel?.timeShareTextData?.observe(
                    context as FragmentActivity,
                    Observer { name ->
                        comparingName = name
                        if (name.isNullOrEmpty()) {
                            btnComposition?.text = "叠加"
                        } else {
                            btnComposition?.text = name
                        }
                    })
        }
        // Superpose info is looked up for the current ticker and type; first is used as the
        // overlay code and second as its market type.
        val superposeInfo = superposeService?.getSuperposeInfo(chartViewModel!!.ticker, chartViewModel!!.type)
        if (superposeInfo != null) {
            // 个股叠加行业时，名称取自成交趋势数据中的行业名称
            if (chartViewModel?.type == MarketEnum.STOCK.type && superposeInfo.second == MarketEnum.INDUSTRY .type) {
                if (context is FragmentActivity) {
                    viewModel?.transactionTrendLiveData?.observe(context as FragmentActivity, Observer {
                        chartViewModel?.timeShareTextData?.value = it?.headerData?.industryName
                    })
                }
            } else {
                stockService
                        ?.getStockInfoByType(superposeInfo.first, MarketEnum.typeOf(superposeInfo.second))
                        ?.subscribe(object : NextErrorObserver<StockBean>() {
                            override fun onError(e: Throwable) {
                                chartViewModel?.timeShareTextData?.postValue(null)
                            }

                            override fun onNext(stockInfo: StockBean) {
                                chartViewModel?.timeShareTextData?.postValue(stockInfo.name)
                            }
                        })
            }
        }
    }

    private fun initSuperposeDialog() {
        if (null == superposeDialog) {
            superposeDialog = TimeShareSuperposeDialog.newInstance()
            // When the dialog is dismissed, the chosen name updates comparingName and the button
            // label, and then time-sharing data is requested again.
            superposeDialog!!.dismissBlock = (object : Function3<String, String, String, Unit> {
                override fun invoke(
                    code: String,
                    type: String,
                    name: String
                ) {
                    comparingName = name
                    if (name.isNotEmpty()) {
                        btnComposition?.text = name
                    } else {
                        btnComposition?.text = "叠加"
                    }
                    chartViewModel?.requestTimeSharingData()
                }
            })
        }
    }
}
