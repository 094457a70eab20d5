/*
 * Implements IMorningPaperV2Service by forwarding each call to a Retrofit-built IServiceKt. Every
 * request passes Paper.INSTANCE.commonSubUrl as its first argument. Most calls are suspend
 * functions returning a BaseRoboBean. getSupportRewardByJava exposes the same reward check as an
 * RxJava Observable. init is empty, so the calls do not depend on it being run first.
 */
package com.calnetor.iia.paper.main.v2.morning

import android.content.Context

import com.calnetor.common.net.RetrofitHelper
import com.calnetor.iia.module_common.CommonClient
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.paper.Paper
import com.calnetor.iia.paper.common.IServiceKt
import com.calnetor.irr.rrp_api.base.BaseRoboBean
import com.calnetor.irr.rrp_api.paper.morning.v2.IMorningPaperV2Service
import com.calnetor.irr.rrp_api.paper.morning.v2.bean.AmPaperAuthInfoBean

import io.reactivex.Observable

class MorningPaperV2ServiceImpl: IMorningPaperV2Service {

    override fun init(context: Context?) {
    }

    /**
     * Built on first use with Kotlin's default synchronized lazy. The client and gateway base URL
     * are therefore read once, at that moment, and later changes to them do not affect this
     * instance.
     */
    private val mApiService: IServiceKt by lazy {
        RetrofitHelper(CommonClient.client.client, CommonConfig.getGateWayBaseUrl()).build().create(IServiceKt::class.java)
    }

    override suspend fun fetchAmPaperAuthInfo(): BaseRoboBean<AmPaperAuthInfoBean> {
        return mApiService.getAmPaperAuthInfo(Paper.INSTANCE.commonSubUrl)
    }

    override suspend fun getSupportReward(): BaseRoboBean<Boolean> {
        return mApiService.getSupportReward(Paper.INSTANCE.commonSubUrl)
    }

    override fun getSupportRewardByJava(): Observable<BaseRoboBean<Boolean>> {
        return mApiService.getSupportRewardByJava(Paper.INSTANCE.commonSubUrl)
    }

    override suspend fun shareAmPaper(): BaseRoboBean<Int> {
        return mApiService.shareAmPaper(Paper.INSTANCE.commonSubUrl)
    }


    /**
     * launchId is forwarded unchanged as the second argument of supportAmPaper.
     */
    override suspend fun supportShareAmPaper(launchId: Int): BaseRoboBean<Boolean> {
        return mApiService.supportAmPaper(Paper.INSTANCE.commonSubUrl, launchId)
    }
}
