/*
 * Loads pages of organisation history and turns them into list rows. Each OrgBean gets formatted
 * return and tag strings, and a header row is inserted the first time its trade date appears.
 * groupResource remembers which dates already have headers across pages and is cleared when page 1
 * is requested, so a refresh rebuilds all headers. Both empty results and failures pass an empty
 * list to onNewDataList.
 */
package com.calnetor.iia.fund.topflow.pages.history

import androidx.lifecycle.MutableLiveData
import com.calnetor.common.net.ApiServiceGenerator
import com.calnetor.iia.fund.common.FundsApiService
import com.calnetor.iia.fund.common.beans.ListBean
import com.calnetor.iia.fund.common.beans.OrgBean
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.bean.BaseListResponse
import com.calnetor.iia.module_common.base.viewmodel.BasePageViewModel
import com.calnetor.iia.module_common.ext.callNetwork
import com.calnetor.iia.module_common.utils.NumberFormatUtils

class OrgHistoryViewModel : BasePageViewModel<ListBean>() {
    private val api: FundsApiService by lazy { ApiServiceGenerator.INSTANCE.createService(FundsApiService::class.java) }
    /**
     * Used as a set of dates: only the keys matter, and every value put in is null.
     */
    private val groupResource: MutableLiveData<MutableMap<String, Any?>> by lazy { MutableLiveData<MutableMap<String, Any?>>() }

    init {
        groupResource.value = mutableMapOf()
    }

    override fun startRequest(page: Int) {
        if (page == 1) {
            groupResource.value?.clear()
        }
        fetchHistoryList(page)
    }


    private fun fetchHistoryList(pageNow: Int) {
        callNetwork({
            val response = api.fetchOrgHistoryList(CommonConfig.INSTANCE.rrpMammonSubUrl, pageNow)
            val result = response.data as BaseListResponse<OrgBean>?
            if (result?.list != null) {
                val temp = groupResource.value
                val newResultList = mutableListOf<ListBean>()
                result.list.forEachIndexed { index, item ->
                    item.predictRetStr = NumberFormatUtils.anyNumber2StringWithPercentCheckNull(item.predictRet ?: 0.0, true)
                    // Joins tags with single spaces, so [A, B] gives "A B"; null tags give an
                    // empty string.
                    item.tagsStr = item.tags?.let { tags ->
                        val buffer = StringBuffer()
                        for (tag in tags) {
                            if (buffer.isNotEmpty()) {
                                buffer.append(" ")
                            }
                            buffer.append(tag)
                        }
                        buffer.toString()
                    }?: ""
                    // Indexes restart at 0 on every page.
                    item.position = index
                    val key = item.tradeDate ?: ""

                    // For example, dates D1, D1, D2 give header D1, item, item, header D2, item; a
                    // next page that starts with D2 adds no new header.
                    if (temp?.containsKey(key) != true) {
                        newResultList.add(ListBean(0, key))
                        temp?.put(key, null)
                    }

                    val listBean = ListBean(1, item)
                    listBean.position = index
                    newResultList.add(listBean)
                }

                onNewDataList(newResultList, Int.MAX_VALUE)
            } else {
                onNewDataList(mutableListOf(), Int.MAX_VALUE)
            }
        }, {
            onNewDataList(mutableListOf(), Int.MAX_VALUE)
        })
    }
}
