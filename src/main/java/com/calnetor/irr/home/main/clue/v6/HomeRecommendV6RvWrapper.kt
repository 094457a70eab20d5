/*
 * Runs the recommendation feed list: CardV6Manager picks each card's type and view, and every
 * bound bean gets click handlers that report the visible cards before the click itself. A scroll
 * listener drives video autoplay through ScrollCalculatorHelper and adds up the vertical scroll.
 * When scrolling goes idle, it collects the on-screen card beans and reports them with the scroll
 * distance. Each video start reports how long the last video played, in server time. When the view
 * model is a HomeRecommendFeedViewModel and the context is a LifecycleOwner, a closed-ad response
 * removes the matching item.
 */
package com.calnetor.irr.home.main.clue.v6

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.iia.module_common.base.card.BaseCardView
import com.calnetor.iia.module_common.base.rxjava.observer.NextObserver
import com.calnetor.iia.module_common.base.viewmodel.BasePageViewModel
import com.calnetor.iia.module_common.base.wrapper.BaseCardRvWrapper
import com.calnetor.iia.module_common.manager.time.IiaTimeManager
import com.calnetor.iia.module_common.view.EThemeColor
import com.calnetor.iia.module_common.view.divider.HorizontalDividerItemDecoration
import com.calnetor.irr.rrp_api.feed.bean.FeedListBean.DataBean.ListBean
import com.calnetor.iia.video.utils.ScrollCalculatorHelper
import com.calnetor.iia.video.utils.VideoTrackUtils
import com.calnetor.irr.home.R
import com.calnetor.irr.home.homev2.main.card.BaseHomeCard
import com.calnetor.irr.home.homev2.main.cardV3.card.VideoClueCard
import com.calnetor.irr.home.main.clue.common.cards.BaseHomeCardV2
import com.calnetor.irr.home.main.clue.common.cards.only1.ClueRecommendCard
import com.calnetor.irr.home.main.clue.recommend.HomeRecommendFeedViewModel
import com.calnetor.irr.home.main.clue.recommend.HomeRecommendItemDecoration
import com.calnetor.irr.home.main.clue.recommend.MenuParentHost
import com.calnetor.irr.home.utils.HomeTrackUtils
import com.shuyu.gsyvideoplayer.utils.CommonUtil
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import kotlin.math.abs

