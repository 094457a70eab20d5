/*
 * Builds the drawer body for a Level 2 quote: a header with name, ticker, last price and percent
 * change, a light-themed time-sharing chart, and a ten-level order list. Each constructor inflates
 * one layout, binds the views and gives the row wrapper the list owned by DrawerHelper.
 * setViewModel then ties the tenPrices LiveData to the header and to that list, while visible and
 * inVisible start and stop the chart.
 */
package com.calnetor.iia.stockmarket.stockdetail.level2.common.wrapper

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.calnetor.common_chart.ChartTheme
import com.calnetor.iia.module_common.utils.NumberFormatUtils
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.stockdetail.level2.Level2ViewModel
import com.calnetor.iia.stockmarket.stockdetail.main.first.chart.StockTimeSharingChartWrapper

class DrawerContentWrapper: ConstraintLayout {

    private lateinit var tvName: AppCompatTextView

    private lateinit var tvCode: AppCompatTextView

    private lateinit var tvChange: AppCompatTextView

    private lateinit var tvChangePct: AppCompatTextView

    private lateinit var tvState: AppCompatTextView

    private lateinit var chartWrapper: StockTimeSharingChartWrapper

    private lateinit var rvWrapper: RvWrapper

    private var secId: String? = null

    /**
     * The three constructors run the same setup, so any change to the binding steps must be made
     * in all of them.
     */
    constructor(context: Context): super(context) {
        val view = inflate(context, R.layout.stockmarket_level2_detail_top_wrapper, this)
        tvName = view.findViewById(R.id.tv_name)
        tvCode = view.findViewById(R.id.tv_code)
        tvChange = view.findViewById(R.id.tv_change)
        tvChangePct = view.findViewById(R.id.tv_change_pct)
        tvState= view.findViewById(R.id.tv_state)
        chartWrapper = view.findViewById(R.id.chart_wrapper)
        chartWrapper.setThemes(arrayOf(ChartTheme.THEME_LIGHT,ChartTheme.THEME_LIGHT))
        rvWrapper = RvWrapper(context, view)
        // DrawerHelper.getList returns one list held by a singleton object, so every instance of
        // this view shares the same rows and sees each refresh.
        rvWrapper.setList(DrawerHelper.getList())
    }

    constructor(context: Context, attrs: AttributeSet): super(context, attrs) {
        val view = inflate(context, R.layout.stockmarket_level2_detail_top_wrapper, this)
        tvName = view.findViewById(R.id.tv_name)
        tvCode = view.findViewById(R.id.tv_code)
        tvChange = view.findViewById(R.id.tv_change)
        tvChangePct = view.findViewById(R.id.tv_change_pct)
        tvState= view.findViewById(R.id.tv_state)
        chartWrapper = view.findViewById(R.id.chart_wrapper)
        chartWrapper.setThemes(arrayOf(ChartTheme.THEME_LIGHT,ChartTheme.THEME_LIGHT))
        rvWrapper = RvWrapper(context, view)
        rvWrapper.setList(DrawerHelper.getList())
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        val view = inflate(context, R.layout.stockmarket_level2_detail_top_wrapper, this)
        tvName = view.findViewById(R.id.tv_name)
        tvCode = view.findViewById(R.id.tv_code)
        tvChange = view.findViewById(R.id.tv_change)
        tvChangePct = view.findViewById(R.id.tv_change_pct)
        tvState= view.findViewById(R.id.tv_state)
        chartWrapper = view.findViewById(R.id.chart_wrapper)
        chartWrapper.setThemes(arrayOf(ChartTheme.THEME_LIGHT,ChartTheme.THEME_LIGHT))
        rvWrapper = RvWrapper(context, view)
        rvWrapper.setList(DrawerHelper.getList())
    }

    /**
     * Stores the id and starts the chart for it; pair it with inVisible, which only stops the
     * chart and leaves the id in place.
     */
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

    /**
     * Each tenPrices value delivered to the observer repaints the header and rewrites the shared
     * order rows.
     */
    fun setViewModel(viewModel: Level2ViewModel, lifecycleOwner: LifecycleOwner) {
        viewModel.tenPrices.observe(lifecycleOwner, Observer {
            if (it != null) {
                tvName.text = it.shortNM
                tvCode.text = it.ticker
                // tvChange shows the last price rounded to two places, or "--" when that price is
                // zero or negative.
                tvChange.text = if (it.lastPrice > 0) NumberFormatUtils.number2Round(it.lastPrice, 2) else "--"
                // The ratio is (last - prevClose) / prevClose, e.g. 10.5 against 10.0 gives 0.05,
                // which goes to the percent formatter with "+" in front; zero and falling ratios
                // are passed unprefixed. If either price is not above zero the text is "--".
                tvChangePct.text = if (it.prevClosePrice > 0 && it.lastPrice > 0) if (it.lastPrice - it.prevClosePrice > 0)
                    "+" + NumberFormatUtils.anyNumber2StringWithPercent((it.lastPrice - it.prevClosePrice) / it.prevClosePrice)
                else
                    NumberFormatUtils.anyNumber2StringWithPercent((it.lastPrice - it.prevClosePrice) / it.prevClosePrice)
                else "--"
                // Color follows the raw comparison of the two prices, not the formatted text:
                // higher uses R7, lower G3, equal H9.
                if (it.lastPrice > it.prevClosePrice) {
                    tvChange.setTextColor(ContextCompat.getColor(context, R.color.color_R7))
                    tvChangePct.setTextColor(ContextCompat.getColor(context, R.color.color_R7))
                } else if (it.lastPrice < it.prevClosePrice) {
                    tvChange.setTextColor(ContextCompat.getColor(context, R.color.color_G3))
                    tvChangePct.setTextColor(ContextCompat.getColor(context, R.color.color_G3))
                } else {
                    tvChange.setTextColor(ContextCompat.getColor(context, R.color.color_H9))
                    tvChangePct.setTextColor(ContextCompat.getColor(context, R.color.color_H9))
                }

                // Rows are rewritten only when both books are present; each must hold at least ten
                // entries, since DrawerHelper reads indexes 0 through 9.
                if (it.askBook != null && it.bidBook != null) {
                    DrawerHelper.refreshSellList(it.askBook, it.prevClosePrice)
                    DrawerHelper.refreshBuyList(it.bidBook, it.prevClosePrice)
                }
            }
            // Runs even for a null value, redrawing whatever the shared list currently holds.
            rvWrapper.notifyDataSetChanged()
        })



    }
}
