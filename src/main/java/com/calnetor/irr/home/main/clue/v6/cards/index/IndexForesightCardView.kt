/*
 * Builds an index-foresight card from the shared normal header and content views and a dedicated
 * footer. The third type argument ties the footer to IndexForesightModel. Each factory returns a
 * new view on the card's context. Only the footer differs from a normal card.
 */
package com.calnetor.irr.home.main.clue.v6.cards.index

import android.content.Context

import com.calnetor.irr.home.main.clue.v6.cards.base.BaseCardView
import com.calnetor.irr.home.main.clue.v6.cards.base.IContent
import com.calnetor.irr.home.main.clue.v6.cards.base.IFooter
import com.calnetor.irr.home.main.clue.v6.cards.base.IHeader
import com.calnetor.irr.home.main.clue.v6.cards.normal.NormalContent
import com.calnetor.irr.home.main.clue.v6.cards.normal.NormalHeader
import com.calnetor.irr.home.main.clue.v6.model.NormalContentModel
import com.calnetor.irr.home.main.clue.v6.model.NormalHeaderModel

class IndexForesightCardView(ctx: Context) : BaseCardView<NormalHeaderModel, NormalContentModel, IndexForesightModel>(ctx) {
    override fun getHeader(): IHeader<NormalHeaderModel> {
        return NormalHeader(context)
    }

    override fun getContent(): IContent<NormalContentModel> {
        return NormalContent(context)
    }

    override fun getFooter(): IFooter<IndexForesightModel> {
        return IndexForesightFooter(context)
    }
}
