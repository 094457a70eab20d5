package com.calnetor.iia.stockmarket.foresight.common.bean

/**
 * One minute of an index forecast line (bull or bear warning, wind vane, foreign funds): its time
 * in ms, its value and, for the bull or bear line, the flag (1 chance, 0 risk); format* are the
 * texts the charts show.
 */
class TrendBean {
    var barTime: Long? = null
    var value: Float? = null
    var bullOrBearFlag: Int? = null
    var formatTime: String? = null
    var formatValue: String? = null
}
