/*
 * Builds a forecast card view from three parts: the shared normal header and content views, plus a
 * forecast footer. Each getter returns a new view built with this card's context, typed to the
 * model that part renders.
 */
package com.calnetor.irr.home.main.clue.v6.cards.forecasta

import android.content.Context

import com.calnetor.irr.home.main.clue.v6.cards.base.BaseCardView
import com.calnetor.irr.home.main.clue.v6.cards.base.IContent
import com.calnetor.irr.home.main.clue.v6.cards.base.IFooter
import com.calnetor.irr.home.main.clue.v6.cards.base.IHeader
import com.calnetor.irr.home.main.clue.v6.cards.normal.NormalContent
import com.calnetor.irr.home.main.clue.v6.cards.normal.NormalHeader
import com.calnetor.irr.home.main.clue.v6.model.NormalContentModel
import com.calnetor.irr.home.main.clue.v6.model.NormalHeaderModel

class ForecastA9CardView(context: Context): BaseCardView<NormalHeaderModel, NormalContentModel, ForecastFooterModel>(context) {
    override fun getHeader(): IHeader<NormalHeaderModel> {
        return NormalHeader(context)
    }

    override fun getContent(): IContent<NormalContentModel> {
        return NormalContent(context)
    }

    /**
     * ForecastA9Footer reads the parsed forecast held in ForecastFooterModel, so this card suits
     * items for which the parser made that footer model.
     */
    override fun getFooter(): IFooter<ForecastFooterModel> {
        return ForecastA9Footer(context)
    }

}
