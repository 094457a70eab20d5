package com.calnetor.irr.home.main.clue.v6.cards.limitup

import com.calnetor.irr.home.main.clue.v6.model.BaseCardModel
import com.calnetor.irr.rrp_api.feed.bean.FeedListBean
import com.calnetor.irr.rrp_api.forecast.bean.UpDownLimitBean

/**
 * Footer model of the limit-up board card: its markdown title and the up/down limit counts.
 */
class LimitUpBean(bean: FeedListBean.DataBean.ListBean?) : BaseCardModel(bean) {
    var title: String? = null
    var upDownLimit: UpDownLimitBean? = null
}
