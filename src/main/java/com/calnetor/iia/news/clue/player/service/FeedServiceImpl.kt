/*
 * Routes a tapped feed tag to the matching market page through ARouter, and records the clues that
 * were shown as one exposure tracking entry.
 */
package com.calnetor.iia.news.clue.player.service

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common.tracking.Tracking
import com.calnetor.common.tracking.bean.ExposureTrackInfo
import com.calnetor.irr.rrp_api.feed.IFeedService
import com.calnetor.irr.rrp_api.feed.bean.FeedTargetBean
import org.json.JSONArray
import org.json.JSONObject

/**
 * Feed tag clicks and clue exposure records.
 */
class FeedServiceImpl : IFeedService {

    override fun init(context: Context?) {
    }

    /**
     * A stock opens its detail, an index its index detail, an industry its plate; other tags
     * open nothing.
     */
    override fun onTargetClick(bean: FeedTargetBean) {
        // Without a target id no page can be built, so the click is dropped before the tag is
        // read.
        val id = bean.targetId ?: return
        // The industry page also gets the tag's targetName as its market extra and the fixed type
        // "industry".
        when (bean.tag) {
            "STOCK" -> ARouter.getInstance().build("/stock/detail").withString("ticker", id).navigation()
            "INDEX" -> ARouter.getInstance().build("/stock/index/detail").withString("secId", id).navigation()
            "INDUSTRY" -> ARouter.getInstance().build("/market/plate/detail")
                .withString("id", id)
                .withString("market", bean.targetName)
                .withString("type", "industry")
                .navigation()
        }
    }

    override fun recordClueExposure(feedIds: List<Long>) {
        // An empty list posts no entry, so a screen that showed no clues records nothing.
        if (feedIds.isEmpty()) return
        // All ids go into one entry as a JSON object whose ids array keeps the given order, e.g.
        // [7, 9] gives {"ids":[7,9]}.
        Tracking.INSTANCE.getHelper().addExposureTrackInfo(
            ExposureTrackInfo.Builder()
                .setModuleId(3)
                .setPageId(4)
                .setcTag(2)
                .setcName("线索曝光")
                .setInfo(JSONObject().put("ids", JSONArray(feedIds)).toString())
                .build()
        )
    }
}
