/*
 * Implements ISmartTraceService by wrapping the trace endpoints in Rx observables, opening trace
 * pages and tracking whether subscriptions changed. getAuth and getRemindDot run their requests on
 * the IO scheduler and unwrap the data field. After each remind response, getRemindDot saves the
 * current server time, and the next request sends that time. jumpTracePage opens the native trace
 * home only for a logged-in user whose auth check succeeds, and opens the web goods page
 * otherwise. addTraceStock sets subscribedChange when the result code is 1, and callers read or
 * reset the flag through the accessor pair.
 */
package com.calnetor.iia.news.trace.service

import android.content.Context
import android.net.Uri
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_cloud.user.User
import com.calnetor.common_storage.SPUtils
import com.calnetor.common_utils.Utils
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver
import com.calnetor.iia.module_common.manager.time.IiaTimeManager
import com.calnetor.iia.module_common.net.ApiServiceGenerator
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.news.News
import com.calnetor.iia.news.common.net.IServiceKt
import com.calnetor.irr.rrp_api.base.BaseRoboBean
import com.calnetor.irr.rrp_api.trace.ISmartTraceService
import com.calnetor.irr.rrp_api.trace.bean.TraceAuthBean
import com.calnetor.irr.rrp_api.trace.bean.TraceRemindBean
import io.reactivex.Observable

class SmartTraceServiceImpl : ISmartTraceService {

    private val api by lazy { ApiServiceGenerator.createService(IServiceKt::class.java) }

    /**
     * Kept in memory only, so the flag resets when this instance is recreated.
     */
    private var subscribedChange = false

    override fun init(context: Context?) {

    }

    override fun getAuth(): Observable<TraceAuthBean> {
        return api
            .fetchTraceAuth(CommonConfig.intelligenceSubUrl)
            .compose(RxJavaUtils.observableIo())
            .map { it.data }
    }

    override fun getRemindDot(): Observable<TraceRemindBean> {
        return api
            .fetchTraceRemind(CommonConfig.intelligenceSubUrl, lastRemindTimestamp)
            .compose(RxJavaUtils.observableIo())
            .map {
                // Saved inside map, so only a delivered response moves the timestamp; an error
                // leaves the old value for the next call.
                lastRemindTimestamp = IiaTimeManager.getServerTimeStamp()
                it.data
            }
    }

    override fun jumpTracePage(ticker: String?) {
        if (User.isLogin()) {
            // A result whose hasAuth is not true, or a failed request, falls back to the web goods
            // page.
            getAuth()
                .compose(RxJavaUtils.observableIoToMain())
                .subscribe(object : NextErrorObserver<TraceAuthBean>() {
                    override fun onNext(t: TraceAuthBean) {
                        if (t.hasAuth == true) {
                            ARouter.getInstance().build("/news/trace/home").navigation()
                        } else {
                            jumpTraceGoodsPage(null)
                        }
                    }

                    override fun onError(e: Throwable) {
                        jumpTraceGoodsPage(null)
                    }
                })
        } else {
            // Logged-out users get the goods page without any auth request.
            jumpTraceGoodsPage(null)
        }
    }

    override fun jumpTraceStockByTicker(ticker: String?) {
        // A null or blank ticker opens the goods page with no symbol.
        if (ticker.isNullOrBlank()) {
            jumpTraceGoodsPage(null)
        } else {
            ARouter.getInstance()
                .build("/news/track/stock")
                .withString("ticker", ticker)
                .navigation()
        }
    }

    override fun isSubscribedChange(): Boolean {
        return subscribedChange
    }

    override fun setSubscribedChange(change: Boolean) {
        subscribedChange = change
    }

    override fun addTraceStock(goodsId: String?, ticker: String?): Observable<BaseRoboBean<Any>> {
        // No scheduler is applied here, so the subscriber picks the threads; ticker is passed
        // before goodsId.
        return api
            .getTraceAddStock(CommonConfig.intelligenceSubUrl, ticker, goodsId)
            .doOnNext {
                // Other codes pass downstream without changing the flag.
                if (it.code == 1) {
                    subscribedChange = true
                }
            }
    }

    override fun jumpTraceGoodsPage(symbol: String?) {
        try {
            // With symbol X, this builds the base URL plus "/intel/track?symbol=X&hideNavBar=1";
            // hideNavBar is added in every case.
            val uriBuild = Uri.parse("${CommonConfig.mRobotWebBaseUrl}/intel/track").buildUpon()
            if (!symbol.isNullOrBlank()) {
                uriBuild.appendQueryParameter("symbol", symbol)
            }
            uriBuild.appendQueryParameter("hideNavBar", "1")
            ARouter.getInstance().build(uriBuild.build())
                .navigation()
        } catch (e: Exception) {
            // Errors from parsing or navigation are printed and then swallowed, so the method
            // returns without opening a page.
            e.printStackTrace()
        }
    }

    private var lastRemindTimestamp: Long
        get() {
            // With nothing stored yet, the default is the current server time, so the first remind
            // request starts from now.
            return SPUtils.getInstance().get(Utils.getContext(), SP_KEY_TRACE_REMIND_TIMESTAMP, IiaTimeManager.getServerTimeStamp(), News) as Long
        }
        set(value) {
            SPUtils.getInstance().put(Utils.getContext(), SP_KEY_TRACE_REMIND_TIMESTAMP, value, News)
        }

    companion object {
        private const val SP_KEY_TRACE_REMIND_TIMESTAMP = "TRACE_REMIND_TIMESTAMP"
    }
}
