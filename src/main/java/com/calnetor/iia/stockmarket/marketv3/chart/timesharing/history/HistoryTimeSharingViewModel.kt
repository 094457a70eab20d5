/*
 * Loads the intraday data for a past day and exposes it as LiveData for the view, along with the
 * selected day and the day-step requests. Each request records its trade date, so only the
 * response for the most recently requested day reaches historyTimeSharingData.
 */
package com.calnetor.iia.stockmarket.marketv3.chart.timesharing.history

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calnetor.common_chart_v2.controller_calnetor.kline.KLineBean
import com.calnetor.common_chart_v2.controller_calnetor.timesharing.TimeSharingChartData
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver
import com.calnetor.iia.stockmarket.marketv3.chart.timesharing.model.HistoryTimeSharingChartModel

class HistoryTimeSharingViewModel : ViewModel() {

    private val historyTimeSharingChartModel by lazy { HistoryTimeSharingChartModel() }
    val curHistoryDay = MutableLiveData<KLineBean?>()
    val curPosition = MutableLiveData<String>()
    val historyTimeSharingData = MutableLiveData<TimeSharingChartData>()

    var dateOffsets: MutableLiveData<Int> = MutableLiveData()

    /**
     * Holds the last requested date without hyphens. It is read when a response arrives, not when
     * the request was sent.
     */
    private var tradeDate: String? = ""

    fun requestHistoryTimeSharingData(ticker: String, date: String, type: String) {
        // Stored before subscribing, so a slower response for an earlier date fails the filter
        // below.
        tradeDate = date

        historyTimeSharingChartModel.requestHistoryData(ticker, date, type)
            // only keep data whose date still matches the requested trade date
            .filter {
                // A null dataDate never equals the stored date, so that response is dropped.
                val dataDate = it.price?.dataDate?.replace("-", "")
                // On a mismatch the response is dropped, so the chart keeps the day it shows.
                dataDate == tradeDate
            }
            .subscribe(object : NextErrorObserver<TimeSharingChartData?>() {
                override fun onNext(t: TimeSharingChartData) {
                    historyTimeSharingData.postValue(t)
                }

                override fun onError(e: Throwable) {
                    // Errors post null so that observers can clear the chart.
                    historyTimeSharingData.postValue(null)
                }
            })
    }

    fun setDateOffsets(offset: Int) {
        // postValue can be called from any thread. If it is called several times before the main
        // thread runs, only the last value is delivered.
        dateOffsets.postValue(offset)
    }
}
