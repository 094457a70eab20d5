/*
 * Assembles a standard card from the shared base card view by supplying a NormalHeader,
 * NormalContent and NormalFooter, each built on this view's context. Each getter creates a new
 * instance on every call. Because the class is open, subclasses can override the getters to swap
 * in other parts.
 */
package com.calnetor.irr.home.main.clue.v6.cards.normal

import android.content.Context

import com.calnetor.irr.home.main.clue.v6.cards.base.BaseCardView
import com.calnetor.irr.home.main.clue.v6.cards.base.IContent
import com.calnetor.irr.home.main.clue.v6.cards.base.IFooter
import com.calnetor.irr.home.main.clue.v6.cards.base.IHeader
import com.calnetor.irr.home.main.clue.v6.model.NormalContentModel
import com.calnetor.irr.home.main.clue.v6.model.NormalFooterModel
import com.calnetor.irr.home.main.clue.v6.model.NormalHeaderModel

open class NormalCardView(ctx: Context) : BaseCardView<NormalHeaderModel, NormalContentModel, NormalFooterModel>(ctx) {

    override fun getHeader(): IHeader<NormalHeaderModel> = NormalHeader(context)
    override fun getContent(): IContent<NormalContentModel>? = NormalContent(context)
    override fun getFooter(): IFooter<NormalFooterModel> = NormalFooter(context)

}
