/*
 * Shows or hides a market notice bar inside rootView. onVisible fetches the NOTICE_INFO_FOR_MARKET
 * activity from IBalanceService and blanks its tag when the notice is outside its time window or
 * was dismissed today. refreshBarView then shows the tag or hides the bar. The close button stores
 * today's server day index in SPUtils under SELF_STOCK_ACTIVITY_BAR_SHOW_DAY, and onVisible checks
 * that key. The click handlers act only after activityInfo has been set by a shown bar.
 */
package com.calnetor.irr.selfstock.main

import android.net.Uri
import android.text.format.DateUtils
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_storage.SPUtils
import com.calnetor.common_utils.Utils
import com.calnetor.iia.module_common.base.rxjava.observer.NextObserver
import com.calnetor.iia.module_common.manager.time.IiaTimeManager
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.irr.balance_api.IBalanceService
import com.calnetor.irr.balance_api.activity.ActivityEnum
import com.calnetor.irr.balance_api.beans.ItemActivityInfo
import com.calnetor.irr.selfstock.R
import com.calnetor.irr.selfstock.SelfStock

class ActivityBarWrapper constructor(rootView: View) {

    private val barContainer = rootView.findViewById<View>(R.id.self_stock_activity_bar)
    private val barTextView = rootView.findViewById<TextView>(R.id.self_stock_activity_txt)
    private val barCloseBtn = rootView.findViewById<View>(R.id.self_stock_activity_bar_close_btn)
    /**
     * Resolved through ARouter on first use, which is the first onVisible call.
     */
    private val balanceService : IBalanceService by lazy {
        ARouter.getInstance().navigation(IBalanceService::class.java)
    }
    /**
     * Assigned only when a non-empty tag is shown; until then both click handlers do nothing.
     */
    private var activityInfo: ItemActivityInfo? = null


    init {
        barTextView?.setOnClickListener {
            if (activityInfo != null && !activityInfo?.jumpUrl.isNullOrEmpty()) {
                ARouter.getInstance().build(Uri.parse(activityInfo?.jumpUrl)).navigation()
            }
        }

        barCloseBtn?.setOnClickListener {
            if (activityInfo != null) {
                // 记录关闭当天，当天不再展示
                val showDay = IiaTimeManager.getServerTimeStamp() / DateUtils.DAY_IN_MILLIS
                SPUtils.getInstance().put(Utils.getContext(), SELF_STOCK_ACTIVITY_BAR_SHOW_DAY, showDay, SelfStock)
                barContainer.visibility = View.GONE
            }
        }
    }

    fun onVisible() {
        balanceService.fetchActivityInfoByType(ActivityEnum.NOTICE_INFO_FOR_MARKET)
            .map {
                val curDate = IiaTimeManager.getServerTimeStamp()
                // Both ends are exclusive, so a timestamp exactly equal to startTime or endTime
                // hides the bar.
                if (it.startTime < curDate && curDate < it.endTime) {
                    // Defaults to 0L when the bar was never closed, so any current day differs
                    // from it and the bar shows.
                    val savedDay = SPUtils.getInstance().get(Utils.getContext(), SELF_STOCK_ACTIVITY_BAR_SHOW_DAY,0L, SelfStock) as Long
                    val curDay = curDate / DateUtils.DAY_IN_MILLIS
                    // If the bar was closed on day 2 and it is still day 2, this check fails and
                    // the tag is blanked below.
                    if (curDay != savedDay) {
                        return@map it
                    }
                }
                // 清空 tag 表示不展示
                it.tag = ""
                it
            }
            .compose(RxJavaUtils.observableIoToMain())
            .subscribe(object : NextObserver<ItemActivityInfo>() {
                override fun onNext(t: ItemActivityInfo) {
                    refreshBarView(t)
                }
            })
    }

    private fun refreshBarView(t : ItemActivityInfo) {
        // A null or empty tag hides the bar and leaves activityInfo unchanged.
        if (t.tag.isNullOrEmpty()) {
            barContainer.visibility = View.GONE
        } else {
            activityInfo = t
            barContainer.visibility = View.VISIBLE
            barTextView?.let {
                it.text = t.tag
            }
        }
    }

    companion object {
        /**
         * The same key is written by the close handler and read in onVisible.
         */
        const val SELF_STOCK_ACTIVITY_BAR_SHOW_DAY = "SELF_STOCK_ACTIVITY_BAR_SHOW_DAY"
    }
}
