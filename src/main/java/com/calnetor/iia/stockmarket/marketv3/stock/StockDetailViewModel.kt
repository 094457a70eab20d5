/*
 * Backs a stock detail screen by loading per-stock data and exposing each result through its own
 * LiveData field for the UI to observe. start() records the StockBean and launches four
 * independent loads (relation map, feed bubble, remind list, trace dot) that finish in any order.
 * Most loads use RxJava chains; the remind list uses coroutines in viewModelScope, and the banner
 * load uses callNetwork. The bubble-key cache in the companion object is shared by every instance
 * and is persisted to SPUtils, so a bubble already shown for one screen is not shown again on
 * later screens. Calling start() first also sets curStockBean, which jumpTracePage reads.
 */
package com.calnetor.iia.stockmarket.marketv3.stock

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_storage.SPUtils
import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.parse.GsonUtils
import com.calnetor.common_utils.toast.ToastUtils
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver
import com.calnetor.iia.module_common.base.rxjava.observer.NextObserver
import com.calnetor.iia.module_common.ext.callNetwork
import com.calnetor.iia.module_common.manager.time.interval.TimerInterval
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.stockmarket.StockMarket
import com.calnetor.iia.stockmarket.common.bean.StockBannerBean
import com.calnetor.iia.stockmarket.common.bean.response.RenownedOrgRemindBean
import com.calnetor.iia.stockmarket.common.bean.response.StockAiPaperBean
import com.calnetor.iia.stockmarket.marketv3.common.network.Request
import com.calnetor.iia.stockmarket.marketv3.common.network.bean.StockFeedRemindBean
import com.calnetor.iia.stockmarket.marketv3.common.network.bean.StockRemindInfo
import com.calnetor.irr.rrp_api.base.BaseRoboBean
import com.calnetor.irr.rrp_api.report.IReportService
import com.calnetor.irr.rrp_api.selfstock.ISelfStockService
import com.calnetor.irr.rrp_api.servicestock.bean.StockBean
import com.calnetor.irr.rrp_api.trace.ISmartTraceService
import com.calnetor.irr.rrp_api.trace.bean.TraceRemindBean
import com.calnetor.irr.rrp_api.news.OuterNewsService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

class StockDetailViewModel : ViewModel() {

    companion object {
        /**
         * Storage key for the JSON list of bubble keys that have already been shown.
         */
        private const val STOCK_DETAIL_VIEW_MODEL_NEWS_BUBBLE_CACHE = "STOCK_DETAIL_VIEW_MODEL_NEWS_BUBBLE_CACHE_1"
        /**
         * Loaded lazily once per process from SPUtils and shared by all instances. If the stored
         * value cannot be parsed, the list starts empty. Writes to it are made only inside
         * synchronized(stockNewsBubbleCache), because bubble callbacks can run off the main
         * thread.
         */
        val stockNewsBubbleCache: MutableList<String> by lazy {
            val list = mutableListOf<String>()
            val value = SPUtils.getInstance().getString(Utils.getContext(), STOCK_DETAIL_VIEW_MODEL_NEWS_BUBBLE_CACHE, StockMarket)
            try {
                list.addAll(GsonUtils.createGsonListBean(value, String::class.java))
            } catch (e: Exception) {
                // 缓存解析失败时使用空列表
            }
            list
        }
    }

    //标的信息
    var curStockBean: StockBean? = null

    // RelationMap 关联图谱的标的是否存在
    val relationMapResource: MutableLiveData<Long> = MutableLiveData()

    // 标的气泡提示
    val feedRemindData: MutableLiveData<StockFeedRemindBean> by lazy { MutableLiveData() }

    // 关联机构提示信息
    val renownedOrgRemindResource: MutableLiveData<MutableList<StockRemindInfo>> by lazy { MutableLiveData() }

    // 添加自选
    val addSelfStockResource: MutableLiveData<Boolean> = MutableLiveData()

    // 删除自选
    val deleteSelfStockResource: MutableLiveData<Boolean> = MutableLiveData()

    // 修改分组
    val alterSelfStockGroupResource: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Holds null when the trace request fails, so observers can tell a failure apart from no value
     * yet.
     */
    val traceRemindRes: MutableLiveData<TraceRemindBean?> by lazy { MutableLiveData() }

