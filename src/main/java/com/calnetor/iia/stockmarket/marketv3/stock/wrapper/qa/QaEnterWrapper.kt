/*
 * Decides whether to show a Q&A entry icon for a stock and where a tap on it leads. initData
 * checks a conformance flag, then asks the balance service for a related question. On a trade day
 * a returned question id shows type 2. Outside 9 to 15 server hours, or on any non-trade day, it
 * fetches the transaction trend and shows type 1 when the change is at or below -0.06. showQaEnter
 * records the type that gotoQaPage later reads, and hides the icon after three seconds, while
 * clean resets the shared state.
 */
package com.calnetor.iia.stockmarket.marketv3.stock.wrapper.qa

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.rxjava.observer.NextObserver
import com.calnetor.iia.module_common.manager.time.IiaTimeManager
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.marketv3.common.network.Request
import com.calnetor.iia.stockmarket.marketv3.common.network.bean.TransactionTrendNetBean
import com.calnetor.irr.balance_api.IBalanceService
import com.calnetor.irr.balance_api.beans.RelateQuestion
import com.calnetor.irr.rrp_api.base.BaseRoboBean
import com.calnetor.irr.rrp_api.conformance.IConformanceService
import java.util.Date

class QaEnterWrapper(
    private val qaEnter: AppCompatImageView
) {

    /**
     * Both services are resolved through ARouter on first use and may be null, so every call on
     * them goes through safe calls and is skipped when the service is absent.
     */
    private val balanceService: IBalanceService? by lazy { ARouter.getInstance().navigation(IBalanceService::class.java) }
    private val conformanceService: IConformanceService? by lazy { ARouter.getInstance().navigation(IConformanceService::class.java) }
    private val request by lazy { Request() }

    /**
     * 0 means nothing is shown, 1 is the price-drop icon and 2 is the question icon; showQaEnter
     * sets it and gotoQaPage branches on it.
     */
    private var curType = 0

    private var curTicker = ""

    private var lastQuestionId: Long? = null

    private val hideQaEnter = Runnable {
        qaEnter.visibility = View.GONE
    }
    init {
        qaEnter.setOnClickListener {
            gotoQaPage()
        }
    }

    fun initData(ticker: String) {
        // A missing service also counts as enabled, through the elvis fallback.
        val enable = conformanceService?.getConformanceConfigByKey("qaenter_enable", true) ?: true
        if (!enable) {
            clean()
            return
        }
        curTicker = ticker
        // Cleared before the request so a tap cannot open the previous ticker's question while the
        // new answer is pending.
        lastQuestionId = null
        balanceService?.fetchRelateQuestionByTicker(ticker)?.compose(RxJavaUtils.observableIoToMain())
            ?.subscribe(object : NextObserver<BaseRoboBean<RelateQuestion>>() {
                override fun onNext(t: BaseRoboBean<RelateQuestion>) {
                    // Requests are not cancelled, so an answer for a ticker replaced by a later
                    // initData or clean call is dropped here.
                    if (ticker != curTicker) return
                    if (IiaTimeManager.isTradeDay()) {
                        if (t.data?.lastQuestionId != null) {
                            lastQuestionId = t.data?.lastQuestionId
                            showQaEnter(2)
                        } else {
                            // 非交易时段
                            val hour = Date(IiaTimeManager.getServerTimeStamp()).hours
                            // For example, hour 8 or hour 15 fetches the trend, while hour 10 with
                            // no question shows nothing.
                            if (hour < 9 || hour >= 15) {
                                fetchTransactionTrend()
                            }
                        }
                    } else {
                        // 非交易日
                        fetchTransactionTrend()
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    qaEnter.visibility = View.GONE
                }
            })
    }

    private fun fetchTransactionTrend() {
        request.getTransactionTrendDataV2(curTicker, "stock").compose(RxJavaUtils.observableIoToMain())
            .subscribe(object : NextObserver<BaseRoboBean<TransactionTrendNetBean>>() {
                override fun onNext(t: BaseRoboBean<TransactionTrendNetBean>) {
                    // A missing change counts as 0.0 and shows nothing; -0.07 shows type 1, while
                    // -0.05 does not.
                    if ((t.data?.changePct ?: 0.0) <= -0.06) {
                        showQaEnter(1)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    qaEnter.visibility = View.GONE
                }
            })
    }

    private fun showQaEnter(type: Int) {
        curType = type
        val resId = if (type == 1) R.drawable.stockmarket_ic_qa_enter_1 else R.drawable.stockmarket_ic_qa_enter_2
        qaEnter.setImageResource(resId)
        qaEnter.visibility = View.VISIBLE
        // Dropping any pending hide before posting a new one restarts the three-second window, so
        // a second show is not cut short by the first timer.
        qaEnter.removeCallbacks(hideQaEnter)
        qaEnter.postDelayed(hideQaEnter, 3000L)
    }

    private fun gotoQaPage() {
        if (curType == 1) {
            ARouter.getInstance()
                .build("/rrpqa/question/home")
                .withInt("tab", 1)
                .navigation()
        } else {
            // When curType is 0 or 2 and there is no question id, the tap does nothing.
            lastQuestionId?.let {
                val url = CommonConfig.getMRobotWebBaseUrl() + "/qa/question/detail?id=" + it
                ARouter.getInstance()
                    .build("/rrpqa/question/comment")
                    .withString("rawUrl", url)
                    .navigation()
            }
        }
    }

    fun clean () {
        qaEnter.visibility = View.GONE
        curTicker = ""
        curType = 0
        lastQuestionId = null
    }
}
