/*
 * Suspending calls record the visit and fetch the new-user state and gift, both taking a firstRun
 * flag; jumpActivityPage is a plain call, usable outside coroutines.
 */
package com.calnetor.irr.rrp_api.rookie

import com.alibaba.android.arouter.facade.template.IProvider
import com.calnetor.irr.rrp_api.rookie.bean.AppRookieGiftBean
import com.calnetor.irr.rrp_api.rookie.bean.AppRookieInfoBean

/**
 * New-user visit record, gift and activity page.
 */
interface IRookieService : IProvider {
    suspend fun recordUserVisit(): Boolean

    suspend fun fetchIfNewUserInfoV2(firstRun: Boolean): AppRookieInfoBean

    suspend fun fetchNewGiftInfoV2(firstRun: Boolean): AppRookieGiftBean

    fun jumpActivityPage()
}
