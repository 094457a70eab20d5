/*
 * Footer view that shows one market forecast: its accuracy, its result with a score, and a date
 * label. It inflates its layout into itself once, at construction. setData keeps the model and,
 * when a parsed forecast is present, pushes its fields into the inner ForecastView. Clicks
 * anywhere on the footer are offered as an Rx stream.
 */
package com.calnetor.irr.home.main.clue.v6.cards.forecasta

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.calnetor.iia.forecast.common.ForecastTimeUtils
import com.calnetor.iia.module_common.manager.time.IiaTimeManager
import com.calnetor.irr.home.R
import com.calnetor.irr.home.homev2.main.card.cards.ForecastView
import com.calnetor.irr.home.main.clue.v6.cards.base.IFooter
import com.calnetor.irr.rrp_api.forecast.bean.MarketForecastBean
import com.jakewharton.rxbinding2.view.RxView

import io.reactivex.Observable

import java.util.Locale

import kotlin.math.roundToInt

class ForecastA9Footer(context: Context) : FrameLayout(context), IFooter<ForecastFooterModel> {

    private var mRootView: View? = null
    private var mForecastView: ForecastView? = null
    /**
     * Kept even when null, so getData returns exactly what was last passed in.
     */
    private var mData: ForecastFooterModel? = null

    init {
        initView()
    }


    private fun initView() {
        // Inflating with this footer as root attaches the layout to it, and inflate then returns
        // the footer itself, not the layout's top view.
        mRootView = LayoutInflater.from(context).inflate(R.layout.home_card_v6_forecast_a_9_footer, this)
        mForecastView = mRootView?.findViewById(R.id.forecast_view)
    }

    override fun getFooterView(): View? {
        return mRootView
    }

    override fun getData(): ForecastFooterModel? {
        return mData
    }

    override fun setData(data: ForecastFooterModel?) {
        mData = data
        // A null model or forecast leaves the ForecastView showing whatever it showed before.
        data?.forecastBean?.let {
            setMarket9Data(it)
        }
    }

    override fun clickCell(): Observable<Any>? = mRootView?.let { RxView.clicks(it) }

    private fun setMarket9Data(data: MarketForecastBean) {
        mForecastView?.setForecastAccuracy(data.forecastAccuracy)
        val probability = data.probability
        // Result and score are set only when both are present. Accuracy above is set in every
        // case.
        if (data.forecastResult != null && probability != null) {
            val prob = probability * 100.0
            mForecastView?.setForecast(data.forecastResult, prob)

            // The score is the confidence on the likelier side. For probability 0.3, prob is 30,
            // so the score is 100 − 30 = 70. For 0.726, prob is 72.6, which rounds to 73. The
            // branch below 50 truncates instead of rounding: 0.274 gives 72.6, which becomes 72.
            mForecastView?.setForecastScore(if (prob < 50) (100 - prob).toInt() else prob.roundToInt())
        }
        val date = data.dataDate
        if (!date.isNullOrBlank()) {
            // dataDate only matches today when it uses this same yyyy-MM-dd form, compared against
            // the server clock rather than the device's.
            val currentDate = IiaTimeManager.format(Locale.CHINA, "yyyy-MM-dd", IiaTimeManager.serverTimeStamp)
            if (date == currentDate) {
                // A forecast dated today shows a weekday label taken from its ts instead of the
                // date.
                mForecastView?.setDate(ForecastTimeUtils.getWeekFromIssueTime(true, data.ts))
            } else {
                mForecastView?.setDate(date)
            }
        } else {
            // With no dataDate, the label falls back to the weekday from ts.
            mForecastView?.setDate(ForecastTimeUtils.getWeekFromIssueTime(true, data.ts))
        }
    }
}
