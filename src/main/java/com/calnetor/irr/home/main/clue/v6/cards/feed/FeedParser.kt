/*
 * Feed card parser built on NormalParser. It keeps the normal header but relabels one AI paper
 * card type and fills in the share fields, drops the content section, and adds click tracking
 * after the inherited navigation. getJumpUrl, also used for the header's share URL, builds AI
 * paper links from a report id parsed from the card payload through IReportService. It defers to
 * NormalParser for all other card types.
 */
package com.calnetor.irr.home.main.clue.v6.cards.feed

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.module_common.utils.BitmapType
import com.calnetor.irr.rrp_api.feed.bean.FeedListBean
import com.calnetor.irr.home.homev2.main.card.ECardType
import com.calnetor.irr.home.main.clue.recommend.HomeRecommendFeedViewModel
import com.calnetor.irr.home.main.clue.v6.cards.normal.NormalParser
import com.calnetor.irr.home.main.clue.v6.model.NormalContentModel
import com.calnetor.irr.home.main.clue.v6.model.NormalHeaderModel
import com.calnetor.irr.home.main.clue.v6.utils.HomeCardUtils
import com.calnetor.irr.home.utils.HomeTrackUtils
import com.calnetor.irr.rrp_api.report.IReportService

class FeedParser:NormalParser() {

    /**
     * Resolved through ARouter on first use. The type is nullable, so with no service the AI paper
     * branches pass a null URL to getShareUrl.
     */
    private val reportService: IReportService? by lazy {
        ARouter.getInstance().navigation(IReportService::class.java)
    }

    override fun obtainHeaderModel(): NormalHeaderModel? {
        val header = super.obtainHeaderModel()
        if(header != null) {
            val cardType = header.bean?.cardType
            // Only FEED_AI_PAPER_CARD gets the fixed label. FEED_AI_PAPER_LDX_CARD and other types
            // keep the inherited title.
            header.title = if(cardType != null && cardType == ECardType.FEED_AI_PAPER_CARD.type) "脱水研报"
                            else header.title
            header.shareUrl = getJumpUrl(header.bean)
            header.shareType = BitmapType.Content.name
        }
        return header
    }

    override fun obtainContentModel(): NormalContentModel? {
        return null
    }

    override fun jumpContentPage() {
        // Without a bean, nothing happens: neither navigation nor tracking.
        val feedBean = bean ?: return
        super.jumpContentPage()
        HomeTrackUtils.clickFeedCard(feedBean)
        HomeTrackUtils.clickFeedTrack(feedBean, false)
    }

    override fun getJumpUrl(bean: FeedListBean.DataBean.ListBean?): String? {
        var jumpUrl: String? = null
        if(bean != null) {
            when(bean.cardType){
                // The two AI paper branches differ only in the symbol passed to the report
                // service. Their payload is content, else contentPreview.
                ECardType.FEED_AI_PAPER_CARD.type -> {
                    try {
                        val feedBean = bean.content ?: bean.contentPreview
                        val reportBean = HomeRecommendFeedViewModel.parseReportBean(feedBean)
                        val reportId: String? = reportBean?.id?.toString()
                        jumpUrl = reportService?.getAiPaperUrlBySymbol("TRUMP_AI_PAPER_D", reportId)
                        jumpUrl = HomeCardUtils.getShareUrl(jumpUrl)
                    }catch (e: Exception){
                        e.printStackTrace()
                        jumpUrl = null
                    }
                }
                ECardType.FEED_AI_PAPER_LDX_CARD.type -> {
                    try {
                        val feedBean = bean.content ?: bean.contentPreview
                        val reportBean = HomeRecommendFeedViewModel.parseReportBean(feedBean)
                        val reportId: String? = reportBean?.id?.toString()
                        jumpUrl = reportService?.getAiPaperUrlBySymbol("TRUMP_AI_PAPER_L", reportId)
                        jumpUrl = HomeCardUtils.getShareUrl(jumpUrl)
                    }catch (e: Exception){
                        e.printStackTrace()
                        jumpUrl = null
                    }
                }
                else -> {
                    jumpUrl = super.getJumpUrl(bean)
                }
            }
        }
        return jumpUrl
    }
}
