/*
 * Shows a stock's research-report tab. The stock code from the "bean" argument becomes the view
 * model's ticker, and the first visible showing starts the first load. The inner RvWrapper pages
 * rows from the view model. The AI paper entry gets its own holder, and every other row is a
 * report that opens its detail page on tap.
 */
package com.calnetor.iia.stockmarket.marketv3.stock.report

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_view.holder.BaseHolder
import com.calnetor.iia.module_common.base.BaseFragment
import com.calnetor.iia.module_common.base.wrapper.BaseMoreRecyclerWrapper
import com.calnetor.iia.module_common.utils.TimeUtils
import com.calnetor.iia.module_common.view.EThemeColor
import com.calnetor.iia.stockmarket.R
import com.calnetor.irr.rrp_api.servicestock.bean.StockBean

/**
 * 研报 tab: the AI paper entry, then the stock's research reports page by page; a tap on a
 * report opens it.
 */
class ReportFragment : BaseFragment() {

    private val viewModel by lazy { ViewModelProvider(this)[ReportViewModel::class.java] }

    override fun getContentLayoutRes(): Int = R.layout.common_merge_recyclerview_loadmore_status

    override fun onViewCreated(rootView: View) {
        // A missing bean or code leaves the ticker empty, which stops onVisible from loading
        // anything.
        viewModel.ticker = arguments?.getParcelable<StockBean>("bean")?.code ?: ""
        RvWrapper(requireContext(), rootView, viewModel)
    }

    override fun onVisible(userVisibleHint: Boolean) {
        // Loads only on the first visible showing and only when there is a ticker; later showings
        // keep the list already loaded.
        if (userVisibleHint && isFirstVisible && viewModel.ticker.isNotEmpty()) {
            viewModel.onRefresh(true)
        }
        super.onVisible(userVisibleHint)
    }

    private class RvWrapper(context: Context, rootView: View, viewModel: ReportViewModel) :
        BaseMoreRecyclerWrapper<CellBean>(context, rootView, EThemeColor.LIGHT, viewModel) {

        /**
         * The view type comes from the bean class, not the position, so an AiPaperCell gets type 0
         * wherever it sits.
         */
        override fun getItemViewType(position: Int, bean: CellBean?): Int = if (bean is ReportViewModel.AiPaperCell) 0 else 1

        override fun createItemView(context: Context, parent: ViewGroup, viewType: Int): View =
            LayoutInflater.from(context).inflate(
                if (viewType == 0) R.layout.stockmarket_item_stock_report_ai_paper else R.layout.stockmarket_item_market_hs_detail_first_news,
                parent, false)

        override fun createItemHolder(context: Context, view: View, viewType: Int, viewHolder: RecyclerView.ViewHolder): BaseHolder<CellBean> =
            if (viewType == 0) ReportAiPaperHolder(context, view) else object : BaseHolder<CellBean>(context, view) {
                override fun setContent(context: Context, bean: CellBean) {
                    // Every bean that is not an AiPaperCell lands here and is cast to ReportCell.
                    // ReportViewModel adds only these two kinds of row.
                    val item = (bean as ReportViewModel.ReportCell).item
                    view.findViewById<TextView>(R.id.tv_title)?.text = item.title
                    view.findViewById<TextView>(R.id.tv_time)?.text = TimeUtils.getDayFromTodayString(item.publishTimeStm, true)
                    view.findViewById<TextView>(R.id.tv_sub_content)?.text = item.orgName
                    // The listener is set again on each bind, so a recycled row opens the report
                    // it currently shows.
                    view.setOnClickListener {
                        ARouter.getInstance().build("/outreport/detail").withLong("id", item.id).navigation()
                    }
                }
            }
    }

    companion object {
        /**
         * A null stockBean is allowed. The ticker then stays empty and the tab never loads.
         */
        fun newInstance(stockBean: StockBean?): ReportFragment = ReportFragment().apply {
            arguments = Bundle().apply { putParcelable("bean", stockBean) }
        }
    }
}
