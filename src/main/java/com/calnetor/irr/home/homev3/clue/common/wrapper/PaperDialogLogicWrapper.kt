/*
 * Decides whether to queue the morning paper dialog, and only between today's 8:00 and 9:30 as
 * compared with the server timestamp. When no ready date is cached for today, it requests one and
 * keeps it only if it equals today's yyyy-MM-dd string, then queues the dialog on the main thread
 * if the host fragment is visible. Once today's date is cached, later calls in the window queue
 * the dialog directly, with no request. The dialog itself is shown by a window-queue handler.
 */
package com.calnetor.irr.home.homev3.clue.common.wrapper

import android.app.Activity
import android.text.TextUtils

import com.calnetor.irr.rrp_api.base.BaseRoboBean
import com.calnetor.iia.module_common.base.rxjava.observer.NextObserver
import com.calnetor.iia.module_common.manager.time.IiaTimeManager
import com.calnetor.iia.module_common.manager.windowqueue.BaseWindowHandler
import com.calnetor.iia.module_common.manager.windowqueue.WindowQueueManager
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.module_common.utils.TimeUtils
import com.calnetor.iia.paper.common.Request
import com.calnetor.iia.paper.common.beans.response.PaperReadyDateBean
import com.calnetor.iia.paper.morning.dialog.MorningPaperDialog
import com.trello.rxlifecycle3.components.support.RxFragment

import java.util.Locale

class PaperDialogLogicWrapper(private val host: RxFragment) {

    private val mRequest: Request = Request()

    /**
     * Holds the ready date once it has matched today, so later checks skip the request. A cached
     * date from an earlier day triggers a new request.
     */
    private var mPaperReadyDay: String? = null

    fun startCheckDialog() {
        val startTime = TimeUtils.getTodayHourTime(8, 0)
        val endTime = TimeUtils.getTodayHourTime(9, 30)
        // Both bounds are inclusive: exactly 8:00 or 9:30 passes, while 7:59 or 9:31 returns at
        // once.
        val currentTime = IiaTimeManager.serverTimeStamp
        // 查看看当前时间是不是早报阅读时间段 8:00 - 9:30
        if (startTime > currentTime || endTime < currentTime) {
            return
        }
        // A request is made when nothing is cached or the cache holds another day's date.
        // Otherwise the else branch uses the cache, with no network call.
        if (TextUtils.isEmpty(mPaperReadyDay) || mPaperReadyDay != IiaTimeManager.format(Locale.CHINA, "yyyy-MM-dd", IiaTimeManager.serverTimeStamp)) {
            mRequest.getReadyDateInfo("")
                    .map { bean: BaseRoboBean<PaperReadyDateBean?> ->
                        var readyDay: String? = null
                        if (bean.code == 1) {
                            val paperReadyBean = bean.data
                            if (paperReadyBean != null && !TextUtils.isEmpty(paperReadyBean.readyDate)) {
                                val dateReady = paperReadyBean.readyDate
                                val today = IiaTimeManager.format(Locale.CHINA, "yyyy-MM-dd", IiaTimeManager.serverTimeStamp)
                                if (today == dateReady) {
                                    // The cache is written inside map, before the switch to the
                                    // main thread, so only a date equal to today is ever stored.
                                    mPaperReadyDay = dateReady
                                    readyDay = dateReady
                                }
                            }
                        }
                        readyDay ?: ""
                    }
                    .filter { day: String -> day.isNotEmpty() }
                    .compose(RxJavaUtils.observableIoToMain())
                    .subscribe(object : NextObserver<String>() {
                        override fun onNext(t: String) {
                            // Visibility is checked only on this request path; the cached branch
                            // queues the dialog without checking it.
                            if (host.isVisible) {
                                WindowQueueManager.instance().pushHandler(object : BaseWindowHandler() {
                                    override fun onShow(activity: Activity) {
                                        MorningPaperDialog.showDialog()
                                    }
                                })
                            }
                        }
                    })
        } else {
            // Today is recomputed from the server timestamp, so the cached date is compared
            // against the current day.
            val today = IiaTimeManager.format(Locale.CHINA, "yyyy-MM-dd", IiaTimeManager.serverTimeStamp)
            if (today == mPaperReadyDay) {
                WindowQueueManager.instance().pushHandler(object : BaseWindowHandler() {
                    override fun onShow(activity: Activity) {
                        MorningPaperDialog.showDialog()
                    }
                })
            }
        }

    }
}
