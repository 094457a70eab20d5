/*
 * Wraps four v2 morning paper calls for coroutines: each suspend method passes Paper.commonSubUrl
 * and the date to IServiceKt and returns its BaseRoboBean as is, so failures reach the caller as
 * exceptions.
 */
package com.calnetor.iia.paper.common

import com.calnetor.iia.module_common.net.ApiServiceGenerator
import com.calnetor.iia.paper.Paper
import com.calnetor.iia.paper.common.beans.response.PaperHeatGrowthV2Bean
import com.calnetor.iia.paper.common.beans.response.PaperMessageSummaryBean
import com.calnetor.iia.paper.common.beans.response.PaperReportBean
import com.calnetor.iia.paper.common.beans.response.PaperSelfImportClueBean
import com.calnetor.irr.rrp_api.base.BaseRoboBean

/**
 * The papers' suspend calls, each with the papers' server filled in.
 */
class RequestKt {

    /**
     * Built on the first fetch and then kept for this instance; Kotlin's default lazy is
     * synchronized, so concurrent first calls share one service.
     */
    private val service: IServiceKt by lazy {
        ApiServiceGenerator.createService(IServiceKt::class.java)
    }

    /** 资讯热点标签汇总 */
    suspend fun fetchHotNews(date: String): BaseRoboBean<PaperMessageSummaryBean> =
        service.fetchHotNews(Paper.commonSubUrl, date)

    /** 自选股隔夜线索 */
    suspend fun fetchHotFeeds(date: String): BaseRoboBean<PaperSelfImportClueBean> =
        service.fetchHotFeeds(Paper.commonSubUrl, date)

    /** 自选股研报 */
    suspend fun fetchReportList(date: String): BaseRoboBean<PaperReportBean> =
        service.fetchReportList(Paper.commonSubUrl, date)

    /** 热度增长率 */
    suspend fun fetchHeatGrowthInfo(date: String): BaseRoboBean<PaperHeatGrowthV2Bean> =
        service.fetchHeatGrowthInfo(Paper.commonSubUrl, date)
}
