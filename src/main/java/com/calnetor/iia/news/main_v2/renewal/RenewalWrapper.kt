/*
 * Decides whether the hosting fragment shows the renewal dialog and tells other components about
 * the purchase status. The constructor registers on the bus and observes the fragment-scoped
 * RenewalViewModel. onVisible and login events request the status, while logged-out cases post
 * null directly. Each observed value goes to checkShowRenewalDialog, which shows or hides one
 * cached RenewalDialog, and to checkStillPurchaseStatus. A stored timestamp limits the reminder to
 * one per server day. onDestory must be called to unregister from the bus.
 */
package com.calnetor.iia.news.main_v2.renewal

import android.util.Log
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_bus.BusManager
import com.calnetor.common_bus.Subscribe
import com.calnetor.common_cloud.user.User
import com.calnetor.common_cloud.user.event.LoginEvent
import com.calnetor.common_cloud.user.event.LogoutEvent
import com.calnetor.common_storage.SPUtils
import com.calnetor.common_utils.Utils
import com.calnetor.iia.module_common.manager.time.IiaTimeManager
import com.calnetor.iia.module_common.utils.TimeUtils
import com.calnetor.iia.news.News
import com.calnetor.iia.news.main_v2.NewsMainV2Fragment
import com.calnetor.irr.balance_api.beans.PurchaseBean
import com.trello.rxlifecycle3.components.support.RxFragment

import java.util.Calendar
import java.util.Locale

class RenewalWrapper(private val mFragment: RxFragment) {
    //存放弹窗引用，无论是否存在都用一个弹窗
    private var mRenewalDialog: RenewalDialog? = null

    private var mRenewalViewModel: RenewalViewModel? = null

    init {
        BusManager.getBus().register(this);
        mRenewalViewModel = ViewModelProviders.of(mFragment).get(RenewalViewModel::class.java)
        mRenewalViewModel!!.mPurchaseData.observe(mFragment, object: Observer<PurchaseBean?> {
            override fun onChanged(bean: PurchaseBean?) {
                checkShowRenewalDialog(bean)
                checkStillPurchaseStatus(bean)
            }
        })
    }

    fun onVisible() {
        // Does nothing while the fragment is not marked visible to the user.
        if (mFragment.userVisibleHint) {
            if (User.isLogin()) {
                mRenewalViewModel?.requestPurchaseStatus(mFragment)
            } else {
                //直接先设定null
                mRenewalViewModel?.mPurchaseData?.postValue(null)
            }
        }
    }

    fun onInvisible() {

    }

    fun onDestory() {
        BusManager.getBus().unregister(this)
    }

    @Subscribe
    fun onLoginReceived(event: LoginEvent) {
        // A login reruns the visibility check, so the status is fetched only if the fragment is
        // visible at that moment.
        onVisible()
        Log.d("Kotlin", "onLoginReceived")
    }

    @Subscribe
    fun onLogoutReceived(event: LogoutEvent) {
        //直接先设定null
        mRenewalViewModel?.mPurchaseData?.postValue(null)
        Log.d("Kotlin", "onLogoutReceived")
    }

    /**
     * 此方法在ViewModel的observe回调中！！规则：
     *  1、检查是否上次已经提醒，今天则不提醒、
     *  2、检查是否在购买期间，购买则提醒
     *  3、检查购买期间剩余多少天，如果差0，1，2，3，4天则提醒
     */
    private fun checkShowRenewalDialog(purchaseBean: PurchaseBean?) {
        // Stays true unless the dialog is actually shown, so every other path, including a repeat
        // check on the same day, ends in hideRenewalDialog.
        var needHide = true
        if (purchaseBean != null && purchaseBean.isPurchase) {
            //已经购买才检测
            var sameNotifyToday = false
            val curTs = IiaTimeManager.INSTANCE.serverTimeStamp
            val lastTime = RenewalUtil.getLastNotifyTime()
            if (TimeUtils.isSameDay(curTs, lastTime)) {
                sameNotifyToday = true
            }

            //检测购买剩余日期
            val purChaseExpireTime = purchaseBean.expireDate;
            if (purChaseExpireTime != null) {
                val remainingDays = calculateExpireDays(purChaseExpireTime);   //多少天有效，不准 这里的精度是天
                if (remainingDays >= 0) {
                    // Only 0 to 4 remaining days qualify; -1 for a past year and Int.MAX_VALUE for
                    // two or more years ahead both fail. The dialog gets remainingDays + 1, so
                    // expiry today displays 1.
                    if (remainingDays >= 0 && remainingDays <= 4 && !sameNotifyToday) {
                        //显示弹窗，更新最近提醒时间戳
                        showRenewalDialog(remainingDays + 1)
                        // Saving the server time after showing makes later checks on the same day
                        // skip the dialog.
                        RenewalUtil.restoreLastNotifyTime(IiaTimeManager.INSTANCE.serverTimeStamp)
                        needHide = false
                    }
                }
            }
        }

        if (needHide) {
            //不需要提醒的场合直接移除
            hideRenewalDialog()
        }
    }

