/*
 * Shows a list of video items as full-screen pager pages and routes every user action on a page
 * back to the owner through one callback. Each bind fills the page's texts and icons, resets each
 * view whose visibility depends on the item, and attaches click handlers that pass an action type
 * and the item to `actionBlock`. The bind then configures the page's video player through a
 * builder kept on the view holder. Before it leaves for the detail page or the horizontal player,
 * it stores the current playback position with the video service so that playback can resume from
 * that point.
 */
package com.calnetor.iia.video.fullscreen

import android.animation.Animator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.calnetor.iia.video.R
import com.calnetor.iia.video.databinding.VideoItemPagerLayoutBinding
import com.calnetor.iia.video.fullscreen.info.VideoActionEnum
import com.calnetor.iia.video.fullscreen.info.VideoItemInfo
import com.calnetor.irr.rrp_api.video.IVideoService
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer

/**
 * `videoList` is read directly by `getItemCount` and `onBindViewHolder`. Star state, counts and
 * navigation for most actions are left to `actionBlock`, which receives the action type with the
 * item it came from.
 */
class VideoPagerAdapterV2(
    val videoList: MutableList<VideoItemInfo> = mutableListOf(),
    val actionBlock: ((VideoActionEnum, VideoItemInfo) -> Unit)
) : RecyclerView.Adapter<VideoPagerAdapterV2.VideoViewHolder>() {

    class VideoViewHolder(val binding: VideoItemPagerLayoutBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * One builder exists for each holder and is reused across binds. Each bind sets every
         * option again and then builds it into the player.
         */
        var gsyVideoOptionBuilder: GSYVideoOptionBuilder? = GSYVideoOptionBuilder()

        companion object {
            // All holders share this play tag. Together with the play position passed on each
            // bind, it tells the player library which list item a player belongs to.
            const val TAG = "VideoViewHolderTag"
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder {
        // The view is inflated with `attachToRoot` set to false because RecyclerView attaches item
        // views itself.
        val binding = VideoItemPagerLayoutBinding.bind(
            LayoutInflater.from(parent.context).inflate(
            R.layout.video_item_pager_layout, parent, false)
        )
        // This is set once when the holder is created, not on every bind.
        binding.videoPlayer.setControlBarBottomMargin(10)
        return VideoViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return videoList.size
    }

    override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {
        // If the position is out of range, nothing is bound and the holder keeps its earlier
        // content.
        videoList.getOrNull(position)?.let { itemInfo ->
            with(holder.binding) {
                tvAuthor.text = "@${itemInfo.author}"
                tvTitle.text = itemInfo.title
                tvUpdateTime.text = itemInfo.updateTime
                tvStars.text = itemInfo.starCount
                ivStar.setImageResource(
                    if (itemInfo.isStar) R.drawable.video_ic_star else R.drawable.video_ic_unstar
                )
                videoPlayer.fullscreenButton?.visibility = View.GONE
                val authorListener: (View) -> Unit = {
                }
                tvAuthor.setOnClickListener(authorListener)

                // Holders are recycled, so old listeners are removed first. Otherwise each bind
                // would stack another end listener on the same view.
                ivStar.removeAllAnimatorListeners()
                ivStar.addAnimatorListener(object : Animator.AnimatorListener{
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                    // When the star animation ends, the icon settles on the static starred image.
                    override fun onAnimationEnd(animation: Animator) {
                        ivStar.setImageResource(R.drawable.video_ic_star)
                    }
                })
                // The icon changes at once, based on `isStar` at the moment of the click. The
                // count is read again after the callback, so it updates on screen only if
                // `actionBlock` has already changed `starCount` by then.
                ivStar.setOnClickListener {
                    if (itemInfo.isStar) {
                        ivStar.setImageResource(R.drawable.video_ic_unstar)
                    } else {
                        // 播放动画更改状态
                        ivStar.setAnimation(R.raw.video_star)
                        ivStar.playAnimation()
                    }
                    actionBlock.invoke(VideoActionEnum.LIKE_ACTION, itemInfo)
                    tvStars.text = itemInfo.starCount
                }

                btnShare.setOnClickListener {
                    actionBlock.invoke(VideoActionEnum.SHARE_ACTION, itemInfo)
                }
                btnSpeed.setOnClickListener {
                    actionBlock.invoke(VideoActionEnum.SPEED_ACTION, itemInfo)
                }
                // Both branches set visibility because a recycled holder may have hidden or shown
                // the button for an earlier item.
                if (itemInfo.isJumpFeed) {
                    btnDetail.visibility = View.GONE
                } else {
                    btnDetail.visibility = View.VISIBLE
                    btnDetail.setOnClickListener {
                        // The position is saved before the action is reported, so the detail
                        // screen can read it.
                        restoreVideoProgress(videoPlayer, itemInfo)
                        actionBlock.invoke(VideoActionEnum.DETAIL_ACTION, itemInfo)
                    }
                }
                if (itemInfo.hasHorizontal) {
                    ivChangeHorizontal.visibility = View.VISIBLE
                    ivChangeHorizontal.setOnClickListener {
                        // If `feedBean` is null, the click does nothing: no progress is saved and
                        // there is no navigation.
                        itemInfo.feedBean?.let {
                            restoreVideoProgress(videoPlayer, itemInfo)
                            ARouter.getInstance()
                                .build("/rrpvideo/horizontal/player")
                                .withObject("videoBean", itemInfo.feedBean)
                                .withString("feedId", itemInfo.feedId)
                                .navigation()
                        }
                    }
                } else {
                    ivChangeHorizontal.visibility = View.GONE
                }
                // Only the first related goods item is shown. If there are none, or no `feedBean`,
                // the goods group is hidden.
                itemInfo.feedBean?.relatedGoods?.firstOrNull()?.let { goods ->
                    groupGoods.visibility = View.VISIBLE
                    tvGoodsName.text = goods.name
                    btnGoodsDetail.setOnClickListener {
                        actionBlock.invoke(VideoActionEnum.RELATED_GOODS_ACTION, itemInfo)
                    }
                } ?: run {
                    groupGoods.visibility = View.GONE
                }
                holder.gsyVideoOptionBuilder
                    ?.setIsTouchWiget(false)
                    ?.setUrl(itemInfo.videoUrl)
                    ?.setThumbImageView(
                        AppCompatImageView(holder.binding.root.context).apply {
                            layoutParams = ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT,
                            )
                            Glide.with(this).load(itemInfo.coverUrl).dontAnimate()
                                .error(R.drawable.video_bg_video_cover_default)
                                .into(this)
                        }
                    )
                    ?.setNeedShowWifiTip(false)
                    ?.setLooping(false)
                    ?.setCacheWithPlay(true)
                    ?.setRotateViewAuto(false)
                    ?.setLockLand(false)
                    ?.setPlayTag(VideoViewHolder.TAG)
                    ?.setShowFullAnimation(true)
                    ?.setPlayPosition(position)
                    ?.setVideoAllCallBack(object : GSYSampleCallBack() {
                        // This reports a tap on the start icon, so the owner can react to the user
                        // starting playback.
                        override fun onClickStartIcon(url: String?, vararg objects: Any?) {
                            actionBlock.invoke(VideoActionEnum.PLAY_ACTION, itemInfo)
                        }

                        // Looping is off, so this fires once when the video reaches its end.
                        override fun onAutoComplete(url: String?, vararg objects: Any?) {
                            actionBlock.invoke(VideoActionEnum.AUTO_PLAY_COMPLETED, itemInfo)
                        }
                    })?.build(videoPlayer as StandardGSYVideoPlayer)
            }
        }
    }

    /**
     * 将当前播放进度保存到视频服务
     */
    private fun restoreVideoProgress(videoPlayer: GSYVideoPlayer, itemInfo: VideoItemInfo) {
        // The progress is keyed by `feedBean.media.url`, not by `videoUrl`. If the service lookup
        // returns null, nothing is saved.
        ARouter.getInstance().navigation(IVideoService::class.java)?.setVideoProgress(
            itemInfo.feedBean?.media?.url, videoPlayer.currentPositionWhenPlaying
        )
    }
}
