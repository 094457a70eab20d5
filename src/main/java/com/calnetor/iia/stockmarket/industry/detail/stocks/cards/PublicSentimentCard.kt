/*
 * Shows a three-column table of stocks with a sentiment score and its market-wide rank, plus a
 * button that opens the column list filtered by a fixed keyword. The header is set once, and
 * setData passes the list, or null, straight to the table.
 */
package com.calnetor.iia.stockmarket.industry.detail.stocks.cards

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.industry.detail.stocks.common.Column3Info
import com.calnetor.iia.stockmarket.industry.detail.stocks.common.Table3ColumnView

class PublicSentimentCard constructor(context: Context, attr: AttributeSet) :
        FrameLayout(context, attr) {

    private var tableView: Table3ColumnView? = null
    private var btnJump: View? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.stockmarket_public_sentiment_layout, this)
        btnJump = findViewById(R.id.btnJump)
        tableView = findViewById(R.id.tableView)
        btnJump?.run {
            RxJavaUtils.viewClick(this) {
                // The keyword is a constant, so the button opens the same filtered list whatever
                // data the table shows.
                ARouter.getInstance().build("/feed/column/list")
                        .withString("keyword", "新闻情感")
                        .navigation()
            }
        }
        tableView?.setTableHeader("股票", "利好程度评分", "分数全市场排名")
    }

    fun setData(data: List<Column3Info>?) {
        tableView?.setData(data)
    }
}
