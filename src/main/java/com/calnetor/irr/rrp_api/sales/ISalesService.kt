package com.calnetor.irr.rrp_api.sales

import com.alibaba.android.arouter.facade.template.IProvider
import com.calnetor.irr.rrp_api.sales.bean.SalesInfoBean

/**
 * Sales (referral) info of the user and the share links that carry it.
 */
interface ISalesService : IProvider {
    suspend fun fetchAndCacheSalesInfo(principal: String?): SalesInfoBean?

    fun getCacheSalesInfo(): SalesInfoBean?

    fun clearCache()

    fun recordSalesShare(originId: String, type: ShareContentEnum)

    fun getSaleProgramPath(shareUrl: String?): String

    fun onShareIntercept(shareJson: String?): String?

    fun appendSalesKey(url: String?): String?
}
