/*
 * Builds the footer and the click navigation for a card whose payload is a JSON string held in the
 * list bean's content or contentPreview. The footer reuses the model from NormalParser but
 * replaces its title with markdown formatted from the payload, parsed as TagsMessageBean. A click
 * reads the payload's type field to choose the inner tab opened through ARouter.
 */
package com.calnetor.irr.home.main.clue.v6.cards.demon

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_utils.parse.GsonUtils
import com.calnetor.irr.rrp_api.feed.bean.FeedListBean
import com.calnetor.irr.home.main.clue.v6.cards.normal.NormalParser
import com.calnetor.irr.home.main.clue.v6.model.NormalFooterModel
import com.calnetor.irr.home.main.clue.v6.model.TagsMessageBean
import com.calnetor.irr.home.main.clue.v6.utils.HomeCardUtils
import org.json.JSONObject

class DemonStockParser : NormalParser() {

    override fun obtainFooterModel(): NormalFooterModel? {
        if (bean != null) {
            return parseFooterModel(bean!!)
        }
        return null
    }

    override fun jumpContentPage() {
        try {
            val feedBean = bean?.content ?: bean?.contentPreview ?: ""
            val json = JSONObject(feedBean)
            var type = 0
            // A type of demonStockReview selects inner tab 1. demonStockCatch, any other value or
            // a missing type field all leave it at 0.
            if (json.has("type")) {
                val bType = json.getString("type")
                if ("demonStockReview" == bType) {
                    type = 1
                }else if ("demonStockCatch" == bType) {
                    type = 0
                }
            }
            ARouter.getInstance().build("/box/main")
                    .withInt("tab", 1)
                    .withInt("innerTab", type)
                    .navigation()
        }catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun parseFooterModel(bean: FeedListBean.DataBean.ListBean): NormalFooterModel? {
        var model: NormalFooterModel? = null
        // content wins over contentPreview. A null or blank payload returns null before the
        // parent's model is even built.
        val feedBean = bean.content ?: bean.contentPreview
        if (feedBean.isNullOrBlank()) {
            return model
        }
        try {
            val bean = GsonUtils.changeGsonToBean(feedBean, TagsMessageBean::class.java)
            model = super.obtainFooterModel()
            model?.title = HomeCardUtils.formatMarkdownContent(bean)
        } catch (e: Exception) {
            e.printStackTrace()
            model = null
        }
        return model
    }
}
