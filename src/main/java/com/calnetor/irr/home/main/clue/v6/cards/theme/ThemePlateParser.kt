/*
 * Builds header, content and footer models for two theme-plate card types, chosen by
 * bean.cardType, from JSON in the item's content or, when that is null, its contentPreview. The
 * plate card reads its title and a report link from that JSON. The share card reads a second JSON
 * string under "content", whose themeList feeds a ThemePlateShareModel footer with rich event text
 * and watchlist flags for each stock. Parse failures are printed, and the affected model becomes
 * null instead of the error propagating. Any other card type gets null models and no tap
 * navigation.
 */
package com.calnetor.irr.home.main.clue.v6.cards.theme

import android.net.Uri
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.text.RichTextUtils
import com.calnetor.iia.module_common.utils.BitmapType
import com.calnetor.iia.module_common.utils.RoundBackgroundColorSpanV2
import com.calnetor.iia.news.R
import com.calnetor.irr.rrp_api.feed.bean.FeedListBean
import com.calnetor.iia.news.common.bean.Stock
import com.calnetor.iia.news.utils.StockUtils
import com.calnetor.irr.home.homev2.main.card.ECardType
import com.calnetor.irr.home.main.clue.v6.cards.base.BaseCardParser
import com.calnetor.irr.home.main.clue.v6.model.BaseCardModel
import com.calnetor.irr.home.main.clue.v6.model.NormalContentModel
import com.calnetor.irr.home.main.clue.v6.model.NormalFooterModel
import com.calnetor.irr.home.main.clue.v6.model.NormalHeaderModel
import com.calnetor.irr.home.main.clue.v6.utils.HomeCardUtils
import com.calnetor.irr.home.main.clue.recommend.HomeRecommendFeedViewModel.ReportBean
import com.calnetor.irr.rrp_api.selfstock.ISelfStockService
import org.json.JSONObject

class ThemePlateParser : BaseCardParser() {

    /**
     * Looked up through ARouter on first access; when it is null, every cover stock counts as not
     * added.
     */
    private val stockService: ISelfStockService? by lazy {
        ARouter.getInstance().navigation(ISelfStockService::class.java)
    }

    override fun obtainHeaderModel(): BaseCardModel? = bean?.let {
        NormalHeaderModel(it).apply {
            // For any card type but the plate card, getJumpUrl passes null to getShareUrl, so this
            // share link comes from that call alone.
            shareUrl = getJumpUrl(it)
            shareType = BitmapType.Content.name
            clickBlock = {
                jumpContentPage()
            }
        }
    }

