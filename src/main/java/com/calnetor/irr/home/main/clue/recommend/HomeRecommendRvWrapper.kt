/*
 * Backs the home recommendation feed list: it maps each feed bean to a card type and card view,
 * binds beans to cards, and reports exposure, click and video play-time tracking. The constructor
 * adds a divider decoration, can warm up view holders on a background thread, and sets up a
 * ScrollCalculatorHelper that handles video playback as the list scrolls. The scroll listener and
 * the click handler set in setCardContent both read totalScrollOffset and collect on-screen card
 * beans through searchVisibleCardBeans before calling HomeTrackUtils. When the view model is a
 * HomeRecommendFeedViewModel and the context is a LifecycleOwner, a successful ad-close result
 * removes the matching row.
 */
package com.calnetor.irr.home.main.clue.recommend

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.iia.module_common.base.card.BaseCardView
import com.calnetor.iia.module_common.base.viewmodel.BasePageViewModel
import com.calnetor.iia.module_common.base.wrapper.BaseCardRvWrapper
import com.calnetor.iia.module_common.manager.time.IiaTimeManager
import com.calnetor.iia.module_common.view.EThemeColor
import com.calnetor.iia.module_common.view.divider.HorizontalDividerItemDecoration
import com.calnetor.irr.rrp_api.feed.bean.FeedListBean
import com.calnetor.iia.video.utils.ScrollCalculatorHelper
import com.calnetor.iia.video.utils.VideoTrackUtils
import com.calnetor.irr.home.R
import com.calnetor.irr.home.homev2.main.card.BaseHomeCard
import com.calnetor.irr.home.homev2.main.card.ECardType
import com.calnetor.irr.home.homev2.main.card.cards.Forecast12Card
import com.calnetor.irr.home.homev2.main.card.cards.Forecast15Card
import com.calnetor.irr.home.homev2.main.card.cards.Forecast9Card
import com.calnetor.irr.home.homev2.main.cardV3.card.AudioCard
import com.calnetor.irr.home.homev2.main.cardV3.card.MarketAnomalyCard
import com.calnetor.irr.home.homev2.main.cardV3.card.MorningPaperCardV3
import com.calnetor.irr.home.homev2.main.cardV3.card.ReportDehydrationCard
import com.calnetor.irr.home.homev2.main.cardV3.card.ReportListCardV3
import com.calnetor.irr.home.homev2.main.cardV3.card.SimilarKlineCardV3
import com.calnetor.irr.home.homev2.main.cardV3.card.ThirdpartyVideoClueCard
import com.calnetor.irr.home.homev2.main.cardV3.card.VideoClueCard
import com.calnetor.irr.home.main.clue.common.cards.BaseHomeCardV2
import com.calnetor.irr.home.main.clue.common.cards.ads.HomeAdCard
import com.calnetor.irr.home.main.clue.common.cards.normal.RecommendNormalCard
import com.calnetor.irr.home.main.clue.common.cards.only1.ClueRecommendCard
import com.calnetor.irr.home.main.clue.common.cards.report.FeedReportCard
import com.calnetor.irr.home.utils.HomeTrackUtils
import com.shuyu.gsyvideoplayer.utils.CommonUtil

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import kotlin.math.abs

/**
 * @Description: 已废弃，请使用新类HomeRecommendV6RvWrapper
 */
