package com.calnetor.irr.balance.cowfeeding

import com.alibaba.android.arouter.facade.template.IProvider
import io.reactivex.Observable

/**
 * The cattle-feeding game's server side: its state refresh and the completion of its points tasks.
 */
interface CowFeedingService : IProvider {

    /** Asks the server to bring the cattle's state up to date; true when it did. */
    fun doRefreshCowFeedingState(): Observable<Boolean>

    /** Reports the task as done; true when the server took it. */
    fun getCowFeedingTaskStatus(taskId: Long, taskName: String, extraData: Any?): Observable<Boolean>
}
