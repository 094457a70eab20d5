/*
 * Runs one points task described by a CowFeedingType. It asks the points service whether the task
 * is still open, then completes it either at once (task mode 1) or after its duration (mode 2),
 * and reports the completion back to the service. For mode 2 the wait goes to an
 * AutoCompleteTaskView found or added under a root view. If there is no view, it goes to a delayed
 * Observable timer that this class pauses and resumes using server timestamps. Callers set up with
 * initTaskConfig, then call startTask, and may call pauseTask, resumeTask, cancelTask and clear as
 * their lifecycle changes. All state lives in instance fields that these methods share.
 */
package com.calnetor.iia.module_common.view.points

import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_cloud.user.User
import com.calnetor.common_utils.log.LogUtils
import com.calnetor.common_utils.toast.DyToast
import com.calnetor.iia.module_common.R
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver
import com.calnetor.iia.module_common.base.rxjava.observer.NextObserver
import com.calnetor.iia.module_common.manager.time.IiaTimeManager
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.irr.rrp_api.action.cowfeeding.CowFeedingType
import com.calnetor.irr.rrp_api.points.IPointsService
import com.calnetor.irr.rrp_api.points.PointsTaskBean
import com.calnetor.irr.rrp_api.points.TaskNotifyBean
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import java.util.concurrent.TimeUnit

/**
 * One executor holds at most one task at a time. mTaskEnum, mTaskBean, the view and the timer all
 * refer to that task until clear resets them.
 */
class PointsTaskExecutor {

    /**
     * This is the live timer subscription. It is non-null only between a timer-path start and its
     * pause, cancel or clear, which is how pauseTask can tell that a countdown is running.
     */
    private var disposableObserver: DisposableObserver<CowFeedingType>? = null
    private var startTimestamp = 0L                 // 点击启动任务倒计时的起始时间点
    private var pauseTimestamp = 0L                 // 点击暂停任务倒计时的时间点
    private var isStart = false                     // 任务是否启动
    /**
     * This is set only on the timer path (mode 2 with no view), and innerStartTask tells from a
     * null value that a view is handling the countdown.
     */
    private var taskObservable: Observable<CowFeedingType>? = null
    private var mTaskEnum: CowFeedingType? = null
    private var mTaskBean: PointsTaskBean? = null
    private var mTaskView: AutoCompleteTaskView? = null
    /**
     * The service is resolved on first use through ARouter and may be null, so every use of it
     * goes through a safe call.
     */
    private val pointsService: IPointsService? by lazy {
        ARouter.getInstance().navigation(IPointsService::class.java)
    }

    fun initTaskConfig(taskEnum: CowFeedingType, rootView: ViewGroup? = null) {
        // Calling again with the same task keeps its progress, such as isStart and pauseTimestamp,
        // and only re-runs the view setup. A different task first drops the old task's state.
        if(mTaskEnum != taskEnum) {
            clear()
            mTaskEnum = taskEnum
        }
        setupTaskConfig(rootView)
    }

    private fun setupTaskConfig(rootView: View?) {
        // 2: 自动完成的任务
        if(mTaskEnum?.taskMode == 2) {
            // 尝试根据布局id获取
            mTaskView = rootView?.findViewById(R.id.common_auto_complete_task)
            // 没有获取到的话，通过容器添加补偿
            if(mTaskView == null) {
                val container = rootView?.findViewById<ViewGroup>(R.id.common_auto_task_container)
                if(container != null) {
                    mTaskView = AutoCompleteTaskView(container.context)
                    container.addView(mTaskView)
                }
            }
            if(mTaskView != null) {
                // Giving an added view this id lets a later setupTaskConfig on the same root find
                // it at the lookup above, instead of adding a second view.
                mTaskView?.id = R.id.common_auto_complete_task
                mTaskView?.actMode = mTaskEnum!!.taskMode
                mTaskView?.actDuration = mTaskEnum!!.duration
                mTaskView?.completeTaskAction = {
                    // 任务的完成
                    completeTask(mTaskBean)
                }
                mTaskView?.setIcon(mTaskEnum!!.taskIcon)
            }else{
                // No view could be found or added, so the countdown falls back to the timer.
                setupTimerTask()
            }
        }
    }