@Deprecated("使用新类HomeRecommendV6RvWrapper")
class HomeRecommendRvWrapper(context: Context, rootView: View,
                             private val viewModel: BasePageViewModel<FeedListBean.DataBean.ListBean>,
                             needPreLoad: Boolean)
    : BaseCardRvWrapper<FeedListBean.DataBean.ListBean>(context, rootView, EThemeColor.LIGHT, viewModel) {

    /**
     * Server timestamp of the most recent video start; 0 means nothing has started yet, so the
     * first start reports no duration.
     */
    private var startPlayTime = 0L

    //上下滑动的偏移量：用于判断滑动距离
    private var totalScrollOffset = 0

    /**
     * Built in init before the scroll listener is added, because the listener forwards every
     * scroll event to it.
     */
    private val scrollCalculatorHelper: ScrollCalculatorHelper

    init {
        //设置分隔线
        recyclerView?.addItemDecoration(HomeRecommendItemDecoration(
                HorizontalDividerItemDecoration.Builder(context)
                        .color(ContextCompat.getColor(context, R.color.color_H12))
                        .size(ScreenUtils.dp2px(5F))
        ))

        if (needPreLoad) {
            preLoadCard() //预加载ViewHolder
        }

        // The band passed in is the screen middle plus or minus 180dp; for example, with a 2000px
        // screen and 540px for 180dp, it spans y 460 to 1540.
        var videoOpetion = ScrollCalculatorHelper(R.id.video_player,
                CommonUtil.getScreenHeight(context) / 2 - CommonUtil.dip2px(context, 180f),
                CommonUtil.getScreenHeight(context) / 2 + CommonUtil.dip2px(context, 180f))
        // Each new start closes the previous play period: with a previous start at 1000 and a new
        // one at 16000, 15000 is reported for the bean found above the helper's current player
        // view.
        videoOpetion.setStartPlayBlock {
            //测量视频播放时长
            if (startPlayTime > 0) {
                val playDuration = IiaTimeManager.getServerTimeStamp() - startPlayTime
                videoOpetion.currPlayVideo?.parent?.run {
                    val playBean = findFeedBeanFromView(this as View)
                    VideoTrackUtils.exposureVideoPlayTrack(playBean?.id, playDuration, "推荐")
                }
            }
            // Set on every start, including the first one, so that the next start can measure from
            // it.
            startPlayTime = IiaTimeManager.getServerTimeStamp()
        }
        scrollCalculatorHelper = videoOpetion

        addScrollViewListener(object : RecyclerView.OnScrollListener() {
            private var fistVisiblePosition = 0
            private var lastVisibleItemPosition = 0

            // Exposure is reported only once scrolling settles, so a fling produces one report
            // rather than one per frame.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                scrollCalculatorHelper.onScrollStateChanged(recyclerView, newState)

                if (newState == RecyclerView.SCROLL_STATE_IDLE && viewModel is HomeRecommendFeedViewModel) {
                    val visibleList: MutableList<FeedListBean.DataBean.ListBean> = ArrayList()
                    searchVisibleCardBeans(recyclerView, visibleList)
                    // The app bar offset is usually negative while it collapses, so abs is applied
                    // before it is added; for example, a scroll of 1200 with an offset of -150
                    // gives a reported depth of 1350.
                    val toolBarHeight = if (context is MenuParentHost) abs((context as MenuParentHost).getAppBarOffset()) else 0
                    HomeTrackUtils.exposureRecommendFeedListTrack(visibleList, totalScrollOffset + toolBarHeight, (viewModel as HomeRecommendFeedViewModel).onlySelfStock)
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // This cast throws if the RecyclerView is given a layout manager other than a
                // LinearLayoutManager.
                val manager = recyclerView.layoutManager as LinearLayoutManager
                fistVisiblePosition = manager.findFirstVisibleItemPosition()
                lastVisibleItemPosition = manager.findLastVisibleItemPosition()

                // The last argument is the span between the visible positions; with positions 3 to
                // 7 it is 4.
                scrollCalculatorHelper.onScroll(
                        recyclerView,
                        fistVisiblePosition,
                        lastVisibleItemPosition,
                        lastVisibleItemPosition - fistVisiblePosition
                )

                // Accumulated from every dy, so it rises when scrolling down and falls when
                // scrolling back up; it is never reset when the data is replaced.
                totalScrollOffset += dy
            }
        })

        if (viewModel is HomeRecommendFeedViewModel && context is LifecycleOwner) {
            (viewModel as HomeRecommendFeedViewModel).closeAdRes.observe(context, Observer {
                // indexOfFirst finds only the first row whose id equals adId; a null adId or a
                // null list yields -1, and then nothing is removed.
                if (it?.closeState == true) {//tab列表广告关闭服务反馈
                    val itemIndex = list?.indexOfFirst { item -> it.adId != null && item.id == it.adId }
                            ?: -1
                    if (itemIndex >= 0) {
                        removeItem(itemIndex)
                    }
                }
            })
        }
    }

    private fun removeItem(position: Int) {
        // The adapter is notified only when removeAt returns a non-null element, so the row
        // animation stays in step with the data list.
        if (list?.removeAt(position) != null) {
            mAdapter.notifyItemRemoved(position)
        }
    }

    fun addScrollViewListener(scrollViewListener: RecyclerView.OnScrollListener) {
        recyclerView?.addOnScrollListener(scrollViewListener)
    }

    /**
     * Walks the view tree depth first and appends the bean of each BaseHomeCardV2 whose top edge
     * lies above the bottom navigation's Y position; for example, with the navigation at y 1800, a
     * card whose top is at 1750 counts, but one at 1850 does not.
     */
    fun searchVisibleCardBeans(view: View?, dataList: MutableList<FeedListBean.DataBean.ListBean>) {
        if (view == null) {
            return
        }

        try {
            // A matched card ends the descent, so cards nested inside another card are never
            // inspected.
            if (view is BaseHomeCardV2) {
                // ClueRecommendCard rows are left out of exposure lists.
                if (view is ClueRecommendCard) {
                    return
                }

                val rect = IntArray(2)
                view.getLocationOnScreen(rect)
                val top = rect[1]
                // When the context is not a MenuParentHost, no bean is ever added and the list
                // stays empty.
                if (context is MenuParentHost && top < (context as MenuParentHost).getBottomNavPositionY()) {
                    view.bean?.let { dataList.add(it) }
                }
            } else if (view is ViewGroup) {
                if (view.childCount > 0) {
                    for (i in 0 until view.childCount) {
                        val childView = view.getChildAt(i)
                        // Recursion appends to the same list, so beans come out in child order
                        // from top to bottom of the layout.
                        searchVisibleCardBeans(childView, dataList)
                    }
                }
            }
        } catch (e: Exception) {
            // An exception aborts the walk from that point, and any beans already collected are
            // kept.
            e.printStackTrace()
        }
    }

    @SuppressLint("CheckResult")
    private fun preLoadCard() {
        // The work runs once on the computation scheduler, off the main thread, and the
        // subscription is not kept.
        Observable.just(1)
                .observeOn(Schedulers.computation())
                .subscribe {
                    loadPoolViewHolder(ECardType.REPORT_LIST_CARD.type, 1)
                    loadPoolViewHolder(ECardType.MORNING_PAPER_CARD.type, 1)
                    // Text-image cards get seven holders and AI paper cards three, while every
                    // other listed type gets one.
                    loadPoolViewHolder(ECardType.FEED_TEXT_IMG_CARD.type, 7)
                    loadPoolViewHolder(ECardType.FEED_AUDIO_CARD.type, 1)
                    loadPoolViewHolder(ECardType.FEED_SALF_VIDEO_CARD.type, 1)
                    loadPoolViewHolder(ECardType.FEED_THIRDPARTY_VIDEO_CARD.type, 1)
                    loadPoolViewHolder(ECardType.FEED_FUNCTION_CARD_FORECAST_9.type, 1)
                    loadPoolViewHolder(ECardType.FEED_FUNCTION_CARD_FORECAST_12.type, 1)
                    loadPoolViewHolder(ECardType.FEED_FUNCTION_CARD_FORECAST_15.type, 1)
                    loadPoolViewHolder(ECardType.FEED_FUNCTION_CARD_INDEX_SIMILAR_KLINE.type, 1)
                    loadPoolViewHolder(ECardType.FEED_FUNCTION_CARD_REPORT_ARTICLE.type, 1)
                    loadPoolViewHolder(ECardType.FEED_FUNCTION_CARD_MARKET_ANOMALY.type, 1)
                    loadPoolViewHolder(ECardType.FEED_REPORT_CARD.type, 1)
                    loadPoolViewHolder(ECardType.FEED_AI_PAPER_CARD.type, 3)
                    loadPoolViewHolder(ECardType.FEED_AD_CARD.type, 1)
                }
    }

    override fun setCardContent(context: Context?, cardView: BaseCardView?, bean: FeedListBean.DataBean.ListBean?) {
        if (bean != null) {
            // indexOf scans the whole list and gives -1 when the bean is not present.
            bean.position = list.indexOf(bean)
            when (cardView) {
                is BaseHomeCard -> {
                    cardView.bean = bean
                    // 卡片曝光
                    if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                        // When binding happens while the list is idle, no later idle event will
                        // fire for this card, so exposure is triggered here directly.
                        cardView.onScrollStateStoped(false)
                    }
                }
                is BaseHomeCardV2 -> { // 新首页卡片样式
                    cardView.bean = bean
                    // Before recording the click, this reports an exposure snapshot of the
                    // currently visible beans, calculated the same way as in the scroll listener.
                    cardView.itemClickBlock = {
                        if (viewModel is HomeRecommendFeedViewModel) {
                            val visibleList: MutableList<FeedListBean.DataBean.ListBean> = ArrayList()
                            searchVisibleCardBeans(recyclerView, visibleList)
                            val toolBarHeight = if (context is MenuParentHost) abs((context as MenuParentHost).getAppBarOffset()) else 0
                            HomeTrackUtils.exposureRecommendFeedListTrack(visibleList, totalScrollOffset + toolBarHeight, (viewModel as HomeRecommendFeedViewModel).onlySelfStock)
                        }
                        HomeTrackUtils.clickFeedCardTrack(bean, recyclerView, list)
                    }
                }
            }
        }
    }

    override fun createCardView(context: Context, parent: ViewGroup?, viewType: Int): BaseCardView {
        return when {
            // Four feed types share RecommendNormalCard, and unknown view types fall back to it as
            // well.
            viewType == ECardType.FEED_TEXT_IMG_CARD.type || viewType == ECardType.FEED_AI_PAPER_LDX_CARD.type
                    || viewType == ECardType.FEED_AI_PAPER_CARD.type || viewType == ECardType.FEED_CORE_THEME_PLATE_CARD.type -> {
                RecommendNormalCard(context)
            }
            viewType == ECardType.FEED_SALF_VIDEO_CARD.type -> { //投研中心短视频
                VideoClueCard(context)
            }
            viewType == ECardType.FEED_THIRDPARTY_VIDEO_CARD.type -> {//第三方视频
                ThirdpartyVideoClueCard(context)
            }
            viewType == ECardType.FEED_REPORT_CARD.type -> {
                FeedReportCard(context)
            }
            viewType == ECardType.RECOMMEND_ONLY_1_CARD.type -> { //只有一个推荐股
                ClueRecommendCard(context)
            }
            viewType == ECardType.REPORT_LIST_CARD.type -> {//最新研报列表卡片 新样式
                // needTrack is set on each of the function and report cards built in the branches
                // below.
                ReportListCardV3(context).apply { needTrack = true }
            }
            viewType == ECardType.MORNING_PAPER_CARD.type -> {//早盘报告 新样式
                MorningPaperCardV3(context).apply { needTrack = true }
            }
            viewType == ECardType.FEED_FUNCTION_CARD_REPORT_ARTICLE.type -> {
                ReportDehydrationCard(context).apply { needTrack = true }
            }
            viewType == ECardType.FEED_FUNCTION_CARD_FORECAST_9.type -> {
                Forecast9Card(context).apply { needTrack = true }
            }
            viewType == ECardType.FEED_FUNCTION_CARD_FORECAST_12.type -> {
                Forecast12Card(context).apply { needTrack = true }
            }
            viewType == ECardType.FEED_FUNCTION_CARD_FORECAST_15.type -> {
                Forecast15Card(context).apply { needTrack = true }
            }
            viewType == ECardType.FEED_FUNCTION_CARD_INDEX_SIMILAR_KLINE.type -> {
                SimilarKlineCardV3(context).apply { needTrack = true }
            }
            viewType == ECardType.FEED_FUNCTION_CARD_MARKET_ANOMALY.type -> {
                MarketAnomalyCard(context).apply { needTrack = true }
            }
            viewType == ECardType.FEED_AUDIO_CARD.type -> {
                // Audio cards built here are flagged as not belonging to a followed list.
                AudioCard(context).apply { isFollowedList = false }
            }
            viewType == ECardType.FEED_AD_CARD.type -> {
                HomeAdCard(context)
            }
            else -> {
                RecommendNormalCard(context)
            }
        }
    }

    /**
     * The order of checks decides the type: the type 3 with module 19 rule comes first, then
     * contentType, then type; for example, type 3, module 19 and contentType 3 gives the market
     * anomaly card, not a video card.
     */
    override fun getCardType(position: Int, bean: FeedListBean.DataBean.ListBean): Int {

        // 每日盯盘卡片单独处理
        if (bean.type == 3 && bean.moduleType != null && bean.moduleType == 19){
            return ECardType.FEED_FUNCTION_CARD_MARKET_ANOMALY.type
        }

        return when (bean.contentType) {
            2 -> { //契约表类型为2表示音频
                ECardType.FEED_AUDIO_CARD.type
            }
            3 -> { //契约表类型为3表示短视频
                ECardType.FEED_SALF_VIDEO_CARD.type
            }
            4 -> { //契约表类型为4表示第三方短视频
                ECardType.FEED_THIRDPARTY_VIDEO_CARD.type
            }
            else -> {
                when (bean.type) {
                    // Reprint, long text and choice beans all collapse into the text-image type,
                    // so they are created as RecommendNormalCard.
                    ECardType.FEED_REPRINT_CARD.type, ECardType.FEED_TEXT_IMG_CARD.type, ECardType.FEED_LONG_TEXT_IMG_CARD.type, ECardType.FEED_CHOICE_CARD.type -> {
                        ECardType.FEED_TEXT_IMG_CARD.type
                    }
                    5 -> { //目前来说cardType只有为5的情况才需要获取，其他情况还是获取type
                        // Only type 5 beans defer to their own cardType value; for example, type 5
                        // with cardType 12 returns 12.
                        bean.cardType
                    }
                    else -> {
                        bean.type
                    }
                }
            }
        }
    }

    /**
     * Climbs the parent chain until it reaches a VideoClueCard and returns that card's bean; it
     * stops with null at a RecyclerView, so the search never leaves the list.
     */
    private fun findFeedBeanFromView(childView: View?): FeedListBean.DataBean.ListBean? {
        if (childView == null || childView is RecyclerView) {
            return null
        }
        return if (childView is VideoClueCard) childView.getBean() else findFeedBeanFromView(childView.parent as View?)
    }
}
