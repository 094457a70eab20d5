package com.calnetor.iia.stockmarket.industry.detail.analysis.cards

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The industry's rise and fall: today's counts of rising, falling, flat and limit stocks, then its
 * change and rank over a day, a week, a month and the year.
 */
class TechSideUpDownWrapper(context: Context, attr: AttributeSet?) : LinearLayout(context, attr) {

    /** The counts, and the change of each period. */
    data class UpDownInfo(
        val up: Int,
        val down: Int,
        val equal: Int,
        val upLimit: Int,
        val downLimit: Int,
        val day: ItemChangeInfo,
        val week: ItemChangeInfo,
        val month: ItemChangeInfo,
        val year: ItemChangeInfo
    ) {
        /** A period's rank, change text and the colour of the change. */
        data class ItemChangeInfo(val rank: Int, val chgPct: String, val color: Int)
    }

    private val tvCount = TextView(context)
    private val periodViews = List(4) { TextView(context).apply { gravity = Gravity.CENTER } }

    init {
        orientation = VERTICAL
        addView(tvCount, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        val row = LinearLayout(context)
        periodViews.forEach { row.addView(it, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)) }
        addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /** Null keeps what is shown. */
    fun setUpDownData(info: UpDownInfo?) {
        info ?: return
        tvCount.text = "上涨${info.up}家  下跌${info.down}家  平盘${info.equal}家  涨停${info.upLimit}家  跌停${info.downLimit}家"
        listOf("今日" to info.day, "近一周" to info.week, "近一月" to info.month, "今年以来" to info.year)
            .forEachIndexed { index, (label, item) ->
                periodViews[index].text = "$label\n${item.chgPct}\n排名${item.rank}"
                periodViews[index].setTextColor(item.color)
            }
    }
}
