/*
 * Keeps a local set of followed analyst ids in step with the remote report API. Fetching the
 * followed list replaces the set, and add or remove changes it only when the server replies with
 * code 1. isFollow reads only this set, so it stays false until a fetch or a successful add has
 * run on this instance. Organization follows are not cached.
 */
package com.calnetor.iia.report.common.service

import android.content.Context
import com.calnetor.common.net.ApiServiceGenerator
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.report.common.bean.AnalystNetBean
import com.calnetor.iia.report.common.bean.AttentionUploadBean
import com.calnetor.iia.report.common.bean.FollowInstitutionNetBean
import com.calnetor.iia.report.common.net.ReportServiceKt

class AnalystFollowServiceImpl : AnalystFollowService {

    private val apiService by lazy {
        ApiServiceGenerator.createService(ReportServiceKt::class.java)
    }
    /**
     * Starts empty and is filled only by the methods below.
     */
    private val followAnalystIds = mutableSetOf<Long>()

    override fun init(context: Context) {}

    override fun isFollow(id: Long): Boolean = followAnalystIds.contains(id)

    override suspend fun addAnalystFollow(id: Long, authorName: String?, orgName: String?): Boolean {
        // apply returns the Boolean unchanged and records the id only on code 1; an exception from
        // the request is not caught and reaches the caller.
        return (apiService.sendAttentionAnalyst(CommonConfig.adventureSubUrl,
            AttentionUploadBean(id, authorName, orgName))
            .code == 1).apply {
                if (this) {
                    followAnalystIds.add(id)
                }
            }
    }

    override suspend fun removeAnalystFollow(id: Long): Boolean {
        return (apiService.sendDeleteAttention(CommonConfig.adventureSubUrl, id).code == 1).apply {
            if (this) {
                followAnalystIds.remove(id)
            }
        }
    }

    override suspend fun removeOrgFollow(orgName: String?): Boolean {
        return apiService.removeOrgFollow(CommonConfig.adventureSubUrl, orgName).code == 1
    }


    override suspend fun fetchFollowAnalystList(): List<AnalystNetBean.ItemBean> {
        // A thrown exception or null data both give an empty list.
        val followItems = try {
            apiService.fetchFollowAnalyst(CommonConfig.adventureSubUrl).data?.contactList ?: listOf()
        } catch (e: Exception) {
            listOf()
        }
        // The set is cleared even when the fetch failed, so isFollow then returns false for every
        // id.
        followAnalystIds.clear()
        if (followItems.isNotEmpty()) {
            followAnalystIds.addAll(followItems.map {
                it.cid
            })
        }
        return followItems
    }

    override suspend fun fetchFollowOrgList(): List<FollowInstitutionNetBean.CommonResultInfoBean.DataListBean> {
        // Failures and null fields give an empty list.
        return try {
            apiService.fetchFollowOrgList(CommonConfig.adventureSubUrl).commonResultInfo?.dataList ?: listOf()
        } catch (e: Exception) {
            listOf()
        }
    }

}
