/*
 * Card contract: getters supply optional header, content and footer sections, and compose() places
 * them into the card's view.
 */
package com.calnetor.irr.home.main.clue.v6.cards.base

import com.calnetor.irr.home.main.clue.v6.model.BaseCardModel

interface ICardView <HM : BaseCardModel, CM : BaseCardModel, FM : BaseCardModel>{
    fun getHeader(): IHeader<HM>?

    fun getContent() : IContent<CM>?

    fun getFooter() : IFooter<FM>?

    fun compose()

}
