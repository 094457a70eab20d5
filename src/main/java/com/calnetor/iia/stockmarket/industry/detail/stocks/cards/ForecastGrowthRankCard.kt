/*
 * Shows a two-column stock table for forecast net-profit growth under a fixed header; setData
 * forwards the list, or null, to the table unchanged.
 */
package com.calnetor.iia.stockmarket.industry.detail.stocks.cards

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.industry.detail.stocks.common.Column2Info
import com.calnetor.iia.stockmarket.industry.detail.stocks.common.Table2ColumnView

class ForecastGrowthRankCard constructor(context: Context, attr: AttributeSet)
    : FrameLayout(context, attr) {

    private var tableView: Table2ColumnView? = null

    init {
        // inflate attaches the layout to this card and returns the card itself, so the lookup
        // searches the inflated content.
        tableView = LayoutInflater.from(context)
                .inflate(R.layout.stockmarket_forecast_growth_rank_layout, this)
                ?.findViewById(R.id.tableView)
        tableView?.setTableHeader("股票", "一致预期归母净利润同比")
    }

    fun setData(data: List<Column2Info>?) {
        tableView?.setData(data)
    }
}
