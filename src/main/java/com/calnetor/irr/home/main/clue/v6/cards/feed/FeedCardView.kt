/*
 * Specialises NormalCardView for feed cards. The footer slot gets a new FeedFooter on this view's
 * context, and the content slot is null, matching FeedParser, which returns no content model.
 */
package com.calnetor.irr.home.main.clue.v6.cards.feed

import android.content.Context
import com.calnetor.irr.home.main.clue.v6.cards.base.IContent
import com.calnetor.irr.home.main.clue.v6.cards.base.IFooter
import com.calnetor.irr.home.main.clue.v6.cards.normal.NormalCardView
import com.calnetor.irr.home.main.clue.v6.model.NormalContentModel
import com.calnetor.irr.home.main.clue.v6.model.NormalFooterModel

class FeedCardView(ctx: Context) : NormalCardView(ctx) {

    override fun getFooter(): IFooter<NormalFooterModel> = FeedFooter(context)

    override fun getContent(): IContent<NormalContentModel>? = null
}
