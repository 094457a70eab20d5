/*
 * Prompts the user to turn on app notifications. The constructor records whether notifications
 * were enabled at that moment and may queue a permission dialog, at most once every ten days. It
 * may also queue a gift dialog, at most once every thirty days, if a task query reports status 0.
 * It then registers on the bus so a later back-to-foreground event can show the permission dialog
 * once if notifications were switched off meanwhile. Dialogs go through WindowQueueManager, and
 * timestamps and counters persist through SPUtils under Home so limits survive restarts.
 */
package com.calnetor.irr.home.main

import android.app.Activity
import android.app.Application
import androidx.fragment.app.FragmentActivity
import com.calnetor.common_bus.BusManager
import com.calnetor.common_bus.Subscribe
import com.calnetor.common_bus.event.AppFromBackGroundEvent
import com.calnetor.common_storage.SPUtils
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.ActivityLifecycle
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver
import com.calnetor.iia.module_common.manager.windowqueue.BaseWindowHandler
import com.calnetor.iia.module_common.manager.windowqueue.WindowQueueManager
import com.calnetor.iia.module_common.net.ApiServiceGenerator
import com.calnetor.iia.module_common.notification.DYNotificationCompat
import com.calnetor.iia.module_common.notification.NotificationDialog
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.irr.home.Home
import com.calnetor.irr.home.common.IServiceKt
import com.calnetor.irr.home.common.bean.TaskStatusBean
import com.calnetor.irr.home.main.dialog.NotificationGiftDialog
import com.calnetor.irr.home.utils.HomeTrackUtils
import com.calnetor.irr.rrp_api.base.BaseRoboBean
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import java.util.Date

class PushDetentionWrapper(private val app: Application) {
    companion object {
        const val PUSH_DETENTION_LAST_TIME = "PUSH_DETENTION_LAST_TIME"
        const val PUSH_DETENTION_FROM_BACK_GROUND_COUNT = "PUSH_DETENTION_FROM_BACK_GROUND_COUNT"
        const val PUSH_DETENTION_LAST_GIFT_TIME = "PUSH_DETENTION_LAST_GIFT_TIME"
        const val PUSH_DETENTION_IS_USED_TIME = "PUSH_DETENTION_IS_USED_TIME"
    }

    /**
     * Assigned only in init, so it keeps the permission state at construction time even if the
     * user changes it later.
     */
    private var startPushPermission: Boolean = true
    /**
     * Set on the first openNotifyDialog call even when the stored cap blocks the dialog, so each
     * instance tries at most once.
     */
    private var hasDetain = false
    private var lastDetainTime: Long = 0
    /**
     * One day in milliseconds: 24 * 3600 * 1000 = 86,400,000.
     */
    private val stampPerDay = 24 * 3600 * 1000L

    private val service: IServiceKt by lazy {
        ApiServiceGenerator.createService(IServiceKt::class.java)
    }