    /**
     * 刷新tab并发送购买状态事件
     */
    private fun checkStillPurchaseStatus(purchaseBean: PurchaseBean?) {
        // Runs for every status value, null included, regardless of the dialog decision.
        showKeChuangHotTag()

        BusManager.getBus().post(RenewalStatusEvent(purchaseBean))
    }

    /**
     * 和当前比较，距离多少天
     */
    private fun calculateExpireDays(expireDate: Long) : Int {
        //购买到期时间
        val calendarExpire = Calendar.getInstance(Locale.CHINA)
        calendarExpire.timeInMillis = expireDate
        val expireYear = calendarExpire.get(Calendar.YEAR);
        val expireDayOfYear = calendarExpire.get(Calendar.DAY_OF_YEAR)

        //当前时间，同一年的话直接靠dayOfYear计算，年不同时比较复杂了
        val calendarCur = IiaTimeManager.INSTANCE.getCurCalendar(Locale.CHINA)
        val curYear = calendarCur.get(Calendar.YEAR)
        val curDayofYear = calendarCur.get(Calendar.DAY_OF_YEAR)

        val deltaYear = expireYear - curYear
        // Same year: e.g. expiry on day 100 and today day 97 give 3.
        if (deltaYear == 0) {
            return expireDayOfYear - curDayofYear
        } else if (deltaYear > 0) {
            if (deltaYear == 1){
                //比较12月31号
                calendarCur.set(Calendar.MONTH,Calendar.DECEMBER)
                calendarCur.set(Calendar.DAY_OF_MONTH,31)
                val maxDayOfYear = calendarCur.get(Calendar.DAY_OF_YEAR)

                // Next year: days left this year plus the expiry day-of-year, e.g. today Dec 30
                // (day 364 of 365), expiry Jan 2 (day 2) gives 365 - 364 + 2 = 3.
                return maxDayOfYear - curDayofYear + expireDayOfYear
            } else {
                //多年之后无限大
                return Int.MAX_VALUE
            }
        } else {
            // An expiry in an earlier year yields -1, which the caller never reminds about.
            return -1
        }
    }

    private fun requestGoodsInfo() {
        // Opened by the dialog's subscribe button.
        ARouter.getInstance().build("/mall/goods/detail/tools")
            .withString("type", "SCIENCE_TECH_BOARD")
            .withInt("reorder", 1)
            .navigation();
    }

    object RenewalUtil {
        private const val SP_LAST_NOTIFY_TS = "lastRenewalNotifyOfKechuang"

        fun getLastNotifyTime(): Long {
            return SPUtils.getInstance().get(Utils.getContext(), SP_LAST_NOTIFY_TS, 0L, News) as Long
        }

        fun restoreLastNotifyTime(ts: Long) {
            SPUtils.getInstance().put(Utils.getContext(), SP_LAST_NOTIFY_TS, ts, News)
        }
    }

    //////弹窗逻辑///////////////////////
    private fun showRenewalDialog(validity: Int) {
        if (mRenewalDialog == null) {
            mRenewalDialog = RenewalDialog()
            mRenewalDialog?.onSubscribeClickListener = View.OnClickListener {
                requestGoodsInfo()
            }
        }
        mRenewalDialog?.setValidity(validity)
        // The tag check in the child manager keeps the dialog from being added twice, while
        // setValidity above still refreshes the text of a dialog already showing.
        if (mFragment.childFragmentManager.findFragmentByTag(RenewalDialog.TAG) == null) {
            mRenewalDialog!!.show(mFragment.childFragmentManager)
        }
    }

    private fun hideRenewalDialog() {
        if (mRenewalDialog != null) {
            //已经显示着，隐藏
            if (mFragment.childFragmentManager.findFragmentByTag(RenewalDialog.TAG) != null) {
                // Dismisses only when a dialog was created and a fragment with its tag is present
                // in the child manager.
                mRenewalDialog?.dismiss()
            }
        }
    }

    //刷新tab
    private fun showKeChuangHotTag() {
        // Tabs are rebuilt only when the host is a NewsMainV2Fragment.
        if (mFragment is NewsMainV2Fragment) {
            mFragment.recreateTabs()
        }
    }

}
