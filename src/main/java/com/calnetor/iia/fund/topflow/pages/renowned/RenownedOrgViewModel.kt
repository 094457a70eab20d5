/*
 * Loads the recommended organization list for one tab and page. It fills in display fields on each
 * bean and passes the list to the paging base through onNewDataList. Only page 1 triggers the
 * loading state first. A failed call sends an empty list down the same path.
 */
package com.calnetor.iia.fund.topflow.pages.renowned

import com.calnetor.iia.fund.common.FundsApiService
import com.calnetor.iia.fund.common.beans.OrgBean
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.viewmodel.BasePageViewModel
import com.calnetor.iia.module_common.ext.callNetwork
import com.calnetor.iia.module_common.utils.NumberFormatUtils

class RenownedOrgViewModel(private val tabId: String) : BasePageViewModel<OrgBean>() {

    private val api by lazy { createApi<FundsApiService>() }

    override fun startRequest(page: Int) {
        if (page == 1) {
            loading()
        }
        fetchOrgList(page)
    }

    private fun fetchOrgList(pageNow: Int) {
        // The second lambda is the failure branch; it reports an empty list with the same
        // Int.MAX_VALUE argument as success.
        callNetwork({
            val body = api.fetchOrgRecommendList(CommonConfig.INSTANCE.rrpMammonSubUrl, tabId, pageNow)
            // A missing body, data or list becomes an empty list, so the loop simply does nothing.
            val list = body?.data?.list ?: mutableListOf()
            list.forEachIndexed { index, bean ->
                bean.predictRetStr = NumberFormatUtils.anyNumber2StringWithPercentCheckNull(bean.predictRet ?: 0.0, true)
                val tags = bean.tags
                // tags joined with single spaces
                val tagStr = if (tags != null) {
                    val buffer = StringBuffer()
                    tags.forEach { tag ->
                        if (buffer.isNotEmpty()) {
                            buffer.append(" ")
                        }
                        buffer.append(tag)
                    }
                    buffer.toString()
                } else {
                    ""
                }
                bean.tagsStr = tagStr
                // Position is the index within this page only, so each page starts again at 0.
                bean.position = index
            }
            onNewDataList(list, Int.MAX_VALUE)
        }, { onNewDataList(mutableListOf(), Int.MAX_VALUE) })

    }
}
