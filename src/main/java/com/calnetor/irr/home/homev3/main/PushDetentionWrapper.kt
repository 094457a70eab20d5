/*
 * Counts app launches while notifications are disabled and decides when to queue a dialog asking
 * the user to enable them. The constructor reads and increments a persisted launch count. If a
 * persisted flag says an earlier session ran past six minutes, it offers the dialog at once on a
 * listed count; otherwise it registers itself for activity callbacks. Each resume then counts
 * visits to two detail screens, queuing the dialog on the fifth visit to either when the launch
 * count is listed, and checks whether six minutes have passed so it can set the flag. The dialog
 * is queued at most once per instance, and queuing it clears the flag.
 */
package com.calnetor.irr.home.homev3.main

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.calnetor.common_storage.SPUtils
import com.calnetor.iia.module_common.base.ActivityLifecycle
import com.calnetor.iia.module_common.manager.windowqueue.BaseWindowHandler
import com.calnetor.iia.module_common.manager.windowqueue.WindowQueueManager
import com.calnetor.iia.module_common.notification.DYNotificationCompat
import com.calnetor.iia.module_common.notification.NotificationDialog
import com.calnetor.irr.home.Home
import com.calnetor.irr.home.utils.HomeTrackUtils
import androidx.fragment.app.FragmentActivity

class PushDetentionWrapper (private val app: Application) : Application.ActivityLifecycleCallbacks {
    /**
     * Set once a dialog has been queued, so later triggers in the same instance do nothing.
     */
    private var hasDetain = false
    private var openFeedDetailCount = 0
    private var openStockDetailCount = 0
    /**
     * Reference point for the six-minute check, taken when the wrapper is constructed.
     */
    private var openAppTime = System.currentTimeMillis()
    private var appOpenCount = 1
    init {
        try {
            if(!DYNotificationCompat.isNotificationEnabled(app)) {
                // The stored count defaults to 1 and is incremented before it is saved, so the
                // first run stores 2. A stored value that is not an Int makes the cast throw, and
                // the catch below absorbs it.
                appOpenCount = SPUtils.getInstance().get(app, PUSH_DETENTION_APP_OPEN_COUNT_TIME, 1, Home) as Int
                appOpenCount++
                SPUtils.getInstance().put(app, PUSH_DETENTION_APP_OPEN_COUNT_TIME, appOpenCount, Home)
                val hasUsedSixMin = SPUtils.getInstance().get(app, PUSH_DETENTION_IS_USED_SIX_MIN_TIME, false, Home) as Boolean
                // The flag is written by checkAppUseTime in an earlier process and cleared again
                // when the dialog is queued.
                if(hasUsedSixMin) {
                    if (TARGET_HIT.contains(appOpenCount)) {
                        openNotifyDialog()
                    }
                }else{
                    // Callbacks are registered only on this branch, so resume counting and the
                    // six-minute check run only while the flag is unset.
                    app.registerActivityLifecycleCallbacks(this)
                }
            }
        }catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onActivityResumed(activity: Activity) {
        // appOpenCount does not change after construction, so this test gives the same result on
        // every resume.
        if (TARGET_HIT.contains(appOpenCount)) {
            when (activity.javaClass.name) {
                "com.calnetor.iia.stockmarket.marketv3.stock.StockDetailV3Activity" -> {
                    openStockDetailCount++
                    if (openStockDetailCount == 5) {
                        openNotifyDialog("行情")
                    }
                }
                "com.calnetor.iia.news.clue.detail.FeedCardDetailActivity" -> {
                    openFeedDetailCount++
                    if (openFeedDetailCount == 5) {
                        openNotifyDialog("线索")
                    }
                }
            }
        }
        checkAppUseTime()
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    private fun checkAppUseTime() {
        // 6 * 60 * 1000 = 360000 ms, so the flag is written on the first resume more than six
        // minutes after construction.
        if (System.currentTimeMillis() - openAppTime > 6 * 60 * 1000) {
            SPUtils.getInstance().put(app, PUSH_DETENTION_IS_USED_SIX_MIN_TIME, true, Home)
            // Doubling an epoch millisecond timestamp puts it far past the current time, so the
            // difference above turns negative and the flag is not rewritten on later resumes.
            openAppTime *= 2
        }
    }

    private fun openNotifyDialog(page: String = "首页"){
        if(!hasDetain) {
            // The handler runs when the window queue reaches it. Every path through onShow ends in
            // windowFinish, either in the dismiss listener or in the null branch, so the queue can
            // move on.
            WindowQueueManager.instance().pushHandler(object : BaseWindowHandler() {
                override fun onShow(activity: Activity) {
                    val tempContext = ActivityLifecycle.lastActivity
                    if (tempContext != null) {
                        NotificationDialog().let {
                            it.show((tempContext as FragmentActivity).supportFragmentManager)
                            it.setOnDismissListener {
                                WindowQueueManager.instance().windowFinish()
                                HomeTrackUtils.clickNotificationDialogTrack(page, "关闭")
                            }
                            HomeTrackUtils.clickNotificationDialogTrack(page, "打开")
                        }
                    } else {
                        WindowQueueManager.instance().windowFinish()
                    }
                }
            }, false)
            // Clearing the flag sends the next process back to registering callbacks and timing
            // use, instead of offering the dialog at startup.
            SPUtils.getInstance().put(app, PUSH_DETENTION_IS_USED_SIX_MIN_TIME, false, Home)
            hasDetain = true
        }
    }

    companion object{
        /**
         * Launch counts at which the dialog may be offered, matched with contains.
         */
        val TARGET_HIT = listOf(1, 5, 20, 30, 50, 70, 80, 100)
        const val PUSH_DETENTION_APP_OPEN_COUNT_TIME = "PUSH_DETENTION_APP_OPEN_COUNT_TIME"
        const val PUSH_DETENTION_IS_USED_SIX_MIN_TIME = "PUSH_DETENTION_IS_USED_SIX_MIN_TIME"
    }
}
