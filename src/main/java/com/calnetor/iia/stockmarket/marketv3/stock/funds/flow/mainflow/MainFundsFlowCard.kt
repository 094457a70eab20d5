/*
 * Shows the main funds net flow as a headline value plus a one-row bar chart, fed by a view
 * model's LiveData. Assigning viewModel subscribes an observer. The observer either fills the
 * headline and builds a fresh adapter, or swaps the content group for the empty view. The child
 * views it touches are bound in onViewCreated, and are null until then, so updates are skipped.
 * InnerChartAdapter draws each item as a single bar above or below the axis, scaled by its
 * percent.
 */
package com.calnetor.iia.stockmarket.marketv3.stock.funds.flow.mainflow

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.iia.module_common.base.card.BaseStatusCardView
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.marketv3.stock.funds.flow.StockFundsFlowViewModel
import com.calnetor.iia.stockmarket.utils.MarketViewUtils
import skin.support.widget.SkinCompatTextView

/**
 * @Des 主力资金流向
 */
class MainFundsFlowCard @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet
) : BaseStatusCardView(context, attrs) {

    /**
     * Each assignment adds another observer, with the card's context cast to LifecycleOwner, so a
     * context that is not one throws ClassCastException here.
     */
    var viewModel: StockFundsFlowViewModel? = null
        set(viewModel) {
            field = viewModel
            viewModel?.mainFundsFlowResource?.observe(context as LifecycleOwner, Observer { data ->
                if (data != null) {
                    viewGroup?.visibility = View.VISIBLE
                    emptyView?.visibility = View.GONE

                    tvNetFlowValue?.text = data.netFlow.first
                    val colorAndSize = data.netFlow.second
                    tvNetFlowValue?.setTextColor(colorAndSize)

                    val list = data.itemList
                    if (list.isNotEmpty()) {
                        rvChart?.let {
                            // Span count equals the item count, so every item gets one column in a
                            // single row, e.g. 5 items give 5 equal columns.
                            it.layoutManager = GridLayoutManager(it.context, list.size)
                            it.adapter = InnerChartAdapter(list)
                        }
                    } else {
                        // A non-null result with no items is treated like missing data and shows
                        // the empty view.
                        viewGroup?.visibility = View.GONE
                        emptyView?.visibility = View.VISIBLE
                    }
                } else {
                    viewGroup?.visibility = View.GONE
                    emptyView?.visibility = View.VISIBLE
                }
            })
        }


    private var viewGroup: Group? = null
    private var emptyView: SkinCompatTextView? = null
    private var tvNetFlowValue: SkinCompatTextView? = null
    private var rvChart: RecyclerView? = null
    override fun getLayout(): Int {
        return R.layout.stockmarket_main_funds_flow_card
    }

    override fun destroy() {

    }

    override fun onViewCreated(view: View?) {
        viewGroup = view?.findViewById(R.id.viewGroup)
        emptyView = view?.findViewById(R.id.emptyView)
        tvNetFlowValue = view?.findViewById(R.id.tvNetFlowValue)
        rvChart = view?.findViewById(R.id.rvChart)
    }


    private class InnerChartAdapter(dataList: List<MainFundsFlowInfo.ItemFlowInfo>, layoutResId: Int = R.layout.stockmarket_item_main_funds_flow_layout)
        : BaseQuickAdapter<MainFundsFlowInfo.ItemFlowInfo, BaseViewHolder>(layoutResId, dataList) {

        /**
         * Full bar height is 68dp converted to pixels, computed on first bind and shared by every
         * row of this adapter.
         */
        private val totalBarHeight by lazy { ScreenUtils.dp2px(68) }

        override fun convert(helper: BaseViewHolder, item: MainFundsFlowInfo.ItemFlowInfo) {
            var bgBar: View? = null
            // Positive items use the top bar and its value label, and negative ones the bottom
            // pair; bgBar keeps whichever bar is then sized below.
            if (item.isPositive) {
                helper.setGone(R.id.topBar, true)
                        .setGone(R.id.tvTopValue, true)
                        .setGone(R.id.bottomBar, false)
                        .setGone(R.id.tvBottomValue, false)


                        .setText(R.id.tvTopValue, item.value)
                        .setText(R.id.tvDate, item.date)

                bgBar = helper.getView<View>(R.id.topBar)
            } else {
                helper.setGone(R.id.topBar, false)
                        .setGone(R.id.tvTopValue, false)
                        .setGone(R.id.bottomBar, true)
                        .setGone(R.id.tvBottomValue, true)

                        .setText(R.id.tvBottomValue, item.value)
                        .setText(R.id.tvDate, item.date)

                bgBar = helper.getView<View>(R.id.bottomBar)
            }

            // Bar height is a fraction of the full height, e.g. 204px × 0.5 = 102px; truncation to
            // Int can yield 0 for tiny percents, which is then forced to 1px so a nonzero value
            // still shows a sliver.
            val height = (totalBarHeight * item.percent).toInt()
            if (item.percent > 0) {
                bgBar?.let {
                    it.visibility = View.VISIBLE
                    it.layoutParams?.let { params ->
                        params.height = if (height != 0) height else 1
                    }
                }
            } else {
                // A zero or negative percent hides the bar entirely and resets the top label to
                // the neutral theme color.
                bgBar?.visibility = View.GONE
                helper.setTextColor(R.id.tvTopValue, MarketViewUtils.getMarketThemeColor(0.0))
            }
        }
    }
}
