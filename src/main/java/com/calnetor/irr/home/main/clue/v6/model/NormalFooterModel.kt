/*
 * Footer section model holding the item's title, or null when no item.
 */
package com.calnetor.irr.home.main.clue.v6.model

import com.calnetor.irr.rrp_api.feed.bean.FeedListBean

class NormalFooterModel(bean: FeedListBean.DataBean.ListBean?) : BaseCardModel(bean) {
    var title: String? = bean?.title
}
