package com.calnetor.common_chart_v2.data

import com.github.mikephil.charting.data.BubbleEntry

/**
 * A bubble at (xData, yData) sized by cycleScale, with a text drawn beside it.
 */
class BaseBubbleEntry(
    xData: Float,
    yData: Float,
    cycleScale: Float,
    data: Any?,
    val markText: String?
) : BubbleEntry(xData, yData, cycleScale, data)
