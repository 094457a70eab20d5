/*
 * Renders a fixed three-row, two-column table: a header pair and, for each row, a name and a value
 * taken from the first three items of a Column2Info list. setTableHeader and setData are
 * independent, so either may be called first or more than once, and each setData call rewrites all
 * three rows. Rows past the end of the list show "--", and a name with a non-empty ticker becomes
 * a link to the stock detail route.
 */
package com.calnetor.iia.stockmarket.industry.detail.stocks.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.stockmarket.R

class Table2ColumnView(context: Context, attr: AttributeSet): FrameLayout(context, attr) {

    private var tvTableTitle1: AppCompatTextView? = null
    private var tvTableTitle2: AppCompatTextView? = null

    private var tvName1: AppCompatTextView? = null
    private var tvValue1: AppCompatTextView? = null
    private var tvName2: AppCompatTextView? = null
    private var tvValue2: AppCompatTextView? = null
    private var tvName3: AppCompatTextView? = null
    private var tvValue3: AppCompatTextView? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.stockmarket_table_2column_layout, this)
        tvTableTitle1 = view.findViewById(R.id.tvTableTitle1)
        tvTableTitle2 = view.findViewById(R.id.tvTableTitle2)

        tvName1 = view.findViewById(R.id.tvName1)
        tvValue1 = view.findViewById(R.id.tvValue1)
        tvName2 = view.findViewById(R.id.tvName2)
        tvValue2 = view.findViewById(R.id.tvValue2)
        tvName3 = view.findViewById(R.id.tvName3)
        tvValue3 = view.findViewById(R.id.tvValue3)
    }

    fun setTableHeader(title1: String, title2: String) {
        tvTableTitle1?.text = title1
        tvTableTitle2?.text = title2
    }

    /**
     * Only indices 0 to 2 are read. A list of five items shows the first three, a list of one item
     * fills row one and puts "--" in rows two and three, and a null list gives three placeholder
     * rows.
     */
    fun setData(list: List<Column2Info>?) {
        // Clears any click handler left on this name from an earlier call before the row is
        // refilled, so a row that becomes a placeholder or gets an item without a ticker does not
        // keep the old handler.
        tvName1?.setOnClickListener(null)
        // apply runs on the nullable item, so this is null when the list is null or too short, and
        // the else branch then writes placeholders.
        list?.getOrNull(0).apply {
            if (this != null) {
                tvName1?.text = this.name
                tvValue1?.text = this.value
                // the name opens the stock detail page only when a ticker is present
                tvName1?.let { nameView ->
                    if (this.ticker.isNotEmpty()) {
                        RxJavaUtils.viewClick(nameView) {
                            // The ticker is passed to the detail route as a string extra under the
                            // key "ticker".
                            ARouter.getInstance().build("/stock/detail")
                                .withString("ticker", this.ticker)
                                .navigation()
                        }
                    }
                }
            } else {
                tvName1?.text = "--"
                tvValue1?.text = "--"
            }
        }
        tvName2?.setOnClickListener(null)
        list?.getOrNull(1).apply {
            if (this != null) {
                tvName2?.text = this.name
                tvValue2?.text = this.value
                tvName2?.let { nameView ->
                    if (this.ticker.isNotEmpty()) {
                        RxJavaUtils.viewClick(nameView) {
                            ARouter.getInstance().build("/stock/detail")
                                .withString("ticker", this.ticker)
                                .navigation()
                        }
                    }
                }
            } else {
                tvName2?.text = "--"
                tvValue2?.text = "--"
            }
        }
        tvName3?.setOnClickListener(null)
        list?.getOrNull(2).apply {
            if (this != null) {
                tvName3?.text = this.name
                tvValue3?.text = this.value
                tvName3?.let { nameView ->
                    if (this.ticker.isNotEmpty()) {
                        RxJavaUtils.viewClick(nameView) {
                            ARouter.getInstance().build("/stock/detail")
                                .withString("ticker", this.ticker)
                                .navigation()
                        }
                    }
                }
            } else {
                tvName3?.text = "--"
                tvValue3?.text = "--"
            }
        }
    }
}
