/*
 * Loads and holds the state of a report product page: purchase authorization, the product
 * introduction with its popular cases, recommended weekly reviews, follow/push subscription, free
 * unlocks and a re-sign check. Each fetch runs either as an RxJava stream switched from IO to main
 * or through callNetwork, and each result goes by postValue to one of the public LiveData fields
 * the page observes. Several methods read these fields back as shared state. The re-sign check
 * needs the goodsId of the loaded introduction, follow toggling edits the held introduction in
 * place, and free unlocks decrement the cached free count, so they depend on
 * fetchProductIntroduction and onVisible having posted values first.
 */
package com.calnetor.iia.report.main.v5.page.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_cloud.user.User
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver
import com.calnetor.iia.module_common.ext.callNetwork
import com.calnetor.iia.module_common.manager.time.IiaTimeManager
import com.calnetor.iia.module_common.net.ApiServiceGenerator
import com.calnetor.iia.module_common.utils.NumberFormatUtils
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.report.common.net.ReportServiceKt
import com.calnetor.iia.report.main.v5.ReportUtils
import com.calnetor.iia.report.main.v5.bean.ProductIntroBean
import com.calnetor.iia.report.main.v5.bean.ReSignBean
import com.calnetor.iia.report.main.v5.bean.ReportIntroBean
import com.calnetor.irr.rrp_api.feed.bean.FeedListBean
import com.calnetor.irr.rrp_api.report.IReportService
import com.calnetor.irr.rrp_api.report.bean.AiReportAuthBean
import kotlinx.coroutines.async
import java.util.Calendar
import java.util.Locale

class ReportViewModel : ViewModel() {

    private val api: ReportServiceKt by lazy { ApiServiceGenerator.createService(ReportServiceKt::class.java) }

    /**
     * Resolved through ARouter on first access; its symbol is the fallback whenever the
     * introduction carries none.
     */
    private val reportService by lazy {
        ARouter.getInstance().navigation(IReportService::class.java)
    }

    /**
     * Null after a failed auth fetch; freeUnLock mutates the held object and reposts it.
     */
    val productAuthResource: MutableLiveData<AiReportAuthBean?> by lazy { MutableLiveData<AiReportAuthBean?>() }

    val productIntroductionResource: MutableLiveData<ProductIntroBean?> by lazy { MutableLiveData<ProductIntroBean?>() }

    val weeklyReviewResource: MutableLiveData<List<ReportIntroBean>?> by lazy { MutableLiveData<List<ReportIntroBean>?>() }

    val subscribeResource: MutableLiveData<Boolean?> by lazy { MutableLiveData<Boolean?>() }

    val freeUnlockResource: MutableLiveData<Boolean?> by lazy { MutableLiveData<Boolean?>() }

    val reportStartResource: MutableLiveData<FeedListBean.DataBean.ListBean?> by lazy { MutableLiveData<FeedListBean.DataBean.ListBean?>() }

    val shouldReSignResource: MutableLiveData<ReSignBean?> by lazy { MutableLiveData<ReSignBean?>() }

    /**
     * Refreshes authorization each time the page becomes visible.
     */
    fun onVisible() {
        fetchProductAuth()
    }

    private fun fetchProductAuth() {
        reportService.fetchReportV5Auth()
            .compose(RxJavaUtils.observableIoToMain())
            .subscribe(object : NextErrorObserver<AiReportAuthBean>() {
                override fun onNext(auth: AiReportAuthBean) {
                    // Compares against the last held value, so observers get a new emission on the
                    // first result or when hasAuth, freeTimes or purchase changed; an identical
                    // refresh posts nothing.
                    val oldAuth = productAuthResource.value
                    if (oldAuth != null) {
                        if (oldAuth.hasAuth != auth.hasAuth
                            || oldAuth.freeTimes != auth.freeTimes
                            || oldAuth.purchase != auth.purchase
                        ) {
                            productAuthResource.postValue(auth)
                        }
                    } else {
                        productAuthResource.postValue(auth)
                    }
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    // Null signals failure to observers and also makes the next success post
                    // unconditionally.
                    productAuthResource.postValue(null)
                }
            })
    }

    /**
     * Reads goodsId from the currently held introduction, so this does nothing until
     * fetchProductIntroduction has posted a bean.
     */
    fun fetchShouldReSign() {
        val goodsId = productIntroductionResource.value?.goodsId
        fetchShouldReSign(goodsId)
    }

    private fun fetchShouldReSign(goodsId: Long?) {
        // Skipped when the user is logged out or no goods id is known; request errors are only
        // printed.
        if (User.isLogin() && goodsId != null) {
            callNetwork(
                {
                    val bean =
                        api.fetchShouldReSign(CommonConfig.INSTANCE.rrpMammonSubUrl, goodsId).data
                    shouldReSignResource.postValue(bean)
                },
                { e ->
                    e.printStackTrace()
                }
            )
        }
    }

