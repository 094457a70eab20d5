/*
 * Loads one card's result in the subclass's start and refresh, and exposes it as LiveData.
 */
package com.calnetor.iia.stockmarket.chat.cards

import androidx.lifecycle.MutableLiveData

abstract class BaseChatViewModel<Result>(
    val bindData: BaseCardBean? = null
) {
    val model = MutableLiveData<Result?>()

    abstract fun start()

    abstract fun refresh()

    fun setContentData(bean: Result?) {
        // postValue lets subclasses publish from any thread.
        model.postValue(bean)
    }
}
