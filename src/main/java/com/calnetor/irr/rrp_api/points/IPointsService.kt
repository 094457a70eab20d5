package com.calnetor.irr.rrp_api.points

import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.facade.template.IProvider
import io.reactivex.Observable

/**
 * The user's points and point tasks. Info is synced into a cached LiveData; task calls return
 * Observables.
 */
interface IPointsService : IProvider {
    fun syncPointsInfoAndCache()

    fun obtainPointsInfo(): MutableLiveData<PointsInfoBean>

    fun syncTaskListAndCache(): Observable<List<PointsTaskBean>>

    fun findTaskById(taskId: Long?): Observable<PointsTaskBean?>

    /**
     * A single-entry map keyed by whether the task is not complete yet.
     */
    fun checkTaskNotComplete(taskId: Long?): Observable<Map<Boolean, PointsTaskBean>?>

    fun setupTaskComplete(taskId: Long?, taskName: String?, extraData: Any?): Observable<TaskNotifyBean>

    fun setupShareTaskComplete(): Observable<TaskNotifyBean>
}
