/*
 * Turns a list of Point into one line series where point i sits at x = i. FIRST reads lineValue
 * and SECOND reads barValue; a missing value becomes NaN, and desc is kept as the entry's data.
 * The init block converts the list and then colors the series by type. Any other type yields an
 * empty series with the default color.
 */
package com.calnetor.common_chart_v2.controller_calnetor.industry

import android.graphics.Color
import com.calnetor.common_chart_v2.data.BaseLineDataSet
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet

class IndustryRotationLineDataSet(rawList: List<Point>, private val typeEnum: LineTypeEnum) : BaseLineDataSet(null,"折线图") {

    init {
        // convertData reads typeEnum, which as a constructor property is already set when this
        // runs.
        values = convertData(rawList)
        when(typeEnum){
            LineTypeEnum.FIRST->{ setColor(Color.parseColor("#3d7dff"))}
            LineTypeEnum.SECOND->{setColor(Color.parseColor("#F5A623"))}
            else->{}
        }

    }

    override fun initDefualt() {
        super.initDefualt()
        // Draws straight segments between points rather than curves, and turns off highlighting
        // for this series.
        mode=LineDataSet.Mode.LINEAR
        isHighlightEnabled=false
    }
    private fun convertData(raw: List<Point>?): List<Entry> {
        val values = mutableListOf<Entry>()
        if (raw != null) {
            for (i in raw.indices) {
                when (typeEnum) {
                    // Example: a null lineValue at i = 3 gives Entry(3f, NaN, desc), so later
                    // points keep their x positions instead of shifting left.
                    LineTypeEnum.FIRST -> { raw[i].run { values.add(Entry(i.toFloat(),lineValue?.toFloat() ?: Float.NaN,desc))} }
                    LineTypeEnum.SECOND -> { raw[i].run { values.add(Entry(i.toFloat(),barValue?.toFloat() ?: Float.NaN,desc))} }
                    else->{}
                }
            }
        }
        return values
    }
}
