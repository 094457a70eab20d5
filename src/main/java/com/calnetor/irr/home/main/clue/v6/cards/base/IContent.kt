/*
 * Content section of a card: it supplies its view, holds its typed model and exposes click events
 * that the card throttles and handles.
 */
package com.calnetor.irr.home.main.clue.v6.cards.base

import android.view.View

import com.calnetor.irr.home.main.clue.v6.model.BaseCardModel

import io.reactivex.Observable

interface IContent <CM : BaseCardModel> {
    fun getContentView(): View?

    fun setData(data: CM?)

    /**
     * A null stream means the card subscribes to no clicks for this section.
     */
    fun clickCell(): Observable<Any>?

    fun getData(): CM?

}
