package com.calnetor.iia.stockmarket.industry.forecast.first

import androidx.annotation.ColorRes
import com.calnetor.iia.stockmarket.R

/**
 * A row of the industry forecast list: a title row, an industry with its bullish score and
 * aspect levels (colour resources), or the closing announcement row.
 */
class CellBean(val title: String, val viewType: TypeEnum = TypeEnum.CONTENT) {
    var industry: String = ""
    var ticker: String = ""
    var point: String = ""
    var basic: String = "--"
    @ColorRes var basicColor: Int = R.color.color_H20
    var fund: String = "--"
    @ColorRes var fundColor: Int = R.color.color_H20
    var tech: String = "--"
    @ColorRes var techColor: Int = R.color.color_H20
    var updateDate: String? = null
    var detail: String = ""
}
