/*
 * Tracks the user's points info and task list, and reports task completions. Bus events for
 * actions, login and logout arrive only after init registers the service. Action names are matched
 * to CowFeedingType values, and those with taskMode 1 are reported. Points info lives in one
 * LiveData and the task list in a field; logout clears both. Task lookups use the cached list or
 * fetch it first.
 */
package com.calnetor.irr.balance.points.service

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.calnetor.common_bus.BusManager
import com.calnetor.common_bus.Subscribe
import com.calnetor.common_bus.ThreadMode
import com.calnetor.common_cloud.net.ApiServiceGenerator
import com.calnetor.common_cloud.user.User
import com.calnetor.common_cloud.user.event.LoginEvent
import com.calnetor.common_cloud.user.event.LogoutEvent
import com.calnetor.common_view.utils.crash.LogUtils
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver
import com.calnetor.iia.module_common.utils.NumberFormatUtils
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.module_common.view.points.PointsTaskExecutor
import com.calnetor.irr.balance.common.ApiService
import com.calnetor.irr.balance.common.beans.RequestTaskCompleteBean
import com.calnetor.irr.rrp_api.action.cowfeeding.CowFeedingType
import com.calnetor.irr.rrp_api.action.event.ActionEvent
import com.calnetor.irr.rrp_api.points.IPointsService
import com.calnetor.irr.rrp_api.points.PointsInfoBean
import com.calnetor.irr.rrp_api.points.PointsTaskBean
import com.calnetor.irr.rrp_api.points.TaskNotifyBean
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

class PointsServiceImpl : IPointsService {

  private val api by lazy { ApiServiceGenerator.INSTANCE.createService(ApiService::class.java) }

  /**
   * A single LiveData instance is handed out by obtainPointsInfo, so observers keep the same
   * object across logout; only its value is reset.
   */
  private val pointsInfoBean by lazy { MutableLiveData<PointsInfoBean>() }

  /**
   * Null means the list is not loaded yet or was cleared on logout; findTaskById then fetches it
   * again.
   */
  private var taskList: List<PointsTaskBean>? = null

  override fun init(context: Context?) {
    BusManager.getBus().register(this)
  }

  @Subscribe(threadMode = ThreadMode.IO)
  fun onActionTaskEvent(event: ActionEvent) {
    LogUtils.i("PointTask--${event.actionName}")
    val task = obtainTaskEnumByName(event.actionName)
    task?.let { taskEnum ->
      if (taskEnum.taskMode == 1) {
        when (taskEnum) {
          // INVITE_FRIENDS goes to the share-complete endpoint instead of the executor; errors are
          // only printed.
          CowFeedingType.INVITE_FRIENDS -> {
            setupShareTaskComplete().subscribe({ }, { it.printStackTrace() })
          }
          else -> {
            PointsTaskExecutor().startActionTask(taskEnum)
          }
        }
      }
    }
  }

  @Subscribe(threadMode = ThreadMode.IO)
  fun onLogin(event: LoginEvent) {
    LogUtils.i("PointTask--LOGIN")
    // Login is replayed as a DAILY_LOGIN action, so it counts only if that type has taskMode 1;
    // share completion is also reported on every login.
    onActionTaskEvent(ActionEvent(CowFeedingType.DAILY_LOGIN.taskName))
    setupShareTaskComplete().subscribe({ }, { it.printStackTrace() })
  }

  @Subscribe(threadMode = ThreadMode.IO)
  fun onLogout(event: LogoutEvent) {
    // postValue is used because this handler runs on an IO thread, where setValue is not allowed.
    pointsInfoBean.postValue(null)
    taskList = null
  }

