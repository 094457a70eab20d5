/*
 * Shows a three-column net-profit table whose data set is picked by a two-option segment tab.
 * setData stores a map keyed by tab position and shows the entry for the tab that is currently
 * selected. Selecting a tab shows the entry under that position, so keys 0 and 1 are the only ones
 * read.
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

class NetValueLeaderCard constructor(context: Context, attr: AttributeSet) :
        FrameLayout(context, attr) {

    private var segmentTab: SegmentTabLayout? = null
    private var tableView: Table3ColumnView? = null

    private var data: Map<Int, List<Column3Info>>? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.stockmarket_revenue_leader_layout, this)
        segmentTab = findViewById(R.id.segmentTab)
        tableView = findViewById(R.id.tableView)
        segmentTab?.run {
            setTabData(arrayOf("年度数据", "最新报告期"))
            currentTab = 0
            setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    switchTab(position)
                }

                override fun onTabReselect(position: Int) {}
            })
        }
        // Unlike the tab contents, the header is set once and stays the same for both tabs.
        tableView?.setTableHeader("股票", "归母净利润(亿)", "同比增长率")
    }

    fun setData(data: Map<Int, List<Column3Info>>?) {
        this.data = data
        switchTab(segmentTab?.currentTab ?: 0)
    }

    private fun switchTab(pos: Int) {
        // A null map or a missing key hands null to the table.
        tableView?.setData(data?.get(pos))
    }
}
