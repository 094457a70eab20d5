/*
 * Card showing a stock's main-fund flow: a headline net-flow value and a row of bar columns, one
 * per item, or an empty message when there is no data. It gets a StockFundsFlowViewModel either
 * from a hosting FragmentActivity in onViewCreated or through the viewModel setter. Both paths
 * observe mainFundsFlowResource with the hosting context as lifecycle owner. Each update switches
 * between viewGroup and emptyView and rebuilds the chart's grid and InnerChartAdapter from the
 * item list. The adapter scales each bar from a fixed 68dp height.
 */
package com.calnetor.iia.stockmarket.stockdiagnose.v2.subpage.shorttt.funds

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.iia.module_common.base.card.BaseStatusCardView
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.marketv3.stock.funds.flow.StockFundsFlowViewModel
import com.calnetor.iia.stockmarket.marketv3.stock.funds.flow.mainflow.MainFundsFlowInfo
import com.calnetor.iia.stockmarket.utils.MarketViewUtils

/**
 * 量化诊断 - 主力动向
 */
class MainFundsFlowCard(context: Context, attrs: AttributeSet) : BaseStatusCardView(context, attrs) {

    /**
     * These views are found in onViewCreated; until then they are null and every update to them is
     * skipped through the safe calls.
     */
    private var viewGroup: Group? = null
    private var emptyView: AppCompatTextView? = null
    private var tvNetFlowValue: AppCompatTextView? = null
    private var rvChart: RecyclerView? = null

    /**
     * Assigning a non-null model registers an observer with the hosting context, which must be a
     * LifecycleOwner or the cast throws ClassCastException; assigning null only clears the field.
     */
    var viewModel: StockFundsFlowViewModel? = null
        set(value) {
            field = value
            if (value != null) {
                value.mainFundsFlowResource?.observe(context as LifecycleOwner) {
                    if (it != null) {
                        viewGroup?.visibility = View.VISIBLE
                        emptyView?.visibility = View.GONE
                        // netFlow pairs the display text (first) with its text color (second).
                        tvNetFlowValue?.let { tv ->
                            tv.text = it.netFlow.first
                            tv.setTextColor(it.netFlow.second)
                        }
                        // The span count equals the item count, so each item gets one equal-width
                        // column in a single row; for example, 5 items give 5 spans. The non-empty
                        // check matters because GridLayoutManager rejects a span count below 1.
                        if (it.itemList.isNotEmpty()) {
                            val spanCount = it.itemList.size
                            rvChart?.let { rv ->
                                rv.layoutManager = GridLayoutManager(rv.context, spanCount)
                                rv.adapter = InnerChartAdapter(it.itemList)
                            }
                        } else {
                            // An object with an empty item list is shown the same way as null.
                            viewGroup?.visibility = View.GONE
                            emptyView?.visibility = View.VISIBLE
                        }
                    } else {
                        viewGroup?.visibility = View.GONE
                        emptyView?.visibility = View.VISIBLE
                    }
                }
            }
        }

    override fun getLayout(): Int {
        return R.layout.stock_diagnose_main_funds_flow_card
    }

    override fun onViewCreated(view: View?) {
        viewGroup = view?.findViewById(R.id.viewGroup)
        emptyView = view?.findViewById(R.id.emptyView)
        tvNetFlowValue = view?.findViewById(R.id.tvNetFlowValue)
        rvChart = view?.findViewById(R.id.rvChart)
        // Only a FragmentActivity context supplies the activity-scoped model here; with any other
        // context the card waits for the setter.
        if (context is FragmentActivity) {
            // Assigning the property runs its setter, which registers an observer on
            // mainFundsFlowResource before the one below is added.
            viewModel = ViewModelProvider(context as ViewModelStoreOwner)[
                    StockFundsFlowViewModel::class.java]
            // Renders the same way as the setter's observer: group and chart for a non-empty list,
            // empty view otherwise.
            viewModel?.mainFundsFlowResource?.observe(context as LifecycleOwner) {
                if (it != null) {
                    viewGroup?.visibility = View.VISIBLE
                    emptyView?.visibility = View.GONE
                    tvNetFlowValue?.let { tv ->
                        tv.text = it.netFlow.first
                        tv.setTextColor(it.netFlow.second)
                    }
                    if (it.itemList.isNotEmpty()) {
                        val spanCount = it.itemList.size
                        rvChart?.let { rv ->
                            rv.layoutManager = GridLayoutManager(rv.context, spanCount)
                            rv.adapter = InnerChartAdapter(it.itemList)
                        }
                    } else {
                        viewGroup?.visibility = View.GONE
                        emptyView?.visibility = View.VISIBLE
                    }
                } else {
                    viewGroup?.visibility = View.GONE
                    emptyView?.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun destroy() {

    }

    /**
     * 内部柱状图列表的适配器
     */
    internal class InnerChartAdapter(
        dataList: List<MainFundsFlowInfo.ItemFlowInfo>,
        layoutResId: Int = R.layout.stock_diagnose_item_main_funds_flow_layout
    ) : BaseQuickAdapter<MainFundsFlowInfo.ItemFlowInfo, BaseViewHolder>(layoutResId, dataList) {
        /**
         * Bar height in px for a percent of 1.0, computed on first use.
         */
        private val mTotalBarHeight by lazy {
            ScreenUtils.dp2px(68)
        }

        override fun convert(helper: BaseViewHolder, item: MainFundsFlowInfo.ItemFlowInfo) {
            // Positive items write their value into tvTopValue and size topBar; other items use
            // tvBottomValue and bottomBar. v is the bar to size.
            val v = if (item.isPositive) {
                helper.setGone(R.id.topBar, true)
                    .setGone(R.id.tvTopValue, true)
                    .setGone(R.id.bottomBar, false)
                    .setGone(R.id.tvBottomValue, false)
                    .setText(R.id.tvTopValue, item.value)
                    .setText(R.id.tvDate, item.date)
                helper.getView(R.id.topBar) as View?
            } else {
                helper.setGone(R.id.topBar, false)
                    .setGone(R.id.tvTopValue, false)
                    .setGone(R.id.bottomBar, true)
                    .setGone(R.id.tvBottomValue, true)
                    .setText(R.id.tvBottomValue, item.value)
                    .setText(R.id.tvDate, item.date)
                helper.getView(R.id.bottomBar) as View?
            }

            // Example: if the 68dp height is 204px, a percent of 0.5 gives 102px, and 0.003 gives
            // 0.612, which truncates to 0 and is then raised to 1 below.
            val barHeight = (mTotalBarHeight * item.percent).toInt()
            // 占比为0时隐藏柱子, 否则柱子至少保留1px高度
            if (item.percent > 0.0) {
                v?.apply {
                    visibility = View.VISIBLE
                    layoutParams?.apply {
                        height = if (barHeight == 0) 1 else barHeight
                    }
                }
            } else {
                // With a zero or negative percent the bar is hidden, and tvTopValue gets the color
                // the theme helper returns for 0.0.
                v?.visibility = View.GONE
                helper.setTextColor(R.id.tvTopValue, MarketViewUtils.getMarketThemeLightColor(0.0))
            }
        }
    }
}
