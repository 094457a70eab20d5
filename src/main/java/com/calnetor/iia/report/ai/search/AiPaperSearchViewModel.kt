/*
 * Runs an AI paper search for a query and publishes the results through paperListResource for
 * observers. searchAiPaperList does the work inside callNetwork: it fetches with the symbol from
 * the routed report service, fills each item's formatDate and posts the list. The second lambda
 * given to callNetwork posts null instead.
 */
package com.calnetor.iia.report.ai.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.ext.callNetwork
import com.calnetor.iia.module_common.utils.TimeUtils
import com.calnetor.iia.report.common.bean.AiPaperSearchBean
import com.calnetor.iia.report.common.net.ReportServiceKt
import com.calnetor.irr.rrp_api.report.IReportService

class AiPaperSearchViewModel : ViewModel() {
    private val apiService: ReportServiceKt by lazy { ReportServiceKt.Companion.instance }

    /**
     * This is nullable, so the search still runs when no IReportService is available.
     */
    private val reportService: IReportService? by lazy {
        ARouter.getInstance()
            .navigation(IReportService::class.java)
    }

    val paperListResource: MutableLiveData<List<AiPaperSearchBean>?> by lazy { MutableLiveData<List<AiPaperSearchBean>?>() }


    fun searchAiPaperList(input: String) {
        callNetwork({
            // reportService is nullable, so mSymbol may be null and is then sent empty.
            val mSymbol: String? = reportService?.getSymbol()
            val response = apiService.fetchAiPaperSearch(CommonConfig.INSTANCE.rrpMammonSubUrl, input, mSymbol ?: "")
            // Null entries are dropped. A null data field leaves list null, and observers receive
            // that null.
            val list = response.data?.filterNotNull()
            list?.forEach {
                // An item without publishTime shows "--". Otherwise TimeUtils turns the timestamp
                // into the cell date.
                val newsCellDate = if (it.publishTime != null) it.publishTime?.let { it1 ->
                    TimeUtils.getNewsCellDate(
                        it1
                    )
                } else "--"
                it.formatDate = newsCellDate
            }
            // postValue, unlike setValue, may be called from a background thread.
            paperListResource.postValue(list)

        }, {
            paperListResource.postValue(null)
        })
    }

}
