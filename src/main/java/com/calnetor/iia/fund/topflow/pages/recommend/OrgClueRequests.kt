package com.calnetor.iia.fund.topflow.pages.recommend

import com.calnetor.iia.fund.common.FundsApiService
import com.calnetor.iia.fund.common.beans.OrgBean
import com.calnetor.iia.fund.common.beans.OrgClueBean
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.bean.BaseListResponse
import com.calnetor.irr.rrp_api.base.BaseRoboBean

/*
 * The recommend page's two requests: the recommended orgs (all types) and a page of org clues; a
 * failed one gives null.
 */

internal suspend fun topOrgRsp(): BaseRoboBean<BaseListResponse<OrgBean>>? = try {
    FundsApiService.create().fetchOrgRecommendList(CommonConfig.INSTANCE.rrpMammonSubUrl, "")
} catch (e: Exception) {
    null
}

internal suspend fun topClueRsp(pageNow: Int): BaseRoboBean<BaseListResponse<OrgClueBean>>? = try {
    FundsApiService.create().fetchOrgClueList(CommonConfig.INSTANCE.rrpMammonSubUrl, pageNow)
} catch (e: Exception) {
    null
}