    private fun setupTimerTask() {
        LogUtils.i("TaskExecutor::${hashCode()}::${mTaskEnum?.taskId}::setup")
        taskObservable = Observable.just(mTaskEnum)
    }

    // 处理不显示的
    fun startActionTask(taskEnum: CowFeedingType) {
        if(User.isLogin() && pointsService != null) {
            // 先判断是否完成了任务
            pointsService?.checkTaskNotComplete(taskEnum.taskId)
                ?.compose(RxJavaUtils.observableIo())
                ?.subscribe(object : NextErrorObserver<Map<Boolean, PointsTaskBean>>() {
                    override fun onNext(t: Map<Boolean, PointsTaskBean>) {
                        // The presence of the true key is taken to mean the task is still open,
                        // and its bean is completed right away. On success, completeTask clears
                        // whatever task this executor currently holds.
                        if(t.containsKey(true)) {
                            val pointsTaskBean = t[true]
                            completeTask(pointsTaskBean)
                        }
                    }
                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                    }
                })
        }
    }

    fun startTask() {
        // isStart blocks repeated starts while a check or countdown is under way. It is checked
        // again in onNext because two checks can be in flight at once.
        if(!User.isLogin() || mTaskEnum == null || isStart ) return
        pointsService?.checkTaskNotComplete(mTaskEnum!!.taskId)
            ?.compose(RxJavaUtils.observableIo())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : NextErrorObserver<Map<Boolean, PointsTaskBean>>() {
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }
                override fun onNext(map: Map<Boolean, PointsTaskBean>) {
                    if(map.containsKey(true) && !isStart) {
                        mTaskBean = map[true]
                        innerStartTask()
                    }
                }
            })
    }

    private fun innerStartTask() {
        isStart = true
        val taskMode = mTaskEnum?.taskMode
        // 1: 点击即完成, 2: 自动完成
        if(taskMode == 1) {
            completeTask(mTaskBean)
        }else if(taskMode == 2) {
            try {
                LogUtils.i("TaskExecutor::${hashCode()}::${mTaskEnum?.taskId}::start")
                mTaskView?.startTask()
                // Worked example: with a duration of 30000 ms, a start at server time 1000 and a
                // pause at 11000, pauseDuration is 10000 and durationTime is 20000. On resume,
                // onStart sets startTimestamp to now minus 10000, so a second pause counts all the
                // time run so far.
                val pauseDuration = if (pauseTimestamp > 0L) pauseTimestamp - startTimestamp else 0L
                val durationTime = (mTaskEnum?.duration ?: 0L) - pauseDuration
                LogUtils.i("TaskExecutor::${hashCode()}::${mTaskEnum?.taskId}::$pauseDuration::$durationTime")
                if (durationTime > 0L) {
                    disposableObserver = object : NextObserver<CowFeedingType>() {
                        override fun onStart() {
                            // On the first run pauseDuration is 0, so this records the current
                            // server time as the start.
                            startTimestamp = IiaTimeManager.getServerTimeStamp() - pauseDuration
                        }

                        override fun onNext(t: CowFeedingType) {
                            // A disposed observer completes nothing, even if an emission reaches
                            // it.
                            if (!isDisposed) {
                                LogUtils.i("TaskExecutor::${this@PointsTaskExecutor.hashCode()}::${mTaskEnum?.taskId}::callback::complete")
                                completeTask(mTaskBean)
                            }
                        }
                    }
                    val observable = taskObservable
                    if (observable != null) {
                        // delay waits for the remaining time and then emits the single task value.
                        // RxJava's delay does this on its computation scheduler by default.
                        observable.delay(durationTime, TimeUnit.MILLISECONDS).subscribe(disposableObserver!!)
                    } else {
                        // With a task view, the view reports completion itself.
                        disposableObserver = null
                    }
                } else {
                    // The remaining time is zero or negative, for example when the full duration
                    // had already run before the pause, so the task completes now.
                    completeTask(mTaskBean)
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }else{
            // Any mode other than 1 or 2 cannot be run, so the executor is reset.
            clear()
        }
    }

    fun resumeTask() {
        try {
            mTaskView?.startTask()
            // pauseTimestamp is set only when pauseTask stops a live timer, so on the view path
            // this method only restarts the view. It is not reset after resuming because onStart
            // shifts startTimestamp to absorb the earlier pause.
            if (pauseTimestamp > 0) {
                LogUtils.i("TaskExecutor::${hashCode()}::${mTaskEnum?.taskId}::resume")
                innerStartTask()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    fun pauseTask() {
        try {
            mTaskView?.pauseTask()
            // Only a running timer records the pause time, so a second pauseTask call keeps the
            // first pause time.
            if (disposableObserver != null && !disposableObserver!!.isDisposed) {
                LogUtils.i("TaskExecutor::${hashCode()}::${mTaskEnum?.taskId}::pause")
                pauseTimestamp = IiaTimeManager.getServerTimeStamp()
                disposableObserver!!.dispose()
                disposableObserver = null
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    fun cancelTask() {
        try {
            LogUtils.i("TaskExecutor::${hashCode()}::${mTaskEnum?.taskId}::cancel")
            mTaskView?.cancelTask()
            if (disposableObserver != null && !disposableObserver!!.isDisposed) {
                disposableObserver!!.dispose()
                disposableObserver = null
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        // Resetting pauseTimestamp makes a later resumeTask leave the timer alone. isStart is left
        // as it is, so startTask stays blocked until clear or a completion.
        pauseTimestamp = 0L
    }

    fun clear() {
        // The log runs before mTaskEnum is nulled so that the task id still appears.
        LogUtils.i("TaskExecutor::${hashCode()}::${mTaskEnum?.taskId}::clear")
        isStart = false
        mTaskEnum = null
        mTaskBean = null
        // The view is only dropped from this executor; it is not removed from its parent.
        mTaskView = null
        if (disposableObserver != null && !disposableObserver!!.isDisposed) {
            disposableObserver!!.dispose()
            disposableObserver = null
        }
        pauseTimestamp = 0L
        taskObservable = null
    }

    // 完成任务
    private fun completeTask(taskBean: PointsTaskBean?) {
        // isStart is reset before the server replies. On an error or a reply that is not
        // validated, the other state stays in place, so startTask can run the check again.
        taskBean ?: return
        LogUtils.i("TaskExecutor::${hashCode()}::${mTaskEnum?.taskId}::complete")
        isStart = false
        pointsService?.setupTaskComplete(taskBean.taskId, taskBean.name, taskBean.extraData)
            ?.compose(RxJavaUtils.observableIo())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : NextErrorObserver<TaskNotifyBean>() {
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    DyToast.toast(R.string.network_problem)
                }
                override fun onNext(t: TaskNotifyBean) {
                    // Only a validated reply shows the points toast, refreshes the service's task
                    // list and clears the executor. A false or null validate leaves everything as
                    // it is.
                    if(t.validate == true) {
                        DyToast.toast("${t.point}积分已发放")
                        // 重新同步一次
                        pointsService?.syncTaskListAndCache()
                        clear()
                    }
                }
            })
    }

    /**
     * Reports the given task as complete without touching this executor's state. Both the reply
     * and any error are ignored.
     */
    fun completeTask(taskId: Long, taskName: String?, extraData: String?) {
        pointsService?.setupTaskComplete(taskId, taskName, extraData)
            ?.compose(RxJavaUtils.observableIo())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : NextErrorObserver<TaskNotifyBean>() {
                override fun onError(e: Throwable) {
                }
                override fun onNext(t: TaskNotifyBean) {
                }
            })
    }

}
