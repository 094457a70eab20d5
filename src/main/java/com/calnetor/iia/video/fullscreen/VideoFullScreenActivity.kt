/*
 * Shows videos full screen in a vertical ViewPager2 whose pages come from
 * VideoFullScreenViewModel's list. The first fetch loads the video of id, and reaching the last
 * page asks for more. The list observer appends only new items to the adapter. A page change posts
 * play, which finds that page's player through the pager's inner RecyclerView and seeks to
 * progress kept by IVideoService. onPause stores the current position back there, and page actions
 * from the adapter come back through onAction.
 */
package com.calnetor.iia.video.fullscreen

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_cloud.user.User
import com.calnetor.iia.video.R
import com.calnetor.iia.video.fullscreen.dialog.SpeedSwitchDialog
import com.calnetor.iia.video.fullscreen.info.VideoActionEnum
import com.calnetor.iia.video.fullscreen.info.VideoItemInfo
import com.calnetor.iia.video.pages.BaseVideoActivity
import com.calnetor.iia.video.widget.video.DYNormalVideoPlayer
import com.calnetor.irr.rrp_api.video.IVideoService

/**
 * 全屏播放器: a vertical pager of videos, opened on the video of the feed id, each page playing
 * when it is turned to.
 */
class VideoFullScreenActivity : BaseVideoActivity() {

    /**
     * Filled from the route extras by ARouter's inject in onCreate, before fetchVideoList reads
     * it.
     */
    @JvmField
    @Autowired
    var id: String = ""

    private lateinit var viewPager: ViewPager2
    /**
     * The lambda forwards each action of a page, with that page's item, to onAction.
     */
    private val adapter = VideoPagerAdapterV2 { action, item -> onAction(action, item) }

    private val videoService: IVideoService? by lazy {
        ARouter.getInstance().navigation(IVideoService::class.java)
    }
    private val viewModel by viewModels<VideoFullScreenViewModel>()
    /** Changes the speed of the page playing now. */
    private val speedDialog: SpeedSwitchDialog by lazy {
        // it is the chosen VideoSpeedEnum; if no player is found for the current page, the choice
        // is dropped.
        SpeedSwitchDialog(this) { currentPlayer()?.setSpeed(it.speed, true) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before the fetch at the end of onCreate, so id already holds the route
        // value when it is sent.
        ARouter.getInstance().inject(this)
        setContentView(R.layout.activity_video_full_screen)
        viewPager = findViewById(R.id.vp_video)
        viewPager.adapter = adapter
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Posted so the new page's view holder is laid out and currentPlayer can find it.
                // play rechecks the position in case the page changed in the meantime.
                viewPager.post { play(position) }
                // Reaching the last loaded page, e.g. position 9 of 10 items, asks for the next
                // page. fetchMore ignores the call while loading or when no pages are left.
                if (position >= adapter.itemCount - 1) {
                    viewModel.fetchMore()
                }
            }
        })
        // Only the pages past those shown are added, so the page playing is not bound again.
        viewModel.videoListResource.observe(this) { list ->
            val start = adapter.videoList.size
            // A list no longer than the adapter's brings nothing new, so the adapter is left as it
            // is.
            if (list.size <= start) return@observe
            adapter.videoList.addAll(list.subList(start, list.size))
            adapter.notifyItemRangeInserted(start, list.size - start)
            // With the first batch there is no earlier page playing, so the current page is
            // started once the pager has laid it out.
            if (start == 0) {
                viewPager.post { play(viewPager.currentItem) }
            }
        }
        // A recreated activity whose view model still holds a list does not fetch again; the
        // observer refills the new, empty adapter from that list. A fresh start, or a saved state
        // without a list, fetches from id.
        if (savedInstanceState == null || viewModel.videoListResource.value == null) {
            viewModel.fetchVideoList(id)
        }
    }

    override fun onPause() {
        // Saved so that the page it was opened from goes on where this one stopped.
        adapter.videoList.getOrNull(viewPager.currentItem)?.let { item ->
            currentPlayer()?.let { videoService?.setVideoProgress(item.feedBean?.media?.url, it.currentPositionWhenPlaying) }
        }
        super.onPause()
    }

    /**
     * ViewPager2 keeps its pages in an inner RecyclerView at child 0. The holder of the current
     * item is null until that item is laid out, and then no player is returned.
     */
    private fun currentPlayer(): DYNormalVideoPlayer? {
        val recycler = viewPager.getChildAt(0) as? RecyclerView ?: return null
        val holder = recycler.findViewHolderForAdapterPosition(viewPager.currentItem)
        return (holder as? VideoPagerAdapterV2.VideoViewHolder)?.binding?.videoPlayer
    }

    /** Plays the page at position, from where its video stopped before. */
    private fun play(position: Int) {
        // Drops a posted call whose page is no longer the current one.
        if (position != viewPager.currentItem) return
        val item = adapter.videoList.getOrNull(position) ?: return
        val player = currentPlayer() ?: return
        // Only a saved progress above 0 becomes the seek start; with none, no seek is set before
        // the player starts.
        videoService?.getVideoProgress(item.feedBean?.media?.url)
            ?.takeIf { it > 0 }
            ?.let { player.setSeekOnStart(it) }
        player.startPlayLogic()
    }

    private fun onAction(action: VideoActionEnum, item: VideoItemInfo) {
        when (action) {
            // Without a logged-in user, a like opens the /dycloud/mobile/input route as a dialog
            // and changes nothing.
            VideoActionEnum.LIKE_ACTION -> if (User.isLogin()) {
                // The item carries the like flag from before the toggle.
                viewModel.doStarAction(item)
                item.isStar = !item.isStar
                item.feedBean?.isThumbsUp = item.isStar
            } else {
                ARouter.getInstance().build("/dycloud/mobile/input")
                    .withBoolean("useDialog", true)
                    .navigation()
            }
            VideoActionEnum.SHARE_ACTION -> viewModel.share(this, item.feedBean)
            VideoActionEnum.SPEED_ACTION -> speedDialog.show()
            // The detail route needs a numeric feed id; a feed id that does not parse as a number
            // opens nothing.
            VideoActionEnum.DETAIL_ACTION -> item.feedId.toLongOrNull()?.let {
                ARouter.getInstance().build("/news/clue/detail")
                    .withLong("id", it)
                    .navigation()
            }
            VideoActionEnum.RELATED_GOODS_ACTION ->
                item.feedBean?.relatedGoods?.firstOrNull()?.let { viewModel.onGoodsJump(it) }
            VideoActionEnum.PLAY_ACTION -> videoService?.recordVideoPlay(item.feedId)
            // When a video ends, the pager moves to the next page, and that page selection plays
            // it; on the last page the pager stays put.
            VideoActionEnum.AUTO_PLAY_COMPLETED -> if (viewPager.currentItem < adapter.itemCount - 1) {
                viewPager.currentItem = viewPager.currentItem + 1
            }
        }
    }
}
