/*
 * Shows a card of research reports published on watchlist stocks. When the paper date LiveData
 * emits, the card asks the view model to fetch that date's report list. Each list it gets back
 * either hides the card (null) or fills a RecyclerView with one row per stock. Each stock row
 * nests a LinearLayoutListView of its reports, and a tap on a stock name or a report opens a
 * detail route through ARouter. onViewCreated must bind the layout before report data arrives, or
 * the observer can only toggle visibility.
 */
package com.calnetor.iia.paper.main.v2.morning.selfimport

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.common_utils.text.RichTextUtils
import com.calnetor.iia.module_common.base.card.BaseLazyStatusCardView
import com.calnetor.iia.module_common.view.divider.HorizontalDividerItemDecoration
import com.calnetor.iia.module_common.view.linearlayout.BaseLinearLayoutAdapter
import com.calnetor.iia.module_common.view.linearlayout.LinearLayoutListView
import com.calnetor.iia.paper.R
import com.calnetor.iia.paper.common.beans.response.PaperReportCardBean
import com.calnetor.iia.paper.databinding.PaperItemReportBinding
import com.calnetor.iia.paper.databinding.PaperItemSelfReportInnerCellViewBinding
import com.calnetor.iia.paper.databinding.PaperSelfImportReportCardBinding
import com.calnetor.iia.paper.main.morning.viewmodel.PaperMainViewModel
import com.calnetor.iia.paper.main.v2.PaperV2ViewModel
import com.calnetor.iia.paper.main.v2.morning.base.BaseRVAdapter
import com.calnetor.iia.paper.main.v2.morning.base.BaseRVViewHolder

class SelfImportReportCard : BaseLazyStatusCardView {

    /**
     * Set in initLiveData and stays null when the context is not a ViewModelStoreOwner, so nothing
     * is observed or fetched.
     */
    private var viewModel: PaperMainViewModel? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun getLayout(): Int {
        return R.layout.paper_self_import_report_card
    }

    /**
     * Bound to the ll_content subtree in onViewCreated; while it is null, report emissions change
     * only the card's visibility.
     */
    private var mBinding: PaperSelfImportReportCardBinding? = null

    override fun onViewCreated(view: View?) {
        view?.findViewById<View>(R.id.ll_content)?.let { container ->
            mBinding = PaperSelfImportReportCardBinding.bind(container)
            mBinding?.commonRecyclerview?.apply {
                layoutManager = LinearLayoutManager(context)
                // Rows are separated by a color_H2 divider whose margin is 10dp converted to
                // pixels.
                addItemDecoration(HorizontalDividerItemDecoration.Builder(context)
                        .margin(ScreenUtils.dp2px(10f))
                        .color(ContextCompat.getColor(context, R.color.color_H2))
                        .build())
            }
        }
    }

    override fun initLiveData(ctx: Context) {
        if (ctx is ViewModelStoreOwner) {
            // The view model comes from the context's store, so the date and report LiveData are
            // shared with any other view that uses the same owner.
            viewModel = ViewModelProvider(context as ViewModelStoreOwner).get(PaperV2ViewModel::class.java)
        }

        if (ctx is LifecycleOwner) {
            // Chains the two streams: each non-null date triggers a fetch whose result arrives
            // through reportListResource below.
            viewModel?.paperDateResource?.observe(context as LifecycleOwner, Observer {
                if (it != null) {
                    viewModel?.fetchReportList(it.date)
                }
            })

            viewModel?.reportListResource?.observe(context as LifecycleOwner, Observer { bean ->
                if (bean == null) {
                    // A null result removes the whole card from layout instead of showing an empty
                    // list.
                    visibility = GONE
                } else {
                    visibility = VISIBLE
                    mBinding?.let { binding ->
                        binding.ctvTitle?.setDesc("${bean.stockCount} 只自选发布研报")
                        binding.commonRecyclerview?.apply {
                            // Every emission installs a new adapter, which replaces the previous
                            // rows outright.
                            adapter = MessageAdapter(bean.reportCardList)
                            visibility = VISIBLE
                        }
                    }
                }
            })
        }
    }

    override fun destroy() {

    }

    /**
     * Outer list adapter that inflates paper_item_report for each stock row; MessageViewHolder
     * fills it in.
     */
    inner class MessageAdapter(datas: MutableList<out PaperReportCardBean.ReportCardBean>?)
        : BaseRVAdapter<PaperReportCardBean.ReportCardBean>(datas) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.paper_item_report, parent, false)
            return MessageViewHolder(view)
        }
    }

    inner class MessageViewHolder(view: View) : BaseRVViewHolder<PaperReportCardBean.ReportCardBean>(view) {

        val mBinding = PaperItemReportBinding.bind(view)

        override fun bindData(data: PaperReportCardBean.ReportCardBean) {
            with(mBinding) {
                tvTitle?.apply {
                    // Shows the stock name followed by its ticker in full-width parentheses; the
                    // same ticker is passed as "ticker" to the stock detail route on tap.
                    text = "${data.stockName}（${data.ticker}）"
                    setOnClickListener {
                        ARouter.getInstance().build("/stock/detail")
                                .withString("ticker", data.ticker)
                                .navigation()
                    }
                }
                // Each bind builds a new inner adapter from this stock's reportList, so a recycled
                // row never keeps reports from the stock it showed before.
                llContent?.adapter = ReportCardInnerAdapter(llContent.context).also {
                    it.setList(data.reportList)
                }
            }
        }
    }

    inner class ReportCardInnerAdapter(context: Context) : BaseLinearLayoutAdapter<PaperReportCardBean.ReportCardBean.ReportItemBean, InnerItemViewHolder>(context) {
        override fun onCreateViewHolder(position: Int, container: ViewGroup, viewType: Int): InnerItemViewHolder {
            return InnerItemViewHolder(LayoutInflater.from(container.context).inflate(R.layout.paper_item_self_report_inner_cell_view, container, false))
        }

        override fun onBindViewHolder(holder: InnerItemViewHolder, position: Int, viewType: Int) {
            // Positions with no item are skipped and keep whatever the inflated row showed.
            getItem(position)?.let { bean ->
                with(holder.mBinding) {
                    root?.setOnClickListener {
                        // Opens report detail with resReportId turned into a string as the "id"
                        // extra.
                        ARouter.getInstance().build("/outreport/detail")
                                .withString("id", "${bean.resReportId}")
                                .navigation()
                    }
                    tvContent?.text = bean.reportTitle
                    // Text is the "评级：" label followed by currentRating colored color_R7.
                    tvGrade?.text = RichTextUtils.MultiBuilder(context)
                            .appendText("评级：")
                            .appendColorSpan(bean.currentRating, R.color.color_R7)
                            .build()
                    tvFrom?.text = "${bean.ratingOrgName} ${bean.analystName}"
                    // Hide the divider under the last item
                    viewDivider?.apply {
                        // With count 3, positions 0 and 1 keep their divider and position 2 hides
                        // it.
                        visibility = if (position == count - 1) GONE else VISIBLE
                    }
                }
            }
        }

    }

    inner class InnerItemViewHolder(view: View) : LinearLayoutListView.LinearLayoutViewHolder(view) {
        /**
         * Binding created once per inflated row and reused by every onBindViewHolder call on it.
         */
        val mBinding = PaperItemSelfReportInnerCellViewBinding.bind(view)
    }
}
