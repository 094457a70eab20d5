/*
 * Shows one entry of a senior manager profile list. Each constructor inflates the same cell layout
 * into this LinearLayout and keeps references to its arrow and text views. setData copies a
 * DataBean's six strings into those text views, while isExpand shows or hides the detail text and
 * turns the arrow. The two can be called in either order, since neither reads what the other sets.
 */
package com.calnetor.iia.stockmarket.marketv3.stock.f10.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.calnetor.iia.stockmarket.R
import com.growingio.android.sdk.autoburry.VdsAgent
import skin.support.widget.SkinCompatImageView
import skin.support.widget.SkinCompatTextView

/**
 * 主要管理人简介的内容（cell_content）
 */
class SeniorManagerContentView : LinearLayout {
    /**
     * The arrow's rotation is the only state isExpand changes besides the detail text's
     * visibility.
     */
    private val ivArrow: SkinCompatImageView

    /**
     * The detail text is hidden or shown by isExpand, while the other five fields always stay as
     * laid out.
     */
    private val tvContent: SkinCompatTextView
    private val tvName: SkinCompatTextView
    private val tvPosition: SkinCompatTextView
    private val tvDuration: SkinCompatTextView
    private val tvSalary: SkinCompatTextView
    private val tvStockCount: SkinCompatTextView

    constructor(context: Context) : super(context) {
        // With this view passed as the parent, the layout's children are attached here and the
        // returned root is this view, so the lookups below search its own children.
        val root = View.inflate(getContext(), R.layout.stockmarket_view_f10_senior_manager_cell_content, this)
        ivArrow = root.findViewById(R.id.iv_arrow)
        tvContent = root.findViewById(R.id.tv_content)
        tvName = root.findViewById(R.id.tv_name)
        tvPosition = root.findViewById(R.id.tv_position)
        tvDuration = root.findViewById(R.id.tv_duration)
        tvSalary = root.findViewById(R.id.tv_salary)
        tvStockCount = root.findViewById(R.id.tv_stock_count)
    }

    /**
     * Repeats the one-argument constructor's inflation and lookups for views built with XML
     * attributes.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val root = View.inflate(getContext(), R.layout.stockmarket_view_f10_senior_manager_cell_content, this)
        ivArrow = root.findViewById(R.id.iv_arrow)
        tvContent = root.findViewById(R.id.tv_content)
        tvName = root.findViewById(R.id.tv_name)
        tvPosition = root.findViewById(R.id.tv_position)
        tvDuration = root.findViewById(R.id.tv_duration)
        tvSalary = root.findViewById(R.id.tv_salary)
        tvStockCount = root.findViewById(R.id.tv_stock_count)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val root = View.inflate(getContext(), R.layout.stockmarket_view_f10_senior_manager_cell_content, this)
        ivArrow = root.findViewById(R.id.iv_arrow)
        tvContent = root.findViewById(R.id.tv_content)
        tvName = root.findViewById(R.id.tv_name)
        tvPosition = root.findViewById(R.id.tv_position)
        tvDuration = root.findViewById(R.id.tv_duration)
        tvSalary = root.findViewById(R.id.tv_salary)
        tvStockCount = root.findViewById(R.id.tv_stock_count)
    }

    /**
     * The setter does not run at construction, so the detail text keeps its layout visibility
     * until isExpand is first assigned.
     */
    var isExpand = false
        get() = field
        set(value) {
            field = value

            if (value) {
                tvContent.visibility = View.VISIBLE
                // Passes the same visibility value on to VdsAgent right after the view itself is
                // changed.
                VdsAgent.onSetViewVisibility(tvContent, View.VISIBLE)
                // The arrow is turned 90 degrees when expanded and set back to 0 when collapsed.
                ivArrow.rotation = 90f
            } else {
                tvContent.visibility = View.GONE
                VdsAgent.onSetViewVisibility(tvContent, View.GONE)
                ivArrow.rotation = 0f
            }
        }

    fun setData(dataBean: DataBean) {
        tvName.text = dataBean.name
        tvPosition.text = dataBean.position
        tvDuration.text = dataBean.duration
        tvSalary.text = dataBean.salary
        // The hold field fills the stock count view.
        tvStockCount.text = dataBean.hold
        tvContent.text = dataBean.content
    }

    /**
     * All six fields are non-null strings and are shown exactly as given, with no formatting.
     */
    data class DataBean(
            val name: String,
            val position: String,
            val duration: String,
            val salary: String,
            val hold: String,
            val content: String
    )
}
