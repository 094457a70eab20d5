/*
 * Turns each PointUseBean page from the view model into a PointDetailCardView through
 * BaseCardRvWrapper, using the light theme. It can preload view holders in the background once it
 * is built.
 */
package com.calnetor.irr.balance.points.detail.use

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.calnetor.iia.module_common.base.card.BaseCardView
import com.calnetor.iia.module_common.base.viewmodel.BasePageViewModel
import com.calnetor.iia.module_common.base.wrapper.BaseCardRvWrapper
import com.calnetor.iia.module_common.view.EThemeColor
import com.calnetor.irr.balance.points.detail.PointDetailCardView
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class PointsUseRvWrapper(
    ctx: Context,
    rootView: View,
    private val viewModel: BasePageViewModel<PointUseBean>,
    needPreLoad: Boolean
) : BaseCardRvWrapper<PointUseBean>(
    ctx,
    rootView,
    EThemeColor.LIGHT,
    viewModel
) {

    init {
        // Runs during construction, before the fragment finishes setting up the wrapper.
        if (needPreLoad) {
            preLoadCard()
        }
    }

    /**
     * Every viewType gets the same card type, built with the wrapper's context rather than
     * parentContext.
     */
    override fun createCardView(parentContext: Context?, parent: ViewGroup?, viewType: Int): BaseCardView {
        return PointDetailCardView(context)
    }

    override fun setCardContent(context: Context?, cardView: BaseCardView?, bean: PointUseBean?) {
        // Any other card type is left unbound.
        if (cardView is PointDetailCardView) {
            cardView.bindData(bean)
        }
    }

    private fun preLoadCard() {
        // Emits one item and calls loadPoolViewHolder on the computation scheduler, so the call
        // happens off the main thread.
        Observable.just(1)
            .observeOn(Schedulers.computation())
            .subscribe {
                loadPoolViewHolder(0, 1)
            }
    }
}