    init {
        try {
            startPushPermission = DYNotificationCompat.isNotificationEnabled(app)
            // The default 0L makes a first run look long overdue, so time - 0 exceeds ten days and
            // the dialog is attempted.
            lastDetainTime = SPUtils.getInstance()[app, PUSH_DETENTION_LAST_TIME, 0L, Home] as Long
            val time = Date().time
            if (!startPushPermission) {
                if (time - lastDetainTime > 10 * stampPerDay) {
                    openNotifyDialog()
                    // The timestamp is saved whenever openNotifyDialog is called, even if the
                    // usage cap stops the dialog from being queued.
                    SPUtils.getInstance().put(app, PUSH_DETENTION_LAST_TIME, time, Home)
                }
            }
            // Runs whatever the outcome above; it checks permission itself.
            checkNotificationTaskGift()
            // Registration comes last inside the try, so an exception above skips it and no
            // background events are received.
            BusManager.getBus().register(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun checkNotificationTaskGift() {
        //任务
        val currentTime = Date().time
        val longValue = (SPUtils.getInstance().get(app, PUSH_DETENTION_LAST_GIFT_TIME, 0L, Home)) as Long
        if (!startPushPermission) {
            if (currentTime - longValue > 30 * stampPerDay) {
                // Asks the server for the status of task 1003. The result is delivered on the main
                // thread, so the dialog is queued from there.
                service.fetchTaskComplete(CommonConfig.rrpMammonSubUrl, 1003)
                    .compose(RxJavaUtils.observableIoToMain())
                    .subscribe(object : NextErrorObserver<BaseRoboBean<TaskStatusBean>>() {
                        override fun onNext(t: BaseRoboBean<TaskStatusBean>) {
                            val data = t.data
                            // Only status 0 with non-null data shows the gift and stores the time.
                            // Any other status leaves the stored time unchanged, so the check
                            // repeats on the next construction.
                            if (data != null && data.status == 0) {
                                openNotificationGiftDialog()
                                // Stores currentTime, taken before the request, not the time the
                                // response arrived.
                                SPUtils.getInstance().put(app, PUSH_DETENTION_LAST_GIFT_TIME, currentTime, Home)
                            }
                        }
                        // Errors are ignored and no time is stored, so the next construction
                        // retries.
                        override fun onError(e: Throwable) {
                        }
                    })
            }
        }
    }

    @Subscribe
    fun onAppFromBackGround(event: AppFromBackGroundEvent) {
        if (startPushPermission) {
            if (!DYNotificationCompat.isNotificationEnabled(app)) {
                val count = (SPUtils.getInstance() .get(app, PUSH_DETENTION_FROM_BACK_GROUND_COUNT, 1, Home)) as Int
                if (count == 1) {
                    openNotifyDialog("APP推送关闭")
                    // Marks the background reminder as used so later sessions skip it.
                    SPUtils.getInstance().put(app, PUSH_DETENTION_FROM_BACK_GROUND_COUNT, 2, Home)
                }
            }
        } else {
            if (DYNotificationCompat.isNotificationEnabled(app)) {
            }
        }
    }

    private fun openNotificationGiftDialog() {
        // The false argument is passed to the queue unchanged. The dialog is created before the
        // activity check but is shown only on a FragmentActivity.
        WindowQueueManager.instance().pushHandler(object : BaseWindowHandler() {
            override fun onShow(activity: Activity) {
                val lastActivity = ActivityLifecycle.getLastActivity()
                val dialog = NotificationGiftDialog()
                // If the top activity is not a FragmentActivity, no dialog is shown and the queue moves on.
                if (lastActivity != null && lastActivity is FragmentActivity) {
                    dialog.show(lastActivity.supportFragmentManager)
                } else {
                    WindowQueueManager.instance().windowFinish()
                }
            }
        }, false)
    }

    /**
     * page is the label sent with the show and click tracking events, so callers can tell where
     * the prompt came from.
     */
    private fun openNotifyDialog(page: String = "首页") {
        if (!hasDetain) {
            val openNewsCount = SPUtils.getInstance().get(app, PUSH_DETENTION_IS_USED_TIME, 1, Home) as Int
            // The counter starts at 1 and the dialog is queued only while it is below 3, at counts
            // 1 and 2, so at most twice in total.
            if (openNewsCount < 3) {
                WindowQueueManager.instance().pushHandler(
                    object : BaseWindowHandler() {
                        override fun onShow(activity: Activity) {
                            val lastActivity = ActivityLifecycle.getLastActivity()
                            if (lastActivity != null && lastActivity is FragmentActivity) {
                                val dialog = NotificationDialog()
                                dialog.show(lastActivity.supportFragmentManager)
                                // Finishing the window on dismiss lets the queue move on to the
                                // next handler.
                                dialog.setOnDismissListener {
                                    WindowQueueManager.instance().windowFinish()
                                }
                                dialog.setOnOpenNotifyClicked { view ->
                                    HomeTrackUtils.clickNotificationDialogTrack(page)
                                    ViewClickHookAop.trackViewOnClick(view)
                                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                                }
                                HomeTrackUtils.showNotificationDialogTrack(page)
                            } else {
                                WindowQueueManager.instance().windowFinish()
                            }
                        }
                    }, false
                )
                // The count rises when the handler is queued, not when the dialog is actually
                // shown, so a skipped show still uses up an attempt.
                SPUtils.getInstance().put(app, PUSH_DETENTION_IS_USED_TIME, openNewsCount+1, Home)
            }
            hasDetain = true
        }
    }
}
