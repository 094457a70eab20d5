/*
 * Declares an ARouter provider for membership: suspend calls fetch member info for one level or
 * for all levels, data privilege, member flags and per-report read counts. Two plain calls start
 * an annual card purchase and refresh the data privilege.
 */
package com.calnetor.irr.rrp_api.rrpvip

import com.alibaba.android.arouter.facade.template.IProvider
import com.calnetor.irr.rrp_api.rrpvip.beans.RrpVipBean
import com.calnetor.irr.rrp_api.rrpvip.beans.RrpVipInfo
import com.calnetor.irr.rrp_api.rrpvip.beans.RrpVipInfoAll
import com.calnetor.irr.rrp_api.rrpvip.beans.VipReportCountBean

interface RrpVipService : IProvider {
    @Deprecated("只能获取银萝卜会员信息， 废弃, 现使用fetchMemberInfoByType(type)")
    suspend fun fetchMemberInfo(): RrpVipInfo?

    suspend fun fetchMemberInfoByType(vipType: VipLevelEnum?): RrpVipInfo?

    suspend fun fetchMemberInfoAll(): RrpVipInfoAll

    suspend fun fetchDataPrivilege(): Boolean

    suspend fun fetchMemberType(): RrpVipBean   // 获取用户的会员标识

    suspend fun fetchMemberAuth(): RrpVipBean

    suspend fun fetchReportReadCount(reportId: String): VipReportCountBean?

    suspend fun recordReportCount(reportId: String): VipReportCountBean?

    fun buyAnnualCard(vipType: VipLevelEnum?)

    fun refreshDataPrivilege()

}
