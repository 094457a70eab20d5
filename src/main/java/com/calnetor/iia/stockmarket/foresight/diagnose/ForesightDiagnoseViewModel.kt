/*
 * Requests the diagnosis of one ticker and publishes it through diagnoseResource. requestData runs
 * the service call through callNetwork: the success branch posts the response's data and the
 * failure branch posts null, so observers see null both for a failure and for a response without
 * data.
 */
package com.calnetor.iia.stockmarket.foresight.diagnose

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.ext.callNetwork
import com.calnetor.iia.module_common.net.ApiServiceGenerator
import com.calnetor.iia.stockmarket.common.IServiceKt
import com.calnetor.iia.stockmarket.foresight.common.bean.StockDiagnoseBean

/**
 * Loads the index that a stock moves with and that index's forecast; null when it failed.
 */
class ForesightDiagnoseViewModel : ViewModel() {

    /**
     * The service is created on first use and then reused by every request of this view model.
     */
    private val api: IServiceKt by lazy { ApiServiceGenerator.createService(IServiceKt::class.java) }

    /**
     * Both branches use postValue, so the value may be set off the main thread and observers
     * receive it on the main thread. Only the latest of several quick posts is delivered.
     */
    val diagnoseResource: MutableLiveData<StockDiagnoseBean?> by lazy { MutableLiveData() }

    fun requestData(ticker: String) {
        callNetwork({
            diagnoseResource.postValue(api.fetchStockDiagnoseInfo(CommonConfig.rrpMammonSubUrl, ticker).data)
        }, {
            diagnoseResource.postValue(null)
        })
    }
}
