/*
 * The suspend calls return results wrapped in BaseRoboBean; shareAmPaper answers an Int, and
 * supportShareAmPaper takes an Int launchId.
 */
package com.calnetor.irr.rrp_api.paper.morning.v2

import com.alibaba.android.arouter.facade.template.IProvider
import com.calnetor.irr.rrp_api.base.BaseRoboBean
import com.calnetor.irr.rrp_api.paper.morning.v2.bean.AmPaperAuthInfoBean
import io.reactivex.Observable

/**
 * Morning paper v2: its permission, support reward and share.
 */
interface IMorningPaperV2Service : IProvider {
    suspend fun fetchAmPaperAuthInfo(): BaseRoboBean<AmPaperAuthInfoBean>

    suspend fun getSupportReward(): BaseRoboBean<Boolean>

    /**
     * The Observable counterpart of getSupportReward, for Java callers that cannot easily call a
     * suspend function.
     */
    fun getSupportRewardByJava(): Observable<BaseRoboBean<Boolean>>

    suspend fun shareAmPaper(): BaseRoboBean<Int>

    suspend fun supportShareAmPaper(launchId: Int): BaseRoboBean<Boolean>
}
