/*
 * Shows one feed item as a card with an inline video player, title, date, tags, topic and
 * counters, and routes taps to detail pages. The host binds data through setBean or setVideoBean,
 * which fill the views and call initVideo to rebuild the player's builder with the URL, cover
 * image and stored start position. resume, pause and visibility changes reuse the stored bean to
 * rebuild, start or pause the player. Playback events are forwarded to playTrack, and seek or
 * start-icon events also save the current position through the video service, which initVideo
 * reads back on the next build. UI callbacks from the player toggle the view-count and duration
 * labels.
 */
package com.calnetor.iia.video.pages.video.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.net.toUri

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_view.widget.tag.TagView
import com.calnetor.iia.module_common.manager.time.IiaTimeManager
import com.calnetor.iia.video.R
import com.calnetor.iia.video.databinding.VideoVideoCardLayoutBinding
import com.calnetor.iia.video.net.bean.ListBean
import com.calnetor.iia.video.utils.FileCacheUtils
import com.calnetor.iia.video.utils.Utils
import com.calnetor.iia.video.widget.BaseVideoItemCard
import com.calnetor.iia.video.widget.video.CoverVideo
import com.calnetor.iia.video.widget.video.IVideoView
import com.calnetor.irr.rrp_api.feed.IFeedService
import com.calnetor.irr.rrp_api.feed.bean.FeedListBean
import com.calnetor.irr.rrp_api.feed.bean.FeedTargetBean
import com.calnetor.irr.rrp_api.video.IVideoService
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer

import java.util.Locale

/**
 * Card that implements the player UI callback itself, so the player drives its label visibility;
 * it is registered with cvVideo in onViewCreated.
 */
class VideoCardView : BaseVideoItemCard, IVideoView, CoverVideo.IVideoUICallback {

    /**
     * Null until onViewCreated finds ll_content; every later view access goes through ?. so calls
     * made before binding, or when ll_content is absent, change nothing.
     */
    private var mBinding: VideoVideoCardLayoutBinding? = null
    /**
     * Set only by setVideoBean with a non-null item; it feeds the play tag, the play position and
     * the playing item recorded before navigation.
     */
    private var mPosition: Int = 0
    var mBean: FeedListBean.DataBean.ListBean? = null
    /**
     * Receives every VideoAllCallBack event from the player unchanged; when null the events are
     * dropped, but progress saving still runs.
     */
    var playTrack: GSYSampleCallBack? = null
    /**
     * Called after the cover or title tap has navigated, with the bean's own position field and
     * id, not mPosition.
     */
    var clickTrack: ((position: Int?, id: Long?) -> Unit)? = null
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun getLayout(): Int {
        return R.layout.video_video_card_layout
    }

