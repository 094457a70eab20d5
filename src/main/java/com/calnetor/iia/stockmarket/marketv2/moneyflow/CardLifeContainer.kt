package com.calnetor.iia.stockmarket.marketv2.moneyflow

import android.view.View
import com.calnetor.common_view.inter.view.ILifeView
import com.calnetor.iia.module_common.base.wrapper.LifeContainerWrapper

/**
 * The money flow page's cards: each card shown or hidden is reported to the page's view model.
 */
class CardLifeContainer(private val activity: MarketMoneyFlowActivity, rootView: View) :
    LifeContainerWrapper(rootView) {

    override fun onCardStatusChanged(lifeView: ILifeView?, visible: Boolean) {
        lifeView?.let { activity.viewModel?.onCardVisibleChanged(it.javaClass, visible) }
    }
}
