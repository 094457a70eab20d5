/*
 * Shows a card of technical-analysis values plus a column of colored tags. The constructor
 * inflates the layout and caches two value views and the tag container. setTableData writes the
 * two texts, falling back to "--", then rebuilds the tag list from scratch, inflating a positive
 * or negative tag layout per entry through generateIndicView.
 */
package com.calnetor.iia.stockmarket.industry.detail.analysis.cards

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat

import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.iia.stockmarket.R

class TechSideTableWrapper(context: Context, attr: AttributeSet) : FrameLayout(context, attr) {

    private var tvValue1: AppCompatTextView? = null
    private var tvValue3: AppCompatTextView? = null
    private var indicContainer: LinearLayoutCompat? = null

    /**
     * Each tagList entry pairs the tag text with a flag choosing the positive (true) or negative
     * (false) tag layout.
     */
    data class TechSideTableInfo(
        val techAnaly: String,
        val tagList: List<Pair<String, Boolean>>,
        val momentum: String
    )

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.stockmarket_item_tech_side_table_layout, this)
        tvValue1 = view?.findViewById(R.id.tvValue1)
        tvValue3 = view?.findViewById(R.id.tvValue3)
        indicContainer = view?.findViewById(R.id.indicContainer)
    }

    fun setTableData(info: TechSideTableInfo?) {
        tvValue1?.text = info?.techAnaly ?: "--"
        tvValue3?.text = info?.momentum ?: "--"

        // Clearing first lets setTableData be called repeatedly without stacking tags from earlier
        // calls; a null info or empty list leaves the container empty.
        indicContainer?.removeAllViews()

        info?.tagList?.let {
            if (it.isNotEmpty()) {
                // at most 6 tags are shown, followed by an ellipsis when there are more
                val hasMore = it.size > 6
                it.forEachIndexed { i, pair ->
                    if (i < 6) {
                        // Only tags after the first get an 8dp top gap; with 8 tags, six views are
                        // added followed by the ellipsis.
                        val margin = if (i == 0) 0 else ScreenUtils.dp2px(8f)
                        indicContainer?.addView(generateIndicView(pair.first, pair.second, margin))
                    }
                }
                if (hasMore) {
                    // The ellipsis is a plain TextView built in code with default layout
                    // parameters, so it gets no top margin.
                    val textView = TextView(context)
                    textView.textSize = 14f
                    textView.setTextColor(ContextCompat.getColor(textView.context, R.color.color_H20))
                    textView.text = "..."
                    indicContainer?.addView(textView)
                }
            }
        }
    }

    private fun generateIndicView(text: String, positive: Boolean, marginTop: Int = 0): View {
        val view: View
        if (positive) {
            // Inflating against the container without attaching gives the view layout params
            // generated by that container, which the margin step below relies on.
            view = LayoutInflater.from(context).inflate(R.layout.stockmarket_item_tech_side_positive_tag_layout, indicContainer, false)
            view?.findViewById<TextView>(R.id.tvPositive)?.text = text
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.stockmarket_item_tech_side_negative_layout, indicContainer, false)
            view?.findViewById<TextView>(R.id.tvNegative)?.text = text
        }

        // The top margin is set only when the params support margins; if the container was not
        // found the params are null and the margin is skipped.
        when (view.layoutParams) {
            is ViewGroup.MarginLayoutParams -> {
                (view.layoutParams as ViewGroup.MarginLayoutParams).topMargin = marginTop
            }
        }

        return view
    }
}