    /**
     * Resolved through ARouter on first use and may be null. In that case fetchTraceRemind posts
     * nothing and jumpTracePage shows the toast.
     */
    private val traceService: ISmartTraceService? by lazy {
        ARouter.getInstance().navigation(ISmartTraceService::class.java)
    }

    private val request = Request()

    private val selfStockService: ISelfStockService? by lazy {
        ARouter.getInstance().navigation(ISelfStockService::class.java)
    }

    private val timeInterval: TimerInterval by lazy {
        TimerInterval(0, 5 * 1000L, TimeUnit.MILLISECONDS, false) { true }
    }

    /**
     * curStockBean is set before the null check, so a null bean clears the previous stock. The
     * four loads are not ordered relative to each other, and each one writes only to its own
     * LiveData.
     */
    fun start(bean: StockBean?) {
        curStockBean = bean
        bean ?: return
        fetchRelationMapInfo(bean.name)
        fetchStockFeedBubbleRemind(bean.code)
        requestRenownedOrgRemind(bean.code)
        fetchTraceRemind()
    }

    /**
     * If the service is missing, nothing is requested or posted.
     */
    private fun fetchTraceRemind() {
        traceService?.getRemindDot()
            ?.compose(RxJavaUtils.observableIoToMain())
            ?.subscribe(object : NextErrorObserver<TraceRemindBean>() {
                override fun onError(e: Throwable) {
                    traceRemindRes.postValue(null)
                }

                override fun onNext(t: TraceRemindBean) {
                    traceRemindRes.postValue(t)
                }

            })
    }

    /**
     * A blank name is answered synchronously with setValue, so this must be called on the main
     * thread.
     */
    private fun fetchRelationMapInfo(name: String?) {
        if (name.isNullOrBlank()) {
            relationMapResource.value = -1
        } else {
            request.getRelationMapIsExist(name)
                .map {
                    // A negative response code maps to -1 rather than reading
                    // relationMapExistInfo.
                    if (it.code >= 0) {
                        it.relationMapExistInfo.companyId
                    } else {
                        -1L
                    }
                }
                .compose(RxJavaUtils.observableIoToMain())
                .subscribe(object : NextErrorObserver<Long>() {
                    override fun onNext(t: Long) {
                        relationMapResource.value = t
                    }

                    override fun onError(e: Throwable) {
                        // Errors go through onNext, so observers always receive exactly one value
                        // per call.
                        onNext(-1L)
                    }

                })
        }
    }

    /**
     * The returned disposable is not kept, which is why the CheckResult lint warning is
     * suppressed.
     */
    @SuppressLint("CheckResult")
    private fun fetchStockFeedBubbleRemind(ticker: String?) {
        ticker ?: return
        // There is no observeOn, and delay emits on RxJava's computation scheduler by default. For
        // this reason the callback below uses postValue instead of setValue.
        request.fetchStockFeedBubbleRemind(ticker, 0)
            .delay(500, TimeUnit.MILLISECONDS)
            .subscribe(object : NextObserver<BaseRoboBean<StockFeedRemindBean>>() {
                override fun onNext(booleanRoboBean: BaseRoboBean<StockFeedRemindBean>) {
                    val stockFeedRemindBean = booleanRoboBean.data
                    // A negative code or missing data ends the call silently, and feedRemindData
                    // is left unchanged.
                    if (booleanRoboBean.code < 0 || stockFeedRemindBean == null) {
                        return
                    }
                    //数据缓存,防止频繁弹出
                    val curKey = "${ticker}_${stockFeedRemindBean.type}_${stockFeedRemindBean.id}"
                    // The check, the insert and the persist form one step under the lock, so two
                    // instances cannot both show the same key.
                    synchronized(stockNewsBubbleCache) {
                    if (stockNewsBubbleCache.contains(curKey)) {
                        return
                    } else {
                        // Once the list reaches 30 entries, the oldest are dropped. Because 0..10
                        // is inclusive, 11 entries are removed. For example, 30 entries become 19,
                        // and adding the new key makes 20.
                        if (stockNewsBubbleCache.size >= 30) {
                            for (index in 0..10) {
                                stockNewsBubbleCache.removeAt(0)
                            }
                        }
                        stockNewsBubbleCache.add(curKey)
                        // The whole list is written back after every insert, so the dedupe
                        // survives process restarts.
                        SPUtils.getInstance().put(Utils.getContext(), STOCK_DETAIL_VIEW_MODEL_NEWS_BUBBLE_CACHE, GsonUtils.createGsonString(stockNewsBubbleCache), StockMarket)
                    }
                    }
                    // The URL depends on the type. NEWS prefers OuterNewsService formatting and
                    // falls back to the web detail page when the service or its result is null. An
                    // unknown type still posts the bean, with an empty url.
                    val curUrl = when (stockFeedRemindBean.type) {
                        "NEWS" -> {
                            ARouter.getInstance().navigation(OuterNewsService::class.java)
                                ?.formatNewsUrl(stockFeedRemindBean.id?.toString(), stockFeedRemindBean.infoUrl, stockFeedRemindBean.copyrightLock)
                                ?: "${CommonConfig.INSTANCE.mRobotWebBaseUrl}/news/information/detail?id=${stockFeedRemindBean.id}"
                        }

                        "COLUMN" -> {
                            "${CommonConfig.INSTANCE.mRobotWebBaseUrl}/feed/goods/detail/column?columnId=${stockFeedRemindBean.id}"
                        }

                        "FEED" -> {
                            "${CommonConfig.INSTANCE.mRobotWebBaseUrl}/feed/detail?id=${stockFeedRemindBean.id}"
                        }
                        else -> ""
                    }
                    stockFeedRemindBean.url = curUrl
                    feedRemindData.postValue(stockFeedRemindBean)
                }
            })
    }

