/*
 * Footer model for type-9 forecast cards. It pairs the feed item with its parsed forecast.
 */
package com.calnetor.irr.home.main.clue.v6.cards.forecasta

import com.calnetor.irr.rrp_api.feed.bean.FeedListBean
import com.calnetor.irr.home.main.clue.v6.model.BaseCardModel
import com.calnetor.irr.rrp_api.forecast.bean.MarketForecastBean

class ForecastFooterModel(bean: FeedListBean.DataBean.ListBean) : BaseCardModel(bean) {
    /**
     * Stays null until the parser fills it from non-blank content.
     */
    var forecastBean: MarketForecastBean? = null
}
