/*
 * Renders a fixed three-row, three-column table: a header triple and, for each row, a stock name
 * plus two colored values taken from the first three Column3Info items. Each setData call rewrites
 * every row, so the view can be refilled many times with different lists. A missing item puts "--"
 * in all three cells, sets both value colors back to color_H20 and removes the name's click
 * handler, so nothing from the previous fill stays on screen. A name with a non-empty ticker opens
 * the stock detail route with that ticker.
 */
package com.calnetor.iia.stockmarket.industry.detail.stocks.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.stockmarket.R

class Table3ColumnView(context: Context, attr: AttributeSet): FrameLayout(context, attr) {
    private var tvTableTitle1: AppCompatTextView? = null
    private var tvTableTitle2: AppCompatTextView? = null
    private var tvTableTitle3: AppCompatTextView? = null

    private var tvName1: AppCompatTextView? = null
    private var tvValue11: AppCompatTextView? = null
    private var tvValue12: AppCompatTextView? = null

    private var tvName2: AppCompatTextView? = null
    private var tvValue21: AppCompatTextView? = null
    private var tvValue22: AppCompatTextView? = null

    private var tvName3: AppCompatTextView? = null
    private var tvValue31: AppCompatTextView? = null
    private var tvValue32: AppCompatTextView? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.stockmarket_table_3column_layout, this)
        tvTableTitle1 = view.findViewById(R.id.tvTableTitle1)
        tvTableTitle2 = view.findViewById(R.id.tvTableTitle2)
        tvTableTitle3 = view.findViewById(R.id.tvTableTitle3)

        tvName1 = view.findViewById(R.id.tvName1)
        tvValue11 = view.findViewById(R.id.tvValue11)
        tvValue12 = view.findViewById(R.id.tvValue12)

        tvName2 = view.findViewById(R.id.tvName2)
        tvValue21 = view.findViewById(R.id.tvValue21)
        tvValue22 = view.findViewById(R.id.tvValue22)

        tvName3 = view.findViewById(R.id.tvName3)
        tvValue31 = view.findViewById(R.id.tvValue31)
        tvValue32 = view.findViewById(R.id.tvValue32)
    }

    /**
     * Header text is separate from row data, so setData never changes it.
     */
    fun setTableHeader(title1: String, title2: String, title3: String) {
        tvTableTitle1?.text = title1
        tvTableTitle2?.text = title2
        tvTableTitle3?.text = title3
    }

    /**
     * Reads only indices 0, 1 and 2 through getOrNull. A null list yields three placeholder rows,
     * a two-item list fills rows one and two and blanks row three, and items past the third are
     * ignored.
     */
    fun setData(list: List<Column3Info>?) {
        // apply on the nullable item makes this null for an absent row, which selects the
        // placeholder branch.
        list?.getOrNull(0).apply {
            if (this != null) {
                tvName1?.text = this.name
                tvValue11?.text = this.value1
                tvValue12?.text = this.value2
                // color1 and color2 are used directly as color ints, so each item sets the tint of
                // its own two values.
                tvValue11?.setTextColor(this.color1)
                tvValue12?.setTextColor(this.color2)
                // the name opens the stock detail page only when a ticker is present
                tvName1?.let { nameView ->
                    if (this.ticker.isNotEmpty()) {
                        // The lambda captures this item's ticker, so each row navigates to the
                        // stock it currently shows.
                        RxJavaUtils.viewClick(nameView) {
                            ARouter.getInstance().build("/stock/detail")
                                .withString("ticker", this.ticker)
                                .navigation()
                        }
                    } else {
                        // Drops any click handler that an earlier fill set on this name, because
                        // the new item has no ticker.
                        nameView.setOnClickListener(null)
                    }
                }
            } else {
                tvName1?.text = "--"
                tvName1?.setOnClickListener(null)
                tvValue11?.text = "--"
                tvValue12?.text = "--"
                // Text color persists across fills, so without resetting it to color_H20 the
                // previous item's value colors would stay on the "--" text.
                tvValue11?.setTextColor(ContextCompat.getColor(context, R.color.color_H20))
                tvValue12?.setTextColor(ContextCompat.getColor(context, R.color.color_H20))
            }
        }
        // Rows two and three repeat row one's steps using their own views.
        list?.getOrNull(1).apply {
            if (this != null) {
                tvName2?.text = this.name
                tvValue21?.text = this.value1
                tvValue22?.text = this.value2
                tvValue21?.setTextColor(this.color1)
                tvValue22?.setTextColor(this.color2)
                tvName2?.let { nameView ->
                    if (this.ticker.isNotEmpty()) {
                        RxJavaUtils.viewClick(nameView) {
                            ARouter.getInstance().build("/stock/detail")
                                .withString("ticker", this.ticker)
                                .navigation()
                        }
                    } else {
                        nameView.setOnClickListener(null)
                    }
                }
            } else {
                tvName2?.text = "--"
                tvName2?.setOnClickListener(null)
                tvValue21?.text = "--"
                tvValue22?.text = "--"
                tvValue21?.setTextColor(ContextCompat.getColor(context, R.color.color_H20))
                tvValue22?.setTextColor(ContextCompat.getColor(context, R.color.color_H20))
            }
        }
        list?.getOrNull(2).apply {
            if (this != null) {
                tvName3?.text = this.name
                tvValue31?.text = this.value1
                tvValue32?.text = this.value2
                tvValue31?.setTextColor(this.color1)
                tvValue32?.setTextColor(this.color2)
                tvName3?.let { nameView ->
                    if (this.ticker.isNotEmpty()) {
                        RxJavaUtils.viewClick(nameView) {
                            ARouter.getInstance().build("/stock/detail")
                                .withString("ticker", this.ticker)
                                .navigation()
                        }
                    } else {
                        nameView.setOnClickListener(null)
                    }
                }
            } else {
                tvName3?.text = "--"
                tvName3?.setOnClickListener(null)
                tvValue31?.text = "--"
                tvValue32?.text = "--"
                tvValue31?.setTextColor(ContextCompat.getColor(context, R.color.color_H20))
                tvValue32?.setTextColor(ContextCompat.getColor(context, R.color.color_H20))
            }
        }
    }
}
