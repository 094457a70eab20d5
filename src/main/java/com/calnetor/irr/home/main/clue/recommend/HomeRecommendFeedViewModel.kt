/*
 * Drives the home recommended feed and the blocks shown above it. On refresh it first fetches
 * either the top clue block together with theme data, or theme data alone. Only after that,
 * whether the first fetch succeeds or fails, does it request the feed list or the self-stock-only
 * feed. Each feed response goes through toFeedPage, which records the seen feed, report and ad
 * ids. Those ids are sent back with every later feed request until reset clears them. Login and
 * logout events arrive through the bus, and banner, goods popup, top clue and ad-close results are
 * published through LiveData fields.
 */
package com.calnetor.irr.home.main.clue.recommend

import androidx.lifecycle.MutableLiveData

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_bus.BusManager
import com.calnetor.common_bus.Subscribe
import com.calnetor.common_cloud.user.User
import com.calnetor.common_cloud.user.event.LoginEvent
import com.calnetor.common_cloud.user.event.LogoutEvent
import com.calnetor.common_utils.parse.GsonUtils
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.bean.BaseRrpBean
import com.calnetor.iia.module_common.base.retrofit.RRPRetrofitManager
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver
import com.calnetor.iia.module_common.manager.time.IiaTimeManager
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.module_common.utils.TimeUtils
import com.calnetor.iia.module_common.view.ultraviewpager.impl.SimpleBannerView
import com.calnetor.iia.module_common.view.ultraviewpager.impl.SimpleBannerView.SimpleBannerInfo
import com.calnetor.irr.rrp_api.feed.bean.FeedListBean
import com.calnetor.irr.home.ads.AdHelper
import com.calnetor.irr.home.common.FeedRequest
import com.calnetor.irr.home.common.IServiceKt
import com.calnetor.irr.home.common.bean.HomeBannerBean
import com.calnetor.irr.home.common.bean.HomeClueOnly1Bean
import com.calnetor.irr.home.homev2.main.card.ECardType
import com.calnetor.irr.home.main.clue.common.cards.only1.ClueRecommendViewBean
import com.calnetor.irr.home.main.clue.common.cards.only1.RecClueNo1Bean
import com.calnetor.irr.home.main.clue.common.cards.only1.RecClueNormalBean
import com.calnetor.irr.home.main.clue.common.viewmodel.BaseFeedListViewModel
import com.calnetor.irr.home.main.clue.v6.CardV6Manager
import com.calnetor.irr.home.main.clue.v6.model.FeedV6ListBean
import com.calnetor.irr.home.utils.HomeTrackUtils
import com.calnetor.irr.rrp_api.conformance.IConformanceService
import com.calnetor.irr.rrp_api.feed.column.IColumnAttentionService
import com.calnetor.irr.rrp_api.goods.bean.GoodsPopBean
import com.calnetor.irr.rrp_api.goods.service.IGoodsService
import com.calnetor.irr.rrp_api.report.IReportService
import com.calnetor.irr.rrp_api.selfstock.ISelfStockService
import com.calnetor.irr.rrp_api.settings.ISettingService
import com.calnetor.irr.rrp_api.theme.bean.tuyere.ThemeResponseBean
import com.calnetor.irr.rrp_api.theme.tuyere.IThemeTuyereService

import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import retrofit2.create

class HomeRecommendFeedViewModel : BaseFeedListViewModel() {

