/*
 * Loads data for an organisation top-flow page and publishes it through two LiveData fields.
 * fetchTabList puts the fixed local tab first and adds the tab names from the server after it.
 * fetchTopInfo starts four requests at once in viewModelScope and combines their results into one
 * OrgTopInfoBean. Both methods post their results from inside callNetwork, and the second block
 * passed to it posts a fallback value.
 */
package com.calnetor.iia.fund.topflow.pages.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnetor.iia.fund.common.FundsApiService
import com.calnetor.iia.fund.common.beans.OrgTabBean
import com.calnetor.iia.fund.common.beans.OrgTopInfoBean
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.ext.callNetwork
import com.calnetor.irr.rrp_api.base.BaseRoboBean
import kotlinx.coroutines.async

class TopFlowOrgViewModel : ViewModel() {

    private val api by lazy {
        FundsApiService.create()
    }

    val tabListResource: MutableLiveData<List<OrgTabBean>> by lazy {
        MutableLiveData<List<OrgTabBean>>()
    }

    fun fetchTabList() {
        callNetwork({
            val bean: BaseRoboBean<List<String>> = api.fetchOrgTabList(CommonConfig.INSTANCE.rrpMammonSubUrl)
            val list = mutableListOf<OrgTabBean>()
            // The local tab goes first and server names are added after it, so server ["A","B"]
            // gives three tabs: the local one, then A, then B.
            list.addAll(localTabData())
            if (!bean.data.isNullOrEmpty()) {
                bean.data!!.forEach {
                    // Each server string is passed as both constructor arguments.
                    list.add(OrgTabBean(it, it))
                }
            }
            tabListResource.postValue(list)
        }, {
            // This block posts only the local tab, so the list it posts is never empty.
            tabListResource.postValue(localTabData())
        })
    }

    // Tabs that are always shown before the ones loaded from the server
    private fun localTabData(): MutableList<OrgTabBean> {
        return mutableListOf(OrgTabBean("推荐"))
    }

    val topFlowInfoResource: MutableLiveData<OrgTopInfoBean> by lazy {
        MutableLiveData<OrgTopInfoBean>()
    }

    fun fetchTopInfo() {
        callNetwork({
            val topClueBeanDeferred = viewModelScope.async {
                return@async topClueSuspend(this@TopFlowOrgViewModel)
            }

            val orgBszjDeferred = viewModelScope.async {
                return@async orgBszjInfoSuspend(this@TopFlowOrgViewModel)
            }

            val orgCommoditiesDeferred = viewModelScope.async {
                // Only the commodities request catches its own exception here, turning a failure
                // into null so its OrgTopInfoBean field is null.
                try {
                    return@async api.fetchCommoditiesInfo(
                        CommonConfig.INSTANCE.marketAdvSubUrl
                    )
                } catch (e: Exception) {
                    return@async null
                }
            }

            val orgTopInfoDeferred = viewModelScope.async {
                return@async orgTopInfoSuspend(this@TopFlowOrgViewModel)
            }

            // All four requests start before any await, so they run at the same time and the total
            // wait is about that of the slowest one.
            val topClueBean = topClueBeanDeferred.await()
            val orgBszjBean = orgBszjDeferred.await()
            val orgTopInfoBean = orgTopInfoDeferred.await()
            val orgCommoditiesBean = orgCommoditiesDeferred.await()

            val infoBean = OrgTopInfoBean(
                topClueBean?.data,
                orgBszjBean?.data,
                orgTopInfoBean?.data?.firstOrNull(),
                orgCommoditiesBean?.data
            )
            topFlowInfoResource.postValue(infoBean)
        }, {
            // Observers must handle a null OrgTopInfoBean when this block runs.
            topFlowInfoResource.postValue(null)
        })
    }
}
