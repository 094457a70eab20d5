/*
 * Wraps a subset of the report endpoints so callers don't pass path prefixes. Each method forwards
 * to a privately built ReportServiceKt with a fixed sub-server prefix and, for the auth call, a
 * fixed version.
 */
package com.calnetor.iia.report.common.net

import com.calnetor.common.net.RetrofitHelper
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.ESubUrl
import com.calnetor.iia.report.common.bean.AiDehydrationConfigBean
import com.calnetor.iia.report.common.bean.DehydrationReportFeedBean
import com.calnetor.iia.report.common.bean.DfgsSignatureBean
import com.calnetor.iia.report.common.bean.ReportListBean
import com.calnetor.iia.report.common.bean.ReportTypeListBean
import com.calnetor.iia.report.search.filter.bean.FilterOptionGroup
import com.calnetor.irr.rrp_api.base.BaseRoboBean
import com.calnetor.iia.report_api.bean.AiPaperUpdateBean
import com.calnetor.irr.rrp_api.report.bean.AiReportAuthBean

import io.reactivex.Observable

import okhttp3.OkHttpClient

import retrofit2.Retrofit

class RequestKt {

    /**
     * This is created on the first request. Each RequestKt gets its own client, Retrofit and
     * service rather than the companion's shared instance.
     */
    private val oKHttpClient: OkHttpClient by lazy { createOKHttpClient() }
    /**
     * Rooted at the gateway base URL, so every relative service path resolves against it.
     */
    private val retrofit : Retrofit by lazy {
        RetrofitHelper(oKHttpClient, CommonConfig.gateWayBaseUrl).build()
    }
    private val service : ReportServiceKt by lazy { retrofit.create(ReportServiceKt::class.java) }

    /**
     * Unlike the lazy fields, this is read at construction. Only the type-list and two search
     * calls use it; the rest take their prefix from CommonConfig.
     */
    private val mSubPath = ESubUrl.ADVENTURE.url

    fun requestReportTypeList() : Observable<BaseRoboBean<ReportTypeListBean>> {
        return service.fetchReportTypeList(mSubPath)
    }

    fun requestReportList(paramsMap: Map<String, String>) : Observable<BaseRoboBean<ReportListBean>> {
        return service.fetchReportListBySearch(mSubPath, paramsMap)
    }

    fun fetchReportListBySearchQuery(query : String, pageNow: Int, pageSize: Int) : Observable<BaseRoboBean<ReportListBean>> {
        return service.fetchReportListBySearchQuery(mSubPath, query, pageNow, pageSize)
    }

    /**
     * Because this is a getter, each read asks the service for a new Observable instead of caching
     * one.
     */
    val dehydrationReportFeed: Observable<BaseRoboBean<DehydrationReportFeedBean>>
        get() = service.getDehydrationReportFeed(CommonConfig.rrpMammonSubUrl)

    fun requestUpdateCountInfo(timestamp: String): Observable<BaseRoboBean<AiPaperUpdateBean>> {
        return service.fetchAiPaperUpdateCount(CommonConfig.rrpMammonSubUrl, timestamp)
    }

    /**
     * Omits the key, so the interface default key=dehydration is sent.
     */
    fun fetchDehydrationConfigInfo() : Observable<BaseRoboBean<AiDehydrationConfigBean>>  {
        return service.fetchDehydrationConfigInfo(CommonConfig.rrpMammonSubUrl)
    }

    /**
     * Uses adventureSubUrl from CommonConfig rather than mSubPath.
     */
    suspend fun getIndustryCategory() : BaseRoboBean<List<FilterOptionGroup>>  {
        return service.getIndustryCategory(CommonConfig.adventureSubUrl)
    }

    fun requestUserSignatureWithReport(): Observable<BaseRoboBean<DfgsSignatureBean>> {
        return service.fetchUserSignatureWithReport(CommonConfig.rrpMammonSubUrl)
    }

    /**
     * Always requests version v3 of the AI report permission.
     */
    fun fetchReportV5Auth(): Observable<BaseRoboBean<AiReportAuthBean>> {
        return service.getReportV5Auth(CommonConfig.rrpMammonSubUrl, "v3")
    }

}
