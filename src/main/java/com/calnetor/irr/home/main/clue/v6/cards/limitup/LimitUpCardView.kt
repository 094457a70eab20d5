/*
 * Builds a limit-up card by pairing the shared normal header and content views with a
 * LimitUpFooter. The content is given the root's side and top padding but no bottom padding.
 */
package com.calnetor.irr.home.main.clue.v6.cards.limitup

import android.content.Context
import com.calnetor.irr.home.main.clue.v6.cards.base.BaseCardView
import com.calnetor.irr.home.main.clue.v6.cards.base.IContent
import com.calnetor.irr.home.main.clue.v6.cards.base.IFooter
import com.calnetor.irr.home.main.clue.v6.cards.base.IHeader
import com.calnetor.irr.home.main.clue.v6.cards.normal.NormalContent
import com.calnetor.irr.home.main.clue.v6.cards.normal.NormalHeader
import com.calnetor.irr.home.main.clue.v6.model.NormalContentModel
import com.calnetor.irr.home.main.clue.v6.model.NormalHeaderModel

class LimitUpCardView(ctx: Context) : BaseCardView<NormalHeaderModel, NormalContentModel, LimitUpBean>(ctx) {
    override fun getHeader(): IHeader<NormalHeaderModel> {
        return NormalHeader(context)
    }

    override fun getContent(): IContent<NormalContentModel> {
        return NormalContent(context).apply {
            // The start, top and end padding are copied from rootView, and the bottom is forced to
            // 0.
            clContainer?.setPadding(rootView.paddingStart, rootView.paddingTop, rootView.paddingEnd, 0)
        }
    }

    override fun getFooter(): IFooter<LimitUpBean> {
        return LimitUpFooter(context)
    }
}
