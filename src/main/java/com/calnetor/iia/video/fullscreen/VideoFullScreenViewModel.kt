/*
 * Loads the fullscreen video list in two steps. fetchVideoList gets the video of a feed id and its
 * publish time, then fetchMore pages through the list that follows, passing that id and time. Each
 * successful load replaces videoListResource with the whole list so far, which the activity
 * compares by length. feedId, time, pageNow, hasMore and loading are shared by both fetches, and
 * loading makes fetchMore skip while a fetch runs. The like, share and goods actions work on
 * single items and leave the list unchanged.
 */
package com.calnetor.iia.video.fullscreen

import android.app.Activity
import android.app.Application
import android.graphics.BitmapFactory
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.news.common.net.RequestKt
import com.calnetor.iia.video.R
import com.calnetor.iia.video.fullscreen.info.VideoItemInfo
import com.calnetor.iia.video.net.VideoApi
import com.calnetor.irr.rrp_api.base.BaseRoboBean
import com.calnetor.irr.rrp_api.feed.bean.FeedListBean
import com.calnetor.servicethirdparty.share.ShareDialogFactory
import kotlinx.coroutines.launch
import java.net.URLEncoder

/**
 * The pages, like, share and goods actions of the fullscreen video pages.
 */
class VideoFullScreenViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Created on first use, which is the first like.
     */
    private val request by lazy { RequestKt() }

    /** Every page loaded so far, in order; a later post extends the earlier one. */
    val videoListResource = MutableLiveData<List<VideoItemInfo>>()
    /**
     * Set by fetchVideoList and sent by every fetchMore as the anchor of the list.
     */
    private var feedId = ""
    /**
     * Publish time of the first video; it stays 0 when that fetch fails, and 0 is then sent as is.
     */
    private var time = 0L
    /**
     * Count of pages loaded after the first video. Requests ask for pageNow + 1, so the first
     * request asks for page 1.
     */
    private var pageNow = 0
    private var hasMore = true
    /**
     * Makes fetchMore return at once; cleared after each fetch ends, whether it succeeded or not.
     */
    private var loading = false

    /**
     * The video of feedId (the one its caller was showing) first, then the fullscreen list that
     * follows it.
     */
    fun fetchVideoList(feedId: String) {
        this.feedId = feedId
        loading = true
        // viewModelScope runs on the main dispatcher, so the LiveData values below are set on the
        // main thread.
        viewModelScope.launch {
            try {
                val resp = VideoApi.service.fetchVideoInfo(CommonConfig.INSTANCE.rrpMammonSubUrl, feedId)
                // A failed code or missing data leaves the list unset, yet fetchMore still runs,
                // so the list can then start with page 1 alone.
                resp.data?.takeIf { resp.code == 1 }?.let {
                    time = it.publishTime
                    videoListResource.value = listOf(VideoItemInfo.from(it).apply { isJumpFeed = true })
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Cleared before fetchMore, which would otherwise return at once because of the flag
            // set above.
            loading = false
            fetchMore()
        }
    }

    /** The next page of the fullscreen list, unless one is loading or the last was loaded. */
    fun fetchMore() {
        if (loading || !hasMore) return
        loading = true
        viewModelScope.launch {
            try {
                val resp = VideoApi.service.fetchVideoFullscreenList(
                    CommonConfig.INSTANCE.rrpMammonSubUrl, feedId, pageNow + 1, PAGE_SIZE, false, time
                )
                val data = resp.data
                if (resp.code == 1 && data != null) {
                    // pageNow and hasMore change only on a good response, so a failed page is
                    // asked for again on the next call.
                    pageNow++
                    hasMore = data.isHasMore
                    val shown = videoListResource.value.orEmpty()
                    // Items whose feed id is already shown are dropped, e.g. the opened video
                    // appearing again in page 1. Ids are compared as text because each feedId is
                    // its bean id turned into a string.
                    val ids = shown.map { it.feedId }.toSet()
                    videoListResource.value = shown + data.list.orEmpty()
                        .filter { it.id.toString() !in ids }
                        .map { VideoItemInfo.from(it) }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            loading = false
        }
    }

    /**
     * Toggles the like of item as it stands before the call: sends the new state and moves the
     * count of the shared feed bean by one.
     */
    fun doStarAction(item: VideoItemInfo) {
        // like is the state after the toggle. The count moves before the request, e.g. 5 with no
        // like becomes 6, and it is never set below 0.
        val like = !item.isStar
        item.feedBean?.let {
            it.thumbsUpCount = (it.thumbsUpCount + if (like) 1 else -1).coerceAtLeast(0)
            item.starCount = it.thumbsUpCount.toString()
        }
        // A feed id that is not a number keeps the moved count but sends no request.
        val id = item.feedId.toLongOrNull() ?: return
        request.setFeedThumbsUp(id, like)
            .compose(RxJavaUtils.observableIoToMain())
            .subscribe(object : NextErrorObserver<BaseRoboBean<Any>>() {
                override fun onNext(t: BaseRoboBean<Any>) {
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    // On failure the flag and the count move back by one, e.g. 6 back to 5.
                    // Success needs no change, because this method and the caller have already set
                    // the new state.
                    item.isStar = !like
                    item.feedBean?.let {
                        it.isThumbsUp = !like
                        it.thumbsUpCount = (it.thumbsUpCount + if (like) -1 else 1).coerceAtLeast(0)
                        item.starCount = it.thumbsUpCount.toString()
                    }
                }
            })
    }

    /**
     * 跳转关联商品详情
     */
    fun onGoodsJump(goods: FeedListBean.DataBean.ListBean.Goods) {
        // goodsId travels as a string route extra, not as a number.
        ARouter.getInstance().build("/mall/goods/detail/course")
            .withString("goodsId", goods.goodsId.toString())
            .navigation()
    }

    /**
     * Shares the feed's detail page. When id is null, the URL ends in "id=null".
     */
    fun share(activity: Activity, videoBean: FeedListBean.DataBean.ListBean?) {
        val shareUrl = CommonConfig.mRobotWebBaseUrl + "/news/clue/detail?id=" + videoBean?.id
        val shareTitle: String = videoBean?.title ?: ""
        val shareText: String = videoBean?.content ?: ""

        val shareTarget =
            ShareDialogFactory(
                shareTitle,
                shareText,
                BitmapFactory.decodeResource(
                    activity.resources,
                    R.drawable.common_ic_share_logo
                ),
                shareUrl,
                activity
            )
                .sms(false)
                .setHorizontal(true)
                .setMiniProgram("pages/webview/index?url=" + URLEncoder.encode(shareUrl, "UTF-8"),
                BitmapFactory.decodeResource(activity.resources, R.drawable.video_bg_video_cover_default))
        val shareDialog = shareTarget.getShareDialog(activity)
        shareDialog.show()
    }

    companion object {
        /**
         * Number of items asked for in each fetchMore request.
         */
        private const val PAGE_SIZE = 10
    }
}
