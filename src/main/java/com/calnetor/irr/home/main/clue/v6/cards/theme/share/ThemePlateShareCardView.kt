/*
 * Builds a theme plate share card by giving the base card its layout and three parts: the theme
 * share header, the normal content and the theme share footer. Each getter creates a new part with
 * this view's context on every call.
 */
package com.calnetor.irr.home.main.clue.v6.cards.theme.share

import android.content.Context
import com.calnetor.irr.home.R
import com.calnetor.irr.home.main.clue.v6.cards.base.BaseCardView
import com.calnetor.irr.home.main.clue.v6.cards.base.IContent
import com.calnetor.irr.home.main.clue.v6.cards.base.IFooter
import com.calnetor.irr.home.main.clue.v6.cards.base.IHeader
import com.calnetor.irr.home.main.clue.v6.cards.normal.NormalContent
import com.calnetor.irr.home.main.clue.v6.cards.theme.ThemePlateShareModel
import com.calnetor.irr.home.main.clue.v6.model.NormalContentModel
import com.calnetor.irr.home.main.clue.v6.model.NormalHeaderModel

class ThemePlateShareCardView constructor(ctx: Context)
    : BaseCardView<NormalHeaderModel, NormalContentModel, ThemePlateShareModel>(ctx) {

    override fun getLayout(): Int {
        return R.layout.home_card_v6_theme_plate
    }

    override fun getHeader(): IHeader<NormalHeaderModel> {
        return ThemePlateShareHeader(context)
    }

    override fun getContent(): IContent<NormalContentModel> {
        return NormalContent(context)
    }

    override fun getFooter(): IFooter<ThemePlateShareModel> {
        return ThemePlateShareFooter(context)
    }
}
