/*
 * Header section model for a card, built once from the item. It uses the roboColumn name, summary
 * and logo, and formats the publish time relative to now. Items of type 5 get onlyShare set and
 * the tag "工具". shareUrl and shareType start null and are not set here.
 */
package com.calnetor.irr.home.main.clue.v6.model

import com.calnetor.iia.module_common.utils.TimeUtils
import com.calnetor.irr.rrp_api.feed.bean.FeedListBean

class NormalHeaderModel(bean: FeedListBean.DataBean.ListBean?) : BaseCardModel(bean) {
    var onlyShare = bean?.type == 5
    var shareUrl: String? = null
    var shareType: String? = null
    var title = bean?.roboColumn?.name
    var subtitle: String? = bean?.roboColumn?.summary
    var iconUrl = bean?.roboColumn?.logo
    var tag: String? = if (bean?.type == 5) "工具" else null
    var time: String? = if (bean != null) TimeUtils.formatDateByCompareNow(bean.publishTime) else null
}
