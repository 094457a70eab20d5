/*
 * Turns a feed item into the header, content and footer models of a forecast card. Every model is
 * built only when a bean is set, and each gets a click action that calls jumpContentPage. The
 * footer depends on the card type. Type 9 gets a forecast footer whose data is parsed from the
 * item's JSON content. Type 15 gets a plain footer titled with that content. Any other type gets
 * no footer. Navigation opens the robot forecast page on a tab chosen from the same card type.
 */
package com.calnetor.irr.home.main.clue.v6.cards.forecasta

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.calnetor.iia.module_common.utils.BitmapType
import com.calnetor.irr.rrp_api.feed.bean.FeedListBean
import com.calnetor.irr.home.homev2.main.card.ECardType
import com.calnetor.irr.home.main.clue.v6.CardV6Manager
import com.calnetor.irr.home.main.clue.v6.cards.base.BaseCardParser
import com.calnetor.irr.home.main.clue.v6.model.BaseCardModel
import com.calnetor.irr.home.main.clue.v6.model.NormalContentModel
import com.calnetor.irr.home.main.clue.v6.model.NormalFooterModel
import com.calnetor.irr.home.main.clue.v6.model.NormalHeaderModel
import com.calnetor.irr.home.main.clue.v6.utils.HomeCardUtils
import com.calnetor.irr.rrp_api.forecast.bean.MarketForecastBean

class ForecastAParser : BaseCardParser() {
    override fun obtainHeaderModel(): BaseCardModel? {
        // Null when no bean is set, which leaves the card without a header.
        return bean?.let {
            NormalHeaderModel(it).apply {
                shareUrl = HomeCardUtils.getShareUrl()
                shareType = BitmapType.Content.name
                clickBlock = {
                    jumpContentPage()
                }
            }
        }
    }

    override fun obtainContentModel(): BaseCardModel? {
        return bean?.let {
            NormalContentModel(it).apply {
                clickBlock = {
                    jumpContentPage()
                }
            }
        }
    }

    override fun obtainFooterModel(): BaseCardModel? {
        return bean?.let { bean1 ->
            val cardType = CardV6Manager.getCardType(bean1)
            // Returns null for card types other than 9 and 15.
            when (cardType) {
                ECardType.FEED_FUNCTION_CARD_FORECAST_9.type -> {
                    ForecastFooterModel(bean1).apply {
                        if (!bean1.content.isNullOrBlank()) {
                            // Blank content leaves forecastBean null, and the A9 footer then draws
                            // no forecast data.
                            this.forecastBean = JSON.parseObject(bean1.content, MarketForecastBean::class.java)
                        }
                        clickBlock = {
                            jumpContentPage()
                        }
                    }
                }
                ECardType.FEED_FUNCTION_CARD_FORECAST_15.type -> {
                    NormalFooterModel(bean1).apply {
                        // Here the raw content string is used as text, not parsed as JSON.
                        title = bean1.content
                        clickBlock = {
                            jumpContentPage()
                        }
                    }
                }
                else -> null
            }
        }
    }


    override fun jumpContentPage() {
        bean?.let { bean1 ->
            val postcard = ARouter.getInstance()
                    .build("/robotforecast/main")
            // Type 15 opens tab 2. Every other type, type 9 included, opens tab 0.
            if (CardV6Manager.getCardType(bean1) == ECardType.FEED_FUNCTION_CARD_FORECAST_15.type) {
                postcard.withInt("tab", 2)
            } else {
                postcard.withInt("tab", 0)
            }
            postcard.navigation()
        }
    }
}