    companion object {
        /**
         * Returns null both for null or empty content and for any exception thrown while parsing,
         * so callers treat malformed JSON the same as missing content.
         */
        fun parseReportBean(content: String?): ReportBean? {
            return try {
                if (content.isNullOrEmpty()) {
                    null
                } else GsonUtils.changeGsonToBean(content, ReportBean::class.java)
            } catch (e: Exception) {
                null
            }
        }

        /**
         * Builds one clue row from a feed item, or returns null so the caller can drop the item.
         * The report JSON is taken from content, falling back to contentPreview. AI paper and core
         * theme plate cards take their id, title and link from that report JSON. All other cards
         * use the feed's own id and link.
         */
        fun parseTopFeed(feed: FeedListBean.DataBean.ListBean?): RecClueNormalBean? {
            return feed?.run {
                val reportBean = parseReportBean(content ?: contentPreview)

                if (cardType == ECardType.FEED_AI_PAPER_CARD.type ||
                    cardType == ECardType.FEED_CORE_THEME_PLATE_CARD.type) {

                    // 如果研报的title为空则不显示
                    if (reportBean?.title.isNullOrBlank()){
                        // Returning here leaves the whole run block, so parseTopFeed yields null
                        // and the item is filtered out by toClueRecommendBean.
                        return null
                    }

                    // The blank-title check above has already passed, so the title and the
                    // prefixed summary both carry the report title. A missing report id becomes 0.
                    RecClueNormalBean(
                        reportBean?.id ?: 0,
                        reportBean?.title ?: "--",
                        "核心观点：" + reportBean?.title,
                        TimeUtils.formatDateByCompareNow(publishTime),
                        isFree
                    ).apply {
                        // AI paper cards get a URL built by the report service from the report id,
                        // or from an empty string when there is no id. Core theme plate cards use
                        // the report's linkUrl directly.
                        router = if (cardType == ECardType.FEED_AI_PAPER_CARD.type) {
                            ARouter.getInstance().navigation(IReportService::class.java)
                                ?.formatDgAiPaperUrl(reportBean?.id?.toString() ?: "")
                        } else if (cardType == ECardType.FEED_CORE_THEME_PLATE_CARD.type){
                            reportBean?.linkUrl
                        } else {goodsLink}
                    }

                } else {
                    // The feed title wins when it is non-blank, otherwise the report title is
                    // used. For example, title "" with report title "A" gives "A", and both blank
                    // gives null.
                    val tmpTitle = if (title.isNullOrBlank() && reportBean?.title.isNullOrBlank()) {
                        null
                    } else if (title.isNullOrBlank()) {
                        reportBean?.title
                    } else title

                    // 标题为空则不显示
                    if (tmpTitle.isNullOrBlank()){
                        return null
                    }

                    RecClueNormalBean(
                        id,
                        tmpTitle,
                        "核心观点：" + tmpTitle,
                        TimeUtils.formatDateByCompareNow(publishTime),
                        isFree
                    ).apply {
                        router = goodsLink
                    }
                }
            }
        }
    }

    /**
     * Target of the Gson parse in parseReportBean, so the property names must match the keys in
     * the feed content JSON.
     */
    data class ReportBean(
        val id: Long?, val name: String?, val linkUrl: String?, val title: String?)

    /**
     * Emitted by closeAd, where closeState is always true.
     */
    data class AdCloseResponse(val adId: Long?, val closeState: Boolean?)

    /**
     * Created on first use; the !! throws if the retrofit manager returns null for the base URL.
     */
    private val homeService: IServiceKt by lazy { RRPRetrofitManager.getRetrofit(CommonConfig.INSTANCE.rrpMammonSubUrl)!!.create() }
    private val selfStockService: ISelfStockService? by lazy { ARouter.getInstance().navigation(ISelfStockService::class.java) }
    private val columnAttentionService: IColumnAttentionService? by lazy { ARouter.getInstance().navigation(IColumnAttentionService::class.java) }
    private val themeTuyereService by lazy {
        ARouter.getInstance().navigation(
            IThemeTuyereService::class.java
        )
    }
    /**
     * Holds the last seen value of the recommend setting; shouldAutoRefresh compares it with the
     * current setting to detect a change.
     */
    private var smartRecommend = true

    /**
     * Selects the self-stock-only request path in startRequest and onRefresh. onVisible clears it
     * when the user is logged out.
     */
    var onlySelfStock: Boolean = false
    private var hasTheme: Boolean = false

    /**
     * When true, a refresh fetches the top clue block with theme data; when false, it fetches
     * theme data only.
     */
    var clueOnly1Enable: Boolean = true
    /**
     * Besides holding the last top clue result, its no1Bean ids are merged into the feed ids sent
     * with each feed request.
     */
    var clueOnly1Bean: ClueRecommendViewBean? = null
    /**
     * Both sets grow with every page received and are sent comma-joined with each request; only
     * reset empties them.
     */
    private val feedsIds = HashSet<String>()
    private val reportIds = HashSet<String>()

    /**
     * Sent with every feed request, but updated only by refresh responses that carry a positive
     * value.
     */
    private var latestTimestamp: Long? = null

