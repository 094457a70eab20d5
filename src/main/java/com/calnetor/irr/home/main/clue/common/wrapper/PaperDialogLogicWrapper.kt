/*
 * Shows a paper-ready notice, but only while server time lies between 8:00 and 9:30 today.
 * startCheckDialog fetches the ready date through Request until today's date is stored in
 * mPaperReadyDay, then reuses that stored value. The fetched path pushes PaperReadyWindowHandler
 * only if the host fragment is visible. The cached path pushes PaperDialogWindowHandler with no
 * visibility check. The cached date lives only in this instance.
 */
package com.calnetor.irr.home.main.clue.common.wrapper

import android.text.TextUtils

import com.calnetor.iia.module_common.base.rxjava.observer.NextObserver
import com.calnetor.iia.module_common.manager.time.IiaTimeManager
import com.calnetor.iia.module_common.manager.windowqueue.WindowQueueManager
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.module_common.utils.TimeUtils
import com.calnetor.iia.paper.common.Request
import com.calnetor.iia.paper.common.beans.response.PaperReadyDateBean
import com.calnetor.irr.rrp_api.base.BaseRoboBean
import com.trello.rxlifecycle3.components.support.RxFragment

import java.util.Locale

/**
 * @Desc:随记纸业务逻辑
 **/
class PaperDialogLogicWrapper(private val host: RxFragment) {
    /**
     * 已准备好的日期
     */
    private var mPaperReadyDay: String? = null

    private val mRequest = Request()

    fun startCheckDialog() {
        // 时间窗口 8:00-9:30
        val startTimeStamp = TimeUtils.getTodayHourTime(8, 0)
        val endTimeStamp = TimeUtils.getTodayHourTime(9, 30)
        val serverTimeStamp = IiaTimeManager.getServerTimeStamp()
        // The range is inclusive at both ends, so a time equal to either bound counts as inside.
        // Outside the window the method does nothing.
        if (serverTimeStamp in startTimeStamp..endTimeStamp) {
            // The first check goes to the network; once today's ready date is cached, later calls
            // skip the request. A cached date from an earlier day triggers a new request.
            if (TextUtils.isEmpty(mPaperReadyDay) || mPaperReadyDay != IiaTimeManager.format(
                    Locale.CHINA, "yyyy-MM-dd", IiaTimeManager.getServerTimeStamp())) {
                mRequest.getReadyDateInfo("")
                    .map { netBean: BaseRoboBean<PaperReadyDateBean?> ->
                        if (netBean.code == 1 && netBean.data != null) {
                            netBean.data?.let {
                                if (!TextUtils.isEmpty(it.readyDate)) {
                                    val date = it.readyDate

                                    // 按日期判断
                                    val serverDate = IiaTimeManager.format(
                                        Locale.CHINA, "yyyy-MM-dd",
                                        IiaTimeManager.getServerTimeStamp()
                                    )
                                    // This is a plain string comparison against the server date in
                                    // yyyy-MM-dd form. A ready date for any other day, such as
                                    // yesterday, is neither cached nor emitted.
                                    if (serverDate == date) {
                                        // 记录该日期已准备好
                                        mPaperReadyDay = date
                                        // This returns from the map lambda only, not from
                                        // startCheckDialog.
                                        return@map date
                                    }
                                }
                            }
                        }
                        // RxJava's map does not accept null, so "" stands for no date and is
                        // filtered out; onNext only ever gets today's date.
                        ""
                    }
                    .filter { it.isNotEmpty() }
                    .compose(RxJavaUtils.observableIoToMain())
                    .subscribe(object : NextObserver<String>() {
                        override fun onNext(t: String) {
                            // Visibility is checked when the result is delivered on the main
                            // thread. If the fragment is hidden, the notice is dropped, yet
                            // mPaperReadyDay is already set, so later calls take the cached
                            // branch.
                            if (host.isVisible) {
                                WindowQueueManager.instance().pushHandler(PaperReadyWindowHandler())
                            }
                        }
                    })
            } else {
                // 另外一种情况就是，已收录的日期被保留在本地，有就推送
                val date = mPaperReadyDay
                val serverDate = IiaTimeManager.format(
                    Locale.CHINA,
                    "yyyy-MM-dd",
                    IiaTimeManager.getServerTimeStamp()
                )
                // The date was just found equal to today's, so this normally holds. As a result,
                // every later call in the same window pushes the handler again.
                if (serverDate == date) {
                    WindowQueueManager.instance().pushHandler(PaperDialogWindowHandler())
                }
            }
        }
    }
}
