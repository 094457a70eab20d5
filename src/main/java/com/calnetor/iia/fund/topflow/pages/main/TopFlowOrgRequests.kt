package com.calnetor.iia.fund.topflow.pages.main

import com.calnetor.iia.fund.common.FundsApiService
import com.calnetor.iia.fund.common.beans.OrgBszjBean
import com.calnetor.iia.fund.common.beans.OrgTopBean
import com.calnetor.iia.fund.common.beans.TopClueBean
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.irr.rrp_api.base.BaseRoboBean

/*
 * The head of the org page: today's clue, the northbound capital and the top orgs' position, each
 * asked for by the page's view model (a failure goes to its fallback).
 */

internal suspend fun topClueSuspend(viewModel: TopFlowOrgViewModel): BaseRoboBean<TopClueBean> =
    FundsApiService.create().fetchOrgTopClue(CommonConfig.INSTANCE.rrpMammonSubUrl)

internal suspend fun orgBszjInfoSuspend(viewModel: TopFlowOrgViewModel): BaseRoboBean<OrgBszjBean> =
    FundsApiService.create().fetchOrgBszjInfo(CommonConfig.INSTANCE.marketAdvSubUrl)

internal suspend fun orgTopInfoSuspend(viewModel: TopFlowOrgViewModel): BaseRoboBean<List<OrgTopBean>> =
    FundsApiService.create().fetchOrgTopInfo(CommonConfig.INSTANCE.marketAdvSubUrl)
