/*
 * Turns one feed list item into the header, content and footer models of a limit-up board card.
 * Each model's click block calls jumpContentPage, which routes to the URL from jumpUrl, and the
 * header also shares that URL as content. The footer is decoded from the item's JSON text: its
 * comment and tags become markdown title text, and its up/down limit counts are copied over. Each
 * obtain method returns null when the base bean is null.
 */
package com.calnetor.irr.home.main.clue.v6.cards.limitup

import android.net.Uri

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_utils.parse.GsonUtils
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.utils.BitmapType
import com.calnetor.irr.rrp_api.feed.bean.FeedListBean
import com.calnetor.irr.home.main.clue.v6.cards.base.BaseCardParser
import com.calnetor.irr.home.main.clue.v6.model.NormalContentModel
import com.calnetor.irr.home.main.clue.v6.model.NormalHeaderModel
import com.calnetor.irr.home.main.clue.v6.model.TagsMessageBean
import com.calnetor.irr.home.main.clue.v6.utils.HomeCardUtils

class LimitUpParser : BaseCardParser() {
    override fun obtainHeaderModel(): NormalHeaderModel? {
        return bean?.let {
            NormalHeaderModel(it).apply {
                shareUrl = jumpUrl
                shareType = BitmapType.Content.name
                clickBlock = { jumpContentPage() }
            }
        }
    }

    override fun obtainContentModel(): NormalContentModel? {
        return bean?.let {
            NormalContentModel(it).apply {
                clickBlock = { jumpContentPage() }
            }
        }
    }


    override fun obtainFooterModel(): LimitUpBean? {
        return bean?.let { parseFooterModel(it) }
    }

    /**
     * 解析footerModel
     */
    private fun parseFooterModel(bean: FeedListBean.DataBean.ListBean): LimitUpBean? {
        // Falls back to contentPreview only when content is null. An empty content string is not
        // replaced and returns null below.
        val content = bean.content ?: bean.contentPreview
        if (content == null || content.isBlank()) return null

        try {
            val tempLimitUpBean = GsonUtils.changeGsonToBean(content, TempTagsMessageBean::class.java)

            return LimitUpBean(bean).apply {
                title = HomeCardUtils.formatMarkdownContent(TagsMessageBean(tempLimitUpBean?.content?.comment, tempLimitUpBean?.tagList))
                upDownLimit = tempLimitUpBean?.content?.upDownLimit
                clickBlock = { jumpContentPage() }
            }

        } catch (e: Exception) {
            // Any parse or formatting failure is only logged, so the card gets no footer.
            e.printStackTrace()
        }

        return null
    }

    override fun jumpContentPage() {
        ARouter.getInstance().build(Uri.parse(jumpUrl)).navigation()
    }

    private val jumpUrl: String
        get() {
            // Rebuilt on every access from the current base URL. A null share URL becomes an empty
            // string.
            val url = "${CommonConfig.mRobotWebBaseUrl}/mall/goods/detail/tools?type=UP_LIMIT_BOARD"
            return HomeCardUtils.getShareUrl(url) ?: ""
        }

}
