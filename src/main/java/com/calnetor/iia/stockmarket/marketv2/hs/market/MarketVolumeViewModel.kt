/*
 * Fetches market volume data for a category through Request and publishes it to two LiveData
 * fields, one per fetch. The forecast path reshapes each bar into a BarDataBean and adds a
 * computed change ratio, while the history path passes the list through after a cast. Both fetches
 * post null on any error, including errors thrown while mapping.
 */
package com.calnetor.iia.stockmarket.marketv2.hs.market

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver
import com.calnetor.iia.stockmarket.common.Request
import com.calnetor.iia.stockmarket.marketv2.hs.market.today.BarDataBean
import com.calnetor.iia.stockmarket.marketv2.hs.market.today.HistoryVolumeDataBean
import com.calnetor.iia.stockmarket.marketv2.hs.market.today.VolumeDataBean

class MarketVolumeViewModel : ViewModel() {
    /**
     * One Request instance per view model, shared by both fetches.
     */
    private val request = Request()

    /**
     * Posted null when a fetch fails, so observers must treat null as an error rather than an
     * empty list.
     */
    val forecastVolumeData = MutableLiveData<List<BarDataBean>>()
    val historicalVolumeData = MutableLiveData<List<HistoryVolumeDataBean>>()

    fun fetchForecastVolume(category: String) {
        request.fetchForecastVolume(category)
                .map { volumeBean ->
                    val data = volumeBean.data as VolumeDataBean
                    data.barList.map {
                        BarDataBean(it.bartime,
                                it.valueDailyPredict,
                                it.valueRealized,
                                it.valueYesterday,
                                (it.valueDailyPredict - it.valueYesterday) / it.valueYesterday)
                    }
                }
                .subscribe(object : NextErrorObserver<List<BarDataBean>>() {
                    override fun onNext(value: List<BarDataBean>) {
                        // postValue delivers on the main thread; if several posts arrive before
                        // delivery, observers see only the last one.
                        forecastVolumeData.postValue(value)
                    }

                    override fun onError(e: Throwable) {
                        forecastVolumeData.postValue(null)
                    }
                })
    }

    fun fetchHistoryVolume(category: String) {
        request.fetchVolumeHistory(category)
                .map { it.data as List<HistoryVolumeDataBean> }
                .subscribe(object : NextErrorObserver<List<HistoryVolumeDataBean>>() {
                    override fun onNext(value: List<HistoryVolumeDataBean>) {
                        historicalVolumeData.postValue(value)
                    }

                    override fun onError(e: Throwable) {
                        // History observers get null on failure, the same as the forecast
                        // observers do.
                        historicalVolumeData.postValue(null)
                    }
                })
    }
}
