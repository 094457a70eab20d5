/*
 * Shows a stock's name, ticker, last price, percent change and a light-themed time-sharing chart
 * above a list of order-book rows. Construction inflates the layout and gives the list the row
 * data owned by DrawerHelper. setViewModel observes tenPrices, fills the header, has DrawerHelper
 * rewrite the level rows and redraws the list. visible starts the chart for a security id and
 * inVisible stops it.
 */
package com.calnetor.iia.stockmarket.marketv3.stock.level2.common.wrapper

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.calnetor.common_chart.ChartTheme
import com.calnetor.iia.module_common.utils.NumberFormatUtils
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.common.chart.StockTimeSharingChartWrapper
import com.calnetor.iia.stockmarket.marketv3.stock.level2.Level2ViewModel

class DrawerContentWrapper : ConstraintLayout {
    private lateinit var tvName: AppCompatTextView
    private lateinit var tvCode: AppCompatTextView
    private lateinit var tvChange: AppCompatTextView
    private lateinit var tvChangePct: AppCompatTextView
    private lateinit var tvState: AppCompatTextView
    private lateinit var chartWrapper: StockTimeSharingChartWrapper
    private lateinit var rvWrapper: RvWrapper

    // 十档
    private var tvTenTitle: AppCompatTextView? = null

    private var secId: String? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(
            context: Context,
            attrs: AttributeSet,
            defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    init {
        val view = View.inflate(context, R.layout.stockmarket_level2_detail_top_wrapper, this)

        tvName = view.findViewById(R.id.tv_name)
        tvCode = view.findViewById(R.id.tv_code)
        tvChange = view.findViewById(R.id.tv_change)
        tvChangePct = view.findViewById(R.id.tv_change_pct)
        tvState = view.findViewById(R.id.tv_state)

        chartWrapper = view.findViewById(R.id.chart_wrapper)
        chartWrapper.setThemes(arrayOf(ChartTheme.THEME_LIGHT, ChartTheme.THEME_LIGHT))

        rvWrapper = RvWrapper(context, view)
        // Every instance gets the same DrawerHelper.list object, so a row refresh made through any
        // drawer changes this adapter's data too.
        rvWrapper.setList(DrawerHelper.list)
    }

    fun visible(secId: String) {
        this.secId = secId
        chartWrapper.start(secId)
    }

    fun inVisible() {
        chartWrapper.stop()
    }

    fun setState(state: String) {
        tvState.text = state
    }

    fun setViewModel(viewModel: Level2ViewModel, lifecycleOwner: LifecycleOwner) {
        viewModel.tenPrices.observe(lifecycleOwner, { tenPricesBean ->
            if (tenPricesBean != null) {
                // The title row sits inside the RecyclerView and its holder binds nothing, so its
                // text is set here. The lookup is cached once it succeeds and is retried on later
                // emissions while the row is not yet attached.
                if (tvTenTitle == null) {
                    tvTenTitle = rvWrapper.getRecyclerView().findViewById(R.id.tv_ten_title)
                }
                // A five-entry ask book gives "五档" (five levels); any other size, or a null book,
                // gives "十档".
                tvTenTitle?.text = if (tenPricesBean.askBook?.size == 5) "五档" else "十档"

                tvName.text = tenPricesBean.shortNM
                tvCode.text = tenPricesBean.ticker

                // tvChange holds the last price rounded to 2 places, or "--" when that price is
                // not positive.
                tvChange.text = if (tenPricesBean.lastPrice > 0)
                    NumberFormatUtils.number2Round(tenPricesBean.lastPrice, 2) else "--"
                // Example: last 10.5 and previous close 10 give 0.5 / 10 = 0.05 for the formatter,
                // with a "+" prefix. A fall gets no prefix. A non-positive price on either side
                // shows "--", which also keeps the division away from zero.
                tvChangePct.text = if (tenPricesBean.prevClosePrice > 0 && tenPricesBean.lastPrice > 0)
                    if (tenPricesBean.lastPrice - tenPricesBean.prevClosePrice > 0)
                        "+${NumberFormatUtils.anyNumber2StringWithPercent((tenPricesBean.lastPrice - tenPricesBean.prevClosePrice) / tenPricesBean.prevClosePrice)}"
                    else
                        NumberFormatUtils.anyNumber2StringWithPercent((tenPricesBean.lastPrice - tenPricesBean.prevClosePrice) / tenPricesBean.prevClosePrice)
                else "--"

                // The colour compares against the previous close only, without the positivity
                // checks used for the texts.
                if (tenPricesBean.lastPrice > tenPricesBean.prevClosePrice) {
                    tvChange.setTextColor(ContextCompat.getColor(context, R.color.color_R7))
                    tvChangePct.setTextColor(ContextCompat.getColor(context, R.color.color_R7))
                } else if (tenPricesBean.lastPrice < tenPricesBean.prevClosePrice) {
                    tvChange.setTextColor(ContextCompat.getColor(context, R.color.color_G3))
                    tvChangePct.setTextColor(ContextCompat.getColor(context, R.color.color_G3))
                } else {
                    tvChange.setTextColor(ContextCompat.getColor(context, R.color.color_H9))
                    tvChangePct.setTextColor(ContextCompat.getColor(context, R.color.color_H9))
                }

                // 买卖盘
                if (tenPricesBean.askBook != null && tenPricesBean.bidBook != null) {
                    // Rows are rewritten only when both books are present; otherwise the earlier
                    // rows stay.
                    DrawerHelper.refreshSellList(tenPricesBean.askBook, tenPricesBean.prevClosePrice)
                    DrawerHelper.refreshBuyList(tenPricesBean.bidBook, tenPricesBean.prevClosePrice)
                }
            }

            // Runs on every emission, including null, and redraws from whatever the shared rows
            // hold.
            rvWrapper.notifyDataSetChanged()
        })
    }
}
