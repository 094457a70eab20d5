/*
 * Shows one weekly review entry: a date, a title and up to two stock rows taken from the first two
 * targets of a ReportIntroBean. The wr_style XML attribute, read in the two-argument constructor,
 * decides which layout getLayout returns. onViewCreated then looks up the child views and wires
 * the click handlers, and bindData fills them. The handlers read mBean when tapped, so they act on
 * the bean from the latest bindData call; before any bind, the stock rows ignore taps.
 */
package com.calnetor.iia.report.main.v5.widget.review

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_utils.Utils
import com.calnetor.iia.module_common.base.card.BaseStatusCardView
import com.calnetor.iia.report.R
import com.calnetor.iia.report.main.v5.ReportUtils
import com.calnetor.iia.report.main.v5.bean.ReportIntroBean

class WeeklyReviewContentView : BaseStatusCardView {

    companion object {
        private const val STYLE_NORMAL = 0
        private const val STYLE_CARD = 1
    }

    /**
     * Stays STYLE_NORMAL when the view is built in code or the attribute is absent.
     */
    private var mStyle: Int = STYLE_NORMAL

    private var mBean: ReportIntroBean? = null

    private var tvDate: AppCompatTextView? = null
    private var tvTitle: AppCompatTextView? = null
    private var llStock1: LinearLayoutCompat? = null
    private var tvStockName1: AppCompatTextView? = null
    private var tvStockChg1: AppCompatTextView? = null
    private var llStock2: LinearLayoutCompat? = null
    private var tvStockName2: AppCompatTextView? = null
    private var tvStockChg2: AppCompatTextView? = null

    constructor(ctx: Context) : super(ctx)

    constructor(ctx: Context, attrs: AttributeSet?) : super(ctx, attrs) {
        attrs?.let {
            val typedArray = ctx.obtainStyledAttributes(attrs, R.styleable.WeeklyReviewContentView)
            typedArray?.let {
                mStyle = it.getInt(R.styleable.WeeklyReviewContentView_wr_style, STYLE_NORMAL)
                it.recycle()
            }
        }
    }

    /**
     * Any value other than STYLE_CARD falls through to the full layout, including unknown values
     * such as 2.
     */
    override fun getLayout(): Int = if (mStyle == STYLE_CARD)
            R.layout.report_item_weekly_review
        else
            R.layout.report_item_weekly_review_full

    override fun destroy() {
    }

    /**
     * If view is null or an id is missing from the chosen layout, the field stays null, and later
     * code reaches these views only through safe calls, so bindData then skips those parts.
     */
    override fun onViewCreated(view: View?) {
        view?.let {
            tvDate = it.findViewById(R.id.tv_date)
            tvTitle = it.findViewById(R.id.tv_title)
            llStock1 = it.findViewById(R.id.ll_stock1)
            tvStockName1 = it.findViewById(R.id.tv_stock_name1)
            tvStockChg1 = it.findViewById(R.id.tv_stock_chg1)
            llStock2 = it.findViewById(R.id.ll_stock2)
            tvStockName2 = it.findViewById(R.id.tv_stock_name2)
            tvStockChg2 = it.findViewById(R.id.tv_stock_chg2)

            it.setOnClickListener {
                ReportUtils.jumpDgAiPaper(mBean?.id,mBean?.goodsLink)
            }

            // masked tickers ("***") have no detail page
            llStock1?.setOnClickListener { _ ->
                val target = mBean?.targets?.firstOrNull()
                // firstOrNull gives null for a null or empty target list, so the tap is ignored,
                // just as it is for a null ticker.
                val ticker = target?.ticker
                if(ticker != null && !ticker.contains("***")) {
                    ARouter.getInstance().build("/stock/detail").withString("ticker", target?.ticker)
                        .navigation()
                }
            }

            llStock2?.setOnClickListener { _ ->
                val target = mBean?.targets?.getOrNull(1)
                // getOrNull(1) is null when the bean has fewer than two targets, so this row
                // ignores taps for a one-target bean.
                val ticker = target?.ticker
                if(ticker != null && !ticker.contains("***")) {
                    ARouter.getInstance().build("/stock/detail").withString("ticker", target?.ticker)
                        .navigation()
                }
            }
        }
    }

    /**
     * Each call sets both rows to shown or hidden, so rebinding from a two-target bean to a
     * one-target bean hides the second row instead of leaving stale text.
     */
    fun bindData(position: Int, bean: ReportIntroBean?) {
        mBean = bean
        tvDate?.text = bean?.date
        tvTitle?.text = bean?.title

        // Example: with targets = [A], row 1 shows A and row 2 is set to GONE; a null bean or an
        // empty list hides both rows.
        val target1 = bean?.targets?.firstOrNull()
        llStock1?.let {
            if(target1 == null) {
                it.visibility = View.GONE
            } else {
                tvStockName1?.text = target1.stockName
                tvStockChg1?.text = target1.highestChgPctStr
                // The color is worked out from the numeric highestChgPct, while the text shown is
                // the separate string highestChgPctStr.
                tvStockChg1?.setTextColor(
                    ContextCompat.getColor(
                        Utils.getContext(),
                        ReportUtils.getColorByChgPct(target1.highestChgPct)
                    )
                )
                it.visibility = View.VISIBLE
            }
        }

        val target2 = bean?.targets?.getOrNull(1)
        llStock2?.let {
            if(target2 == null) {
                it.visibility = View.GONE
            } else {
                tvStockName2?.text = target2.stockName
                tvStockChg2?.text = target2.highestChgPctStr
                tvStockChg2?.setTextColor(
                    ContextCompat.getColor(
                        Utils.getContext(),
                        ReportUtils.getColorByChgPct(target2.highestChgPct)
                    )
                )
                it.visibility = View.VISIBLE
            }
        }
    }
}
