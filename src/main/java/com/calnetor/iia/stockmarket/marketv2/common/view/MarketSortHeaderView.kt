package com.calnetor.iia.stockmarket.marketv2.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.calnetor.common_view.widget.DYTabLayout

/**
 * Head of a rank list: a title with a more button, the sort tabs (the android:entries array of
 * the layout that holds it) and the three column titles of the selected sort.
 */
open class MarketSortHeaderView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    val titleMoreView = TitleMoreView(context, null)
    private val tabLayout = DYTabLayout(context)
    /** The column titles, set by the card from its own sorts ([setSortHeaderView]). */
    private val labelViews = List(3) { TextView(context) }

    init {
        orientation = VERTICAL
        addView(titleMoreView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.entries))
        val titles = a.getTextArray(0)?.map { it.toString() }.orEmpty()
        a.recycle()
        tabLayout.setTitles(titles)
        // The tab strip fills the height it is given, so it gets a tab bar's height.
        addView(tabLayout, LayoutParams(LayoutParams.MATCH_PARENT, (44 * resources.displayMetrics.density).toInt()))
        val labels = LinearLayout(context)
        labelViews.forEachIndexed { index, tv ->
            tv.gravity = when (index) {
                0 -> Gravity.START
                else -> Gravity.END
            }
            labels.addView(tv, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        addView(labels, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setTabSelectedListener(listener: DYTabLayout.OnTabSelectedListener) {
        tabLayout.setOnTabSelectedListener(listener)
    }

    /** Shows the first three entries as the column titles. */
    fun setSortHeaderView(labels: List<String>) {
        labelViews.forEachIndexed { index, tv -> tv.text = labels.getOrNull(index) ?: "" }
    }
}
