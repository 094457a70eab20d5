/*
 * Shows a two-tab card with a single three-column table, filled from a map keyed by tab position.
 * setData stores the map and renders the current tab, and each later tab selection renders the
 * list stored under that position. A null map, or a tab with no entry in it, passes null to the
 * table, which then shows placeholder rows.
 */
package com.calnetor.iia.stockmarket.industry.detail.stocks.cards

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.industry.detail.stocks.common.Column3Info
import com.calnetor.iia.stockmarket.industry.detail.stocks.common.Table3ColumnView
import com.flyco.tablayout.SegmentTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener

class RevenueLeaderCard(context: Context, attr: AttributeSet): FrameLayout(context, attr) {

    private var segmentTab: SegmentTabLayout? = null
    private var tableView: Table3ColumnView? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.stockmarket_revenue_leader_layout, this)
        segmentTab = findViewById(R.id.segmentTab)
        tableView = findViewById(R.id.tableView)
        segmentTab?.let {
            it.setTabData(arrayOf("年度数据", "最新报告期"))
            it.currentTab = 0
            it.setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    switchTab(position)
                }

                override fun onTabReselect(position: Int) {
                }

            })
        }

        tableView?.setTableHeader("股票", "营业总收入(亿)", "同比增长率")
    }

    /**
     * Kept so that tab switches after setData can read the lists again; before setData is called
     * it is null and every tab renders as empty.
     */
    private var data: Map<Int, List<Column3Info>>? = null

    fun setData(map: Map<Int, List<Column3Info>>?) {
        data = map
        switchTab(segmentTab?.currentTab ?: 0)
    }

    private fun switchTab(position: Int) {
        tableView?.setData(data?.get(position))
    }
}