    /**
     * Read once when the view model is built; it is false when the conformance service or the key
     * is missing.
     */
    private val useNewRecommendList = ARouter.getInstance().navigation(IConformanceService::class.java)
        ?.getConformanceConfigByKey("home_recommend_v6", false)?: false

    init {
        // Registration lets the @Subscribe handlers below receive login and logout events;
        // onCleared unregisters.
        BusManager.getBus().register(this)
    }

    @Subscribe
    fun onLogin(e: LoginEvent) {
        // After login, the id history is dropped and the goods popup may be requested once more on
        // the next onVisible.
        reset()
        canRequestByGoodsPop = true
    }

    @Subscribe
    fun onLogout(e: LogoutEvent) {
        // After logout, the id history is dropped and no goods popup is requested until the next
        // login.
        reset()
        canRequestByGoodsPop = false
    }

    override fun onCleared() {
        BusManager.getBus().unregister(this)
    }

    override fun onVisible() {
        // The self-stock filter is dropped for logged-out users before the base class handles
        // visibility.
        if (onlySelfStock && !User.isLogin()) {
            onlySelfStock = false
        }
        // This runs at most once per login, because requestGoodsRemindPop clears
        // canRequestByGoodsPop before fetching.
        requestGoodsRemindPop()

        syncColumnFollowingState()
        super.onVisible()
    }

    private fun syncColumnFollowingState() {
        if (User.isLogin() && columnAttentionService != null) {
            // The emitted value is not consumed here; subscribing on the io scheduler only starts
            // the service's fetch.
            columnAttentionService?.userFollowsSafe?.compose( RxJavaUtils.observableIo())?.subscribe()
        }
    }

    override fun reset() {
        super.reset()
        // Emptying the sets means the next request reports no previously seen feeds or reports.
        feedsIds.clear()
        reportIds.clear()
    }

    /**
     * The page argument is unused: load-more either reissues the self-stock request or appends
     * through requestFeedList(false).
     */
    override fun startRequest(page: Int) {
        if (onlySelfStock) {
            sendFeedOnlySelfStockV3()
        } else {
            requestFeedList(false)
        }
    }

    override fun onRefresh() {
        // The id history is kept across refreshes only in smart-recommend mode with the full feed.
        // Self-stock mode and non-smart mode start from scratch.
        curPage = 1
        if (onlySelfStock || !smartRecommend) {
            reset()
        }

        // The list request is passed as a callback, so it always runs after the top clue or theme
        // fetch finishes, on either success or error.
        if (clueOnly1Enable) {
            requestClueOnly1Data {
                if (onlySelfStock) {
                    sendFeedOnlySelfStockV3()
                } else {
                    requestFeedList(true)
                }
            }
        } else {
            requestThemeData {
                if (onlySelfStock) {
                    sendFeedOnlySelfStockV3()
                } else {
                    requestFeedList(true)
                }
            }
        }
    }

    override fun onNewDataList(dataList: MutableList<FeedListBean.DataBean.ListBean>, maxCount: Int) {
        // Items are matched on type, not cardType. The ad position offset goes back to 0 on every
        // new list before the base class handles it.
        dataList.removeAll { it.type == ECardType.RECOMMEND_ONLY_1_CARD.type }
        AdHelper.adPostionOffset = 0
        super.onNewDataList(dataList, maxCount)
    }

    override fun shouldAutoRefresh(): Boolean {
        // When the settings service is missing, the setting counts as enabled.
        val recommend = ARouter.getInstance().navigation(ISettingService::class.java)?.isRecommend ?: true
        // xor is true only when the setting changed. For example, smartRecommend true with setting
        // false clears both card lists, stores false and forces a refresh.
        if (smartRecommend xor recommend) {
            topCardList.clear()
            normalCardList.clear()
            smartRecommend = recommend
            return true
        }
        return super.shouldAutoRefresh()
    }

    fun onOnlySelfStockChanged(t: Boolean) {
        onlySelfStock = t
        // Uses setValue rather than postValue, so this must be called on the main thread as
        // LiveData requires.
        autoRefreshData.value = true
    }

