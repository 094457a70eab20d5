/*
 * Loads the list of dates for the tab screen, formats each one as a yyyy-MM-dd string and
 * publishes the result through potentialDateResource. A null list or a failed call posts null,
 * which the activity shows as no data.
 */
package com.calnetor.iia.news.theme.potential.list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.ext.callNetwork
import com.calnetor.iia.module_common.manager.time.IiaTimeManager
import com.calnetor.iia.module_common.net.ApiServiceGenerator
import com.calnetor.iia.news.common.net.IServiceKt
import java.util.Locale

class ThemePotentialListViewModel : ViewModel() {

    private val api: IServiceKt by lazy {
        ApiServiceGenerator.createService(IServiceKt::class.java)
    }

    val potentialDateResource = MutableLiveData<List<String>>()

    private val timeFormatter = IiaTimeManager.getSafeDateFomat(Locale.CHINA, "yyyy-MM-dd")

    fun start () {
        fetchPotentialPlateDate()
    }

    private fun fetchPotentialPlateDate () {
        callNetwork({
            // Each entry is converted with toLong and formatted as a date value. If data or list
            // is null, the chain yields null, and run posts that null.
            api.fetchPotentialPlateDate(CommonConfig.INSTANCE.intelligenceSubUrl).data?.list?.map {
                timeFormatter.format(it.toLong())
            }.run {
                // postValue is used because it can be called from any thread.
                potentialDateResource.postValue(this)
            }
        },{
            potentialDateResource.postValue(null)
        })
    }
}
