package com.calnetor.iia.stockmarket.marketv4

import android.os.Bundle
import com.calnetor.iia.module_common.base.BaseActivity
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.marketv3.stock.history.StockHistoryManager

/**
 * 个股行情页: the route /stock/detail (and gongyong's /home/stock/detail). Extras "ticker" (or "id",
 * e.g. "600000.XSHG", or gongyong's "stockCode") name the stock shown first, "tickers"
 * (comma-joined) the list the pages swipe through.
 */
class StockDetailV4Activity : BaseActivity() {

    private var pageWrapper: StockDetailV4PageWrapper? = null

    override fun getContentLayoutRes(): Int = R.layout.stockmarket_stock_detail_v4_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StockHistoryManager.set(this)
        val ticker = intent.getStringExtra("ticker").takeUnless { it.isNullOrBlank() }
            ?: (intent.getStringExtra("id") ?: intent.getStringExtra("stockCode"))?.substringBefore(".") ?: ""
        val tickers = intent.getStringExtra("tickers")?.split(",")?.filter { it.isNotBlank() }
            ?.takeIf { it.contains(ticker) } ?: listOf(ticker)
        pageWrapper = StockDetailV4PageWrapper(this).apply { init(ticker, tickers) }
    }
}
