/*
 * Default ICardParser that stores the feed item in bean and returns no header, content or footer
 * model, so subclasses override only the sections they build.
 */
package com.calnetor.irr.home.main.clue.v6.cards.base

import com.calnetor.irr.rrp_api.feed.bean.FeedListBean
import com.calnetor.irr.home.main.clue.v6.ICardParser
import com.calnetor.irr.home.main.clue.v6.model.BaseCardModel

open class BaseCardParser : ICardParser {
    override var bean: FeedListBean.DataBean.ListBean? = null

    override fun obtainHeaderModel(): BaseCardModel? {
        return null
    }

    override fun obtainContentModel(): BaseCardModel? {
        return null
    }

    override fun obtainFooterModel(): BaseCardModel? {
        return null
    }

    /**
     * Does nothing unless a subclass overrides it.
     */
    open fun jumpContentPage() {

    }
}
