/*
 * Implements CowFeedingService over the mall's ApiService. Each call passes the rrp_mammon
 * sub-path and reduces the server's envelope to a Boolean. It then composes the stream through
 * RxJavaUtils.observableIoToMain.
 */
package com.calnetor.irr.balance.cowfeeding

import android.content.Context
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.irr.balance.common.ApiService
import com.calnetor.irr.balance.common.beans.RequestTaskCompleteBean
import com.calnetor.irr.balance.common.createApiService
import io.reactivex.Observable

/**
 * [CowFeedingService] on the mall's server (/balance/cowfeeding); code 1 is success.
 */
class CowFeedingServiceImpl : CowFeedingService {

    private val api: ApiService by lazy { createApiService() }

    /**
     * Nothing to set up here, because the API is created on first use.
     */
    override fun init(context: Context?) {
    }

    /**
     * True only when code is 1 and data is exactly true; a null data counts as false.
     */
    override fun doRefreshCowFeedingState(): Observable<Boolean> =
        api.refreshCowFeedingState(CommonConfig.INSTANCE.rrpMammonSubUrl)
            .map { it.code == 1 && it.data == true }
            .compose(RxJavaUtils.observableIoToMain())

    /**
     * Only code 1 counts as success; the answer's data field is not read.
     */
    override fun getCowFeedingTaskStatus(taskId: Long, taskName: String, extraData: Any?): Observable<Boolean> =
        api.setupTaskComplete(CommonConfig.INSTANCE.rrpMammonSubUrl, RequestTaskCompleteBean(taskId, taskName, extraData))
            .map { it.code == 1 }
            .compose(RxJavaUtils.observableIoToMain())
}