    /**
     * Binds the layout from ll_content rather than the root, then wires one click handler to both
     * cover and title and hooks both player callbacks.
     */
    override fun onViewCreated(root: View?) {
        root?.findViewById<View>(R.id.ll_content)?.let {
            mBinding = VideoVideoCardLayoutBinding.bind(it).apply {
                // Navigation runs before clickTrack; with no bean, jumpFullscreen does nothing and
                // clickTrack receives two nulls.
                val onCoverClick = View.OnClickListener {
                    jumpFullscreen()
                    clickTrack?.invoke(mBean?.position, mBean?.id)
                }
                coverView.setOnClickListener(onCoverClick)
                tvTitle.setOnClickListener(onCoverClick)
                cvVideo.setVideoUICallback(this@VideoCardView)
                cvVideo.setVideoAllCallBack(object : VideoAllCallBack {
                    override fun onClickStartError(url: String?, vararg objects: Any?) {
                        playTrack?.onClickStartError(url, *objects)
                    }

                    override fun onClickStartIcon(url: String?, vararg objects: Any?) {
                        playTrack?.onClickStartIcon(url, *objects)
                        mBean?.let {
                            // remember where playback was when the start icon toggles a running video
                            if (mBinding?.cvVideo?.currentState == 2) {
                                // Stored under the media URL, the same key initVideo later passes
                                // to getVideoProgress; the position falls back to 0 when no player
                                // is current.
                                videoService?.setVideoProgress(
                                    it.media?.url,
                                    mBinding?.cvVideo?.currentPlayer?.currentPositionWhenPlaying ?: 0L
                                )
                            }
                        }
                    }

                    override fun onClickStop(url: String?, vararg objects: Any?) {
                        playTrack?.onClickStop(url, *objects)
                    }

                    override fun onClickStopFullscreen(url: String?, vararg objects: Any?) {
                        playTrack?.onClickStopFullscreen(url, *objects)
                    }

                    override fun onAutoComplete(url: String?, vararg objects: Any?) {
                        playTrack?.onAutoComplete(url, *objects)
                    }

                    override fun onClickSeekbar(url: String?, vararg objects: Any?) {
                        playTrack?.onClickSeekbar(url, *objects)
                        // Every seek-bar tap overwrites the saved position, so the next initVideo
                        // for this URL starts from it.
                        mBean?.let {
                            videoService?.setVideoProgress(
                                it.media?.url,
                                mBinding?.cvVideo?.currentPlayer?.currentPositionWhenPlaying ?: 0L
                            )
                        }
                    }

                    override fun onEnterFullscreen(url: String?, vararg objects: Any?) {
                        playTrack?.onEnterFullscreen(url, *objects)
                    }

                    override fun onQuitFullscreen(url: String?, vararg objects: Any?) {
                        playTrack?.onQuitFullscreen(url, *objects)
                    }

                    override fun onGoToFullscreen(url: String?, vararg objects: Any?) {
                        playTrack?.onGoToFullscreen(url, *objects)
                    }

                    override fun onClickSeekbarFullscreen(url: String?, vararg objects: Any?) {
                        playTrack?.onClickSeekbarFullscreen(url, *objects)
                    }

                    override fun onClickResume(url: String?, vararg objects: Any?) {
                        playTrack?.onClickResume(url, *objects)
                    }

                    override fun onClickBlank(url: String?, vararg objects: Any?) {
                        playTrack?.onClickBlank(url, *objects)
                    }

                    override fun onClickBlankFullscreen(url: String?, vararg objects: Any?) {
                        playTrack?.onClickBlankFullscreen(url, *objects)
                    }

                    override fun onPrepared(url: String?, vararg objects: Any?) {
                        playTrack?.onPrepared(url, *objects)
                    }

                    override fun onPlayError(url: String?, vararg objects: Any?) {
                        playTrack?.onPlayError(url, *objects)
                    }

                    override fun onClickResumeFullscreen(url: String?, vararg objects: Any?) {
                        playTrack?.onClickResumeFullscreen(url, *objects)
                    }

                    override fun onTouchScreenSeekLight(url: String?, vararg objects: Any?) {
                        playTrack?.onTouchScreenSeekLight(url, *objects)
                    }

                    override fun onTouchScreenSeekPosition(url: String?, vararg objects: Any?) {
                        playTrack?.onTouchScreenSeekPosition(url, *objects)
                    }

                    override fun onTouchScreenSeekVolume(url: String?, vararg objects: Any?) {
                        playTrack?.onTouchScreenSeekVolume(url, *objects)
                    }

                    override fun onStartPrepared(url: String?, vararg objects: Any?) {
                        playTrack?.onStartPrepared(url, *objects)
                    }

                    override fun onQuitSmallWidget(url: String?, vararg objects: Any?) {
                        playTrack?.onQuitSmallWidget(url, *objects)
                    }

                    override fun onEnterSmallWidget(url: String?, vararg objects: Any?) {
                        playTrack?.onEnterSmallWidget(url, *objects)
                    }

                    override fun onTouchScreenSeekSource(url: String?, vararg objects: Any?) {
                        playTrack?.onTouchScreenSeekSource(url, *objects)
                    }
                })
            }
        }
    }

