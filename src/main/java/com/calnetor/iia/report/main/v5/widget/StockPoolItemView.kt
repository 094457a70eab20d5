/*
 * Card view that shows one stock-pool entry. onViewCreated looks up the row's views, and bindData
 * fills them from a StockPoolBean, colors the change text by highestRet and sets a click that
 * opens the stock detail route. bindData can be called again with another bean, and each call
 * replaces the row's click listener.
 */
package com.calnetor.iia.report.main.v5.widget

import android.content.Context
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_utils.Utils
import com.calnetor.iia.module_common.base.card.BaseStatusCardView
import com.calnetor.iia.report.R
import com.calnetor.iia.report.main.v5.ReportUtils
import com.calnetor.iia.report.main.v5.bean.StockPoolBean

class StockPoolItemView(ctx: Context): BaseStatusCardView(ctx) {
    private var root: View? = null
    private var tvStockName: AppCompatTextView? = null
    private var tvStockCode: AppCompatTextView? = null
    private var tvStockPrice: AppCompatTextView? = null
    private var tvStockDate: AppCompatTextView? = null
    private var tvStockChg: AppCompatTextView? = null

    override fun getLayout(): Int {
        return R.layout.report_item_stock_pool
    }

    override fun destroy() {
    }

    override fun onViewCreated(view: View?) {
        root = view?.findViewById(R.id.cl_container)
        tvStockName = view?.findViewById(R.id.tv_stock_name)
        tvStockCode = view?.findViewById(R.id.tv_stock_code)
        tvStockPrice = view?.findViewById(R.id.tv_stock_price)
        tvStockDate = view?.findViewById(R.id.tv_stock_date)
        tvStockChg = view?.findViewById(R.id.tv_stock_chg)
    }

    /**
     * With a null bean, every text shows "--", the color comes from getColorByChgPct(null), and
     * the click does nothing because available is false.
     */
    fun bindData(bean: StockPoolBean?){
        tvStockName?.text = bean?.shortName ?: "--"
        tvStockCode?.text = bean?.tickerSymbol ?: "--"
        tvStockPrice?.text = bean?.inPriceStr ?: "--"
        tvStockDate?.text = bean?.inDateStr ?: "--"
        tvStockChg?.text = bean?.highestRetStr ?: "--"
        // The color resource is resolved through Utils.getContext() rather than this view's
        // context.
        tvStockChg?.setTextColor(ContextCompat.getColor(Utils.getContext(),
            ReportUtils.getColorByChgPct(bean?.highestRet)))
        root?.setOnClickListener {
            // masked tickers ("***") have no detail page
            val available = bean?.tickerSymbol?.contains("***") == false
            if (available){
                ARouter.getInstance()
                    .build("/stock/detail")
                    .withString("ticker", bean?.tickerSymbol)
                    .navigation()
            }
        }
    }
}
