package com.calnetor.iia.news.clue.detail

import com.calnetor.irr.rrp_api.feed.IFeedService
import io.reactivex.functions.Consumer

/**
 * Records that the feed of the given id was shown.
 */
internal class FeedCardDetailExposureRecord(private val feedService: IFeedService) : Consumer<Long> {
    override fun accept(feedId: Long) {
        feedService.recordClueExposure(listOf(feedId))
    }
}
