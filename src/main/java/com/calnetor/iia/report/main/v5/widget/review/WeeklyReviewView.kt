/*
 * Shows weekly review cards in a snapping RecyclerView, with a link to the full list.
 * onViewCreated first wires the views, then calls initLiveData. initLiveData takes a
 * ReportViewModel from the hosting context, observes its weeklyReviewResource and only then asks
 * it to fetch, so the result reaches an observer that is already registered. Each emitted list
 * replaces the adapter with a new WeeklyReviewAdapter, and reload repeats the fetch through that
 * same observer.
 */
package com.calnetor.iia.report.main.v5.widget.review

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.calnetor.common_utils.Utils
import com.calnetor.iia.module_common.base.card.BaseStatusCardView
import com.calnetor.iia.report.R
import com.calnetor.iia.report.main.v5.ReportUtils
import com.calnetor.iia.report.main.v5.bean.ReportIntroBean
import com.calnetor.iia.report.main.v5.page.main.ReportViewModel
import com.calnetor.iia.report.main.v5.page.review.WeeklyReviewListActivity
import com.calnetor.iia.report.utils.ReportTrackUtils

class WeeklyReviewView(ctx: Context, attrs: AttributeSet?) : BaseStatusCardView(ctx, attrs) {

    private var viewModel: ReportViewModel? = null

    private var tvMore: AppCompatTextView? = null
    private var viewRecycler: RecyclerView? = null

    override fun getLayout(): Int = R.layout.report_weekly_review_layout

    override fun destroy() {
    }

    override fun onViewCreated(view: View?) {
        initView(view)
        initLiveData()
    }

    private fun initView(view: View?) {
        tvMore = view?.findViewById(R.id.tv_more)
        viewRecycler = view?.findViewById(R.id.view_recycler)

        tvMore?.setOnClickListener {
            it.context.startActivity(Intent(it.context, WeeklyReviewListActivity::class.java))
        }

        // Makes scrolling settle on one item at a time, so the list pages like a carousel.
        PagerSnapHelper().attachToRecyclerView(viewRecycler)
    }

    private fun initLiveData() {
        val ctx = context
        // ViewModelProvider returns the instance held in the context's store, so this view shares
        // one ReportViewModel with others scoped to the same host. If the context is not a
        // ViewModelStoreOwner, viewModel stays null and neither the first fetch nor reload loads
        // anything.
        if (ctx is ViewModelStoreOwner) {
            viewModel = ViewModelProvider(ctx)[ReportViewModel::class.java]
        }

        if (ctx is LifecycleOwner && viewModel != null) {
            // The observer is tied to the host's lifecycle, so it only receives emissions while
            // that owner is active.
            viewModel!!.weeklyReviewResource?.observe(ctx) { data ->
                viewRecycler?.let {
                    // A null or empty list hides the whole carousel; any other list gets a freshly
                    // built adapter.
                    if (data.isNullOrEmpty()) {
                        it.visibility = View.GONE
                    } else {
                        viewRecycler?.adapter = WeeklyReviewAdapter(data)
                        it.visibility = View.VISIBLE
                    }
                }
            }
        }

        viewModel?.fetchRecommendWeeklyReview()
    }

    fun reload() {
        viewModel?.fetchRecommendWeeklyReview()
    }

    /**
     * Each card uses report_item_weekly_review, the same layout WeeklyReviewContentView uses for
     * its card style, so the ids bound below must exist there.
     */
    private class WeeklyReviewAdapter(
        dataList: List<ReportIntroBean>,
        layoutResId: Int = R.layout.report_item_weekly_review
    ) : BaseQuickAdapter<ReportIntroBean, BaseViewHolder>(layoutResId, dataList) {
        override fun convert(helper: BaseViewHolder, item: ReportIntroBean) {
            helper.setText(R.id.tv_date, item.date)
                .setText(R.id.tv_title, item.title)
                .setOnClickListener(R.id.cl_container) {
                    ReportUtils.jumpDgAiPaper(item.id, item.goodsLink)
                    // Stores a 1-based position on the bean before tracking; for example, tapping
                    // the third card records 3. The position is read at click time, so it reflects
                    // where the item sits when tapped.
                    item.position = helper.bindingAdapterPosition + 1
                    ReportTrackUtils.clickAiPaperCellTrack(item, "每周回顾")
                }

            // masked tickers ("***") have no detail page
            val target1 = item.targets?.firstOrNull()
            // Holders are reused, so both branches set the row's visibility. This listener keeps
            // the target1 seen at bind time instead of reading the item again when tapped.
            if(target1 != null) {
                helper.setText(R.id.tv_stock_name1, target1.stockName)
                    .setText(R.id.tv_stock_chg1, target1.highestChgPctStr)
                    .setTextColor(R.id.tv_stock_chg1, ContextCompat.getColor(
                        Utils.getContext(),
                        ReportUtils.getColorByChgPct(target1.highestChgPct))
                    )
                    .setVisible(R.id.ll_stock1, true)
                    .setOnClickListener(R.id.ll_stock1){
                        val ticker = target1.ticker
                        if(ticker != null && !ticker.contains("***"))
                            ARouter.getInstance().build("/stock/detail").withString("ticker", target1.ticker).navigation()
                    }
            } else {
                helper.setVisible(R.id.ll_stock1, false)
            }

            // getOrNull(1) is null for lists with fewer than two targets, which hides the second
            // row.
            val target2 = item.targets?.getOrNull(1)
            if(target2 != null) {
                helper.setText(R.id.tv_stock_name2, target2.stockName)
                    .setText(R.id.tv_stock_chg2, target2.highestChgPctStr)
                    .setTextColor(R.id.tv_stock_chg2, ContextCompat.getColor(
                        Utils.getContext(),
                        ReportUtils.getColorByChgPct(target2.highestChgPct))
                    )
                    .setVisible(R.id.ll_stock2, true)
                    .setOnClickListener(R.id.ll_stock2){
                        val ticker = target2.ticker
                        if(ticker != null && !ticker.contains("***"))
                            ARouter.getInstance().build("/stock/detail").withString("ticker", target2.ticker).navigation()
                    }
            } else {
                helper.setVisible(R.id.ll_stock2, false)
            }
        }
    }
}
