/*
 * Shows a three-column table of diagnosed stocks and a button that opens the diagnosis entry page.
 * After setData fills the table, the cells tvValue11, tvValue21 and tvValue31 inside it are bound
 * to the first, second and third entries. Clicking one of these cells opens the stock diagnosis
 * page with that entry's ticker and name.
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

class DiagnoseStockCard constructor(context: Context, attr: AttributeSet)
    : FrameLayout(context, attr) {

    private var tableView: Table3ColumnView? = null
    private var btnDiagnosis: View? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.stockmarket_diagnose_stock_layout, this)
        btnDiagnosis = findViewById(R.id.btnDiagnosis)
        tableView = findViewById(R.id.tableView)
        btnDiagnosis?.run {
            RxJavaUtils.viewClick(this) {
                // This click always goes to the same route with no extras, whatever data the table
                // holds.
                ARouter.getInstance().build("/stockmarket/stock/diagnosis/enter").navigation()
            }
        }
        tableView?.setTableHeader("股票", "诊断分数", "分数全市场排名")
    }

    fun setData(data: List<Column3Info>?) {
        // The cells below are looked up inside tableView, so its layout must contain these ids or
        // the clicks are skipped without error.
        tableView?.setData(data)
        // Each entry is captured in its own closure, so a click sends that entry's ticker and
        // name. With fewer than three entries the missing indexes are skipped, and entries past
        // the third get no click handler.
        data?.getOrNull(0)?.let { info ->
            tableView?.findViewById<View>(R.id.tvValue11)?.let { textView ->
                RxJavaUtils.viewClick(textView) {
                    ARouter.getInstance().build("/stockmarket/stock/stockDiagnose")
                            .withString("ticker", info.ticker)
                            .withString("stockName", info.name)
                            .navigation()
                }
            }
        }
        data?.getOrNull(1)?.let { info ->
            tableView?.findViewById<View>(R.id.tvValue21)?.let { textView ->
                RxJavaUtils.viewClick(textView) {
                    ARouter.getInstance().build("/stockmarket/stock/stockDiagnose")
                            .withString("ticker", info.ticker)
                            .withString("stockName", info.name)
                            .navigation()
                }
            }
        }
        data?.getOrNull(2)?.let { info ->
            tableView?.findViewById<View>(R.id.tvValue31)?.let { textView ->
                RxJavaUtils.viewClick(textView) {
                    ARouter.getInstance().build("/stockmarket/stock/stockDiagnose")
                            .withString("ticker", info.ticker)
                            .withString("stockName", info.name)
                            .navigation()
                }
            }
        }
    }
}
