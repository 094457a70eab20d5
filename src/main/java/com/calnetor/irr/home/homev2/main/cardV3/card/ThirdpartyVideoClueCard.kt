/*
 * Shows one home-feed item in a ThirdpartyVideoView. setBean first passes the item to the base
 * card, then fills a fresh ListBean field by field with the parts the player reads and hands it,
 * with the item's position, to the view. onViewCreated sets the player's trackBlock so that a tap
 * reports the card's bean through HomeTrackUtils.clickFeedCard. The player is looked up by id on
 * every access, so each call through it is skipped when that lookup gives null.
 */
package com.calnetor.irr.home.homev2.main.cardV3.card

import android.content.Context
import android.view.View

import com.calnetor.irr.rrp_api.feed.bean.FeedListBean.DataBean.ListBean
import com.calnetor.iia.video.pages.video.view.ThirdpartyVideoView
import com.calnetor.irr.home.R
import com.calnetor.irr.home.main.clue.common.cards.BaseHomeCardV2
import com.calnetor.irr.home.utils.HomeTrackUtils
import com.calnetor.irr.rrp_api.feed.bean.FeedListBean

class ThirdpartyVideoClueCard(context: Context) : BaseHomeCardV2(context) {

    /**
     * Layout resource for this card; videoPlayer looks up R.id.video_player inside it, so a layout
     * without that id leaves every player call a no-op.
     */
    override fun getLayout(): Int {
        return R.layout.home_item_thirdparty_video_clue_card_layout
    }

    override fun onViewCreated(view: View) {
        videoPlayer?.apply {
            // Both lambda arguments are ignored; getBean() is read at the moment of the tap, so
            // the report carries whatever bean the card holds then, not the one present when the
            // view was created.
            trackBlock = { _, _ ->
                HomeTrackUtils.clickFeedCard(this@ThirdpartyVideoClueCard.getBean())
            }
        }
    }

    override fun setBean(bean: ListBean) {
        // The base card receives the untouched source bean before the copy is built; only the
        // player gets the copy.
        super.setBean(bean)
        // A new bean is filled instead of passing the source on, so any field not set below keeps
        // ListBean's default in what the player sees.
        val curBean = FeedListBean.DataBean.ListBean()
        curBean.apply {
            id = bean.id
            contentType = bean.contentType
            title = bean.title
            link = bean.link
            clickNum = bean.clickNum
            // A RoboColumnBean is always created; a null source column gives id 0L and null
            // strings rather than a null roboColumn.
            FeedListBean.DataBean.ListBean.RoboColumnBean().let {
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
            // Never null: a null or empty source list yields an empty list.
            targetList = obtainTargetList(bean.targetList)
            // As with roboColumn, a missing media still yields a MediaBean, with 0 for the numbers
            // and null for name, originId and url.
            FeedListBean.DataBean.ListBean.MediaBean().let {
                it.duration = bean.media?.duration ?: 0
                it.height = bean.media?.height ?: 0
                it.name = bean.media?.name
                it.originId = bean.media?.originId
                it.size = bean.media?.size ?: 0
                it.type = bean.media?.type ?: 0
                it.url = bean.media?.url
                it.width = bean.media?.width ?: 0
                media = it
            }
            imgUrls = bean.imgUrls
            // The first source relatedGoods becomes a one-element list. The list has that one
            // entry even when the source is null.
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
            // materialList always becomes a one-element list carrying only the first source item's
            // imgUrl; with no source item, that imgUrl is null.
            FeedListBean.DataBean.ListBean.MaterialListBean().let {
                it.imgUrl = bean.materialList?.getOrNull(0)?.imgUrl
                materialList = listOf(it)
            }
            isThumbsUp = bean.isThumbsUp
            thumbsUpCount = bean.thumbsUpCount
            publishTime = bean.publishTime
        }
        // The position comes from the source bean, since curBean is never given one here.
        videoPlayer?.setVideoBean(bean.position, curBean)
    }

    /**
     * Not cached: each read repeats findViewById.
     */
    val videoPlayer: ThirdpartyVideoView?
        get() = findViewById(R.id.video_player)

    override fun destroy() {

    }

    /**
     * Maps source BullishBean entries to new FeedListBean BullishBean objects, one per entry in
     * source order, copying fields one by one; for example, two entries in give a two-element
     * result.
     */
    private fun obtainTargetList(targetList: List<ListBean.BullishBean>?): List<FeedListBean.DataBean.ListBean.BullishBean> {
        val result = mutableListOf<FeedListBean.DataBean.ListBean.BullishBean>()
        // isNullOrEmpty also smart-casts targetList to non-null for the forEach below.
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
