/*
 * Binds pages of PointGetBean from a BasePageViewModel to a card list and draws each item with
 * PointDetailCardView. When needPreLoad is true, it prepares one pooled card on a computation
 * thread. The status view's refresh button opens the points home route with showTaskDialog set to
 * 1; it does not reload the list.
 */
package com.calnetor.irr.balance.points.detail.get

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.module_common.base.card.BaseCardView
import com.calnetor.iia.module_common.base.viewmodel.BasePageViewModel
import com.calnetor.iia.module_common.base.wrapper.BaseCardRvWrapper
import com.calnetor.iia.module_common.view.EThemeColor
import com.calnetor.irr.balance.points.detail.PointDetailCardView
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class PointsGetRvWrapper(
        ctx: Context,
        rootView: View,
        private val viewModel: BasePageViewModel<PointGetBean>,
        needPreLoad:Boolean
) : BaseCardRvWrapper<PointGetBean>(ctx, rootView, EThemeColor.LIGHT, viewModel) {

    init {
        if (needPreLoad) {
            preLoadCard()
        }

        statusView?.setRefreshStatusListener {
            ARouter.getInstance().build("/mall/points/home").withInt("showTaskDialog",1).navigation()
        }
    }


    override fun createCardView(ctx: Context, parent: ViewGroup, viewType: Int): BaseCardView {
        // This uses the wrapper's own context property, not the ctx argument.
        return PointDetailCardView(context)
    }

    override fun setCardContent(ctx: Context, cardView: BaseCardView?, item: PointGetBean) {
        // Cards of any other type are left unbound.
        if (cardView is PointDetailCardView) {
            cardView.bindData(item)

        }
    }

    private fun preLoadCard() {
        // The emitted value is ignored; it only serves to run loadPoolViewHolder on a computation
        // scheduler thread rather than the caller's.
        Observable.just(1)
                .observeOn(Schedulers.computation())
                .subscribe { loadPoolViewHolder(0, 1) }
    }
}
