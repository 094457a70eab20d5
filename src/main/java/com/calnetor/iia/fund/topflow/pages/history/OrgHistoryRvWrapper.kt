/*
 * Shows view model rows as two kinds of card. getCardType reads each ListBean's itemType,
 * createCardView makes an OrgContentView for type 1 and an OrgTitleView otherwise, and
 * setCardContent binds the payload. A visibility flag, toggled by the host screen, gates setList
 * so that updates arriving while hidden are dropped. It can also warm up view holders for both
 * card kinds off the main thread.
 */
package com.calnetor.iia.fund.topflow.pages.history

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.iia.fund.common.beans.ListBean
import com.calnetor.iia.fund.common.beans.OrgBean
import com.calnetor.iia.fund.topflow.widget.OrgContentView
import com.calnetor.iia.fund.topflow.widget.OrgTitleView
import com.calnetor.iia.module_common.base.card.BaseCardView
import com.calnetor.iia.module_common.base.viewmodel.BasePageViewModel
import com.calnetor.iia.module_common.base.wrapper.BaseCardRvWrapper
import com.calnetor.iia.module_common.view.EThemeColor
import com.calnetor.iia.module_common.view.divider.HorizontalDividerItemDecoration
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class OrgHistoryRvWrapper(context: Context, rootView: View, private val viewModel: BasePageViewModel<ListBean>, needPreLoad: Boolean) :
    BaseCardRvWrapper<ListBean>(context, rootView, EThemeColor.LIGHT, viewModel) {

    private var isVisible = false

    init {
        // Separates rows with 10dp dividers of a fixed colour.
        recyclerView?.addItemDecoration(HorizontalDividerItemDecoration.Builder(context)
            .color(Color.parseColor("#f3f3f3"))
            .size(ScreenUtils.dp2px(10f))
            .build())
        if (needPreLoad) {
            preLoadCard()
        }
    }

    fun onInvisible() {
        isVisible = false
    }

    fun onVisible() {
        isVisible = true
    }

    override fun setList(list: MutableList<ListBean>?) {
        // Lists that arrive while hidden are discarded, not queued, so the adapter keeps its old
        // rows.
        if (!isVisible) return
        if (mAdapter != null) {
            // The adapter update is posted to the view's queue, so the visibility change below
            // happens before the rows change.
            mRecyclerView?.post {
                mAdapter.setList(list)
            }
        }
        // A null or empty list leaves the recycler's visibility as it was.
        if (!list.isNullOrEmpty()) {
            mRecyclerView?.visibility = View.VISIBLE
        }
    }

    override fun createCardView(context: Context, parent: ViewGroup, viewType: Int): BaseCardView {
        return if (viewType == 1) OrgContentView(context) else OrgTitleView(context)
    }

    override fun setCardContent(context: Context, cardView: BaseCardView, bean: ListBean?) {
        val orgBean = bean?.obj
        // Binds only when the card type and payload type agree, for example a type-1 row holding
        // an OrgBean; on a mismatch the card stays unbound.
        if (cardView is OrgContentView && orgBean is OrgBean) {
            bean?.let { cardView.bindData(it.position, orgBean) }
        } else if (cardView is OrgTitleView && orgBean is String) {
            cardView.bindData(orgBean)
        }
    }

    override fun getCardType(position: Int, bean: ListBean?): Int {
        // A null bean maps to type 0, the title card.
        return bean?.itemType ?: 0
    }


    /**
     * 预加载标题和内容卡片
     */
    private fun preLoadCard() {
        Observable.just(1)
            .observeOn(Schedulers.computation())
            .subscribe {
                loadPoolViewHolder(1, 1)
                loadPoolViewHolder(0, 1)
            }
    }
}
