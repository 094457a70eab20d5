/*
 * Shows the organisation recommendation page as a RecyclerView of cards. Each ListBean's itemType
 * picks the card view: 0 is the recommend card, 1 is the title, and any other value is a clue
 * item. setCardContent then binds the bean's obj to the matching view. When the wrapper is built
 * with needPreLoad, the view holder pool is filled in advance.
 */
package com.calnetor.iia.fund.topflow.pages.recommend

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.calnetor.iia.fund.common.beans.ListBean
import com.calnetor.iia.fund.common.beans.OrgBean
import com.calnetor.iia.fund.common.beans.OrgClueBean
import com.calnetor.iia.fund.topflow.widget.OrgClueTitleView
import com.calnetor.iia.fund.topflow.widget.OrgClueView
import com.calnetor.iia.fund.topflow.widget.OrgRecommendView
import com.calnetor.iia.module_common.base.bean.BaseListResponse
import com.calnetor.iia.module_common.base.card.BaseCardView
import com.calnetor.iia.module_common.base.viewmodel.BasePageViewModel
import com.calnetor.iia.module_common.base.wrapper.BaseCardRvWrapper
import com.calnetor.iia.module_common.view.EThemeColor

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class OrgClueRvWrapper(
    context: Context,
    rootView: View,
    private val viewModel: BasePageViewModel<ListBean>,
    needPreLoad: Boolean
) : BaseCardRvWrapper<ListBean>(context, rootView, EThemeColor.LIGHT, viewModel) {

    init {
        // Preloading starts as soon as the wrapper is constructed, and only when the caller asks
        // for it.
        if (needPreLoad) {
            preLoadCard()
        }
    }

    override fun setList(list: MutableList<ListBean>?) {
        if (mAdapter != null) {
            // The adapter update is posted to the RecyclerView's message queue rather than applied
            // at once. If the RecyclerView is null, nothing is posted.
            mRecyclerView?.post { mAdapter.setList(list) }
        }
        // An empty or null list leaves visibility unchanged, so this method never hides the list.
        if (!list.isNullOrEmpty()) {
            mRecyclerView?.visibility = View.VISIBLE
        }
    }

    override fun createCardView(context: Context, parent: ViewGroup, viewType: Int): BaseCardView {
        return when (viewType) {
            0 -> OrgRecommendView(context)
            1 -> OrgClueTitleView(context)
            else -> OrgClueView(context)
        }
    }

    override fun getCardType(position: Int, bean: ListBean?): Int {
        // A null bean falls back to type 2, the clue item view.
        return bean?.itemType ?: 2
    }

    override fun setCardContent(context: Context, cardView: BaseCardView, bean: ListBean?) {
        // Binding needs both a clue view and an OrgClueBean payload. Any other pairing leaves the
        // view as it was.
        if (bean != null && cardView is OrgClueView && bean.obj is OrgClueBean) {
            (bean.obj as OrgClueBean).let {
                (cardView as OrgClueView).bindData(bean.position, it, bean.isLastItem)
            }
        }

        if (cardView is OrgRecommendView && bean?.obj is BaseListResponse<*>) {
            // Entries of the response list that are not OrgBean become null in the list passed to
            // the card.
            val list = (bean.obj as BaseListResponse<*>).list?.map { it as? OrgBean }
            cardView.bindData(list)
        }
    }

    // warm up the view holder pool for the recommend card and the clue items
    private fun preLoadCard() {
        // The emission is delivered on a computation thread, so the holder pool for view types 0
        // and 2 is filled off the calling thread.
        Observable.just(1)
            .observeOn(Schedulers.computation())
            .subscribe {
                loadPoolViewHolder(0, 1)
                loadPoolViewHolder(2, 1)
            }
    }
}
