/*
 * Supplies BasePageViewModel with pages of the stock's HK holders. fetchData asks for page pageNow
 * with a fixed size of 20 and the current sort key and direction. It passes the list and total to
 * onNewDataList, or calls onNoData. The sort setters report whether the value changed, so callers
 * can reload only when it did.
 */
package com.calnetor.iia.stockmarket.marketv3.stock.funds.hk.handlist

import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.viewmodel.BasePageViewModel
import com.calnetor.iia.module_common.net.ApiServiceGenerator
import com.calnetor.iia.stockmarket.common.bean.FundsHkHoldShareListBean
import com.calnetor.iia.stockmarket.marketv3.stock.funds.hk.FundsHkService

/**
 * 港资持股详情: the stock's HK holders page by page, in the chosen sort.
 */
class FundsHkHandListViewModel : BasePageViewModel<FundsHkHoldShareListBean>() {

    private val hkService: FundsHkService by lazy { ApiServiceGenerator.createService(FundsHkService::class.java) }

    /**
     * Sent as is, so it must be set before the first fetch.
     */
    var ticker: String = ""
    /**
     * The default sort is by marketValue, descending.
     */
    private var sortKey = "marketValue"
    private var sortType = "down"

    /** Returns whether the key changed. */
    fun setSortKeyValue(key: String): Boolean = (key != sortKey).also { sortKey = key }

    /** Returns whether the direction ("up" or "down") changed. */
    fun setSortTypeValue(type: String): Boolean = (type != sortType).also { sortType = type }

    override suspend fun fetchData(pageNow: Int) {
        // Exceptions from this call are not caught here; they propagate to the base paging code.
        val result = hkService.fetchHkHoldShare(CommonConfig.INSTANCE.marketAdvSubUrl, ticker, pageNow, PAGE_SIZE, sortKey, sortType)
        val bean = result.data
        // An empty page is handled the same way as a failed one.
        if (result.code == 1 && bean != null && !bean.list.isNullOrEmpty()) {
            onNewDataList(bean.list, bean.total)
        } else {
            onNoData()
        }
    }

    companion object {
        private const val PAGE_SIZE = 20
    }
}
