/*
 * Shows a three-column stock table of total and float market value under a fixed header; setData
 * hands the list, or null, straight to the table.
 */
package com.calnetor.iia.stockmarket.industry.detail.stocks.cards

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.industry.detail.stocks.common.Column3Info
import com.calnetor.iia.stockmarket.industry.detail.stocks.common.Table3ColumnView

class MarketLeaderCard constructor(context: Context, attr: AttributeSet)
    : FrameLayout(context, attr) {

    private var tableView: Table3ColumnView? = null

    init {
        // inflate returns this card with the layout attached, so tableView is found among the
        // inflated views.
        tableView = LayoutInflater.from(context)
                .inflate(R.layout.stockmarket_item_market_leader_layout, this)
                ?.findViewById(R.id.tableView)
        tableView?.setTableHeader("股票", "总市值(亿)", "流通市值(亿)")
    }

    fun setData(data: List<Column3Info>?) {
        tableView?.setData(data)
    }
}
