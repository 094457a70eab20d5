/*
 * Declares, as an ARouter provider, the operations on the analysts and brokers the user follows:
 * one check that answers at once and suspending calls that add, remove and list follows.
 */
package com.calnetor.iia.report.common.service

import com.alibaba.android.arouter.facade.template.IProvider
import com.calnetor.iia.report.common.bean.AnalystNetBean
import com.calnetor.iia.report.common.bean.FollowInstitutionNetBean

/**
 * The analysts and brokers that the user follows.
 */
interface AnalystFollowService : IProvider {
    /**
     * The only member that does not suspend.
     */
    fun isFollow(id: Long): Boolean

    suspend fun addAnalystFollow(id: Long, authorName: String?, orgName: String?): Boolean

    suspend fun removeAnalystFollow(id: Long): Boolean

    /**
     * Broker follows are removed by name, not by id, and the name may be null.
     */
    suspend fun removeOrgFollow(orgName: String?): Boolean

    suspend fun fetchFollowAnalystList(): List<AnalystNetBean.ItemBean>

    suspend fun fetchFollowOrgList(): List<FollowInstitutionNetBean.CommonResultInfoBean.DataListBean>
}