class HomeRecommendV6RvWrapper(
    context: Context,
    rootView: View,
    private val viewModel: BasePageViewModel<ListBean>,
    needPreLoad: Boolean
) :
    BaseCardRvWrapper<ListBean>(context, rootView, EThemeColor.LIGHT, viewModel) {
    /**
     * Server timestamp of the most recent video start; 0 means nothing has started yet, so the
     * first start reports no duration.
     */
    private var startPlayTime: Long = 0
    /**
     * Net vertical scroll since this wrapper was built, summed from every onScrolled dy; exposure
     * reports add the absolute app bar offset to it.
     */
    private var totalScrollOffset = 0//总的滑动距离
    private var scrollCalculatorHelper: ScrollCalculatorHelper

    init {
        recyclerView?.addItemDecoration(
            HomeRecommendItemDecoration(
                HorizontalDividerItemDecoration.Builder(context)
                    .color(ContextCompat.getColor(context, R.color.color_H12))
                    .size(ScreenUtils.dp2px(5f))
            )
        )
        if (needPreLoad) {
            preLoadCard()
        }
        // The play band spans 180dp above and below the screen middle, e.g. a 2000px screen at
        // density 3 gives 1000 ± 540, so 460..1540px.
        scrollCalculatorHelper = ScrollCalculatorHelper(
            R.id.video_player,
            CommonUtil.getScreenHeight(context) / 2 - CommonUtil.dip2px(context, 180f),
            CommonUtil.getScreenHeight(context) / 2 + CommonUtil.dip2px(context, 180f)
        )
        //视频播放交互
        scrollCalculatorHelper.setStartPlayBlock {
            //上报上一次播放时长
            if (startPlayTime > 0) {
                // Elapsed server time since the previous start, credited to the video the helper
                // holds as current.
                val v = IiaTimeManager.getServerTimeStamp() - startPlayTime
                val currPlayVideo = scrollCalculatorHelper.currPlayVideo
                if (currPlayVideo != null && currPlayVideo.parent != null) {
                    // The bean is found by climbing from the player's parent up to the enclosing
                    // VideoClueCard.
                    val videoBean = findFeedBeanFromView(currPlayVideo.parent as View?)
                    VideoTrackUtils.exposureVideoPlayTrack(videoBean?.id, v, "推荐")
                }
            }
            //记录本次播放时间
            startPlayTime = IiaTimeManager.getServerTimeStamp()
        }
        addScrollViewListener(object : RecyclerView.OnScrollListener() {

            private var firstVisibleItem = 0
            private var lastVisibleItem = 0
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                scrollCalculatorHelper.onScrollStateChanged(recyclerView, newState)
                // Exposure is reported only for HomeRecommendFeedViewModel, since the report needs
                // its onlySelfStock flag.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && viewModel is HomeRecommendFeedViewModel) {
                    //0 为结束滑动
                    val exposureBeans = mutableListOf<ListBean>()
                    searchVisibleCardBeans(recyclerView, exposureBeans)
                    // The app bar offset is taken as an absolute value and is 0 when the context
                    // is not a MenuParentHost.
                    val distance =abs((context as? MenuParentHost)?.getAppBarOffset() ?: 0)
                    HomeTrackUtils.exposureRecommendFeedListTrack(exposureBeans,  totalScrollOffset+distance,viewModel.onlySelfStock)

                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // 获取第一个可见view的位置
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                // The cast assumes a LinearLayoutManager; any other layout manager throws here on
                // the first scroll.
                firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
                // 获取最后一个可见view的位置
                lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                // The last argument is last minus first, one less than the visible count, e.g.
                // positions 3..6 pass 3.
                scrollCalculatorHelper.onScroll(
                    recyclerView,
                    firstVisibleItem,
                    lastVisibleItem,
                    lastVisibleItem - firstVisibleItem
                )
                totalScrollOffset += dy

            }
        })
        if (viewModel is HomeRecommendFeedViewModel && context is LifecycleOwner) {
            // The observer is bound to the context's lifecycle, so it stops once that owner is
            // destroyed.
            viewModel.closeAdRes.observe(context) { response ->
                if (response?.closeState == true) {
                    // Only the first item whose id matches the closed ad is removed; any later
                    // duplicates stay.
                    val positionToRemove = list?.indexOfFirst { it.id == response.adId }
                    if (positionToRemove != null && positionToRemove >= 0) {
                        removeItem(positionToRemove)
                    }
                }
            }
        }
    }

    private fun preLoadCard() {
        // Each type pair from CardV6Manager is handed to loadPoolViewHolder on the computation
        // scheduler, filling the view pool before binding.
        Observable.fromIterable(CardV6Manager.preLoadCardType())
            .observeOn(Schedulers.computation())
            .subscribe(object : NextObserver<Pair<Int, Int>>() {
                override fun onNext(t: Pair<Int, Int>) {
                    loadPoolViewHolder(t.first, t.second)
                }
            })
    }


    override fun createCardView(context: Context, parent: ViewGroup?, viewType: Int): BaseCardView? {
        return CardV6Manager.getCardViewByType(context, viewType)
    }

    override fun getCardType(position: Int, bean: ListBean): Int {
        return CardV6Manager.getCardType(bean)
    }

    override fun setCardContent(context: Context?, cardView: BaseCardView?, bean: ListBean?) {
        bean?.let {
            // The position is the bean's index in the list; the `!!` throws if the list is null,
            // and a bean not in the list gets -1.
            it.position = list?.indexOf(bean)!!
            if (cardView is BaseHomeCard) {
                cardView.setBean(it)
                //当滑动停止时自动触发曝光处理
                if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    cardView.onScrollStateStoped(false)
                }
                // Only the v6 BaseCardView subtype gets a click block; other BaseHomeCard views
                // bind with no click tracking.
                if (cardView is com.calnetor.irr.home.main.clue.v6.cards.base.BaseCardView<*, *, *>) {
                    cardView.itemClickBlock = {
                        if (viewModel is HomeRecommendFeedViewModel) {
                            val exposureBeans = mutableListOf<ListBean>()
                            searchVisibleCardBeans(recyclerView, exposureBeans)
                            val distance =abs((context as? MenuParentHost)?.getAppBarOffset() ?: 0)
                            HomeTrackUtils.exposureRecommendFeedListTrack(exposureBeans,  totalScrollOffset+distance, viewModel.onlySelfStock)

                        }
                        HomeTrackUtils.clickFeedCardTrack(it,recyclerView,list)
                    }
                }
            }else if (cardView is BaseHomeCardV2) {
                cardView.bean = it
                // Same flow as the v6 branch: report the visible cards, then record the click with
                // the list for context.
                cardView.setItemClickBlock {
                    if (viewModel is HomeRecommendFeedViewModel) {
                        val exposureBeans = mutableListOf<ListBean>()
                        searchVisibleCardBeans(recyclerView, exposureBeans)
                        val distance =abs((context as? MenuParentHost)?.getAppBarOffset() ?: 0)
                        HomeTrackUtils.exposureRecommendFeedListTrack(exposureBeans,  totalScrollOffset+distance, viewModel.onlySelfStock)

                    }
                    HomeTrackUtils.clickFeedCardTrack(it,recyclerView,list)
                }
            }
        }
    }

    private fun removeItem(position: Int) {
        // The removal is announced to the adapter only after the item actually left the list,
        // keeping adapter positions in step.
        if (list?.removeAt(position) != null){
            mAdapter.notifyItemRemoved(position)
        }
    }
    /**
     * 查找展示的 BaseHomeCardV2 卡片数据
     */
    fun searchVisibleCardBeans(view: View?, dataList: MutableList<ListBean>) {
        // Depth-first search: a BaseHomeCardV2 is a leaf that is never searched inside, and other
        // groups recurse into their children; any exception is printed and the beans already
        // gathered are kept.
        try {
            if (view != null) {
                if (view is BaseHomeCardV2) {
                    // ClueRecommendCard is skipped even when it is on screen.
                    if (view !is ClueRecommendCard) {
                        //卡片的 y坐标
                        val location = IntArray(2)
                        view.getLocationOnScreen(location)
                        // 这个判断逻辑是 需要判断显示区域在底部nav之上
                        val host = context as? MenuParentHost
                        // A card counts as visible when its top edge lies above the bottom nav;
                        // without a MenuParentHost context, nothing is added.
                        if (host != null && location[1] < host.getBottomNavPositionY()) {
                            view.bean?.let { dataList.add(it) }
                        }
                    }
                } else if (view is ViewGroup && view.childCount > 0) {
                    for (i in 0 until view.childCount) {
                        searchVisibleCardBeans(view.getChildAt(i), dataList)
                    }
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }

    }

    fun addScrollViewListener(scrollViewListener: RecyclerView.OnScrollListener) {
        recyclerView?.addOnScrollListener(scrollViewListener)
    }


    private fun findFeedBeanFromView(view: View?): ListBean? {
        if (view == null || view is RecyclerView) return null
        // Climbs parent views until a VideoClueCard; it returns null on reaching the RecyclerView
        // or a null parent, or if the bean is not a ListBean.
        return (if (view is VideoClueCard) view.getBean() else findFeedBeanFromView(view.parent as View?)) as? ListBean
    }
}
