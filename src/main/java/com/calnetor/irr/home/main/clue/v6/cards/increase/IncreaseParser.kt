/*
 * Builds the footer for a feed card from the normal parser's footer, replacing its title with
 * markdown text made from the item's content. The content is parsed as JSON into TagsMessageBean.
 * Opening the content goes to the fixed route "/box/main" instead of an item-specific page.
 */
package com.calnetor.irr.home.main.clue.v6.cards.increase

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_utils.parse.GsonUtils
import com.calnetor.irr.rrp_api.feed.bean.FeedListBean
import com.calnetor.irr.home.main.clue.v6.cards.normal.NormalParser
import com.calnetor.irr.home.main.clue.v6.model.NormalFooterModel
import com.calnetor.irr.home.main.clue.v6.model.TagsMessageBean
import com.calnetor.irr.home.main.clue.v6.utils.HomeCardUtils

class IncreaseParser : NormalParser() {

    override fun obtainFooterModel(): NormalFooterModel? {
        return bean?.let {
            parseFooterModel(it)
        }
    }

    private fun parseFooterModel(bean: FeedListBean.DataBean.ListBean): NormalFooterModel? {
        // contentPreview is used only when content is null; a blank content gives no footer.
        val content = bean.content ?: bean.contentPreview
        return if (!content.isNullOrBlank()) {
            try {
                val markdownBean = GsonUtils.changeGsonToBean(content, TagsMessageBean::class.java)
                // A null footer from the parent gives null here too.
                super.obtainFooterModel()?.apply {
                    title = HomeCardUtils.formatMarkdownContent(markdownBean)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else {
            null
        }
    }

    override fun jumpContentPage() {
        ARouter.getInstance().build("/box/main").navigation()
    }
}
