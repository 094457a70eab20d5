package com.calnetor.iia.stockmarket.foresight.score

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.ext.callNetwork
import com.calnetor.iia.module_common.net.ApiServiceGenerator
import com.calnetor.iia.stockmarket.common.IServiceKt
import com.calnetor.iia.stockmarket.foresight.common.bean.ForesightPredictBean

/**
 * Loads the forecast accuracy of the indexes; the list is null when it failed.
 */
class IndexForesightScoreViewModel : ViewModel() {

    private val api: IServiceKt by lazy { ApiServiceGenerator.createService(IServiceKt::class.java) }

    private val scoreResource: MutableLiveData<List<ForesightPredictBean?>?> by lazy { MutableLiveData() }

    /** Starts the request and gives the data it posts to. */
    fun requestScoreData(): LiveData<List<ForesightPredictBean?>?> {
        callNetwork({
            scoreResource.postValue(api.fetchPredictScoreInfo(CommonConfig.rrpMammonSubUrl).data)
        }, {
            scoreResource.postValue(null)
        })
        return scoreResource
    }
}
