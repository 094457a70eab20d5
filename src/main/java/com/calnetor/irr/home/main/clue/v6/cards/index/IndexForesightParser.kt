/*
 * Builds the header, content and footer models for an index-foresight card from the parser's
 * current `bean`, and returns null for each of them when there is no bean. The header and content
 * clicks both call `jumpContentPage`, so they open the same route as the header's share URL. The
 * footer comes from a JSON string whose "type" field picks the branch: "indexForesightChampion"
 * gives a list of champions with formatted labels, and "indexForesightPrediction" gives markdown
 * text. Any other type, or a parse failure, gives no footer.
 */
package com.calnetor.irr.home.main.clue.v6.cards.index

import android.net.Uri
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_utils.parse.GsonUtils
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.utils.BitmapType
import com.calnetor.iia.module_common.utils.NumberFormatUtils
import com.calnetor.irr.rrp_api.feed.bean.FeedListBean
import com.calnetor.irr.home.main.clue.v6.cards.base.BaseCardParser
import com.calnetor.irr.home.main.clue.v6.model.BaseCardModel
import com.calnetor.irr.home.main.clue.v6.model.NormalContentModel
import com.calnetor.irr.home.main.clue.v6.model.NormalHeaderModel
import com.calnetor.irr.home.main.clue.v6.model.TagsMessageBean
import com.calnetor.irr.home.main.clue.v6.utils.HomeCardUtils
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

class IndexForesightParser : BaseCardParser() {
    override fun obtainHeaderModel(): NormalHeaderModel? {
        return bean?.let {
            val result = NormalHeaderModel(it).apply {
                // Reading `jumpUrl` runs its getter again, so the share URL and the jump target
                // are each built fresh from the current base URL.
                shareUrl = jumpUrl
                shareType = BitmapType.Content.name
                clickBlock = { jumpContentPage() }
            }
            result
        }
    }

    override fun obtainContentModel(): NormalContentModel? {
        return bean?.let {
            val result = NormalContentModel(it).apply {
                clickBlock = { jumpContentPage() }
            }
            result
        }
    }

    override fun obtainFooterModel(): BaseCardModel? {
        return bean?.let { parseFooterModel(it) }
    }

    /**
     * 跳转到内容页
     */
    override fun jumpContentPage() {
        ARouter.getInstance().build(Uri.parse(jumpUrl)).navigation()
    }

    private val jumpUrl: String
        get() {
            // If `getShareUrl` returns null, the result falls back to "", and `jumpContentPage`
            // then parses an empty URI.
            return HomeCardUtils.getShareUrl(
                CommonConfig.mRobotWebBaseUrl + "/mall/goods/detail/tools?type=INDEX_FORESIGHT"
            ) ?: ""
        }

    private fun parseFooterModel(it: FeedListBean.DataBean.ListBean): BaseCardModel? {
        // The elvis falls back only on null and not on blank. For example, if content is "" and
        // contentPreview has text, str is "" and the method returns null.
        val str = it.content ?: it.contentPreview

        if (str.isNullOrBlank()) {
            //内容为空
            return null
        }

        try {
            val jsonData = JSONObject(str)
            // A JSON object with no "type" key, or with a type not handled below, skips both
            // branches and reaches the final null.
            if (jsonData.has("type")) {
                val type = jsonData.getString("type")
                if (type == "indexForesightChampion") {
                    val content = jsonData.getString("content")
                    // An anonymous TypeToken subclass keeps the `List<Champion>` element type at
                    // runtime, so Gson builds Champion objects rather than plain maps.
                    val cc = object : TypeToken<List<Champion>>() {}.type
                    val listChampion = GsonUtils.gson().fromJson<List<Champion>>(content, cc)
                    // Each champion is changed in place, which fills in its display strings before
                    // the list is stored in the model.
                    listChampion?.forEach { champion ->
                        parseChampionshipData(champion)
                    }
                    var result = IndexForesightModel(it).apply {
                        this.type = type
                        this.champion = listChampion
                        this.clickBlock = { jumpContentPage() }
                    }
                    return result
                } else if (type == "indexForesightPrediction") {
                    // The whole string str is mapped to TagsMessageBean here, not only its
                    // "content" field.
                    val data = GsonUtils.changeGsonToBean(str, TagsMessageBean::class.java)
                    var result = IndexForesightModel(it).apply {
                        this.type = type
                        this.prediction = HomeCardUtils.formatMarkdownContent(data)
                        this.clickBlock = { jumpContentPage() }
                    }
                    return result
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * 解析排行榜数据
     */
    private fun parseChampionshipData(champion: Champion) {
        champion.apply {
            // A null accChgPct is formatted as 0.0 instead of being skipped.
            accChgPctStr = NumberFormatUtils.anyNumber2StringWithPercentCheckNull(accChgPct ?: 0.0, true)
            // A null or unlisted dimension gives an empty label.
            dimensionStr = when (dimension) {
                "week" -> "周冠军"
                "month" -> "月冠军"
                "quarter" -> "季冠军"
                "year" -> "年冠军"
                else -> ""
            }
        }
    }
}
