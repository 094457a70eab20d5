/*
 * Header section of a card. It supplies a view, holds its model and emits clicks. bindShareViewId
 * receives the content container's id, or null.
 */
package com.calnetor.irr.home.main.clue.v6.cards.base

import android.view.View

import com.calnetor.irr.home.main.clue.v6.model.BaseCardModel

import io.reactivex.Observable

interface IHeader <HM : BaseCardModel> {
    fun getHeaderView(): View?

    fun setData(data: HM?)

    fun bindShareViewId(id: Int?)

    fun clickCell(): Observable<Any>?

    fun getData(): HM?

}
