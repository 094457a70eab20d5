package com.calnetor.iia.video.fullscreen.info

import com.calnetor.iia.module_common.manager.time.IiaTimeManager
import com.calnetor.irr.rrp_api.feed.bean.FeedListBean
import java.util.Locale

/**
 * One page of the fullscreen video pager. isStar and starCount follow the like state.
 */
class VideoItemInfo(
    val title: String,
    val author: String,
    var isStar: Boolean,
    val videoUrl: String,
    val feedId: String,
    val updateTime: String,
    var starCount: String,
    val coverUrl: String
) {
    var feedBean: FeedListBean.DataBean.ListBean? = null
    /** Opened from the feed detail, so no detail button. */
    var isJumpFeed: Boolean = false
    var hasHorizontal: Boolean = false

    companion object {
        /**
         * The page of a video feed, sharing the bean; a landscape video (wider than high) gets the
         * horizontal player button.
         */
        fun from(bean: FeedListBean.DataBean.ListBean): VideoItemInfo =
            VideoItemInfo(
                bean.title ?: "",
                bean.authorName ?: "",
                bean.isThumbsUp,
                bean.media?.url ?: "",
                bean.id.toString(),
                IiaTimeManager.format(Locale.CHINA, "MM-dd HH:mm", bean.updateTime),
                bean.thumbsUpCount.toString(),
                bean.materialList?.getOrNull(0)?.imgUrl ?: ""
            ).apply {
                feedBean = bean
                hasHorizontal = (bean.media?.width ?: 0) > (bean.media?.height ?: 0)
            }
    }
}
