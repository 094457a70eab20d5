/*
 * A card that inflates its layout into itself, finds the three-column table and labels its columns
 * once in init. setData only forwards the rows to that table, which does the drawing.
 */
package com.calnetor.iia.stockmarket.industry.detail.stocks.cards

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.industry.detail.stocks.common.Column3Info
import com.calnetor.iia.stockmarket.industry.detail.stocks.common.Table3ColumnView

/** The stocks that research reports recommend most, with their report count and rating. */
class ReportRecommendStockCard constructor(context: Context, attr: AttributeSet) : FrameLayout(context, attr) {

    /**
     * Stays null if the layout has no tableView, and then every call below does nothing.
     */
    private var tableView: Table3ColumnView? = null

    init {
        tableView = LayoutInflater.from(context)
                .inflate(R.layout.stockmarket_industry_report_recommend_layout, this)
                ?.findViewById(R.id.tableView)
        tableView?.setTableHeader("股票", "研报数量", "评级")
    }

    fun setData(data: List<Column3Info>?) {
        // A null list is passed on to the table unchanged.
        tableView?.setData(data)
    }
}
