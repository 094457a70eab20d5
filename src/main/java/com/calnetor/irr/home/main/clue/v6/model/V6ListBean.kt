/*
 * Feed list item extended with template HTML fields and three optional section models for header,
 * content and footer. Each is typed as BaseCardModel, so any subclass can fill it.
 */
package com.calnetor.irr.home.main.clue.v6.model

import com.calnetor.irr.rrp_api.feed.bean.FeedListBean

class V6ListBean : FeedListBean.DataBean.ListBean() {
    var templateHtmlType: String? = null
    var templateHtmlLabel: String? = null
    var templateHtmlData: String? = null

    var headerModel: BaseCardModel? = null
    var contentModel: BaseCardModel? = null
    var footerModel: BaseCardModel? = null
}