    /**
     * Does nothing for a null item, leaving the previous bean and views in place. The date uses
     * the pattern MM-dd HH:mm under Locale.CHINA.
     */
    fun setVideoBean(position: Int, item: FeedListBean.DataBean.ListBean?) {
        item?.run {
            mPosition = position
            mBean = this
            mBinding?.tvTitle?.text = this.title
            mBinding?.tvDate?.text =
                IiaTimeManager.format(Locale.CHINA, "MM-dd HH:mm", this.publishTime)

            if (this.targetList.isNullOrEmpty()) {
                mBinding?.llTag?.visibility = View.GONE
            } else {
                val list = ArrayList<TagView.TagItem>()

                // Collects at most three targets whose type is not 1, in list order; for example
                // types 1, 2, 0, 5, 3 keep the 2, 0 and 5 entries. Only list[0] is handed to the
                // tag view.
                for (t in this.targetList!!) {
                    if (t.type != 1 && list.size < 3) {
                        list.add(TagView.TagItem(t.targetName, t))
                    }
                }

                if (list.isNotEmpty()) {
                    mBinding?.tvTag?.setTags(list[0])
                    // The listener is replaced on every bind. A tap forwards only when the
                    // attached object is a BullishBean whose type is not 1, copying its tag, type,
                    // id, name and relate fields into a FeedTargetBean.
                    mBinding?.tvTag?.setOnTagClickListener(object : TagView.OnTagClickListener {
                        override fun onTagClick(position: Int, item: TagView.TagItem?) {
                            val target = item?.getObject()
                            if (target is FeedListBean.DataBean.ListBean.BullishBean) {
                                if (target.type != 1) {
                                    feedService?.onTargetClick(FeedTargetBean(target.tag,
                                        target.type,
                                        target.targetId,
                                        target.targetName).apply {
                                        relateType = target.relateType
                                        relateId = target.relateId
                                    })
                                }
                            }
                        }

                        override fun onTagCrossClick(position: Int) {
                        }

                        override fun onTagLongClick(position: Int, item: TagView.TagItem?) {
                        }
                    })
                    mBinding?.llTag?.visibility = View.VISIBLE
                } else {
                    mBinding?.llTag?.visibility = View.GONE
                }
            }

            // The topic is hidden when there is no column name.
            if (roboColumn == null || roboColumn?.name.isNullOrEmpty()) {
                mBinding?.tvTopic?.visibility = View.GONE
            } else {
                mBinding?.tvTopic?.text = roboColumn?.name
                mBinding?.tvTopic?.visibility = View.VISIBLE
            }
            if (this.media != null) {
                // Only contentType 3 passes the media URL to the player and hides the cover view;
                // any other type keeps the cover visible and builds the player with an empty URL.
                val url: String = if (this.contentType == 3) {
                    mBinding?.coverView?.visibility = View.GONE
                    this.media.url
                } else {
                    mBinding?.coverView?.visibility = View.VISIBLE
                    ""
                }
                // The first material image becomes the cover; a null or empty material list passes
                // null along with the default cover drawable id.
                initVideo(url, materialList?.getOrNull(0)?.imgUrl)

                // Duration is only known when media exists. Otherwise the text is cleared.
                mBinding?.tvVideoDuration?.text = Utils.formatVideoTime(this.media.duration)
            } else {
                mBinding?.coverView?.visibility = View.VISIBLE
                initVideo("", materialList?.getOrNull(0)?.imgUrl)
                mBinding?.tvVideoDuration?.text = ""
            }
            mBinding?.tvVideoViews?.text = Utils.formatCount(this.clickNum)
            // Runs on every bind, after initVideo has set a new builder.
            mBinding?.cvVideo?.hideFullscreenBtn(true)
        }
    }

    /**
     * Rebuilds the player from the stored bean with the same URL choice as setVideoBean, reloading
     * the saved start position; it skips beans without media and leaves all text views untouched.
     */
    fun resetConfig() {
        mBean?.run {
            if (this.media != null) {
                val url: String = if (this.contentType == 3) {
                    mBinding?.coverView?.visibility = View.GONE
                    this.media.url
                } else {
                    mBinding?.coverView?.visibility = View.VISIBLE
                    ""
                }
                initVideo(url, materialList?.getOrNull(0)?.imgUrl)
            }
        }
    }

    /**
     * resetConfig must run first so startPlayLogic uses a fresh builder and the latest saved
     * position.
     */
    fun resume() {
        resetConfig()
        mBinding?.cvVideo?.startPlayLogic()
    }

    fun pause() {
        mBinding?.cvVideo?.onVideoPause()
    }

