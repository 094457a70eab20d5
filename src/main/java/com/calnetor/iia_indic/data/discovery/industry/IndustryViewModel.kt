package com.calnetor.iia_indic.data.discovery.industry

import androidx.lifecycle.MutableLiveData
import com.calnetor.iia.module_common.base.viewmodel.BaseNetworkViewModel
import com.calnetor.iia_indic.common.beans.ViewpointBean
import com.calnetor.iia_indic.common.net.IndicService

/**
 * The industry page's data: the institutions' industry viewpoints. Every answer is posted, a
 * failure as null, so that a pull to refresh always ends.
 */
class IndustryViewModel : BaseNetworkViewModel() {

    private val api = IndicService.create()

    val viewpointResource = MutableLiveData<ViewpointBean?>()

    fun requestPageData() {
        callNetwork({ viewpointResource.postValue(api.fetchIndustryViewpoint(IndicService.subServer).data) },
            { viewpointResource.postValue(null) })
    }
}
