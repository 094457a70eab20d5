/*
 * Reuses NormalParser's footer model for industry cards and replaces its title with markdown built
 * from the bean's JSON content. Clicks open a fixed industry route instead of a URL that depends
 * on the bean.
 */
package com.calnetor.irr.home.main.clue.v6.cards.industry

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_utils.parse.GsonUtils
import com.calnetor.irr.rrp_api.feed.bean.FeedListBean
import com.calnetor.irr.home.main.clue.v6.cards.normal.NormalParser
import com.calnetor.irr.home.main.clue.v6.model.NormalFooterModel
import com.calnetor.irr.home.main.clue.v6.model.TagsMessageBean
import com.calnetor.irr.home.main.clue.v6.utils.HomeCardUtils

class IndustryParser : NormalParser() {

    override fun obtainFooterModel(): NormalFooterModel? {
        return bean?.let { parseFooterModel(it) }
    }

    private fun parseFooterModel(it: FeedListBean.DataBean.ListBean): NormalFooterModel? {
        // Prefers content and falls back to contentPreview only when content is null. A blank
        // result means there is no footer.
        val str = it.content ?: it.contentPreview

        if (str.isNullOrBlank()) {
            //内容为空
            return null
        }
        try {
            val result =
                GsonUtils.changeGsonToBean(str, TagsMessageBean::class.java)
            // If the base parser gives null, this returns null, so the title is set only on a
            // footer the base class produced.
            val footerModel = super.obtainFooterModel()
            footerModel?.apply {
                title = HomeCardUtils.formatMarkdownContent(result)
            }
            return footerModel
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * 跳转到内容页
     */
    override fun jumpContentPage() {
        ARouter.getInstance()
            .build("/rotation/industry/main")
            .navigation()
    }
}
