/*
 * Shows a stock table whose data set is picked by a three-option segment tab. setData stores a map
 * keyed by tab position and shows the entry for the tab that is currently selected. Selecting a
 * tab rewrites the middle header label and shows that position's entry, so the map is read only at
 * keys 0, 1 and 2.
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

class ChangeLeaderCard constructor(context: Context, attr: AttributeSet) :
        FrameLayout(context, attr) {
    private var segmentTab: SegmentTabLayout? = null
    private var tableView: Table3ColumnView? = null

    /**
     * Kept so a later tab change can show another entry without new data; it is null until setData
     * runs.
     */
    private var data: Map<Int, List<Column3Info>>? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.stockmarket_up_leader_layout, this)
        segmentTab = findViewById(R.id.segmentTab)
        tableView = findViewById(R.id.tableView)
        segmentTab?.run {
            setTabData(arrayOf("近5天涨幅", "近1月涨幅", "年初至今涨幅"))
            currentTab = 0
            setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    // For example, position 1 gives the header 股票 / 近1月 / 上一交易日 before data[1] is
                    // shown.
                    tableView?.setTableHeader("股票", when (position) {
                        0 -> "近5天"
                        1 -> "近1月"
                        2 -> "年初至今"
                        else -> "近5天"
                    }, "上一交易日")
                    switchTab(position)
                }

                override fun onTabReselect(position: Int) {}
            })
        }
        tableView?.setTableHeader("股票", "近5天", "上一交易日")
    }

    fun setData(data: Map<Int, List<Column3Info>>?) {
        this.data = data
        switchTab(segmentTab?.currentTab ?: 0)
    }

    fun switchTab(pos: Int) {
        // A null map or a missing key passes null to the table.
        tableView?.setData(data?.get(pos))
    }
}
