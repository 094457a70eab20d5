/*
 * Binds a home-feed item to a VideoCardView by building a new ListBean that copies, field by
 * field, the pieces the card reads, then passing it with the source item's position to
 * setVideoBean. Nested objects for roboColumn, media, relatedGoods and materialList are always
 * created, so absent source data turns into objects with zero or null values instead of null
 * references. onViewCreated installs clickTrack so that a click reports the card's bean via
 * HomeTrackUtils.clickFeedCard. videoPlayer is resolved by id on each use, and every call through
 * it is skipped when that lookup gives null.
 */
package com.calnetor.irr.home.homev2.main.cardV3.card

import android.content.Context
import android.view.View

import com.calnetor.irr.rrp_api.feed.bean.FeedListBean.DataBean.ListBean
import com.calnetor.iia.video.pages.video.view.VideoCardView
import com.calnetor.irr.home.R
import com.calnetor.irr.home.main.clue.common.cards.BaseHomeCardV2
import com.calnetor.irr.home.utils.HomeTrackUtils
import com.calnetor.irr.rrp_api.feed.bean.FeedListBean

class VideoClueCard(context: Context) : BaseHomeCardV2(context) {

    override fun getLayout(): Int {
        return R.layout.home_item_video_clue_card_layout
    }

    override fun onViewCreated(view: View) {
        videoPlayer?.apply {
            // Both lambda arguments are ignored; getBean() is evaluated when the click happens, so
            // the report carries the bean current at that time.
            clickTrack = { _, _ ->
                HomeTrackUtils.clickFeedCard(this@VideoClueCard.getBean())
            }
        }
    }

    override fun setBean(bean: ListBean) {
        // The base class receives the source bean itself before the copy is built.
        super.setBean(bean)
        val curBean = FeedListBean.DataBean.ListBean()
        curBean.apply {
            id = bean.id
            contentType = bean.contentType
            title = bean.title
            link = bean.link
            clickNum = bean.clickNum
            FeedListBean.DataBean.ListBean.RoboColumnBean().let {
                // For a missing roboColumn, id becomes 0L and the text fields null, still inside a
                // non-null RoboColumnBean.
                it.id = bean.roboColumn?.id ?: 0L
                it.name = bean.roboColumn?.name
                it.icon = bean.roboColumn?.icon
                it.desc = bean.roboColumn?.desc
                it.logo = bean.roboColumn?.logo
                it.summary = bean.roboColumn?.summary
                it.goodsLink = bean.roboColumn?.goodsLink
                roboColumn = it
            }
            roboColumnId = bean.roboColumnId
            // Never null: a null or empty targetList yields an empty list.
            targetList = obtainTargetList(bean.targetList)
            FeedListBean.DataBean.ListBean.MediaBean().let {
                it.duration = bean.media?.duration ?: 0
                it.height = bean.media?.height ?: 0
                it.name = bean.media?.name
                it.originId = bean.media?.originId
                it.size = bean.media?.size ?: 0
                it.type = bean.media?.type ?: 0
                // url falls back to an empty string when media or its url is null, while name and
                // originId stay null.
                it.url = bean.media?.url ?: ""
                it.width = bean.media?.width ?: 0
                media = it
            }
            imgUrls = bean.imgUrls
            // The source's first relatedGoods is copied into a list that always holds
            // exactly one Goods, even when the source is null.
            val goods = bean.relatedGoods?.firstOrNull()
            relatedGoods = mutableListOf<FeedListBean.DataBean.ListBean.Goods>().let { list ->
                list.add(FeedListBean.DataBean.ListBean.Goods().let {
                    it.feedId = goods?.feedId ?: 0L
                    it.goodsId = goods?.goodsId ?: 0L
                    it.logo = goods?.logo
                    it.name = goods?.name
                    it.originId = goods?.originId
                    it.publishTime = goods?.publishTime ?: 0L
                    it.status = goods?.status ?: 0
                    it.type = goods?.type ?: 0
                    it
                })
                list
            }
            FeedListBean.DataBean.ListBean.MaterialListBean().let {
                // getOrNull(0) avoids an index error on an empty list; a null or empty
                // materialList still yields one MaterialListBean whose imgUrl is null.
                it.imgUrl = bean.materialList?.getOrNull(0)?.imgUrl
                materialList = listOf(it)
            }
            isThumbsUp = bean.isThumbsUp
            thumbsUpCount = bean.thumbsUpCount
            publishTime = bean.publishTime
        }
        // The position is read from the source bean; curBean never gets one here.
        videoPlayer?.setVideoBean(bean.position, curBean)
    }

    /**
     * Not cached: each read repeats findViewById and gives null if the layout lacks video_player.
     */
    private val videoPlayer: VideoCardView?
        get() = findViewById(R.id.video_player)

    override fun destroy() {

    }

    /**
     * Builds one new BullishBean per source entry in source order, copying fields one by one; for
     * example, three entries in give three out.
     */
    private fun obtainTargetList(targetList: List<ListBean.BullishBean>?): List<FeedListBean.DataBean.ListBean.BullishBean> {
        val result = mutableListOf<FeedListBean.DataBean.ListBean.BullishBean>()
        // The null check also smart-casts targetList to non-null for forEach.
        if (targetList.isNullOrEmpty()) {
            return result
        }

        targetList.forEach {
            FeedListBean.DataBean.ListBean.BullishBean().let { bean ->
                bean.id = it.id
                bean.feedId = it.feedId
                bean.tag = it.tag
                bean.type = it.type
                bean.targetId = it.targetId
                bean.targetName = it.targetName
                bean.secId = it.secId
                bean.lastPrice = it.lastPrice
                bean.chgPct = it.chgPct
                bean.chgPrice = it.chgPrice
                bean.suspension = it.suspension
                bean.targetPrice = it.targetPrice
                bean.chgTarget = it.chgTarget
                bean.relateType = it.relateType
                bean.relateId = it.relateId

                result.add(bean)
            }
        }

        return result
    }
}
