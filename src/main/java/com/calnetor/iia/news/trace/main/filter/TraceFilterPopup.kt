/*
 * Shows a focusable popup listing stock filter options taken from the shared
 * TraceEventListViewModel. The list starts with an entry whose ticker is null, followed by each
 * stock in the auth result. An entry is marked selected when its ticker matches the view model's
 * current filter option. Tapping a row asks the view model to fetch events for that stock,
 * highlights the row, and dismisses the popup 200 ms later.
 */
package com.calnetor.iia.news.trace.main.filter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.calnetor.common_utils.Utils
import com.calnetor.iia.news.R
import com.calnetor.iia.news.trace.main.event.TraceEventListViewModel
import com.calnetor.irr.rrp_api.trace.bean.TraceAuthBean.StockInfoVO

class TraceFilterPopup(ctx: Context) : PopupWindow(ctx) {

    /**
     * Stays null when the context is not a ViewModelStoreOwner; every use goes through ?., so the
     * popup then lists only the leading entry and taps fetch nothing.
     */
    private var viewModel: TraceEventListViewModel? = null
    private val recyclerView: RecyclerView

    init {
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val contentRoot = View.inflate(ctx, R.layout.news_popup_trace_filter_layout, null)
        contentView = contentRoot
        recyclerView = contentRoot.findViewById(R.id.news_rv_trace_filter)
        if (ctx is ViewModelStoreOwner) {
            // Getting the model from the context's store yields the instance held by that owner,
            // so the popup reads and changes the same state as the screen's other users of it.
            viewModel = ViewModelProvider(ctx as ViewModelStoreOwner).get(
                    TraceEventListViewModel::class.java)
        }
        val adapter = MyAdapter(R.layout.news_item_trace_filter_layout)
        // The options are built once, here; later changes to traceAuthRes or currFilterOption
        // reach the list only when a new popup is created.
        adapter.setNewData(obtainFilterOptions(viewModel?.traceAuthRes?.value?.stockInfoList))
        adapter.setOnItemChildClickListener { _, view, position ->
            val item = adapter.getItem(position)
            // Tapping the leading row passes its bean, whose ticker is null.
            viewModel?.fetchEventListByTicker(item?.bean)
            if (view is AppCompatTextView) {
                // Only the tapped view is recolored; the previously selected row keeps its
                // highlight because the adapter data is never updated before the popup closes.
                view.setTextColor(ContextCompat.getColor(Utils.getContext(), com.calnetor.iia.news.R.color.news_txt_trace_filter_selected))
                view.setBackgroundColor(ContextCompat.getColor(Utils.getContext(), com.calnetor.iia.news.R.color.news_item_trace_filter_selected))
                // Let the selection highlight show briefly before closing
                view.postDelayed({
                    // The popup may already be gone within the 200 ms, for example after a touch
                    // outside it, so dismiss only while it is still showing.
                    if (isShowing) {
                        dismiss()
                    }
                }, 200)
            }
        }
        recyclerView.adapter = adapter
    }

    /**
     * Example: current ticker "A" and stocks [A, B] give [leading(false), A(true), B(false)]; with
     * no current option the leading entry is selected, and so is any stock whose ticker is null.
     */
    private fun obtainFilterOptions(stockList: List<StockInfoVO>?): List<Option> {
        val currFilterOption = viewModel?.currFilterOption
        val stockInfoVO = currFilterOption?.value
        val options: MutableList<Option> = ArrayList()
        val bean = StockInfoVO(null, "全部股票")
        val inque = stockInfoVO?.ticker == null
        options.add(Option(inque, bean))
        if (null != stockList) {
            options.addAll(stockList.map { Option(stockInfoVO?.ticker == it.ticker, it) })
        }
        return options
    }

    /**
     * Pairs a stock with the flag that convert uses to choose its colors.
     */
    private data class Option(val selected: Boolean = false, val bean: StockInfoVO)

    private class MyAdapter(layoutResId: Int) : BaseQuickAdapter<Option, BaseViewHolder>(layoutResId) {

        override fun convert(holder: BaseViewHolder, option: Option) {
            val bean: StockInfoVO = option.bean
            val textColor = if (option.selected) ContextCompat.getColor(Utils.getContext(), R.color.news_txt_trace_filter_selected)
            else ContextCompat.getColor(Utils.getContext(), R.color.news_txt_trace_filter)
            val backgroundColor = if (option.selected) ContextCompat.getColor(Utils.getContext(), R.color.news_item_trace_filter_selected)
            else ContextCompat.getColor(Utils.getContext(), R.color.transparent)
            // A null shortName shows "--"; addOnClickListener routes taps to the item-child click
            // listener set in init.
            holder.setText(R.id.news_tv_trace_filter_content, bean.shortName ?: "--")
                    .setBackgroundColor(R.id.news_tv_trace_filter_content, backgroundColor)
                    .setTextColor(R.id.news_tv_trace_filter_content, textColor)
                    .addOnClickListener(R.id.news_tv_trace_filter_content)
        }
    }
}