    fun fetchProductIntroduction() {
        callNetwork(
            {
                // Each async block catches its own exception and yields null, so a failed
                // introduction or cases request does not abort the sequence; a null introduction
                // still leads to a cases request using the service symbol.
                val productIntroductionBeanDef = viewModelScope.async {
                    try {
                        return@async api.fetchProductIntroduction(
                            CommonConfig.INSTANCE.rrpMammonSubUrl, "v3"
                        ).data
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    return@async null
                }

                // Awaited before the cases request starts because that request needs the
                // introduction's symbol.
                val productIntroductionBean = productIntroductionBeanDef.await()

                val popularCasesDef = viewModelScope.async {
                    try {
                        val symbol = productIntroductionBean?.symbol ?: reportService?.symbol
                        return@async api.fetchPopularCase(
                            subServer = CommonConfig.INSTANCE.rrpMammonSubUrl,
                            symbol = symbol
                        ).data
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    return@async null
                }

                val symbol = productIntroductionBean?.symbol ?: reportService?.symbol
                // Started while the cases request is still running, and it posts to
                // reportStartResource on its own.
                fetchPaperPlanetFeed(symbol)

                val popularCases = popularCasesDef.await()

                // Formats each case's change percent with one decimal, treating a missing chgPct
                // as 0.0; when the introduction is null the safe call skips the assignment.
                productIntroductionBean?.popularCase = popularCases?.onEach {
                    it.chgPctStr =
                        NumberFormatUtils.number2StringWithPercent(it.chgPct ?: 0.0, 1)
                }

                // Passes the fresh goodsId directly, since the LiveData value has not been updated
                // yet at this point.
                fetchShouldReSign(productIntroductionBean?.goodsId)

                // Posted last, so observers receive the bean with popular cases already attached.
                productIntroductionResource.postValue(productIntroductionBean)
            },
            {
                productIntroductionResource.postValue(null)
            }
        )
    }

    fun fetchRecommendWeeklyReview() {
        callNetwork(
            {
                val weeklyReviews =
                    api.fetchReportV5Recommend(
                        CommonConfig.INSTANCE.rrpMammonSubUrl,
                        3,
                        1,
                        3,
                        "v3"
                    ).data?.list
                // Adds display fields to each review in place before the list is posted.
                weeklyReviews?.forEach { weeklyReview ->
                    val calendar =
                        IiaTimeManager.getCurCalendar(Locale.CHINA).apply {
                            // A missing publishTime falls back to epoch millis 0.
                            timeInMillis = weeklyReview.publishTime ?: 0
                        }
                    // Calendar.MONTH is zero-based, so a review published in the second week of
                    // March gives "3月" followed by weekOfMonthFormat(2).
                    weeklyReview.date =
                        (calendar[Calendar.MONTH] + 1).toString() + "月" + ReportUtils.weekOfMonthFormat(
                            calendar[Calendar.WEEK_OF_MONTH]
                        )

                    // Targets without a highest change percent display "--".
                    weeklyReview.targets?.forEach { target ->
                        target.highestChgPctStr = if (target.highestChgPct != null) {
                            NumberFormatUtils.anyNumber2StringWithPercentCheckNull(
                                target.highestChgPct, true
                            )
                        } else {
                            "--"
                        }
                    }
                }
                // A null list is posted when the response has no data.
                weeklyReviewResource.postValue(weeklyReviews)
            },
            {
                weeklyReviewResource.postValue(null)
            }
        )
    }

    fun followAndPush(followAndPush: Boolean) {
        callNetwork(
            {
                val symbol = reportService?.symbol
                // Only the exact response "SUCCESS" counts as success.
                val success = api.putFollowAndPush(
                    CommonConfig.INSTANCE.rrpMammonSubUrl,
                    followAndPush,
                    symbol
                ).data == "SUCCESS"
                subscribeResource.postValue(success)
                if (success) {
                    // Flips the held flag instead of copying the requested value, e.g. false
                    // becomes true; if no introduction is held, nothing changes and null is
                    // reposted.
                    val old = productIntroductionResource.value?.followAndPush ?: false
                    productIntroductionResource.value?.followAndPush = !old
                    productIntroductionResource.postValue(productIntroductionResource.value)
                } else {
                    // Reposting the unchanged bean lets observers redraw the switch from its
                    // stored state.
                    productIntroductionResource.postValue(productIntroductionResource.value)
                }
            },
            {
                // Null separates a request error from a false result.
                subscribeResource.postValue(null)
                productIntroductionResource.postValue(productIntroductionResource.value)
            }
        )
    }

    fun freeUnLock(reportId: String) {
        callNetwork(
            {
                val symbol = reportService?.symbol
                val unlockBean = api.postFreeUnlock(
                    CommonConfig.INSTANCE.rrpMammonSubUrl,
                    reportId,
                    symbol
                ).data?.apply {
                    // Stores the requested id on the response for the program-based unlock path.
                    this.unlockId = reportId
                }
                // Three outcomes: true consumes a free use, false hands the report to
                // ReportUtils.unlockReportWithProgram without posting to freeUnlockResource, and
                // missing data counts as failure.
                if (unlockBean?.unlock == true) {
                    productAuthResource.value?.run {
                        // Decrements the cached count without refetching, e.g. 3 becomes 2; a null
                        // count becomes 0.
                        freeTimes = freeTimes?.let { it - 1 } ?: 0
                    }
                    productAuthResource.postValue(productAuthResource.value)

                    freeUnlockResource.postValue(true)
                } else if (unlockBean?.unlock == false) {
                    ReportUtils.unlockReportWithProgram(
                        unlockBean.unlockId
                    )
                } else {
                    freeUnlockResource.postValue(false)
                }
            },
            {
                freeUnlockResource.postValue(false)
            })
    }

    private fun fetchPaperPlanetFeed(symbol: String?) {
        callNetwork(
            {
                // The feed is fetched with the same symbol the introduction resolved, and the
                // result goes straight to reportStartResource.
                val paperPlanetFeed = api.fetchPaperPlanetFeed(
                    CommonConfig.INSTANCE.rrpMammonSubUrl,
                    symbol
                ).data
                reportStartResource.postValue(paperPlanetFeed)
            }
        )
    }

    /**
     * Null until an introduction has been posted and applied to the LiveData.
     */
    fun getToolsLink(): String? {
        return productIntroductionResource.value?.goodsLink
    }
}
