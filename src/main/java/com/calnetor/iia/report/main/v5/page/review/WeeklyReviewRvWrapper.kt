/*
 * Adapts the shared card RecyclerView wrapper to the weekly review list: item type 1 becomes a
 * WeeklyReviewContentView bound to a ReportIntroBean and its page position, and any other type
 * becomes a WeeklyReviewTitleView bound to a year string. setList ignores lists while the owner
 * has marked the wrapper invisible, and otherwise posts the adapter update to the RecyclerView.
 */
package com.calnetor.iia.report.main.v5.page.review

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.calnetor.iia.module_common.base.card.BaseCardView
import com.calnetor.iia.module_common.base.viewmodel.BasePageViewModel
import com.calnetor.iia.module_common.base.wrapper.BaseCardRvWrapper
import com.calnetor.iia.module_common.view.EThemeColor
import com.calnetor.iia.report.main.v5.bean.ReportIntroBean
import com.calnetor.iia.report.main.v5.widget.review.WeeklyReviewContentView
import com.calnetor.iia.report.main.v5.widget.review.WeeklyReviewTitleView
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class WeeklyReviewRvWrapper(
    context: Context,
    rootView: View,
    private val viewModel: BasePageViewModel<ListBean>,
    needPreLoad: Boolean
) : BaseCardRvWrapper<ListBean>(context, rootView, EThemeColor.LIGHT, viewModel) {

    /**
     * Starts false, so no list is applied until onVisible is called.
     */
    private var isVisible = false

    fun onInvisible() {
        isVisible = false
    }

    fun onVisible() {
        isVisible = true
    }

    init {
        if (needPreLoad) {
            preLoadCard()
        }
    }

    override fun setList(list: MutableList<ListBean>?) {
        if (!isVisible) {
            return
        }
        mAdapter?.let {
            // Posting runs the adapter update on the RecyclerView's message queue instead of
            // within the setList call.
            mRecyclerView?.post {
                mAdapter.setList(list)
            }
        }
        // Only ever shows the RecyclerView; an empty or null list leaves its current visibility.
        if (!list.isNullOrEmpty()) {
            mRecyclerView?.visibility = View.VISIBLE
        }
    }

    override fun createCardView(context: Context, parent: ViewGroup, viewType: Int): BaseCardView {
        return if (viewType == 1) {
            WeeklyReviewContentView(context)
        } else {
            WeeklyReviewTitleView(context)
        }
    }

    override fun getCardType(position: Int, item: ListBean?): Int {
        // A null item gets type 0, which creates a title card.
        return item?.itemType ?: 0
    }

    override fun setCardContent(context: Context, cardView: BaseCardView, item: ListBean?) {
        val obj = item?.obj
        // Binding happens only when the card class matches the payload type; any mismatch leaves
        // the card unbound.
        if (cardView is WeeklyReviewContentView && item != null && obj is ReportIntroBean) {
            cardView.bindData(item.position, obj)
        } else if (cardView is WeeklyReviewTitleView && obj is String) {
            cardView.bindData(obj)
        }
    }

    private fun preLoadCard() {
        // Requests one holder of each card type on the computation scheduler, off the calling
        // thread.
        Observable.just(1).observeOn(Schedulers.computation()).subscribe {
            loadPoolViewHolder(1, 1) // 内容卡片
            loadPoolViewHolder(0, 1) // 标题卡片
        }
    }
}
