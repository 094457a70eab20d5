package com.calnetor.iia.announce.event.main.daily.distribute.model

import android.graphics.Rect
import android.graphics.RectF

/**
 * Lays out a tree map: each model gets a rectangle of the canvas in proportion to its value. The
 * list (largest first) is split in two halves of about equal weight, across the longer side, and
 * each half again, until one model is left.
 */
object RectangleTreeMapRectCalculator {

    @JvmStatic
    fun calcRects(canvas: Rect, models: List<RectTreeMapModel>?): List<RectTreeMapModel> {
        val list = models?.filter { (it.value ?: 0f) > 0f } ?: return emptyList()
        split(RectF(canvas), list)
        return list
    }

    private fun split(area: RectF, list: List<RectTreeMapModel>) {
        if (list.isEmpty()) return
        if (list.size == 1) {
            list[0].rect = area
            return
        }
        val total = list.sumOf { it.value!!.toDouble() }
        var sum = 0.0
        var cut = 1
        while (cut < list.size - 1 && sum + list[cut - 1].value!! < total / 2) {
            sum += list[cut - 1].value!!
            cut++
        }
        sum = list.subList(0, cut).sumOf { it.value!!.toDouble() }
        val ratio = (sum / total).toFloat()
        if (area.width() >= area.height()) {
            val x = area.left + area.width() * ratio
            split(RectF(area.left, area.top, x, area.bottom), list.subList(0, cut))
            split(RectF(x, area.top, area.right, area.bottom), list.subList(cut, list.size))
        } else {
            val y = area.top + area.height() * ratio
            split(RectF(area.left, area.top, area.right, y), list.subList(0, cut))
            split(RectF(area.left, y, area.right, area.bottom), list.subList(cut, list.size))
        }
    }
}
