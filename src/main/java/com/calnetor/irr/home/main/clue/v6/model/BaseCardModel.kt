/*
 * Base for card section models, holding an optional feed item and click callback.
 */
package com.calnetor.irr.home.main.clue.v6.model

import com.calnetor.irr.rrp_api.feed.bean.FeedListBean

open class BaseCardModel(val bean: FeedListBean.DataBean.ListBean?) {
   var clickBlock: (() -> Unit)? = null
}
