/*
 * Fills the hot stock cell with one inflated TextView per stock inside ll_hot_stocks. The
 * container is cleared first so a rebound holder does not keep the names of its previous bean. A
 * missing container or a bean of another type leaves the view untouched.
 */
package com.calnetor.iia.report.main.recommend.holders

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.calnetor.common_view.holder.BaseHolder
import com.calnetor.iia.report.R
import com.calnetor.iia.report.main.recommend.model.HotStockCellBean
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * The hot stocks of the reports, one name each, in the order served.
 */
class HotStockHolder(context: Context, view: View) : BaseHolder<MultiItemEntity>(context, view) {
    override fun setContent(context: Context, bean: MultiItemEntity) {
        val container = layoutView?.findViewById<LinearLayout>(R.id.ll_hot_stocks) ?: return
        if (bean !is HotStockCellBean) return
        container.removeAllViews()
        for (stock in bean.stocks) {
            val item = LayoutInflater.from(context)
                .inflate(R.layout.rrp_report_item_hot_stock_name, container, false) as TextView
            item.text = stock.stockName
            container.addView(item)
        }
    }
}
