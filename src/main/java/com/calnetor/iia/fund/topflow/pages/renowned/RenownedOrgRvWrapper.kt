/*
 * Fits the shared card recycler base to OrgBean rows. Each row is an OrgContentView bound with its
 * bean and the position the view model stored on it, and rows are separated by 10dp dividers. List
 * updates go to the adapter on a later pass of the recycler view's message queue. Visibility
 * changes right away. When asked, one pooled view holder is loaded ahead of time on a background
 * thread.
 */
package com.calnetor.iia.fund.topflow.pages.renowned

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.iia.fund.common.beans.OrgBean
import com.calnetor.iia.fund.topflow.widget.OrgContentView
import com.calnetor.iia.module_common.base.card.BaseCardView
import com.calnetor.iia.module_common.base.viewmodel.BasePageViewModel
import com.calnetor.iia.module_common.base.wrapper.BaseCardRvWrapper
import com.calnetor.iia.module_common.view.EThemeColor
import com.calnetor.iia.module_common.view.divider.HorizontalDividerItemDecoration
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class RenownedOrgRvWrapper constructor(
    context: Context,
    rootView: View,
    private val viewModel: BasePageViewModel<OrgBean>,
    needPreLoad: Boolean
) : BaseCardRvWrapper<OrgBean>(context, rootView, EThemeColor.LIGHT, viewModel) {

    init {
        // The recycler view may be null, so the decoration is added through a safe call and is
        // skipped when there is no view.
        with(recyclerView) {
            this?.addItemDecoration(
                HorizontalDividerItemDecoration.Builder(context)
                .color(Color.parseColor("#f3f3f3"))
                .size(ScreenUtils.dp2px(10F)).build()
            )
        }
        if (needPreLoad) {
            preLoadCard()
        }
    }

    override fun setList(list: MutableList<OrgBean>?) {
        mAdapter?.apply {
            // The adapter update is posted, but the visibility change below runs at once. A null
            // or empty list leaves visibility as it was, and the posted update still runs.
            mRecyclerView?.post{
                setList(list)
            }
        }
        if (!list.isNullOrEmpty()) {
            mRecyclerView?.visibility = View.VISIBLE
        }
    }

    override fun createCardView(context: Context, parent: ViewGroup, viewType: Int): BaseCardView {
        return OrgContentView(context)
    }

    override fun setCardContent(context: Context, cardView: BaseCardView, bean: OrgBean?) {
        if (cardView is OrgContentView) {
            // A null bean is bound with position 0.
            cardView.bindData(bean?.position ?: 0, bean)
        }
    }

    private fun preLoadCard() {
        // observeOn makes the subscriber, and so the pool loading, run on a computation thread
        // rather than the caller's thread.
        Observable.just(1).observeOn(Schedulers.computation()).subscribe {
            loadPoolViewHolder(0, 1)
        }
    }
}