    val homeBannerResource by lazy { MutableLiveData<List<SimpleBannerInfo>>() }
    fun requestHomeBanner() {
        homeService.fetchHomeBannerInfo(CommonConfig.INSTANCE.rrpMammonSubUrl)
            .map { netBean -> netBean.toBannerList() }
            .compose(RxJavaUtils.observableIoToMain())
            .subscribe(object : NextErrorObserver<List<SimpleBannerView.SimpleBannerInfo>>() {
                override fun onNext(simpleBannerInfoList: List<SimpleBannerInfo>) {
                    homeBannerResource.postValue(simpleBannerInfoList)
                }

                override fun onError(e: Throwable) {
                    // On failure null is posted, so observers get an explicit empty signal instead
                    // of keeping the old banners.
                    homeBannerResource.postValue(null)
                }
            })
    }

    /**
     * data is cast to a list of banner beans without a check. Null data gives an empty list, a
     * missing link becomes "", and the image comes from extraData.
     */
    private fun BaseRrpBean<*>.toBannerList() =
        (data as List<HomeBannerBean>?)?.map { bean ->
            SimpleBannerInfo(
                bean.title,
                bean.extraData?.imgUrl,
                null,
                bean.link ?: ""
            )
        } ?: emptyList()

    /**
     * One-shot gate for the goods popup request: login sets it, logout and each request clear it.
     */
    private var canRequestByGoodsPop = true
    val goodsPopRes by lazy {
        MutableLiveData<GoodsPopBean>()
    }

    // 请求弹窗商品提醒数据
    private fun requestGoodsRemindPop() {
        if (User.isLogin() && canRequestByGoodsPop) {
            canRequestByGoodsPop = false
            ARouter.getInstance().navigation(IGoodsService::class.java)?.fetchGoodsPop(true)
                ?.compose(RxJavaUtils.observableIoToMain())
                ?.subscribe(object : NextErrorObserver<GoodsPopBean>() {
                    override fun onNext(t: GoodsPopBean) {
                        goodsPopRes.postValue(t)
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                    }
                })
        }
    }

    /**
     * The continuation runs on both success and error, so a theme failure never blocks the feed
     * request. hasTheme is recomputed on every call.
     */
    private fun requestThemeData(block: () -> Unit) {
        themeTuyereService.fetchThemeTuyereAndCache(
            IiaTimeManager.getServerTimeStamp()
        )?.compose(RxJavaUtils.observableIoToMain())
            ?.subscribe(object : NextErrorObserver<ThemeResponseBean>() {
                override fun onNext(themeResponse: ThemeResponseBean) {
                    hasTheme = !themeResponse.themeList.isNullOrEmpty()
                    block.invoke()
                }

                override fun onError(e: Throwable) {
                    hasTheme = false
                    block.invoke()
                }

            })
    }

    /**
     * zip emits only when both the clue request and the uncached theme fetch succeed; an error in
     * either goes to onError. The combiner updates hasTheme and passes only the clue response on.
     */
    private fun requestClueOnly1Data(block: () -> Unit) {
        Observable.zip(
            request.getHomeClueOnly1Data(limitType = 19),
            themeTuyereService.fetchThemeTuyereAndCache(
                IiaTimeManager.getServerTimeStamp(),
                isCache = false
            )!!,
            BiFunction { t1: BaseRrpBean<*>, t2: ThemeResponseBean ->
                hasTheme = !t2.themeList.isNullOrEmpty()
                t1
            }
        ).map { t -> t.toClueRecommendBean() }
            .compose(RxJavaUtils.observableIoToMain())
            .subscribe(object : NextErrorObserver<ClueRecommendViewBean>() {
                override fun onNext(t: ClueRecommendViewBean) {
                    clueOnly1Bean = t
                    homeTopClueResource.postValue(t)
                    block.invoke()
                }

                override fun onError(e: Throwable) {
                    clueOnly1Bean = null
                    homeTopClueResource.postValue(null)
                    block.invoke()
                }
            })
    }