    /**
     * Runs on Dispatchers.IO. The AI-paper and renowned-org requests run in parallel, and the
     * banner request starts only after both have been awaited. The list is built in a fixed order:
     * AI paper, then renowned org, then banner. It is always posted, even when empty.
     */
    private fun requestRenownedOrgRemind(ticker: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            val list: MutableList<StockRemindInfo> = mutableListOf()
            val renownedOrgBean: RenownedOrgRemindBean?
            val aiPaperBean: StockAiPaperBean?
            if (!ticker.isNullOrBlank()) {
                // Each async block catches its own exception and returns null. This means await()
                // never throws and one failure does not cancel the sibling request or the parent
                // coroutine.
                val aiPaperAsync = async {
                    try {
                        request.service.fetchStockAiPaper(CommonConfig.INSTANCE.rrpMammonSubUrl, ticker)
                    } catch (e: Exception) {
                        null
                    }
                }
                val renownedOrgAsync = async {
                    try {
                        request.service.fetchRenownedOrgRemind(CommonConfig.INSTANCE.rrpMammonSubUrl, ticker)
                    } catch (e: Exception) {
                        null
                    }
                }
                val aiPaperBeanData = aiPaperAsync.await()
                aiPaperBean = aiPaperBeanData?.data

                val renownedOrgBeanData = renownedOrgAsync.await()
                renownedOrgBean = renownedOrgBeanData?.data
            } else {
                renownedOrgBean = null
                aiPaperBean = null
            }
            // The banner is fetched even when the ticker is blank, so a blank ticker can still
            // produce a list containing only the banner.
            val bannerBean = try {
                request.service.fetchStockBannerInfo(CommonConfig.INSTANCE.rrpMammonSubUrl).data
            } catch (e: Exception) {
                null
            }

            val desc = bannerBean?.summary
            val linkUrl = bannerBean?.link

            // The entry is added whenever an id exists. If IReportService is missing, the link is
            // an empty string.
            if (null != aiPaperBean?.id) {
                val securityId = aiPaperBean.id.toString()
                val iReportService = (ARouter.getInstance().navigation(IReportService::class.java))
                val link = (iReportService?.formatDgAiPaperUrl(securityId) ?: "")
                val remindTitle = "王牌脱水研报近期覆盖该标的，查看详情"
                list.add(StockRemindInfo(remindTitle, link))
            }
            // Uses the server content as the title, with a fixed fallback when it is null.
            if (null != renownedOrgBean?.orgId) {
                val remindLink = "${CommonConfig.INSTANCE.mRobotWebBaseUrl}/organization/info?id=${renownedOrgBean.orgId}&hideNavBar=1"
                val remindTitle = renownedOrgBean.content ?: "顶流机构"
                list.add(StockRemindInfo(remindTitle, remindLink, null, false, true))
            }
            // The banner is added only when its summary is non-blank and its link starts with
            // "http", which covers https too. Other schemes are skipped.
            if (!desc.isNullOrBlank() && linkUrl != null && linkUrl.startsWith("http")) {
                list.add(StockRemindInfo(desc, linkUrl, bannerBean?.id, true))
            }
            renownedOrgRemindResource.postValue(list)
        }

    }

    /**
     * Null items are dropped, and the remaining items are changed in place by onEach, which
     * returns the same list. aiPaper and renownedOrg items get their links built here. APP:Stock
     * items take their summary as the title. Null data posts null, and the second lambda also
     * posts null.
     */
    fun requestStockBanner(ticker: String?) {
        callNetwork({
            val bean = request.service.fetchStockBanner(CommonConfig.INSTANCE.rrpMammonSubUrl, ticker).data
            val list = bean?.filterNotNull()?.onEach {
                if (it.type == "aiPaper") {
                    val iReportService = (ARouter.getInstance().navigation(IReportService::class.java))
                    it.link = (iReportService?.formatDgAiPaperUrl(it.id.toString()) ?: "")
                } else if (it.type == "renownedOrg") {
                    it.link = "${CommonConfig.INSTANCE.mRobotWebBaseUrl}/organization/info?id=${it.id}&hideNavBar=1"
                } else if (it.type == "APP:Stock") {
                    it.title = it.summary
                }
            }
            stockBannerResource.postValue(list)
        }, {
            stockBannerResource.postValue(null)
        })
    }

    /**
     * Declared below its use. This is fine because the lazy delegate creates it on first access.
     */
    val stockBannerResource: MutableLiveData<List<StockBannerBean>> by lazy { MutableLiveData() }

    /**
     * Returns false for a blank ticker. Returns null when the self-stock service could not be
     * resolved.
     */
    fun checkSelfStock(ticker: String?): Boolean? {
        return if (ticker.isNullOrBlank()) {
            false
        } else {
            selfStockService?.isContainsSelfStock(ticker)
        }
    }

    /**
     * A blank ticker reports false synchronously with setValue, so the caller must be on the main
     * thread. Errors are reported as false. When the service is missing, nothing is posted.
     */
    fun addSelfStock(context: Context, ticker: String?) {
        if (ticker.isNullOrBlank()) {
            addSelfStockResource.value = false
        } else {
            selfStockService?.addSelfStockStock(context, ticker)
                ?.compose(RxJavaUtils.observableIoToMain())
                ?.subscribe(object : NextErrorObserver<Boolean>() {
                    override fun onNext(t: Boolean) {
                        addSelfStockResource.value = t
                    }

                    override fun onError(e: Throwable) {
                        onNext(false)
                    }

                })
        }
    }

    /**
     * Follows the same pattern as addSelfStock: false for a blank ticker or an error, and no value
     * when the service is missing.
     */
    fun deleteSelfStock(context: Context, ticker: String?) {
        if (ticker.isNullOrBlank()) {
            deleteSelfStockResource.value = false
        } else {
            selfStockService?.removeSelfStock(context, ticker)
                ?.compose(RxJavaUtils.observableIoToMain())
                ?.subscribe(object : NextErrorObserver<Boolean>() {
                    override fun onNext(t: Boolean) {
                        deleteSelfStockResource.value = t
                    }

                    override fun onError(e: Throwable) {
                        onNext(false)
                    }

                })
        }
    }

    /**
     * Wraps the single secId in a list for changeGroup. The result reporting matches addSelfStock.
     */
    fun alterStockGroup(context: Context, secId: String?) {
        if (secId.isNullOrBlank()) {
            alterSelfStockGroupResource.value = false
        } else {
            selfStockService?.changeGroup(context, listOf(secId))
                ?.compose(RxJavaUtils.observableIoToMain())
                ?.subscribe(object : NextErrorObserver<Boolean>() {
                    override fun onNext(t: Boolean) {
                        alterSelfStockGroupResource.value = t
                    }

                    override fun onError(e: Throwable) {
                        onNext(false)
                    }

                })
        }
    }

    /**
     * The toast appears when the service is null or jumpTraceStockByTicker returns null, because
     * the elvis covers the whole call.
     */
    fun jumpTracePage() {
        (traceService?.jumpTraceStockByTicker(curStockBean?.code))
            ?: ToastUtils.showShortToast(Utils.getContext(), "敬请期待～")
    }
}
