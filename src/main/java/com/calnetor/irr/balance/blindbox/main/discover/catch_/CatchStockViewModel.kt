/*
 * Loads the stock through callNetwork, whose first block handles the response and second the
 * failure. Both post to catchFairyResource, so observers get null on failure or missing data.
 */
package com.calnetor.irr.balance.blindbox.main.discover.catch_

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.ext.callNetwork
import com.calnetor.irr.balance.common.ApiService
import com.calnetor.irr.balance.common.createApiService
import com.calnetor.irr.balance.common.beans.CatchFairyBean

class CatchStockViewModel : ViewModel() {


    private val apiService: ApiService by lazy { createApiService() }

    val currFairyStockResource: MutableLiveData<CatchFairyBean> by lazy {
        MutableLiveData()
    }

    val catchFairyResource: MutableLiveData<Map<String, CatchFairyBean>> by lazy {
        MutableLiveData()
    }

    fun fetchDemonStock(){
        callNetwork({
            apiService.fetchDemonStock(CommonConfig.INSTANCE.adventureSubUrl).run {
                // null when the response has no data, otherwise keyed by name in list order
                val resultMap: LinkedHashMap<String, CatchFairyBean>? = if (this.data != null) LinkedHashMap() else null
                this.data?.map { it.parse() }?.forEach {
                    // A repeated name replaces the earlier bean but keeps its first position, e.g.
                    // A, B, A gives keys A, B with the second A.
                    resultMap!![it.name] = it
                }
                // postValue lets this run off the main thread and delivers to observers on the
                // main thread.
                catchFairyResource.postValue(resultMap)
            }
        }, {
            catchFairyResource.postValue(null)
        })
    }

}
