/*
 * Keeps the last feed item bound to the card and, whenever the card becomes visible, passes it
 * back through setBean so that subclass overrides redraw from the stored item.
 */
package com.calnetor.irr.home.homev3.clue.common.cards

import android.content.Context

import com.calnetor.iia.module_common.base.card.BaseStatusCardView
import com.calnetor.irr.rrp_api.feed.bean.FeedListBean

abstract class BaseHomeCardV2(context: Context) : BaseStatusCardView(context) {

    protected var mCardBean: FeedListBean.DataBean.ListBean? = null

    open fun setBean(bean: FeedListBean.DataBean.ListBean) {
        mCardBean = bean
    }

    fun getBean(): FeedListBean.DataBean.ListBean? = mCardBean

    override fun visible() {
        super.visible()
        // Nothing is drawn if no item was ever bound.
        if (mCardBean != null) {
            setBean(mCardBean!!)
        }
    }
}
