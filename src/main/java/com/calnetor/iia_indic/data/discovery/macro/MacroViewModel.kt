package com.calnetor.iia_indic.data.discovery.macro

import androidx.lifecycle.MutableLiveData
import com.calnetor.iia.module_common.base.viewmodel.BaseNetworkViewModel
import com.calnetor.iia_indic.common.beans.MacroNewsBean
import com.calnetor.iia_indic.common.beans.ViewpointBean
import com.calnetor.iia_indic.common.net.IndicService

/**
 * The macro page's data, shared by its cards: the institutions' macro viewpoints and the
 * important macro news. A failed or empty answer is posted as null, which the cards show as empty.
 */
class MacroViewModel : BaseNetworkViewModel() {

    private val api = IndicService.create()

    val viewpointResource = MutableLiveData<ViewpointBean?>()

    val newsListResource = MutableLiveData<List<MacroNewsBean>?>()

    fun requestPageData() {
        callNetwork({ viewpointResource.postValue(api.fetchMacroViewpoint(IndicService.subServer).data) },
            { viewpointResource.postValue(null) })
        callNetwork({ newsListResource.postValue(api.fetchMacroNews(IndicService.subServer).data) },
            { newsListResource.postValue(null) })
    }
}
