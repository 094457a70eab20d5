/*
 * Top bar for a stock funds-flow page. It inflates its layout and shows a stock's name, ticker,
 * price and change, plus an optional description, a search row and a whole-market button.
 * setStockMarketInfo stores the ticker. A later tap on the stock-info area passes that ticker to
 * the "/stock/detail" route, so the tap does nothing until setStockMarketInfo has been called.
 */
package com.calnetor.iia.stockmarket.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.stockmarket.R

/**
 * 个股资金流 顶部bar
 */
class StockFundsTopBar(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /**
     * Set only by setStockMarketInfo; while it is null, taps on the stock-info area are ignored.
     */
    private var ticker: String? = null

    init {
        inflate(context, R.layout.stock_diagnose_stock_funds_detail_top_bar, this)
        // The ticker is read when the tap happens, not here, so a later setStockMarketInfo call
        // changes where the tap navigates.
        findViewById<View>(R.id.cl_stock_info_container)?.setOnClickListener {
            ticker?.let{
                ARouter.getInstance()
                        .build("/stock/detail")
                        .withString("ticker", it)
                        .navigation()
            }
        }
    }

    /** Shows or hides the search row (shown unless set). */
    fun setNeedSearch(need: Boolean) {
        findViewById<View>(R.id.ll_search_container)?.visibility = if (need) VISIBLE else GONE
    }

    /** The search row's hint and what a tap on it does. */
    fun setSearchBar(hint: String?, listener: OnClickListener) {
        findViewById<TextView>(R.id.tv_search_bar)?.apply {
            this.hint = hint
            setOnClickListener(listener)
        }
    }

    /** What a tap on the whole-market button does. */
    fun setAllMarketBtn(listener: OnClickListener) {
        findViewById<View>(R.id.tv_all_market)?.setOnClickListener(listener)
    }

    /**
     * Makes the description row visible every time it is called, even when desc is null.
     */
    fun setBarDesc(desc: String?) {
        val descView = findViewById<TextView>(R.id.tv_bar_desc)
        descView.visibility = VISIBLE
        descView?.text = desc
    }

    /**
     * The price and change views share the one color passed in, and the ticker is kept for the
     * info-area tap.
     */
    fun setStockMarketInfo(stockName: String?, ticker: String?, curPrice: String?, change: String?, @ColorInt color: Int) {
        this.ticker = ticker
        findViewById<TextView>(R.id.tv_bar_stock_name)?.text = stockName
        findViewById<TextView>(R.id.tv_bar_stock_ticker)?.text = ticker
        findViewById<TextView>(R.id.tv_bar_stock_price)?.text = curPrice
        findViewById<TextView>(R.id.tv_bar_stock_change)?.text = change
        findViewById<TextView>(R.id.tv_bar_stock_price)?.setTextColor(color)
        findViewById<TextView>(R.id.tv_bar_stock_change)?.setTextColor(color)
    }
}
