package com.calnetor.irr.rrp_api.feed

import com.alibaba.android.arouter.facade.template.IProvider
import com.calnetor.irr.rrp_api.feed.bean.FeedTargetBean

/**
 * Feed (clue) actions that other modules start.
 */
interface IFeedService : IProvider {
    /**
     * Opens what a feed tag or keyword points at.
     */
    fun onTargetClick(bean: FeedTargetBean)

    /**
     * Records that the feeds of these ids were shown.
     */
    fun recordClueExposure(feedIds: List<Long>)
}