    /**
     * Requires code 1 and non-null data. The banner row no1Bean comes from top feeds only, using
     * each item's first material image or "". clueList combines top and hot feeds and drops the
     * items parseTopFeed rejects. For example, 2 top and 3 hot feeds, where one hot item has blank
     * titles, give 2 banner items and 4 clue rows.
     */
    private fun BaseRrpBean<*>.toClueRecommendBean() =
        if (code == 1 && data != null) {
            ClueRecommendViewBean().apply {
                val bean = data as HomeClueOnly1Bean
                val top = filterUndefinedFeedType(bean.topFeeds)
                val hot = filterUndefinedFeedType(bean.hotFeeds)

                val all = top + hot

                if (top.isNotEmpty()) {
                    this.no1Bean = top.map {
                        RecClueNo1Bean(
                            it.id,
                            imgUrl = it.materialList.getOrNull(0)?.imgUrl ?: "",
                            title = it.title
                        )
                    }
                }
                if (all.isNotEmpty()) {
                    this.clueList = all.map { parseTopFeed(it) }
                        .filter { it != null }
                        .map { it!! }
                }
            }
        } else null

    val homeTopClueResource by lazy { MutableLiveData<ClueRecommendViewBean>() }
    /**
     * When disabled, only null is posted. Otherwise the result arrives through
     * homeTopClueResource, and the empty continuation starts no feed request.
     */
    fun requestHomeTopClue() {
        if (!clueOnly1Enable) {
            homeTopClueResource.postValue(null)
            return
        }

        requestClueOnly1Data {

        }
    }

    /**
     * Register needed params and execute feeds list request
     */
    private fun requestFeedList(isRefresh: Boolean) {
        // isOnV5Request blocks overlapping requests. It is cleared only by a non-empty onNext or
        // by onNoNewFeedAvailable, so every path must reach one of those.
        if (isOnV5Request) {
            return
        }
        isOnV5Request = true
        loading()
        // The current list size is sent along with the seen ids and self-stock codes, so load-more
        // requests reflect what is already shown.
        request.getHomeFeedListV10(
            getFeedIds(),
            getReportIds(),
            getSelfStocks(),
            isRefresh,
            list?.size ?: 0,
            useNewRecommendList, latestTimestamp
        )
            .map { netBean -> toFeedPage(isRefresh, netBean) }
            .compose(RxJavaUtils.observableIoToMain()) //线程调度
            .subscribe(object : NextErrorObserver<Pair<Boolean, List<FeedListBean.DataBean.ListBean>>>() {
                override fun onError(ex: Throwable) {
                    // Any failure, including the exception thrown by toFeedPage, ends paging and
                    // re-emits the current list.
                    hasMore = false
                    onNoNewFeedAvailable()
                }

                override fun onNext(data: Pair<Boolean, List<FeedListBean.DataBean.ListBean>>) {
                    this@HomeRecommendFeedViewModel.hasMore = data.first
                    if (data.second.isNullOrEmpty()) {
                        countUpdateTipsData.value = Pair("recommonend","暂无更新哦~")
                        onNoNewFeedAvailable()
                    } else {
                        // When lastFetchTime is 0, the new items first pass through
                        // analysisFeedRefresh.
                        val newFeedList = if (lastFetchTime == 0L) analysisFeedRefresh(data.second) else data.second
                        val dataList: MutableList<FeedListBean.DataBean.ListBean> = ArrayList()
                        // On refresh, new items go in front of the existing list and the tip
                        // reports their count; for example, 5 new items gives "更新了5条线索". On
                        // load-more, they are appended.
                        if (isRefresh) {
                            dataList.addAll(newFeedList)
                            if (list.isNullOrEmpty()) {
                                countUpdateTipsData.value = Pair("recommonend","已刷新")
                            } else {
                                dataList.addAll(list!!)
                                countUpdateTipsData.value = Pair("recommonend","更新了" + newFeedList.size + "条线索")
                            }
                        } else {
                            if (!list.isNullOrEmpty()) {
                                dataList.addAll(list!!)
                            }
                            dataList.addAll(newFeedList)
                        }
                        refreshTime(newFeedList)
                        onNewDataList(dataList, Int.MAX_VALUE)
                        isOnV5Request = false
                    }
                }
            })
    }

