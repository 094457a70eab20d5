/*
 * Lays out a treemap by recursive halving. calcRects drops blocks whose value is not positive.
 * split then divides the list into two runs of about equal total value and cuts the rectangle
 * across its longer side in that proportion. Each kept block ends in one output rectangle, and
 * output order follows input order.
 */
package com.calnetor.iia.module_common.view.recttree

import android.graphics.Rect

/**
 * 矩形树图的排布：各块面积与 value 成正比。列表分成总值相近的两半，沿较长的一边按比例切开，递归下去。
 */
object RectangleTreeMapRectCalculator {

    @JvmStatic
    fun calcRects(bounds: Rect, models: List<RectTreeMapModel>?): List<RectTreeMapPositionModel> {
        val result = ArrayList<RectTreeMapPositionModel>()
        val list = models?.filter { it.value > 0f }.orEmpty()
        // A copy of bounds is used, so the caller's Rect is never shared with a result.
        if (list.isNotEmpty()) split(Rect(bounds), list, result)
        return result
    }

    private fun split(rect: Rect, list: List<RectTreeMapModel>, out: MutableList<RectTreeMapPositionModel>) {
        if (list.size == 1) {
            out.add(RectTreeMapPositionModel(list[0], rect))
            return
        }
        val total = list.sumOf { it.value.toDouble() }
        var acc = 0.0
        var cut = 1
        // The first part takes items until it holds about half of the total.
        for (i in list.indices) {
            acc += list[i].value
            if (acc >= total / 2) {
                // Keeps at least one item on each side. For values [1, 5], half the total is
                // reached only at index 1, which gives cut 2; coerceIn turns that into 1.
                cut = (i + 1).coerceIn(1, list.size - 1)
                break
            }
        }
        val firstShare = list.subList(0, cut).sumOf { it.value.toDouble() } / total
        val first: Rect
        val second: Rect
        if (rect.width() >= rect.height()) {
            // Truncation gives leftover pixel fractions to the second part; for example, width 101
            // with share 0.5 makes widths 50 and 51.
            val x = rect.left + (rect.width() * firstShare).toInt()
            first = Rect(rect.left, rect.top, x, rect.bottom)
            second = Rect(x, rect.top, rect.right, rect.bottom)
        } else {
            val y = rect.top + (rect.height() * firstShare).toInt()
            first = Rect(rect.left, rect.top, rect.right, y)
            second = Rect(rect.left, y, rect.right, rect.bottom)
        }
        split(first, list.subList(0, cut), out)
        split(second, list.subList(cut, list.size), out)
    }
}
