/*
 * Card model with the footer's fields: type picks champion or prediction mode, and the matching
 * field supplies its data.
 */
package com.calnetor.irr.home.main.clue.v6.cards.index

import com.calnetor.irr.rrp_api.feed.bean.FeedListBean
import com.calnetor.irr.home.main.clue.v6.model.BaseCardModel

class IndexForesightModel(bean: FeedListBean.DataBean.ListBean) : BaseCardModel(bean) {
    var champion: List<Champion>? =null

    var prediction: String? = null
    var type: String? =null
}
