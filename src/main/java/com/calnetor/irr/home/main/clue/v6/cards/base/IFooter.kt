/*
 * Footer section of a card: it supplies a view, holds its model and emits clicks that the card
 * throttles and handles.
 */
package com.calnetor.irr.home.main.clue.v6.cards.base

import android.view.View

import com.calnetor.irr.home.main.clue.v6.model.BaseCardModel

import io.reactivex.Observable

interface IFooter <FM: BaseCardModel>{
    fun getFooterView(): View?

    fun setData(data: FM?)

    fun clickCell(): Observable<Any>?

    fun getData(): FM?

}
