package com.calnetor.irr.home.main.clue.v6.cards.theme

import com.calnetor.irr.home.main.clue.v6.model.BaseCardModel
import com.calnetor.irr.rrp_api.feed.bean.FeedListBean

/**
 * Footer model of the theme share card: its description and the themes with their cover stocks.
 */
class ThemePlateShareModel(bean: FeedListBean.DataBean.ListBean?) : BaseCardModel(bean) {
    var title: String? = null
    var themeList: MutableList<ThemeBean>? = null
}
