/*
 * Implements the VIP service by calling the balance ApiService with the sub-URL from CommonConfig
 * and returning each response's data field. The ApiService is created lazily on first use. The
 * class also keeps a cached data-privilege flag and posts a bus event when a background refresh
 * sees that flag change. Annual-card purchases are routed through ARouter to a goods detail page.
 * The suspend methods pass request failures on to their callers; only refreshDataPrivilege catches
 * them.
 */
package com.calnetor.irr.balance.vip.service

import android.content.Context

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_bus.BusManager
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.irr.balance.common.ApiService
import com.calnetor.irr.balance.common.createApiService
import com.calnetor.irr.balance.vip.base.VipFactory
import com.calnetor.irr.rrp_api.rrpvip.RrpVipService
import com.calnetor.irr.rrp_api.rrpvip.VipLevelEnum
import com.calnetor.irr.rrp_api.rrpvip.beans.RrpVipBean
import com.calnetor.irr.rrp_api.rrpvip.beans.RrpVipInfo
import com.calnetor.irr.rrp_api.rrpvip.beans.RrpVipInfoAll
import com.calnetor.irr.rrp_api.rrpvip.beans.VipReportCountBean
import com.calnetor.irr.rrp_api.rrpvip.event.DataPrivilegeChangeEvent

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class RrpVipServiceImpl : RrpVipService {

    /**
     * Last data-privilege value seen by refreshDataPrivilege. It starts false, so a first fetch
     * returning true posts an event, while a first fetch returning false posts nothing.
     */
    private var dataAuth = false

    private val apiService: ApiService by lazy {
        createApiService()
    }

    override suspend fun fetchDataPrivilege(): Boolean {
        val result = apiService.fetchDataPrivilege(CommonConfig.INSTANCE.rrpMammonSubUrl)
        // A null data field counts as no privilege, because only an exact true passes this check.
        return result.data == true
    }

    override suspend fun fetchMemberType(): RrpVipBean {
        val result = apiService.fetchRrpVipStatus(CommonConfig.INSTANCE.rrpMammonSubUrl)
        return result.data
    }

    override suspend fun fetchMemberInfo(): RrpVipInfo? {
        // Delegates with SILVER_MEMBER, so the request carries "SILVER".
        return fetchMemberInfoByType(VipLevelEnum.SILVER_MEMBER)
    }

    override suspend fun fetchMemberInfoByType(vipType: VipLevelEnum?): RrpVipInfo? {
        // Maps the level to the request's type string, e.g. GOLD_MEMBER becomes "GOLD"; null or
        // any other level sends an empty string.
        val type = when (vipType) {
            VipLevelEnum.GOLD_MEMBER -> {
                "GOLD"
            }
            VipLevelEnum.SILVER_MEMBER -> {
                "SILVER"
            }
            VipLevelEnum.BASE_MEMBER -> {
                "BASE"
            }
            else -> {
                ""
            }
        }
        val memberResult = apiService.fetchMemberInfo(CommonConfig.INSTANCE.rrpMammonSubUrl, type)
        // Returns null when the response has no data; otherwise it copies the fields into
        // RrpVipInfo, evaluating hasAuth() on the response object.
        return memberResult.data?.run {
            RrpVipInfo(
                authExpireTime,
                authEndDate,
                authStartDate,
                hasAuth(),
                bountyAmount,
                couponAmount,
                goodsId,
                minPrice,
                minReferPrice,
                toolId,
                toolName
            )
        }
    }

    override suspend fun fetchMemberInfoAll(): RrpVipInfoAll {
        val memberResult = apiService.fetchMemberInfoAll(CommonConfig.INSTANCE.rrpMammonSubUrl)
        return memberResult.data
    }

    override suspend fun fetchMemberAuth(): RrpVipBean {
        val result = apiService.fetchRrpVipStatus(CommonConfig.INSTANCE.rrpMammonSubUrl)
        return result.data
    }

    override suspend fun fetchReportReadCount(reportId: String): VipReportCountBean {
        return apiService.fetchReportReadCount(CommonConfig.INSTANCE.rrpMammonSubUrl, reportId).data
    }

    override suspend fun recordReportCount(reportId: String): VipReportCountBean {
        return apiService.recordReportRead(CommonConfig.INSTANCE.rrpMammonSubUrl, reportId).data
    }

    override fun refreshDataPrivilege() {
        // Runs in GlobalScope, so the call returns at once and the coroutine is not cancelled
        // along with its caller.
        GlobalScope.launch {
            try {
                val newDataAuth = fetchDataPrivilege()
                // Posts only on a change, so repeated refreshes with the same answer stay silent.
                if (newDataAuth != dataAuth) {
                    dataAuth = newDataAuth
                    BusManager.getBus().post(DataPrivilegeChangeEvent())
                }
            } catch (e: Exception) {
                // A failed fetch is only logged, and dataAuth keeps its previous value.
                e.printStackTrace()
            }
        }
    }

    override fun init(context: Context?) {

    }

    override fun buyAnnualCard(vipType: VipLevelEnum?) {
        // These route strings differ from the member-info ones ("GOLD_MEMBER" rather than "GOLD");
        // BASE_MEMBER and null both map to an empty string.
        val type = when (vipType) {
            VipLevelEnum.GOLD_MEMBER -> {
                "GOLD_MEMBER"
            }
            VipLevelEnum.SILVER_MEMBER -> {
                "SILVER_MEMBER"
            }
            else -> {
                ""
            }
        }
        val build = ARouter.getInstance().build("/mall/goods/detail/tools")
        build.withString("type", type)
        // When obtainConfig returns null, memberInfo is null and no reorder flag is added.
        val config = VipFactory.obtainConfig(vipType)
        val memberInfo = config?.memberInfo
        // members who already hold the card are sent to the reorder flow
        if (memberInfo?.hasAuth() == true) {
            build.withInt("reorder", 1)
        }
        build.navigation()
    }
}