    private fun toFeedPage(
        isRefresh: Boolean,
        feedBean: FeedV6ListBean
    ): Pair<Boolean, List<FeedListBean.DataBean.ListBean>> {
         // A failed or empty response is turned into an exception, so the observer's onError
         // handles it like a network error.
         if (feedBean.code != 1 || feedBean.data == null) {
            throw NullPointerException("no more feeds")
        }

        // Only refresh responses update the timestamp, and 0, negative or null values keep the
        // previous one.
        if (isRefresh) feedBean.data.latestTimestamp?.let {
            if (it > 0) latestTimestamp = feedBean.data.latestTimestamp
        }

        // Ids are recorded and ad positions computed on the filtered list before formatting. Ids
        // are recorded here, before the list reaches the observer.
        val itemList = filterUndefinedFeedType(feedBean.data.list).also {
            processFeedIds(it)
            processReportIds(it)
            processAdIds(isRefresh, it)
            formatListData(it)
        }

         // These tracking ids are overwritten by every feed response, refresh or load-more.
         HomeTrackUtils.requestId = feedBean.data.requestId
         HomeTrackUtils.algorithmId = feedBean.data.algorithmId


         // A refresh always reports more pages. Load-more uses the server's hasMore, which
         // defaults to false when absent.
         return Pair(if (isRefresh) true else feedBean.data.hasMore ?: false, itemList)
    }

    /**
     * no new feed data available
     */
    private fun onNoNewFeedAvailable() {
        // The current list, or an empty list, is republished as a copy, so the base class receives
        // a final list even when nothing new arrived.
        onFail()
        isOnV5Request = false
        val dataList: MutableList<FeedListBean.DataBean.ListBean> = list?.toMutableList() ?: ArrayList()

        onNewDataList(dataList, Int.MAX_VALUE)
    }

    private fun getFeedIds(): String {
        // Copies the set so that the top clue ids are sent without being stored in feedsIds; the
        // order of the joined ids is unspecified.
        val tmpSet = HashSet(feedsIds)
        clueOnly1Bean?.no1Bean?.forEach {
            tmpSet.add(it.id.toString())
        }
        return tmpSet.joinToString(",")
    }

    private fun getReportIds() = HashSet(reportIds).joinToString(",")

    private fun getSelfStocks() =
        selfStockService?.selfStockBeans?.joinToString(",") { it.code } ?: ""

    val closeAdRes by lazy { MutableLiveData<AdCloseResponse>() }
    /**
     * A null id is ignored. Otherwise the id is recorded in AdHelper and the close result is
     * posted; no network call is made here.
     */
    fun closeAd(adId: Long?) {
        if (adId != null) {
            AdHelper.addCloseAdId(adId)
            closeAdRes.postValue(AdCloseResponse(adId, true))
        }
    }

    private fun processReportIds(originList: List<FeedListBean.DataBean.ListBean>) {
        // The card type comes from CardV6Manager, and report, AI paper and AI paper LDX cards all
        // count as reports.
        originList.filter {
            val cardType = CardV6Manager.getCardType(it)
            cardType == ECardType.FEED_REPORT_CARD.type
                    || cardType == ECardType.FEED_AI_PAPER_CARD.type
                    || cardType == ECardType.FEED_AI_PAPER_LDX_CARD.type
        }.forEach {
            reportIds.add(it.id.toString())
        }
    }

    /**
     * Every ad id is cached in AdHelper. On a refresh that contains ads, holdFirstAdPos becomes
     * the 1-based position of the first ad: an ad at index 2 gives 3. Otherwise an existing
     * position is shifted by the page size, so 3 with 10 items gives 13.
     */
    private fun processAdIds(isRefresh: Boolean, originList: MutableList<FeedListBean.DataBean.ListBean>) {
        val adList = originList.filter {
            CardV6Manager.getCardType(it) == ECardType.FEED_AD_CARD.type
        }

        AdHelper.addCacheAdIds(adList.joinToString(",") { it.id.toString() })

        if (isRefresh && adList.isNotEmpty()) {
            adList.firstOrNull()?.let {
                AdHelper.holdFirstAdPos = originList.indexOfFirst { oldItem ->
                    oldItem.id == it.id
                } + 1
            }
        } else {
            AdHelper.holdFirstAdPos?.let {
                AdHelper.holdFirstAdPos = it + originList.size
            }
        }
    }

    /**
     * Ad cards are left out of feedsIds because processAdIds tracks their ids in AdHelper.
     */
    private fun processFeedIds(originList: MutableList<FeedListBean.DataBean.ListBean>) {
        originList.filter {
            CardV6Manager.getCardType(it) != ECardType.FEED_AD_CARD.type
        }.forEach {
            feedsIds.add(it.id.toString())
        }
    }

}