    override fun obtainContentModel(): BaseCardModel? = bean?.let { bean ->
        try {
            // When both fields are null, the empty string makes JSONObject throw, and the catch
            // below turns that into a null content model.
            val jsonStr = bean.content ?: bean.contentPreview ?: ""
            val json = JSONObject(jsonStr)

            val cardType = bean.cardType
            when (cardType) {
                ECardType.FEED_CORE_THEME_PLATE_CARD.type -> {
                    if(!json.has("title")){//json字段中没有标题字段，不显示
                        return@let null
                    }
                    NormalContentModel(bean).apply {
                        title = json.getString("title")
                        clickBlock = {
                            jumpContentPage()
                        }
                    }
                }

                ECardType.FEED_CORE_THEME_PLATE_SHARE_CARD.type -> {//题材潜力榜分析卡
                    // The share card keeps the bean's own title and shows nothing when it is null
                    // or blank; the JSON above is still parsed, so invalid JSON hides this card
                    // too.
                    bean.title?.takeIf { !it.isBlank() }?.let {
                        NormalContentModel(bean).apply {
                            clickBlock = {
                                jumpContentPage()
                            }
                        }
                    }
                }

                else -> null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    override fun obtainFooterModel(): BaseCardModel? = bean?.let { bean ->
        parseFooterModel(bean)
    }

    /**
     * The plate card gets a plain footer without reading JSON; the share card's footer needs two
     * JSON layers plus fastjson, and any exception there makes the footer null.
     */
    private fun parseFooterModel(bean: FeedListBean.DataBean.ListBean): BaseCardModel? {
        try {
            when (bean.cardType) {
                ECardType.FEED_CORE_THEME_PLATE_CARD.type -> {
                    return NormalFooterModel(bean).apply {
                        clickBlock = {
                            jumpContentPage()
                        }
                    }
                }
                ECardType.FEED_CORE_THEME_PLATE_SHARE_CARD.type -> {
                    val jsonStr = bean.content ?: bean.contentPreview
                    val json = JSONObject(jsonStr)
                    // A missing "content" key gives an empty string, whose JSONObject parse
                    // throws, so the footer becomes null.
                    val contentStr = if (json.has("content")) json.getString("content") else ""
                    val orgJson = JSONObject(contentStr)//题材潜力榜分析卡第二层json

                    //题材列表
                    val themeListStr = if (orgJson.has("themeList")) orgJson.getString("themeList") else ""
                    val themeList = JSON.parseArray(themeListStr, ThemeBean::class.java)
                    themeList.forEach { themeBean ->
                        with(themeBean){
                            // Themes with a blank event keep both eventStr and coverStocks null.
                            if(!event.isNullOrBlank()){
                                eventStr = RichTextUtils.MultiBuilder(Utils.getContext())
                                    .appendSpanList("解读", RoundBackgroundColorSpanV2.Builder()
                                        .backgroundColor(R.color.color_20b13_ebf2ff_light)
                                        .textColor(R.color.color_B13)
                                        .textSize(12f)
                                        .radius(2f)
                                        .padding(2f)
                                        .heightMinus(3f)
                                        .build())
                                    .appendText(" ")//加空格
                                    .appendText(event)//事件
                                    .build()

                                // A null stocks list leaves coverStocks null.
                                coverStocks = stocks?.map { stockBean ->
                                    Stock(
                                        change = stockBean.change,
                                        chgPct = stockBean.chgPct,
                                        lastPrice = stockBean.lastPrice,
                                        shortName = stockBean.secShortName,
                                        suspension = stockBean.suspension,
                                        ticker = stockBean.ticker
                                    ).apply {
                                        //设置自选状态
                                        if (!stockBean.ticker.isNullOrBlank()) {
                                            // Only reached for a non-blank ticker; other stocks
                                            // keep Stock's default isAdded.
                                            isAdded = stockService?.isContainsSelfStock(stockBean.ticker)
                                                    ?: false
                                        }

                                        //处理涨跌幅
                                        chgPctStr = StockUtils.getChgPctWithRichTxt(stockBean.chgPct)
                                    }
                                }
                            }
                        }
                    }
                    val model = ThemePlateShareModel(bean).apply {
                        // The share model's title comes from the second-layer describe field, null
                        // when it is absent, rather than from bean.title.
                        title = if(orgJson.has("describe")) orgJson.getString("describe") else null
                        this.themeList = themeList
                        clickBlock = {
                            jumpContentPage()
                        }
                    }
                    return model
                }
                else -> return null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    override fun jumpContentPage() {
        val cardType = bean?.cardType
        // A null bean or any other card type makes the tap do nothing.
        when (cardType) {
            ECardType.FEED_CORE_THEME_PLATE_CARD.type -> {
                // A null or blank result from getJumpUrl is ignored.
                getJumpUrl(bean)?.takeIf { !it.isBlank() }?.let { url -> ARouter.getInstance().build(Uri.parse(url)).navigation() }
            }
            ECardType.FEED_CORE_THEME_PLATE_SHARE_CARD.type -> {
                ARouter.getInstance().build("/news/theme/potential/list").navigation()
            }
        }
    }

    private fun getJumpUrl(bean: FeedListBean.DataBean.ListBean?): String? {
        // Only the plate card parses its JSON. A parsed ReportBean without linkUrl yields an empty
        // string, while a parse error or any other card type passes null to getShareUrl.
        val linkUrl: String? = try {
            val cardType = bean?.cardType
            var url: String? = null
            if (bean != null && cardType == ECardType.FEED_CORE_THEME_PLATE_CARD.type) {
                val jsonStr = bean.content ?: bean.contentPreview
                url = JSON.parseObject(jsonStr, ReportBean::class.java)?.linkUrl ?: ""
            }
            url
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        return HomeCardUtils.getShareUrl(linkUrl)
    }
}
