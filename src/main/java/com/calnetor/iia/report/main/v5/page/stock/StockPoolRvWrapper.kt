/*
 * Turns the view model's paged StockPoolBean data into a divided list of StockPoolItemView cards,
 * on top of BaseCardRvWrapper's recycler view and pull-to-refresh. Construction adds the divider
 * and, when asked, schedules a single preload off the calling thread. refresh starts
 * pull-to-refresh automatically.
 */
package com.calnetor.iia.report.main.v5.page.stock

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.iia.module_common.base.card.BaseCardView
import com.calnetor.iia.module_common.base.viewmodel.BasePageViewModel
import com.calnetor.iia.module_common.base.wrapper.BaseCardRvWrapper
import com.calnetor.iia.module_common.view.EThemeColor
import com.calnetor.iia.module_common.view.divider.HorizontalDividerItemDecoration
import com.calnetor.iia.report.main.v5.bean.StockPoolBean
import com.calnetor.iia.report.main.v5.widget.StockPoolItemView
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class StockPoolRvWrapper(context: Context, rootView: View, private val viewModel: BasePageViewModel<StockPoolBean>, needPreLoad: Boolean) : BaseCardRvWrapper<StockPoolBean>(context, rootView, EThemeColor.LIGHT, viewModel) {
    override fun createCardView(context: Context, parent: ViewGroup, viewType: Int): BaseCardView {
        return StockPoolItemView(context)
    }

    override fun setCardContent(context: Context, cardView: BaseCardView, bean: StockPoolBean?) {
        // Binding is skipped for any other card type.
        if (cardView is StockPoolItemView) {
            cardView.bindData(bean)
        }
    }

    /**
     * Runs after the base constructor, so recyclerView from the base class can take the 0.5 dp
     * divider.
     */
    init {
        recyclerView?.addItemDecoration(HorizontalDividerItemDecoration.Builder(context)
                .color(Color.parseColor("#e5e5e5")).size(ScreenUtils.dp2px(0.5F)).build())
        if (needPreLoad) {
            preLoadCard()
        }
    }

    private fun preLoadCard() {
        // Emits one value handled on the computation scheduler, so loadPoolViewHolder runs off the
        // calling thread; the subscription is not kept.
        Observable.just(1).observeOn(Schedulers.computation()).subscribe {
            loadPoolViewHolder(0, 1)
        }
    }

    fun refresh() {
        pullToRefresh.autoRefresh(true, 0)
    }
}