  override fun syncPointsInfoAndCache() {
    if (!User.isLogin()) {
      return
    }
    api.fetchPointsInfo(CommonConfig.INSTANCE.rrpMammonSubUrl)
      .compose(RxJavaUtils.observableIo())
      .observeOn(AndroidSchedulers.mainThread())
      .filter { it.code == 1 && it.data != null }
      .map { it.data!! }
      .subscribe(object : NextErrorObserver<PointsInfoBean>() {
        override fun onError(e: Throwable) { e.printStackTrace() }

        override fun onNext(t: PointsInfoBean) {
          // rankPercentStr is set before publishing. If uncollectedPoints is 30 the text is
          // "30积分待领取"; if it is 0 or null, the rank percent is shown, with any ".0" removed, so
          // "100.0%" would become "100%".
          pointsInfoBean.value = t.apply {
            val p = uncollectedPoints ?: 0L
            rankPercentStr = if (p > 0) {
              "${p}积分待领取"
            } else {
              NumberFormatUtils.anyNumber2StringWithPercent(rankPercent ?: 0.0, false, 1)
                .replace(".0", "").let {
                  "昨天积分超过${it}的人"
                }
            }
          }
        }
      })
  }

  override fun obtainPointsInfo(): MutableLiveData<PointsInfoBean> {
    return pointsInfoBean
  }

  override fun syncTaskListAndCache(): Observable<List<PointsTaskBean>> {
    LogUtils.i("PointTask--synclist")
    return api.fetchTasksList(CommonConfig.INSTANCE.rrpMammonSubUrl)
      .compose(RxJavaUtils.observableIo())
      .filter { it.code == 1 }
      .map {
        // A success with null data keeps the previous list; if nothing is cached, taskList!!
        // throws and the stream errors.
        if (it.data != null) {
          taskList = it.data
        }
        taskList!!
      }
  }

  override fun findTaskById(taskId: Long?): Observable<PointsTaskBean?> {
    LogUtils.i("PointTask--find--${taskId}")
    // The field is copied to a local so that the null check and the use see the same list even if
    // logout clears the field meanwhile.
    val taskList = taskList
    return if (taskList != null) {
      // If no task has a matching id, the filter drops the list and the stream completes empty; a
      // null taskId matches only tasks whose id is null.
      Observable.just(taskList)
        .compose(RxJavaUtils.observableIo())
        .filter { list -> list.any { it.taskId == taskId } }
        .map<PointsTaskBean?> { list -> list.first { it.taskId == taskId } }
    } else {
      // After a successful fetch the field is set, so the recursive call takes the cached branch;
      // a non-1 code completes empty before flatMap runs.
      syncTaskListAndCache()
        .compose(RxJavaUtils.observableIo())
        .flatMap { findTaskById(taskId) }
    }
  }

  override fun checkTaskNotComplete(taskId: Long?): Observable<Map<Boolean, PointsTaskBean>?> {
    // A task is not complete when executedCount < maxTime, with nulls counted as 0: executed 2 and
    // max 3 gives true, while a null max gives false. The map has one entry keyed by that flag.
    return findTaskById(taskId)
      .compose(RxJavaUtils.observableIo())
      .map { bean ->
        val notComplete = (bean!!.executedCount ?: 0) < (bean.maxTime ?: 0)
        LogUtils.i("PointTask--check--${bean.taskId}->${notComplete}")
        mapOf(notComplete to bean)
      }
  }

  override fun setupTaskComplete(
    taskId: Long?,
    taskName: String?,
    extraData: Any?
  ): Observable<TaskNotifyBean> {
    LogUtils.i("PointTask--complete--${taskId}->${taskName}")
    // Unlike the share call, the response code is not checked here; data is passed on as it is.
    return api.setupTaskComplete(
      CommonConfig.INSTANCE.rrpMammonSubUrl,
      RequestTaskCompleteBean(taskId, taskName, extraData)
    )
      .compose(RxJavaUtils.observableIo())
      .map { it.data }
  }

  override fun setupShareTaskComplete(): Observable<TaskNotifyBean> {
    return api.setupShareTaskComplete(CommonConfig.INSTANCE.rrpMammonSubUrl)
      .compose(RxJavaUtils.observableIo())
      .filter { it.code == 1 && it.data != null }
      .map { it.data!! }
  }

  private fun obtainTaskEnumByName(taskName: String?): CowFeedingType? {
    // Null or blank names give null. Otherwise the first constant in declaration order whose
    // taskName or enum name equals the input is returned.
    taskName
      ?: return null
    taskName.isBlank()
      .let { if (it) return null }
    CowFeedingType.values().forEach {
      if (it.taskName == taskName || it.name == taskName) return it
    }
    return null
  }

}