    /**
     * A new thumbnail view is created on each call. The play tag joins the class name and
     * mPosition, so position 4 gives VideoCardView_4, and the same position is passed as play
     * position. The start seek comes from the video service keyed by url, and is 0 when the
     * service is missing or returns null.
     */
    private fun initVideo(url: String, videoImg: String?) {
        mBinding?.let {
            val imgView = AppCompatImageView(context)
            imgView.scaleType = ImageView.ScaleType.CENTER_CROP
            val builder = it.cvVideo.videoBuilder
                .setThumbImageView(imgView)
                .setUrl(url)
                .setBottomShowProgressBarDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.video_video_bg_seek_progress
                    ),
                    ContextCompat.getDrawable(context, R.drawable.video_ic_video_seek_thumb)
                )
                .setEnlargeImageRes(R.drawable.video_ic_video_enlarge)
                .setCachePath(FileCacheUtils.getVideoCacheFile(url))
                .setCacheWithPlay(true)
                .setRotateViewAuto(false)
                .setNeedLockFull(false)
                .setNeedShowWifiTip(true)
                .setShowPauseCover(true)
                .setDismissControlTime(5000)
                .setIsTouchWigetFull(false)
                .setIsTouchWiget(false)
                .setPlayTag("VideoCardView_$mPosition")
                .setPlayPosition(mPosition)
            it.cvVideo.setVideoBuilder(builder)
            it.cvVideo.setSeekOnStart(videoService?.getVideoProgress(url) ?: 0L)
            it.cvVideo.loadCoverImage(videoImg, R.drawable.video_bg_video_cover_default)
        }
    }

    /**
     * Each time the card becomes visible it rebuilds the player, so the start position picks up
     * any progress saved while it was hidden.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == View.VISIBLE) {
            resetConfig()
        }
    }

    /**
     * Pauses whichever player is current for this card's video view once the card leaves the
     * window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        videoPlayer?.currentPlayer?.onVideoPause()
    }

    /**
     * Adapter entry point that unwraps the video field of the list bean; a null bean or null video
     * leaves the card unchanged.
     */
    override fun setBean(position: Int, bean: ListBean?) {
        setVideoBean(position, bean?.video)
    }

    /**
     * Null until onViewCreated has bound the layout.
     */
    override val videoPlayer: GSYBaseVideoPlayer?
        get() = mBinding?.cvVideo
    override fun isNormal() = false

    override fun showLoading(vararg msg: String) {
    }

    override fun hideLoading() {
    }

    override fun setRefreshStatusListener(reTry: View.OnClickListener?) {
    }

    override fun onNetFail(e: Throwable?) {
    }

    override fun onNoDataFail() {
    }

    override fun onNormal() {
    }

    override fun destroy() {
    }

    /**
     * Completion, error, normal and toggle states all bring back the view-count and duration
     * labels that hideAllWidget removes.
     */
    override fun changeUiToCompleteShow() {
        mBinding?.tvVideoViews?.visibility = View.VISIBLE
        mBinding?.tvVideoDuration?.visibility = View.VISIBLE
    }

    override fun changeUiToError() {
        mBinding?.tvVideoViews?.visibility = View.VISIBLE
        mBinding?.tvVideoDuration?.visibility = View.VISIBLE
    }

    override fun changeUiToNormal() {
        mBinding?.tvVideoViews?.visibility = View.VISIBLE
        mBinding?.tvVideoDuration?.visibility = View.VISIBLE
    }

    override fun startAfterPrepared() {
    }

    override fun changeUiToPlayingShow() {
    }

    /**
     * Passes false to switchMute whenever the player shows its pause state.
     */
    override fun changeUiToPauseShow() {
        mBinding?.cvVideo?.switchMute(false)
    }

    override fun changeUiToPlayingBufferingShow() {
    }

    override fun changeUiToPreparingShow() {
    }

    override fun hideAllWidget() {
        mBinding?.tvVideoViews?.visibility = View.GONE
        mBinding?.tvVideoDuration?.visibility = View.GONE
    }

    override fun onClickUiToggle() {
        mBinding?.tvVideoViews?.visibility = View.VISIBLE
        mBinding?.tvVideoDuration?.visibility = View.VISIBLE
    }

    /**
     * Resolved through ARouter on first use; when null, tag taps are ignored.
     */
    private val feedService: IFeedService? by lazy {
        ARouter.getInstance().navigation(IFeedService::class.java)
    }

    /**
     * Resolved through ARouter on first use; when null, progress is neither saved nor restored and
     * initVideo seeks to 0.
     */
    private val videoService: IVideoService? by lazy {
        ARouter.getInstance().navigation(IVideoService::class.java)
    }

    /**
     * For contentType 3 it records the playing item and saves the current position before leaving;
     * both branches then open the same destination.
     */
    private fun jumpFullscreen() {
        mBean?.run {
            if (this.contentType == 3) {
                Utils.setPlayingItem(mPosition, this)
                videoService?.setVideoProgress(
                    this.media?.url,
                    mBinding?.cvVideo?.currentPositionWhenPlaying ?: 0L
                )
                jumpClueDetail(roboColumn?.goodsLink, id)
            } else {
                jumpClueDetail(roboColumn?.goodsLink, id)
            }
        }
    }

    /**
     * A null or empty link opens the built-in detail route with the item id; any other link is
     * parsed as a URI and routed as-is.
     */
    private fun jumpClueDetail(goodsLink: String?, id: Long) {
        if (goodsLink.isNullOrEmpty()) {
            ARouter.getInstance()
                .build("/news/clue/detail")
                .withLong("id", id)
                .navigation()
        } else ARouter.getInstance()
            .build(goodsLink.toUri())
            .navigation()
    }

    /**
     * Opens the column home route, passing the bean's own id as columnId; does nothing without a
     * bean.
     */
    private fun jumpTopicPage() {
        mBean?.run {
            ARouter.getInstance()
                .build("/news/clue/column/home")
                .withLong("columnId", id)
                .navigation()
        }
    }
}
